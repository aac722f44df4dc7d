/*
 * Collects a feedback report and posts it to a server: one of three issue types, a description, a
 * phone number and up to three optional cropped pictures. Tapping one of the three add views opens
 * a source dialog. A gallery pick or camera shot then goes through a crop activity, and the
 * cropped bitmap is stored in the files map under the key for that slot. On submit, check()
 * validates the form. With no pictures the feedback is posted straight away; otherwise updateImg()
 * first uploads the pictures on a new thread, keeps the reply in callbackImge and then calls
 * loadFeedBackData(), which reads the returned picture values from that reply.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.CallbackImge;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.FileUploadUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FeedbackActivity extends BaseAcitivity {
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_add1)
  ImageView ivAdd1;
  @BindView(R.id.iv_add2)
  ImageView ivAdd2;
  @BindView(R.id.iv_add3)
  ImageView ivAdd3;
  @BindView(R.id.cb_function)
  CheckBox cbFunction;
  @BindView(R.id.cb_suggest)
  CheckBox cbSuggest;
  @BindView(R.id.cb_break)
  CheckBox cbBreak;
  @BindView(R.id.ll_image)
  LinearLayout llImage;
  @BindView(R.id.et_feedback)
  EditText etFeedback;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  /**
   * Directory handed to BackgroudUtil.setPictureToView together with each cropped picture.
   */
  private String path = "/sdcard/myHead/";
  private Bitmap picture;
  /**
   * Holds 1, 2 or 3 for the tapped add view and 0 before any tap; when a crop result arrives, any
   * value other than 1 or 2 stores the picture in slot 3.
   */
  private int imageSlot = 0;
  /**
   * "0" means no type is chosen yet and makes check() fail; the three check boxes set "1", "2" or
   * "3", and the value is sent as the "type" parameter.
   */
  private String currentType = "0";
  private String userId;
  /**
   * Maps proposal_1 to proposal_3 to compressed bitmaps; picking a slot again replaces its entry,
   * and the map's size decides whether submit uploads pictures first.
   */
  private Map<String, Bitmap> files = new HashMap<>();
  /**
   * Set by updateImg() from the upload reply; loadFeedBackData() reads it only when files is
   * non-empty, so it has to be set before that call.
   */
  private CallbackImge callbackImge;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedbak);
    ButterKnife.bind(this);
    mActivity = this;
    StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
  }

  @Override
  public void loadData() {

  }

  @OnClick({R.id.iv_back, R.id.iv_add1, R.id.iv_add2, R.id.iv_add3, R.id.cb_function, R.id
      .cb_suggest, R.id.cb_break, R.id.tv_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_add1:
        // addImage() only shows the dialog, and the image arrives later in onActivityResult, so
        // setting imageSlot after the call still happens before the result is read.
        addImage();
        imageSlot = 1;
        break;
      case R.id.iv_add2:
        addImage();
        imageSlot = 2;
        break;
      case R.id.iv_add3:
        addImage();
        imageSlot = 3;
        break;
      // The three boxes act like radio buttons: the tapped box is forced to checked, even when the
      // tap would have cleared it, and the other two are unchecked.
      case R.id.cb_function:
        cbFunction.setChecked(true);
        cbSuggest.setChecked(false);
        cbBreak.setChecked(false);
        currentType = "1";
        break;
      case R.id.cb_suggest:
        cbSuggest.setChecked(true);
        cbFunction.setChecked(false);
        cbBreak.setChecked(false);
        currentType = "2";
        break;
      case R.id.cb_break:
        cbBreak.setChecked(true);
        cbSuggest.setChecked(false);
        cbFunction.setChecked(false);
        currentType = "3";
        break;
      case R.id.tv_submit:
        // check() shows its own toast for the first rule that fails, so a failed check needs no
        // message here.
        if (check()) {
          try {
            if (files.size() > 0) {
              // upload the images first; the feedback is sent once the upload succeeds
              new Thread() {
                @Override
                public void run() {
                  try {
                    updateImg();
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              }.start();
            } else {
              loadFeedBackData();
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        break;

      default:
        break;
    }
  }

  /**
   * A type of "1" shows the success text and any other value the failure text; the window dims the
   * activity to 0.5 while it is open, and the dismiss listener restores 1.0.
   */
  private void showSubmitWindow(String type) {
    View view = LayoutInflater.from(this).inflate(R.layout.layout_submit_feedback_window, null);
    final PopupWindow popupWindow = new PopupWindow(this);
    popupWindow.setContentView(view);
    TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
    TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
    TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
    if ("1" == type) {
      tvTitle.setText("您好！提交成功");
      tvContent.setText("感谢您的宝贵意见，我们会尽快采取或回复您");
    } else {
      tvTitle.setText("您好！提交失败");
      tvContent.setText("操作失败，请重新提交");
    }

    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    BackgroudUtil.setBackground(this, 0.5f);
    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    tvComplete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
        // Closing the window through the complete button also ends the activity, whether the
        // submit succeeded or failed.
        finish();
      }
    });
    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        BackgroudUtil.setBackground(FeedbackActivity.this, 1.0f);
      }
    });
  }

  /**
   * Builds the source dialog: the album choice starts request 1 and the camera choice starts
   * request 2, and each one closes the dialog after starting its activity.
   */
  private void addImage() {
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    final AlertDialog alertDialog = dialog.create();
    final View view = View.inflate(this, R.layout.change_icon_dialog, null);
    final TextView tvPhoto = (TextView) view.findViewById(R.id.tv_photo); // 拍照上传
    final TextView tvAlbum = (TextView) view.findViewById(R.id.tv_album);// 相册
    tvAlbum.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 1);
        alertDialog.dismiss();
      }
    });

    //拍照上传
    tvPhoto.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full picture to picture.jpg in the external storage root, and
        // request 2 in onActivityResult reads that same path, so the two paths must match.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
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

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Requests 1 and 2 only pass their image on to cropPhoto(), which starts request 3; only the
    // crop result stores a picture.
    switch (requestCode) {
      case 1:
        // 选择文件
        if (resultCode == RESULT_OK) {
          cropPhoto(data.getData());
        }
        break;
      case 2:
        // 选择拍照
        if (resultCode == RESULT_OK) {
          File temp = new File(Environment.getExternalStorageDirectory() + "/picture.jpg");
          cropPhoto(Uri.fromFile(temp));
        }
        break;
      case 3:
        // 剪切后的照片
        if (data != null) {
          Bundle extras = data.getExtras();
          // The cropped bitmap comes back inline under "data" because cropPhoto() asks for
          // return-data.
          picture = extras.getParcelable("data");
          if (picture != null) {
            // The uncompressed bitmap is shown in the view, while the map holds the compressed
            // copy that will be uploaded.
            BackgroudUtil.setPictureToView(picture, path);
            if (imageSlot == 1) {
              ivAdd1.setImageBitmap(picture);
              files.put("proposal_1", FileUploadUtil.compressImage(picture));
            } else if (imageSlot == 2) {
              ivAdd2.setImageBitmap(picture);
              files.put("proposal_2", FileUploadUtil.compressImage(picture));
            } else {
              ivAdd3.setImageBitmap(picture);
              files.put("proposal_3", FileUploadUtil.compressImage(picture));
            }
          }
        }
        break;

      default:
        break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Asks the system crop activity for a 150 by 150 result returned inside the intent, and reports
   * it back as request 3.
   */
  private void cropPhoto(Uri data) {
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(data, "image/*");
    intent.putExtra("crop", "true");
    intent.putExtra("outputX", 150);
    intent.putExtra("outputY", 150);
    intent.putExtra("return-data", true);
    startActivityForResult(intent, 3);
  }

  /**
   * When pictures exist, each non-empty value from the upload reply is copied in and the others
   * stay empty strings; with no pictures, all three are sent empty.
   */
  public void loadFeedBackData() {
    Map<String, String> params = new HashMap<>();
    String proposal_1 = "";
    String proposal_2 = "";
    String proposal_3 = "";
    if (files.size() > 0) {
      if (!TextUtils.isEmpty(callbackImge.getData().getProposal_1())) {
        proposal_1 = callbackImge.getData().getProposal_1();
      }
      if (!TextUtils.isEmpty(callbackImge.getData().getProposal_2())) {
        proposal_2 = callbackImge.getData().getProposal_2();
      }
      if (!TextUtils.isEmpty(callbackImge.getData().getProposal_3())) {
        proposal_3 = callbackImge.getData().getProposal_3();
      }
    } else {
      proposal_1 = "";
      proposal_2 = "";
      proposal_3 = "";
    }
    // The user id is read again on each call and is an empty string if none was stored.
    userId = SharePrefsHelper.getString("UserId", "");
    OkHttpUtils
        .post()
        .url("https://www.agrishop.example/index.php?controller=bottomapp&action=feedback")
        .addParams("user_id", userId)
        .addParams("type", currentType)
        .addParams("content", etFeedback.getText().toString().trim())
        .addParams("mobile", etPhone.getText().toString().trim())
        .addParams("proposal_1", proposal_1)
        .addParams("proposal_2", proposal_2)
        .addParams("proposal_3", proposal_3)
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int id) {
            // A network error only shows the exception message; no result window opens.
            ToastUtil.showToast(e.getMessage());
          }

          @Override
          public void onResponse(String response, int id) {
            CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
            LogUtil.d(response);
            if (callBackResult != null) {
              // A parsed code of 200 opens the success window and any other code opens the failure
              // window; a reply that cannot be parsed shows a toast instead.
              if (callBackResult.getCode() == 200) {
                showSubmitWindow("1");
              } else {
                showSubmitWindow("0");
              }
            } else {
              ToastUtil.showToast(getString(R.string.app_request_failure));
            }
          }
        });
  }

  /**
   * Rules are checked in order: a type is chosen, the description is not blank, the phone is not
   * blank, and the phone matches RegexUtil.checkMobile. The method returns true only when all four
   * pass.
   */
  public boolean check() {
    if (currentType.equals("0")) {
      ToastUtil.showToast("请选择问题类型");
    } else if (TextUtils.isEmpty(etFeedback.getText().toString().trim())) {
      ToastUtil.showToast("请填写您遇到的问题");
    } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
      ToastUtil.showToast("请输入您的手机号");
    } else if (!RegexUtil.checkMobile(etPhone.getText().toString().trim())) {
      ToastUtil.showToast("您输入的手机号码格式有误，重新输入");
    } else {
      return true;
    }
    return false;
  }

  /**
   * Runs on the thread started by submit and blocks during the upload in FileUploadUtil; any
   * exception goes to that thread's catch block.
   */
  public void updateImg() throws Exception {
    userId = SharePrefsHelper.getString("UserId", "");
    Map<String, String> params = new HashMap<>();
    params.put("user_id", userId);
    // shift the chosen images down so the keys start at proposal_1 without gaps
    switch (files.size()) {
      // Example: with only slot 3 filled, size is 1 and the bitmap moves to proposal_1. With slots
      // 2 and 3, they become proposal_1 and proposal_2. With slots 1 and 3, slot 3 moves to
      // proposal_2. Slots 1 and 2, or all three, stay unchanged.
      case 1:
        if (files.get("proposal_2") != null) {
          files.put("proposal_1", files.get("proposal_2"));
          files.remove("proposal_2");
        }
        if (files.get("proposal_3") != null) {
          files.put("proposal_1", files.get("proposal_3"));
          files.remove("proposal_3");
        }
        break;
      case 2:
        if (files.get("proposal_1") == null) {
          files.put("proposal_1", files.get("proposal_2"));
          files.put("proposal_2", files.get("proposal_3"));
          files.remove("proposal_3");
        }
        if (files.get("proposal_2") == null) {
          files.put("proposal_2", files.get("proposal_3"));
          files.remove("proposal_3");
        }
        break;
    }
    String result = FileUploadUtil.uploadImageJpg(
        "https://www.agrishop.example/index.php?controller=myaccountapp&action=getUpload", params, files);
    // Only a 200 reply goes on to post the feedback with the returned picture values; any other
    // code shows the server's message.
    callbackImge = GsonUtil.parseJsonToBean(result, CallbackImge.class);
    if (callbackImge != null) {
      if (callbackImge.getCode() == 200) {
        loadFeedBackData();
      } else {
        ToastUtil.showToast(callbackImge.getMassage());
      }
    } else {
      ToastUtil.showToast(getString(R.string.app_request_failure));
    }
  }
}
