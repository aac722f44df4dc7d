/*
 * Screen for redeeming a pickup code. It fills the code field from the launching intent, shows the
 * signed-in user's avatar and name, and lists recommended goods fetched from the server. Login
 * state and user id come from shared preferences; when either is missing, the login screen opens
 * instead of the profile request. A RefreshDateEvent on the main thread either resets the header
 * to a login prompt or fetches the profile again. Confirm sends the trimmed code to the server
 * and, on a 200 reply, opens ExtractGoodsActivity with the coupon details.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.ExtractBean;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.UserInfoMsg;
import com.dalvotec.dalvotec.event.RefreshDateEvent;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExtractActivty extends BaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    /**
     * Looked up with findViewById rather than bound, so the passed-in code can be written into it
     * during onCreate.
     */
    private EditText editText;
    Unbinder unbinder;
    /**
     * Pickup code from the "presentPSD" intent extra; when the extra is absent it is null and the
     * field starts empty.
     */
    private String presentPSD;
    /**
     * Cached login flag, set in onCreate, initDate and onResume, and checked by the confirm
     * button.
     */
    private boolean isLogin;
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_extract);
        // Registered here and unregistered in onDestroy, so RefreshDateEvent posts reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        userId = SharePrefsHelper.getString("UserId", "");
        presentPSD = getIntent().getStringExtra("presentPSD");
        editText = (EditText) findViewById(R.id.et_password);
        editText.setText(presentPSD);
        unbinder = ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The profile request and the recommendation request start together and finish in either
        // order; with no stored session, the login screen opens in place of the profile request.
        initIconData();
        loadRecommendData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDateEvent event) {
        // Removing the sticky copy keeps it from being delivered again to subscribers that
        // register later, such as a new instance of this screen.
        EventBus.getDefault().removeStickyEvent(event);
        // A false flag means signed out, so the avatar is loaded with a null url and the name
        // becomes a login prompt. A true flag re-reads preferences and requests the profile again.
        if (!event.isRefursh) {
            GlideUitl.loadRandImg(this, null, ivIcon);
            tvName.setText("立即登录");
        } else {
            initDate();
        }
    }

    /**
     * Same profile request as initIconData, but it first re-reads the login flag and user id,
     * which may have changed after a login elsewhere. A non-200 or unparsable reply is dropped
     * without a toast.
     */
    private void initDate() {
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        userId = SharePrefsHelper.getString("UserId", "");
        if (!isLogin | TextUtils.isEmpty(userId)) {
            UIUtil.openActivity(ExtractActivty.this, LoginActivity.class);
        } else {
            OkHttpUtils.post().url("https://www.shop.example/index.php?controller=default_userapp&action=getUserInfo").
                    addParams("user_id", userId).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }

                @Override
                public void onResponse(String response, int id) {
                    // The screen may be gone, and its views unbound, before the reply comes.
                    if (tvName == null) {
                        return;
                    }
                    UserInfoMsg userInfoMsg = GsonUtil.parseJsonToBean(response, UserInfoMsg.class);
                    LogUtil.d(response);
                    if (userInfoMsg != null && userInfoMsg.getCode() == 200) {
                        // head_ico is a path relative to the site root, so it is appended to the
                        // base url; a null path shows the bundled app logo instead.
                        if (userInfoMsg.getData().getHead_ico() != null) {
                            GlideUitl.loadRandImg(ExtractActivty.this, "https://www.shop.example/" + userInfoMsg.getData().getHead_ico(), ivIcon);
                        } else {
                            GlideUitl.loadLocalRandImg(ExtractActivty.this, R.drawable.app_logo, ivIcon);
                        }
                        tvName.setText(userInfoMsg.getData().getUsername());
                    }
                }
            });
        }
    }


    @Override
    public void loadData() {

    }


    /**
     * Runs once from onCreate with the values read there. Unlike initDate, it shows the server
     * message for a non-200 reply and a fixed toast for an unparsable one.
     */
    private void initIconData() {
        if (!isLogin | TextUtils.isEmpty(userId)) {
            UIUtil.openActivity(ExtractActivty.this, LoginActivity.class);
        } else {
            OkHttpUtils.post().url("https://www.shop.example/index.php?controller=default_userapp&action=getUserInfo").
                    addParams("user_id", userId).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }

                @Override
                public void onResponse(String response, int id) {
                    // The screen may be gone, and its views unbound, before the reply comes.
                    if (tvName == null) {
                        return;
                    }
                    UserInfoMsg userInfoMsg = GsonUtil.parseJsonToBean(response, UserInfoMsg.class);
                    LogUtil.d(response);
                    if (userInfoMsg != null) {
                        if (userInfoMsg.getCode() == 200) {
                            if (userInfoMsg.getData().getHead_ico() != null) {
                                GlideUitl.loadRandImg(ExtractActivty.this, "https://www.shop.example/" + userInfoMsg.getData().getHead_ico(), ivIcon);
                            } else {
                                GlideUitl.loadLocalRandImg(ExtractActivty.this, R.drawable.app_logo, ivIcon);
                            }
                            tvName.setText(userInfoMsg.getData().getUsername());
                        } else {
                            ToastUtil.showToast(userInfoMsg.getMassage());
                        }
                    } else {
                        ToastUtil.showToast("加载数据失败");
                    }
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the ButterKnife fields to null, which is what the tvName and
        // llContainer checks in late network callbacks rely on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests recommended goods with no parameters. The code is compared as a string: "200" and
     * "500" both count as usable when the data list is non-empty. An empty list or any other code
     * shows the server's message, and an unparsable body shows a generic failure toast.
     */
    public void loadRecommendData() {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=goods_commodity").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d(response);
                // Checked before parsing, so a reply that arrives after onDestroy does not touch
                // unbound views.
                if (llContainer == null) {
                    return;
                }
                ListInfoBean recommendData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                if (recommendData != null) {
                    if (TextUtils.equals(recommendData.code, "200") || TextUtils.equals(recommendData.code, "500")) {
                        if (recommendData.data != null && recommendData.data.size() > 0) {
                            parseListData(recommendData);
                        } else {
                            ToastUtil.showToast(recommendData.massage);
                        }
                    } else {
                        ToastUtil.showToast(recommendData.massage);
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
            }
        });
    }

    /**
     * Copies the list and inflates one item_recommend_goods row per entry, appending the rows to
     * llContainer in server order. Nothing is cleared first, so a second call adds a second set of
     * rows.
     */
    private void parseListData(ListInfoBean recommendData) {
        ArrayList<ListInfo> recommendLists = new ArrayList<>();
        recommendLists.addAll(recommendData.data);
        if (recommendLists != null && recommendLists.size() > 0) {
            for (int i = 0; i < recommendLists.size(); i++) {
                ListInfo listInfo = recommendLists.get(i);
                View view = View.inflate(this, R.layout.item_recommend_goods, null);
                ImageView imgView = (ImageView) view.findViewById(R.id.iv_img);
                // This local tvName hides the header field of the same name and refers to the
                // row's own label.
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView vPrice = (TextView) view.findViewById(R.id.tv_price);
                GlideUitl.loadImg(MyApplication.context, "https://www.shop.example/" + listInfo.img, imgView);
                // An empty name or price leaves the row layout's default text. Example: sell_price
                // "12.50" displays as "¥  12.50", with two spaces after the sign.
                if (!TextUtils.isEmpty(listInfo.name)) {
                    tvName.setText(listInfo.name);
                }
                if (!TextUtils.isEmpty(listInfo.sell_price)) {
                    vPrice.setText("¥  " + listInfo.sell_price);
                }

                llContainer.addView(view);
                // Each listener captures its own listInfo, so a tap opens GoodsDetailActivity with
                // that row's id under the "id" extra.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ExtractActivty.this, GoodsDetailActivity.class);
                        intent.putExtra("id", listInfo.id);
                        startActivity(intent);
                    }
                });
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every return, so a login finished in LoginActivity lets the confirm button
        // go ahead; userId is not refreshed here.
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        // The login check comes first. A code that is empty or only whitespace shows a prompt
        // toast and sends no request.
        if (isLogin) {
            String code = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                checkPsdData(code);
            } else {
                ToastUtil.showToast("请输入提货码");
            }
        } else {
            UIUtil.openActivity(ExtractActivty.this, LoginActivity.class);
        }

    }

    /**
     * Posts the code as presell_no. On code 200, the reply's immediate flag, coupon data and price
     * go into a bundle for ExtractGoodsActivity, and this screen stays open underneath. Other
     * codes show the server message, and an unparsable body shows a generic failure toast.
     */
    private void checkPsdData(String code) {
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=pick_presellno")
                .addParams("presell_no", code).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("提货数据啊",response);
                ExtractBean extractData = GsonUtil.parseJsonToBean(response, ExtractBean.class);
                if (extractData != null) {
                    if (200 == extractData.getCode()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("immediate",extractData.getImmediate());
                        bundle.putSerializable("couponData", extractData.getData());
                        bundle.putSerializable("losePrice",extractData.getPrice());
                        UIUtil.openActivity(ExtractActivty.this, ExtractGoodsActivity.class, bundle);
                    } else {
                        ToastUtil.showToast(extractData.getMassage());
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }


            }
        });
    }


}
