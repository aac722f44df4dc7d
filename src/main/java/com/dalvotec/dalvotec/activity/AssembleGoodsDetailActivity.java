/*
 * Shows the detail screen for a group-buy product whose id and r_id arrive as intent extras. It
 * posts them with the stored user id to the detail endpoint, and the one parsed bean then fills
 * the square image pager, the price and title views, the comment summary and the auto-scrolled
 * list of open groups. Separately, a WebView loads the product description page and a second
 * request fills a horizontal strip of recommended goods. The buy, start-group, customer-service
 * and join-group actions all check the stored login flag and user id first. Joining a group opens
 * a dimmed popup with a countdown, and starting one runs a stock check before the confirmation
 * screen opens.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.AssembleGoodsDetailViewPagerAdapter;
import com.dalvotec.dalvotec.adapter.AssembleGoodsEvaluateListViewAdapter;
import com.dalvotec.dalvotec.adapter.AssembleTipAdapter;
import com.dalvotec.dalvotec.bean.AssembleGoodsDeatailBean;
import com.dalvotec.dalvotec.bean.CallBackBean;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.view.AssembleListView;
import com.dalvotec.dalvotec.view.MyListViewT;
import com.dalvotec.dalvotec.view.MyScrollView;
import com.dalvotec.dalvotec.view.TimerTasked;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import okhttp3.Call;

/**
 * Implements AssembleTipAdapter.callBackData so that rows in the open-group list can call
 * goAssemble on this activity with the tapped group's bean.
 */
public class AssembleGoodsDetailActivity extends BaseAcitivity implements AssembleTipAdapter.callBackData {
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    @BindView(R.id.tv_assemble_price)
    TextView tvAssemblePrice;
    @BindView(R.id.tv_assemble_pre_price)
    TextView tvAssemblePrePrice;
    @BindView(R.id.tv_favorable_price)
    TextView tvFavorablePrice;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_assemble_number)
    TextView tvAssembleNumber;
    @BindView(R.id.ll_assemble_recommend)
    LinearLayout llAssembleRecommend;
    @BindView(R.id.tv_seller_recommend)
    TextView tvSellerRecommend;
    @BindView(R.id.tv_shop_tip)
    TextView tvShopTip;
    @BindView(R.id.ll_custom_service)
    LinearLayout llCustomService;
    @BindView(R.id.ll_assemble_buy)
    LinearLayout llAssembleBuy;
    @BindView(R.id.ll_assemble_me)
    LinearLayout llAssembleMe;
    @BindView(R.id.lv_assemble)
    AssembleListView lvAssemble;
    @BindView(R.id.wb_desc)
    WebView wbDesc;
    @BindView(R.id.tv_tip_num)
    TextView tvTipNum;
    @BindView(R.id.ll_assemble_tip)
    LinearLayout llAssembleTip;
    @BindView(R.id.rl_assemble)
    RelativeLayout rlAssemble;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_assemble_priced)
    TextView tvAssemblePriced;
    @BindView(R.id.listView)
    MyListViewT listView;
    @BindView(R.id.assemble_bottom)
    LinearLayout assembleBottom;
    @BindView(R.id.pw_bottom)
    ScrollView pwBottom;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_praiseValue)
    TextView tvPraiseValue;
    @BindView(R.id.tv_evaluateCount)
    TextView tvEvaluateCount;
    @BindView(R.id.tv_evaluatePraise)
    TextView tvEvaluatePraise;
    @BindView(R.id.btn_look_evaluate)
    Button btnLookEvaluate;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.myscOne)
    MyScrollView myscOne;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.hsv_scroll)
    HorizontalScrollView hsvScroll;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_vp)
    LinearLayout llVp;
    private ArrayList<ImageView> imageViews;
    private List<AssembleGoodsDeatailBean.GoodsImgsBean> imgs;
    private ArrayList imgUrls;
    private AssembleGoodsDetailViewPagerAdapter pagerAdapter;
    private boolean isLogin;
    private AssembleGoodsEvaluateListViewAdapter listViewAdapter;
    private AssembleGoodsDeatailBean assembleGoodsDeatailBean;
    private String userId;
    /**
     * Measured pixel height of one open-group row, set by initAssemble and used to size the list
     * to at most three rows.
     */
    private int height;
    private String goodsId;
    private String rid;
    /**
     * Recommended goods are appended here, never cleared, and initScrollView adds one view per
     * entry; only onCreate triggers the load.
     */
    private ArrayList<ListInfo> hotList = new ArrayList<>();
    private String lastOpenedGoodsId;
    /**
     * Drives the auto-scroll of the open-group list when it has more than three entries; it is
     * cancelled before each rebuild and in onDestroy.
     */
    private Timer assembleTimer;
    /**
     * Holds the countdown of the most recently opened join popup, so that onDestroy can stop it if
     * the popup is still showing.
     */
    private CountDownTimer tipsCountDown;
    // 轮播：切到下一页，3 秒后再次触发
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = vpGoods.getCurrentItem();
            vpGoods.setCurrentItem(currentPosition + 1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble_goods_deatil);
        ButterKnife.bind(this);
        // The detail request needs both extras; if either is missing, no detail request is sent
        // from here or from onResume, but the description page and the recommendations still load.
        goodsId = getIntent().getStringExtra("goodsId");
        rid = getIntent().getStringExtra("r_id");
        userId = SharePrefsHelper.getString("UserId", "");
        if (goodsId != null && rid != null) {
            loadData(goodsId, rid);
        }
        // The settings must be applied before initWebView calls loadUrl, so that JavaScript and
        // DOM storage are already on for the first page load.
        initWebViewSettings();
        initWebView(goodsId);
        loadHotData();
    }

    private void initWebViewSettings() {
        wbDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true means the WebView does not follow links tapped inside the
                // description page.
                return true;
            }
        });
        wbDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is requested on each touch. Returning false lets the event still reach the
                // WebView's own handling, so scrolling and taps keep working.
                wbDesc.requestFocus();
                return false;
            }
        });
        WebSettings settings = wbDesc.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(true);
        // Mixed-content mode exists only from API 21. Compatibility mode lets the HTTPS page load
        // some HTTP sub-resources instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);//local storage是否开
        wbDesc.setWebChromeClient(new WebChromeClient());
        // This client replaces the one set at the top of the method. It keeps the same rule that
        // tapped links do not navigate, and its onPageFinished only calls the default.
        wbDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    private void initWebView(String id) {
        // Skips loading when the goods id is null or empty, or when the view was not bound.
        if (!TextUtils.isEmpty(id) && wbDesc != null) {
            wbDesc.loadUrl("https://www.farmshop.example/index.php?controller=goodsapp&action=goods_details&id=" + id);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user id is read again on every resume, so the detail request made here carries the
        // id of a login done on another screen, such as LoginActivity opened by doLogin. Because
        // onCreate is followed by onResume, the first display sends the detail request twice.
        userId = SharePrefsHelper.getString("UserId", "");
        if (goodsId != null && rid != null) {
            loadData(goodsId, rid);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers stops the list auto-scroll and the popup countdown from ticking
        // after the activity is gone; setting them to null marks them as stopped.
        if (assembleTimer != null) {
            assembleTimer.cancel();
            assembleTimer = null;
        }
        if (tipsCountDown != null) {
            tipsCountDown.cancel();
            tipsCountDown = null;
        }
        super.onDestroy();
    }

    // 推荐 商品
    private void loadHotData() {
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=goodsapp&action=regoods_list")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.get_date_error));
            }

            @Override
            public void onResponse(String response, int id) {
                ListInfoBean goodsData = GsonUtil.parseJsonToBean(response,
                        ListInfoBean.class);
                if (goodsData != null) {
                    // Success is the string code "200". Any other code shows the server's message,
                    // and an unparseable response shows a generic failure toast.
                    if (TextUtils.equals(goodsData.code, "200")) {
                        hotList.addAll(goodsData.data);
                        initScrollView(hotList);
                    } else {
                        ToastUtil.showToast(goodsData.massage);
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
            }
        });
    }

    private void loadData(String goodsId, String r_id) {
        // The progress dialog is dismissed in both callbacks. If the response does not parse,
        // nothing else happens and the screen keeps its earlier contents.
        showProgressDialog();
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=assembleapp&action=assemble_details")
                .addParams("id", goodsId)
                .addParams("check", "1")
                .addParams("r_id", r_id)
                .addParams("user_id", userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                assembleGoodsDeatailBean = GsonUtil.parseJsonToBean(
                        response, AssembleGoodsDeatailBean.class);
                if (assembleGoodsDeatailBean != null) {
                    // All four sections are filled from the same parsed bean in one pass. Each
                    // later reload, for example from onResume, overwrites the pager, the texts and
                    // the group list again.
                    initViewPager(assembleGoodsDeatailBean);
                    setGoodsData(assembleGoodsDeatailBean.getData());
                    initEvaluate(assembleGoodsDeatailBean.getRet_comment_data());
                    initAssemble(assembleGoodsDeatailBean.getCluster_data());
                }
            }
        });
    }

    private void initAssemble(List<AssembleGoodsDeatailBean.ClusterDataBean> cluster_data) {
        // Nothing is changed when there are no open groups, so a previous list and timer from an
        // earlier load stay in place.
        if (cluster_data.size() > 0) {
            AssembleTipAdapter tipAdapter = new AssembleTipAdapter(this, cluster_data, this);
            int count = cluster_data.size();
            ViewGroup.LayoutParams params = lvAssemble.getLayoutParams();
            // One row is built from a throwaway adapter and measured with unspecified size
            // (measure(0, 0)) to learn its natural height; the list then gets its own new adapter.
            View item = tipAdapter.getView(0, null, listView);
            item.measure(0, 0);
            height = item.getMeasuredHeight();
            // The list shows at most three rows. For example, with a 60 px row, two groups give
            // 120 px and five groups give 180 px, so the extra rows are reached only by scrolling.
            if (count > 2) {
                params.height = height * 3;
            } else {
                params.height = height * count;
            }
            lvAssemble.setLayoutParams(params);
            lvAssemble.setAdapter(new AssembleTipAdapter(this, cluster_data, this));
            // Any timer from a previous load is stopped first, so reloads from onResume do not
            // stack several scrolling tasks on the same list.
            if (assembleTimer != null) {
                assembleTimer.cancel();
                assembleTimer = null;
            }
            // Auto-scroll starts only above three groups, when rows are hidden. Exactly three fill
            // the fixed height and get no timer. The task is handed the activity and the list and
            // runs every 20 ms after a 20 ms delay.
            if (count > 3) {
                assembleTimer = new Timer();
                assembleTimer.schedule(new TimerTasked(this, lvAssemble), 20, 20);
            }
        }
    }

    private void setGoodsData(AssembleGoodsDeatailBean.DataBean data) {
        tvAssemblePrice.setText("¥ " + data.getRegiment_price());
        // The strike-through is added to the paint's other flags.
        tvAssemblePrePrice.getPaint().setFlags(tvAssemblePrePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvAssemblePrePrice.setText("¥ " + data.getSell_price());
        tvFavorablePrice.setText(data.getEnough_price());
        tvGoodsTitle.setText(data.getGoods_name());
        tvAssembleNumber.setText(data.getCong_limit_num() + "人拼团" + "  已拼" + data.getMany_num() + "件");
        tvSellerRecommend.setText(data.getCollage_recomm());
        // The "groups in progress" banner is shown only when the count is positive; otherwise it
        // is removed from the layout.
        if (data.getUser_assemble_num() > 0) {
            tvTipNum.setText(data.getUser_assemble_num() + " 人正在拼团，可直接参与");
            llAssembleTip.setVisibility(View.VISIBLE);
        } else {
            llAssembleTip.setVisibility(View.GONE);
        }
        tvSinglePrice.setText("¥ " + data.getSell_price());
        tvAssemblePriced.setText("¥ " + data.getRegiment_price());
    }

    @OnClick({R.id.iv_back, R.id.ll_custom_service, R.id.ll_assemble_me, R.id.ll_assemble_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_custom_service:
                userId = SharePrefsHelper.getString("UserId", "");
                isLogin = SharePrefsHelper.getBoolean("isLogin", false);
                // The non-short-circuit | evaluates both checks. The action proceeds only when the
                // login flag is true and a non-empty user id is stored; otherwise a toast is shown
                // and LoginActivity opens.
                if (!isLogin | TextUtils.isEmpty(userId)) {
                    ToastUtil.showToast(getString(R.string.login_first));
                    doLogin();
                } else {
                    //点击 客服
                    if (TextUtils.isEmpty(userId)) {
                        userId = SharePrefsHelper.getString("UserId", null);
                    }
                    MyApplication.initUdesk(userId);
                }
                break;
            case R.id.ll_assemble_buy:
                userId = SharePrefsHelper.getString("UserId", "");
                isLogin = SharePrefsHelper.getBoolean("isLogin", false);
                if (!isLogin | TextUtils.isEmpty(userId)) {
                    ToastUtil.showToast(getString(R.string.login_first));
                    doLogin();
                } else {
                    //点击 单独去购买
                    Intent intent = new Intent(AssembleGoodsDetailActivity.this, ConfirmOrderActivity.class);
                    // If details have not loaded yet, ConfirmOrderActivity still starts, but
                    // without the type, id and quantity extras.
                    if (assembleGoodsDeatailBean != null) {
                        intent.putExtra("good_type", assembleGoodsDeatailBean.getData().getType());
                        intent.putExtra("good_id", assembleGoodsDeatailBean.getData().getG_id());
                        intent.putExtra("number", assembleGoodsDeatailBean.getData().getGoods_num());
                    }
                    startActivity(intent);
                }
                break;
            //点击我要开团
            case R.id.ll_assemble_me:
                userId = SharePrefsHelper.getString("UserId", "");
                isLogin = SharePrefsHelper.getBoolean("isLogin", false);
                if (!isLogin | TextUtils.isEmpty(userId)) {
                    ToastUtil.showToast(getString(R.string.login_first));
                    doLogin();
                } else {
                    // Starting a new group goes through the stock check in verifyNumber, which
                    // opens the confirmation screen only when the check succeeds.
                    verifyNumber();
                }
                break;
        }
    }

    private void doLogin() {
        UIUtil.openActivity(this, LoginActivity.class);
    }

    private void initViewPager(AssembleGoodsDeatailBean assembleGoodsDeatailBean) {
        if (vpGoods != null) {
            // The pager is made square, using the screen width for both width and height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    UIUtil.getScreenWidth(), UIUtil.getScreenWidth());
            vpGoods.setLayoutParams(params);
            imageViews = new ArrayList<>();
            if (assembleGoodsDeatailBean != null) {
                imgs = assembleGoodsDeatailBean.getGoods_imgs();
                imgUrls = new ArrayList<>();
                // Image URLs are collected in the server's order, so the first goods image is page
                // 0, which the pager is then set to.
                for (int i = 0; i < imgs.size(); i++) {
                    String imgUrl = imgs.get(i).getImg();
                    imgUrls.add(imgUrl);
                }
                pagerAdapter = new AssembleGoodsDetailViewPagerAdapter(this, imgUrls);
                vpGoods.setAdapter(pagerAdapter);
                vpGoods.setCurrentItem(0);
            }

        }
    }

    private void initEvaluate(
            AssembleGoodsDeatailBean.RetCommentDataBean ret_comment_data) {
        if (ret_comment_data != null) {
            // The comment adapter is created only on the first load. Later reloads update the
            // rate, count and visibility below, but the list keeps the comments from the first
            // response.
            if (listViewAdapter == null) {
                listViewAdapter = new AssembleGoodsEvaluateListViewAdapter(this, ret_comment_data.getCom_data());
                listView.setAdapter(listViewAdapter);
            }
            tvPraiseValue.setText(ret_comment_data.getPraise_rate());
            tvEvaluate.setText("商品评价" + " (" + ret_comment_data.getCom_num() + ")");
            int commentCount = ret_comment_data.getCom_num();
            if (commentCount > 0) {
                llEvaluate.setVisibility(View.VISIBLE);
            } else {
                llEvaluate.setVisibility(View.GONE);
            }
            // More than two comments shows the button for the full comment list; at zero comments
            // the whole comment section is removed.
            if (commentCount > 2) {
                btnLookEvaluate.setVisibility(View.VISIBLE);
            } else {
                btnLookEvaluate.setVisibility(View.GONE);
            }
        }
        // The scroll view is moved near its top, and the embedded list is made non-focusable so
        // that it does not take focus and make the scroll view jump down to it.
        myscOne.smoothScrollTo(0, 20);
        listView.setFocusable(false);
    }

    //////////  水平 ScrollView   /////////

    private void initScrollView(ArrayList<ListInfo> listData) {
        getResources().getDimensionPixelOffset(R.dimen.image_width);
        getResources().getDimensionPixelOffset(R.dimen.image_height);
        getResources().getDimensionPixelOffset(R.dimen.margin);
        if (listData != null && listData.size() > 0) {
            for (int i = 0; i < listData.size(); i++) {
                final ListInfo listInfo = listData.get(i);
                View view = View.inflate(this, R.layout.item_recommend_goods, null);
                ImageView imgView = (ImageView) view.findViewById(R.id.iv_img);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView vPrice = (TextView) view.findViewById(R.id.tv_price);
                // 设置数据
                GlideUitl.loadImg(MyApplication.context, "https://www.farmshop.example/" + listInfo.img, imgView);
                if (!TextUtils.isEmpty(listInfo.name)) {
                    tvName.setText(listInfo.name);
                }
                if (!TextUtils.isEmpty(listInfo.sell_price)) {
                    vPrice.setText("¥  " + listInfo.sell_price);
                }
                // Views are appended in list order to the container inside the horizontal scroll
                // view, so the strip grows to the right.
                llContainer.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tagId = listInfo.id;
                        // lastOpenedGoodsId holds the last recommendation opened from here. Tapping
                        // that same item again shows a toast instead of opening a second screen.
                        // lastOpenedGoodsId starts as null, so an item whose id is null matches it
                        // and only shows the toast.
                        if (!TextUtils.equals(tagId, lastOpenedGoodsId)) {
                            Intent intent = new Intent(AssembleGoodsDetailActivity.this,
                                    GoodsDetailActivity.class);
                            intent.putExtra("id", listInfo.id);
                            startActivity(intent);
                            lastOpenedGoodsId = tagId;
                        } else {
                            ToastUtil.showToast("已在该页面！");
                        }
                    }
                });
            }
        }
    }

    public void verifyNumber() {
        // Nothing happens until the detail response has been parsed and stored.
        if (assembleGoodsDeatailBean == null) {
            return;
        }
        final AssembleGoodsDeatailBean.DataBean data = assembleGoodsDeatailBean.getData();
        // Both ids must be present; if either is null, no request is sent and the tap does
        // nothing.
        if ((data.getGoods_id() != null) && (data.getR_id() != null)) {
            OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=assembleapp&action=verify_inventory")
                    .addParams("user_id", userId)
                    .addParams("good_id", data.getGoods_id())
                    .addParams("r_id", data.getR_id())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    //验证 库存
                    CallBackBean callBackBean = GsonUtil.parseJsonToBean(response, CallBackBean.class);
                    // An unparseable response is ignored silently, with no toast and no
                    // navigation.
                    if (callBackBean != null) {

                        // Code 200 means stock is available, and the confirmation screen receives
                        // the regiment data from the detail response. Any other code is treated as
                        // out of stock.
                        if (callBackBean.getCode() == 200) {
                            Intent intent = new Intent(AssembleGoodsDetailActivity.this,
                                    AssembleConfirmationActivity.class);
                            intent.putExtra("regiment_data", data.getRegiment_data());
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(" 库存不足，请选购其它商品");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void goAssemble(AssembleGoodsDeatailBean.ClusterDataBean clusterDataBean) {
        // The same login rule as in onViewClicked applies, with both the flag and the user id read
        // fresh from preferences.
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        userId = SharePrefsHelper.getString("UserId", "");
        if (!isLogin | TextUtils.isEmpty(userId)) {
            ToastUtil.showToast(getString(R.string.login_first));
            doLogin();
        } else {
            // Only an is_group value of 0 lets the user join and opens the tips popup; any other
            // value shows a refusal toast.
            if (clusterDataBean.getIs_group() == 0) {
                showDeliveryTipsWindow(clusterDataBean);
            } else {
                ToastUtil.showToast("您好，您不能参与此拼团");
            }
        }
    }

    private void showDeliveryTipsWindow(final AssembleGoodsDeatailBean.ClusterDataBean clusterDataBean) {
        if (clusterDataBean != null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.layout_assemble_go_assemble_tips, null);
            final PopupWindow popupWindow = new PopupWindow(this);
            popupWindow.setContentView(popView);
            TextView tvComplete = (TextView) popView.findViewById(R.id.tv_complete);
            TextView tvContent = (TextView) popView.findViewById(R.id.tv_title);
            ImageView ivCon = (ImageView) popView.findViewById(R.id.iv_icon);
            ImageView imageView = (ImageView) popView.findViewById(R.id.iv_image);
            ImageView view1 = (ImageView) popView.findViewById(R.id.iv_icon1);
            TextView tvNumber = (TextView) popView.findViewById(R.id.tv_numbered);
            final TextView tvHour = (TextView) popView.findViewById(R.id.tv_hour);
            final TextView tvMinus = (TextView) popView.findViewById(R.id.tv_minus);
            final TextView tvSeconds = (TextView) popView.findViewById(R.id.tv_seconds);
            final TextView tvMillisecond = (TextView) popView.findViewById(R.id.tv_millisecond);
            tvNumber.setText("仅剩" + clusterDataBean.getDiffer_num() + "个名额，");
            tvContent.setText("参与 " + clusterDataBean.getUsername() + " 的拼单");
            // A head-icon value containing "http" is used as a full URL; otherwise it is treated
            // as a path under the site root.
            if (clusterDataBean.getHead_ico().contains("http")) {
                GlideUitl.loadRandImg(AssembleGoodsDetailActivity.this, clusterDataBean.getHead_ico(), ivCon);
            } else {
                GlideUitl.loadRandImg(AssembleGoodsDetailActivity.this, "https://www.farmshop.example/" + clusterDataBean.getHead_ico(), ivCon);
            }
            // surplus_time is used as milliseconds, counted down with a tick every 100 ms. A value
            // of 0 or less leaves the labels at their layout defaults.
            long millisLeft = clusterDataBean.getSurplus_time();
            final CountDownTimer countDownTimer = new CountDownTimer(millisLeft, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // Each unit is taken from what remains after the larger units. For
                        // example, 3,725,400 ms gives 1 h, 2 min, 5 s and 4 tenths, shown as 01,
                        // 02, 05 and 04.
                        long hours = millisUntilFinished / (60 * 60 * 1000);
                        long minute = (millisUntilFinished - hours * (60 * 60 * 1000)) / (60 * 1000);
                        long second = (millisUntilFinished - hours * (60 * 60 * 1000) - minute * (60 * 1000)) / (1000);
                        long tenths = (millisUntilFinished - hours * (60 * 60 * 1000) - minute * (60 * 1000) - second * (1000)) / 100;
                        if (hours >= 10) {
                            tvHour.setText(hours + "");
                        } else {
                            tvHour.setText("0" + hours);
                        }
                        if (minute >= 10) {
                            tvMinus.setText(minute + "");
                        } else {
                            tvMinus.setText("0" + minute);
                        }
                        if (second >= 10) {
                            tvSeconds.setText(second + "");
                        } else {
                            tvSeconds.setText("0" + second);
                        }
                        // The last field is tenths of a second, so it is always 0 to 9 and is
                        // always shown with a leading "0".
                        if (tenths >= 10) {
                            tvMillisecond.setText(tenths + "");
                        } else {
                            tvMillisecond.setText("0" + tenths);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            countDownTimer.start();
            // Only the latest popup's timer is kept here. An earlier popup's timer is still
            // cancelled by its own dismiss listener.
            tipsCountDown = countDownTimer;
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // The activity window is dimmed to half alpha while the popup is shown; the dismiss
            // listener restores it to full.
            BackgroudUtil.setBackground(AssembleGoodsDetailActivity.this, 0.5f);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before starting the confirmation screen runs the dismiss
                    // listener, which stops the countdown and clears the dim. The group's
                    // parameter data is passed on as regiment_data.
                    popupWindow.dismiss();
                    Intent intent = new Intent(AssembleGoodsDetailActivity.this,
                            AssembleConfirmationActivity.class);
                    intent.putExtra("regiment_data", clusterDataBean.getParameter_data());
                    startActivity(intent);
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Every way of closing the popup passes through here, so the countdown never
                    // keeps updating views of a closed popup.
                    countDownTimer.cancel();
                    BackgroudUtil.setBackground(AssembleGoodsDetailActivity.this, 1.0f);
                }
            });
        }

    }
}
