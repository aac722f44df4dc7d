/*
 * Shows a group-buy order confirmation screen, submits the order and runs payment by account
 * balance, WeChat Pay or Alipay. onCreate reads the user id and the intent's regiment_data, and
 * loadData posts them with the address id to fill the address, goods and total views and to keep
 * the parsed reply in assembleConfirmBean. The submit button runs checkAssemble, which picks the
 * payment code from the checkboxes and calls loadSubmit; a successful submit opens a bottom sheet
 * whose pay button calls PayAssemble. PayAssemble reads the payType field to choose how to parse
 * its reply, and the WeChat and Alipay branches register callbacks that later query the outcome
 * and open a result screen. Choosing a new address under request code 100 posts the confirmation
 * query twice: one reply refreshes the data, the other enables or disables submit by delivery
 * area.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.AssembleBalancePayBean;
import com.dalvotec.dalvotec.bean.AssembleConfirmBean;
import com.dalvotec.dalvotec.bean.AssembleConfirmSunbmitBean;
import com.dalvotec.dalvotec.bean.MyAddressList;
import com.dalvotec.dalvotec.bean.WxInfo;
import com.dalvotec.dalvotec.bean.alipay.AliPayResult;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.PayUtils;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.util.WindowHeightUtils;
import com.dalvotec.dalvotec.wxapi.WXPayEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AssembleConfirmationActivity extends BaseAcitivity{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_self)
    LinearLayout llSelf;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_goodName)
    TextView tvGoodName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.cb_bank)
    CheckBox cbBank;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_assemble_price)
    TextView tvAssemblePrice;
    @BindView(R.id.ll_eleCode)
    LinearLayout llEleCode;
    /**
     * Read once in onCreate from the "UserId" preference, defaulting to empty, and sent as user_id
     * on every request this screen makes.
     */
    private String userId;
    /**
     * The intent extra, sent only to the openRegiment queries in loadData and compareAddress; the
     * submit request sends the regiment_data returned by the server instead.
     */
    private String regiment_data;
    /**
     * Starts null; loadData turns null into "" before posting, and both the reply's addresslist
     * and the address picker overwrite it, so it always holds the last address shown.
     */
    private String addressId;
    /**
     * Last reply from loadData; checkAssemble, loadSubmit and showPopDialog all read it, so
     * checkAssemble refuses to go on while it or its data is null.
     */
    private AssembleConfirmBean assembleConfirmBean;
    /**
     * 0 until a checkbox is tapped or checkAssemble runs; 1 is balance, 19 is handled as WeChat
     * Pay and 20 as Alipay. PayAssemble reads it when its reply arrives, so it must still match
     * the payment code the order was submitted with.
     */
    private int payType;
    /**
     * Replaced by every submit reply; loadWeChatData reads its order number and r_id once WeChat
     * Pay returns, so it must still hold the order being paid.
     */
    private AssembleConfirmSunbmitBean sunbmitBean;
    /**
     * The bottom confirm-and-pay sheet built by showPopDialog, kept apart from popupWindow below.
     */
    private PopupWindow popWindow;
    /**
     * Reply of the balance payment, handed whole to the next screen as an intent extra.
     */
    private AssembleBalancePayBean payBean;
    /**
     * The duplicate-order dialog from showRepeatWindow; showPopDialog dismisses it if it is still
     * showing before opening its own sheet.
     */
    private PopupWindow popupWindow;
    /**
     * Replaced on each address picker result and set to null when the picker returns no intent.
     */
    private MyAddressList.DataBean addressData=new MyAddressList.DataBean();
    /**
     * Reply of the WeChat Pay status query in loadWeChatData.
     */
    private AssembleBalancePayBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble_confirmation);
        // Binding must come before loadData, because its reply writes into these fields and the
        // click handler below is wired by this call.
        ButterKnife.bind(this);
        userId = SharePrefsHelper.getString("UserId", "");
        regiment_data = getIntent().getStringExtra("regiment_data");
        loadData();
    }

    @Override
    public void loadData() {
        // The progress dialog opened here is closed in both callbacks, so a failed request never
        // leaves it on screen.
        showProgressDialog();
        // On the first call no address is known yet, so an empty address_id is posted; the reply's
        // addresslist then supplies the id adopted below.
        if(addressId==null){
            addressId="";
        }
        OkHttpUtils.post().
                url("https://www.mall.example/index.php?controller=assembleapp&action=openRegiment")
                .addParams("user_id", userId)
                .addParams("regiment_data", regiment_data)
                .addParams("address_id", addressId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("测试数据啊1", response);
                dismissProgressDialog();
                assembleConfirmBean = GsonUtil.parseJsonToBean(response, AssembleConfirmBean.class);
                // Address views change only when the reply carries an addresslist; otherwise the
                // old values stay, and loadSubmit later refuses to submit while addresslist is
                // null.
                if (assembleConfirmBean!=null&&assembleConfirmBean.getAddresslist()!=null){
                    addressId = assembleConfirmBean.getAddresslist().getId();
                    tvName.setText(assembleConfirmBean.getAddresslist().getAccept_name());
                    tvPhone.setText(assembleConfirmBean.getAddresslist().getMobile());
                    addressId = assembleConfirmBean.getAddresslist().getId();
                    tvAddress.setText("收货地址:"+assembleConfirmBean.getAddresslist().getAddress() );
                }
                if (assembleConfirmBean != null && assembleConfirmBean.getData() != null) {
                    AssembleConfirmBean.DataBean data = assembleConfirmBean.getData();
                    // goods_img is a relative path, so the site root is put in front of it before
                    // Glide loads it into the goods picture.
                    GlideUitl.loadImg(AssembleConfirmationActivity.this,
                            "https://www.mall.example/"
                                    + data.getGoods_img(),
                            ivPic);
                    tvGoodPrice.setText(data.getSell_price());
                    tvAssemblePrice.setText(data.getSpare_price());
                    tvGoodName.setText(data.getGoods_name());
                    // The count is shown with a times sign, for example goods_num "3" gives "×3".
                    tvNumber.setText("×" + data.getGoods_num());
                    tvPrice.setText("¥ " + data.getRegiment_price());
                    // The total shown here is the same total_sum that checkAssemble sends as the
                    // order amount.
                    tvTotalAmount.setText("¥ " + data.getTotal_sum());
                }
            }

        });
    }

    /**
     * The three payment checkboxes act as one radio group: a tap forces its own box checked,
     * undoing the toggle when that box was already checked, and clears the other two, so after any
     * tap exactly one box is checked.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.cb_balance, R.id.cb_bank, R.id.cb_alipay,R.id.ll_self})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                checkAssemble();
                break;
            case R.id.cb_balance:
                payType = 1;
                cbBalance.setChecked(true);
                cbAlipay.setChecked(false);
                cbBank.setChecked(false);
                break;
            case R.id.cb_bank:
                payType = 19;
                cbBank.setChecked(true);
                cbAlipay.setChecked(false);
                cbBalance.setChecked(false);
                break;
            case R.id.cb_alipay:
                payType = 20;
                cbAlipay.setChecked(true);
                cbBank.setChecked(false);
                cbBalance.setChecked(false);
                break;
            // Opens the address list in select mode; the chosen address comes back through
            // onActivityResult under request code 100.
            case R.id.ll_self:
                Intent intent = new Intent(AssembleConfirmationActivity.this, ReveiveAddressActivity.class);
                intent.putExtra("select",1);
                startActivityForResult(intent,100);
                break;

        }
    }

    /**
     * The checked boxes, not the payType field, decide the payment here, and payType is rewritten
     * to match before the submit. The total goes to buy_amount for WeChat or Alipay and to
     * balance_amount for balance: with total_sum "88.00", WeChat sends buy "88.00" and balance "",
     * while balance sends buy "" and balance "88.00".
     */
    private void checkAssemble() {
        String message = etMessage.getText().toString().trim();
        if (assembleConfirmBean == null || assembleConfirmBean.getData() == null) {
            ToastUtil.showToast(getString(R.string.get_data_fail));
            return;
        }
        if (cbBank.isChecked()) {
            payType = 19;
            loadSubmit("" + payType,message,assembleConfirmBean.getData().getTotal_sum(),"");
        } else if (cbAlipay.isChecked()) {
            payType = 20;
            loadSubmit("" + payType,message,assembleConfirmBean.getData().getTotal_sum(),"");
        } else {
            payType = 1;
            loadSubmit("" + payType,message,"",assembleConfirmBean.getData().getTotal_sum());
        }


    }

    /**
     * Three checks run in order before posting: an address must exist, is_exist must not be 1, and
     * the server's regiment_data must not be null. order_amount is always the full total, while
     * the buy and balance amounts come split from checkAssemble.
     */
    private void loadSubmit(String payment, String message, String buyAmount, String balanceAmount) {
        if (assembleConfirmBean.getAddresslist() == null) {
            ToastUtil.showToast("请选择正确的收货地址");
        }else if (assembleConfirmBean.getData().getIs_exist()==1){
            ToastUtil.showToast("该商品不支持该配送区域,请修改后再提交");
        }
         else {
            // When the server gave no regiment_data, nothing is posted and no message is shown.
            if (assembleConfirmBean.getData().getRegiment_data()!=null){
            String regimentData = assembleConfirmBean.getData().getRegiment_data();
            OkHttpUtils.post()
                    .url("https://www.mall.example/index.php?controller=assembleapp&action=assemble_submit_order")
                    .addParams("user_id", userId)
                    .addParams("regiment_data", regimentData)
                    .addParams("address_id", addressId)
                    .addParams("payment", payment)
                    .addParams("order_amount", assembleConfirmBean.getData().getTotal_sum())
                    .addParams("buy_amount", buyAmount)
                    .addParams("balance_amount", balanceAmount)
                    .addParams("message", message)
                    .addParams("source", "1")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // Code 200 stores the recharge type and opens the pay sheet with the
                            // new order's data; a duplicate-order message opens the repeat dialog;
                            // any other code shows the server's message.
                            sunbmitBean = GsonUtil.parseJsonToBean(response, AssembleConfirmSunbmitBean.class);
                            if (sunbmitBean == null) {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            } else if (sunbmitBean.getCode() == 200) {
                                // The same "30" value is written again when the pay button in the
                                // sheet is tapped.
                                SharePrefsHelper.putString(
                                        "CURRENT_RECHARGE_TYPE",
                                        "30");
                                showPopDialog(sunbmitBean.getData());
                            } else {
                                // Matched by substring, so the server's duplicate-order text may
                                // carry extra words around it.
                                if (sunbmitBean.getMassage().contains("您所提交的订单重复，请稍候再试...")){
                                    showRepeatWindow();
                                }else {
                                    ToastUtil.showToast(sunbmitBean.getMassage());
                                }

                            }
                        }
                    });
        }
        }


    }

    /**
     * All ids come from the submit reply; the numeric order_id and pay_id are turned into strings
     * by adding "". The reply's format depends on the payment, which is why the branches below
     * parse it into three different types.
     */
    private void PayAssemble(AssembleConfirmSunbmitBean.DataBean data) {
        OkHttpUtils.post()
                .url("https://www.mall.example/index.php?controller=assembleapp&action=PaymentGroupOrder")
                .addParams("user_id", userId)
                .addParams("order_id", data.getOrder_id() + "")
                .addParams("order_number", data.getOrder_number())
                .addParams("pay_id", data.getPay_id() + "")
                .addParams("r_id", data.getR_id()).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("支付数据啊", response);
                        // A balance payment succeeds only with code 200 and non-null user_data;
                        // is_succees 1 opens AssemblePaySuccessActivity with the reply under
                        // "payBean", any other value opens SpellListSuccessfulActivity with it
                        // under "data". A reply that does not parse shows nothing.
                        if (payType == 1) {
                            payBean = GsonUtil
                                    .parseJsonToBean(
                                            response,
                                            AssembleBalancePayBean.class);
                            if (payBean != null) {
                                if (payBean.getCode() == 200) {
                                    if (payBean.getData().getUser_data() != null) {
                                        if (payBean.getData().getIs_succees() == 1) {
                                            Intent intent = new Intent(AssembleConfirmationActivity.this, AssemblePaySuccessActivity.class);
                                            intent.putExtra("payBean", payBean);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(AssembleConfirmationActivity.this, SpellListSuccessfulActivity.class);
                                            intent.putExtra("data", payBean);
                                            startActivity(intent);
                                        }
                                    } else {
                                        ToastUtil.showToast("没有获取到拼团数据");
                                    }

                                } else {
                                    ToastUtil.showToast(payBean.getMassage());
                                }
                            }
                        } else if (payType == 19) {
                            WxInfo callBackResult = GsonUtil
                                    .parseJsonToBean(response, WxInfo.class);
                            if (callBackResult != null) {
                                if (callBackResult.getCode() == 200) {
                                    // The WeChat payment starts first and the return callback is
                                    // registered afterwards; when WXPayEntryActivity invokes it,
                                    // loadWeChatData checks the outcome for the order in
                                    // sunbmitBean.
                                    PayUtils.getInstance(AssembleConfirmationActivity.this).wechatPay(callBackResult);
                                    WXPayEntryActivity.setmWeChatCallBack(new WXPayEntryActivity.WechatCallBack() {
                                        @Override
                                        public void payCallback() {
                                            loadWeChatData();
                                        }
                                    });
                                } else {
                                    ToastUtil.showToast(callBackResult.getMassage());
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }
                        } else if (payType == 20) {
                            AliPayResult callback = GsonUtil.parseJsonToBean(response, AliPayResult.class);
                            if (callback != null) {
                                if (callback.getCode() == 200) {
                                    // The Alipay flow starts with the server's order string, and
                                    // its callback passes the raw Alipay result text to
                                    // loadPayData for the server to confirm.
                                    PayUtils.getInstance(AssembleConfirmationActivity.this).alipay(
                                            AssembleConfirmationActivity.this, callback.getData());
                                    PayUtils.setmAlipayCallBack(new PayUtils.WeAlipayCallBack() {

                                        @Override
                                        public void payCallback(String data) {
                                            loadPayData(data);

                                        }
                                    });
                                } else {
                                    ToastUtil.showToast(callback.getMassage());
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }


                        }
                    }
                });
    }

    /**
     * Sends the order number and r_id from the last submit reply, then routes like the balance
     * branch, but needs only non-null data and does not look at the reply code. Failed requests
     * and unparsable replies leave the user on this screen with no message.
     */
    private void loadWeChatData() {
        OkHttpUtils.post()
                .url("https://www.mall.example/index.php?controller=assembleapp&action=weChatPaymentDataQuery")
                .addParams("user_id", userId)
                .addParams("order_number", sunbmitBean.getData().getOrder_number())
                .addParams("r_id", sunbmitBean.getData().getR_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        bean = GsonUtil
                                .parseJsonToBean(response, AssembleBalancePayBean.class);
                        if (bean != null && bean.getData() != null) {
                            if (bean.getData().getIs_succees() == 1) {
                                Intent intent = new Intent(AssembleConfirmationActivity.this, AssemblePaySuccessActivity.class);
                                intent.putExtra("payBean", bean);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(AssembleConfirmationActivity.this, SpellListSuccessfulActivity.class);
                                intent.putExtra("data", bean);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }




    /**
     * Posts the raw Alipay result text with source "1" to the shared payment return action and
     * routes the reply to a result screen the same way as loadWeChatData; the local bean does not
     * touch the bean field.
     */
    private void loadPayData(String data) {
        OkHttpUtils.post()
                .url("https://www.mall.example/index.php?controller=paymentapp&action=return_success")
                .addParams("result", data)
                .addParams("source", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AssembleBalancePayBean bean = GsonUtil.parseJsonToBean(response, AssembleBalancePayBean.class);
                        if (bean != null && bean.getData() != null) {
                            if (bean.getData().getIs_succees() == 1) {
                                Intent intent = new Intent(AssembleConfirmationActivity.this, AssemblePaySuccessActivity.class);
                                intent.putExtra("payBean", bean);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(AssembleConfirmationActivity.this, SpellListSuccessfulActivity.class);
                                intent.putExtra("data", bean);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Only request code 100 is handled and resultCode is not checked, so any returned intent
     * carrying an "address" extra is taken as a new choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // A null intent leaves addressData null and skips every update below, so the old
                // address stays in use.
                addressData = data == null ? null : (MyAddressList.DataBean) data.getSerializableExtra("address");
                if (addressData != null) {
                    tvName.setText(addressData.getUsername());
                    tvPhone.setText(addressData.getMobile());
                    addressId = addressData.getId();
                    // A null detailed part becomes empty, so detailed null with address "X" shows
                    // "收货地址:X".
                    tvAddress.setText("收货地址:"+(addressData.getDetailed() != null ? addressData.getDetailed() : "") + addressData.getAddress());
                    // Both requests go out at once to the same endpoint: loadData refreshes
                    // assembleConfirmBean, so loadSubmit checks is_exist for the new address,
                    // while compareAddress sets the submit button's enabled state. Their replies
                    // may arrive in either order.
                    compareAddress(addressId);
                    loadData();
                }
                break;

        }
    }

    /**
     * Reads only is_exist from the reply and never stores it, so assembleConfirmBean is left to
     * loadData. A null reply or a code other than 200 leaves the submit button as it was.
     */
    private void compareAddress(String addressId) {
        OkHttpUtils.post().
                url("https://www.mall.example/index.php?controller=assembleapp&action=openRegiment")
                .addParams("user_id", userId)
                .addParams("regiment_data", regiment_data)
                .addParams("address_id", addressId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            @Override
            public void onResponse(String response, int id) {
                AssembleConfirmBean dispatchAreaBean = GsonUtil.parseJsonToBean(response, AssembleConfirmBean.class);
                if (dispatchAreaBean != null) {
                    if (dispatchAreaBean.getCode() == 200) {
                        int is_exist = dispatchAreaBean.getData().getIs_exist();
                        // As in loadSubmit, an is_exist of 1 means the area cannot be served; here
                        // the submit button is disabled until a later address clears it.
                        if (is_exist == 1) {
                            ToastUtil.showToast("该商品不支持该区域配送，请点击修改购物车后进行提交");
                            tvSubmit.setEnabled(false);
                        } else {
                            tvSubmit.setEnabled(true);
                        }
                    }
                }

                // Runs after every reply, whatever its code, including replies that do not parse.
                tvSubmit.setFocusable(false);
            }
        });
    }

    /**
     * Shown centred over the whole window with the screen dimmed to half; the dismiss listener
     * restores full brightness, so every way of closing the dialog undoes the dimming.
     */
    private void showRepeatWindow() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_repeat_order_tips_window, null);
        popupWindow = new PopupWindow(mActivity);
        popupWindow.setContentView(view);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvsubmit = (TextView) view.findViewById(R.id.tv_submit);
        //设置弹出窗体的宽高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗口的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        BackgroudUtil.setBackground(mActivity, 0.5f);
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Confirming leaves for the user's group-buy list and finishes this screen, so going back
        // does not return to the duplicate order.
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                UIUtil.openActivity(mActivity, MyAssembleActivity.class);
                mActivity.finish();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(mActivity, 1.0f);
            }
        });

    }

    /**
     * Shown full screen width at the bottom, raised by the height WindowHeightUtils reports so it
     * sits above that area. The amount comes from assembleConfirmBean rather than from the submit
     * reply, and the time text is always "1 天".
     */
    private void showPopDialog(final AssembleConfirmSunbmitBean.DataBean dataBean) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View view = View.inflate(this, R.layout.layout_confirm_order_pop, null);
        popWindow = new PopupWindow(this);
        popWindow.setContentView(view);
        TextView tvNumber = (TextView) view.findViewById(R.id.tv_number);
        TextView tvAmount = (TextView) view.findViewById(R.id.tv_amount);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        TextView tvDeliver = (TextView) view.findViewById(R.id.tv_deliver);
        TextView tvPay = (TextView) view.findViewById(R.id.tv_pay);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        // PayAssemble runs asynchronously, so dismissing the sheet right after does not stop the
        // payment request; dismissing also restores the screen brightness through the listener
        // below.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayAssemble(dataBean);
                SharePrefsHelper.putString(
                        "CURRENT_RECHARGE_TYPE",
                        "30");
                popWindow.dismiss();
            }
        });
        tvNumber.setText(dataBean.getOrder_number());
        tvAmount.setText("¥" + assembleConfirmBean.getData().getTotal_sum());
        tvTime.setText("1 天");
        int pay_type = dataBean.getPay_id();
        // The label follows the pay_id in the submit reply; any value other than 1, 19 or 20
        // leaves the layout's default text.
        switch (pay_type) {
            case 1:
                tvBalance.setText("预存款");
                break;
            case 20:
                tvBalance.setText("支付宝");
                break;
            case 19:
                tvBalance.setText("微信");
                break;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // The bottom offset is read once here, when the sheet is built, and passed as the y offset
        // to showAtLocation below.
        int bottomStatusHeight = WindowHeightUtils.getBottomStatusHeight(this);

        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setWidth(width);
        // An opaque light gray background for the window.
        ColorDrawable dw = new ColorDrawable(0xfff2f2f2);
        //设置弹出窗体的背景
        popWindow.setBackgroundDrawable(dw);
        // true:点击非PopupWindow区域，PopupWindow会消失
        popWindow.setOutsideTouchable(true);

        // The screen is dimmed before the sheet appears, and every dismissal, whether by the close
        // icon, the pay button or an outside tap, restores it.
        BackgroudUtil.setBackground(this, 0.5f);
        popWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomStatusHeight);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                BackgroudUtil.setBackground(AssembleConfirmationActivity.this, 1.0f);
            }
        });

    }

}
