/*
 * Shows the logged-in user's profile and lets them edit it. On create it fetches the profile for
 * the cached user id and fills the views. Nickname, gender and password edits go through popups or
 * a picker, and each one posts through updateUserInfo. The avatar runs through an activity-result
 * chain: request code 1 (album) or 2 (camera) leads to 3 (crop), then the result is saved to
 * storage, shown, and uploaded on a background thread. userId is read from shared preferences and
 * sent with every request, and logout clears those preferences and posts a RefreshDateEvent.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.CallbackHeadImg;
import com.dalvotec.dalvotec.bean.UserInfoMsg;
import com.dalvotec.dalvotec.event.RefreshDateEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.FileUploadUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.util.WindowHeightUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on the base class for showProgressDialog, dismissProgressDialog and the mActivity field
 * assigned in onCreate.
 */
public class PersonalInfoActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_memberName)
    TextView tvMemberName;
    @BindView(R.id.ll_vip_name)
    LinearLayout llVipName;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_nick_name)
    LinearLayout llNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.btn_login_out)
    TextView btnLoginout;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_psd)
    LinearLayout llPsd;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    private static final int CAMERA_PERMISSION = 1;
    private String absolutePath;
    private Bitmap head;
    /**
     * Directory where setPicToView writes the cropped avatar, always under the same name
     * attach.jpg, so each crop overwrites the last.
     */
    private String path = "/sdcard/myHead/";
    /**
     * Gender labels for the picker; index 0 and 1 map to the server's sex codes 1 and 2 through
     * options1 + 1 in changeGender.
     */
    private ArrayList<String> list;
    /**
     * Filled from preferences in initDate and re-read in updateHead; it is an empty string when no
     * id was stored, and every updateUserInfo request sends it.
     */
    private String userId = null;
    private boolean isLogin = false;
    /**
     * Holds the last nickname that passed validation in changeName.
     */
    private String newName;
    /**
     * Parsed upload response; it is written on the upload thread started from onActivityResult.
     */
    private CallbackHeadImg callbackImge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Binding must happen before initDate, whose network callback writes to the bound views.
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // The list must exist before the gender row can be tapped, because changeGender indexes
        // into it.
        list = new ArrayList<>();
        list.add("男");
        list.add("女");
        initDate();
    }

    @Override
    public void loadData() {

    }

    /**
     * Shows the progress dialog, then either opens the login screen without any request or posts
     * user_id and fills the header, nickname, gender and avatar from the reply.
     */
    private void initDate() {
        showProgressDialog();
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);//判断是不是登录的
        userId = SharePrefsHelper.getString("UserId", "");//获取缓存中的userId
        if (!isLogin) {
            UIUtil.openActivity(PersonalInfoActivity.this, LoginActivity.class);
        } else {
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/index.php?controller=default_userapp&action=getUserInfo")
                    .addParams("user_id", userId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtil.d(getString(R.string.app_request_failure));
                            dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The dialog is dismissed before parsing, so it closes whether or not
                            // the response is usable.
                            dismissProgressDialog();
                            // A null result is treated as a failed request in the else branch
                            // below.
                            UserInfoMsg userInfoMsg = GsonUtil.parseJsonToBean(response, UserInfoMsg.class);
                            LogUtil.d(response);
                            if (userInfoMsg != null) {
                                //请求成功
                                if (200 == userInfoMsg.getCode()) {
                                    //判断用户的头像路径是不是为空
                                    if (!TextUtils.isEmpty(userInfoMsg.getData().getHead_ico())) {
                                        //把图片存到shareprefs中
                                        SharePrefsHelper.putString("HeadImg", userInfoMsg.getData().getHead_ico());
                                        GlideUitl.loadRandImg(PersonalInfoActivity.this, "https://www.shop.example/" + userInfoMsg.getData().getHead_ico(), ivIcon);
                                    } else {
                                        // With no stored head image, the bundled app logo is shown
                                        // instead.
                                        GlideUitl.loadLocalRandImg(PersonalInfoActivity.this, R.drawable.app_logo, ivIcon);
                                    }
                                    tvMemberName.setText(userInfoMsg.getData().getUsername());
                                    tvNickName.setText(userInfoMsg.getData().getTrue_name());
                                    //1-男,2-女
                                    if (userInfoMsg.getData().getSex().equals("1")) {
                                        tvGender.setText("男");
                                    } else if (userInfoMsg.getData().getSex().equals("2")) {
                                        tvGender.setText("女");
                                    }
                                } else {
                                    ToastUtil.showToast(userInfoMsg.getMassage());
                                }
                            } else {
                                ToastUtil.showToast(getString(R.string.app_request_failure));
                            }
                        }
                    });
        }
    }

    /**
     * One handler serves all eight clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_vip_name, R.id.ll_nick_name, R.id.ll_gender, R.id.ll_address, R.id.iv_icon, R.id.btn_login_out, R.id.ll_psd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_vip_name:
                ToastUtil.showToast("会员名不可编辑修改!");
                break;
            case R.id.ll_nick_name:
                changeName();//修改昵称
                break;
            case R.id.ll_gender:
                changeGender();//性别
                break;
            case R.id.ll_address:
                UIUtil.openActivity(PersonalInfoActivity.this, ReveiveAddressActivity.class);//接收地址
                break;
            case R.id.ll_psd:
                EditPasswordWindow();//修改密码弹框
                break;
            case R.id.iv_icon:
                changeIcon();//修改头像
                break;
            case R.id.btn_login_out:
                // Logout clears the cached id and login flag, closes this screen and posts
                // RefreshDateEvent(false) so that subscribers can update their logged-out state.
                SharePrefsHelper.putString("UserId", null);
                SharePrefsHelper.putBoolean("isLogin", false);
                finish();
                EventBus.getDefault().post(new RefreshDateEvent(false));
                break;
            default:
                break;
        }
    }

    /**
     * 修改密码弹窗
     */
    private void EditPasswordWindow() {
        // Builds a centered popup with old and new password fields. It dims the window to 0.5
        // alpha while the popup is open, and the dismiss listener restores 1.0.
        final InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        View contentView = LayoutInflater.from(PersonalInfoActivity.this).inflate(R.layout.layout_edit_password_window, null);
        final PopupWindow popupWindow = new PopupWindow(PersonalInfoActivity.this);
        popupWindow.setContentView(contentView);
        final EditText etPrePsd = (EditText) contentView.findViewById(R.id.et_pre_psd);
        final EditText etNowPsd = (EditText) contentView.findViewById(R.id.et_now_psd);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable on a focusable popup lets a touch outside it or the back key
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        BackgroudUtil.setBackground(PersonalInfoActivity.this, 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Toggles the soft keyboard so the user can type into the password fields straight away.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs in a fixed order. The old password must be non-empty and pass
                // checkUserPws, then the new one must do the same; an empty old password and a
                // malformed one get the same toast.
                String newPsd = etNowPsd.getText().toString().trim();
                String prePsd = etPrePsd.getText().toString().trim();
                if (!TextUtils.isEmpty(prePsd)) {
                    if (RegexUtil.checkUserPws(prePsd)) {
                        if (!TextUtils.isEmpty(newPsd) && RegexUtil.checkUserPws(newPsd)) {
                            showProgressDialog();
                            // updateUserInfo always sends all five parameters, so this call passes
                            // "0" for sex and "default" for user_name. It shows the progress
                            // dialog again, and the popup closes before the server replies.
                            updateUserInfo("https://www.shop.example/index.php?controller=default_userapp&action=password", "0", "default", prePsd, newPsd);//设置新密码
                            popupWindow.dismiss();
                        } else {
                            ToastUtil.showToast("请输入正确格式的新密码");
                        }
                    } else {
                        ToastUtil.showToast("请输入正确格式的原密码");
                    }
                } else {
                    ToastUtil.showToast("请输入正确格式的原密码");
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(PersonalInfoActivity.this, 1.0f);
            }
        });
    }

    /**
     * 更换头像
     */
    private void changeIcon() {
        // Builds a full-width bottom popup offering camera, album and cancel. It dims the window
        // while shown and restores it on dismiss.
        View contentView = View.inflate(PersonalInfoActivity.this, R.layout.change_icon_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tvPhoto = (TextView) contentView.findViewById(R.id.tv_photo);
        TextView tvAlbum = (TextView) contentView.findViewById(R.id.tv_album);
        View line = contentView.findViewById(R.id.view);
        View line1 = contentView.findViewById(R.id.line1);
        TextView tvCancel = (TextView)contentView.findViewById(R.id.tv_cancel);
        // This layout is shared, so the divider before cancel is shown and the other divider is
        // hidden for this use.
        line.setVisibility(View.VISIBLE);
        line1.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //从本地相册挑选照片
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 is handled in onActivityResult, which forwards the picked image's
                // Uri to cropPhoto.
                startActivityForResult(intent, 1);
                popupWindow.dismiss();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 指定调用相机拍照后照片的储存路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "attach.jpg")));
                startActivityForResult(intent, 2);
                popupWindow.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(PersonalInfoActivity.this, 0.5f);
        popupWindow.setOutsideTouchable(true);
        // The popup is anchored to the bottom and lifted by the height returned from
        // WindowHeightUtils, so it sits above that bar.
        popupWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, WindowHeightUtils.getBottomStatusHeight(PersonalInfoActivity.this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(PersonalInfoActivity.this, 1.0f);
            }
        });
    }

    /**
     * 设置性别
     */
    private void changeGender() {
        // Opens a one-column picker over the gender labels. A selection updates the label at once
        // and posts the new sex code.
        OptionsPickerView genderPicker = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View v) {
                        //返回的分别是三个级别的选中位置
                        String gender = list.get(options1);
                        tvGender.setText(gender);
                        // The expression is evaluated left to right: options1 + 1 is added first,
                        // then turned into text. Choosing index 1 sends "2", and the nickname and
                        // password fields are sent as "default".
                        updateUserInfo("https://www.shop.example/index.php?controller=default_userapp&action=userUpdate", options1 + 1 + "", "default", "default", "default");//设置性别
                    }
                })
                .setTitleText("性别")
                .setTitleSize(16)
                .setDividerColor(getResources().getColor(R.color.bg_color))
                .setContentTextSize(16)
                .setSubmitColor(getResources().getColor(R.color.bg_color))
                .setSubCalSize(16)
                .setCancelColor(getResources().getColor(R.color.bg_color))
                .build();
        genderPicker.setPicker(list);
        genderPicker.show();
    }

    /**
     * 设置昵称
     */
    private void changeName() {
        // Nickname popup. It is centered, focusable and dims the background like the password
        // popup.
        View contentView = View.inflate(PersonalInfoActivity.this, R.layout.dialog_change_name, null);
        final PopupWindow popupWindow = new PopupWindow(PersonalInfoActivity.this);
        popupWindow.setContentView(contentView);
        final EditText etName = (EditText) contentView.findViewById(R.id.et_name);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(PersonalInfoActivity.this, 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed first, so input made only of spaces counts as empty and
                // shows the enter-nickname toast.
                newName = etName.getText().toString().trim();
                if (TextUtils.isEmpty(newName)) {
                    ToastUtil.showToast("请输入昵称");
                } else {
                    if (RegexUtil.checkUserName(newName)) {
                        // The nickname view is updated before the server answers; the response
                        // handler only toasts and finishes.
                        tvNickName.setText(newName);
                        updateUserInfo("https://www.shop.example/index.php?controller=default_userapp&action=userUpdateName", "0", newName, "default", "default");//设置昵称
                        popupWindow.dismiss();
                    } else {
                        ToastUtil.showToast("昵称格式输入错误");
                    }
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(PersonalInfoActivity.this, 1.0f);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes form a chain: 1 (album) and 2 (camera) both go to cropPhoto, which returns
        // with code 3 and the cropped bitmap.
        switch (requestCode) {
            // 如果是直接从相册获取
            case 1:
                // A cancelled pick returns a result other than RESULT_OK and does not start
                // cropping.
                if(resultCode == RESULT_OK){
                    cropPhoto(data.getData());
                }
                break;
            // 如果是调用相机拍照时
            case 2:
                if(resultCode == RESULT_OK){
                    File temp = new File(Environment.getExternalStorageDirectory()	+ "/attach.jpg");
                    cropPhoto(Uri.fromFile(temp)); // 裁剪图片
                }

                break;
            // 取得裁剪后的图片
            case 3:
                // 放弃裁剪时data为空
                if(data != null)
                {
                    Bundle extras = data.getExtras();
                    // The cropped Bitmap arrives in the "data" extra because cropPhoto asks for
                    // return-data.
                    head = extras.getParcelable("data");
                    if(head!=null)
                    {
                        // The bitmap is saved to storage, shown with rounded corners, then
                        // uploaded on a new thread. updateHead returns the server reply
                        // synchronously, so it must not run on the main thread; its exceptions are
                        // only printed.
                        setPicToView(head);// 保存在SD卡中
                        ivIcon.setImageBitmap(BackgroudUtil.makeRoundCorner(head));// 用ImageView显示出来
                        new Thread(){
                            @Override
                            public void run() {
                                try {
                                    updateHead(head);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    }
                }
                break;
        }
        // The base class receives every result after this switch has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to path + attach.jpg. It returns without writing
     * when external storage is not mounted.
     */
    private void setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            return;
        }
        FileOutputStream outputStream = null;
        File file = new File(path);
        // mkdirs also returns false when the folder already exists, so its result is ignored and
        // the open below decides success.
        file.mkdirs();// 创建文件夹
        String fileName = path + "attach.jpg";//图片名字
        try {
            outputStream = new FileOutputStream(fileName);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed only if it was opened; an open failure is printed
            // and leaves no file written.
            if (outputStream != null) {
                try {
                    //关闭流
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Launches the system crop action with a 1:1 frame and a 150x150 output. return-data asks for
     * the bitmap inside the result intent rather than a file, and request code 3 routes the result
     * back to onActivityResult.
     */
    private void cropPhoto(Uri data) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        LogUtil.d("图片路径"+data);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);// 输出图片大小
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }


    // fpassword：旧的登录密码，urepassword：新的登录密码
    public void updateUserInfo(String url, String sex, String userName, String fpassword, String urepassword) {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(url)
                .addParams("user_id", userId)
                .addParams("sex", sex)//sex参数：1-男,2-女
                .addParams("user_name", userName)
                .addParams("fpassword", fpassword)
                .addParams("urepassword", urepassword)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        LogUtil.d(response);
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        if (callBackResult == null) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        } else if (callBackResult.getCode() == 200) {
                            ToastUtil.showToast(callBackResult.getMassage());
                            finish();
                        } else {
                            ToastUtil.showToast(callBackResult.getMassage());
                        }
                    }
                });
    }

    // 上传头像
    public void updateHead(Bitmap bitmap)  throws Exception {
        userId = SharePrefsHelper.getString("UserId", "");
        // 元信息列表
        Map<String, String> metaParams = new HashMap<String, String>();
        metaParams.put("user_id", userId);
        // 待上传的文件列表
        Map<String, Bitmap> files = new HashMap<String, Bitmap>();
        files.put("attach", FileUploadUtil.compressImage(bitmap));
       String response = FileUploadUtil.uploadImageJpg("https://www.shop.example/index.php?controller=default_userapp&action=user_ico_upload", metaParams, files);
        //处理服务器的结果，成功后更新用户本地缓存里的HeadImg
        callbackImge = GsonUtil.parseJsonToBean(response, CallbackHeadImg.class);
        if (callbackImge != null) {
            // On success the returned server path replaces the cached HeadImg, and
            // RefreshDateEvent(true) tells subscribers to reload the avatar.
            if (callbackImge.getCode() == 200) {
                SharePrefsHelper.putString("HeadImg",callbackImge.getData());//用户更新自己的头像路径
                EventBus.getDefault().post(new RefreshDateEvent(true));
            }else {
                ToastUtil.showToast(callbackImge.getMassage());
            }
        } else {
            ToastUtil.showToast(getString(R.string.app_request_failure));
        }
    }


}
