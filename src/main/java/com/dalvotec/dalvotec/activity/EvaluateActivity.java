/*
 * Lets a user rate an ordered item with a star rating, preset or custom labels, free text and up
 * to three photos, then posts the review to the shop server. onCreate reads the order bean and the
 * type extra to decide which id becomes cId, and fetches the item picture. Photos come from the
 * album or camera, pass through a 150x150 crop and are stored in files under keys proposal_1 to
 * proposal_3, chosen by imageSlot. On submit with photos, a background thread uploads them first
 * and keeps the reply in callbackImge, which submitEvaluateData then reads for the image names;
 * without photos the review is posted directly. A success reply opens the red-package popup and a
 * failure reply opens the failure popup; both close the activity when the user taps their button.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.CallbackImge;
import com.dalvotec.dalvotec.bean.EvaluateImagBean;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.event.RefreshAllOrderEvent;
import com.dalvotec.dalvotec.event.RefreshCompleteOrderEvent;
import com.dalvotec.dalvotec.event.RefreshObligationEvent;
import com.dalvotec.dalvotec.global.MyApplication;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户评价页面
 */

public class EvaluateActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rb_valuate)
    RatingBar rbValuate;
    @BindView(R.id.labelsView)
    LabelsView labelsView;
    @BindView(R.id.et_share)
    EditText etShare;
    @BindView(R.id.iv_add1)
    ImageView ivAdd1;
    @BindView(R.id.iv_add2)
    ImageView ivAdd2;
    @BindView(R.id.iv_add3)
    ImageView ivAdd3;
    @BindView(R.id.tv_add_more)
    TextView tvAddMore;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Only the add-label popup is kept here, so onDestroy can dismiss it; the other popups are
     * local variables.
     */
    private PopupWindow popupWindow;
    /**
     * The six preset labels filled in onCreate.
     */
    ArrayList<String> oldLabel = new ArrayList<>();
    /**
     * Labels the user typed in the add-label popup, kept apart from the presets.
     */
    ArrayList<String> newLabel = new ArrayList<>();
    /**
     * The full list shown by labelsView, presets first and then custom labels in the order added.
     * Selected positions in submitEvaluateData index into this order.
     */
    ArrayList<String> label = new ArrayList<>();
    /**
     * Folder passed to BackgroudUtil.setPictureToView when a cropped picture is saved.
     */
    private String path = "/sdcard/myPicture/";// 图片文件夹
    private Bitmap picture;
    private MineAllOrdersBeans.DataBean dataBean;
    /**
     * Box that the next cropped picture goes to: 1, 2 or 3. Any other value, including the initial
     * 0, falls to the third box in onActivityResult.
     */
    private int imageSlot = 0;
    /**
     * Compressed cropped bitmaps keyed proposal_1, proposal_2 and proposal_3. A key exists only
     * once its box has a picture, so the size counts the filled boxes.
     */
    private Map<String, Bitmap> files = new HashMap<>();
    /**
     * Upload reply from updateImg. submitEvaluateData reads its image names whenever files is not
     * empty, so it must be set before that call.
     */
    private CallbackImge callbackImge;
    private String userId;
    private String msg = "";
    private String type;
    /**
     * Id sent as "id" with the review; it stays null when no bean was passed.
     */
    private String cId;
    private String labContent = "";
    /**
     * Mirrors the checkbox, flipped on each tap in onViewClicked.
     */
    private boolean isCheck = false;//复选框状态
    /**
     * Set before the upload thread starts and cleared in its finally block, so a second tap on
     * submit during an upload does nothing. Reviews without photos are not guarded by it.
     */
    private volatile boolean isUploading = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        oldLabel.add("口感很好");
        oldLabel.add("新鲜");
        oldLabel.add("原来的味道");
        oldLabel.add("包装不错");
        oldLabel.add("商品符合");
        oldLabel.add("原产地发货");
        // Copies the presets into label so that custom labels can be appended later without
        // changing oldLabel.
        label.addAll(oldLabel);
        labelsView.setLabels(label);
        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        labelsView.setMaxSelect(0);
        // An empty string is used when no user id has been stored.
        userId = SharePrefsHelper.getString("UserId", "");
        // When no bean is passed, no image is loaded and cId stays null.
        dataBean = (MineAllOrdersBeans.DataBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getStringExtra("type");
        if (null != dataBean) {
            // Shows the bean's own image at once; loadImgData may replace it with the one the
            // server returns.
            GlideUitl.loadImg(MyApplication.context, "https://www.shop.example/" + dataBean.getImg(), ivPic);
            // The type extra picks the id field: "1" uses c_id, "2" uses comment_ids, and anything
            // else, including a missing extra, uses id. An empty chosen field only shows a toast
            // and skips the image request.
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                cId = dataBean.getC_id();
                if (!TextUtils.isEmpty(dataBean.getC_id())) {
                    loadImgData(dataBean.getC_id());
                } else {
                    ToastUtil.showToast("您不能评论该商品");
                }
            } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
                cId = dataBean.getComment_ids();
                if (!TextUtils.isEmpty(dataBean.getComment_ids())) {
                    loadImgData(dataBean.getComment_ids());
                } else {
                    ToastUtil.showToast("您不能评论该商品");
                }

            } else {
                if (!TextUtils.isEmpty(dataBean.getId())) {
                    cId = dataBean.getId();
                    loadImgData(dataBean.getId());
                } else {
                    ToastUtil.showToast("您不能评论该商品");
                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.iv_back, R.id.iv_add1, R.id.iv_add2, R.id.iv_add3, R.id.tv_submit, R.id.tv_add_more, R.id.cb_check})
    public void onViewClicked(View view) {
        // Single click handler bound by ButterKnife to every clickable view in the layout.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The dialog opened by addPicture returns immediately, so imageSlot is already set
            // before any picture result arrives. onActivityResult uses it to pick the target slot.
            case R.id.iv_add1:
                addPicture();
                imageSlot = 1;
                break;
            case R.id.iv_add2:
                addPicture();
                imageSlot = 2;
                break;
            case R.id.iv_add3:
                addPicture();
                imageSlot = 3;
                break;
            // Trimmed review text; it is final so the upload thread can read it.
            case R.id.tv_submit:
                final String share = etShare.getText().toString().trim();
                // Nothing is sent unless a label is selected or text is entered.
                if (check(share)) {
                    try {
                        // With photos, the upload and the later review post both run on a new
                        // thread. Any exception there shows the generic failure toast.
                        if (files.size() > 0) {
                            //需要上传图片
                            if (isUploading) {
                                break;
                            }
                            isUploading = true;
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        updateImg(share);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.showToast(getString(R.string.app_request_failure));
                                    } finally {
                                        isUploading = false;
                                    }
                                }
                            }.start();
                        } else {
                            // Without photos, the review is posted at once and submitEvaluateData
                            // sends empty image names.
                            submitEvaluateData(share);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_add_more:
                showAddLabelsWindow();
                break;
            // Sets the checkbox to the opposite of isCheck and then flips the flag, so the two
            // stay in step on every tap.
            case R.id.cb_check:
                if(!isCheck){
                    cbCheck.setChecked(true);
                }else {
                    cbCheck.setChecked(false);
                }
                isCheck=!isCheck;
                break;
        }
    }

    /**
     * Renumbers the picture keys so the filled boxes become a gap-free run starting at proposal_1,
     * then uploads them. If the upload reply code is 200, it posts the review on the same thread;
     * otherwise it shows the server message, or a generic failure if the reply can't be parsed.
     */
    private void updateImg(String share) throws Exception {
        int size = files.size();
        // Three pictures already fill every key, so only sizes 1 and 2 need renumbering.
        switch (size) {
            // One picture: whichever key holds it is moved to proposal_1. For example, a picture
            // only in box 3 is sent as proposal_1.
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
            // Two pictures. Boxes 2 and 3 shift down to 1 and 2. Boxes 1 and 3 move box 3 into
            // proposal_2. Boxes 1 and 2 stay as they are. The second check sees proposal_2 already
            // filled after the first shift, so it does nothing then.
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

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        //调用上传图片的方法
        final String result = FileUploadUtil.uploadImageJpg("https://www.shop.example/index.php?controller=myaccountapp&action=getUpload", map, files);
        // A null result means the reply could not be parsed into CallbackImge.
        callbackImge = GsonUtil.parseJsonToBean(result, CallbackImge.class);
        if (callbackImge != null) {
            if (callbackImge.getCode() == 200) {
                submitEvaluateData(share);
            } else {
                ToastUtil.showToast(callbackImge.getMassage());
            }
        } else {
            ToastUtil.showToast(getString(R.string.app_request_failure));
        }
    }

    /**
     * 显示添加标签的窗口
     */
    private void showAddLabelsWindow() {
        // Opens a centred, focusable popup for typing a custom label and dims the activity
        // background to half opacity while it shows.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_label_window, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        final EditText etContent = view.findViewById(R.id.et_content);
        TextView tvCancle = view.findViewById(R.id.tv_cancle);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable is set on the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(EvaluateActivity.this, 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        final Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake); //加载动画
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String addLabel;
                String content = etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // A label is accepted only if RegexUtil passes it as a Chinese or an English
                    // name. Empty or rejected input shakes the field and shows a toast, and the
                    // popup stays open.
                    if (RegexUtil.checkChineseName(content) || RegexUtil.checkEnglishName(content)) {
                        addLabel = content;
                        newLabel.add(addLabel);
                        // The label is appended to both lists, and the view is reset with the full
                        // list so the new label appears last.
                        label.add(addLabel);
                        labelsView.setLabels(label);
                        popupWindow.dismiss();
                    } else {
                        etContent.startAnimation(shake);
                        ToastUtil.showToast(getString(R.string.input_right_label));
                    }
                } else {
                    etContent.startAnimation(shake);
                    ToastUtil.showToast(getString(R.string.input_right_label));
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full background opacity however the popup closes: cancel, confirm or an
                // outside tap.
                BackgroudUtil.setBackground(EvaluateActivity.this, 1.0f);
            }
        });
    }

    /**
     * 显示提交反馈的窗口
     */
    private void showSubmitWindow(int type) {
        // Shows a result popup with success text when type is 1 and failure text otherwise. Its
        // button closes the popup, finishes the activity and posts three refresh events to
        // EventBus for the order lists.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_submit_feedback_window, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvComplete = view.findViewById(R.id.tv_complete);
        if (type == 1) {
            tvTitle.setText("恭喜！评价成功");
            tvContent.setText("感谢您的用心评价，您的评价将会给更多的人帮助");
        } else {
            tvTitle.setText("提交失败");
            tvContent.setText("操作失败，请重新提交");
        }
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(EvaluateActivity.this, 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvComplete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                finish();
                //通知我的订单界面刷新数据
                EventBus.getDefault().post(new RefreshObligationEvent(true));
                EventBus.getDefault().post(new RefreshCompleteOrderEvent(true));
                EventBus.getDefault().post(new RefreshAllOrderEvent(true));
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(EvaluateActivity.this, 1.0f);
            }
        });
    }

    /**
     * 添加图片
     */
    private void addPicture() {
        // Asks whether the picture comes from the camera or the album. Each choice starts its own
        // request for a result and then closes the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(EvaluateActivity.this);
        final AlertDialog alertDialog = dialog.create();
        View view = View.inflate(EvaluateActivity.this, R.layout.change_icon_dialog, null);
        TextView tvPhoto = (TextView) view.findViewById(R.id.tv_photo);
        TextView tvAlbum = (TextView) view.findViewById(R.id.tv_album);
        tvAlbum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Request code 1 is the album picker; onActivityResult passes the picked Uri to
                // the crop step.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                EvaluateActivity.this.startActivityForResult(intent, 1);
                alertDialog.dismiss();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // 调用相机拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 照片保存到存储卡根目录
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "picture.jpg")));
                // Request code 2 is the camera. It writes picture.jpg at the external storage
                // root, and onActivityResult reads that same file back, so the two paths must
                // match.
                EvaluateActivity.this.startActivityForResult(intent, 2);// 采用ForResult打开
                alertDialog.dismiss();
            }
        });
        alertDialog.setView(view);
        alertDialog.setTitle("请选择文件来源");
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results that are not RESULT_OK from the album or camera are ignored. The crop result is
        // checked only for a non-null intent.
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes: 1 is the album picker, 2 is the camera and 3 is the crop step that both
        // of them feed into.
        switch (requestCode) {
            case 1:
                // 从相册返回的数据
                if (resultCode == RESULT_OK) {
                    // 得到图片的全路径
                    Uri uri = intent.getData();
                    cropPhoto(uri);//裁剪图片方法
                }
                break;
            case 2:
                // 从相机返回的数据
                if (resultCode == RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory() + "/picture.jpg");
                    cropPhoto(Uri.fromFile(temp));// 裁剪图片
                }
                break;
            case 3:
                // 裁剪结果
                if (intent != null) {
                    Bundle extras = intent.getExtras();
                    // The crop asked for return-data, so the cropped bitmap comes back in the
                    // "data" extra instead of a file.
                    picture = extras.getParcelable("data");
                    if (picture != null) {
                        // Each picture is also saved under path before it is placed in its box. A
                        // new picture for a box replaces the old key in files.
                        BackgroudUtil.setPictureToView(picture, path);// 保存在SD卡中
                        if (imageSlot == 1) {
                            ivAdd1.setImageBitmap(picture);// 第一个框图片
                            files.put("proposal_1", FileUploadUtil.compressImage(picture));
                        } else if (imageSlot == 2) {
                            ivAdd2.setImageBitmap(picture);// 第二个框图片
                            files.put("proposal_2", FileUploadUtil.compressImage(picture));
                        } else {
                            ivAdd3.setImageBitmap(picture);// 第三个框图片
                            files.put("proposal_3", FileUploadUtil.compressImage(picture));
                        }
                    }
                }
                break;
        }
    }

    /**
     * 对图片进行裁剪处理
     */
    private void cropPhoto(Uri uri) {
        // Starts the system crop activity under request code 3 and asks for a 150x150 result
        // returned inline. This size keeps the bitmap small enough to travel in the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 输出图片的宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);// 采用ForResult打开
    }

    /**
     * 获取评价页面的商品图片
     */
    public void loadImgData(String id) {
        // Fetches the item picture for the given review id. A 200 reply with a non-empty image
        // path reloads ivPic; other codes show the server message, and network errors are only
        // logged.
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=commentsDetails")
                .addParams("user_id", userId)
                .addParams("comment_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        EvaluateImagBean callBackResult = GsonUtil.parseJsonToBean(response, EvaluateImagBean.class);
                        if (callBackResult != null) {
                            if (200 == callBackResult.getCode()) {
                                if (callBackResult.getData() != null) {
                                    if (!TextUtils.isEmpty(callBackResult.getData().getImg())) {
                                        GlideUitl.loadImg(EvaluateActivity.this, "https://www.shop.example/" + callBackResult.getData().getImg(), ivPic);
                                    }
                                }
                            } else {
                                ToastUtil.showToast(callBackResult.getMassage());
                            }
                        }
                    }
                });
    }

    /**
     * 网络请求提交评论数据
     */
    public void submitEvaluateData(String share) {
        // The image names default to empty strings. With pictures, each name is taken from the
        // upload reply only when it is non-empty, so a missing one is sent as empty.
        String p1 = "", p2 = "", p3 = "";
        if (files.size() > 0) {
            if (!TextUtils.isEmpty(callbackImge.getData().getProposal_1())) {
                p1 = callbackImge.getData().getProposal_1();
            }
            if (!TextUtils.isEmpty(callbackImge.getData().getProposal_2())) {
                p2 = callbackImge.getData().getProposal_2();
            }
            if (!TextUtils.isEmpty(callbackImge.getData().getProposal_3())) {
                p3 = callbackImge.getData().getProposal_3();
            }
        } else {
            p1 = p2 = p3 = "";
        }
        //拼接选中的标签
        msg = "";
        labContent = "";
        // getSelectLabels holds the positions of the selected labels. They are joined with commas,
        // split again and looked up in getLabels. For example, selecting positions 0 and 2 builds
        // the first and third label text, each followed by a comma, and the last comma is then cut
        // off.
        if (labelsView.getSelectLabels().size() > 0) {
            String selectLa = UIUtil.listToString(labelsView.getSelectLabels(), ',');
            String[] positions = selectLa.split(",");
            for (int i = 0; i < positions.length; i++) {
                msg += labelsView.getLabels().get(Integer.parseInt(positions[i])) + ",";
            }
            labContent = msg.substring(0, msg.length() - 1);
        }
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myorderapp&action=comments")
                .addParams("user_id", userId)
                .addParams("id", cId)
                .addParams("point", rbValuate.getRating() + "")
                .addParams("label", labContent)
                .addParams("contents", share)
                .addParams("comments_img1", p1)
                .addParams("comments_img2", p2)
                .addParams("comments_img3", p3)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.app_request_failure));
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("商品评价请求数据========="+response);
                        CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        if (callBackResult != null) {
                            // On code 200 the red-package popup is shown. On any other code the
                            // failure popup and the server message are shown, and a reply that
                            // can't be parsed only shows a toast.
                            if (callBackResult.getCode() == 200) {
                                // 红包弹窗
                                showRedPackage();
                            } else {
                                showSubmitWindow(0);
                                ToastUtil.showToast(callBackResult.getMassage());
                            }

                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }

                    }
                });
    }

    /**
     * 评价生成红包
     */
    private void showRedPackage() {
        // Shown after a successful review. It hides the keyboard and stops focus on the text field
        // first, so the keyboard does not cover the centred popup.
        View view = LayoutInflater.from(this).inflate(R.layout.red_package, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        etShare.setFocusable(false);
        InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(etShare.getWindowToken(), 0);
        ImageView tvWithdraw = (ImageView)view.findViewById(R.id.tv_withdraw);//提现
        TextView tvHome =(TextView) view.findViewById(R.id.tv_home);//回首页

        tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The withdraw button opens the order screen with evaluate set to 4; the home
                // button opens MainActivity with main set to 1. Both close this activity.
                Intent evaluate = new Intent(EvaluateActivity.this, MyOrderActivity.class);
                evaluate.putExtra("evaluate", 4);
                startActivity(evaluate);
                finish();
            }
        });

        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                Intent intent = new Intent(EvaluateActivity.this, MainActivity.class);
                intent.putExtra("main", 1);
                startActivity(intent);
                finish();
            }
        });
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(EvaluateActivity.this, 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * check提交的消息
     */
    public boolean check(String share) {
        // The single & evaluates both sides. The result is false only when no label is selected
        // and the text is empty, so either one alone is enough to submit.
        boolean shareEmpty = TextUtils.isEmpty(share);
        if (labelsView.getSelectLabels().size() <= 0 & shareEmpty) {
            ToastUtil.showToast("用户评价内容不能为空");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only when the popup was still showing; a popup already closed keeps its
        // reference.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
    }
}
