/*
 * Shows a return request form for one purchased ticket, fills it from the server and submits the
 * request. onCreate reads the ticket bean from the launching Intent and the stored mobile, then
 * calls applayRefundDate, which fills the views and sets damageAmount and actualRefundAmount.
 * Three checkboxes act as one choice and set payType. sendCode requests an SMS code and drives a
 * one-second countdown through the Handler. Submit runs checkInput and then loadSubmitData, which
 * posts the form together with the two amounts and, on success, shows a popup that closes the
 * screen and posts RefreshCouponEvent.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MyApplayRefundBean;
import com.dalvotec.dalvotec.bean.MyPurchasedTiketsBeans;
import com.dalvotec.dalvotec.bean.WithdrawImage;
import com.dalvotec.dalvotec.event.RefreshCouponEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.FileUploadUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/*
 * 申请退货界面
 */
public class ApplyReturnServiceActivity extends BaseAcitivity {

    /**
     * Message codes for the handler: KEEP_TIME_DESC counts the code button down one second at a
     * time, and RESET_TIME restores the button.
     */
    private static final int KEEP_TIME_DESC = 100;
    private static final int RESET_TIME = 101;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;//提交申请
    @BindView(R.id.tv_price)
    TextView tvPrice;//商品单价
    @BindView(R.id.tv_count)
    TextView tvCount;//商品数量
    @BindView(R.id.tv_code)
    TextView tvCode;//订单编号
    @BindView(R.id.iv_pic)
    ImageView ivPic;//商品图
    @BindView(R.id.tv_damages)
    TextView tvDamages;//商品违约金
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_record)
    TextView tvRecord;//退货记录

    @BindView(R.id.et_message)
    EditText etMessage;//退货原因
    @BindView(R.id.et_phone)
    EditText etPhone;//电话号码
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;//发送验证码
    @BindView(R.id.et_bankName)
    EditText etBankName;//银行名称
    @BindView(R.id.ed_banNum)
    EditText edBanNum;//银行卡号
    @BindView(R.id.tv_ticketType)
    TextView tvTicketType;
    @BindView(R.id.tv_actualDamage)
    TextView tvActualDamages;//实际获得退款金额


    @BindView(R.id.cb_balance)
    CheckBox cbBalance;//余额退款

    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;//支付宝退款

    @BindView(R.id.cb_bank)
    CheckBox cbBank;//银行退款
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ed_receiveName)
    EditText edReceiveName;
    @BindView(R.id.ali_account)
    EditText aliAccount;

    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Set only by applayRefundDate and sent as "price" in loadSubmitData, so it is still null if
     * submit runs before the details response has arrived.
     */
    private String actualRefundAmount;
    /**
     * The 20% charge as formatted text, set in applayRefundDate and sent as "dedit" on submit.
     */
    private String damageAmount;
    private InputMethodManager imm;


    /**
     * Bitmaps keyed by name and passed to FileUploadUtil in updateImg; the submit click branches
     * on whether any are present.
     */
    private Map<String, Bitmap> files = new HashMap<>();
    /**
     * Seconds left on the code countdown; it starts at 60 and RESET_TIME sets it back to 60.
     */
    private int time = 60;
    private int typeId = 0;
    private Bitmap picture;
    /**
     * Parsed upload response from updateImg; its code decides whether submission continues.
     */
    private WithdrawImage callbackImge;
    /**
     * Read from the "UserId" preference, defaulting to "", in several methods; loadSubmitData
     * sends whatever value was read last.
     */
    private String userId;
    private String mobile;
    private String id;
    /**
     * Folder that setPicToView creates and writes picture.jpg into.
     */
    private String path = "/sdcard/myPicture/";
    /**
     * Refund method sent as "term": "1" bank, "2" Alipay, "3" balance. It starts at "1" to match
     * the bank checkbox that onCreate checks.
     */
    private String payType = "1";
    /**
     * Ticket passed in by the caller; its id, presell_no and goods_id are sent on submit.
     */
    private MyPurchasedTiketsBeans.DataBean dataBean;


    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return_service);
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Bank is the default method. This must stay in sync with the initial payType of "1", or
        // the visible panel and the submitted term disagree.
        cbBank.setChecked(true);
        llBank.setVisibility(View.VISIBLE);


        // Read under the key "dateBean". The next lines call getId on it, so the launching Intent
        // must supply this extra.
        dataBean = (MyPurchasedTiketsBeans.DataBean) getIntent().getSerializableExtra("dateBean");

        //获取本地存储的手机号码
        mobile = SharePrefsHelper.getString("USerMobile", null);
        //给电话号码赋值
        etPhone.setText(mobile);
        //预售卷申请售后id
        id = dataBean.getId();
        // Details are requested only for a non-null id. Without them the price views stay empty
        // and both amount fields stay null.
        if (id != null) {
            applayRefundDate(id);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.cb_balance, R.id.cb_bank, R.id.cb_alipay, R.id.tv_record, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Submission goes ahead only after checkInput passes. With no bitmaps in files,
            // loadSubmitData is called directly on the main thread.
            case R.id.tv_submit://点击提交按钮
                if (checkInput()) {
                    try {

                        if (files.size() > 0) {
                            new Thread() {
                                @Override
                                public void run() {
                                }
                            }.start();

                        } else {
                            loadSubmitData();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            // The three checkbox cases work like a radio group. Each one checks itself, unchecks
            // the other two, shows only its own detail panel (balance shows none) and sets
            // payType.
            case R.id.cb_balance://余额退款
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                cbBalance.setChecked(true);
                cbAlipay.setChecked(false);
                cbBank.setChecked(false);
                llAli.setVisibility(View.GONE);
                llBank.setVisibility(View.GONE);
                payType = "3";
                break;
            case R.id.cb_bank://银行账户退款
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                cbAlipay.setChecked(false);
                cbBank.setChecked(true);
                cbBalance.setChecked(false);
                llBank.setVisibility(View.VISIBLE);
                llAli.setVisibility(View.GONE);
                payType = "1";

                break;
            case R.id.cb_alipay://支付宝退款
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                cbBank.setChecked(false);
                cbAlipay.setChecked(true);
                cbBalance.setChecked(false);
                llAli.setVisibility(View.VISIBLE);
                llBank.setVisibility(View.GONE);
                payType = "2";
                break;
            case R.id.tv_record://退款记录
                Intent record = new Intent(this, CouponRefundActivity.class);
                startActivity(record);
                break;
            // The phone is checked for empty text first and then for format, so each failure gets
            // its own message. The keyboard is hidden before the request.
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号");
                } else if (!RegexUtil.checkMobile(etPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入正确手机号");
                } else {
                    BackgroudUtil.hideSoftKeyboard(this);
                    sendCode();
                }

                break;
            default:
                break;
        }
    }

    //上传图片
    public void updateImg() throws Exception {
        // Uploads the bitmaps in files with user_id and parses the reply into WithdrawImage. Code
        // 200 continues with loadSubmitData, any other code shows the server message, and an
        // unparsable reply shows the generic failure text. Callers must handle the declared
        // Exception.
        userId = SharePrefsHelper.getString("UserId", "");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        String result = FileUploadUtil.uploadImageJpg("https://www.farmstore.example/index.php?controller=myaccountapp&action=getFlieImage", map, files);
        // 解析上传图片数据类
        callbackImge = GsonUtil.parseJsonToBean(result, WithdrawImage.class);
        if (callbackImge != null) {
            if (callbackImge.getCode() == 200) {
                loadSubmitData();
            } else {
                ToastUtil.showToast(callbackImge.getMassage());
            }
        } else {
            ToastUtil.showToast(getString(R.string.app_request_failure));
        }
    }

    //选择头像
    private void getPicture() {
        /*
	创建AlertDialog
	*/
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Builds a dialog with two sources: the gallery pick uses request code 1 and the camera
        // uses code 2. onActivityResult switches on these codes, and code 3 belongs to cropPhoto.
        // Each choice dismisses the dialog after starting its activity.
        final AlertDialog alertDialog = dialog.create();

                    /* 加载XML文件进来显示 */
        View view = View.inflate(this, R.layout.change_icon_dialog, null);
        TextView tvPhoto = (TextView) view.findViewById(R.id.tv_photo);
        TextView tvAlbum = (TextView) view.findViewById(R.id.tv_album);

                    /* 相册 */
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                alertDialog.dismiss();
            }
        });


                    /* 照相 */
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full image to picture.jpg at the external storage root,
                // the same path that case 2 of onActivityResult refers to.
                intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), "picture.jpg")));

                startActivityForResult(intent, 2);
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(view);
        alertDialog.setTitle("请选择文件来源");
        alertDialog.show();
    }

    /*
 * 显示弹窗
 */
    private void showSubmitWindow() {
        // Shows a success popup centred on the decor view and dims the window to 0.5 alpha while
        // it is open.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_submit_feedback_window, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        tvTitle.setText("您好！退货申请成功");
        tvContent.setText("您的礼包券退货申请成功！\n请后续关注进度");
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置背景透明度
        BackgroudUtil.setBackground(this, 0.5f);
        //在屏幕中间显示弹窗
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dismissing first fires the dismiss listener, which restores the window alpha. The
        // activity then finishes and posts RefreshCouponEvent(true) so that subscribers can
        // refresh their coupon data.
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                finish();
                EventBus.getDefault().post(new RefreshCouponEvent(true));

            }
        });

        //设置监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Restores full window alpha however the popup is closed, whether through the button
            // or otherwise.
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(ApplyReturnServiceActivity.this, 1);
            }
        });
    }

    /*
	 * 验证码倒计时
	 */

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case KEEP_TIME_DESC:// 发送验证码倒计时
                    // Each tick decrements before it displays. From 60 the first tick shows 59,
                    // and the tick that reaches 0 shows "(0)" and schedules RESET_TIME one second
                    // later.
                    time--;
                    tvSendCode.setText("重新发送(" + time + ")");
                    tvSendCode.setTextColor(Color.WHITE);
                    if (time > 0) {
                        handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                    }
                    break;
                case RESET_TIME:// 重置发送验证码时间
                    // Drops any pending tick so that a chain still running cannot keep counting
                    // after the reset.
                    handler.removeMessages(KEEP_TIME_DESC);
                    tvSendCode.setEnabled(true);
                    time = 60;
                    tvSendCode.setText("重新发送");
                    tvSendCode.setTextColor(Color.WHITE);
                    break;


            }
        }
    };

    /**
     * Starts the countdown before the request goes out. Removing pending ticks first keeps
     * repeated taps from stacking several one-second chains.
     */
    private void sendCode() {
        userId = SharePrefsHelper.getString("UserId", "");
        String phone = etPhone.getText().toString().trim();
        handler.removeMessages(KEEP_TIME_DESC);
        handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);
        // This second check uses RegexUtil.isMobile, while the click handler and checkInput use
        // checkMobile.
        if (!TextUtils.isEmpty(phone) && RegexUtil.isMobile(phone)) {
            OkHttpUtils.post()
                    .url("https://www.farmstore.example/index.php?controller=mypresell_ticket_app&action=return_goods_yzm")
                    .addParams("mobile", phone)
                    .addParams("user_id", userId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            ToastUtil.showToast("获取失败");

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtil.e("获取的内容为=====" + response);
                            // The text from the first "{" onward is parsed as JSON. A response
                            // with no "{" is parsed as it is.
                            int start = response.indexOf('{');
                            String res = start >= 0 ? response.substring(start) : response;
                            String reg = "[^0-9]";
                            Pattern p = Pattern.compile(reg);
                            p.matcher(res);

                            // An unparsable reply re-enables the button and schedules a reset one
                            // second later. The running countdown keeps ticking until that reset
                            // arrives.
                            CallBackResult callBackResult = GsonUtil.parseJsonToBean(res, CallBackResult.class);
                            if (callBackResult == null) {
                                ToastUtil.showToast("获取失败");
                                tvSendCode.setEnabled(true);
                                handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                                return;
                            }
                            // The code is compared as text. 404 shows the already-registered
                            // message, 200 disables the button and restarts the countdown from the
                            // current time, and any other code re-enables the button, schedules a
                            // reset and shows the server message.
                            if (TextUtils.equals("" + callBackResult.getCode(), "404")) {
                                ToastUtil.showToast("该手机号已注册，请重新输入");
                                tvSendCode.setEnabled(true);
                                handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                            } else if (TextUtils.equals("" + callBackResult.getCode(), "200")) {
                                ToastUtil.showToast("验证码已发送");
                                tvSendCode.setEnabled(false);
                                handler.removeMessages(KEEP_TIME_DESC);
                                handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);
                            } else {
                                tvSendCode.setEnabled(true);
                                handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        }
                    });
        } else {
            Toast.makeText(ApplyReturnServiceActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Case 2 refers to the camera output file. Case 3 reads the cropped bitmap from the "data"
     * extra, which cropPhoto requests by setting return-data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {

                    File temp = new File(Environment.getExternalStorageDirectory() + "/picture.jpg");
                }

                break;
            case 3:

                if (data != null) {
                    Bundle extras = data.getExtras();
                    picture = extras.getParcelable("data");
                    if (picture != null) {
                        if (typeId == 1) {
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    private void setPicToView(Bitmap mBitmap) {
        // Writes only when external storage is mounted. mkdirs has no effect when the folder
        // already exists, and each call overwrites the same picture.jpg.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream out = null;
            File file = new File(path);
            file.mkdirs();// 创建文件夹
            String fileName = path + "picture" + ".jpg";
            try {
                out = new FileOutputStream(fileName);

                // Quality 100 is the highest JPEG setting. The stream is flushed and closed in the
                // finally block even when opening or compressing fails.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);// 把数据写入文件
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 点击图片后裁剪头像
     */
    private void cropPhoto(Uri uriPath) {
        // Asks the system crop activity for a 150 by 150 result. With return-data set to true the
        // bitmap comes back inline in the result Intent under request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //需要进行裁剪的图片路径
        intent.setDataAndType(uriPath, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Implements the base class hook without doing any work; this screen loads through
     * applayRefundDate, called from onCreate.
     */
    @Override
    public void loadData() {

    }

public void applayRefundDate(String id){
    // The progress dialog is dismissed in both callbacks. As a side effect this call sets userId,
    // which loadSubmitData later sends.
    showProgressDialog();
    userId = SharePrefsHelper.getString("UserId", "");

    OkHttpUtils.post()
            .url("https://www.farmstore.example/index.php?controller=mypresell_ticket_app&action=getTickeRefund")
            .addParams("id", id)
            .build()
            .execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressDialog();
                    LogUtil.d(getString(R.string.app_request_failure));
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissProgressDialog();
                    MyApplayRefundBean callBackResult = GsonUtil.parseJsonToBean(response, MyApplayRefundBean.class);
                    LogUtil.d(response);
                    // A reply that cannot be parsed shows the empty-data text, code 200 fills the
                    // form, and any other code shows the server message.
                    if (callBackResult == null || callBackResult.getCode() == 200) {
                        if (callBackResult != null) {
                            GlideUitl.loadImg(ApplyReturnServiceActivity.this, "https://www.farmstore.example/" + callBackResult.getData().getImg(), ivPic);
                            // goods_array is itself a JSON string, so it is parsed a second time;
                            // when that works, the goods name replaces the screen title.
                            GoodsArray goodArrayBean = GsonUtil.parseJsonToBean(callBackResult.getData().getGoods_array(), GoodsArray.class);
                            if (goodArrayBean != null) {
                                tvTitle.setText(goodArrayBean.getName());
                            }
                            tvCode.setText(callBackResult.getData().getPresell_no());
                            //礼包金额
                            String goods_price = callBackResult.getData().getGoods_price();
                            //商品数量
                            String goods_nums = callBackResult.getData().getGoods_nums();
                            // price stays 0 when either goods_nums or goods_price is empty. The
                            // unit price is multiplied by one, and the count view is fixed at "1".
                            double price = 0;
                            if (!TextUtils.isEmpty(goods_nums)) {
                                if (!TextUtils.isEmpty(goods_price)) {
                                    price = Double.parseDouble(goods_price) * 1;
                                }
                            }
                            // The charge is a fixed 20% of the price. For a price of 50 it is 50 *
                            // 0.2 = 10, and that value goes through UIUtil.to2Dot before it is
                            // shown and stored in damageAmount.
                            damageAmount = "" + UIUtil.to2Dot(price * 0.2);
                            tvDamages.setText("¥ " + damageAmount);
                            tvPrice.setText("¥ " + callBackResult.getData().getGoods_price());
                            tvCount.setText("1");
                            //获取预计实际金额
                            actualRefundAmount = "" + UIUtil.to2Dot(price - UIUtil.to2Dot(price * 0.2));
                            tvActualDamages.setText("¥ " + actualRefundAmount);
                            // is_nowsell "0" shows the presale label, "1" shows the in-stock
                            // label, and any other text shows the no-data label. An empty value
                            // leaves the label unchanged.
                            String isNowSale = callBackResult.getData().getIs_nowsell();
                            if (!TextUtils.isEmpty(isNowSale)) {
                                if (isNowSale.equals("0")) {
                                    tvTicketType.setText("预售券");
                                } else if (isNowSale.equals("1")) {
                                    tvTicketType.setText("现货券");
                                } else {
                                    tvTicketType.setText("暂无数据");
                                }
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        }
                    } else {
                        ToastUtil.showToast(callBackResult.getMassage());
                    }
                }
            });
}

    /**
     * Posts the whole form with both amounts computed earlier. The bank, card and Alipay fields
     * are all sent whichever payType is chosen, and identity and the two ID picture fields are
     * sent as empty strings.
     */
    private void loadSubmitData() {
        showProgressDialog();


        OkHttpUtils.post()
                .url("https://www.farmstore.example/index.php?controller=mypresell_ticket_app&action=return_goods")
                .addParams("id", dataBean.getId())
                .addParams("presell_no", dataBean.getPresell_no())
                .addParams("goods_id", dataBean.getGoods_id())
                .addParams("cause", etMessage.getText().toString().trim() == null ? "" : "" + etMessage.getText().toString().trim())
                .addParams("dedit", damageAmount)
                .addParams("price", actualRefundAmount)
                .addParams("name", edReceiveName.getText().toString().trim())
                .addParams("mobile", etPhone.getText().toString().trim())
                .addParams("mobile_code", etCode.getText().toString().trim())
                .addParams("term", "" + payType)
                .addParams("bank", etBankName.getText().toString().trim())
                .addParams("bank_code", edBanNum.getText().toString())
                .addParams("alipay_code", aliAccount.getText().toString().trim())
                .addParams("identity", "")
                .addParams("user_id", userId)
                .addParams("idcard_pic_1", "")
                .addParams("idcard_pic_2", "")
                .build()
                .execute(new StringCallback() {
                    // The exception message is shown as is and the progress dialog is closed.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        ToastUtil.showToast(e.getMessage());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissProgressDialog();
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(result, CallBackResult.class);
                        if (callBackResult != null) {
                            // Only code 200 opens the success popup. Other codes show the server
                            // message, and an unparsable reply shows the generic failure text.
                            if (200 == callBackResult.getCode()) {
                                showSubmitWindow();
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: phone, receiver
     * name, code, then the fields for the chosen method, then phone format. The receiver name is
     * required for every method, and balance ("3") needs no account fields.
     */
    private boolean checkInput() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String message = etMessage.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String bankNum = edBanNum.getText().toString().trim();
        String aliAcc = aliAccount.getText().toString().trim();
        String receiverName = edReceiveName.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return false;
        } else if (TextUtils.isEmpty(receiverName)) {
            ToastUtil.showToast("请输入收款人姓名");
            return false;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输验证码");
            return false;
        }
        // Bank refunds need the card number first and then the bank name.
        if (payType.equals("1")) {
            if (TextUtils.isEmpty(bankNum)) {
                ToastUtil.showToast("请输银行卡号");
                return false;
            } else if (TextUtils.isEmpty(bankName)) {
                ToastUtil.showToast("请输银行名称");
                return false;
            }

        }
        // An Alipay refund with an empty account returns here. For every other case the phone
        // format check in the else branch runs next.
        if (payType.equals("2") && TextUtils.isEmpty(aliAcc)) {
            ToastUtil.showToast("请输支付宝账号");
            return false;
        } else if (!RegexUtil.checkMobile(phone)) {
            ToastUtil.showToast("请输入正确手机号");
            return false;
        }
        return true;

    }

    @Override
    protected void onDestroy() {
        // Removing both message codes stops pending ticks from updating tvSendCode after the
        // activity is destroyed.
        super.onDestroy();
        handler.removeMessages(KEEP_TIME_DESC);
        handler.removeMessages(RESET_TIME);
    }
}
