/*
 * Shows the user's avatar and name, a row of up to five recommended goods, and a field for
 * entering a code. onCreateView reads the login flag and user id from shared preferences, then
 * requests the user profile and the goods list. Each reply is drawn only if the bound views still
 * exist. A RefreshDateEvent either resets the header to a logged-out look or reloads the profile.
 * Confirming a non-empty code while logged in posts it to the server, and a 200 reply opens
 * ExtractGoodsActivity with the returned data; a logged-out user is sent to LoginActivity instead.
 */
package com.dalvotec.dalvotec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalvotec.dalvotec.activity.ExtractGoodsActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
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

public class ExtractFragment extends BaseFragment {


    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    Unbinder unbinder;
    /**
     * Cached login flag from preferences, read in onCreateView, initDate and onResume; it is the
     * only check onViewClicked makes before sending a code.
     */
    private boolean isLogin;
    /**
     * Cached user id sent as user_id to getUserInfo; it is refreshed in onCreateView and initDate
     * but not in onResume.
     */
    private String userId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(),
                R.layout.fragment_extract, null);
        // Preferences must be read before initIconData, which uses these two values to choose
        // between the login screen and the profile request.
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        userId = SharePrefsHelper.getString("UserId", "");
        mActivity = getActivity();
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // Binding happens before either request starts, so the callbacks can test bound fields for
        // null to tell whether the view was destroyed meanwhile.
        unbinder = ButterKnife.bind(this, view);
        initIconData();
        loadData();
        return view;

    }
    /**
     * Runs on the main thread and removes the sticky copy so the same event is not delivered again
     * on a later registration. A false isRefursh resets the header to a placeholder image with a
     * null URL and fixed prompt text; a true one reloads the profile through initDate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDateEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (!event.isRefursh) {
            GlideUitl.loadRandImg(getActivity(), null, ivIcon);
            tvName.setText("立即登录");
        }else{
            initDate();
        }
    }
    /**
     * Re-reads login state from preferences, since it may have changed after onCreateView. Unlike
     * initIconData, it shows no toast when the response code is not 200.
     */
    private void initDate() {
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        userId = SharePrefsHelper.getString("UserId", "");
        //判断是否已经登录
        if (!isLogin| TextUtils.isEmpty(userId)) {
            UIUtil.openActivity(getActivity(),LoginActivity.class);
        } else {
            OkHttpUtils.post().url("https://www.shop.example/index.php?controller=default_userapp&action=getUserInfo")
                    .addParams("user_id", userId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Returns early once onDestroyView has unbound the views, since the
                            // reply can arrive after the fragment's view is gone.
                            if (ivIcon == null) {
                                return;
                            }
                            UserInfoMsg userInfoMsg = GsonUtil.parseJsonToBean(response, UserInfoMsg.class);
                            LogUtil.d(response);
                            if (userInfoMsg != null && 200 == userInfoMsg.getCode()) {
                                // A null head_ico falls back to the bundled app logo; otherwise
                                // the relative path is joined to the site root.
                                if (userInfoMsg.getData().getHead_ico()!= null) {
                                    GlideUitl.loadRandImg(getActivity(), "https://www.shop.example/" + userInfoMsg.getData().getHead_ico(), ivIcon);
                                } else {
                                    GlideUitl.loadLocalRandImg(getActivity(), R.drawable.app_logo, ivIcon);
                                }
                                tvName.setText(userInfoMsg.getData().getUsername());
                            }
                        }
                    });
        }
    }

    /**
     * First profile load, run from onCreateView. With no login flag or an empty user id it opens
     * LoginActivity. Otherwise it posts user_id to getUserInfo and fills the avatar and name on
     * code 200, toasts the server message on other codes, and toasts a fixed failure text when the
     * reply does not parse.
     */
    private void initIconData() {
        if (!isLogin| TextUtils.isEmpty(userId)) {
            UIUtil.openActivity(getActivity(),LoginActivity.class);
        } else {
            OkHttpUtils.post().url("https://www.shop.example/index.php?controller=default_userapp&action=getUserInfo")
                    .addParams("user_id", userId)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (ivIcon == null) {
                                return;
                            }
                            UserInfoMsg userInfoMsg = GsonUtil.parseJsonToBean(response, UserInfoMsg.class);
                            LogUtil.d(response);
                            if (userInfoMsg != null) {
                                if (200 == userInfoMsg.getCode()) {
                                    if (userInfoMsg.getData().getHead_ico() != null) {
                                        GlideUitl.loadRandImg(getActivity(), "https://www.shop.example/" + userInfoMsg.getData().getHead_ico(), ivIcon);
                                    } else {
                                        GlideUitl.loadLocalRandImg(getActivity(), R.drawable.app_logo,ivIcon);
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

    /**
     * Empty; this fragment loads its goods list through the no-argument loadData instead.
     */
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields, which is what the null checks in the network callbacks
        // test.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the recommended goods list with no parameters. Both "200" and "500", compared as
     * strings, count as success. A non-empty data list is drawn by parseListData, while an empty
     * list or any other code shows the server's massage text. An unparsable reply shows the
     * generic request-failure string.
     */
    public void loadData() {
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=goodsapp&action=goods_commodity")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Skips drawing when the view was unbound before the reply arrived.
                        if (llContainer == null) {
                            return;
                        }
                        LogUtil.d(response);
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
     * 解析推荐商品数据(取前5个)
     *
     */
    private void parseListData(ListInfoBean recommendData) {
        // Copies the data into a new list and inflates one row per item, capped at five. For
        // example, 8 items give rows for indices 0 to 4, and 3 items give 3 rows.
        ArrayList<ListInfo> recommendLists = new ArrayList<>();
        recommendLists.addAll(recommendData.data);
        if (recommendLists != null && recommendLists.size() > 0) {
            for (int i = 0; i < 5 && i < recommendLists.size(); i++) {
                final ListInfo listInfo = recommendLists.get(i);
                View view = View.inflate(getActivity(), R.layout.item_recommend_goods, null);
                ImageView imgView = (ImageView) view.findViewById(R.id.iv_img);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView vPrice = (TextView) view.findViewById(R.id.tv_price);
                // Images load with the application context and the item's img path joined to the
                // site root.
                GlideUitl.loadImg(MyApplication.context, "https://www.shop.example/" + listInfo.img, imgView);
                // Name and price are set only when non-empty, so a blank value leaves the row
                // layout's own text in place. A price of 12.5 shows as the yuan sign, two spaces,
                // then 12.5.
                if (!TextUtils.isEmpty(listInfo.name)) {
                    tvName.setText(listInfo.name);
                }
                if (!TextUtils.isEmpty(listInfo.sell_price)) {
                    vPrice.setText("¥  " + listInfo.sell_price);
                }
                //添加控件
                llContainer.addView(view);
                //为子view添加点击事件
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listInfo is captured separately for each row, so a click opens
                        // GoodsDetailActivity with that row's id under the "id" extra.
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("id", listInfo.id);
                        getActivity().startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the login flag is refreshed on each resume, and the code field is cleared so a
        // previously typed code does not remain.
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        if(etPassword!=null){
            etPassword.setText(null);
        }
    }

    /**
     * Only the cached isLogin flag gates submission. The code is trimmed, so whitespace-only input
     * counts as empty and shows a prompt instead of sending a request.
     */
    @OnClick(R.id.confirm)
    public void onViewClicked() {
        if(isLogin){
            String code = etPassword.getText().toString().trim();
            if(!TextUtils.isEmpty(code)){
                checkPsdData(code);
            }else{
                ToastUtil.showToast("请输入提货码");
            }
        }else{
            UIUtil.openActivity(getActivity(),LoginActivity.class);
        }

    }

    /**
     * Posts the code as presell_no. On code 200 it passes immediate as an int, and the data and
     * price as Serializable extras, in a bundle to ExtractGoodsActivity. Other codes toast the
     * server message, and an unparsable reply toasts the request-failure string.
     */
    private void checkPsdData(final String code) {
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=pick_presellno")
                .addParams("presell_no",code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ExtractBean extractData = GsonUtil.parseJsonToBean(response, ExtractBean.class);
                        if (extractData != null) {
                            if (200 == extractData.getCode()) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("immediate",extractData.getImmediate());
                                bundle.putSerializable("couponData", extractData.getData());
                                bundle.putSerializable("losePrice", extractData.getPrice());
                                UIUtil.openActivity(getActivity(),ExtractGoodsActivity.class, bundle);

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
