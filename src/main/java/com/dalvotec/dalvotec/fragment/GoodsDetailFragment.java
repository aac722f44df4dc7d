/*
 * Shows one goods item inside GoodsDetailActivity: a square image pager, the title and price
 * block, a presale or flash-sale countdown, a web view with the item description, a short
 * evaluation preview and a horizontal strip of recommended goods. The host pushes data in through
 * setGoodsData, setListData and setId, and these can run before the views exist. Each render
 * method therefore checks for unbound views or null data, and onActivityCreated replays the
 * rendering from the stored fields. Main-thread EventBus events open a delivery-area picker that
 * fetches the province list only when it has none yet. After a WeChat share callback, a
 * red-envelope popup lets a user with a stored login claim an envelope.
 */
package com.dalvotec.dalvotec.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.adapter.AddressAdapter;
import com.dalvotec.dalvotec.adapter.EvaluateListAdapter;
import com.dalvotec.dalvotec.adapter.EvaluateListViewAdapter;
import com.dalvotec.dalvotec.adapter.GoodsDetailViewPagerAdapter;
import com.dalvotec.dalvotec.adapter.GoodsEvaluateListViewAdapter;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.DeliveryAreaBean;
import com.dalvotec.dalvotec.bean.GoodDescBean;
import com.dalvotec.dalvotec.bean.GoodEvaluateListBean;
import com.dalvotec.dalvotec.bean.GoodsDetailInfo;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.event.GoodsDetailsEvent;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GetBitmap;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ImageLoader;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.SharedPreferencesUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.util.WindowHeightUtils;
import com.dalvotec.dalvotec.view.MyListViewT;
import com.dalvotec.dalvotec.view.MyScrollView;
import com.dalvotec.dalvotec.view.share.ShareDialog;
import com.dalvotec.dalvotec.wxapi.WXEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host activity must implement CallbackState, because onAttach casts it. initDate reports the
 * goods id and collection flag back through that interface.
 */
public class GoodsDetailFragment extends BaseFragment implements ViewPager.OnPageChangeListener{


    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_favorable_price)
    TextView tvFavorablePrice;

    @BindView(R.id.tv_shop_tip)
    TextView tvShopTip;
    @BindView(R.id.tv_seller_recommend)
    TextView tvSellerRecommend;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.detail_shared)
    LinearLayout detailShared;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.listView)
    MyListViewT myListView;
    @BindView(R.id.myscOne)
    MyScrollView muscOne;
    @BindView(R.id.wb_desc)
    WebView wbDesc;
    @BindView(R.id.mImg_share)
    ImageView mImg_share;
    @BindView(R.id.mImg_shared_gif)
    ImageView mImgsharedGif;
    // 预售
    @BindView(R.id.rl_pre_sell)
    RelativeLayout rlPreSell;
    @BindView(R.id.tv_pre_sell_time)
    TextView tvPreSellTime;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_pre_price)
    TextView tvPrePrice;
    @BindView(R.id.tv_pre_price_orignal)
    TextView tvPrePriceOrignal;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_pre_hour)
    TextView tvPreHour;
    @BindView(R.id.tv_pre_minter)
    TextView tvPreMinter;
    @BindView(R.id.tv_pre_second)
    TextView tvPreSecond;
    @BindView(R.id.tv_pre_millisecond)
    TextView tvPreMillisecond;

    // 限时抢购
    @BindView(R.id.rl_limit)
    RelativeLayout rlLimit;
    @BindView(R.id.tv_presal_goodsNum)
    TextView tvPresalGoodsNum;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_three_one)
    ImageView ivThreeOne;

    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_prime_price)
    TextView tvPrimePrice;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_miaosha_shi)
    TextView tvMiaoshaShi;
    @BindView(R.id.tv_miaosha_minter)
    TextView tvMiaoshaMinter;
    @BindView(R.id.tv_miaosha_second)
    TextView tvMiaoshaSecond;
    @BindView(R.id.tv_miaosha_millisecond)
    TextView tvMiaoshaMillisecond;
    @BindView(R.id.pw_bottom)
    ScrollView pwBottom;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tv_praiseValue)
    TextView tvPraiseValue;
    @BindView(R.id.tv_evaluateCount)
    TextView tvEvaluateCount;
    @BindView(R.id.btn_look_evaluate)
    Button btnLookEvaluate;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_assemble_price)
    TextView tvAssemblePrice;
    @BindView(R.id.tv_assemble_pre_price)
    TextView tvAssemblePrePrice;
    @BindView(R.id.ll_vp)
    LinearLayout llVp;
    @BindView(R.id.iv_styles)
    ImageView ivStyles;
    @BindView(R.id.hsv_scroll)
    HorizontalScrollView hsvScroll;
    @BindView(R.id.tv_evaluatePraise)
    TextView tvEvaluatePraise;
    RelativeLayout rlArea;

    private boolean isSendMsg = true;
    /**
     * Holds the last detail passed to setGoodsData. It stays null until then, so onActivityCreated
     * and the render methods all tolerate a null value here.
     */
    private GoodsDetailInfo data;
    private String isCollect="0";
    private List<GoodsDetailInfo.Imgs> imgs;
    /**
     * Holds the share link copied from the detail in showInfoData and handed to ShareDialog when
     * the share button is tapped.
     */
    private String wxToUrl;
    private List<GoodsDetailInfo.CommentArrBean> comment_arr;
    private String userId;
    private String isLimit = "1";
    private boolean isLogin;
    /**
     * Holds the first product image, written by the background thread in showInfoData. It can
     * still be null if share is tapped before that download finishes.
     */
    private Bitmap wxImg;
    private int PAGE_NO = 1;
    private GoodsDetailViewPagerAdapter pagerAdapter;
    public List<DeliveryAreaBean.DataBean> myAreaBeanList = new ArrayList<>();
    private String id;
    /**
     * Keeps the recommended goods so onActivityCreated can build the strip when setListData ran
     * before the fragment was added.
     */
    private ArrayList<ListInfo> listData;
    private ArrayList<ImageView> imageViews;
    /**
     * Holds the presale countdown length in milliseconds, parsed from the detail's end_time and
     * used directly as the timer duration.
     */
    private long endTime;
    private CallbackState callbackState;
    private ImageView imageView;
    private GoodDescBean.DataBean dataBean;
    private int[] imags;
    private ArrayList<String> arrayList;
    Unbinder unbinder;
    /**
     * Holds the id of the goods currently shown, taken from GoodsDetailsEvent. initDate sends it
     * to the server, and a recommended-item tap compares against it and overwrites it.
     */
    private String goodId;
    /**
     * Runs the presale countdown, while downTimer runs the flash-sale countdown. onDestroy cancels
     * both so their ticks stop writing to views.
     */
    private CountDownTimer timer;
    private CountDownTimer downTimer;
    private EvaluateListAdapter evaluateListAdapter;
    private List<GoodEvaluateListBean.DataBean> goodEvaluateBean = new ArrayList<>();
    private boolean isShowRed;
    private EvaluateListViewAdapter evaluateListViewAdapter;
    private GoodsEvaluateListViewAdapter listViewAdapter;
    private ImageLoader mImageLoader;
    private boolean isAssemble;
    /**
     * Starts at -3, meaning no picker request yet. An event sets it to -1 or -2 before the
     * province list loads, so the asynchronous callback can reopen the picker with the same type.
     */
    private int currentType=-3;
    // 每3秒切换到下一张轮播图
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = vpGoods.getCurrentItem();
            vpGoods.setCurrentItem(currentPosition + 1);
            // Each message moves the pager one page forward and queues the next one 3000 ms later,
            // so the loop keeps itself going. onDestroyView removes what 0 has queued and so stops
            // it.
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    /**
     * Stores the id and starts loading the description page. If the web view is not bound yet,
     * initWebView does nothing for this call.
     */
    public void setId(String id) {
        this.id = id;
        this.initWebView(id);
    }

    /**
     * data and data.getData() must be non-null, because the id for the web view is read from them
     * without a check. When the views are not bound yet, the other steps return early and
     * onActivityCreated repeats them.
     */
    public void setGoodsData(GoodsDetailInfo data) {
        this.data = data;
        showInfoData(data);
        initWebView(data.getData().getId());
        initViewPager(data);
        initEvaluate(data);

    }

    /**
     * Fills the evaluation preview from the stored field rather than the parameter. Nothing
     * happens before the list view is bound.
     */
    private void initEvaluate(GoodsDetailInfo data) {
        if (myListView == null) {
            return;
        }
        if (this.data != null) {
            // The adapter is built only on the first call, so later calls reuse it along with the
            // comment list it was created with.
            if (listViewAdapter == null) {
                listViewAdapter = new GoodsEvaluateListViewAdapter(getActivity(), this.data.getComment_arr());
            }
            myListView.setAdapter(listViewAdapter);

            tvPraiseValue.setText(this.data.getComment_point());
            tvEvaluateCount.setText(this.data.getComment_num());

            // comment_num must be a numeric string, otherwise parseInt throws. A value of 0 hides
            // the block, 1 or 2 shows it without the button, and 3 or more also shows the button
            // that opens the full list.
            int i = Integer.parseInt(this.data.getComment_num());
            if (i>0){
                llEvaluate.setVisibility(View.VISIBLE);
            }else {
                llEvaluate.setVisibility(View.GONE);
            }
            if (i>2){
                btnLookEvaluate.setVisibility(View.VISIBLE);
                btnLookEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches the host activity's outer pager to index 2, the page that holds
                        // all evaluations.
                        ViewPager viewPager = (ViewPager) ((GoodsDetailActivity)getActivity()).findViewById(R.id.viewpager);
                        viewPager.setCurrentItem(2);
                    }
                });
            }else {
                btnLookEvaluate.setVisibility(View.GONE);
            }

        }
        // Scrolls the outer scroll view to y 20, and then makes the embedded list unfocusable so
        // it cannot take focus and move the scroll position to itself.
        muscOne.smoothScrollTo(0, 20);
        myListView.setFocusable(false);
    }
    /**
     * When the fragment is not added yet, only the list is stored and onActivityCreated builds the
     * strip later.
     */
    public void setListData(ArrayList<ListInfo> listData) {
        this.listData = listData;
        if (isAdded()) {
            initScrollView(listData);
        }
    }

    /**
     * Splits the remaining time into days, leftover hours, minutes, seconds and milliseconds by
     * subtracting each larger unit in turn. For example, 90061001 ms gives 1 day, 1 hour, 1
     * minute, 1 second and 1 ms, shown as 1天 01 01 01 01. The millisecond field runs from 0 to 999
     * but is padded only to two digits, so 5 shows as 05 and 123 stays 123.
     */
    private void showKillCountdown(long millisLeft) {
        try {
            // The unit constants fit in int (86400000 for a day), and each is multiplied by a long
            // before subtraction, so the arithmetic stays in long.
            long days = millisLeft / (1000 * 60 * 60 * 24);
            long hours = (millisLeft - (1000 * 60 * 60 * 24)*days) / (1000 * 60 * 60);
            long minute = (millisLeft - (1000 * 60 * 60 * 24)*days - (1000 * 60 * 60)*hours) / (1000 * 60);
            long second = (millisLeft - (1000 * 60 * 60 * 24)*days - (1000 * 60 * 60)*hours - (1000 * 60)*minute) / 1000;
            long millisecond = millisLeft - (1000 * 60 * 60 * 24)*days - (1000 * 60 * 60)*hours - (1000 * 60)*minute - 1000*second;

            // The day label is written on every tick, including when no whole day remains. The
            // hour field shows only the hours left over after the days.
            if (days>=0){
                tvHour.setText(days+"天");
            }
            if (hours >= 10) {
                tvMiaoshaShi.setText(hours + "");
            } else {
                tvMiaoshaShi.setText("0" + hours);
            }
            if (minute >= 10) {
                tvMiaoshaMinter.setText(minute + "");
            } else {
                tvMiaoshaMinter.setText("0" + minute);
            }
            if (second >= 10) {
                tvMiaoshaSecond.setText(second + "");
            } else {
                tvMiaoshaSecond.setText("0" + second);
            }
            if (millisecond >= 10) {
                tvMiaoshaMillisecond.setText(millisecond+"");
            } else {
                tvMiaoshaMillisecond.setText("0" + millisecond);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Throws ClassCastException if the host activity does not implement CallbackState.
     */
    @Override
    public void onAttach(Context context) {
        callbackState = (CallbackState) getActivity();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_goods_detail, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initWebViewed();
        return view;
    }

    /**
     * Sets up the description web view with JavaScript, DOM storage and a wide viewport that is
     * fitted to the screen width in overview mode.
     */
    private void initWebViewed() {
        wbDesc.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        wbDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //强制获取焦点
                wbDesc.requestFocus();
                // Returning false lets the web view still handle the touch after it has taken
                // focus.
                return false;
            }
        });
        WebSettings settings = wbDesc.getSettings();
        settings.setJavaScriptEnabled(true);
        //开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);// 启用或禁止WebView访问文件数据
        settings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, compatibility mode lets an HTTPS page load some HTTP content,
            // which the default setting blocks.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);

        wbDesc.setWebChromeClient(new WebChromeClient());
        wbDesc.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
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

    /**
     * An empty id or an unbound web view skips loading. Otherwise the id is appended as the last
     * query parameter of the description URL.
     */
    private void initWebView(String id) {
        if (!TextUtils.isEmpty(id) && wbDesc != null) {
            wbDesc.loadUrl("https://www.farmshop.example/index.php?controller=goodsapp&action=goods_details&id=" + id);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
        this.initViewPager(this.data);
        initEvaluate(data);
        showInfoData(this.data);
        initScrollView(this.listData);
    }

    @OnClick({R.id.detail_shared})
    public void onViewClicked(View view) {
        switch (view.getId()) {
                case R.id.detail_shared:
                        //分享
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (data !=null && data.getData() !=null){
                                String wxName=data.getData().getName();
                                String wxRecomend=data.getData().getMerchant_recom();
                                ShareDialog.showDialog(getActivity(),wxToUrl,wxName,wxRecomend,wxImg);
                            }
                        }
                        break;
        }
    }

    /**
     * Builds the red-envelope popup that the WeChat share callback set in onResume triggers. The
     * popup switches from the closed view to the opened view when the claim succeeds.
     */
    private void showPop() {
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.popupwindow, null);
        ImageView openRed = (ImageView) popupView.findViewById(R.id.open_red_envelopes);
        RelativeLayout openingRed = (RelativeLayout) popupView.findViewById(R.id.opening_red_envelopes);
        ImageView openRedDismiss = (ImageView) popupView.findViewById(R.id.open_red_envelopes_dismiss);
        ImageView openingRedDismiss = (ImageView) popupView.findViewById(R.id.opening_red_envelopes_dismiss);
        View toUseRed = popupView.findViewById(R.id.go_to_use_red);
        // The size is fixed in pixels (650 by 750) and does not depend on screen density.
        final PopupWindow window = new PopupWindow(popupView, 650, 750);
        //设置弹出窗体的背景
        window.setBackgroundDrawable(new BitmapDrawable());
        //设置弹出窗体可点击
        window.setFocusable(true);
        window.setTouchable(true);
        window.setOutsideTouchable(false);
        window.update();
        // Dims the activity window to alpha 0.5. The dismiss listener set next restores alpha 1.0
        // however the popup closes.
        BackgroudAlpha(0.5f);
        window.setOnDismissListener(new popupwindowdismisslistener());
        //显示PopupWindow
        window.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        openRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击开启红包
                userId = SharePrefsHelper.getString("UserId", "");
                isLogin = SharePrefsHelper.getBoolean("isLogin", false);
                // The non-short-circuit | evaluates both parts. A false login flag or an empty
                // stored user id each count as not logged in.
                boolean notLoggedIn = !isLogin | TextUtils.isEmpty(userId);
                if (notLoggedIn) {
                    ToastUtil.showToast(getString(R.string.login_first));
                    doLogin();
                } else {
                    OkHttpUtils.post()
                            .url("https://www.farmshop.example/index.php?controller=myaccountapp&action=envelopes_add")
                            .addParams("user_id", userId)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtil.showToast(getString(R.string.get_data_fail));
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    LogUtil.d(response);
                                    CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                                    // Code 200 swaps the popup to its opened state. Codes 500 and
                                    // 408 show the server message, while other codes and
                                    // unparseable responses change nothing.
                                    if (callBackResult != null) {
                                        if (200 == callBackResult.getCode()) {
                                            openRed.setVisibility(View.GONE);
                                            openRedDismiss.setVisibility(View.GONE);
                                            openingRed.setVisibility(View.VISIBLE);
                                            openingRedDismiss.setVisibility(View.VISIBLE);
                                            ToastUtil.showToast("红包领取成功");
                                        }
                                        if (500 == callBackResult.getCode()) {
                                            ToastUtil.showToast(callBackResult.getMassage());
                                        }
                                        if (408 == callBackResult.getCode()) {
                                            ToastUtil.showToast(callBackResult.getMassage());
                                        }

                                    }
                                }
                            });
                }
            }
        });
        openRedDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击删除
                window.dismiss();
            }
        });
        openingRedDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击删除
                window.dismiss();
            }
        });
        toUseRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击使用
                window.dismiss();

            }
        });


    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void BackgroudAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }

    public void doLogin() {
        UIUtil.openActivity(getActivity(), LoginActivity.class);
    }


    /**
     * Builds a rule-tips popup whose text closes it when tapped. The background is dimmed to 0.5
     * when the popup is built and restored to 1.0 when it is dismissed.
     */
    private void showRuleTipsWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.persal_goods_details_rule_window, null);
        PopupWindow popupWindow = new PopupWindow(getActivity());

        popupWindow.setContentView(view);
        TextView tvContent=(TextView) view.findViewById(R.id.tv_content);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        BackgroudUtil.setBackground(getActivity(), 0.5f);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(getActivity(), 1.0f);
            }
        });
    }

    /**
     * Renders the title, badges, share data and the price block. Only one of the presale or
     * flash-sale sections is made visible on any call, and each call builds a fresh timer.
     */
    private void showInfoData(GoodsDetailInfo data) {
        if (data !=null && data.getData() !=null && tvGoodsTitle !=null) {
          // When present, the spec string is appended to the name after a single space.
          if (data.getData().getSpec_str()!=null){
              tvGoodsTitle.setText(data.getData().getName()+" "+data.getData().getSpec_str());
          }else {
              tvGoodsTitle.setText(data.getData().getName());
          }

          // buy_two must be numeric when it is non-empty. A value of 1 shows the badge, any other
          // number hides it, and an empty value leaves the badge as it is.
          if (!TextUtils.isEmpty(data.getData().getBuy_two())){
                int buyTwo=Integer.parseInt(data.getData().getBuy_two());
                if (buyTwo==1){
                    ivThreeOne.setVisibility(View.VISIBLE);
                }else {
                    ivThreeOne.setVisibility(View.GONE);
                }
            }

           if (data.getData().getAfter_policy()!=null){
               // after_policy must be numeric when present. A value of 1 selects the seven-day
               // return text, and any other value selects the 24-hour after-sales text.
               int afterPolicy=Integer.parseInt(data.getData().getAfter_policy());
               if (afterPolicy==1){
                   tvShopTip.setText("七天无理由退货");
               }else {
                   tvShopTip.setText("24小时无忧售后");
               }
           }

            wxToUrl=data.getShar_links();
            // The image download runs on its own thread because Android forbids network calls on
            // the main thread. The result lands in wxImg whenever the download finishes.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    //取出图片的网络地址
                    if(!data.getImgs().isEmpty() && data.getImgs().get(0).getImg()!=null){
                        wxImg = GetBitmap.getInstance().returnBitMap("https://www.farmshop.example/"+data.getImgs().get(0).getImg());
                    }
                }
            }).start();
            // The presale section is used only when is_nowsell is "0" and is_presell is "1". Every
            // other combination falls through to the flash-sale or plain-price display.
            if (TextUtils.equals(data.getData().getIs_nowsell(), "0") && TextUtils.equals(data.getData().getIs_presell(), "1")) {
                //预售
                rlPreSell.setVisibility(View.VISIBLE);
                tvPrePrice.setText(data.getData().getSell_price());
                if (!TextUtils.isEmpty(data.getData().getOriginal_price())){
                    tvPrePriceOrignal.setText("¥"+data.getData().getOriginal_price());
                }

                if (data.getData().getYs_endtime()!=null){
                    tvSellerRecommend.setText(data.getData().getYs_endtime());
                }
                tvPrePriceOrignal.getPaint().setFlags(tvPrePriceOrignal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                tvGoodsCount.setText(data.getData().getStore_nums());
                progressbar.setMax(100);
                if (data.getData().getPreSale()!=null){
                    String preSale = data.getData().getPreSale();
                    // preSale is a fraction, and the cast to int truncates it. For example,
                    // "0.357" gives progress 35 and the text 35%.
                    double preSaleRatio = Double.parseDouble(preSale);
                    progressbar.setProgress((int) (preSaleRatio*100));
                    tvPercent.setText((int) (preSaleRatio*100)+"%");
                }

                String end_time = data.getData().getEnd_time();
                // end_time is treated as a duration in milliseconds rather than a clock time. A
                // null or non-numeric value throws here.
                endTime = Long.parseLong(end_time);
                // Ticks every 100 ms, so the millisecond field refreshes about ten times a second.
                // It uses the same unit breakdown as showKillCountdown.
                timer = new CountDownTimer(endTime, 100) {
                    @Override
                    public void onTick(long l) {
                        try {
                            Long millisLeft = l;
                            long days = millisLeft / (1000 * 60 * 60 * 24);
                            long hours = (millisLeft - (1000 * 60 * 60 * 24)*days) / (1000 * 60 * 60);
                            long minute = (millisLeft - (1000 * 60 * 60 * 24)*days - (1000 * 60 * 60)*hours) / (1000 * 60);
                            long second = (millisLeft - (1000 * 60 * 60 * 24)*days - (1000 * 60 * 60)*hours - (1000 * 60)*minute) / 1000;
                            long millisecond = millisLeft - (1000 * 60 * 60 * 24)*days - (1000 * 60 * 60)*hours - (1000 * 60)*minute - 1000*second;
                            if (days>=0){
                                tvPreSellTime.setText(days+"天");
                            }
                            if (hours >= 10) {
                                tvPreHour.setText(hours + "");
                            } else {
                                tvPreHour.setText("0" + hours);
                            }
                            if (minute >= 10) {
                                tvPreMinter.setText(minute + "");
                            } else {
                                tvPreMinter.setText("0" + minute);
                            }
                            if (second >= 10) {
                                tvPreSecond.setText(second + "");
                            } else {
                                tvPreSecond.setText("0" + second);
                            }
                            if (millisecond>=10){
                                tvPreMillisecond.setText(millisecond+"");
                            }else {
                                tvPreMillisecond.setText("0"+millisecond);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFinish() {

                    }
                };
                timer.start();
            } else {
                // A non-zero kill_time means a flash sale, and its value is the countdown length
                // in milliseconds. Zero shows only the plain sell price.
                if (data.getData().getKill_time()!=0) {
                    rlLimit.setVisibility(View.VISIBLE);
                    tvGoodPrice.setText(data.getData().getBuying_price());
                    tvPrimePrice.setText(data.getData().getOriginal_price());
                    tvPrimePrice.getPaint().setFlags(tvPrimePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                    long kill_time = data.getData().getKill_time();

                     downTimer = new CountDownTimer(kill_time, 100) {
                        @Override
                        public void onTick(long l) {
                            showKillCountdown(l);
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    downTimer.start();

                }else {
                    tvPresalGoodsNum.setText("价格:"+data.getData().getSell_price());
                }

            }

            // Writes the stock count to shared preferences under StoreNum on every render that has
            // data.
            SharePrefsHelper.putString("StoreNum",data.getData().getStore_nums());


        }

    }

    /**
     * Makes the pager square at the screen width. It then copies the image paths in order into the
     * adapter and starts at page 0.
     */
    private void initViewPager(GoodsDetailInfo data) {
        if (vpGoods != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.getScreenWidth(), UIUtil.getScreenWidth());
            vpGoods.setLayoutParams(params);
            // Replaced with a new empty list on every call. This is the list onPageSelected reads.
            imageViews = new ArrayList<>();
            if (data !=null){
                imgs = data.getImgs();
                arrayList = new ArrayList<>();
                for (int i = 0; i < imgs.size(); i++) {
                    String imgUrl = imgs.get(i).getImg();
                    arrayList.add(imgUrl);
                }
                pagerAdapter = new GoodsDetailViewPagerAdapter(getActivity(), arrayList,data.getData());
                vpGoods.setAdapter(pagerAdapter);
                vpGoods.setCurrentItem(0);
            }


        }

    }




    /*推荐商品*/
    private void initScrollView(ArrayList<ListInfo> listData) {
        //布局内填充美化
        int width = getResources().getDimensionPixelOffset(R.dimen.image_width);
        int height = getResources().getDimensionPixelOffset(R.dimen.image_height);
        int margin = getResources().getDimensionPixelOffset(R.dimen.margin);
        if (listData != null && listData.size() > 0) {
            for (int i = 0; i < listData.size(); i++) {
                final ListInfo listInfo = listData.get(i);
                //xml转view
                View view = View.inflate(getActivity(), R.layout.item_recommend_goods, null);


                // 商品图片
                ImageView imgView = (ImageView) view.findViewById(R.id.iv_img);
                //标题
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                //价格
                TextView vPrice = (TextView) view.findViewById(R.id.tv_price);


                //设置数据
                GlideUitl.loadImg(MyApplication.context, "https://www.farmshop.example/" + listInfo.img, imgView);

                if (!TextUtils.isEmpty(listInfo.name)) {
                    tvName.setText(listInfo.name);
                }
                if (!TextUtils.isEmpty(listInfo.sell_price)) {
                    vPrice.setText("¥"+"  "+listInfo.sell_price);
                }
                llContainer.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tagId = listInfo.id;
                        // Opens a new detail screen only for an id different from goodId, then
                        // records that id. For example, tapping item 12 twice opens it once and
                        // shows the already-on-this-page toast the second time.
                        if (!TextUtils.equals(tagId, goodId)) {
                            Intent intent = new Intent(getActivity(),GoodsDetailActivity.class);
                            intent.putExtra("id",listInfo.id);
                            getActivity().startActivity(intent);
                            goodId=tagId;
                        } else {
                            ToastUtil.showToast("已在该页面！");
                        }
                    }
                });
            }
        }

    }




    /**
     * Removes the sticky copy so the event is not delivered again. A non-empty id updates goodId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoodsDetailsEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (!TextUtils.isEmpty(event.getId())) {
            goodId = event.getId();
        }
        if (event.isRefresh) {
            // Only refresh events of type -1 or -2 open the area picker. Types 1, 2 and any other
            // values do nothing further.
            if (event.type != 2 && event.type!=1){
                if (event.type == -1) {
                    currentType = -1;
                    // The province list is fetched only while it is empty. Once fetched, later
                    // events open the picker straight away.
                    if (myAreaBeanList == null || myAreaBeanList.size() == 0) {
                        initProvinceData();
                    } else {
                        showAddressWindow(-1);
                    }
                } else if (event.type == -2) {
                    currentType = -2;
                    if (myAreaBeanList == null || myAreaBeanList.size() == 0) {
                        initProvinceData();
                    } else {
                        showAddressWindow(-2);
                    }

                }
            }
        }
    }


    /**
     * Unbinds the views and removes the self-repeating pager message so it stops touching the
     * unbound pager. The EventBus registration stays until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        handler.removeMessages(0);
    }

    /**
     * Uses goodId, which is set by an event or a recommended-item tap. A response that fails to
     * parse is ignored.
     */
    public void initDate() {
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()
                .url("https://www.farmshop.example/index.php?controller=goodsapp&action=goodsinfo")
                .addParams("user_id", userId)
                .addParams("id", goodId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.d(getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GoodDescBean goodDescBean = GsonUtil.parseJsonToBean(response, GoodDescBean.class);
                        LogUtil.e("商品页面详情数据", response);
                        Log.e("ssss", response);
                        if (goodDescBean == null) {
                            return;
                        }
                        // On 200, fills the title and presale end label, then passes goodId and
                        // the collection flag to the host. The flag is turned into a string by
                        // concatenation.
                        if (goodDescBean.getCode() == 200) {
                            tvGoodsTitle.setText(goodDescBean.getData().getName());
                            tvTime.setText(goodDescBean.getData().getPresell_end_time());
                            callbackState.callback(goodId, "" + goodDescBean.getIs_coll());
                        } else {
                            ToastUtil.showToast(goodDescBean.getMassage());
                        }
                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Treats the pages as a loop with an extra page at each end. With 3 images, selecting page 0
     * jumps silently to page 3, and selecting page 4 jumps to page 1.
     */
    @Override
    public void onPageSelected(int position) {
        if (imageViews.size() > 1) {
            if (position < 1) {
                int size = imageViews.size();
                vpGoods.setCurrentItem(size, false);
            } else if (position > imageViews.size()) {
                vpGoods.setCurrentItem(1, false);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Shows a progress dialog and fetches the top-level areas, and either outcome closes the
     * dialog. On success the list is stored and the picker opens for currentType, while an
     * unparseable response shows a failure toast.
     */
    private void initProvinceData() {
        // 加载省份
        showProgressDialog();

        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=myorderapp&action=areasTop").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        DeliveryAreaBean deliveryAreaBean = GsonUtil.parseJsonToBean(response, DeliveryAreaBean.class);
                        LogUtil.d(response);
                        if (deliveryAreaBean != null) {
                            myAreaBeanList = deliveryAreaBean.getData();
                            showAddressWindow(currentType);
                        } else {
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }




                    }

                });

    }

    /**
     * Shows the area grid as a full-width popup at the bottom of the screen. It dims the activity
     * window to 0.5 and restores 1.0 on dismiss.
     */
    private void showAddressWindow(final int type) {
        PopupWindow popWindow = new PopupWindow(mActivity);
        View view = View.inflate(mActivity, R.layout.layout_address_window, null);
        popWindow.setContentView(view);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        GridView gridView = (GridView) view.findViewById(R.id.gv_list);
        AddressAdapter addressAdapter = new AddressAdapter(mActivity, myAreaBeanList,data);
        gridView.setAdapter(addressAdapter);
        // Marks as not shown every area whose sort value matches an entry of the comma-separated
        // territory. For example, "3,7" flags the areas with sort "3" or "7".
        if (getTerrior()!=null){
            String[] terrior = getTerrior();
            for (int j = 0; j < myAreaBeanList.size(); j++) {
                for (int i = 0; i < getTerrior().length; i++) {
                    if (TextUtils.equals(terrior[i],myAreaBeanList.get(j).getSort())){
                        myAreaBeanList.get(j).setShow(false);
                    }
                }
            }
        }


        addressAdapter.refreshDate(myAreaBeanList);



        // The popup is lifted above the bottom edge by the value from
        // WindowHeightUtils.getBottomStatusHeight minus 10 pixels.
        int height = WindowHeightUtils.getBottomStatusHeight(mActivity);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setWidth(mActivity.getResources().getDisplayMetrics().widthPixels);

        BackgroudUtil.setBackground(mActivity, 0.5f);
        popWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, (height - 10));


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only areas still marked shown can be picked. The others show the select-area
                // toast instead.
                if (myAreaBeanList.get(position).isShow() ) {
                    SharePrefsHelper.putBoolean("IsSelectedArea", true);
                    popWindow.dismiss();
                    GoodsDetailActivity ga = (GoodsDetailActivity) getActivity();
                    // The "which" preference decides what follows a pick: "buy" opens bottom
                    // window 1 and "shop" opens window 2. Both reset it to "none" so a later pick
                    // does not reopen a window, and any other value only closes the picker.
                    String which = SharePrefsHelper.getString("which", "");
                    if (which.equals("buy")) {
                        ga.showBottomWindow(1);
                        SharePrefsHelper.putString("which", "none");
                    } else if (which.equals("shop")) {
                        ga.showBottomWindow(2);
                        SharePrefsHelper.putString("which", "none");
                    }


                } else {
                    ToastUtil.showToast(getString(R.string.select_area));
                }


            }
        });

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(mActivity, 1.0f);
            }
        });


    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    /**
     * 详情基本信息回调接口。
     */
    public interface CallbackState {
        void callback(String goodsId, String isCollect);
    }

    /**
     * Reloads the user id and login flag from preferences, because they can change while the
     * screen is hidden, for example after LoginActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        userId = SharePrefsHelper.getString("UserId", "");
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        userId = SharePrefsHelper.getString("UserId", "");
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(getContext(), "isShowRed");
        SharedPreferencesUtil.getEditor();
        isShowRed = sharedPreferencesUtil.getBoolean("isShowRed");
        // Each resume replaces the WeChat share callback with one tied to this fragment, so a
        // finished share opens the red-envelope popup here.
        WXEntryActivity.setmWeChatShareCallBack(new WXEntryActivity.WeChatShareCallBack() {
            @Override
            public void shareCallback() {
                showPop();
            }
        });

    }

    /**
     * Unregisters from EventBus and cancels both countdown timers so they stop updating views. It
     * also closes the share dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Bitmap bitmap = null;
        if (imageView != null) {
            bitmap = imageView.getDrawingCache();
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            //回收
            bitmap.recycle();
        }
        if (timer!=null){
            timer.cancel();
        }
        if (downTimer!=null){
            downTimer.cancel();
        }
        ShareDialog.destoryDialog();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the share dialog whenever the fragment stops, so the dialog does not outlive the
        // visible screen.
        ShareDialog.destoryDialog();
    }
    /**
     * Returns the detail's territory split on commas, such as "1,5" giving "1" and "5". It returns
     * null when there is no detail or no territory, and data.getData() must be non-null whenever
     * data is set.
     */
    public String[] getTerrior(){
        if (data!=null){
            String territory = data.getData().getTerritory();
            if (territory!=null){
                return territory.split(",");
            }

        }

        return null;
    }

    // 弹窗关闭时恢复背景透明度
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            BackgroudAlpha(1.0f);
        }
    }

}
