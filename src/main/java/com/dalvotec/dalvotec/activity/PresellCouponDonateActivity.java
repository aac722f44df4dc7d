/*
 * Lets the user donate one gift-package coupon, taken from the "extractGoods" intent extra, to a
 * recipient picked from a one-entry list. A toggle reveals an optional section for an ID number
 * and two ID photos. Each photo is picked from the gallery or taken with the camera, cropped by
 * the system crop activity to a 150x150 bitmap, saved to external storage and shown in the front
 * or back slot chosen by typeId. Submit validates the message, the donor name and, when the
 * section is open, the ID number. It then posts a form request with type "5" and shows a success
 * popup unless the parsed reply carries a non-200 code.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.Extract;
import com.dalvotec.dalvotec.bean.ExtractGoods;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class PresellCouponDonateActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_donate)
    TextView tvDonate;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.iv_toogle)
    ImageView ivToogle;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_donate_count)
    TextView tvDonateCount;
    @BindView(R.id.et_donate_name)
    EditText etDonateName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back_face)
    ImageView ivBackFace;

    /**
     * Required extra: onCreate dereferences it immediately, and its presell_no and presell_pass
     * identify the coupon in the submit request.
     */
    private ExtractGoods extractGoods;
    private Extract couponData;
    /**
     * Options for the recipient picker. onCreate fills it with a single entry, so the only index
     * the picker can return is 0.
     */
    private ArrayList<String> list;
    /**
     * Set by the front or back image click just before getPicture runs. It is read when the crop
     * result arrives, to decide which slot shows the bitmap, and stays 0 until the first such
     * click.
     */
    private int typeId = 0; //1为正面，2为反面
    /**
     * Directory for cropped pictures. setPicToView writes every crop under the same file name
     * here, so a later front or back photo replaces the earlier file on disk.
     */
    private String path = "/sdcard/myPicture/";
    /**
     * Holds the bitmap from the latest crop result (request code 3).
     */
    private Bitmap picture;
    /**
     * Tracks whether the ID section is open; it starts false to match the hidden section and flips
     * after each toggle click.
     */
    private boolean isToogle = false;
    /**
     * Read from shared preferences in checkInputData at submit time, not in onCreate.
     */
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presell_coupon_donate);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        extractGoods = (ExtractGoods) getIntent().getSerializableExtra("extractGoods");
        couponData = (Extract) getIntent().getSerializableExtra("couponData");

        list = new ArrayList<>();
        list.add("中国红十字基金会");

        tvCode.setText(extractGoods.presell_no);
        tvTitle.setText(extractGoods.name);
        tvPrice.setText("¥" + extractGoods.sell_price);
        tvCount.setText("1");

        // sell_price must parse as a float, otherwise onCreate throws. The donation amount is the
        // float printed back as text, so "99.00" shows as "99.0", and that text is what submit
        // posts as price.
        float price = Float.parseFloat(extractGoods.sell_price);
        tvDonateCount.setText(""+ price);

        Glide.with(MyApplication.context)
                .load("https://www.shop.example/" + extractGoods.img)
                .into(ivPic);

        // The ID section starts hidden. checkInputData uses this visibility, not isToogle, to
        // decide whether an ID number is required.
        llDetail.setVisibility(View.GONE);

        // Only presell-only goods (is_nowsell "0" and is_presell "1") get the presell label; every
        // other flag combination shows the spot label.
        if (TextUtils.equals(extractGoods.is_nowsell, "0") && TextUtils.equals(extractGoods.is_presell, "1")) {
            tvType.setText("预售");
        } else {
            tvType.setText("现货");
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_choose, R.id.iv_toogle, R.id.iv_front, R.id.iv_back_face, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_choose:
                selectDonateCompany();
                break;
            case R.id.tv_submit:

                checkInputData();

                break;
            case R.id.iv_toogle:
                // Opening shows the ID section. Closing hides it, clears the typed ID and puts the
                // placeholder back in both photo slots, so reopening starts from empty fields.
                if (!isToogle) {
                    ivToogle.setImageResource(R.drawable.toogle_open);
                    llDetail.setVisibility(View.VISIBLE);
                } else {
                    ivToogle.setImageResource(R.drawable.toogle_close);
                    llDetail.setVisibility(View.GONE);
                    etId.setText("");
                    ivFront.setImageResource(R.drawable.add_image);
                    ivBackFace.setImageResource(R.drawable.add_image);
                }
                isToogle = !isToogle;
                break;

            case R.id.iv_front:
                // typeId must be set before getPicture, because the crop result arrives later in
                // onActivityResult and reads it to choose the slot.
                typeId = 1;
                getPicture();
                break;
            case R.id.iv_back_face:
                typeId = 2;
                getPicture();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: the donation message, the
     * donor name and then, only while the ID section is visible, an ID number that
     * RegexUtil.checkIdCard accepts. With the section hidden, the literal "无" is sent as the
     * identity.
     */
    private void checkInputData() {
        userId = SharePrefsHelper.getString("UserId", "");
        String iDNumber = etId.getText().toString().trim();
        String donateMessage = etMessage.getText().toString().trim();
        String donateTo = etDonateName.getText().toString().trim();

        if(TextUtils.isEmpty(donateMessage)) {
            ToastUtil.showToast("请填写您的捐赠留言");
            return;
        }

        if(TextUtils.isEmpty(donateTo)) {
            ToastUtil.showToast("请输入捐赠人(公司名称)");
            return;
        }

        if (llDetail.getVisibility() == View.VISIBLE) { //需填写身份证号

            if(TextUtils.isEmpty(iDNumber) || !RegexUtil.checkIdCard(iDNumber)) {
                ToastUtil.showToast("请正确输入身份证号码");
                return;

            } else {
                loadDonateData(donateMessage, donateTo, iDNumber);
            }
        } else {
            loadDonateData(donateMessage, donateTo, "无");
        }
    }

    private void loadDonateData(String donateMessage, String donateTo, String identity) {
        // donate_to is sent as the fixed value "1", and the picker choice shown in tvDonate is not
        // part of the request. cause carries the typed donor name, price carries the tvDonateCount
        // text, and identity carries the ID number or "无".
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=get_presells")
                .addParams("type", "5")
                .addParams("presell_no", extractGoods.presell_no)
                .addParams("presell_pass", extractGoods.presell_pass)
                .addParams("user_id", userId)
                .addParams("donate_message", donateMessage)
                .addParams("donate_to", "1")
                .addParams("cause", donateTo)  //捐赠人(公司名称)
                .addParams("price", tvDonateCount.getText().toString())
                .addParams("identity", identity)   //身份证号
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure shows app_request_failure and opens no popup, so the
                        // form can be submitted again.
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d("捐赠成功response=======" + response);
                        // A parsed reply whose code is not 200 shows the server's message; any other
                        // reply opens the success window. A failed request shows an error toast.
                        CallBackResult callBackRes = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        if (callBackRes != null && 200 != callBackRes.getCode()) {
                            ToastUtil.showToast(callBackRes.getMassage());
                            return;
                        }
                        showSuccessTipsWindow();
                    }
                });
    }

    /**
     * Shows the donation success popup centered over the decor view. BackgroudUtil is called with
     * 0.5f while the popup is up and with 1.0f from the dismiss listener; the complete link is the
     * popup's only action.
     */
    private void showSuccessTipsWindow() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_donate_success_window, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(contentView);
        TextView tvComplete = (TextView) contentView.findViewById(R.id.tv_complete);

        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(this, 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs the listener below before MainActivity starts; this activity itself
                // is not finished here.
                popupWindow.dismiss();
                Intent i = new Intent(PresellCouponDonateActivity.this, MainActivity.class);
                startActivity(i);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(PresellCouponDonateActivity.this, 1.0f);
            }
        });
    }

    /**
     * Builds a single-column picker over list. The selected text is written only into tvDonate,
     * which the submit request does not read.
     */
    private void selectDonateCompany() {
        OptionsPickerView optionsPickerView = new OptionsPickerView
                .Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // options1 indexes list; option2 and options3 go unused because only one column of
                // data is set.
                String donate = list.get(options1);
                tvDonate.setText(donate);
            }
        })
                .setTitleText("请选择捐赠方式")
                .setDividerColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        optionsPickerView.setPicker(list);

        optionsPickerView.show();
    }

    /**
     * Lets the user choose between the album, launched with request code 1, and the camera,
     * launched with request code 2. Each button dismisses the dialog after starting its intent,
     * and both results pass through cropPhoto.
     */
    private void getPicture() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("请选择文件来源");

        //绑定布局文件
        View view = View.inflate(this, R.layout.change_icon_dialog, null);
        TextView tvPhoto = ((TextView) view.findViewById(R.id.tv_photo));
        TextView tvAlbum = ((TextView) view.findViewById(R.id.tv_album));

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK over external image media returns the chosen image's Uri in the
                // result intent, which case 1 hands to cropPhoto.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                alertDialog.dismiss();
            }
        });

        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
                // EXTRA_OUTPUT makes the camera write the full photo to picture.jpg in the
                // external storage root; case 2 rebuilds this same path to find it.
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "picture.jpg")));
                startActivityForResult(intentFromCapture, 2);
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(view);
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 and 2 feed the picked or captured image into cropPhoto, whose result returns as
        // code 3. A pick or capture whose result is not RESULT_OK ends the flow without cropping.
        switch (requestCode) {

            case 1:
                if (resultCode == RESULT_OK) {
                    //获取选中图片的数据
                    Uri uri = data.getData();
                    /**
                     * 要对图片进行裁剪
                     *      开启系统裁剪的软件
                     */
                    cropPhoto(uri);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {

                    // The image is read back from the file given to the capture intent, not from
                    // the result intent.
                    File file = new File(Environment.getExternalStorageDirectory() + "/picture.jpg");
                    Uri photoUri = Uri.fromFile(file);

                    cropPhoto(photoUri);
                }
                break;
            case 3:
                // Code 3 checks only that data is present, not resultCode. The bitmap comes from
                // the "data" extra, which the crop activity fills because cropPhoto asked for
                // return-data.
                if (data != null) {

                    picture = data.getExtras().getParcelable("data");
                    if (picture != null) {

                        // The bitmap is saved to disk first and then shown on screen; a failed
                        // save is only printed and does not stop it from being displayed.
                        setPicToView(picture);
                        // Any typeId other than 1 fills the back slot.
                        if (typeId == 1) { //正面照片
                            ivFront.setImageBitmap(picture);
                        } else {  //反面照片
                            ivBackFace.setImageBitmap(picture);
                        }

                    }
                }

                break;
        }
    }

    /*保存裁剪之后的图片数据*/
    private void setPicToView(Bitmap photo) {
        //判读SD卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // Nothing is written unless external storage is mounted. mkdirs creates the directory
            // when needed and its boolean result is ignored, so an existing directory is fine.
            File file = new File(path);
            file.mkdirs();
            String fileName = path + "picture.jpg";
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(fileName);
                // Writes a JPEG at quality 100. A path that cannot be opened raises
                // FileNotFoundException, which is only printed, so the caller still goes on to
                // show the bitmap.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // flush and close run in finally so the stream is released even when an exception
                // escapes; a close error is likewise only printed.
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

    }

    /*
   系统裁剪功能的开启
    */
    private void cropPhoto(Uri uri) {
        // Uses the system crop action string. Request code 3 routes its result back to
        // onActivityResult, where typeId picks the slot.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //开启系统的裁剪功能
        intent.putExtra("crop", "true");
        // 输出图片的宽高
        intent.putExtra("outputX", 150);
        // Output is 150 by 150 pixels. return-data asks for the cropped bitmap inside the result
        // intent rather than in a file.
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

}
