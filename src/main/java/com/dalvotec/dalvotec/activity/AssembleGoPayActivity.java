/*
 * Drives the checkout screen for a group-buy order. loadData posts the user, order and optional
 * address ids to the server, and setData fills the price, address, goods and preselected payment
 * box from the reply. Tapping a payment box sets payType, ticks only that box and asks the server
 * to record the method. Tapping pay re-derives payType from the boxes, and PayAssemble posts the
 * payment, then branches on payType to a balance result, a WeChat pay call or an Alipay call.
 * Picking an address returns through onActivityResult, which checks the delivery area and reloads;
 * payBean, payType, userId and addressId are shared across all of these steps.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.AssembleBalancePayBean;
import com.dalvotec.dalvotec.bean.AssembleConfirmBean;
import com.dalvotec.dalvotec.bean.AssembleGoPayBean;
import com.dalvotec.dalvotec.bean.AssembleModifyPayBean;
import com.dalvotec.dalvotec.bean.MyAddressList;
import com.dalvotec.dalvotec.bean.WxInfo;
import com.dalvotec.dalvotec.bean.alipay.AliPayResult;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.PayUtils;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.wxapi.WXPayEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Extends BaseAcitivity for showProgressDialog, dismissProgressDialog and the loadData hook that
 * this class overrides.
 */
public class AssembleGoPayActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goodName)
    TextView tvGoodName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pre_price)
    TextView tvPrePrice;
    @BindView(R.id.tv_assemble_count)
    TextView tvAssembleCount;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.cb_bank)
    CheckBox cbBank;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    /**
     * Payment id as sent to the server: 1 for balance, 19 for the cb_bank box, 20 for the
     * cb_alipay box. It starts at 1, and the PayAssemble reply handler reads it at the moment the
     * reply arrives.
     */
    private int payType = 1;
    /**
     * Set once in onCreate from the launching Intent's "order_id" extra; sent with the detail,
     * payment-method and area-check requests.
     */
    private String order_id;
    private String userId;
    /**
     * Last parsed detail reply; null until the first loadData response and replaced on every
     * reload, even by a reply whose code isn't 200.
     */
    private AssembleGoPayBean payBean;
    /**
     * Null until an address is picked; loadData sends an empty string in that case.
     */
    private String addressId;
    private MyAddressList.DataBean addressData;
    private AssembleBalancePayBean balancePayBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble_go_pay);
        ButterKnife.bind(this);
        order_id = getIntent().getStringExtra("order_id");
        // Empty string when no UserId is stored; the value is sent as-is with every request.
        userId = SharePrefsHelper.getString("UserId", "");
        // First fetch of the order details; it must come after ButterKnife.bind because the reply
        // writes into the bound views.
        loadData();
    }

    @Override
    public void loadData() {
        // The dialog is dismissed in both onError and onResponse, so each call pairs one show with
        // one dismiss.
        showProgressDialog();
        if (addressId == null) {
            addressId = "";
        }
        // On the first load address_id is empty; after an address is picked it carries that
        // address's id.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=assembleapp&action=paymentdetails").addParams("user_id", userId)
                .addParams("order_id", order_id)
                .addParams("address_id", addressId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                payBean = GsonUtil.parseJsonToBean(response, AssembleGoPayBean.class);
                // Views are filled only for code 200; any other reply leaves the screen unchanged,
                // but payBean still holds it, so PayAssemble will refuse to pay.
                if (payBean != null && payBean.getCode() == 200) {
                    setData(payBean);
                }
            }
        });


    }

    /**
     * Copies the detail reply into the views; requires payBean.getData() to be non-null, since it
     * is dereferenced before any check.
     */
    private void setData(AssembleGoPayBean payBean) {
        payPrice.setText("¥ " + payBean.getData().getOrder_amount());
        // Address labels are written only when the reply has address data; otherwise they keep
        // their previous text.
        if (payBean.getData().getAdderss_data() != null) {
            tvName.setText("收货人：" + payBean.getData().getAdderss_data().getAccept_name() + "    " + payBean.getData().getAdderss_data().getMobile());
            tvAddress.setText("收货地址：" + payBean.getData().getAdderss_data().getAddress());
        }
        if (payBean.getData().getGoods_arr() != null) {
            // The reply gives a relative image path, which is appended to the site's base URL.
            GlideUitl.loadImg(this, "https://www.shop.example/" + payBean.getData().getGoods_arr().getGoods_img(), ivGoods);
            tvGoodName.setText(payBean.getData().getGoods_arr().getGoods_name());
            tvPrice.setText("¥ " + payBean.getData().getGoods_arr().getRegiment_price());
            tvPrePrice.setText("¥ " + payBean.getData().getGoods_arr().getSell_price());
            // ORs the strike-through flag into the existing paint flags, so the sell price shows
            // crossed out beside the group price without dropping other flags.
            tvPrePrice.getPaint().setFlags(tvPrePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvAssembleCount.setText("已拼" + payBean.getData().getGoods_arr().getSpell_num() + "件");
        }
        if (payBean.getData().getPay_data() != null) {
            // The server's pay_id picks the single box that starts ticked: "19" ticks cb_bank,
            // "20" ticks cb_alipay, and any other value falls back to cb_balance. payType is left
            // alone here; checkInput reads the boxes instead.
            if (payBean.getData().getPay_data().getPay_id().equals("19")) {
                cbBank.setChecked(true);
                cbAlipay.setChecked(false);
                cbBalance.setChecked(false);
            } else if (payBean.getData().getPay_data().getPay_id().equals("20")) {
                cbAlipay.setChecked(true);
                cbBank.setChecked(false);
                cbBalance.setChecked(false);
            } else {
                cbBalance.setChecked(true);
                cbAlipay.setChecked(false);
                cbBank.setChecked(false);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.cb_balance, R.id.cb_bank, R.id.cb_alipay, R.id.tv_go_pay, R.id.tv_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each payment box sets payType, forces itself on and the other two off, so exactly
            // one stays ticked even when the tap would have unticked it. It then tells the server;
            // tapping the box that is already ticked sends the same method again.
            case R.id.cb_balance:
                payType = 1;
                cbBalance.setChecked(true);
                cbAlipay.setChecked(false);
                cbBank.setChecked(false);
                modifyPayMothod(payType + "", order_id);
                break;
            case R.id.cb_bank:
                payType = 19;
                cbBank.setChecked(true);
                cbAlipay.setChecked(false);
                cbBalance.setChecked(false);
                modifyPayMothod(payType + "", order_id);
                break;
            case R.id.cb_alipay:
                payType = 20;
                cbAlipay.setChecked(true);
                cbBank.setChecked(false);
                cbBalance.setChecked(false);
                modifyPayMothod(payType + "", order_id);
                break;
            case R.id.tv_modify:
                // Opens the address list with request code 100 and extra select=3; the chosen
                // address comes back in onActivityResult.
                Intent intent = new Intent(this, ReveiveAddressActivity.class);
                intent.putExtra("select", 3);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_go_pay:
                checkInput();
                break;
        }
    }

    /**
     * Derives payType from the ticked box rather than the field, so a box ticked by setData from
     * the server's pay_id is used. cb_bank is checked first, then cb_alipay, and balance (1) is
     * used when neither is ticked.
     */
    private void checkInput() {
        if (cbBank.isChecked()) {
            payType = 19;
            PayAssemble(payType + "");
        } else if (cbAlipay.isChecked()) {
            payType = 20;
            PayAssemble(payType + "");
        } else {
            payType = 1;
            PayAssemble(payType + "");
        }
    }

    /**
     * Stops with a toast unless the detail reply loaded with code 200 and carries goods data, so
     * no payment is attempted before loadData succeeds.
     */
    private void PayAssemble(String payId) {
        if (payBean == null || payBean.getCode() != 200 || payBean.getData() == null || payBean.getData().getGoods_arr() == null) {
            ToastUtil.showToast(getString(R.string.get_data_fail));
            return;
        }
        // No address data in the reply means no shipping address is set; only a toast is shown.
        if (payBean.getData().getAdderss_data() == null) {
            ToastUtil.showToast("请选择正确的收货地址");
        } else {
            // An is_exist of 1 means the goods can't ship to the current address, matching the
            // check in compareAddress, so payment is blocked until the address changes.
            if (payBean.getData().getGoods_arr().getIs_exist() == 1) {
                ToastUtil.showToast("该商品不支持该配送区域,请修改后再提交");
            } else {
                // Order id, order number and r_id come from pay_data of the last detail reply;
                // when pay_data is null, nothing is sent and no message is shown.
                AssembleGoPayBean.DataBean.PayDataBean data = payBean.getData().getPay_data();
                if (data != null) {
                    OkHttpUtils.post().url("https://www.shop.example/index.php?controller=assembleapp&action=PaymentGroupOrder")
                            .addParams("user_id", userId)
                            .addParams("order_id", data.getOrder_id() + "")
                            .addParams("order_number", data.getOrder_number())
                            .addParams("pay_id", payId)
                            .addParams("r_id", data.getR_id())
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("支付测试数据", response);
                            // Picks the parser by payType: balance replies are read as
                            // AssembleBalancePayBean, 19 as WxInfo and 20 as AliPayResult.
                            if (payType == 1) {
                                AssembleBalancePayBean balancePayBean = GsonUtil.parseJsonToBean(response, AssembleBalancePayBean.class);
                                if (balancePayBean == null || balancePayBean.getData() == null) {
                                    ToastUtil.showToast(getString(R.string.app_request_failure));
                                } else if (balancePayBean.getData().getUser_data() != null) {
                                    if (balancePayBean.getData().getIs_succees() == 1) {//1表示成交支付成功 0表示正在拼单中
                                        Intent intent = new Intent(AssembleGoPayActivity.this, AssemblePaySuccessActivity.class);
                                        intent.putExtra("payBean", balancePayBean);
                                        startActivity(intent);
                                    } else {

                                        Intent intent = new Intent(AssembleGoPayActivity.this, SpellListSuccessfulActivity.class);
                                        intent.putExtra("data", balancePayBean);
                                        startActivity(intent);
                                    }
                                }
                            } else if (payType == 19) {
                                WxInfo callBackResult = GsonUtil.parseJsonToBean(response, WxInfo.class);
                                if (callBackResult != null) {
                                    if (callBackResult.getCode() == 200) {
                                        // Starts the WeChat payment with the parsed WxInfo, then
                                        // registers a static callback on WXPayEntryActivity that
                                        // runs loadWeChatData when the payment screen reports
                                        // back. The callback holds a reference to this activity.
                                        PayUtils.getInstance(AssembleGoPayActivity.this).wechatPay(callBackResult);
                                        WXPayEntryActivity.setmWeChatCallBack(new WXPayEntryActivity.WechatCallBack() {
                                            @Override
                                            public void payCallback() {
                                                loadWeChatData();
                                            }
                                        });
                                    } else {//支付失败
                                        ToastUtil.showToast(callBackResult.getMassage());
                                    }
                                } else {
                                    ToastUtil.showToast(getString(R.string.app_request_failure));
                                }
                            } else if (payType == 20) {
                                AliPayResult callback = GsonUtil.parseJsonToBean(response, AliPayResult.class);
                                if (callback != null) {
                                    if (callback.getCode() == 200) {
                                        // Hands callback.getData() to PayUtils.alipay and
                                        // registers a static PayUtils callback that forwards the
                                        // returned result string to loadPayData.
                                        PayUtils.getInstance(AssembleGoPayActivity.this).alipay(AssembleGoPayActivity.this, callback.getData());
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
            }
        }

    }

    /**
     * Asks the server for the outcome of the WeChat payment, using the order number and r_id from
     * payBean's pay_data. It relies on payBean still holding the reply used by PayAssemble;
     * network errors are ignored.
     */
    private void loadWeChatData() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=assembleapp&action=weChatPaymentDataQuery")
                .addParams("user_id", userId)
                .addParams("order_number", payBean.getData().getPay_data().getOrder_number())
                .addParams("r_id", payBean.getData().getPay_data().getR_id())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                AssembleBalancePayBean balancePayBean = GsonUtil.parseJsonToBean(response, AssembleBalancePayBean.class);
                // With no data or user_data, nothing happens and the user stays on this screen;
                // otherwise is_succees picks the next screen, as on the balance path.
                if (balancePayBean != null && balancePayBean.getData() != null && balancePayBean.getData().getUser_data() != null) {
                    if (balancePayBean.getData().getIs_succees() == 1) {//1表示成交支付成功 0表示正在拼单中
                        Intent intent = new Intent(AssembleGoPayActivity.this, AssemblePaySuccessActivity.class);
                        intent.putExtra("payBean", AssembleGoPayActivity.this.payBean);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(AssembleGoPayActivity.this, SpellListSuccessfulActivity.class);
                        intent.putExtra("data", balancePayBean);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Posts the raw Alipay result string with source 1 to the payment return endpoint, then reads
     * the reply as a balance-style result to choose the next screen. Network errors are ignored.
     */
    private void loadPayData(String payData) {


        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=paymentapp&action=return_success")
                .addParams("result", payData)
                .addParams("source", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                AssembleBalancePayBean balancePayBean = GsonUtil.parseJsonToBean(response, AssembleBalancePayBean.class);
                // Same screen choice as loadWeChatData: is_succees 1 goes to the success screen,
                // any other value to the spell-list screen.
                if (balancePayBean != null && balancePayBean.getData() != null && balancePayBean.getData().getUser_data() != null) {
                    if (balancePayBean.getData().getIs_succees() == 1) {//1表示成交支付成功 0表示正在拼单中
                        Intent intent = new Intent(AssembleGoPayActivity.this, AssemblePaySuccessActivity.class);
                        intent.putExtra("payBean", payBean);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(AssembleGoPayActivity.this, SpellListSuccessfulActivity.class);
                        intent.putExtra("data", balancePayBean);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's request code 100 is handled, and only when it returns an
        // Intent; a picker closed without data is skipped.
        if (requestCode == 100 && data != null) {
            addressData = (MyAddressList.DataBean) data.getSerializableExtra("address");
            if (addressData != null) {
                tvName.setText("收货人：" + addressData.getUsername() + "    " + addressData.getMobile());
                tvAddress.setText("收货地址：" + (addressData.getDetailed() != null ? addressData.getDetailed() : "") + addressData.getAddress());
                // If the returned extra isn't an address, addressId keeps its previous value, and
                // the area check and reload below still run with it.
                addressId = addressData.getId();
            }
            // The area check and the reload are sent together and their replies may arrive in
            // either order. The reload refreshes payBean, so PayAssemble sees the new address and
            // its is_exist flag.
            compareAddress(addressId);//比较是否在配送区域内
            loadData();
        }
    }

    private void compareAddress(String addressId) {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=assembleapp&action=openRegiment")
                .addParams("user_id", userId)
                .addParams("order_id", order_id).addParams("address_id", addressId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Delivery-area reply for the picked address; only code 200 changes the
                        // pay button's enabled state.
                        AssembleConfirmBean dispatchAreaBean = GsonUtil.parseJsonToBean(response, AssembleConfirmBean.class);
                        //配送区域
                        if (dispatchAreaBean != null && dispatchAreaBean.getCode() == 200) {
                            int is_exist = dispatchAreaBean.getData().getIs_exist();
                            // An is_exist of 1 disables the pay button so checkout can't start for
                            // an address outside the delivery area; any other value re-enables it,
                            // so picking a valid address later lifts the block.
                            if (is_exist == 1) {//1表示不存在该配送区域
                                ToastUtil.showToast("该商品不支持该区域配送，请点击修改购物车后进行提交");
                                tvGoPay.setEnabled(false);
                            }else {
                                tvGoPay.setEnabled(true);
                            }
                        }
                        // Runs for every reply, including ones that failed to parse or had a
                        // non-200 code.
                        tvGoPay.setFocusable(false);
                    }
                });
    }
    /**
     * 修改支付方式
     */
    private void modifyPayMothod(String payment_method, String order_id) {
        // Records the chosen method on the server for this order. The dialog is dismissed on both
        // outcomes, and the ticked box stays as the tap set it whatever the reply says.
        showProgressDialog();
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=assembleapp&action=modif_payment_method")
                .addParams("user_id",userId)
                .addParams("payment_method",payment_method)
                .addParams("order_id",order_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        AssembleModifyPayBean assembleModifyPayBean = GsonUtil.parseJsonToBean(response, AssembleModifyPayBean.class);
                        // A non-200 code only shows a toast saying the method can't be chosen
                        // again; payType and the boxes are not rolled back.
                        if (assembleModifyPayBean.getCode()!=200){
                            ToastUtil.showToast("支付方式不能重复选择");
                        }
                    }
                });
    }
}
