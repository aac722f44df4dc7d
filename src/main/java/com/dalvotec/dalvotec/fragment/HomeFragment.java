/*
 * Hosts the home screen, which is a tab row bound to a ViewPager of six category child fragments,
 * plus header buttons for search, QR scanning and messages. Once the activity exists, initView
 * builds a HomeTabAdapter over the current navigation list and the six pages, and then
 * loadNavigationDate posts to the navigation endpoint. On a 200 code the list is replaced and
 * initView runs again, so the tabs are rebuilt from server data. A scan that returns RESULT_OK is
 * forwarded to SwapActivity, and the message button checks stored login state before opening the
 * news center.
 */
package com.dalvotec.dalvotec.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.activity.NewsCenterActivity;
import com.dalvotec.dalvotec.activity.SearchActivity;
import com.dalvotec.dalvotec.activity.SwapActivity;
import com.dalvotec.dalvotec.adapter.HomeTabAdapter;
import com.dalvotec.dalvotec.bean.NavigationDateBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {

    /**
     * Request code passed when the QR scanner is launched.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Binding created in onCreateView and released in onDestroyView, which nulls the bound view
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.swap)
    ImageView swap;
    @BindView(R.id.search)
    RelativeLayout search;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * The six pages are created only when their field is null, so the second initView call reuses
     * the same instances.
     */
    private RecommendFragment recommendFragment;
    private FruitFragment fruitFragment;
    private FoodFragment foodFragment;
    private MeatFragment meatFragment;
    private OilFragment oilFragment;
    private NutritionFragment nutritionFragment;
    private String userId;
    private boolean isLogin;
    private HomeTabAdapter homeTabAdapter;
    /**
     * Navigation entries given to HomeTabAdapter; this starts empty and is replaced by the
     * server's data list after a 200 response.
     */
    private List<NavigationDateBean.DataBean> dateBean = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, view);
        // Stores the host activity in the field inherited from BaseFragment.
        mActivity = getActivity();
        return view;
    }

    /**
     * Left empty because this fragment loads its data through loadNavigationDate.
     */
    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before the request so the pager already has an adapter while navigation
        // data loads; the success path runs it again.
        initView();
        loadNavigationDate();
    }

    private void initView() {
        // Each call builds a new adapter with the current dateBean, which is how the rebuilt tabs
        // pick up the server list.
        homeTabAdapter = new HomeTabAdapter(getChildFragmentManager(), dateBean);
        if (recommendFragment == null) {
            recommendFragment = new RecommendFragment();
        }
        if (fruitFragment == null) {
            fruitFragment = new FruitFragment();
        }
        if (foodFragment == null) {
            foodFragment = new FoodFragment();
        }
        if (meatFragment == null) {
            meatFragment = new MeatFragment();
        }
        if (oilFragment == null) {
            oilFragment = new OilFragment();
        }
        if (nutritionFragment == null) {
            nutritionFragment = new NutritionFragment();
        }
        // The order of these calls sets the page order, from recommend first to nutrition last.
        homeTabAdapter.addFragment(recommendFragment);
        homeTabAdapter.addFragment(fruitFragment);
        homeTabAdapter.addFragment(foodFragment);
        homeTabAdapter.addFragment(meatFragment);
        homeTabAdapter.addFragment(oilFragment);
        homeTabAdapter.addFragment(nutritionFragment);
        // With six pages and a limit of 6, every page stays within the off-screen limit of any
        // other, so pages are kept rather than destroyed when swiping.
        vp.setOffscreenPageLimit(6);
        vp.setAdapter(homeTabAdapter);
        // The tab row follows the pager's pages and the titles the adapter supplies.
        tabs.setupWithViewPager(vp);
    }

    private void loadNavigationDate() {
        // Both callbacks dismiss this dialog.
        showProgressDialog();
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=siteapp&action=index_navigation")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure a toast is shown, and the tabs built from the empty list stay
                        // in place.
                        ToastUtil.showToast(getString(R.string.get_date_error));
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        NavigationDateBean navigationDateBean = GsonUtil.parseJsonToBean(response, NavigationDateBean.class);
                        // A response that fails to parse into a bean is ignored apart from closing
                        // the dialog.
                        if (navigationDateBean != null) {
                            if (200 == navigationDateBean.getCode()) {
                                dateBean = navigationDateBean.getData();
                                // vp is nulled by unbind in onDestroyView, so a response that
                                // arrives after the view is gone does not rebuild anything.
                                if (vp != null) {
                                    initView();
                                }
                            } else {
                                // Any code other than 200 shows the server's message text.
                                ToastUtil.showToast(navigationDateBean.getMassage());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.search, R.id.swap, R.id.message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                //搜索
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.swap:
                //扫描二维码
                Intent scanIntent = new Intent(getActivity(), CaptureActivity.class);
                // onActivityResult never checks the request code.
                startActivityForResult(scanIntent, REQUEST_CODE);
                break;
            case R.id.message:
                //消息
                userId = SharePrefsHelper.getString("UserId", "");
                isLogin = SharePrefsHelper.getBoolean("isLogin", false);
                if (!isLogin | TextUtils.isEmpty(userId)){
                    UIUtil.openActivity(getActivity(), LoginActivity.class);
                }else {
                    Intent intent = new Intent(getActivity(), NewsCenterActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled scan falls to default and does nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // The scanner returns its decoded text under "result_string", and it is handed to
                // SwapActivity under the key "code".
                String result_string = data.getStringExtra("result_string");
                Bundle bundle = new Bundle();
                bundle.putString("code", result_string);
                UIUtil.openActivity(getActivity(), SwapActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
