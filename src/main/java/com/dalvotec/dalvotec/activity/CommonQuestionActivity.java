/*
 * Lists common questions page by page in a RecyclerView inside an XRefreshLayout, and starts a
 * chat from a button. onCreate binds the views, colours the status bar, sets up refresh and the
 * adapter, then loads page 1. loadQuestionData posts the user id and PAGE_NO. On a 200 or 500 code
 * it clears dataBeanList for a refresh, appends the returned items and hands the whole list to the
 * adapter. Load-more raises PAGE_NO and undoes that on a network failure. A progress dialog shows
 * for each request and both callbacks dismiss it.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.CommonQuestionAdapter;
import com.dalvotec.dalvotec.bean.CommonQuestionsList;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 常见问题
 */
public class CommonQuestionActivity extends BaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.tv_chat)
    TextView tvChat;

    /**
     * Only passed to the adapter when it is created; the rows shown come from dataBeanList through
     * refreshDate.
     */
    private List<CommonQuestionsList.DataBean> dataBeanArrayList;
    private CommonQuestionAdapter commonQuestionAdapter;
    private String userId;

    /**
     * Pages pile up here: a refresh clears it and a load-more appends to it.
     */
    private List<CommonQuestionsList.DataBean> dataBeanList = new ArrayList<>();//数据集合
    private int PAGE_NO = 1;    //默认页码为1

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_question);
        ButterKnife.bind(this);
        // Set before initRecycler, which hands mActivity to the adapter.
        mActivity = this;

        //设置沉浸式状态栏
        StatusBarUtil.setColor(CommonQuestionActivity.this,getResources().getColor(R.color.titleThem),1);

        // The refresh layout and adapter must be ready before the first load, since its callback
        // uses both.
        setRefresh();
        initRecycler();

        loadQuestionData(true);

    }


    private void setRefresh() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                PAGE_NO=1;
                loadQuestionData(true);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; onError lowers it again if this load fails.
                PAGE_NO++;
                loadQuestionData(false);
            }


        });
    }

    private void initRecycler() {
        rvQuestion.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commonQuestionAdapter = new CommonQuestionAdapter(mActivity, dataBeanArrayList);
        rvQuestion.setAdapter(commonQuestionAdapter);

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chat:
                // Reuses the id loadQuestionData stored. When that was "", it reads again with a
                // null default, so with nothing saved the value passed on is null.
                if (TextUtils.isEmpty(userId)) {       // userId为空时从sp中读取
                    userId = SharePrefsHelper.getString("UserId", null);
                }
                MyApplication.initUdesk(userId);
                break;
            default:
                break;
        }
    }

    public void loadQuestionData(final boolean isRefresh) {
        // Both onError and onResponse dismiss this dialog.
        showProgressDialog();

        // Stored in the field as well, so the chat button can reuse it.
        userId = SharePrefsHelper.getString("UserId", "");


        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=bottomapp&action=problem_list")
                .addParams("user_id", userId)
                .addParams("page", PAGE_NO + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                        dismissProgressDialog();
                        // A failed load-more from page 3 drops PAGE_NO back to 2, so the next
                        // load-more asks for page 3 again. The guard keeps it at 1 or above, and
                        // refresh failures leave it alone.
                        if (!isRefresh && PAGE_NO > 1) {
                            PAGE_NO--;
                        }
                        refresh.completeRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        CommonQuestionsList callBackResult = GsonUtil.parseJsonToBean(response, CommonQuestionsList.class);
                        LogUtil.d(response);
                        if (callBackResult != null) {
                            // Code 500 is handled like 200. For example, a load-more whose page
                            // has no data toasts the server message and leaves the list as it was.
                            if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                                if (isRefresh) {
                                    // Only a refresh clears the list, so a load-more adds to the
                                    // rows already shown.
                                    dataBeanList.clear();
                                }
                                if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                                    dataBeanList.addAll(callBackResult.getData());
                                } else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }
                                // The whole accumulated list goes to the adapter each time, not
                                // just the new page.
                                commonQuestionAdapter.refreshDate(dataBeanList);
                            }else {
                                // Any other code shows the server message and leaves the list
                                // untouched.
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                        // This runs on every onResponse path, parsed or not. onError also
                        // resets the refresh layout.
                        refresh.completeRefresh();
                    }
                });
    }
}
