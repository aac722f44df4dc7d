/*
 * Collects and saves a new delivery address for the stored user. Tapping the region field opens a
 * bottom AddressDialog, whose callback writes the chosen names into that field. On save,
 * checkInputData validates the form and saveAddressData posts it with provinceId, cityId and
 * areaId. A 200 reply shows a confirmation popup. Its button closes the screen and posts
 * RefreshAddressListEvent(true).
 */
package com.dalvotec.dalvotec.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.JsonBean;
import com.dalvotec.dalvotec.event.RefreshAddressListEvent;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.view.AddressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class NewAddressActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    private String userId;
    /**
     * Mirrors the default-address box. Each click sets the box to the opposite of the old isCheck
     * and then flips isCheck, so the two stay equal.
     */
    private boolean isCheck = false;
    /**
     * The picker data has three levels. options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the areas of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * These ids are set only through setProvinceId. The textback callback in showDialog fills only
     * the visible text. Saving is refused while provinceId is empty.
     */
    public String provinceId;
    public String cityId;
    public String areaId;

    public void setProvinceId(String provinceId, String cityId, String areaId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        mActivity = this;
        ButterKnife.bind(this);
        etProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();

            }
        });

        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem),1);

        userId = SharePrefsHelper.getString("UserId", "");

    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.cb_check})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cb_check://设为常用地址
                if (!isCheck) {
                    cbCheck.setChecked(true);
                } else {
                    cbCheck.setChecked(false);
                }
                isCheck = !isCheck;
                break;

            case R.id.tv_save://保存地址
                // getCurrentFocus returns null when no view has focus, and hiding the keyboard
                // then has no window token to use.
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                checkInputData();
                break;

            default:
                break;
        }

    }

    /**
     * Checks run in a fixed order: name not empty, name matching the Chinese or English name
     * pattern, address not empty, phone not empty and matching the mobile pattern, then provinceId
     * set. Only the first failure shows its toast. Both name checks use the same message. A
     * checked default box sends is_default 1, otherwise 0.
     */
    private void checkInputData() {
        String address = etDetail.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        if (!TextUtils.isEmpty(name)) {
            if (RegexUtil.checkChineseName(name) || RegexUtil.checkEnglishName(name)) {
                if (!TextUtils.isEmpty(address)) {
                    if (!TextUtils.isEmpty(phone) && RegexUtil.checkMobile(phone)) {
                        if (TextUtils.isEmpty(provinceId)) {
                            ToastUtil.showToast("请选择正确的收货地址");
                        } else if (cbCheck.isChecked()) {
                            saveAddressData(name, address, phone, 1);
                        } else {
                            saveAddressData(name, address, phone, 0);
                        }
                    } else {
                        ToastUtil.showToast("您输入的电话号码不正确");
                    }
                } else {
                    ToastUtil.showToast("请输入收货地址");
                }
            } else {
                ToastUtil.showToast("请正确输入收货人姓名");
            }
        } else {
            ToastUtil.showToast("请正确输入收货人姓名");
        }
    }

    /*
     * 保存地址
     */
    private void saveAddressData(String name, String address, String phone, int isDefault) {
        showProgressDialog();
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=address_add")
                .addParams("accept_name", name)//收货人
                .addParams("province", provinceId)//省
                .addParams("city", cityId)//市
                .addParams("area", areaId)//区
                .addParams("town", "")//镇
                .addParams("village", "")//村
                .addParams("address", address)//地址
                .addParams("telphone", "")//固定联系方式
                .addParams("mobile", phone)//联系方式
                .addParams("is_default", isDefault + "")
                .addParams("zip", "")//邮编
                .addParams("user_id", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Shows the exception's own message rather than the generic failure text
                        // used for an unreadable reply.
                        ToastUtil.showToast(e.getMessage());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("新建地址成功response======" + response);
                        dismissProgressDialog();
                        // result is null when the reply cannot be parsed into CallBackResult. Only
                        // code 200 counts as a successful save.
                        CallBackResult result = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        if (result == null) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        } else if (result.getCode() == 200) {
                            showSaveWindow();
                        } else {
                            ToastUtil.showToast(result.getMassage());
                        }
                    }
                });
    }

    private void showSaveWindow() {
        // A screen left before the reply has no window to show it on.
        if (isFinishing()) {
            return;
        }
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_submit_feedback_window, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);

        tvTitle.setText("您好！成功提示");
        tvContent.setText("地址新建成功！");
        tvComplete.setText("确定");

        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the screen to half while the popup is open. The dismiss listener below restores
        // full brightness, however the popup is closed.
        BackgroudUtil.setBackground(this, 0.5f);//设置背景
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the brightness through the listener. The event posted
                // after finish lets the address list reload.
                popupWindow.dismiss();
                finish();
                EventBus.getDefault().post(new RefreshAddressListEvent(true));

            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(NewAddressActivity.this, 1.0f);

            }
        });

    }

    private void showSeleceDialog() {//城市选择框
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    /**
     * Parses a JSON array and converts each element into a JsonBean with Gson. Any exception stops
     * the loop and returns the beans parsed so far. For example, bad input before the first
     * element gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Shows the region dialog pinned to the bottom of the screen, as wide as the display. Clearing
     * the decor view's padding lets the width really reach the edges.
     */
    private void showDialog() {
        final AddressDialog dialog = new AddressDialog(this, R.style.mycustom_dialog);
        dialog.show();
        dialog.setCancelable(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        //重要的是设置这两个属性
        win.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = this.getWindowManager().getDefaultDisplay().getWidth();//让宽度占满全屏
        // The height is a fixed 1200 pixels, whatever the screen size.
        lp.height = 1200;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        dialog.setTextBackListener(new AddressDialog.TextBack() {
            @Override
            public void textback(String province, String city, String area) {
                // For example, province A, city B and area C appear as "A B C". The ids are not
                // set here.
                etProvince.setText(province + " " + city + " " + area);
                dialog.dismiss();
            }
        });


    }
}
