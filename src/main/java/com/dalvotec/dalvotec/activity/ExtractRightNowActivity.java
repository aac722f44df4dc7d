/*
 * Confirms delivery of one item. It shows the goods passed in as "extractGoods" with a fixed
 * quantity of 1, lets the user pick a delivery address, and submits the pickup. Picking an address
 * goes through ReveiveAddressActivity for a result, which sets addressData and addressId and then
 * asks the server whether the coupon can ship there, enabling or disabling the extract button.
 * Submission uses couponData and the picked address; on a 200 reply it opens
 * ExtractSuccessActivity and finishes.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.ExtractBean;
import com.dalvotec.dalvotec.bean.ExtractDispatchAreaBean;
import com.dalvotec.dalvotec.bean.ExtractGoods;
import com.dalvotec.dalvotec.bean.LogMsg;
import com.dalvotec.dalvotec.bean.MyAddressList;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ExtractRightNowActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_extract)
    TextView tvExtract;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Set only by onActivityResult. extractSubmit reads its id and passes the whole object on to
     * the success screen.
     */
    private MyAddressList.DataBean addressData;
    private String addressId;
    private ExtractGoods extractGoods;
    /**
     * Coupon from the "couponData" extra; it supplies presell_no for submission and id for the
     * delivery-area check.
     */
    private ExtractBean.DataBean couponData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_right_now);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(ExtractRightNowActivity.this, getResources().getColor(R.color.titleThem), 1);
        // Both extras are used without null checks, so the launching screen must supply
        // extractGoods.
        extractGoods = (ExtractGoods) getIntent().getSerializableExtra("extractGoods");
        couponData = (ExtractBean.DataBean) getIntent().getSerializableExtra("couponData");
        tvTitle.setText(extractGoods.name);
        Glide.with(MyApplication.context).load("https://www.shop.example/" + extractGoods.img).into(ivPic);
        tvPrice.setText("¥" + extractGoods.sell_price);
        tvCount.setText("1");
    }

    @OnClick({R.id.iv_back, R.id.ll_message, R.id.tv_extract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // CLEAR_TOP with SINGLE_TOP returns to an ExtractGoodsActivity already in the
                // task, closing this screen and any above it. That instance receives the intent
                // instead of a new one being created.
                Intent back = new Intent(ExtractRightNowActivity.this, ExtractGoodsActivity.class);
                back.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(back);
                break;
            case R.id.ll_message:
                Intent address = new Intent(ExtractRightNowActivity.this, ReveiveAddressActivity.class);
                // Request code 2 is what onActivityResult matches; the "select" value 2 is passed
                // for the address screen to read.
                address.putExtra("select", 2);
                startActivityForResult(address, 2);
                break;
            case R.id.tv_extract:
                extractSubmit();
                break;
        }
    }

    private void extractSubmit() {
        String address = tvAddress.getText().toString().trim();
        String userId = SharePrefsHelper.getString("UserId", "");
        // Submission goes ahead only when the address label differs from this fixed text;
        // otherwise a toast asks for a receiving address.
        if (!TextUtils.equals(address, "+添加收货地址:")) {
            OkHttpUtils.post().url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=get_goods_presells&presell_no=" +
                    couponData.getPresell_no()).addParams("user_id", userId).
                    addParams("gid", extractGoods.id).addParams("address", addressData.getId()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.e("立即提货数据请求成功response======",response.toString());
                    // The body is split on "{" and element 1 gets a brace put back in front, which
                    // drops any text before the first brace. Example: ok{"code":200} splits into
                    // "ok" and "code":200}, and {"code":200} is what gets parsed.
                    String result[] = response.split("\\{");
                    LogUtil.d("{" + result[result.length - 1]);
                    LogMsg data = GsonUtil.parseJsonToBean("{" + result[1], LogMsg.class);
                    if (data != null && data.getCode() == 200) {
                        Intent intent = new Intent(ExtractRightNowActivity.this, ExtractSuccessActivity.class);
                        intent.putExtra("address", addressData);
                        intent.putExtra("extractGoods", extractGoods);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.showToast(data != null ? data.getMassage() : getString(R.string.app_request_failure));
                    }
                }
            });
        } else {
            ToastUtil.showToast(getString(R.string.add_receive_address));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data under request code 2 is accepted, whatever its result code.
        // The label shows the detailed text followed by the address, and a missing detailed part
        // counts as empty.
        if (data != null & requestCode == 2) {
            addressData = (MyAddressList.DataBean) data.getSerializableExtra("address");
            tvAddress.setText((addressData.getDetailed() != null ? addressData.getDetailed() : "") + addressData.getAddress());
            addressId = addressData.getId();
            // The area check runs after every pick, so the button state follows the newly chosen
            // address.
            compareAddress();
        }
    }

    private void compareAddress() {
        // Asks whether the coupon can ship to addressId. is_exist 1 shows the tip and disables the
        // extract button; any other value hides the tip and enables the button. Network errors and
        // non-200 replies leave both as they were.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=getTickeRefund").addParams("id", couponData.getId()).
                addParams("address", addressId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    ExtractDispatchAreaBean extractDispatchAreaBean = GsonUtil.parseJsonToBean(response, ExtractDispatchAreaBean.class);
                    if (extractDispatchAreaBean != null && extractDispatchAreaBean.getCode() == 200) {
                        int is_exist = extractDispatchAreaBean.getIs_exist();
                        if (is_exist == 1) {
                            tvTip.setVisibility(View.VISIBLE);
                            ToastUtil.showToast("该商品不支持该区域配送，请点击修改购物车后进行提交");
                            tvExtract.setEnabled(false);
                        } else {
                            tvTip.setVisibility(View.GONE);
                            tvExtract.setEnabled(true);
                        }

                    }
                }
            }
        });
    }
}
