/*
 * Shows the user's records from one server action in a paged list with pull-to-refresh and
 * load-more, fetching every page through initDate. PAGE_NO, currentType and dataBean are shared
 * state. A refresh or a filter choice resets PAGE_NO to 1 and replaces the list, while load-more
 * increments PAGE_NO and appends. The iv_more button toggles a drop-down popup whose two entries
 * set currentType and reload. Loading starts in onCreate and runs again in every onResume.
 */
package com.dalvotec.dalvotec.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.ScrorAdapter;
import com.dalvotec.dalvotec.bean.ScoreBeanResult;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Score list screen. It loads pages of score records and has a drop-down filter that switches the
 * "history_time" value sent with every request between lastThreeMonths and allRecords.
 */
public class ScoreActivity extends BaseAcitivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_score)
    RecyclerView rvScore;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.empty)
    View empty;
    private PopupWindow popupWindow;
    /**
     * Display width in pixels, read once in onCreate and used as the popup width so the popup
     * spans the screen.
     */
    private int width;
    private String userId = null;
    //分页请求页数
    private int PAGE_NO = 1;
    /**
     * The two values sent as history_time; currentType always holds one of them.
     */
    private String lastThreeMonths = "3";
    private String allRecords = "default";
    /**
     * The adapter gets this object at construction. A refresh response replaces it and a later page
     * is appended to it; either way it is handed over through refreshDate.
     */
    private ScoreBeanResult dataBean = new ScoreBeanResult();
    private ScrorAdapter scrorAdapter;

    /**
     * Starts as allRecords, so the first requests use that filter until the popup picks another.
     */
    private String currentType = allRecords;
    /**
     * True while the popup is closed. Opening it from iv_more sets it to false, and every dismissal
     * sets it back to true.
     */
    private boolean isPopupClosed = true;

    /**
     * The adapter is attached with the still-empty dataBean before the first request. The refresh
     * listeners are registered only after that first load has started.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        width = getWindowManager().getDefaultDisplay().getWidth();
        rvScore.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        scrorAdapter = new ScrorAdapter(this, dataBean);
        rvScore.setAdapter(scrorAdapter);
        initDate(true);
        setRefresh();
    }

    /**
     * onRefresh starts again from page 1 with isRefresh true. onLoadMore asks for the next page
     * with isRefresh false, which makes onResponse append instead of replace.
     */
    private void setRefresh() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PAGE_NO = 1;
                initDate(true);
            }

            @Override
            public void onLoadMore() {
                //加载更多
                PAGE_NO++;
                initDate(false);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The first tap opens the popup and a tap while it is open dismisses it. The dismiss
            // listener then sets isPopupClosed back to true.
            case R.id.iv_more:
                if (isPopupClosed) {
                    showPopWindow();
                    isPopupClosed = false;
                } else {
                    // Reached only after showPopWindow has run at least once, because isPopupClosed
                    // starts true.
                    popupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Left empty; this screen loads through initDate instead.
     */
    @Override
    public void loadData() {

    }

    /**
     * Builds a new PopupWindow on each call, calls BackgroudUtil.setBackground with 0.5f while it
     * shows, and drops it below llContainer. Each entry dismisses it, sets currentType, resets
     * PAGE_NO and reloads. The dismiss listener calls setBackground with 1.0f, so every way of
     * closing undoes the 0.5f call.
     */
    public void showPopWindow() {
        View popView = View.inflate(this, R.layout.layout_score_pop_window, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popView);
        TextView tvInclude = (TextView) popView.findViewById(R.id.tv_include);
        TextView tvExclude = (TextView) popView.findViewById(R.id.tv_exclude);
        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(this, 0.5f);
        popupWindow.setOutsideTouchable(true);
        // Focusable, so an outside tap (also on iv_more) only dismisses the popup and does not
        // reach the view under it.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llContainer);
        tvExclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isPopupClosed = true;
                currentType = lastThreeMonths;
                PAGE_NO = 1;
                initDate(true);
            }
        });
        tvInclude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isPopupClosed = true;
                currentType = allRecords;
                PAGE_NO = 1;
                initDate(true);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopupClosed = true;
                BackgroudUtil.setBackground(ScoreActivity.this, 1.0f);
            }
        });
    }


    /**
     * Shows a progress dialog, then posts the user id from preferences (empty string if none is
     * stored), PAGE_NO and currentType. isRefresh is captured by the callbacks and decides between
     * replacing and appending. Both callbacks dismiss the dialog and call completeRefresh, so the
     * refresh indicator stops whether or not the request worked.
     */
    public void initDate(boolean isRefresh) {
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=myaccountapp&action=integral_screen")
                .addParams("user_id", userId)
                .addParams("page", PAGE_NO + "")
                .addParams("history_time", currentType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        dismissProgressDialog();
                        // Undoes the increment from onLoadMore. For example, page 3 fails, PAGE_NO
                        // drops to 2, and the next onLoadMore asks for 3 again. A refresh keeps
                        // PAGE_NO as it is.
                        if (!isRefresh && PAGE_NO > 1) {
                            PAGE_NO--;
                        }
                        refresh.completeRefresh();
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        ScoreBeanResult scoreBeanResult = GsonUtil.parseJsonToBean(response, ScoreBeanResult.class);
                        if (scoreBeanResult != null) {
                            // Codes 200 and 500 both take this path. Any other code shows the
                            // server's message and leaves the list unchanged.
                            if (200 == scoreBeanResult.getCode() || 500 == scoreBeanResult.getCode()) {
                                if (isRefresh) {
                                    // Clears the list in place. If the response then has no data,
                                    // the adapter is still handed this now-empty object and the
                                    // list empties.
                                    if (dataBean.getData() != null) {
                                        dataBean.getData().clear();
                                    }
                                }
                                if (scoreBeanResult.getData() != null) {//数据不为空
                                    // A refresh makes the whole response dataBean. A later page is
                                    // appended, so the adapter receives an accumulated list.
                                    empty.setVisibility(View.GONE);
                                    if (isRefresh || dataBean.getData() == null) {
                                        dataBean = scoreBeanResult;
                                    } else {
                                        dataBean.getData().addAll(scoreBeanResult.getData());
                                    }
                                } else {
                                    // An empty reply on page 1 means there are no records, so the
                                    // empty view shows. On a later page it only means nothing more
                                    // came, and the accumulated list stays visible.
                                    if (PAGE_NO == 1) {
                                        empty.setVisibility(View.VISIBLE);
                                    } else {
                                        empty.setVisibility(View.GONE);
                                    }
                                }

                                scrorAdapter.refreshDate(dataBean);
                            } else {
                                ToastUtil.showToast(scoreBeanResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }

                        refresh.completeRefresh();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initDate(true);
    }
}
