/*
 * Shows a paged list of reviews for one goods id, with a praise value and a review count, loaded
 * from the evaluate_list endpoint. The host sets the id through setGoodId. onActivityCreated then
 * wires the adapter to the shared goodEvaluateBean list, does a first load if the id is set, and
 * attaches the pull-to-refresh listener. Each load posts the current PAGE_NO: becoming visible and
 * pull-to-refresh reset it to 1, load-more increments it, and a failed load-more steps it back.
 * Only loads triggered by becoming visible can show the no-reviews notice and switch the host's
 * ViewPager to its first page.
 */
package com.dalvotec.dalvotec.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.EvaluateListAdapter;
import com.dalvotec.dalvotec.adapter.EvaluateListViewAdapter;
import com.dalvotec.dalvotec.bean.GoodEvaluateListBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExtractGoodsEvaluateFragment extends BaseFragment {


    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.tv_praiseValue)
    TextView tvPraiseValue;
    @BindView(R.id.tv_evaluatePraise)
    TextView tvEvaluatePraise;
    @BindView(R.id.tv_evaluateCount)
    TextView tvEvaluateCount;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    Unbinder unbinder;
    private EvaluateListViewAdapter evaluateListViewAdapter;
    private String goodId;

    public String getGoodId() {
        return goodId;
    }

    /**
     * Must be called before onActivityCreated for initEvaluate to do its own first load, since
     * that load is skipped while the id is null.
     */
    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_goods_evaluate, null);
        mActivity = getActivity();
        unbinder= ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvaluate();
        initRefresh();
    }

    /**
     * Becoming visible always reloads page 1 with isToast true, so an empty result triggers the
     * notice and tab switch. This can run before onCreateView, while the bound views are still
     * null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            PAGE_NO = 1;
            loadEvaluateData(goodId, true, true);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    /**
     * Pull-to-refresh restarts at page 1 and replaces the list, while load-more asks for the next
     * page and appends. Neither shows the empty-page notice.
     */
    private void initRefresh() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PAGE_NO = 1;
                loadEvaluateData(goodId, true, false);
            }

            @Override
            public void onLoadMore() {
                PAGE_NO++;
                loadEvaluateData(goodId, false, false);
            }
        });
    }

    /**
     * Shared backing list handed to the adapter. Refresh replies clear it and every non-empty
     * reply appends to it. Like the fields below, it is initialized at construction, so it exists
     * before setUserVisibleHint or initEvaluate run.
     */
    private List<GoodEvaluateListBean.DataBean> goodEvaluateBean = new ArrayList<>();
    private EvaluateListAdapter evaluateListAdapter;
    /**
     * Page currently requested, starting at 1.
     */
    private int PAGE_NO = 1;

    private void initEvaluate() {
        evaluateListAdapter = new EvaluateListAdapter(mActivity, goodEvaluateBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(evaluateListAdapter);
        // With no goods id yet, the first load waits for setUserVisibleHint instead.
        if (goodId != null) {
            loadEvaluateData(goodId, true, false);
        }
    }

    /**
     * isRefresh chooses replace or append and decides whether a failure rolls PAGE_NO back;
     * isToast enables the empty-page notice. The page number is sent as a string.
     */
    private void loadEvaluateData(String goodId, final boolean isRefresh, final boolean isToast) {
        OkHttpUtils.post()
                .addParams("goods_id", goodId)
                .addParams("page", "" + PAGE_NO)
                .url("https://www.shop.example/index.php?controller=goodsapp&action=evaluate_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        // A failed load-more undoes its increment. Going from page 2 to 3 and
                        // failing leaves PAGE_NO at 2, so the next load-more asks for 3 again.
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                        // getString needs an attached fragment, so the toast is skipped after
                        // detaching.
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        GoodEvaluateListBean evaluateListBean = GsonUtil.parseJsonToBean(response, GoodEvaluateListBean.class);
                        if (evaluateListBean != null) {
                            // Code 500 is handled the same as 200 here, so an empty 500 reply
                            // follows the empty-data path below.
                            if ((200 == evaluateListBean.getCode()) || (500 == evaluateListBean.getCode())) {
                                // A null tvEvaluateCount means the views are not bound yet or are
                                // already unbound, and the reply is then handled like empty data.
                                if (tvEvaluateCount != null && evaluateListBean.getData() != null && evaluateListBean.getData().size() > 0) {
                                    if (isRefresh) {
                                        goodEvaluateBean.clear();
                                    }
                                    goodEvaluateBean.addAll(evaluateListBean.getData());
                                    tvPraiseValue.setText(evaluateListBean.getGood_point());
                                    tvEvaluateCount.setText(evaluateListBean.getNum());
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    // An empty first page on a visible load shows the empty view,
                                    // then after 1000 ms turns the host's pager back to the goods tab.
                                    if (PAGE_NO == 1&&isToast){
                                        if (emptyView != null) {
                                            emptyView.setVisibility(View.VISIBLE);
                                        }
                                        ToastUtil.showToast("暂无评论，即将切换");
                                        //延时切换页面
                                        UIUtil.getMainThreadHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (getActivity() != null) {
                                                    ((ViewPager) getActivity().findViewById(R.id.viewpager)).setCurrentItem(0);
                                                }
                                            }
                                        },1000);
                                    }else if(isToast){
                                        // An empty later page on a visible load shows the server
                                        // message instead of switching tabs.
                                        ToastUtil.showToast(evaluateListBean.getMassage());
                                    }else if (emptyView != null) {
                                        emptyView.setVisibility(View.GONE);
                                    }
                                }
                                // The adapter is refreshed with the same list even when nothing
                                // was added.
                                if (evaluateListAdapter != null) {
                                    evaluateListAdapter.refreshDate(goodEvaluateBean);
                                }
                            } else {
                                // Other codes roll back a load-more page the same way onError
                                // does, then toast the server message.
                                if (!isRefresh) {
                                    PAGE_NO--;
                                }
                                ToastUtil.showToast(evaluateListBean.getMassage());
                            }
                        } else if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Ends the refresh or load-more spinner for any parsed or unparsed reply.
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields that the callbacks' null checks rely on.
        unbinder.unbind();
    }
}
