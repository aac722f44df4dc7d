/*
 * Shows the group-buy goods in a paged list with pull-to-refresh and load-more. loadData posts the
 * current page number; a refresh resets page to 1 and replaces the list, while a load-more
 * increments page and appends. On a network error a load-more page number is rolled back, and the
 * adapter reads the same list that the callbacks change in place.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.AssembleGoodsAdapter;
import com.dalvotec.dalvotec.bean.AssembleListBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 拼团: the goods that can be bought in a group, paged. A row opens the group-buy goods detail.
 */
public class AssembleActivity extends BaseAcitivity {
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.rv_assemble)
    RecyclerView rvAssemble;
    /**
     * One-based page index sent to the server; page 1 is treated as a refresh.
     */
    private int page = 1;
    /**
     * Same list instance is handed to the adapter, so it is only cleared and appended to, never
     * replaced.
     */
    private List<AssembleListBean.DataBean> assembleList = new ArrayList<>();
    private AssembleGoodsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        rvAssemble.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AssembleGoodsAdapter(this, assembleList);
        rvAssemble.setAdapter(adapter);
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; onError undoes it, so a failed load of page 3
                // leaves page at 2 and the next load-more asks for page 3 again.
                page++;
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void loadData() {
        showProgressDialog();
        // Captured before the call so the callback acts on the mode of its own request, even if
        // page changes before the response arrives.
        final boolean isRefresh = page == 1;
        OkHttpUtils.post().url("https://www.mall.example/index.php?controller=assembleapp&action=regiment_list")
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                        // Called on both the error and success paths so the refresh or load-more
                        // indicator always stops.
                        refresh.completeRefresh();
                        if (!isRefresh) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        refresh.completeRefresh();
                        AssembleListBean bean = GsonUtil.parseJsonToBean(response, AssembleListBean.class);
                        if (bean == null) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                            return;
                        }
                        // Only a page-1 response clears the old rows; later pages append.
                        if (isRefresh) {
                            assembleList.clear();
                        }
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            assembleList.addAll(bean.getData());
                        } else {
                            ToastUtil.showToast(bean.getMassage());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
