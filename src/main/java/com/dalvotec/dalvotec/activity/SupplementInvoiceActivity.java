/*
 * Collects the recipient name, phone and address, plus an invoice content code, for an existing
 * order and invoice, and posts them to the server. initDate reads invoice_id, order_id and status
 * from the launching intent and presets the content. Status "5" fixes the content to code 1, while
 * status "21" is the only case in which tapping the content row opens the picker. Saving goes from
 * onViewClicked, which needs both ids, to check, which validates the fields in order and then
 * calls submitSupplementData. On a 200 reply this screen and two earlier invoice screens are
 * closed and a refresh event is posted.
 */
package com.dalvotec.dalvotec.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.event.MyInvoiceRefreshEvent;
import com.dalvotec.dalvotec.util.AppManager;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SupplementInvoiceActivity extends BaseAcitivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_invoiceName)
    TextView tvInvoiceName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_incoice_name)
    EditText etIncoiceName;
    @BindView(R.id.et_invoice_phone)
    EditText etInvoicePhone;
    @BindView(R.id.et_invoice_address)
    EditText etInvoiceAddress;
    private String userId;
    /**
     * name, phone and address are filled from the edit texts by check just before
     * submitSupplementData runs, so the request sends exactly the trimmed values that passed
     * validation.
     */
    private String name;
    private String phone;
    private String address;
    /**
     * Picker labels, where the chosen index i becomes invoice_content i+2, so the first label
     * gives 2 and the fourth gives 5.
     */
    private ArrayList<String> selfInvoice = new ArrayList<>();
    /**
     *发票双向绑定后需要的值
     * 开票内容
     * */

    private int invoice_content=-1;
    /**
     *用传递过了的订单和发票Id 提交补充信息
     * */

    private  String  invoiceId;
    private  String  orderId;
    /**
     * Read from the intent and compared as a string against "5" and "21"; null matches neither, so
     * the picker stays closed and the content stays unset.
     */
    private  String status;


    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_invoice);
        ButterKnife.bind(this);
        mActivity = this;
        initDate();

    }

    /**
     *页面数据的初始赋值
     * */
    private void initDate() {
        // Clearing first keeps the list at exactly four labels even if initDate runs again.
        selfInvoice.clear();
        selfInvoice.add("米");
        selfInvoice.add("蛋");
        selfInvoice.add("蔬菜");
        selfInvoice.add("电子券");

        // Any of these extras may be null; onViewClicked refuses to save when either id is empty,
        // and a null status takes the else branch.
        invoiceId=getIntent().getStringExtra("invoice_id");
        orderId=getIntent().getStringExtra("order_id");
        status=getIntent().getStringExtra("status");
        // Status "5" gets a fixed content code 1 with no picker. Any other status starts at -1 and
        // needs the picker, which only status "21" can open, so for other statuses check keeps
        // rejecting the form.
        if (status!=null&&status.equals("5"))
        {
            tvInvoiceName.setText(getString(R.string.invoice_contentdef));
            tvContent.setText("商品明细");
            invoice_content=1;
        }
        else
      {
          tvInvoiceName.setText(getString(R.string.invoice_content));
          tvContent.setText("");
      }


    }

    /**
     * Tests content, name, phone and address in that order and toasts only the first failure. For
     * example, a blank phone with a valid name shows the phone message and sends nothing. Because
     * of trimming, a field of only spaces counts as empty.
     */
    private void check() {
        name = etIncoiceName.getText().toString().trim();
        phone = etInvoicePhone.getText().toString().trim();
        address = etInvoiceAddress.getText().toString().trim();
        if (invoice_content <=0)
        {

            ToastUtil.showToast("请点选发票内容");
        }
        else if (TextUtils.isEmpty(name)){

            ToastUtil.showToast("请填写收票人姓名");

        }else if (TextUtils.isEmpty(phone)){

            ToastUtil.showToast("请填写收票人电话");

        }else if (TextUtils.isEmpty(address)) {

            ToastUtil.showToast("请填写发票地址");

        } else {
            submitSupplementData();
        }
    }


    /**
     * 双向绑定的补充信息提交
     * */
    public void submitSupplementData() {
        // The dialog is dismissed in both onError and onResponse, so every outcome of the request
        // closes it.
        showProgressDialog();
        // The user id comes from shared preferences with an empty default. The location parts are
        // sent as empty strings, only the free-text address goes in the adderss parameter, and
        // invoice_content is sent as a decimal string.
        userId = SharePrefsHelper.getString("UserId"  ,"");

        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=save_orderTax").addParams("user_id",userId).addParams("tax_id",invoiceId)
                .addParams("oid",orderId).addParams("invoice_content",invoice_content+"").addParams("user_name",
                name).addParams("mobile", phone).addParams("province"  ,"").addParams("city","")
                .addParams("area","").addParams("town","").addParams("village","").addParams("adderss",address).build()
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
                // A null parse result, such as from a body that is not JSON, shows the generic
                // failure text. A non-200 code shows the server's own message and keeps the screen
                // open for another try.
                CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                LogUtil.d(response);
                if (callBackResult != null) {
                    // On code 200 the server message is shown and the invoice entry screens are
                    // closed too. The refresh event lets the invoice list reload with the new
                    // data.
                    if (200 == callBackResult.getCode()){
                        ToastUtil.showToast(callBackResult.getMassage());
                        finish();
                        //修改完成之后将当前页面关闭
                        AppManager.getInstance().killActivity(ValueAddedTaxEnterActivity.class);
                        AppManager.getInstance().killActivity(OpenInvoiceActivity.class);
                        EventBus.getDefault().post(new MyInvoiceRefreshEvent(true));

                    }else {
                        ToastUtil.showToast(callBackResult.getMassage());

                    }
                }else{

                    ToastUtil.showToast(SupplementInvoiceActivity.this.getString(R.string.app_request_failure));
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_save,R.id.ll_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Without both ids from the intent the request could not name its order and
                // invoice, so the generic failure toast is shown instead of validating.
                if (TextUtils.isEmpty(invoiceId)||TextUtils.isEmpty(orderId))
                {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
               else
                {
                    check();
                }

                break;
            case R.id.ll_content:
                // 仅状态为 21 时可选择开票内容
                if (status!=null&&status.equals("21")){
                    showInvoiceSelect();
                }

                break;
        }
    }

    /**
     * 开票内容选择弹出框
     * */
    private void showInvoiceSelect() {
        // Builds a one-column picker over selfInvoice. On confirm the label goes to tvContent and
        // the index is mapped to a server code by adding 2, so index 1 gives 3.
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(SupplementInvoiceActivity.this,
                new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String str = selfInvoice.get(options1);
                        tvContent.setText(str);
                        invoice_content= options1+2;

                    }
                }).setTitleText("开具内容")
                .setDividerColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        optionsPickerView.setPicker(selfInvoice);
        optionsPickerView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
