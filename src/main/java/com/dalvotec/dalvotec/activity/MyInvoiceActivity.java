/*
 * Shows the user's invoiceable goods as a checkable list and hands the chosen goods to
 * OpenInvoiceActivity. loadMyTicketData fills invoiceLists and callBackResult from the server and
 * pushes both to the adapter. It runs at creation, on every onResume, and on a
 * MyInvoiceRefreshEvent whose isFresh is true. Row clicks in the adapter call iniUpdate to keep
 * the select-all box in step with the rows. The box's listener calls setAllChecked to set every
 * row at once. On submit, the ids of the checked rows are joined and sent on together with the
 * last reply.
 */
package com.dalvotec.dalvotec.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.MyInvoiceAdapter;
import com.dalvotec.dalvotec.bean.GoodsArrayBean;
import com.dalvotec.dalvotec.event.MyInvoiceRefreshEvent;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInvoiceActivity extends BaseAcitivity {
    private String TAG = "MyInvoiceActivity";
    private String userId;
    /**
     * Nothing in this class changes PAGE_NO, so every load asks for page 1 with isRefresh true and
     * replaces the whole list.
     */
    private int PAGE_NO = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.rv_invoice)
    RecyclerView rvInvoice;
    @BindView(R.id.tv_submitOrder)
    TextView tvSubmitOrder;


    /**
     * This is the list the adapter shows and that checkSubmit scans. A refresh clears it in place
     * and refills it, so the same instance stays shared with the adapter.
     */
    private List<GoodsArrayBean.DataBean> invoiceLists = new ArrayList<>();
    private List<GoodsArrayBean.DataBean> dataBeanList;
    /**
     * Holds the latest parsed reply, or null if the last reply could not be parsed. It goes to the
     * adapter through setTaxData and to the next screen as "taxData".
     */
    private GoodsArrayBean callBackResult;
    private MyInvoiceAdapter myInvoiceAdapter;
    /**
     * Rebuilt from scratch on every checkSubmit call.
     */
    private List<String> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invoice);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy, so onEvent receives events only
        // while the screen exists.
        EventBus.getDefault().register(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        /*设置LayoutManager，确认为垂直方向列表*/
        rvInvoice.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        // The list shown on screen reaches the adapter through refreshDate once a load returns.
        myInvoiceAdapter = new MyInvoiceAdapter(this, dataBeanList);
        rvInvoice.setAdapter(myInvoiceAdapter);
        myInvoiceAdapter.setOnAddClickListener(new MyInvoiceAdapter.OnAddClickListener() {
            @Override
            public void onItemClick() {
                iniUpdate();
            }
        });

        loadMyTicketData(PAGE_NO + "", true);
        initView();
    }

    /**
     * If every row is checked, the box is set checked, which lets its listener run
     * setAllChecked(true). For example, if two of three rows are checked while the box is on, the
     * listener is removed before unchecking it. Otherwise setAllChecked(false) would also clear
     * the two rows the user kept. initView then reattaches the listener.
     */
    private void iniUpdate() {//全选按钮是否选中
        List checkList = checkSubmit();
        if (checkList != null&&invoiceLists!=null) {
            if (checkList.size() == invoiceLists.size()) {
                checkBox.setChecked(true);
            } else if (checkBox.isChecked()) {
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(false);
                initView();
            }
        }

    }

    @Override
    public void loadData() {
    }

    private void initView() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setAllChecked(isChecked);
            }
        });

    }

    /**
     * Sets the flag on every row, then re-sends the list and the reply to the adapter and redraws
     * all rows. Does nothing while invoiceLists is null.
     */
    private void setAllChecked(boolean isChecked) {
        if (invoiceLists != null) {
            for (int i = 0; i < invoiceLists.size(); i++) {
                invoiceLists.get(i).setChecked(isChecked);
            }
            myInvoiceAdapter.refreshDate(invoiceLists);
            myInvoiceAdapter.setTaxData(callBackResult);
            myInvoiceAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_record, R.id.tv_submitOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_record:
                UIUtil.openActivity(MyInvoiceActivity.this, InvoiceApplyRecordActivity.class);
                break;
            case R.id.tv_submitOrder:
                subOrderData();//提交申请
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void subOrderData() {
        // Ids are joined with commas, so checked ids "12" and "15" become "12,15". String.join is
        // an API level 26 (O) method, which the TargetApi annotation declares.
        List checkList = checkSubmit();
        if (checkList != null && checkList.size() > 0) {
            String goodsIds = String.join(",", checkList);
            Bundle bundle = new Bundle();
            bundle.putSerializable("goodsId", goodsIds);
            bundle.putSerializable("taxData", callBackResult);
            UIUtil.openActivity(this, OpenInvoiceActivity.class, bundle);
        } else {
            ToastUtil.showToast("您还未选择商品");
        }
    }

    /**
     * Returns null when no rows are loaded, and an empty list when rows exist but none is checked.
     * Callers therefore test both null and size.
     */
    public List checkSubmit() {
        if (invoiceLists.size() > 0) {
            list = new ArrayList<>();
            for (int i = 0; i < invoiceLists.size(); i++) {
                if (invoiceLists.get(i).isChecked()) {
                    list.add(invoiceLists.get(i).getId());
                }
            }
            return list;
        } else {
            return null;
        }
    }


    public void loadMyTicketData(String pageNo, final boolean isRefresh) {//查询我的发票信息
        showProgressDialog();
        // The user id is read again on each load, and is "" when none is stored.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=getMyInvoice")
                .addParams("user_id", userId)
                .addParams("page", pageNo)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        LogUtil.d(getString(R.string.app_request_failure));
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        callBackResult = GsonUtil.parseJsonToBean(response, GoodsArrayBean.class);
                        LogUtil.d(response);
                        if (callBackResult != null) {
                            // Code 200 and code 500 are both handled as a normal reply. Any other
                            // code only shows the server message and leaves the list unchanged.
                            if (200 == callBackResult.getCode() || 500 == callBackResult.getCode()) {
                                // With isRefresh false, new rows would be appended after the
                                // existing ones instead of replacing them.
                                if (isRefresh) {
                                    invoiceLists.clear();
                                }
                                // An empty result still reaches the adapter below. After a refresh
                                // that empties the list, the screen therefore shows no rows, plus
                                // the server message.
                                if (callBackResult.getData() != null && callBackResult.getData().size() > 0) {
                                    invoiceLists.addAll(callBackResult.getData());
                                } else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }

                                myInvoiceAdapter.refreshDate(invoiceLists);
                                myInvoiceAdapter.setTaxData(callBackResult);

                                myInvoiceAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }

                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyInvoiceRefreshEvent event) {
        // Removing the event means a sticky post is not delivered again. The reload always
        // requests page "1" and replaces the list.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isFresh) {
            loadMyTicketData("1", true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMyTicketData(PAGE_NO + "", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
