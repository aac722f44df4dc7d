/*
 * Shows the detail page of a presell group-buy item, keyed by the goods id and group id passed in
 * the launching intent. The detail response fills the image carousel, prices, review summary and
 * the list of open groups. The open-group list auto-scrolls on a timer. A second request fills a
 * horizontal strip of recommended items, and a WebView shows the item's HTML description. The
 * bottom buttons and group rows first check the login flag and user id in shared preferences. They
 * then open chat, verify stock before starting a group, go to order confirmation, or show a join
 * popup with a live countdown.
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
 * 预售商品详情
 */
public class PresellGoodsDetailActivity extends BaseAcitivity implements AssembleTipAdapter.callBackData {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_assemble)
    RelativeLayout rlAssemble;
    /**
     * Item id read from the intent extra "goodsId"; used for the detail request and the
     * description URL, and kept across reloads in onResume.
     */
    private String goodsId;
    @BindView(R.id.hsv_scroll)
    HorizontalScrollView hsvScroll;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.vp_goods)
    ViewPager vpGoods;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_assemble_price)
    TextView tvAssemblePrice;
    @BindView(R.id.tv_assemble_pre_price)
    TextView tvAssemblePrePrice;
    @BindView(R.id.tv_favorable_price)
    TextView tvFavorablePrice;
    @BindView(R.id.ll_vp)
    LinearLayout llVp;
    @BindView(R.id.tv_assemble_number)
    TextView tvAssembleNumber;
    @BindView(R.id.lv_assemble)
    AssembleListView lvAssemble;
    @BindView(R.id.tv_seller_recommend)
    TextView tvSellerRecommend;
    @BindView(R.id.wb_desc)
    WebView wbDesc;
    private ArrayList<ImageView> imageViews;
    private AssembleGoodsDetailViewPagerAdapter pagerAdapter;
    private ArrayList arrayList;
    private List<AssembleGoodsDeatailBean.GoodsImgsBean> imgs;
    @BindView(R.id.tv_praiseValue)
    TextView tvPraiseValue;
    @BindView(R.id.tv_evaluateCount)
    TextView tvEvaluateCount;
    @BindView(R.id.tv_evaluatePraise)
    TextView tvEvaluatePraise;
    @BindView(R.id.listView)
    MyListViewT listView;
    @BindView(R.id.btn_look_evaluate)
    Button btnLookEvaluate;
    @BindView(R.id.tv_shop_tip)
    TextView tvShopTip;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.myscOne)
    MyScrollView myscOne;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_assemble_priced)
    TextView tvAssemblePriced;
    @BindView(R.id.tv_tip_num)
    TextView tvTipNum;
    @BindView(R.id.ll_assemble_tip)
    LinearLayout llAssembleTip;
    @BindView(R.id.ll_assemble_recommend)
    LinearLayout llAssembleRecommend;
    @BindView(R.id.ll_custom_service)
    LinearLayout llCustomService;
    @BindView(R.id.ll_assemble_me)
    LinearLayout llAssembleMe;
    @BindView(R.id.ll_assemble_buy)
    LinearLayout llAssembleBuy;
    @BindView(R.id.assemble_bottom)
    LinearLayout assembleBottom;
    @BindView(R.id.pw_bottom)
    ScrollView pwBottom;

    /**
     * Measured height in pixels of one open-group row, used to size the group list to at most
     * three rows.
     */
    private int height;
    /**
     * Id of the recommended item last opened from this page; cleared in onResume so that item can
     * be opened again after returning.
     */
    private String goodId;
    private boolean isLogin;
    private AssembleGoodsEvaluateListViewAdapter listViewAdapter;
    private String userId;
    /**
     * Recommended items from the sales-recommendation request; each successful response is
     * appended, not replaced.
     */
    private ArrayList<ListInfo> hotList = new ArrayList<>();
    private String rid;
    /**
     * Latest parsed detail response; null until the first detail request succeeds, and read by the
     * buy and stock-check actions.
     */
    private AssembleGoodsDeatailBean assembleGoodsDeatailBean;
    /**
     * Drives the auto-scroll of the open-group list; replaced on every detail reload that has more
     * than three groups.
     */
    private Timer timer;
    /**
     * Countdown shown in the join popup; only one runs at a time, because opening a new popup
     * cancels the previous one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Each message moves the carousel forward one page and posts the next message 3000 ms later,
     * so once started it keeps paging itself.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble_goods_deatil);
        ButterKnife.bind(this);
        goodsId = getIntent().getStringExtra("goodsId");
        rid = getIntent().getStringExtra("r_id");
        userId = SharePrefsHelper.getString("UserId", "");
        // The detail request needs both ids; if either extra is missing, the detail sections stay
        // empty, but the description and recommendations still load.
        if (goodsId!=null&&rid!=null) {
            loadData(goodsId, rid);
        }

        // Settings must be applied before initWebView calls loadUrl, so that the first page load
        // already runs with JavaScript and DOM storage.
        initWebViewSettings();
        initWebView(goodsId);
        loadHotData();
    }
    private void initWebViewSettings() {
        // Returning true from shouldOverrideUrlLoading means the WebView does not follow links
        // tapped inside the description page.
        wbDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });

        // Taking focus on touch lets inputs inside the page receive it; returning false still
        // passes the touch on to the WebView.
        wbDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                wbDesc.requestFocus();
                return false;
            }
        });
        WebSettings webSettings = wbDesc.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode( true );
        webSettings.setLayoutAlgorithm( WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess( true );
        webSettings.setSupportMultipleWindows(true);
        // Mixed-content mode exists only from Lollipop on; compatibility mode lets the https page
        // load some insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(true);
        wbDesc.setWebChromeClient(new WebChromeClient());
        // This client replaces the one set at the top of the method, so the WebView keeps only
        // this one; it blocks link navigation in the same way.
        wbDesc.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished( view, url );
            }
        });
    }

    private void initWebView(String id) {
        // An empty or null id skips loading, and the description area stays blank.
        if (!TextUtils.isEmpty( id ) && wbDesc != null) {
            wbDesc.loadUrl( "https://www.shop.example/index.php?controller=goodsapp&action=goods_details&id="+ id);
        }
    }

    /**
     * Empty override; all detail loading goes through the two-argument loadData overload.
     */
    @Override
    public void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        userId = SharePrefsHelper.getString("UserId", "");
        // Clearing goodId lets the recommended item opened before leaving be tapped again after
        // coming back.
        goodId = null;
        // Reloads the detail on every resume with the refreshed user id, so data that depends on
        // the user is current after logging in elsewhere.
        if (goodsId!=null&&rid!=null) {
            loadData(goodsId, rid);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers stops the list scroller and popup countdown from touching views
        // after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    // 当前销量的推荐
    private void loadHotData() {
        // Fetches the recommendation list with no parameters; only a response whose code string
        // equals "200" fills the strip.
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=goodsapp&action=regoods_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast( getString( R.string.get_date_error ) );
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ListInfoBean goodsData = GsonUtil.parseJsonToBean( response, ListInfoBean.class );
                        if (goodsData != null) {
                            if (TextUtils.equals( goodsData.code, "200" )) {
                                // Appends rather than replaces, then builds views for the whole
                                // list; this runs once, from onCreate.
                                hotList.addAll( goodsData.data );
                                initScrollView(hotList);
                            } else {
                                ToastUtil.showToast(goodsData.massage);
                            }
                        } else {
                            ToastUtil.showToast(getString( R.string.app_request_failure ));
                        }
                    }
                });
    }

    //参数(必传)：1，商品id 2参团的rid  4. 用户的id

    private void loadData(String goodsId, String r_id) {
        // The progress dialog is dismissed on both error and response; a response that fails to
        // parse is dropped without a message.
        showProgressDialog();
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=assembleapp&action=assemble_details")
                .addParams("id", goodsId).addParams("check", "1").addParams("r_id", r_id)
                .addParams("user_id", userId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
            }
            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                assembleGoodsDeatailBean = GsonUtil.parseJsonToBean(response, AssembleGoodsDeatailBean.class);
                // The sections are filled in this order: carousel, goods fields, reviews, open
                // groups. initAssemble calls size() on the cluster list, so it must be non-null.
                if (assembleGoodsDeatailBean != null) {
                    // 顶部图片
                    initViewPager(assembleGoodsDeatailBean);
                    // 商品内容
                    setGoodsData(assembleGoodsDeatailBean.getData());
                    // 评价
                    initEvaluate(assembleGoodsDeatailBean.getRet_comment_data());
                    // 拼团信息
                    initAssemble(assembleGoodsDeatailBean.getCluster_data());
                }
            }
        });
    }
    // 拼团信息
    private void initAssemble(List<AssembleGoodsDeatailBean.ClusterDataBean> cluster_data) {
        // With zero groups, nothing is set up, and the list keeps its earlier height and adapter.
        if (cluster_data.size() > 0) {
            AssembleTipAdapter adapter = new AssembleTipAdapter(this, cluster_data,this);
            int count = cluster_data.size();
            ViewGroup.LayoutParams layoutParams = lvAssemble.getLayoutParams();
            // A throwaway first row is measured with unspecified specs to get its natural height;
            // every row is assumed to share it.
            View itemView = adapter.getView(0, null, listView);
            itemView.measure(0, 0);
            height = itemView.getMeasuredHeight();
            // Shows at most three rows. For example, with a 60 px row, 5 groups give 180 px and 2
            // groups give 120 px.
            if (count > 2) {
                layoutParams.height = height * 3;
            } else {
                layoutParams.height = height * count;
            }
            lvAssemble.setLayoutParams( layoutParams );
            lvAssemble.setAdapter( new AssembleTipAdapter(this, cluster_data,this) );
            // Cancelling any earlier timer keeps reloads from onResume from stacking several
            // scrollers on the same list.
            if (timer != null) {
                timer.cancel();
            }
            // Scrolling is needed only when rows overflow the three visible ones; exactly three
            // groups fit and get no timer.
            if (count > 3) {
                timer = new Timer();
                // TimerTasked runs every 20 ms after a 20 ms delay, on the Timer's own background
                // thread.
                timer.schedule( new TimerTasked(this, lvAssemble), 20, 20 );
            }
        }

    }

    /**
     * Fills price, title, group-size and recommendation text from the data block; data must be
     * non-null, and the two bottom buttons repeat the single and group prices.
     */
    private void setGoodsData(AssembleGoodsDeatailBean.DataBean data) {
        // 拼团价格
        tvAssemblePrice.setText( "¥ " + data.getRegiment_price() );
        //  正常价格
        tvAssemblePrePrice.getPaint().setFlags( tvAssemblePrePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
        // The strike-through is added to the paint's existing flags.
        tvAssemblePrePrice.setText( "¥ " + data.getSell_price());
        // 满减价格
        tvFavorablePrice.setText( data.getEnough_price() );
        // 标题
        tvGoodsTitle.setText( data.getGoods_name() );
        // 多少人拼团
        tvAssembleNumber.setText( data.getCong_limit_num() + "人拼团  已拼" + data.getMany_num() + "件" );
        // 卖家推荐
        tvSellerRecommend.setText( data.getCollage_recomm() );
        // 有多个人拼团
        if (data.getUser_assemble_num() > 0) {
            tvTipNum.setText( data.getUser_assemble_num() + " 人正在拼团，可直接参与" );
        } else {
            // The "people currently grouping" tip row is hidden when no user groups are open, and
            // is not shown again here.
            llAssembleTip.setVisibility( View.GONE );
        }
        // 单独购买
        tvSinglePrice.setText( "¥ " + data.getSell_price() );
        // 开团拼购
        tvAssemblePriced.setText( "¥ " + data.getRegiment_price() );
    }

    /**
     * Every action except back reads login state fresh from shared preferences; a login is
     * required when the flag is false or the user id is empty.
     */
    @OnClick({R.id.iv_back, R.id.ll_custom_service, R.id.ll_assemble_me, R.id.ll_assemble_buy})
    public void onViewClicked(View view) {
        boolean noLogin;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_custom_service: // 跳转聊天
                userId = SharePrefsHelper.getString( "UserId", "" );
                isLogin = SharePrefsHelper.getBoolean( "isLogin", false );
                noLogin = !isLogin;
                // The non-short-circuit | evaluates both checks; either a false login flag or an
                // empty id sends the user to login.
                if (noLogin | TextUtils.isEmpty( userId )) {
                    ToastUtil.showToast( getString( R.string.login_first ) );
                    doLogin();
                    return;
                }
                if (TextUtils.isEmpty( userId )) {
                    userId = SharePrefsHelper.getString( "UserId", null );
                }
                MyApplication.initUdesk(userId);
                break;
            case R.id.ll_assemble_me: // 验证库存 user_id, good_id, r_id
                userId = SharePrefsHelper.getString( "UserId", "" );
                isLogin = SharePrefsHelper.getBoolean( "isLogin", false );
                noLogin = !isLogin;
                if (noLogin | TextUtils.isEmpty( userId )) {
                    ToastUtil.showToast( getString( R.string.login_first ) );
                    doLogin();
                    return;
                }
                verifyNumber();
                break;
            case R.id.ll_assemble_buy:
                userId = SharePrefsHelper.getString( "UserId", "" );
                isLogin = SharePrefsHelper.getBoolean( "isLogin", false );
                noLogin = !isLogin;
                if (noLogin | TextUtils.isEmpty( userId )) {
                    ToastUtil.showToast( getString( R.string.login_first ) );
                    doLogin();
                    return;
                }
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                // The order extras are added only once the detail has loaded; otherwise
                // ConfirmOrderActivity is started without them.
                if (assembleGoodsDeatailBean != null) {
                    intent.putExtra( "good_type", assembleGoodsDeatailBean.getData().getType() );
                    intent.putExtra( "good_id", assembleGoodsDeatailBean.getData().getG_id() );
                    intent.putExtra( "number", assembleGoodsDeatailBean.getData().getGoods_num() );
                }
                startActivity( intent );
                break;
        }
    }

    private void doLogin() {
        UIUtil.openActivity(this, LoginActivity.class);
    }

    /**
     * Makes the carousel square at full screen width, and rebuilds its adapter from the image URLs
     * on each reload, starting at page 0.
     */
    private void initViewPager(AssembleGoodsDeatailBean goodsDeatailBean) {
        if (vpGoods != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( UIUtil.getScreenWidth(), UIUtil.getScreenWidth());
            vpGoods.setLayoutParams(layoutParams);
            imageViews = new ArrayList<ImageView>();
            //加载轮播图
            if (goodsDeatailBean != null) {
                imgs = goodsDeatailBean.getGoods_imgs();
                arrayList = new ArrayList<>();
                // getGoods_imgs must be non-null; an empty list gives an adapter with no pages.
                for (int i = 0; i < imgs.size(); i++) {
                    String imgUrl = imgs.get(i).getImg();
                    arrayList.add(imgUrl);
                }
                pagerAdapter = new AssembleGoodsDetailViewPagerAdapter(this, arrayList);
                vpGoods.setAdapter( pagerAdapter );
                vpGoods.setCurrentItem( 0 );
            }
        }
    }

    // 评价
    private void initEvaluate(AssembleGoodsDeatailBean.RetCommentDataBean data) {
        // A null review block skips the text updates, but the scroll and focus steps below still
        // run.
        if (data != null) {
            // The adapter is created only on the first call, so later reloads keep the first
            // response's review rows while the counts and rate update.
            if (listViewAdapter == null) {
                listViewAdapter = new AssembleGoodsEvaluateListViewAdapter(this, data.getCom_data());
                listView.setAdapter(listViewAdapter);
            }
            tvPraiseValue.setText( data.getPraise_rate() );
            tvEvaluate.setText( "商品评价 (" + data.getCom_num() + ")" );
            int count = data.getCom_num();
            // The review section appears when there is at least one review; the "view all" button
            // appears only above two.
            if (count > 0) {
                llEvaluate.setVisibility( View.VISIBLE );
            } else {
                llEvaluate.setVisibility( View.GONE );
            }
            if (count > 2) {
                btnLookEvaluate.setVisibility( View.VISIBLE );
            } else {
                btnLookEvaluate.setVisibility( View.GONE );
            }
        }
        // Scrolls the outer scroll view to y=20 and makes the review list unfocusable after every
        // detail load.
        myscOne.smoothScrollTo( 0, 20 );
        listView.setFocusable( false );
    }

    /**
     * The three dimension values are read, but the item views keep their layout's own sizes.
     */
    private void initScrollView(ArrayList<ListInfo> listData) {
        int width = getResources().getDimensionPixelOffset( R.dimen.image_width );
        int height = getResources().getDimensionPixelOffset( R.dimen.image_height );
        int margin = getResources().getDimensionPixelOffset( R.dimen.margin );
        // Each item inflates one view, appended to llContainer in list order; a null or empty list
        // adds nothing.
        if (listData != null && listData.size() > 0) {
            for (int i = 0; i < listData.size(); i++) {
                final ListInfo listInfo = listData.get( i );
                View view = View.inflate(this, R.layout.item_recommend_goods, null);
                ImageView imgView = (ImageView) view.findViewById( R.id.iv_img );
                TextView tvName = (TextView) view.findViewById( R.id.tv_name );
                TextView vPrice = (TextView) view.findViewById( R.id.tv_price );

                // Recommendation image paths are relative and are prefixed with the site base URL.
                GlideUitl.loadImg( MyApplication.context , "https://www.shop.example/" + listInfo.img, imgView );
                if (!TextUtils.isEmpty( listInfo.name )) {
                    tvName.setText( listInfo.name );
                }
                if (!TextUtils.isEmpty( listInfo.sell_price )) {
                    vPrice.setText("¥  " + listInfo.sell_price);
                }

                // addView appends, so views added by earlier calls stay in the strip.
                llContainer.addView(view);
                view.setOnClickListener(new View.OnClickListener() {  // 点击列表传值跳转到指定页面
                    @Override
                    public void onClick(View v) {
                        final String tagId = listInfo.id;
                        // goodId holds the id of the recommended item opened since this page last resumed.
                        // Tapping that same item again shows a toast instead of opening it a
                        // second time.
                        if (!TextUtils.equals(tagId, goodId)) {
                            Intent intent = new Intent(PresellGoodsDetailActivity.this, GoodsDetailActivity.class);
                            intent.putExtra("id", listInfo.id);
                            startActivity( intent );
                            goodId = tagId;
                        } else {
                            ToastUtil.showToast( "已在该页面！" );
                        }


                    }
                });

            }
        }
    }
    // 验证库存  参数：user_id, good_id, r_id
    // 预售开团
    public void verifyNumber() {
        // Does nothing until a detail response has been parsed. The request needs the logged-in
        // user id, so callers check login first.
        if (assembleGoodsDeatailBean == null) {
            return;
        }
        final AssembleGoodsDeatailBean.DataBean data = assembleGoodsDeatailBean.getData();
        // Both goods id and group id must be present, or no stock request is sent.
        if (data.getGoods_id() != null && data.getR_id() != null) {
            OkHttpUtils.post()
                    .url("https://www.shop.example/index.php?controller=assembleapp&action=verify_inventory")
                    .addParams("user_id", userId).addParams("good_id", data.getGoods_id())
                    .addParams("r_id", data.getR_id())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    CallBackBean callBackBean = GsonUtil.parseJsonToBean(response, CallBackBean.class);
                    if (callBackBean != null) {
                        // Code 200 means stock is available; the detail's regiment_data is
                        // forwarded to confirmation. Any other code shows the out-of-stock toast.
                        if (callBackBean.getCode() == 200) {
                            Intent intent = new Intent(PresellGoodsDetailActivity.this, AssembleConfirmationActivity.class);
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

    // 拼团跳转
    @Override
    public void goAssemble(AssembleGoodsDeatailBean.ClusterDataBean clusterDataBean) {
        // Called by AssembleTipAdapter when a group row is chosen; it uses the same login gate as
        // the bottom buttons.
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        userId = SharePrefsHelper.getString("UserId", "");
        if (!isLogin | TextUtils.isEmpty( userId )) {  // 未登录
            ToastUtil.showToast(getString(R.string.login_first));
            doLogin();
            return;
        }
        // is_group 0 means the user may join this group; any other value shows a refusal toast.
        if (clusterDataBean.getIs_group() == 0) {
            // 参与拼团
            showDeliveryTipsWindow( clusterDataBean );
        } else {
            ToastUtil.showToast("您好，您不能参与此拼团");
        }

    }
    /**
     * A null group does nothing. The popup shows the group owner, the remaining slots and a
     * countdown, and its confirm button opens the group confirmation.
     */
    private void showDeliveryTipsWindow(final AssembleGoodsDeatailBean.ClusterDataBean clusterDataBean) {
        if (clusterDataBean != null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_assemble_go_assemble_tips, null);
            final PopupWindow popuWindow = new PopupWindow(this);
            popuWindow.setContentView(contentView);
            TextView tvComplete = (TextView) contentView.findViewById(R.id.tv_complete);
            TextView tvContent = (TextView) contentView.findViewById(R.id.tv_title); // 参与拼单的标题
            ImageView ivCon = (ImageView) contentView.findViewById(R.id.iv_icon);
            ImageView imageView = (ImageView) contentView.findViewById(R.id.iv_image);
            ImageView ivIcon1 = (ImageView) contentView.findViewById(R.id.iv_icon1);
            TextView tvNumber = (TextView) contentView.findViewById(R.id.tv_numbered);
            TextView tvHour = (TextView) contentView.findViewById(R.id.tv_hour);
            TextView tvMinus = (TextView) contentView.findViewById(R.id.tv_minus);
            TextView tvSeconds = (TextView) contentView.findViewById(R.id.tv_seconds);
            TextView tvMillisecond = (TextView) contentView.findViewById(R.id.tv_millisecond);
            tvNumber.setText("仅剩" + clusterDataBean.getDiffer_num() + "个名额，");
            tvContent.setText("参与 " + clusterDataBean.getUsername() + " 的拼单");
            // Avatars that already hold an absolute URL are used as is; others are treated as
            // relative to the site base.
            if (clusterDataBean.getHead_ico().contains( "http" )) {
                GlideUitl.loadRandImg(PresellGoodsDetailActivity.this, clusterDataBean.getHead_ico(), ivCon);
            } else {
                GlideUitl.loadRandImg(PresellGoodsDetailActivity.this, "https://www.shop.example/" + clusterDataBean.getHead_ico(), ivCon);
            }
            // 拼团时间
            long remainingTime = clusterDataBean.getSurplus_time();
            // Cancelling the previous countdown keeps two popups' timers from running on the
            // shared field.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // surplus_time is the remaining time in milliseconds; ticks every 100 ms update the
            // hour, minute, second and tenth fields.
            countDownTimer = new CountDownTimer(remainingTime, 100) {
                public void onTick(long millisUntilFinished) {
                    try {
                        // For example, 3,723,450 ms left gives hour 1, minute 2, second 3 and
                        // tenths 4, shown as 01:02:03:04. Tenths stay within 0–9, so they always
                        // get a leading zero.
                        long hour = (millisUntilFinished / (1000 * 60 * 60));
                        long minute = (millisUntilFinished - hour * 1000 * 60 * 60)
                                / (1000 * 60);
                        long s = (millisUntilFinished - hour * 1000 * 60 * 60 - minute * 1000 * 60)
                                / 1000;
                        long tenths = (millisUntilFinished - hour * 1000 * 60 * 60
                                - minute * 1000 * 60 - s * 1000)
                                / 100;
                        if (hour >= 10) {
                            tvHour.setText(hour + "");
                        } else {
                            tvHour.setText("0" + hour);
                        }
                        if (minute >= 10) {
                            tvMinus.setText(minute + "");
                        } else {
                            tvMinus.setText("0" + minute);
                        }
                        if (s >= 10) {
                            tvSeconds.setText(s + "");
                        } else {
                            tvSeconds.setText("0" + s);
                        }
                        if (tenths >= 10) {
                            tvMillisecond.setText(tenths + "");
                        } else {
                            tvMillisecond.setText("0" + tenths);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onFinish() {
                }

            }.start();
            // The popup keeps its own timer reference, so dismissing it cancels exactly that
            // countdown even if the field is replaced later.
            final CountDownTimer popupTimer = countDownTimer;
            popuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popuWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popuWindow.setBackgroundDrawable(new BitmapDrawable());
            // Dims the activity window to half alpha while the popup shows; the dismiss listener
            // restores full alpha.
            BackgroudUtil.setBackground(PresellGoodsDetailActivity.this, 0.5f);
            popuWindow.showAtLocation(getWindow().getDecorView(),
                    Gravity.CENTER, 0, 0);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popuWindow.dismiss();
                }
            });
            // Confirming joins the chosen group: it passes the group's parameter_data, not the
            // detail's regiment_data, to AssembleConfirmationActivity.
            tvComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popuWindow.dismiss();

                    Intent intent = new Intent(PresellGoodsDetailActivity.this, AssembleConfirmationActivity.class );
                    intent.putExtra("regiment_data", clusterDataBean.getParameter_data());
                    startActivity(intent);
                }
            });

            // Runs on every close path, including the close image and the confirm button, so the
            // countdown and window dim are always reset.
            popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupTimer.cancel();
                    BackgroudUtil.setBackground(PresellGoodsDetailActivity.this, 1f);
                }
            });
        }
    }


}
