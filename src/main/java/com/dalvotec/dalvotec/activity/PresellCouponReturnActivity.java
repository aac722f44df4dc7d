/*
 * Lets a user apply to return a presale gift-voucher item and get a refund. It loads the item by
 * the presale number passed in the launching intent. It then shows the price, the penalty and the
 * refund amount, and collects the payee name, registered phone, SMS code and one payout method.
 * The SMS code is requested on its own, and a Handler counts down the resend button. Submitting
 * posts the form with ids from the loaded item and the penalty and refund texts shown on screen,
 * then shows a success popup that leads to the refund records screen. Image picking, cropping and
 * saving pass through onActivityResult under request codes 1 to 3.
 */
package com.dalvotec.dalvotec.activity;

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
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.ExtractBean;
import com.dalvotec.dalvotec.bean.ExtractGoods;
import com.dalvotec.dalvotec.bean.ExtractGoodsBean;
import com.dalvotec.dalvotec.bean.PhoneNumberBean;
import com.dalvotec.dalvotec.bean.WithdrawImage;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.FileUploadUtil;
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
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 类描述：预售商品退货
 */
public class PresellCouponReturnActivity extends AppCompatActivity{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_penalty)
    TextView tvPenalty;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.cb_bank)
    CheckBox cbBank;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.tv_return_count)
    TextView tvReturnCount;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.et_ali_count)
    EditText etAliCount;
    @BindView(R.id.et_bank_code)
    EditText etBankCode;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Read from shared preferences on creation and sent as user_id with the SMS-code, submit and
     * upload requests.
     */
    private String userId;
    private String userMobile;
    /**
     * Directory that setPicToView creates and writes picture.jpg into, overwriting the previous
     * file each time.
     */
    private String path = "/sdcard/myPicture/";// sd路径
    private Bitmap picture;
    private int typeId = 0;
    /**
     * Images keyed by name for upload: checkPic tests whether it has entries, and updateImg sends
     * it as the file set of the multipart request.
     */
    private Map<String, Bitmap> files = new HashMap<>();
    /**
     * Upload response that holds the ID-card front and side image references; loadIDPicData
     * requires both before submitting.
     */
    private WithdrawImage callbackImge;
    /**
     * Seconds left on the resend countdown; the Handler decrements it per tick, and RESET_TIME
     * restores it to 60.
     */
    private int time = 60;
    private String presell_no;
    private String presellNo;
    private ExtractBean.DataBean couponData;
    /**
     * Parsed detail response; loadSubmitData reads pid, presell_no and id from its data, so it
     * must be set before any submission.
     */
    private ExtractGoodsBean extractData;
    private ExtractGoods extractGoods;
    /**
     * Voucher number sent as the wid parameter; it is an empty string when the extra is absent.
     */
    private String wid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presell_coupon_return);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.titleThem),1);
        // Both values fall back to "" when the key is missing, so the null check below only skips
        // a genuinely null stored value.
        userId = SharePrefsHelper.getString("UserId","");
        userMobile = SharePrefsHelper.getString("USerMobile","");
        if (userMobile != null){
            etInput.setText(userMobile);
        }

        // The presale number travels under the "callBackResult" extra; without it no details load
        // and a submit later ends in the get_data_fail toast.
        presellNo = getIntent().getStringExtra("callBackResult");
        if (presellNo != null){
            // LoadData is asynchronous, so the views are filled in later by initView, after
            // onCreate has returned.
            LoadData(presellNo);
        }
        String widExtra = getIntent().getStringExtra("wid");
        if (widExtra != null && widExtra != ""){
            wid =widExtra;
        }else {
            wid = "";
        }
        extractGoods = (ExtractGoods) getIntent().getSerializableExtra("extractGoods");
        couponData = (ExtractBean.DataBean) getIntent().getSerializableExtra("couponData");
    }

    /**
     * Posts the presale number to the pick-goods-detail endpoint. On a parsed response with
     * non-null data, it stores the whole bean in extractData and fills the screen; otherwise the
     * screen stays empty without a message.
     */
    private void LoadData(String presell_no) {
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=pick_goods_detail")
                .addParams("presell_no",presell_no)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            @Override
            public void onResponse(String response, int id) {
                extractData = GsonUtil.parseJsonToBean(response,ExtractGoodsBean.class);
                if (extractData != null && extractData.data != null){
                    ExtractGoods data = extractData.data;
                    initView(data);
                }

            }
        });
    }

    /**
     * Fills the item views and computes the amounts that loadSubmitData later reads back from
     * tvPenalty and tvReturnCount. It also preselects bank transfer as the payout method.
     */
    private void initView(ExtractGoods data) {
        tvCode.setText(data.presell_no);
        Glide.with(MyApplication.context)
                .load("https://www.shop.example/"+data.img)
                .into(ivPic);
        tvTitle.setText(data.name);
        tvPrice.setText("¥"+data.sell_price  );
        // The return always covers a single unit, so the count is fixed at 1 and the refund is
        // based on one sell_price.
        tvCount.setText("1");
        // sell_price must be numeric text; Double.parseDouble throws NumberFormatException on null
        // or non-numeric input before any amount is shown.
        Double price = Double.parseDouble(data.sell_price);
        //状态为17时按礼包券退货，不扣违约金；否则扣除20%违约金
        if (data != null && data.status != null){
            if (data.status.equals("17")){
                tvPenalty.setText("0");
                // With status 17 and sell_price "100", the penalty shows "0" and the refund shows
                // Double's text "100.0", without the two-decimal formatting.
                tvReturnCount.setText(""+price);
                tvTip.setText("商品礼包券退货,退款金额将在7-15个工作日内转入您指定的银行账户、支付宝或余额");
            }else {
                // For sell_price "100" this gives penalty "20.00" and refund "80.00"; for "99.99"
                // it gives "20.00" and "79.99" after DecimalFormat rounding.
                tvPenalty.setText(new DecimalFormat("0.00").format(price * 0.2));
                tvReturnCount.setText(new DecimalFormat("0.00").format(price*0.8));
            }
        }
        // Only the exact pair is_nowsell "0" and is_presell "1" counts as presale; any other
        // combination, including nulls, is labelled as in-stock.
        if (TextUtils.equals(data.is_nowsell,"0") && TextUtils.equals(data.is_presell,"1")){
            tvType.setText("预售");
            tvCouponType.setText("预售礼包券");
        }else {
            tvType.setText("现货");
            tvCouponType.setText("现货礼包券");
        }
        // Preselecting bank keeps exactly one payout checkbox checked from the start, which
        // checkInput relies on to choose the term value.
        cbBank.setChecked(true);
        llBank.setVisibility(View.VISIBLE);


    }

    /**
     * Handles every click on the screen: back, submit, the three payout checkboxes, the records
     * link and the send-code button.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit,R.id.cb_balance,R.id.cb_bank,R.id.cb_alipay, R.id.tv_record, R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                checkInput();
                break;
            case R.id.cb_balance:
                // A CheckBox toggles itself before this runs, so forcing it back to checked stops
                // a second tap from leaving no payout method selected; the other two are then
                // cleared to keep the choice exclusive.
                cbBalance.setChecked(true);
                llAli.setVisibility(View.GONE);
                llBank.setVisibility(View.GONE);
                //清空账户输入
                etBankName.setText("");
                etAliCount.setText("");
                etBankCode.setText("");
                cbAlipay.setChecked(false);
                cbBank.setChecked(false);
                break;
            case R.id.cb_bank:
                cbBank.setChecked(true);
                llBank.setVisibility(View.VISIBLE);
                llAli.setVisibility(View.GONE);
                //清空账户输入
                etAliCount.setText("");
                cbAlipay.setChecked(false);
                cbBalance.setChecked(false);
                break;
            case R.id.cb_alipay:
                cbAlipay.setChecked(true);
                llAli.setVisibility(View.VISIBLE);
                llBank.setVisibility(View.GONE);
                //清空账户输入
                etBankName.setText("");
                etBankCode.setText("");
                cbBank.setChecked(false);
                cbBalance.setChecked(false);
                break;
            case R.id.tv_record:
                UIUtil.openActivity(this,CouponRefundActivity.class);
                break;
            case R.id.btn_code:
                // The keyboard is hidden before the request so that the toast and the countdown on
                // the button stay visible.
                BackgroudUtil.hideSoftKeyboard(this);
                getPhoneCode();
                break;
        }
    }

    /**
     * Validates the form in a fixed order and shows only the first failure: a name of at least 2
     * characters matching the Chinese or English pattern, then a non-empty valid mobile, then a
     * non-empty code. It then submits with the checked payout method.
     */
    private void checkInput() {
        String name = etName.getText().toString().trim();
        String phone = etInput.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String meaasge = etMessage.getText().toString().trim();
        if (!TextUtils.isEmpty(name) && name.length() >= 2) {
            if (RegexUtil.checkChineseName(name)
                    || RegexUtil.checkEnglishName(name)) {
                if (!TextUtils.isEmpty(phone)) {
                    if (RegexUtil.checkMobile(phone)
                            || RegexUtil.checkMobile(phone)) {
                        if (!TextUtils.isEmpty(code)) {
                            // term is 1 for bank, 2 for Alipay and 3 for balance; fields the
                            // chosen method does not use are sent as "无". If no method is checked,
                            // nothing is submitted and no message is shown.
                            if (cbBank.isChecked()){
                                String bankCode = etBankCode.getText().toString().trim();
                                String bankName = etBankName.getText().toString().trim();
                                // A bank submission needs a card number that passes checkBankCode
                                // and a non-empty bank name; either failure shows the same toast.
                                if (TextUtils.isEmpty(bankCode) || !RegexUtil.checkBankCode(bankCode) || TextUtils.isEmpty(bankName)){
                                    ToastUtil.showToast("请输入正确的银行卡号及开户行");
                                }else {
                                    loadSubmitData(meaasge,name,phone,code,1,bankName,bankCode,"无");
                                }
                            }
                            if (cbAlipay.isChecked()){
                                String aliCount = etAliCount.getText().toString().trim();
                                if (TextUtils.isEmpty(aliCount)){
                                    ToastUtil.showToast("请输入支付宝账号");
                                }else {
                                    loadSubmitData(meaasge,name,phone,code,2,"无","无",aliCount);
                                }
                            }
                            if (cbBalance.isChecked()){
                                loadSubmitData(meaasge,name,phone,code,3,"无","无","无");
                            }
                        } else {
                            ToastUtil.showToast("请输入收到的验证码");
                        }
                    } else {
                        ToastUtil.showToast("您输入的电话号码不正确");
                    }

                } else {
                    ToastUtil.showToast("请输入注册手机号");
                }
            } else {
                ToastUtil.showToast("请输入正确的退款人姓名");
            }
        } else {
            // This branch separates an empty name from one that is a single character long.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请输入收款人姓名");
            } else {
                ToastUtil.showToast("请正确填写收款人姓名");
            }
        }
    }

    private void checkPic(String reason, String name, String mobile, String moblieCode, int term, String bank, String bankCode, String aliCount, String identity) {
        try {
            // 判断是否有待上传的图片
            if (files.size() > 0) {
                new Thread() {
                    @Override
                    public void run() {
                    }
                }.start();
            } else {
                //直接执行提交资料
                loadIDPicData(reason,name,mobile,moblieCode,term,bank,bankCode,aliCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载身份证资料
     */
    private void loadIDPicData(String reason, String name, String mobile, String moblieCode, int term, String bank, String bankCode, String aliCount) {
        Map<String, String> params = new HashMap<>();
        if (callbackImge != null) {
            if (!TextUtils.isEmpty(callbackImge.getData().getIdcard_front_pic())) {
                params.put("proposal_1", callbackImge.getData().getIdcard_front_pic());
                if (!TextUtils.isEmpty(callbackImge.getData().getIdcard_side_pic())) {
                    params.put("proposal_2", callbackImge.getData().getIdcard_side_pic());
                    loadSubmitData(reason,name,mobile,moblieCode,term,bank,bankCode,aliCount);
                }else {
                    ToastUtil.showToast(getString(R.string.input_id_pic));
                }
            }else {
                ToastUtil.showToast(getString(R.string.input_id_pic));
            }
        }else {
            ToastUtil.showToast(getString(R.string.input_id_pic));
        }

    }

    /**
     * 更新图片资料
     */
    private void updateImg(String reason, String name, String mobile, String moblieCode, int term, String bank, String bankCode, String aliCount, String identity) throws Exception {
        //更新
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        //上传
        String result = FileUploadUtil.uploadImageJpg("https://www.shop.example/index.php?controller=myaccountapp&action=getFlieImage", map, files);
        LogUtil.d("updateImg获取的response======" + result);
        callbackImge = GsonUtil.parseJsonToBean(result, WithdrawImage.class);
        if (callbackImge != null) {
            if (callbackImge.getCode() == 200) {
                loadIDPicData(reason,name,mobile,moblieCode,term,bank,bankCode,aliCount);
            } else {
                ToastUtil.showToast(callbackImge.getMassage());
            }
        } else {
            ToastUtil.showToast(getString(R.string.get_data_fail));
        }
    }

    /**
     * Posts the return request. It returns early with a toast if the item details never loaded,
     * because the pid, presell_no and goods id come from extractData.
     */
    private void loadSubmitData(String reason, String name, String mobile, String moblieCode, int term, String bank, String bankCode, String aliCount) {
        if (extractData == null || extractData.data == null) {
            ToastUtil.showToast(getString(R.string.get_data_fail));
            return;
        }
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=return_goods")
                .addParams("id",extractData.data.pid)                 //预售提货单自增id
                .addParams("presell_no",extractData.data.presell_no)
                .addParams("goods_id",extractData.data.id)            //提货商品列表自增id
                .addParams("cause",reason)                            //退货原因
                .addParams("wid",wid)                                 //礼包券号
                .addParams("dedit",tvPenalty.getText() + "")          //违约金
                .addParams("price",tvReturnCount.getText().toString())   //退货总金额
                .addParams("name",name)                               //收款人姓名
                .addParams("mobile",mobile)                           //注册手机号
                .addParams("mobile_code",moblieCode)                  //短信验证码
                .addParams("term",term + "")                         //退货方式
                .addParams("bank",bank)                               //银行账户
                .addParams("bank_code",bankCode)                      //银行账号
                .addParams("alipay_code",aliCount)                    //支付宝账号
                .addParams("user_id",userId)
                .addParams("idcard_pic_1","")                          //身份证正面照
                .addParams("idcard_pic_2","")                          //身份证背面照
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.app_request_failure));
            }
            @Override
            public void onResponse(String response, int id) {
                // 会返回 code massage data
                CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                if (callBackResult != null) {
                    // Only code 200 counts as success; any other parsed code shows the server's
                    // message, and an unparsable body shows the generic failure toast.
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
     * 显示提交成功窗体
     */
    private void showSubmitWindow() {
        // Shows a centered confirmation popup and dims the activity window by passing 0.5f to
        // BackgroudUtil.setBackground until the popup is dismissed.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_submit_feedback_window, null);
        // 创建一个PopuWidow对象
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvTitle.setText("您好！退货申请成功");
        tvContent.setText("您的礼包券退货申请成功!\n请后续关注进度");
        // 设置popupWindow的宽和高
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popupWindow背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置背景
        BackgroudUtil.setBackground(this, 0.5f);
        // 显示popupWindow位置
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first fires the dismiss listener, which restores the window to 1f
                // before the records screen opens.
                popupWindow.dismiss();
                Intent intent = new Intent(PresellCouponReturnActivity.this, CouponRefundActivity.class);
                startActivity(intent);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(PresellCouponReturnActivity.this, 1f);
            }
        });
    }

    /**
     * Offers two image sources in a dialog: the album starts request 1, and the camera starts
     * request 2 writing to picture.jpg at the external storage root. Both are routed to cropPhoto
     * through onActivityResult.
     */
    private void getPicture() {
        // 自定义一个dialog或者给alertdialog添加自定义布局
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = dialog.create();
        View view = View.inflate(this, R.layout.change_icon_dialog, null);
        TextView tvPhoto = (TextView) view.findViewById(R.id.tv_photo);
        TextView tvAlbum = (TextView) view.findViewById(R.id.tv_album);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent album = new Intent(Intent.ACTION_PICK, null);
                album.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(album, 1);
                alertDialog.dismiss();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full image to this file instead of returning it, which is
                // why case 2 of onActivityResult rebuilds the same path.
                photo.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "picture.jpg")));
                startActivityForResult(photo, 2);
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(view);
        alertDialog.setTitle("请选择文件来源");
        alertDialog.show();
    }

    /**
     * 数据请求获取手机验证码
     */
    private void getPhoneCode() {
        String phone = etInput.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && RegexUtil.checkMobile(phone)) {
            OkHttpUtils.post()
                    .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=return_goods_yzm")
                    .addParams("mobile", phone)
                    .addParams("user_id",userId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.e("获取的内容为=====" + response);
                    PhoneNumberBean callBackBean = GsonUtil.parseJsonToBean(response, PhoneNumberBean.class);
                    if (callBackBean != null) {
                        if (callBackBean.getCode()== 200) {
                            ToastUtil.showToast("验证码已发送");
                            btnCode.setEnabled(false);
                            // Removing pending ticks first stops a second countdown from running
                            // alongside an earlier one, which would make time drop twice per
                            // second.
                            handler.removeMessages(KEEP_TIME_DESC);
                            handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);
                        } else if (callBackBean.getCode() == 408){
                            btnCode.setEnabled(true);
                            handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                            ToastUtil.showToast(callBackBean.getMassage());
                        } else {
                            btnCode.setEnabled(true);
                            handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                            ToastUtil.showToast("验证码发送失败");
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }
                }
            });
        } else {
            ToastUtil.showToast("请输入正确的手机号");
        }
    }

    private static final int KEEP_TIME_DESC = 100;
    private static final int RESET_TIME = 101;

    /**
     * Created on the main thread, so it runs there and can update btnCode directly. Each
     * KEEP_TIME_DESC tick lowers time by one and schedules the next tick one second later.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case KEEP_TIME_DESC:
                    // Starting from 60, the first tick shows 59. After the tick that shows 0,
                    // RESET_TIME runs one second later, re-enables the button and restores 60.
                    -- time;
                    btnCode.setText("重新发送(" + time + ")");
                    btnCode.setTextColor(Color.BLACK);
                    if (time > 0) {
                        handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);
                    } else {
                        handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                    }
                    break;
                case RESET_TIME:
                    btnCode.setEnabled(true);
                    time = 60;
                    btnCode.setText("重新发送");
                    btnCode.setTextColor(Color.BLACK);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    cropPhoto(data.getData());// 裁剪图片
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/picture.jpg");
                    cropPhoto(Uri.fromFile(temp));// 裁剪图片
                }
                break;
            case 3:
                // Case 3 does not check resultCode; it relies on data and the "data" parcelable
                // being present, which cropPhoto requests through return-data.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    picture = extras.getParcelable("data");
                    if (picture != null) {
                        setPicToView(picture);// 保存在SD卡中
                    }
                }
                break;
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to path plus picture.jpg. It does nothing when
     * external storage is not mounted.
     */
    private void setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        FileOutputStream outputStream = null;
        File file = new File(path);
        file.mkdirs();// 创建文件夹
        String fileName = path + "picture.jpg";
        try {
            outputStream = new FileOutputStream(fileName);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed in finally so that the file handle is released even
            // when opening or compressing failed.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the system crop action for the image, asking for a 150 by 150 result returned inline
     * (return-data) under request code 3.
     */
    private void cropPhoto(Uri data) {
        // 裁剪图片
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending countdown messages are removed so that the Handler does not update btnCode after
        // the activity is destroyed.
        handler.removeMessages(KEEP_TIME_DESC);
        handler.removeMessages(RESET_TIME);
    }
}
