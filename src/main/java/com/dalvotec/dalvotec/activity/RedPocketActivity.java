/*
 * Lists the user's red packets page by page. page holds the page being requested: pull-to-refresh
 * resets it to 1 and load-more raises it. loadData posts the stored user id and the page, and each
 * reply either replaces the shared list (page 1) or appends to it, then the adapter redraws. A
 * request error or unparsable reply on a later page rolls page back, so the next load-more asks
 * for the same page again.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.RedPacketAdapter;
import com.dalvotec.dalvotec.bean.RedPacketBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的红包: the user's red envelopes, paged.
 */
public class RedPocketActivity extends BaseAcitivity {
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.lv_red_pocket)
    ListView lvRedPocket;
    /**
     * Starts at 1 and is sent with every request. Example: two load-mores make it 3; if the second
     * fails, it drops back to 2.
     */
    private int page = 1;
    /**
     * The adapter is built with this list instance, and the code only mutates it in place with
     * clear and addAll, never reassigning it.
     */
    private List<RedPacketBean.DataBean> list = new ArrayList<>();
    private RedPacketAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_pocket);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        adapter = new RedPacketAdapter(this, list);
        lvRedPocket.setAdapter(adapter);
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next loadData treat its reply as a refresh and clear
                // the list.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void loadData() {
        showProgressDialog();
        // Captured before the call so the reply is handled by the page it was sent for. Example:
        // with page 1, a reply clears the list; with page 2, it appends.
        final boolean isRefresh = page == 1;
        OkHttpUtils.post().url("https://www.market.example/index.php?controller=myaccountapp&action=envelopes_list")
                .addParams("user_id", SharePrefsHelper.getString("UserId", ""))
                .addParams("page", page + "")
                .addParams("screen", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                        // completeRefresh runs on both callbacks so the refresh indicator stops
                        // whatever the outcome.
                        refresh.completeRefresh();
                        if (!isRefresh) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        refresh.completeRefresh();
                        RedPacketBean bean = GsonUtil.parseJsonToBean(response, RedPacketBean.class);
                        // A null parse result counts as a failure, with the same toast and page
                        // rollback as a transport error.
                        if (bean == null) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                            if (!isRefresh) {
                                page--;
                            }
                            return;
                        }
                        // Clearing happens before the code check, so a refresh whose reply has a
                        // code other than 200 or null data leaves the list empty.
                        if (isRefresh) {
                            list.clear();
                        }
                        // A load-more reply without code 200 or without data adds nothing, and
                        // page keeps its raised value.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            list.addAll(bean.getData());
                        }
                        // Called even when nothing was added, so a list cleared by a refresh is
                        // redrawn empty.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Bound by annotation to the back view; it only closes the activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
