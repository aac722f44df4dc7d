/*
 * Shows one goods item's detail page, with the data pushed in by the host activity through the
 * public setters. The fragment may not have its views yet when a setter runs, so each rendering
 * step checks its bound views, and onActivityCreated runs the same steps again with the stored
 * fields. Rendering fills the image pager, title, price or presale countdown, reviews, a WebView
 * description and a horizontal strip of recommended goods. EventBus goods events can open an area
 * picker popup, which fetches the province list first when none is cached. After a WeChat share
 * succeeds, a red-envelope popup lets a logged-in user claim one with a POST request.
 */
package com.dalvotec.dalvotec.fragment;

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
import com.dalvotec.dalvotec.activity.ExtractGoodsActivity;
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

//商品详情Fragment
public class ExtractGoodsDetailFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Image pager; initViewPager makes it a square with sides equal to the screen width.
     */
    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_prime_price)
    TextView tvPrimePrice;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.ll_vp)
    LinearLayout llVp;
    @BindView(R.id.tv_shop_tip)
    TextView tvShopTip;
    @BindView(R.id.iv_styles)
    ImageView ivStyles;
    @BindView(R.id.detail_shared)
    LinearLayout detailShared;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.hsv_scroll)
    HorizontalScrollView hsvScroll;
    @BindView(R.id.wb_desc)
    WebView wbDesc;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * Outer scroll view of the page; initEvaluate scrolls it to y = 20 after the reviews are
     * filled in.
     */
    @BindView(R.id.myscOne)
    MyScrollView muscOne;
    /**
     * Set in onCreateView and released in onDestroyView; bound view fields must not be used after
     * the unbind.
     */
    Unbinder unbinder;
    @BindView(R.id.pw_bottom)
    ScrollView pwBottom;
    @BindView(R.id.mImg_shared_gif)
    ImageView mImgsharedGif;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_pre_sell_time)
    TextView tvPreSellTime;
    @BindView(R.id.tv_pre_price)
    TextView tvPrePrice;
    @BindView(R.id.tv_presal_goodsNum)
    TextView tvPresalGoodsNum;
    @BindView(R.id.tv_pre_price_orignal)
    TextView tvPrePriceOrignal;
    @BindView(R.id.tv_pre_hour)
    TextView tvPreHour;
    @BindView(R.id.tv_pre_minter)
    TextView tvPreMinter;
    @BindView(R.id.tv_pre_second)
    TextView tvPreSecond;
    @BindView(R.id.tv_pre_millisecond)
    TextView tvPreMillisecond;
    @BindView(R.id.tv_miaosha_shi)
    TextView tvMiaoshaShi;
    @BindView(R.id.tv_miaosha_minter)
    TextView tvMiaoshaMinter;
    @BindView(R.id.tv_miaosha_second)
    TextView tvMiaoshaSecond;
    @BindView(R.id.tv_miaosha_millisecond)
    TextView tvMiaoshaMillisecond;
    @BindView(R.id.rl_pre_sell)
    RelativeLayout rlPreSell;
    @BindView(R.id.rl_limit)
    RelativeLayout rlLimit;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_seller_recommend)
    TextView tvSellerRecommend;

    @BindView(R.id.tv_evaluatePraise)
    TextView tvEvaluatePraise;
    @BindView(R.id.tv_evaluateCount)
    TextView tvEvaluateCount;
    @BindView(R.id.tv_praiseValue)
    TextView tvPraiseValue;
    @BindView(R.id.btn_look_evaluate)
    Button btnLookEvaluate;
    @BindView(R.id.mImg_share)
    ImageView mImgshare;
    @BindView(R.id.listView)
    MyListViewT myListView;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;

    /**
     * Detail payload stored by setGoodsData; null until then. The share action, the address
     * adapter and getTerrior read it, and so does initEvaluate, which reads this field rather than
     * its parameter.
     */
    private GoodsDetailInfo data;
    private List<GoodsDetailInfo.Imgs> imgs;
    private int[] imags;
    /**
     * Recreated as an empty list on every initViewPager call; onPageSelected acts only when it
     * holds more than one entry.
     */
    private ArrayList<ImageView> imageViews;
    private GoodsDetailViewPagerAdapter pagerAdapter;
    /**
     * Presale countdown started by showInfoData and cancelled in onDestroyView, so no tick writes
     * to unbound views.
     */
    private CountDownTimer timer;
    private ArrayList<ListInfo> listData;
    private String isCollect = "0";
    private String isLimit = "1";
    private String id;
    /**
     * Id of the goods shown, taken from GoodsDetailsEvent or from a tapped recommendation.
     * initDate sends it to the server, and the recommendation strip refuses to reopen this id.
     */
    private String goodId;
    private ArrayList<String> arrayList;
    private String userId;
    private boolean isLogin;
    private int PAGE_NO = 1;
    /**
     * Province list cached after the first areasTop fetch. While it is null or empty, an area
     * request fetches it first. showAddressWindow clears the show flag on some of its entries.
     */
    public List<DeliveryAreaBean.DataBean> myAreaBeanList = new ArrayList<>();
    private List<GoodEvaluateListBean.DataBean> goodEvaluateBean = new ArrayList<>();
    private ImageView imageView;
    private GoodsEvaluateListViewAdapter listViewAdapter;
    /**
     * Share link taken from the payload in showInfoData; stays null until that runs.
     */
    private String wxToUrl;
    private EvaluateListAdapter evaluateListAdapter;
    private EvaluateListViewAdapter evaluateListViewAdapter;
    private GoodDescBean.DataBean dataBean;
    private String extractName;
    private boolean isSendMsg = true;
    /**
     * Share bitmap written by the background thread in showInfoData and read on the main thread
     * when sharing.
     */
    private Bitmap wxImg;
    private boolean isShowRed;
    /**
     * Price text set by the host; shown as the presale price or after the price label in the other
     * branch.
     */
    private String losePrece;


    public void setId(String id) {
        this.id = id;
    }

    public void setLosePrece(String price) {
        this.losePrece = price;
    }

    /**
     * Needs info and info.getData() to be non-null, because the id is read before any check. Each
     * render step returns early if views are not bound yet. initWebView is the only step that
     * onActivityCreated does not repeat.
     */
    public void setGoodsData(GoodsDetailInfo info) {
        this.data = info;
        initWebView(info.getData().getId());
        showInfoData(info);
        initViewPager(info);
        initEvaluate(info);
    }

    /**
     * When detached, only the list is stored and onActivityCreated builds the strip later. Each
     * call while attached appends a new set of rows to llContainer, which is not cleared first.
     */
    public void setGoodsList(ArrayList<ListInfo> listData) {
        this.listData = listData;
        if (isAdded()) {
            initScrollView(listData);
        }
    }

    public void setExtractName(String name) {
        this.extractName = name;
    }

    /**
     * With 0 reviews the whole section is hidden. With 1 or 2 it is shown without the button, and
     * with 3 or more the button appears. The count comes from Integer.parseInt, so a non-numeric
     * count throws NumberFormatException.
     */
    private void initEvaluate(GoodsDetailInfo data) {
        if (myListView == null) {
            return;
        }
        // Both callers run showInfoData before this, and showInfoData builds listViewAdapter;
        // before that the adapter is null.
        myListView.setAdapter(listViewAdapter);
        if (this.data != null) {
            LogUtil.e("好评度",this.data.getComment_point() );
            tvPraiseValue.setText(this.data.getComment_point());
            tvEvaluateCount.setText(this.data.getComment_num());
            int i = Integer.parseInt(this.data.getComment_num());
            if (i > 0) {
                llEvaluate.setVisibility(View.VISIBLE);
            } else {
                llEvaluate.setVisibility(View.GONE);
            }
            if (i > 2) {
                btnLookEvaluate.setVisibility(View.VISIBLE);
                btnLookEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ViewPager) ((ExtractGoodsActivity) getActivity()).findViewById(R.id.viewpager)).setCurrentItem(2);
                    }
                });

            } else {
                btnLookEvaluate.setVisibility(View.GONE);
            }
        }

        // The nested list is made unfocusable so it does not take focus, and the page stays at the
        // scroll position set here.
        muscOne.smoothScrollTo(0, 20);
        myListView.setFocusable(false);

    }

    /**
     * Same behaviour as setGoodsList: the list is stored, and rows are built at once only while
     * the fragment is attached.
     */
    public void setListData(ArrayList<ListInfo> listData) {

        this.listData = listData;
        if (isAdded()) {
            initScrollView(listData);
        }

    }

    @Override
    public void onAttach(Context context) {
        // The host activity must implement CallbackState, or this cast throws ClassCastException
        // when the fragment attaches.
        callbackState = ((CallbackState) getActivity());
        super.onAttach(context);
    }

    public interface CallbackState {
        /**
         * Called from initDate after a 200 response, with goodId and the collection flag as text.
         */
        void callback(String id, String is_coll);
    }

    private CallbackState callbackState;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_goods_detail, null);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        // The check avoids registering twice if the view is created again; onDestroy unregisters
        // once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Configures the WebView before initWebView can call loadUrl on it.
        initWebViewed();
        return view;
    }

    private void initWebViewed() {
        // 显示网页内容
        wbDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels navigation from links inside the description, so the page
                // stays on the description.
                return true;
            }

        });

        //设置获得焦点
        wbDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                wbDesc.requestFocus();
                return false;
            }
        });
        //设置支持js
        WebSettings webSettings = wbDesc.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        //设置自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportMultipleWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode: only some http content may load inside an https page. The call
            // only exists from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setDomStorageEnabled(true);
        wbDesc.setWebChromeClient(new WebChromeClient());
        // Replaces the client set above, so only this instance handles the page.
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

    /**
     * Runs the render steps again with whatever the setters stored before the view existed. Each
     * step accepts null data or null views, so calling this before the host has pushed data is
     * harmless.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);

        initViewPager(data);
        showInfoData(data);
        initEvaluate(data);

        initScrollView(listData);
    }

    private ImageLoader mImageLoader;

    /**
     * Sharing needs a live activity and a loaded payload. The link or the image may still be null
     * if the image download has not finished.
     */
    @OnClick({R.id.detail_shared})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_shared:
                if (getActivity() != null && !getActivity().isFinishing() && data != null && data.getData() != null) {
                    String wxName = data.getData().getName();
                    String merchantRecom = data.getData().getMerchant_recom();
                    ShareDialog.showDialog(getActivity(), wxToUrl, wxName, merchantRecom, wxImg);

                }
                break;
        }
    }

    /**
     * Opens a fixed 650 x 750 px popup and dims the window to alpha 0.5; the dismiss listener sets
     * it back to 1. A claim reads the login state at tap time and needs both the login flag and a
     * non-empty user id; otherwise it shows a toast and opens LoginActivity. Code 200 swaps in the
     * opened-envelope view, 500 and 408 show the server message, and any other code or an
     * unparsable reply shows nothing.
     */
    private void showPop() {
        //显示弹窗
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.popupwindow, null);
        final ImageView openRed = (ImageView) popupView.findViewById(R.id.open_red_envelopes);//领红包
        final RelativeLayout openingRed = (RelativeLayout) popupView.findViewById(R.id.opening_red_envelopes);//领完红包的界面
        final ImageView openRedDismiss = (ImageView) popupView.findViewById(R.id.open_red_envelopes_dismiss);
        final ImageView openingRedDismiss = (ImageView) popupView.findViewById(R.id.opening_red_envelopes_dismiss);
        View toUseRed = popupView.findViewById(R.id.go_to_use_red);
        final PopupWindow window = new PopupWindow(popupView, 650, 750);
        // A background drawable is set so the focusable popup also closes on the back key.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setFocusable(true);
        window.setTouchable(true);
        window.setOutsideTouchable(false);
        window.update();
        BackgroudAlpha(0.5f);
        window.setOnDismissListener(new popupwindowdismisslistener());
        window.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        openRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userId = SharePrefsHelper.getString("UserId", "");
                // Boolean.parseBoolean("") is false, so a missing login flag counts as logged out.
                isLogin = SharePrefsHelper.getBoolean("isLogin", Boolean.parseBoolean(""));
                if (isLogin & (!TextUtils.isEmpty(userId))) {
                    OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=myaccountapp&action=envelopes_add")
                            .addParams("user_id", userId)
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(getString(R.string.get_data_fail));
                            dismissProgressDialog();

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtil.d(response);
                            CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                            if (callBackResult != null) {
                                if (200 == callBackResult.getCode()) {
                                    openRed.setVisibility(View.GONE);
                                    openRedDismiss.setVisibility(View.GONE);
                                    openingRed.setVisibility(View.VISIBLE);
                                    openingRedDismiss.setVisibility(View.VISIBLE);
                                    //回调成功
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

                } else {
                    ToastUtil.showToast(getString(R.string.login_first));
                    doLogin();
                }
            }
        });
        openRedDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        openingRedDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        toUseRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

    }


    //设置窗口背景透明度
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

    /**
     * Restores full alpha however the red-envelope popup is closed: by a close button, the use
     * button or the back key.
     */
    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            BackgroudAlpha(1f);
        }
    }

    /**
     * Nothing loads when the id is empty or the WebView is not bound. onActivityCreated does not
     * call this, so the description loads only if setGoodsData runs after the view is bound.
     */
    private void initWebView(String id) {
        if (!TextUtils.isEmpty(id) && wbDesc != null) {
            wbDesc.loadUrl("https://www.farmshop.example/index.php?controller=goodsapp&action=goods_details&id=" + id);
        }
    }

    public void doLogin() {
        UIUtil.openActivity(getActivity(), LoginActivity.class);
    }


    /**
     * Returns early unless the data, its inner data and the bound title view all exist.
     * extractName should be set before this runs, because string concatenation shows a null name
     * as the text null.
     */
    private void showInfoData(final GoodsDetailInfo data) {
        if (data != null && data.getData() != null && tvGoodsTitle != null) {
            listViewAdapter = new GoodsEvaluateListViewAdapter(getActivity(), data.getComment_arr());
            //is_nowsell是否在售 is_presell是否预售
            //商品名加规格
            tvGoodsTitle.setText(data.getData().getName() + " " + extractName);

            if (data.getData().getAfter_policy() != null) {
                // A policy value of 1 shows the seven-day return text and any other number shows
                // the 24-hour after-sales text. A non-numeric value throws.
                if (Integer.parseInt(data.getData().getAfter_policy()) == 1) {
                    tvShopTip.setText("七天无理由退货");
                } else {
                    tvShopTip.setText("24小时无忧售后");
                }
            }
            wxToUrl = data.getShar_links();
            // The share image is fetched off the main thread. wxImg stays null until the download
            // finishes, and a share started before then passes null. Goods without images share
            // no image.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A goods item without images keeps wxImg null; the first image path is
                    // appended to the shop host to form the URL.
                    if (!data.getImgs().isEmpty()) {
                        wxImg = GetBitmap.getInstance().returnBitMap("https://www.farmshop.example/"+data.getImgs().get(0).getImg());
                    }
                }
            }).start();
            //获取当前预售产品的结束时间
            if (TextUtils.equals(data.getData().getIs_nowsell(), "0")
                    && (TextUtils.equals(data.getData().getIs_presell(), "1"))) {//是正在预售商品
                rlPreSell.setVisibility(View.VISIBLE);
                tvPrePrice.setText(losePrece);
                if (!TextUtils.isEmpty(data.getData().getOriginal_price())) {
                    tvPrePriceOrignal.setText("￥" + data.getData().getOriginal_price());

                }
                if (data.getData().getYs_endtime() != null) {
                    tvSellerRecommend.setText(data.getData().getYs_endtime());
                }
                tvPrePriceOrignal.getPaint().setFlags(tvPrePriceOrignal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvGoodsCount.setText(data.getData().getStore_nums());
                progressbar.setMax(100);
                String preSale = data.getData().getPreSale();
                // The sale ratio is scaled and truncated, not rounded: "0.456" gives 45.6, then
                // 45, so the bar is set to 45 and the label reads 45%. A non-numeric ratio throws.
                double preSaleRatio = Double.parseDouble(preSale);
                int progress = (int) (preSaleRatio * 100);
                progressbar.setProgress(progress);
                tvPercent.setText((int) (preSaleRatio * 100) + "%");
                String end_time = data.getData().getEnd_time();//预售结束时间
                // CountDownTimer takes this value as the remaining duration in milliseconds, so
                // the server value is used as a length of time rather than a point in time.
                long endTime = Long.parseLong(end_time);
                // Ticks every 100 ms, so the millisecond field changes in steps of about 100.
                timer = new CountDownTimer(endTime, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            // Example: 90061500 ms gives 1 day, which leaves 3661500; then 1 hour,
                            // which leaves 61500; then 1 minute, which leaves 1500; then 1 second
                            // and 500 ms. The display reads 1天 01 01 01 500.
                            long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                            long hour = (millisUntilFinished - (day * (24 * 60 * 60 * 1000))) / (60 * 60 * 1000);
                            long minute = (millisUntilFinished - (day * (24 * 60 * 60 * 1000)) - (hour * (60 * 60 * 1000))) / (60 * 1000);
                            long second = (millisUntilFinished - (day * (24 * 60 * 60 * 1000)) - (hour * (60 * 60 * 1000)) - (minute * (60 * 1000))) / 1000;
                            long millisecond = millisUntilFinished - (day * (24 * 60 * 60 * 1000)) - (hour * (60 * 60 * 1000)) - minute * (60 * 1000) - second * 1000;
                            // The day text is written on every tick, including when no full day
                            // remains.
                            if (day >= 0) {
                                tvPreSellTime.setText(day + "天");
                            }
                            if (hour >= 10) {
                                tvPreHour.setText(hour + "");
                            } else {
                                tvPreHour.setText("0" + hour);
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
                            // Values from 0 to 9 get a leading zero. Values from 10 to 999 print
                            // as they are, so this field shows two or three digits.
                            if (millisecond >= 10) {
                                tvPreMillisecond.setText(millisecond + "");
                            } else {
                                tvPreMillisecond.setText("0" + millisecond);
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

            } else {//正在的活动价
                // Non-presale branch: only the price label with losePrece is set; the countdown
                // views are left as they are.
                tvPresalGoodsNum.setText("价格:" + losePrece);


            }
            // Saves the stock count under the StoreNum key for each payload rendered.
            SharePrefsHelper.putString("StoreNum", data.getData().getStore_nums());
        }
    }


    /**
     * Collects the image paths as they appear in the payload and passes them, with the inner data,
     * to the pager adapter. Needs data.getImgs() to be non-null. Without data the pager is only
     * resized.
     */
    private void initViewPager(GoodsDetailInfo data) {
        if (vpGoods != null) {
            //动态设置Viewpager的高度 ：屏幕的宽度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtil.getScreenWidth(), UIUtil.getScreenWidth());
            vpGoods.setLayoutParams(params);
            imageViews = new ArrayList<ImageView>();

            if (data != null) {
                imgs = data.getImgs();
                arrayList = new ArrayList<String>();
                for (int i = 0; i < imgs.size(); i++) {
                    String imgUrl = imgs.get(i).getImg();
                    arrayList.add(imgUrl);
                }
                pagerAdapter = new GoodsDetailViewPagerAdapter(getActivity(), arrayList, data.getData());
                vpGoods.setAdapter(pagerAdapter);
                vpGoods.setCurrentItem(0);
            }
        }
    }

    /**
     * Inflates one row for each recommended item and loads its image with Glide from the shop host
     * plus the relative path. An empty name or price leaves the layout default. When llContainer
     * is unbound, rows are inflated but not added.
     */
    private void initScrollView(ArrayList<ListInfo> listData) {
        if (listData != null && listData.size() > 0) {
            for (int i = 0; i < listData.size(); i++) {
                final ListInfo listInfo = listData.get(i);
                View view = View.inflate(getActivity(), R.layout.item_recommend_goods, null);
                ImageView imgView = (ImageView) view.findViewById(R.id.iv_img);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView vPrice = (TextView) view.findViewById(R.id.tv_price);
                GlideUitl.loadImg(MyApplication.context, "https://www.farmshop.example/" + listInfo.img, imgView);
                if (!TextUtils.isEmpty(listInfo.name)) {
                    tvName.setText(listInfo.name);
                }

                if (!TextUtils.isEmpty(listInfo.sell_price)) {
                    vPrice.setText("¥  " + listInfo.sell_price);
                }
                if (llContainer != null) {
                    llContainer.addView(view);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取点击的id

                        String tagId = listInfo.id;
                        // Example: goodId is "12". Tapping item "15" opens it and sets goodId to
                        // "15"; tapping "15" again only shows the already-here toast.
                        if (!TextUtils.equals(tagId, goodId)) {
                            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                            intent.putExtra("id", listInfo.id);
                            getActivity().startActivity(intent);
                            goodId = tagId;

                        } else {
                            ToastUtil.showToast("已在该页面！");
                        }

                    }
                });

            }

        }

    }


    @Override
    public void onPageSelected(int position) {
        // With n image views and n above 1, position 0 jumps to n and any position above n jumps
        // to 1, both without animation. Example with n = 3: position 0 moves to 3 and position 4
        // moves to 1.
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Records which area request, -1 or -2, is open, so initProvinceData's callback can open the
     * window for it; -3 means none yet.
     */
    private int currentType = -3;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoodsDetailsEvent event) {
        // Removes the event from EventBus's sticky store, so a later registration does not receive
        // it again.
        EventBus.getDefault().removeStickyEvent(event);
        if (!TextUtils.isEmpty(event.getId())) {
            this.goodId = event.getId();
        }
        // Only refresh events lead to the area window. Types 1 and 2 are excluded, and types other
        // than -1 and -2 do nothing beyond updating goodId.
        if (event.isRefresh && event.type != 2 && event.type != 1) {
            if (event.type == -1) {
                currentType = -1;
                // The first request fetches the provinces and the fetch callback opens the window;
                // later requests use the cached list.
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super. Pending auto-scroll messages (what = 0) and the countdown are
        // stopped so neither touches views after unbind.
        unbinder.unbind();
        handler.removeMessages(0);
        if (timer != null) {
            timer.cancel();
        }

    }

    /**
     * Posts the user id and goodId. On code 200 it sets the title and the presale end time, then
     * reports the id and collection flag to the host through callbackState. A null bean shows a
     * request-failure toast; any other code shows the server message.
     */
    public void initDate() {
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post()
                .url("https://www.farmshop.example/index.php?controller=goodsapp&action=goodsinfo")
                .addParams("user_id", userId)
                .addParams("id", goodId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(getString(R.string.get_data_fail));

            }

            @Override
            public void onResponse(String response, int id) {
                GoodDescBean goodDescBean = GsonUtil.parseJsonToBean(response, GoodDescBean.class);
                LogUtil.e("商品页面详情数据", response);
                if (goodDescBean == null) {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                    return;
                }
                if (goodDescBean.getCode() == 200) {
                    tvGoodsTitle.setText(goodDescBean.getData().getName());
                    tvTime.setText(goodDescBean.getData().getPresell_end_time());
                    callbackState.callback(goodId, goodDescBean.getIs_coll() + "");
                } else {

                    ToastUtil.showToast(goodDescBean.getMassage());
                }

            }
        });
    }

    /**
     * Each message moves the pager forward one page and queues the next message for 3000 ms later,
     * so once started it keeps cycling until onDestroyView removes pending messages. It is tied to
     * the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = vpGoods.getCurrentItem();
            vpGoods.setCurrentItem(currentPosition + 1);
            handler.sendEmptyMessageDelayed(0, 3000);

        }
    };


    /**
     * The progress dialog is dismissed on both the error path and the response path. A parsed
     * reply replaces the cache and opens the window for currentType.
     */
    private void initProvinceData() {
        showProgressDialog();
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=myorderapp&action=areasTop")
                .build()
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

    private void showAddressWindow(int type) {
        final PopupWindow popWindow = new PopupWindow(mActivity);
        final View view = View.inflate(mActivity, R.layout.layout_address_window, null);
        popWindow.setContentView(view);

        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        GridView gridView = (GridView) view.findViewById(R.id.gv_list);

        // The adapter gets the cached list and the goods payload; the list is refreshed below
        // after the show flags are adjusted.
        final AddressAdapter addressAdapter = new AddressAdapter(mActivity, myAreaBeanList, data);
        gridView.setAdapter(addressAdapter);

        // Areas whose sort value appears in the goods territory list are marked not shown.
        // Example: territory "11,12" hides the areas sorted "11" and "12". Flags are only cleared
        // here, never set back, and the list is cached, so a hidden area stays hidden for later
        // openings.
        if (getTerrior() != null) {
            String[] terrior = getTerrior();
            for (int j = 0; j < myAreaBeanList.size(); j++) {
                for (int i = 0; i < getTerrior().length; i++) {
                    if (TextUtils.equals(terrior[i], myAreaBeanList.get(j).getSort())) {
                        myAreaBeanList.get(j).setShow(false);
                    }
                }
            }
        }
        addressAdapter.refreshDate(myAreaBeanList);


        int height = WindowHeightUtils.getBottomStatusHeight(mActivity);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setWidth(mActivity.getResources().getDisplayMetrics().widthPixels);
        BackgroudUtil.setBackground(mActivity, 0.5f);
        // Full screen width, sized to its content, and placed at the bottom offset by the
        // WindowHeightUtils height minus 10 px. The window is dimmed to 0.5 until the popup is
        // dismissed.
        popWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, height - 10);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A shown area closes the popup, sets IsSelectedArea, and resets "which" to "none"
                // when it was "buy" or "shop"; other values stay. A hidden area only shows the
                // select-area toast.
                if (myAreaBeanList.get(position).isShow()) {
                    popWindow.dismiss();
                    SharePrefsHelper.putBoolean("IsSelectedArea", true);
                    ExtractGoodsActivity activity = (ExtractGoodsActivity) getActivity();
                    String which = SharePrefsHelper.getString("which", "");
                    if (which.equals("buy")) {
                        SharePrefsHelper.putString("which", "none");
                    } else if (which.equals("shop")) {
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

    @Override
    public void onStart() {
        super.onStart();

        // Login state is read again on each start, so returning from LoginActivity, which doLogin
        // opens, updates it.
        userId = SharePrefsHelper.getString("UserId", "");
        isLogin = SharePrefsHelper.getBoolean("isLogin", Boolean.parseBoolean(""));


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the login state and the isShowRed flag again.
        userId = SharePrefsHelper.getString("UserId", "");
        isLogin = SharePrefsHelper.getBoolean("isLogin", Boolean.parseBoolean(""));
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(getContext(), "isShowRed");
        SharedPreferencesUtil.getEditor();
        isShowRed = sharedPreferencesUtil.getBoolean("isShowRed");
        //当从分享页面回来后弹框
        WXEntryActivity.setmWeChatShareCallBack(new WXEntryActivity.WeChatShareCallBack() {
            @Override
            public void shareCallback() {//分享成功回调弹框
                showPop();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreateView. The drawing-cache bitmap of imageView is
        // recycled if one exists, and the share dialog is destroyed.
        EventBus.getDefault().unregister(this);
        Bitmap bitmap = null;
        if (imageView != null) {
            bitmap = imageView.getDrawingCache();
        }
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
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
        // Destroys the share dialog whenever the screen stops being visible.
        ShareDialog.destoryDialog();
    }

    /**
     * Splits the goods territory on commas: "11,12" gives ["11", "12"], and an empty string gives
     * one empty entry. Returns null when there is no payload or no territory, and needs the inner
     * data to be non-null.
     */
    public String[] getTerrior() {
        String territory = null;
        if (data != null) {
            territory = this.data.getData().getTerritory();
            if (territory != null) {
                return territory.split(",");
            }
        }
        return null;

    }

}
