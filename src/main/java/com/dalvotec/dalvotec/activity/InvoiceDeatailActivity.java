/*
 * Shows one invoice's details. onCreate binds the views, reads the "id" intent extra and, when
 * present, calls loadInvoiceDate. That method posts the stored user id and the invoice id to the
 * server. Its callback parses the JSON reply into MyInvioceDetailsBean and copies the fields into
 * the bound TextViews, or shows a toast when the request fails, the body does not parse or the
 * code is not 200.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.MyInvioceDetailsBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class InvoiceDeatailActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_invoice_name)
    TextView tvInvoiceName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_deliverType)
    TextView tvDeliverType;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_deliveryFee)
    TextView tvFreight;
    @BindView(R.id.tv_freight_name)
    TextView tvFreightName;


    /**
     * Invoice id taken from the "id" intent extra and sent as the "oid" parameter; when it is
     * null, no request is made.
     */
    private String id;
    /**
     * Read from the "UserId" preference just before each request; an empty string is sent when
     * nothing is stored.
     */
    private String userId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        // Binding must happen before loadInvoiceDate runs, because the response callback writes
        // straight into these view fields.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        id = getIntent().getStringExtra("id");

        // Without an id a toast is shown and the screen keeps whatever text the layout defines.
        if (id!=null){
            loadInvoiceDate();
        }else {
            ToastUtil.showToast("数据错误");
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon only closes this screen; no result is returned to the caller.
        finish();
    }


    /**
     * Sends the request asynchronously and returns at once; all view updates happen later inside
     * the StringCallback. The callback's int id parameter shadows the field id inside both
     * callback methods.
     */
    public void loadInvoiceDate() {

        userId = SharePrefsHelper.getString("UserId", "");

        //加载网络数据
        OkHttpUtils
                .post()
                .url("https://www.farmstore.example/index.php?controller=myaccountapp&action=invoiceDetails")
                .addParams("user_id", userId)
                .addParams("oid", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network or HTTP failure the same message is logged and toasted, and
                        // no view is changed.
                        LogUtil.d(getString(R.string.app_request_failure));
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // GsonUtil returns null when the body cannot be mapped to the bean, which
                        // leads to the empty-data toast below.
                        MyInvioceDetailsBean callBackResult = GsonUtil.parseJsonToBean(response, MyInvioceDetailsBean.class);
                        LogUtil.d(response);
                        if (callBackResult == null) {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                            return;
                        }
                        // Only code 200 fills the views; any other code shows the server's
                        // getMassage text as a toast.
                        if (callBackResult.getCode() == 200) {
                            if (callBackResult != null ) {

                                tvNumber.setText(callBackResult.getData().getOrder_no());                //订单编号
                                String invioceType = callBackResult.getData().getType();
                                    // Maps the type code to a label: "1" gives 普通发票, "2" gives
                                    // 增值税发票, and any other value, for example "3", also gives
                                    // 普通发票.
                                    if (invioceType.equals("1")){
                                        tvType.setText("普通发票");                    //发票类型
                                    }else if (invioceType.equals("2")){
                                        tvType.setText("增值税发票");                    //发票类型
                                    }else {
                                        tvType.setText("普通发票");                    //发票类型
                                    }

                                tvContent.setText(callBackResult.getData().getInvoice_content());         //发票内容
                                tvInvoiceName.setText(callBackResult.getData().getInvoice_title());         //发票抬头

                                tvName.setText(callBackResult.getData().getUser_name());                //姓名
                                tvPhone.setText(callBackResult.getData().getMoibel());          //电话
                                tvProvince.setText(callBackResult.getData().getArea());         //所在地
                                tvAddress.setText(callBackResult.getData().getAdderss());          //详细地址


                                // The delivery, payment and freight fields are shown as the server
                                // sends them, with no mapping.
                                tvDeliverType.setText(callBackResult.getData().getDistribution());     //配送方式
                                String payType = callBackResult.getData().getPay_type();
                                // The raw pay_type value is displayed with a fixed suffix string
                                // appended, so "1" appears as "1后台参数不匹配".
                                tvPayWay.setText(payType+"后台参数不匹配");                              //支付方式
                                // tvFreight is the view bound to tv_deliveryFee and shows the
                                // payable freight amount.
                                tvFreight.setText(callBackResult.getData().getPayable_freight());       //应付运费
                                tvFreightName.setText(callBackResult.getData().getFreight_name());

                            } else {
                                ToastUtil.showToast(getString(R.string.app_data_empty));
                            }
                        } else {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }

                    }
                });
    }
}
