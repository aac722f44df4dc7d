/*
 * Shows the details of one recharge record. onCreate reads the record passed in the intent and the
 * stored user id, then loadData posts the record id, invoice id and user id to the server. When
 * the parsed response has code 200, setData maps its coded string fields to display labels and
 * shows or hides the invoice rows depending on the pay type. Any other code shows the server's
 * message as a toast, and a request error shows a generic failure toast.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.MyRechargeRecordList;
import com.dalvotec.dalvotec.bean.RechargeDetail;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

//充值记录详情
public class RechargeDetailActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_invoice_number)
    TextView tvInvoiceNumber;
    /**
     * The record chosen on the list screen. Only its id and invoice id are used here, both as
     * request parameters.
     */
    private MyRechargeRecordList.DataBean data;
    /**
     * This is the empty string when no user id has been stored, and it is then sent as an empty
     * parameter.
     */
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // Callers must put a MyRechargeRecordList.DataBean under "data", because loadData reads
        // its ids without a null check.
        data = (MyRechargeRecordList.DataBean) getIntent().getSerializableExtra("data");
        userId = SharePrefsHelper.getString("UserId", "");
        loadData();

    }

    /**
     * The callback runs after the request completes, so the views keep their layout defaults until
     * setData fills them.
     */
    private void loadData() {
        OkHttpUtils.post()
                .url("https://www.mall.example/index.php?controller=myaccountapp&action=online_details")
                .addParams("id", data.getId())
                .addParams("inv_id", data.getInv_id())
                .addParams("user_id", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(RechargeDetailActivity.this.getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d("response======" + response);
                        // When the parser returns null, nothing is shown at all, neither data nor
                        // a toast.
                        RechargeDetail detailItem = GsonUtil.parseJsonToBean(response, RechargeDetail.class);
                        if (detailItem != null) {
                            if (detailItem.getCode() == 200) {
                                setData(detailItem.getData());
                            } else {
                                ToastUtil.showToast(detailItem.getMassage());
                            }
                        }

                    }
                });
    }

    /**
     * Each field stores a code as a string, and the label for it is chosen case by case below.
     */
    private void setData(RechargeDetail.DataBean bean) {
        tvNumber.setText(bean.getRecharge_no());
        tvTime.setText(bean.getTime());
        tvCount.setText(bean.getAccount());
        tvPayWay.setText(bean.getPayment_name());
        // Pay type "1" hides both the invoice-type row and the recipient row. Any other value
        // shows both rows.
        if (bean.getPay_type().equals("1")) {
            tvTo.setText("余额");
            llType.setVisibility(View.GONE);
            llName.setVisibility(View.GONE);
        } else {
            tvTo.setText("礼包劵");

            llType.setVisibility(View.VISIBLE);
            llName.setVisibility(View.VISIBLE);
        }
        tvRecharge.setText(bean.getBalance());
        // invType starts empty, so a type other than "1" or "2" leaves the type label blank.
        String invType = "";
        String invTitle;
        // TextUtils.equals accepts null, so a null invoice title falls to the else branch and gets
        // the second label.
        if (TextUtils.equals(bean.getInvoice_title(), "1")) {
            invTitle = "个人";
        } else {
            invTitle = "单位";
        }
        if (bean.getType().equals("1")) {
            invType += "普通发票";
        } else if (bean.getType().equals("2")) {
            invType += "单位发票";
        }
        tvType.setText(invType);
        tvTitle.setText(invTitle);
        String content = "";
        // Only the codes "1" to "5" have a label. Any other code leaves content empty, which
        // clears the text view.
        switch (bean.getInvoice_content()) {
            case "1":
                content = "明细";
                break;
            case "2":
                content = "米";
                break;
            case "3":
                content = "蛋";
                break;
            case "4":
                content = "蔬菜";
                break;
            case "5":
                content = "电子券";
                break;
        }
        tvContent.setText(content);
        String status = "";
        // As with the content code, a status outside "1" to "5" leaves the label empty.
        switch (bean.getInvoice_status()) {
            case "1":
                status = "未开票";
                break;
            case "2":
                status = "开票中";
                break;
            case "3":
                status = "已开票";
                break;
            case "4":
                status = "已寄送";
                break;
            case "5":
                status = "无需开发票";
                break;
        }
        tvState.setText(status);
        // The recipient fields are filled even when pay type "1" has hidden the ll_name row.
        tvName.setText(bean.getUser_name());
        tvPhone.setText(bean.getMoibel());
        tvAddress.setText(bean.getAdderss());
        tvInvoiceNumber.setText(bean.getInvoice_number());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }
}
