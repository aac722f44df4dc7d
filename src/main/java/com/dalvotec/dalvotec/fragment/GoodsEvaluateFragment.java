/*
 * Shows a paged list of reviews for one goods item, with the praise value and review count taken
 * from the same response. onActivityCreated sets up the RecyclerView and pull-to-refresh, and
 * fetches page 1 if goodId was already set. Becoming visible to the user refetches page 1 with the
 * scroll flag on. Every fetch goes through loadEvaluateData, which posts goods_id and page,
 * replaces or extends the shared goodEvaluateBean list, and stops the refresh indicator on both
 * success and error. When a visibility-triggered first page comes back empty, it warns the user
 * and after one second asks GoodsDetailActivity to change fragments.
 */
package com.dalvotec.dalvotec.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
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

/**
 * 商品评价页面
 */
public class GoodsEvaluateFragment extends BaseFragment {

    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_evaluateCount)
    TextView tvEvaluateCount;
    @BindView(R.id.tv_evaluatePraise)
    TextView tvEvaluatePraise;
    @BindView(R.id.tv_praiseValue)
    TextView tvPraiseValue;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. The bound view fields
     * are null outside that window, which is why the callbacks check them.
     */
    Unbinder unbinder;

    private EvaluateListViewAdapter evaluateListViewAdapter;
    private EvaluateListAdapter evaluateListAdapter;
    /**
     * Backing list shared with evaluateListAdapter. A refresh clears it, each non-empty response
     * appends to it, and the same instance is handed back to the adapter.
     */
    private List<GoodEvaluateListBean.DataBean> goodEvaluateBean = new ArrayList<>();
    /**
     * A 1-based page number sent as "page". It is reset to 1 before every refresh and raised by
     * one before every load-more request, and lowered again when that request fails.
     */
    private int PAGE_NO = 1;
    /**
     * Sent unchanged as goods_id. If it is still null in onActivityCreated, the first fetch waits
     * for the visibility hint.
     */
    private String goodId;

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so any layout params on the root of fragment_goods_evaluate
        // are not resolved against a container.
        View view = View.inflate(getActivity(), R.layout.fragment_goods_evaluate, null);
        // Stored before initEvaluate, which builds the adapter with it.
        mActivity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when the list and the refresh listener
        // are set up.
        initEvaluate();
        initRefresh();
    }

    /**
     * This may be called before the view exists, so the fetch it starts can finish after or
     * without binding. The response handler's null checks on views cover that case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Passing true for isScrollEvaluate lets an empty first page trigger the switch to
            // another fragment in the response handler.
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
     * 初始化刷新
     */
    private void initRefresh() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset so the request asks for page 1 and its result replaces the list.
                PAGE_NO = 1;
                loadEvaluateData(goodId, true, false);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request and lowered again on failure. For example, at page 3
                // a failed load sends page 4, then PAGE_NO returns to 3, so the next load-more
                // retries page 4.
                PAGE_NO = PAGE_NO + 1;
                loadEvaluateData(goodId, false, false);
            }
        });
    }

    /**
     * 初始化评论
     */
    private void initEvaluate() {
        evaluateListAdapter = new EvaluateListAdapter(mActivity, goodEvaluateBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(evaluateListAdapter);
        // Only fetches here when the id was supplied before the activity was created.
        if (goodId != null) {
            loadEvaluateData(goodId, true, false);

        }
    }

    /**
     * 请求评论数据
     */
    private void loadEvaluateData(final String goodId, final boolean isRefresh, final boolean isScrollEvaluate) {
        // Sends the current PAGE_NO, so callers set it before calling.
        OkHttpUtils
                .post()
                .addParams("goods_id", goodId)
                .addParams("page", PAGE_NO + "")
                .url("https://www.shop.example/index.php?controller=goodsapp&action=evaluate_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load-more gives its page back; a refresh leaves PAGE_NO at 1.
                        dismissProgressDialog();
                        if (!isRefresh) {
                            PAGE_NO--;
                        }
                        // refresh may already be null if the view was destroyed while the request
                        // was in flight.
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                        // getString needs an attached fragment, so the toast is skipped otherwise.
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        final GoodEvaluateListBean evaluateListBean = GsonUtil.parseJsonToBean(response, GoodEvaluateListBean.class);
                        if (evaluateListBean != null) {
                            // Codes 200 and 500 both go through the data checks below, so a 500
                            // without data falls into the empty or message branches rather than
                            // rolling back the page.
                            if (200 == (evaluateListBean.getCode()) || (500 == evaluateListBean.getCode())) {
                                // tvEvaluateCount serves as the check that the views are still
                                // bound.
                                if (tvEvaluateCount != null && evaluateListBean.getData() != null && evaluateListBean.getData().size() > 0) {
                                    // A refresh replaces the list and a load-more appends to it; a
                                    // page of n items grows the list by n.
                                    if (isRefresh) {
                                        goodEvaluateBean.clear();
                                    }
                                    goodEvaluateBean.addAll(evaluateListBean.getData());
                                    tvPraiseValue.setText(evaluateListBean.getGood_point());
                                    tvEvaluateCount.setText(evaluateListBean.getNum());
                                    emptyView.setVisibility(View.GONE);
                                } else if (PAGE_NO == 1 && isScrollEvaluate) {
                                    if (emptyView != null) {
                                        emptyView.setVisibility(View.VISIBLE);
                                    }
                                    ToastUtil.showToast("暂无评论，即将切换");
                                    UIUtil.getMainThreadHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // getActivity can be null if the fragment was detached
                                            // during the delay. The cast expects the host to be a
                                            // GoodsDetailActivity.
                                            GoodsDetailActivity ga = (GoodsDetailActivity) getActivity();
                                            if (ga != null) {
                                                ga.changeFrag();
                                            }

                                        }
                                    }, 1000);
                                } else {
                                    // Only the visibility-triggered path shows the server message.
                                    // Otherwise the empty view is hidden, and the list keeps its
                                    // previous items because it is cleared only when data arrives.
                                    if (isScrollEvaluate) {
                                        ToastUtil.showToast(evaluateListBean.getMassage());
                                    } else if (emptyView != null) {
                                        emptyView.setVisibility(View.GONE);
                                    }
                                }
                                // Runs for 200 and 500 alike, including empty pages, and passes in
                                // the same list the adapter already holds.
                                if (evaluateListAdapter != null) {
                                    evaluateListAdapter.refreshDate(goodEvaluateBean);
                                }
                            } else {
                                // Any other code rolls back a load-more page, just as a network
                                // error does.
                                if (!isRefresh) {
                                    PAGE_NO--;
                                }
                                ToastUtil.showToast(evaluateListBean.getMassage());
                            }
                        } else if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // Reached on every response path, so the indicator stops whether data, an
                        // empty page or an error code came back.
                        if (refresh != null) {
                            refresh.completeRefresh();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings. Requests still in flight then depend on their null checks.
        unbinder.unbind();
    }
}
