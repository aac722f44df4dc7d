/*
 * Lets the user edit a delivery address and send it to the server. onCreate fills the form from
 * the passed address, and tapping the region field opens an EditAddressDialog whose callback
 * writes the chosen names into that field. Tapping save runs checkInputData, which validates name,
 * phone and detail before saveAddressData posts the form. The region ids that are sent come from
 * provinceId, cityId and areaId, which only setProvinceIed writes. On a 200 reply a
 * RefreshAddressListEvent is posted and the page closes.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.MyAddressList;
import com.dalvotec.dalvotec.event.RefreshAddressListEvent;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.RegexUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.view.EditAddressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the delivery address passed as "address" and saves it under its id. The region ids stay
 * empty, keeping the saved region, unless a new one is picked in the EditAddressDialog.
 */
public class EditReceiveAddressActivity extends BaseAcitivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    /**
     * Null when the intent carries no "address" extra; the form then starts blank and an empty id
     * is sent.
     */
    private MyAddressList.DataBean address;
    private String provinceId = "";
    private String cityId = "";
    private String areaId = "";

    /**
     * The only writer of the three region ids that saveAddressData sends.
     */
    public void setProvinceIed(String provinceId, String cityId, String areaId) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_receive_address);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // getSerializableExtra returns null when the extra is missing, which the check below
        // handles.
        address = (MyAddressList.DataBean) getIntent().getSerializableExtra("address");
        if (address != null) {
            etName.setText(address.getUsername());
            etPhone.setText(address.getMobile());
            // The region field shows the saved detailed text, while the street field shows the
            // address itself.
            etProvince.setText(address.getDetailed());
            etDetail.setText(address.getAddress());
        }
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.et_province, R.id.tv_save})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick arrives here, because the binding passes the clicked view.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_province:
                showDialog();
                break;
            case R.id.tv_save:
                checkInputData();
                break;
        }
    }

    private void showDialog() {
        final EditAddressDialog dialog = new EditAddressDialog(this, R.style.mycustom_dialog);
        dialog.setEditBackListener(new EditAddressDialog.EditBack() {
            @Override
            public void editback(String province, String city, String area) {
                // Joins the three names with spaces: province "A", city "B" and area "C" become "A
                // B C".
                etProvince.setText(province + " " + city + " " + area);
                dialog.dismiss();
            }
        });
        // The window attributes are changed after show(), which makes the dialog full width and
        // anchors it to the bottom of the screen.
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(lp);
    }

    private void checkInputData() {
        // Values are trimmed, so input made only of spaces counts as empty below.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        // Checks run in order and stop at the first failure, so each toast names one problem. The
        // name must pass either the Chinese or the English name rule, and the region field is not
        // checked.
        if (TextUtils.isEmpty(name)
                || !(RegexUtil.checkChineseName(name) || RegexUtil.checkEnglishName(name))) {
            ToastUtil.showToast("请正确输入收货人姓名");
        } else if (TextUtils.isEmpty(phone) || !RegexUtil.checkMobile(phone)) {
            ToastUtil.showToast("您输入的电话号码不正确");
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtil.showToast("请输入收货地址");
        } else {
            saveAddressData(name, phone, detail);
        }
    }

    private void saveAddressData(String name, String phone, String detail) {
        // The progress dialog shown here is dismissed in both callbacks, whether the request fails
        // or returns.
        showProgressDialog();
        // is_default is sent as "1" when the checkbox is ticked and "0" otherwise; user_id falls
        // back to an empty string when none is stored.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=myaccountapp&action=address_add")
                .addParams("id", address == null ? "" : address.getId())
                .addParams("accept_name", name)
                .addParams("province", provinceId)
                .addParams("city", cityId)
                .addParams("area", areaId)
                .addParams("town", "")
                .addParams("village", "")
                .addParams("address", detail)
                .addParams("telphone", "")
                .addParams("mobile", phone)
                .addParams("is_default", cbCheck.isChecked() ? "1" : "0")
                .addParams("zip", "")
                .addParams("user_id", SharePrefsHelper.getString("UserId", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Request errors end here with the generic failure message.
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // A null parse result is reported with the same message as a request
                        // error.
                        CallBackResult result = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                        if (result == null) {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        } else if (result.getCode() == 200) {
                            ToastUtil.showToast("地址修改成功");
                            // Posted on the default EventBus before the page closes.
                            EventBus.getDefault().post(new RefreshAddressListEvent(true));
                            finish();
                        } else {
                            // Any other code shows the server's own message from getMassage.
                            ToastUtil.showToast(result.getMassage());
                        }
                    }
                });
    }
}
