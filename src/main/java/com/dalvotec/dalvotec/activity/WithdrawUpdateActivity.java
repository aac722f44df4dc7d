/*
 * Lets the user edit and resubmit a withdrawal request: it prefills the form from a record passed
 * in the launching intent, shows the account balance, validates the form, uploads new ID-card
 * photos and posts the request. Control runs from a submit tap through checkInputData to checkPic,
 * then either updateImg on a worker thread, which hops back to the UI thread for loadIDPicData, or
 * loadIDPicData directly, and from there to submitData and showSubmitWindow. Photos come from an
 * album or camera intent followed by a crop intent; each cropped bitmap lands in the files map
 * under a key chosen by typeId. The handler runs the 60-second countdown on the SMS-code button.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.IdcardBean;
import com.dalvotec.dalvotec.bean.MyAccountBalanceBean;
import com.dalvotec.dalvotec.bean.MyServiceRechargeRecordBean;
import com.dalvotec.dalvotec.bean.WithdrawImage;
import com.dalvotec.dalvotec.event.CounBalanceEvent;
import com.dalvotec.dalvotec.event.RefreshDateEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.FileUploadUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.ValidUtils;
import com.dalvotec.dalvotec.weight.MoneyEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改提现信息页面
 */
public class WithdrawUpdateActivity extends BaseAcitivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate, so none of them may be touched before
     * that call.
     */
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_count_balance)
    TextView tvCountBalance;
    @BindView(R.id.et_withdraw_number)
    MoneyEditText etWithdrawNumber;
    @BindView(R.id.tv_max_balance)
    TextView tvMaxBalance;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.cb_bank)
    CheckBox cbBank;
    @BindView(R.id.et_bankName)
    EditText etBankName;
    @BindView(R.id.et_bankNum)
    EditText etBankNum;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.et_ali_count)
    EditText etAliCount;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    /**
     * Tapping this view or ivBack opens the photo-source dialog for the front or back side of the
     * ID card; both then show the cropped or previously uploaded image.
     */
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_message)
    EditText etMessage;
    Unbinder unbinder;

    /**
     * Directory passed to BackgroudUtil.setPictureToView along with each cropped bitmap.
     */
    private String path = "/sdcard/myPicture/";
    /**
     * Last bitmap returned by the crop step (request code 3).
     */
    private Bitmap picture;
    /**
     * Which ID side the next cropped photo belongs to: 1 is front, and onActivityResult treats
     * every other value, including this initial 0, as the back side.
     */
    private int typeId = 0;
    /**
     * Parsed response of the photo upload; loadIDPicData reads the stored image paths from it, and
     * replaces it with an empty instance when it or its data is null.
     */
    private WithdrawImage callbackImge;
    /**
     * Holds the server image paths under "proposal_1" (front) and "proposal_2" (back);
     * loadIDPicData fills it and submitData reads it.
     */
    private Map<String, String> params;

    /**
     * Message codes for the handler: one countdown tick and the re-enable step.
     */
    private static final int KEEP_TIME_DESC = 100;
    private static final int RESET_TIME = 101;
    /**
     * Seconds left before a new code may be requested; RESET_TIME sets it back to 60.
     */
    private int time = 60;
    private String userId;
    /**
     * New cropped photos waiting for upload: "image_0_png" for the front and "image_1_png" for the
     * back. Picking a side again replaces its entry, and checkPic uploads only when this map is
     * non-empty.
     */
    private Map<String, Bitmap> files = new HashMap<String, Bitmap>();
    /**
     * Created while the activity is built, so it runs on the main thread and may update tvSendCode
     * directly. After a send, the first tick fires after one second and shows 59; the sixtieth
     * tick shows 0, and RESET_TIME one second later re-enables the button, about 61 seconds in
     * all.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case KEEP_TIME_DESC:
                    time--;
                    tvSendCode.setText("重新发送(" + time + ")");
                    //修改字体颜色
                    tvSendCode.setTextColor(Color.BLACK);
                    // Each tick schedules the next one, so the countdown stops only when time
                    // reaches 0 or onDestroy removes the pending messages.
                    if (time > 0) {
                        handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);//自己发自己，循环执行
                    } else {
                        handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                    }
                    break;
                case RESET_TIME:
                    tvSendCode.setEnabled(true);
                    time = 60;
                    tvSendCode.setText("重新发送");
                    //修改字体颜色
                    tvSendCode.setTextColor(Color.BLACK);
                    break;
                default:
                    break;
            }
        }
    };


    private String payMethod = "1";//1表示银行卡提现,2表示支付宝提现
    private String submiyType = "0";//1表示提交成功，0表示提交失败
    /**
     * Record id from the intent; submitData sends it as "id", and the form is prefilled only when
     * it is non-empty.
     */
    private String id;
    /**
     * Paths of the ID photos already on the record, built by updateDate; loadIDPicData falls back
     * to them for any side the user did not re-pick.
     */
    private WithdrawImage.DataBean oldImg;
    /**
     * Upper bound for the amount in checkInputData. It stays 0.0 until loadBalancedData succeeds,
     * so until then any amount of 10 or more is rejected.
     */
    private double currentAmount = 0.0;//当前用户账户余额

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_update);
        // Binding must happen before initDate, which reads and writes the bound views.
        ButterKnife.bind(this);
        // 设置标题栏的颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        initDate();

    }

    /**
     * Bank card is the default method. The balance request always starts, but the form is
     * prefilled only when both the serialized record and its id came with the intent.
     */
    private void initDate() {
        dataBean = (MyServiceRechargeRecordBean.DataBean) getIntent().getSerializableExtra("bean");
        id = getIntent().getStringExtra("id");

        cbBank.setChecked(true);
        llBank.setVisibility(View.VISIBLE);
        loadBalancedData();
        if (dataBean != null && !TextUtils.isEmpty(id)) {
            updateDate(dataBean, id);
        }

    }


    @Override
    public void loadData() {

    }

    /**
     * Dropping pending countdown messages keeps the handler from updating tvSendCode after the
     * activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(RESET_TIME);
        handler.removeMessages(KEEP_TIME_DESC);
    }

    /**
     * R.id.iv_back is the back-side photo view, not a navigation button; iv_up is the one that
     * closes the page. typeId is set after the dialog is shown, which still comes before any
     * picker result, since the result arrives later through onActivityResult.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.cb_bank, R.id.cb_alipay, R.id.tv_send_code, R.id.iv_front, R.id.iv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                BackgroudUtil.hideSoftKeyboard(this);
                getPicture();
                typeId = 2;
                break;
            case R.id.tv_submit:
                checkInputData();
                break;
            // The two checkboxes act as a radio pair: choosing one unchecks the other, hides its
            // section and clears its fields, so switching method discards what was typed for the
            // other one.
            case R.id.cb_bank:
                BackgroudUtil.hideSoftKeyboard(this);
                cbAlipay.setChecked(false);
                cbBank.setChecked(true);
                llBank.setVisibility(View.VISIBLE);
                llAli.setVisibility(View.GONE);
                etAliCount.setText("");
                payMethod = "1";
                break;
            case R.id.cb_alipay:
                BackgroudUtil.hideSoftKeyboard(this);
                cbBank.setChecked(false);
                cbAlipay.setChecked(true);
                etBankName.setText("");
                etBankNum.setText("");
                llAli.setVisibility(View.VISIBLE);
                llBank.setVisibility(View.GONE);
                payMethod = "2";
                break;
            case R.id.tv_send_code:
                BackgroudUtil.hideSoftKeyboard(this);
                getCode();
                break;
            case R.id.iv_front:
                BackgroudUtil.hideSoftKeyboard(this);
                getPicture();
                typeId = 1;
                break;
            case R.id.iv_up:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Runs on the worker thread started by checkPic because the upload is a blocking network call.
     * It sends every bitmap in files with the user id, parses the reply, and only on code 200
     * continues to loadIDPicData on the UI thread. On any other code or an unparseable reply, it
     * shows a toast and stops without submitting.
     */
    private void updateImg(final String name, final String withdraw, final String phone, final String code, final int type, final String bankName,
                           final String bankCode, final String aliCount, final String idNum, final String message) throws Exception {

        userId = SharePrefsHelper.getString("UserId", "");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        String result = FileUploadUtil.uploadImageJpg("https://shop.example/index.php?controller=myaccountapp&action=getFlieImage", map, files);
        LogUtil.d("updateImg获取的response======" + result);
        // The parsed result is kept in a field so loadIDPicData, which runs later on the UI
        // thread, can read the new image paths.
        callbackImge = GsonUtil.parseJsonToBean(result, WithdrawImage.class);

        if (callbackImge != null) {
            if (callbackImge.getCode() == 200) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadIDPicData(name, withdraw, phone, code, type, bankName, bankCode, aliCount, idNum, message);
                    }
                });
            } else {
                ToastUtil.showToast(callbackImge.getMassage());
            }

        } else {
            ToastUtil.showToast(getString(R.string.app_request_failure));
        }
    }

    /**
     * Picks one path per ID side, preferring a freshly uploaded path and otherwise the path from
     * oldImg, and calls submitData only when a path is found for each side. Example: the user
     * re-picked only the front, so the upload returns a front path and an empty side path; the
     * side then comes from oldImg if the record had one, otherwise a "back photo needed" toast
     * appears and nothing is sent.
     */
    private void loadIDPicData(final String name, final String withdraw, final String phone, final String code, final int type, final String bankName, final String bankCode, final String aliCount, final String idNum, final String message) {

        // A fresh map on each attempt, so paths from an earlier failed attempt never leak into
        // this one.
        params = new HashMap<>();
        if (callbackImge != null && callbackImge.getData() != null) {
            if (!TextUtils.isEmpty(callbackImge.getData().getIdcard_front_pic())) {
                params.put("proposal_1", callbackImge.getData().getIdcard_front_pic());

                if (!TextUtils.isEmpty(callbackImge.getData().getIdcard_side_pic())) {
                    params.put("proposal_2", callbackImge.getData().getIdcard_side_pic());
                    submitData(name, withdraw, phone, code, type, bankName, bankCode, aliCount, idNum, message);
                } else if (oldImg != null && !TextUtils.isEmpty(oldImg.getIdcard_side_pic())){
                    params.put("proposal_2", oldImg.getIdcard_side_pic());
                    submitData(name, withdraw, phone, code, type, bankName, bankCode, aliCount, idNum, message);
                }
                else {
                    ToastUtil.showToast(getString(R.string.input_id_pic_side));
                }

            } else if (oldImg != null && !TextUtils.isEmpty(oldImg.getIdcard_front_pic())){
                params.put("proposal_1", oldImg.getIdcard_front_pic());

                if (!TextUtils.isEmpty(oldImg.getIdcard_side_pic())) {
                    params.put("proposal_2", callbackImge.getData().getIdcard_side_pic());
                    submitData(name, withdraw, phone, code, type, bankName, bankCode, aliCount, idNum, message);
                } else {
                    ToastUtil.showToast(getString(R.string.input_id_pic_side));
                }
            } else {
                ToastUtil.showToast(getString(R.string.input_id_pic_front));
            }
        } else {

            // Reached when nothing new was uploaded (files was empty) or the upload returned no
            // data; both old paths are then required.
            callbackImge=new WithdrawImage();

            if ((oldImg !=null)){
                if (!TextUtils.isEmpty(oldImg.getIdcard_front_pic()) && !TextUtils.isEmpty(oldImg.getIdcard_side_pic())) {
                    params.put("proposal_1", oldImg.getIdcard_front_pic());
                    params.put("proposal_2", oldImg.getIdcard_side_pic());
                    submitData(name, withdraw, phone, code, type, bankName, bankCode, aliCount, idNum, message);
                }

          // These checks run whether or not the submit above went ahead, and both toasts can
          // appear when both old paths are empty.
          if (TextUtils.isEmpty(oldImg.getIdcard_front_pic())) {
                ToastUtil.showToast(getString(R.string.input_id_pic_front));
            }
                if (TextUtils.isEmpty(oldImg.getIdcard_side_pic())) {
                    ToastUtil.showToast(getString(R.string.input_id_pic_side));
                }

            }else {
                ToastUtil.showToast(getString(R.string.input_id_pic));
            }

        }
    }

    /**
     * 显示提交反馈成功与失败
     */
    private void showSubmitWindow(final String submitType) {
        // The popup is centered over the decor view and the window is dimmed to half alpha through
        // BackgroudUtil while it shows.
        View view = LayoutInflater.from(WithdrawUpdateActivity.this).inflate(R.layout.layout_submit_feedback_window, null);
        final PopupWindow popupWindow = new PopupWindow(WithdrawUpdateActivity.this);

        popupWindow.setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);

        if (submitType == "1") {
            tvTitle.setText("您好，提现申请提交成功");
            tvContent.setText("您的提现申请成功！\n请后续关注进度");
        } else {
            tvTitle.setText("您好，提现申请提交失败");
            tvContent.setText("您的提现申请失败！\n请重新提交");
        }
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置背景颜色变暗
        BackgroudUtil.setBackground(WithdrawUpdateActivity.this, 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // After a success it finishes the page, then tells the balance and list screens to
                // refresh through EventBus. After a failure the form stays open to resubmit.
                if ("1".equals(submitType)) {
                    finish();

                    //发送EventBus通知更新账户余额
                    CounBalanceEvent event = new CounBalanceEvent(true);
                    EventBus.getDefault().post(event);
                    EventBus.getDefault().post(new RefreshDateEvent(true));
                }
            }
        });

        // Every way of closing the popup, including the complete button, goes through here and
        // restores full window alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(WithdrawUpdateActivity.this, 1f);
            }
        });

    }

    /**
     * 获取短信验证码
     */
    private void getCode() {

        // Sends the phone number and user id to request an SMS code. The number must pass
        // RegexUtil.isMobile; otherwise only a toast is shown.
        userId = SharePrefsHelper.getString("UserId", "");

        String phone = etPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && RegexUtil.isMobile(phone)) {
            OkHttpUtils.post()
                    .url("https://shop.example/index.php?controller=myaccountapp&action=withdraw_yzm")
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
                            // The reply is reduced to its digits alone before comparison. Example:
                            // a body of {"code":200,"msg":"ok"} becomes "200", but any other digit
                            // in the body would join the string and match neither value.
                            String regEx = "[^0-9]";
                            Pattern p = Pattern.compile(regEx);
                            Matcher m = p.matcher(response);
                            if (TextUtils.equals(m.replaceAll("").trim(), "408")) {
                                ToastUtil.showToast("校验失败,请输入注册时的手机号码");
                                // On 408 (the number does not match the registered one) the button
                                // stays usable and RESET_TIME restores its label one second later.
                                tvSendCode.setEnabled(true);
                                handler.sendEmptyMessageDelayed(RESET_TIME, 1000);
                            } else {
                                if (TextUtils.equals(m.replaceAll("").trim(), "200")) {
                                    ToastUtil.showToast("发送成功");
                                }
                                // Every reply other than 408 starts the countdown, even when it is
                                // not 200. Removing pending ticks first keeps two countdowns from
                                // running at double speed if the button was tapped again before
                                // the first reply arrived.
                                tvSendCode.setEnabled(false);
                                handler.removeMessages(KEEP_TIME_DESC);
                                handler.sendEmptyMessageDelayed(KEEP_TIME_DESC, 1000);
                            }

                        }
                    });

        } else {
            ToastUtil.showToast("请输入正确手机号");
        }


    }

    /**
     * Offers two sources for the ID photo: request code 1 picks from the album, and request code 2
     * takes a photo with the camera. Both results are then sent to cropPhoto.
     */
    private void getPicture() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = dialog.create();
        View view = View.inflate(this, R.layout.change_icon_dialog, null);
        final TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        TextView tv_album = (TextView) view.findViewById(R.id.tv_album);

        tv_album.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
                getAlbum.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(getAlbum, 1);
                alertDialog.dismiss();
            }
        });

        tv_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent getImageByCamera = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full-size photo to picture.jpg at the root of external
                // storage instead of returning it in the result intent; case 2 of onActivityResult
                // reads that same file back.
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "picture.jpg")));
                startActivityForResult(getImageByCamera, 2);
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(view);
        alertDialog.setTitle("请选择文件来源");
        alertDialog.show();

    }

    /**
     * Chains the picker steps: requests 1 and 2 go on to cropping only when the result is
     * RESULT_OK, and request 3 receives the cropped bitmap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 如果是直接从相册获取
            case 1:
                if (resultCode == RESULT_OK) {
                    cropPhoto(data.getData());
                }
                break;
            // 如果是调用相机拍照时
            case 2:
                if (resultCode == RESULT_OK) {
                    File temp = new File(
                            Environment.getExternalStorageDirectory()
                                    + "/picture.jpg");
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            // 取得裁剪后的图片
            case 3:
                // The crop result is checked through its data intent rather than its result code;
                // a cancelled crop with no data leaves files and the image views unchanged.
                if (data != null) {
                    picture = data.getExtras().getParcelable("data");
                    if (picture != null) {
                        BackgroudUtil.setPictureToView(picture, path);
                        // typeId routes the bitmap: 1 fills the front view and "image_0_png", and
                        // any other value fills the back view and "image_1_png". The compressed
                        // copy is what the upload later sends.
                        if (typeId == 1) {
                            GlideUitl.loadBitmap(this, picture, ivFront);
                            files.put("image_0_png", FileUploadUtil.compressImage(picture));
                        } else {
                            GlideUitl.loadBitmap(this, picture, ivBack);
                            ivBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            files.put("image_1_png", FileUploadUtil.compressImage(picture));
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 剪切图片
     */
    private void cropPhoto(Uri data) {
        // Asks a crop activity for a 150 by 150 image returned inline ("return-data"), so the
        // bitmap arrives in the result extras under "data", with request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);

    }

    /**
     * 提交提现信息
     */

    public void submitData(String name, String withdraw, String phone, String code, int type, String bankName, String bankCode, String aliCount, String idNum, String message) {


        // Every caller puts both "proposal_1" and "proposal_2" into params before calling here, as
        // the toString calls below read both keys. A reply with code 200 opens the success window;
        // any other code shows the server message and leaves the form open; a network error or an
        // unparseable reply opens the failure window.
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");

        OkHttpUtils.post()
                .url("https://shop.example/index.php?controller=myaccountapp&action=withdraw_act")
                .addParams("id", id)
                .addParams("user_id", userId)
                .addParams("name", name)//姓名
                .addParams("amount", withdraw)//提现金额
                .addParams("mobile", phone)//手机号
                .addParams("pay_method", "" + type)//提现方式【1银行卡，2支付宝】
                .addParams("bank", bankName)//开户银行
                .addParams("bank_code", bankCode)//银行卡号
                .addParams("alipay_code", aliCount)//支付宝账户
                .addParams("mobile_code", code)//验证码
                .addParams("identity", idNum)//身份证号
                .addParams("note", message)//留言
                .addParams("idcard_pic_1", params.get("proposal_1").toString())//正面图片
                .addParams("idcard_pic_2", params.get("proposal_2").toString())//反面图片
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                showSubmitWindow("0");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                LogUtil.d(response);

                if (callBackResult != null) {
                    if (200 == callBackResult.getCode()) {
                        showSubmitWindow("1");
                    } else {
                        ToastUtil.showToast(callBackResult.getMassage());
                    }
                } else {
                    showSubmitWindow("0");

                }
            }
        });
    }


    /**
     * 加载当前用户账户余额
     */

    public void loadBalancedData() {
        // Fetches the balance for the stored user id and shows it in both balance labels. Only a
        // 200 reply updates currentAmount, so after a failure it keeps its last value, 0.0 on
        // first load.
        showProgressDialog();
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()
                .url("https://shop.example/index.php?controller=myaccountapp&action=user_balance")
                .addParams("user_id", userId)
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
                        MyAccountBalanceBean callBackResult = GsonUtil.parseJsonToBean(response, MyAccountBalanceBean.class);
                        LogUtil.d(response);

                        if (callBackResult != null) {
                            if (200 == callBackResult.getCode()) {
                                currentAmount = Double.parseDouble(callBackResult.getData().getBalance());
                                tvCountBalance.setText("¥ " + callBackResult.getData().getBalance());
                                tvMaxBalance.setText("¥ " + callBackResult.getData().getBalance());
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        }
                    }
                });
    }

    // 判断提交的账户信息是否完整

    public void checkInputData() {
        // Checks fields in a fixed order and stops at the first failure with a toast: name present
        // and matching the Chinese or English name pattern, amount present, at least 10 and no
        // more than the balance, phone valid, and code present. Then come the method-specific
        // fields. Example: with a balance of 50 and an amount of 60, the limit check fails, a
        // toast appears, and the amount field is cleared. An amount of 5 gets the minimum-10 toast
        // and is kept.
        String name = etName.getText().toString().trim();
        String withdrawNum = etWithdrawNumber.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String bankNum = etBankNum.getText().toString().trim();
        String idNum = etId.getText().toString().trim();
        String aliCount = etAliCount.getText().toString().trim();
        String message = etMessage.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {

            if ((RegexUtil.checkChineseName(name) || RegexUtil.checkEnglishName(name))) {
                if (!TextUtils.isEmpty(withdrawNum)) {
                    if (Double.parseDouble(withdrawNum) >= 10) {

                        if (Double.parseDouble(withdrawNum) > 0 && Double.parseDouble(withdrawNum) <= currentAmount) {
                            if (!TextUtils.isEmpty(phone) && RegexUtil.checkMobile(phone)) {

                                if (!TextUtils.isEmpty(code)) {

                                    // The method is taken from the bank checkbox: 1 sends the bank
                                    // fields with an empty account for the other method, and 2
                                    // sends only that account with empty bank fields.
                                    if (cbBank.isChecked()) {

                                        if (!TextUtils.isEmpty(bankName)) {
                                            if (ValidUtils.isBankCard(bankNum)) {

                                                if (!TextUtils.isEmpty(idNum) && ValidUtils.isIDCard(idNum)) {

                                                    checkPic(name, withdrawNum, phone, code, 1, bankName, bankNum, "", idNum, message);
                                                } else if (TextUtils.isEmpty(idNum)) {
                                                    ToastUtil.showToast("身份证号码不能为空");
                                                } else if (!ValidUtils.isIDCard(idNum)) {
                                                    ToastUtil.showToast("请输入正确的身份证号");
                                                }

                                            } else {
                                                ToastUtil.showToast("银行卡格式输入有误");
                                            }

                                        } else {
                                            ToastUtil.showToast("请输入开户行名称");
                                        }


                                    } else {
                                        // On this path the ID number is sent as typed, with no
                                        // emptiness or format check.
                                        if (!TextUtils.isEmpty(aliCount)) {
                                            checkPic(name, withdrawNum, phone, code, 2, "", "", aliCount, idNum, message);

                                        } else {
                                            ToastUtil.showToast("请输入支付宝账号");

                                        }
                                    }

                                } else {

                                    ToastUtil.showToast("请输入验证码");

                                }
                            } else {
                                ToastUtil.showToast("请输入正确的手机号");
                                // The phone field is cleared here, and RegexUtil.checkMobile is
                                // used instead of the isMobile check that getCode applies.
                                etPhone.setText(null);
                            }


                        } else {
                            ToastUtil.showToast("提现金额输入有误，请重新输入");
                            etWithdrawNumber.setText("");
                        }

                    } else {
                        ToastUtil.showToast("请输入不低于10元提现额度");
                    }

                } else {
                    ToastUtil.showToast("请输入不低于10元提现额度");
                }

            } else {
                ToastUtil.showToast("收款人姓名格式输入不正确");
            }

        } else {
            ToastUtil.showToast("请填写收款人真实姓名");
        }


    }

    /**
     * When new photos are waiting in files, the upload runs on a new thread, because updateImg
     * blocks until the server replies. Otherwise loadIDPicData runs at once on the UI thread,
     * using only the paths from oldImg.
     */
    private void checkPic(final String name, final String withdraw, final String phone, final String code, final int type, final String bankName, final String bankCode, final String aliCount, final String idNum, final String message) {
        try {
            if (files.size() > 0) {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            updateImg(name, withdraw, phone, code, type, bankName, bankCode, aliCount, idNum, message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            } else {
                loadIDPicData(name, withdraw, phone, code, type, bankName, bankCode, aliCount, idNum, message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Record passed in the intent under "bean"; initDate reads it and passes it to updateDate.
     */
    private MyServiceRechargeRecordBean.DataBean dataBean;

    /**
     * Copies the record into the form and selects its payment method the same way the checkbox
     * clicks do. For method 2, the other-method account is read from the bank number field of the
     * record.
     */
    public void updateDate(MyServiceRechargeRecordBean.DataBean dataBean, String id) {

        etName.setText(dataBean.getName());
        etWithdrawNumber.setText(dataBean.getAmount());
        etPhone.setText(dataBean.getMobile());

        String pay_method = dataBean.getPay_method();//1银行卡,2支付宝

        switch (pay_method) {
            case "1":
                BackgroudUtil.hideSoftKeyboard(this);
                cbAlipay.setChecked(false);
                cbBank.setChecked(true);
                llBank.setVisibility(View.VISIBLE);
                llAli.setVisibility(View.GONE);
                etBankName.setText(dataBean.getBank());
                etBankNum.setText(dataBean.getBank_no());
                etAliCount.setText("");
                payMethod = "1";
                break;
            case "2":
                BackgroudUtil.hideSoftKeyboard(this);
                cbBank.setChecked(false);
                cbAlipay.setChecked(true);
                etBankName.setText("");
                etBankNum.setText("");
                etAliCount.setText(dataBean.getBank_no());
                llAli.setVisibility(View.VISIBLE);
                llBank.setVisibility(View.GONE);
                payMethod = "2";
                break;
            default:
                break;
        }

        // The front-picture field holds JSON with both side paths and is parsed into IdcardBean.
        // Paths are prefixed with the shop host only for display, and the raw relative paths are
        // kept in oldImg for resubmission. oldImg is created whenever the field is non-empty, so a
        // failed parse leaves it with empty paths and loadIDPicData then asks for the photos.
        if (!TextUtils.isEmpty(dataBean.getIdcard_front_pic())) {
            oldImg=new WithdrawImage.DataBean();
            IdcardBean picData = GsonUtil.parseJsonToBean(dataBean.getIdcard_front_pic(), IdcardBean.class);

            if ((picData != null) && !TextUtils.isEmpty(picData.getIdcard_front_pic())) {
                GlideUitl.loadImg(this, "https://shop.example/" + picData.getIdcard_front_pic(), ivFront);
                oldImg.setIdcard_front_pic(picData.getIdcard_front_pic());
            }

            if ((picData != null) && !TextUtils.isEmpty(picData.getIdcard_side_pic())) {
                GlideUitl.loadImg(this, "https://shop.example/" + picData.getIdcard_side_pic(), ivBack);
                oldImg.setIdcard_side_pic(picData.getIdcard_side_pic());
            }
        }


        // The ID number and note are filled only when present, so an empty record value never
        // overwrites these fields.
        if (!TextUtils.isEmpty(dataBean.getId_number())) {
            etId.setText(dataBean.getId_number());
        }

        if (!TextUtils.isEmpty(dataBean.getNote())) {
            etMessage.setText(dataBean.getNote());
        }

    }
}
