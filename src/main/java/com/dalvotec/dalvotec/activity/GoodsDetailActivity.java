/*
 * Shows one product's detail screen: three swipeable pages (detail, description, evaluations)
 * under a tab header, plus bottom actions for buying, adding to the cart, adding to a gift package
 * and the ll_service entry. onCreate reads the product id and sale flags from the Intent and
 * builds the pager, then loadDatas fetches the product detail and a recommendation list with
 * OkHttpUtils and hands them to the fragments, while getGoodsNum fetches the cart badge count. The
 * buy, cart and gift actions open the same bottom PopupWindow through showBottomWindow, which
 * draws its image, price, stock and spec labels from the goodsInfo that the detail response
 * stored. The popup's confirm button either calls addCartGoods or starts ConfirmOrderActivity.
 * Login state is re-read from SharePrefsHelper in lifecycle callbacks and before most actions, and
 * a tap made while logged out opens LoginActivity instead.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.GoodsDetailPagerAdapter;
import com.dalvotec.dalvotec.bean.CallBackBean;
import com.dalvotec.dalvotec.bean.CartNumBean;
import com.dalvotec.dalvotec.bean.GoodsDetailInfo;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.event.GoodsDetailsEvent;
import com.dalvotec.dalvotec.fragment.GoodsDescFragment;
import com.dalvotec.dalvotec.fragment.GoodsDetailFragment;
import com.dalvotec.dalvotec.fragment.GoodsEvaluateFragment;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GoodsPrice;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.util.WindowHeightUtils;
import com.dalvotec.dalvotec.view.CustomViewPager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：商品详情
 */

public class GoodsDetailActivity extends BaseAcitivity implements GoodsDetailFragment.CallbackState {
    /**
     * Greyed out by loadDatas when the product has a non-zero kill_time or an is_show of 0, which
     * are the same two cases where its click handler refuses with a toast instead of opening the
     * popup.
     */
    @BindView(R.id.tv_ynw_present)
    TextView tvYnwPresent;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_good_detail_bottom)
    LinearLayout llGoodDetailBottom;
    /**
     * Cart badge: hidden by getGoodsNum when the server count is 0, and made visible again after a
     * successful addCartGoods.
     */
    @BindView(R.id.tv_goodsNum)
    TextView tvGoodsNum;
    @BindView(R.id.rl_shopCart)
    RelativeLayout rlShopCart;
    @BindView(R.id.ll)
    RelativeLayout ll;
    /**
     * For limited items, when the user's is_AndroidUser flag is 0, onCreate gives this view its
     * own listener, which only shows a toast. That listener replaces the one ButterKnife bound, so
     * the tv_buy case in onViewClicked no longer runs.
     */
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_shoppingCart)
    TextView tvShoppingCart;
    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Tab headers tvGoods, tvDesc and tvEvaluate map to pager pages 0, 1 and 2. They are restyled
     * both in onPageSelected and in the click handlers, so a swipe and a tap give the same look.
     */
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_shopCar)
    ImageView ivShopCar;
    @BindView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Holds the three fragments in the order detail, description, evaluation, as added in
     * initViewPager.
     */
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;

    private TextView tvVariable;//变化的商品价格

    /**
     * Created in initViewPager, which onCreate calls before loadDatas, because both network
     * callbacks in loadDatas write into these fragments.
     */
    private GoodsDetailFragment detailFragment;
    private GoodsEvaluateFragment evaluateFragment;
    private GoodsDescFragment descFragment;
    private static final String TAG = "GoodsDetailActivity";
    private ImageView ivPic;
    private TextView goodsPrice;
    private TextView tvConfirm;
    private PopupWindow popupWindow;
    private String userId;
    /**
     * Label texts for the spec picker, rebuilt from goodsValues each time the popup opens.
     */
    private ArrayList<String> tastes = new ArrayList<>();
    private boolean isLogin;
    private boolean isSelected = false;
    private String goodsType;//商品类型
    /**
     * Item id sent to the order page and, for spec products, to the cart. It is the product's data
     * id when there are no specs, or the id of the spec picked in the popup.
     */
    private String goodsID;//商品ID
    /**
     * Both strings are set only from the detail fragment through callback. collectState becomes
     * "1" only when isCollect is exactly "1"; any other value gives "0".
     */
    private String isCollect = "0";
    private String collectState = "0";
    private String timeSlot;//时间段
    private String assemble;
    private String flashTimeSlot;
    private String flashFlag;
    /**
     * Local copy of the cart count. It is overwritten by each goshop_num response and bumped by
     * num after a successful add.
     */
    private int shopCartNum;//购物车商品数量
    /**
     * Last parsed goshop_num response. It is passed as-is to the cart page, so it is null if that
     * request has not returned yet or failed to parse.
     */
    private CartNumBean backResult;
    private boolean isActivity;
    private ArrayList<ListInfo> hotList = new ArrayList<>();
    private String activityName;
    /**
     * Index of the last page selected other than the evaluation page (2); only onPageSelected
     * writes it.
     */
    private int previous_position = 0;
    private float[] mCurrentPosition = new float[2];
    private boolean isFlashSale;
    private boolean backrecover = true;
    private PathMeasure mPathMeasure;
    /**
     * Non-null when the Intent carried a "limit" extra. It then hides the cart button when an
     * is_AndroidUser flag is stored, and locks the popup quantity at 1.
     */
    private String limit;
    private String isAndroidUser;
    boolean goodsSelected;
    /**
     * Stock value read from the "StoreNum" preference just before each popup opens. The popup
     * opens only when it is above 0.
     */
    private int storeNum = 0;
    /**
     * Upper bound for the popup quantity, parsed from the product's store_nums when goodsInfo is
     * loaded.
     */
    private int counts;
    private RelativeLayout rlStart;
    /**
     * Quantity chosen in the popup. It is reset to 1 each time the popup opens and sent as
     * "number" to the order page or as goods_num to the cart request.
     */
    private int num = 1;
    /**
     * Product id from the Intent, or as replaced by callback. It is the id the detail request and
     * the fragments use, unlike goodsID, which is the id of the exact item being bought.
     */
    private String goodsId;
    private View view;
    /**
     * Label index last reported by the spec picker. It is passed to the order page as "position"
     * and doubles as an index into goodsInfo's goods_spec and goodsValues.
     */
    int goodsPosition;
    private String pro_id;
    public static GoodsDetailActivity instance = null;
    /**
     * Set to the newest instance in onCreate and cleared in onDestroy only while it still points
     * to this instance, so closing an older page does not clear a newer one.
     */
    static GoodsDetailActivity goodsDetailActivity;

    //商品数据对象
    private GoodsDetailInfo goodsInfo;
    /**
     * Spec values from the detail response. Label position i in the popup is assumed to match
     * goods_spec position i, because both lists are read with the same index.
     */
    private ArrayList<GoodsDetailInfo.ValueBean> goodsValues = new ArrayList<>();
    /**
     * Delivery choice for cart adds: "0" for self pickup, "1" for delivery, null or empty until
     * chosen. It is cleared after each successful add, so the next add asks again.
     */
    private String selectType;


    /**
     * 创建商品详情页面
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound view is touched below, or those fields would
        // still be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // pro_id is normalized to "" so the later requests always get a string value for the
        // "pro_id" parameter.
        goodsId = getIntent().getStringExtra("id");
        pro_id = getIntent().getStringExtra("pro_id");
        if (pro_id == null) {
            pro_id = "";
        }

        activityName = getIntent().getStringExtra("activityName");
        timeSlot = getIntent().getStringExtra("time_slot");
        assemble = getIntent().getStringExtra("assemble");
        isFlashSale = getIntent().getBooleanExtra("flag", false);
        limit = getIntent().getStringExtra("limit");
        isAndroidUser = SharePrefsHelper.getString("is_AndroidUser", null);
        // Only applies when both a limit extra and a stored is_AndroidUser flag exist. In either
        // branch the cart button is hidden; a flag of 0 also makes the buy button show only a
        // refusal toast.
        if ((limit != null) && (isAndroidUser != null)) {
            if (Integer.parseInt(isAndroidUser) == 0) {
                tvShoppingCart.setVisibility(View.GONE);
                tvBuy.setClickable(false);
                tvBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.showToast("已注册用户无法购买，请选购其它商品！");
                    }
                });


            } else {
                tvShoppingCart.setVisibility(View.GONE);
            }
        }

        // initViewPager has to come before loadDatas, since the response handlers call
        // setGoodsData, setListData and setId on the fragments that it creates.
        mActivity = this;
        initViewPager();
        loadDatas();
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        // Fills the cart badge right away; the request is skipped when no user id is stored.
        getGoodsNum();
        goodsDetailActivity = this;
    }

    @Override
    protected void onStart() {
        // Re-reads the login flag so a return from LoginActivity is picked up without reloading
        // the page.
        super.onStart();
        //每次onCreate方法执行都会调这个方法、
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
    }

    /**
     * Called from callback when the detail fragment reports a product id. It changes only the
     * field; nothing is reloaded here.
     */
    public void setId(String id) {
        this.goodsId = id;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    /**
     * 说明：获取后台数据
     */
    public void loadDatas() {
        // Login data is refreshed before the requests, because userId is sent with the detail
        // request.
        userId = SharePrefsHelper.getString("UserId", "");
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        // With no product id, nothing is requested and no progress dialog is shown.
        if (goodsId != null) {
            // A flash sale sends the Intent's time slot with flashbuy="time" and hides the cart
            // button. Any other product sends empty strings for both parameters.
            if (isFlashSale) {
                flashTimeSlot = timeSlot;
                flashFlag = "time";
                tvShoppingCart.setVisibility(View.GONE);
                //隐藏加入购物车按钮
            } else {
                flashTimeSlot = "";
                flashFlag = "";
            }
            //加载商品详情
            showProgressDialog(viewpager);

            // flashTimeSlot is null when this is a flash sale opened without a "time_slot" extra.
            // In that case the detail request is skipped, and only the recommendation request
            // dismisses the progress dialog.
            if (goodsId != null && userId != null && flashTimeSlot != null) {
                OkHttpUtils.post().url("https://mall.example/index.php?controller=goodsapp&action=goodsinfo")
                        .addParams("id", goodsId)
                        .addParams("user_id", userId)
                        .addParams("check", "1")
                        .addParams("time_slot", flashTimeSlot)
                        .addParams("pro_id", pro_id)
                        .addParams("flashbuy", flashFlag)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("商品详情数据啊", response);
                        dismissProgressDialog();
                        // Only a code of 200 fills the page. Any other code shows the server
                        // message and closes the activity. A body that does not parse is ignored,
                        // and the page stays empty.
                        if (response != null) {
                            GoodsDetailInfo goodsInfoBean = GsonUtil.parseJsonToBean(response, GoodsDetailInfo.class);
                            if (goodsInfoBean != null) {
                                if (goodsInfoBean.getCode() == 200) {
                                    goodsInfo = goodsInfoBean;
                                    // The product type sent later to the order page and the cart
                                    // is "product" when specs exist and "goods" otherwise. Only
                                    // the plain case fixes goodsID here, because a spec product
                                    // gets its id when a spec label is picked in the popup.
                                    if (goodsInfoBean.getGoods_spec().size() > 0) {
                                        goodsType = "product";//标示要购买的商品分为两种（product,goods）商品有规格的时候为product
                                    } else {
                                        goodsType = "goods";
                                        goodsID = goodsInfoBean.getData().getId();
                                    }

                                    if ((goodsInfo.getData().getKill_time() != 0) || (goodsInfo.getIs_show() == 0)) {
                                        tvYnwPresent.setBackgroundColor(Color.GRAY);
                                    }
                                    // Cleared before refilling, so a repeated load does not
                                    // duplicate the labels shown in the popup.
                                    goodsValues.clear();
                                    goodsValues.addAll(goodsInfoBean.getValue());

                                    detailFragment.setGoodsData(goodsInfo);

                                } else {
                                    ToastUtil.showToast(goodsInfoBean.getMassage());
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    finish();
                                }
                            }
                        }
                    }

                });

            }

            //获取推荐数据
            OkHttpUtils.post().url("https://mall.example/index.php?controller=goodsapp&action=regoods_list").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressDialog();
                    ToastUtil.showToast(getString(R.string.get_date_error));
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissProgressDialog();
                    ListInfoBean goodsData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                    if (goodsData != null) {
                        if (TextUtils.equals(goodsData.code, "200")) {

                            // hotList is appended to, not cleared, so each call to loadDatas adds
                            // the recommendation list again on top of what is there.
                            hotList.addAll(goodsData.data);
                            descFragment.setId(goodsId);
                            detailFragment.setListData(hotList);
                        } else {
                            ToastUtil.showToast(goodsData.massage);
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                }
            });
        }


    }

    private void initViewPager() {
        GoodsDetailPagerAdapter adapter = new GoodsDetailPagerAdapter(getSupportFragmentManager());
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate the
        // fragments or lose what they have loaded.
        viewpager.setOffscreenPageLimit(3);
        // Each fragment is created only if still null, so calling this again reuses the same
        // instances.
        if (detailFragment == null) {
            detailFragment = new GoodsDetailFragment();
        }
        if (evaluateFragment == null) {
            evaluateFragment = new GoodsEvaluateFragment();
        }
        if (descFragment == null) {
            descFragment = new GoodsDescFragment();
        }
        // The fragments get goodsId here, before any network data. The detail data arrives later
        // through setGoodsData.
        detailFragment.setId(goodsId);
        evaluateFragment.setGoodId(goodsId);
        adapter.addFragment(detailFragment);
        adapter.addFragment(descFragment);
        adapter.addFragment(evaluateFragment);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to the evaluation page leaves previous_position at the last detail or
                // description page.
                if (position != 2) {
                    previous_position = position;
                }
                // The selected tab gets the theme-colored text on a white shape, and the other two
                // get white text on green shapes. For example, selecting page 1 whitens tvDesc and
                // turns tvGoods and tvEvaluate green.
                if (position == 0) {
                    tvGoods.setTextColor(getResources().getColor(R.color.titleThem));
                    tvGoods.setBackgroundResource(R.drawable.goods_detail_white);
                    tvDesc.setTextColor(Color.WHITE);
                    tvDesc.setBackgroundResource(R.drawable.goods_detail_green_new);
                    tvEvaluate.setTextColor(Color.WHITE);
                    tvEvaluate.setBackgroundResource(R.drawable.desc_detail_green);
                } else if (position == 1) {
                    tvDesc.setTextColor(getResources().getColor(R.color.titleThem));
                    tvDesc.setBackgroundResource(R.drawable.goods_detail_white_new);
                    tvEvaluate.setTextColor(Color.WHITE);
                    tvEvaluate.setBackgroundResource(R.drawable.desc_detail_green);
                    tvGoods.setTextColor(Color.WHITE);
                    tvGoods.setBackgroundResource(R.drawable.goods_detail_green);
                } else if (position == 2) {
                    tvEvaluate.setTextColor(getResources().getColor(R.color.titleThem));
                    tvEvaluate.setBackgroundResource(R.drawable.desc_detail_white);
                    tvGoods.setTextColor(Color.WHITE);
                    tvGoods.setBackgroundResource(R.drawable.goods_detail_green);
                    tvDesc.setTextColor(Color.WHITE);
                    tvDesc.setBackgroundResource(R.drawable.goods_detail_green_new);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        isAndroidUser = SharePrefsHelper.getString("is_AndroidUser", null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        isAndroidUser = SharePrefsHelper.getString("is_AndroidUser", null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
    }

    @OnClick({R.id.iv_back, R.id.tv_goods, R.id.tv_desc, R.id.tv_evaluate, R.id.rl_shopCart, R.id.tv_shoppingCart, R.id.tv_buy, R.id.tv_ynw_present, R.id.ll_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_goods:
                viewpager.setCurrentItem(0);
                tvGoods.setTextColor(getResources().getColor(R.color.titleThem));
                tvGoods.setBackgroundResource(R.drawable.goods_detail_white);
                tvDesc.setTextColor(Color.WHITE);
                tvDesc.setBackgroundResource(R.drawable.goods_detail_green_new);
                tvEvaluate.setTextColor(Color.WHITE);
                tvEvaluate.setBackgroundResource(R.drawable.desc_detail_green);

                break;
            case R.id.tv_desc:
                viewpager.setCurrentItem(1);
                tvDesc.setTextColor(getResources().getColor(R.color.titleThem));
                tvDesc.setBackgroundResource(R.drawable.goods_detail_white_new);
                tvEvaluate.setTextColor(Color.WHITE);
                tvEvaluate.setBackgroundResource(R.drawable.desc_detail_green);
                tvGoods.setTextColor(Color.WHITE);
                tvGoods.setBackgroundResource(R.drawable.goods_detail_green);


                break;
            case R.id.tv_evaluate:
                viewpager.setCurrentItem(2);
                tvEvaluate.setTextColor(getResources().getColor(R.color.titleThem));
                tvEvaluate.setBackgroundResource(R.drawable.desc_detail_white);
                tvGoods.setTextColor(Color.WHITE);
                tvGoods.setBackgroundResource(R.drawable.goods_detail_green);
                tvDesc.setTextColor(Color.WHITE);
                tvDesc.setBackgroundResource(R.drawable.goods_detail_green_new);

                break;
            case R.id.rl_shopCart:
                //跳转到购物车页面
                Intent intent = new Intent(GoodsDetailActivity.this, ShoppingCartDetailsActivity.class);
                intent.putExtra("backResult", backResult);
                startActivity(intent);
                break;
            case R.id.ll_service:
                // Login is required when either the isLogin flag is false or the stored user id is
                // empty. Both checks use the non-short-circuit |, so both are always evaluated.
                userId = SharePrefsHelper.getString("UserId", "");
                isLogin = SharePrefsHelper.getBoolean("isLogin", false);
                boolean isLoginFalse = isLogin ? false : true;
                boolean notLoggedIn = TextUtils.isEmpty(userId) | isLoginFalse;
                if (notLoggedIn) {
                    ToastUtil.showToast(getString(R.string.login_first));
                    doLogin();
                } else {
                    if (TextUtils.isEmpty(userId)) {
                        userId = SharePrefsHelper.getString("UserId", null);
                    }
                    // Hands the stored user id to MyApplication.initUdesk. The id is re-read with
                    // a null default only when it came back empty.
                    MyApplication.initUdesk(userId);

                }
                break;
            case R.id.tv_shoppingCart:
                userId = SharePrefsHelper.getString("UserId", "");
                isLogin = SharePrefsHelper.getBoolean("isLogin", false);
                boolean loggedOut = false;
                if (!isLogin) {
                    loggedOut = true;
                }
                boolean needsLogin = TextUtils.isEmpty(userId) | loggedOut;
                if (needsLogin) {
                    ToastUtil.showToast(getString(R.string.login_first));
                    doLogin();
                } else {
                    // StoreNum comes from preferences as a string and is parsed on every tap. Cart
                    // mode (buyType 2) shows the delivery choice in the popup and posts a
                    // GoodsDetailsEvent with -2.
                    storeNum = Integer.parseInt(SharePrefsHelper.getString("StoreNum", null));
                    if (storeNum > 0) {
                        showBottomWindow(2);
                        SharePrefsHelper.putString("which", "shop");
                        EventBus.getDefault().post(new GoodsDetailsEvent("", true, -2));
                    } else {
                        ToastUtil.showToast("库存数量不足，请重新选择");
                    }

                }
                break;
            case R.id.tv_ynw_present:
                // Unlike the other cases, this one does not re-read the preferences. It relies on
                // isLogin and userId as last refreshed by the lifecycle callbacks or an earlier
                // click.
                if (!isLogin | TextUtils.isEmpty(userId)) {
                    ToastUtil.showToast(getString(R.string.login_first));
                    doLogin();
                } else {
                    //判断用户所选的区域时间
                    isSelected = SharePrefsHelper.getBoolean("IsSelectedArea", false);
                    storeNum = Integer.parseInt(SharePrefsHelper.getString("StoreNum", null));
                    // Nothing happens until goodsInfo is loaded.
                    if (goodsInfo == null) {
                        break;
                    }
                    // The gift popup opens only for a product with kill_time 0 and a non-zero
                    // is_show, mirroring the grey styling applied in loadDatas.
                    if (goodsInfo.getData().getKill_time() == 0 && goodsInfo.getIs_show() != 0) {
                        if (storeNum > 0) {
                            showBottomWindow(1);
                            // "which" records the action that opened the popup: "present" here,
                            // "shop" for the cart and "buy" for direct buying. The posted event
                            // carries -1 for both popup-buy modes.
                            SharePrefsHelper.putString("which", "present");
                            EventBus.getDefault().post(new GoodsDetailsEvent("", true, -1));
                        } else {
                            ToastUtil.showToast("库存数量不足，请重新选择");
                        }
                    } else {
                        ToastUtil.showToast("该商品不能加入礼包");
                    }

                }
                break;
            case R.id.tv_buy:
                //判断用户所选的区域时间
                userId = SharePrefsHelper.getString("UserId", "");
                isLogin = SharePrefsHelper.getBoolean("isLogin", false);
                if (!isLogin | TextUtils.isEmpty(userId)) {
                    ToastUtil.showToast(getString(R.string.login_first));
                    doLogin();
                } else {
                    isSelected = SharePrefsHelper.getBoolean("IsSelectedArea", false);
                    // Direct buying uses buyType 1, which hides the delivery choice and sends
                    // confirm to the order page instead of the cart.
                    storeNum = Integer.parseInt(SharePrefsHelper.getString("StoreNum", null));
                    if (storeNum > 0) {
                        showBottomWindow(1);
                        SharePrefsHelper.putString("which", "buy");
                        EventBus.getDefault().post(new GoodsDetailsEvent("", true, -1));
                    } else {
                        ToastUtil.showToast("库存数量不足，请重新选择");
                    }

                }
                break;
        }

    }

    /**
     * 跳转到登录页面
     */
    public void doLogin() {
        UIUtil.openActivity(this, LoginActivity.class);
    }

    /**
     * buyType 1 opens the popup for buying or the gift package, and 2 for adding to the cart. A
     * popup that is already open is dismissed first, so only one exists, and its views are
     * re-inflated and all listeners rebuilt on every call.
     */
    public void showBottomWindow(int buyType) {
        if ((popupWindow != null) && (popupWindow.isShowing())) {
            popupWindow.dismiss();
        }
        num = 1;

        // counts keeps its previous value if goodsInfo has not loaded yet.
        if (goodsInfo != null) {
            counts = Integer.parseInt(goodsInfo.getData().getStore_nums());
        }

        View view = View.inflate(this, R.layout.dialog_bottom, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);

        rlStart = (RelativeLayout) view.findViewById(R.id.rl_start);
        ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        goodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
        tvVariable = (TextView) view.findViewById(R.id.tv_variable_price);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvTaste = (TextView) view.findViewById(R.id.tv_taste);
        LabelsView lvContainer = (LabelsView) view.findViewById(R.id.lv_container);
        ScrollView svScroll = (ScrollView) view.findViewById(R.id.sv_scroll);
        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_goodsType);//配送方式进行选择
        RadioButton rbSend = (RadioButton) view.findViewById(R.id.rb_send);//配送
        RadioButton rbSelf = (RadioButton) view.findViewById(R.id.rb_self);//自提
        if (goodsInfo != null) {
            // When is_show is 0 only self pickup is offered. selectType is set by hand here
            // because the change listener is attached after this setChecked call and would not see
            // it.
            if (goodsInfo.getIs_show() == 0) {
                rbSend.setVisibility(View.GONE);
                rbSelf.setChecked(true);
                selectType = "0";
            } else {
                rbSend.setVisibility(View.VISIBLE);
                rbSelf.setChecked(false);

            }
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_self:
                        selectType = "0";
                        break;
                    case R.id.rb_send:
                        selectType = "1";
                        break;
                }
            }
        });
        // Any buyType other than 1 or 2 leaves the radio group at its layout default.
        if (buyType == 1) {
            radioGroup.setVisibility(View.GONE);
        } else if (buyType == 2) {
            radioGroup.setVisibility(View.VISIBLE);
        }
        TextView tvMinus = (TextView) view.findViewById(R.id.tv_minus);
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        TextView tvPlus = (TextView) view.findViewById(R.id.tv_plus);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        tvCount.setText("1");
        // Without goodsInfo the popup opens with no image, price or name.
        if (goodsInfo != null) {
            GlideUitl.loadImg(MyApplication.context, "https://mall.example/" + goodsInfo.getData().getImg(), ivPic);
            tvVariable.setText("¥" + goodsInfo.getData().getSell_price());
            goodsPrice.setText(goodsInfo.getData().getName());
        }
        //标签
        if (goodsValues != null && goodsValues.size() > 0) {
            tastes.clear();
            for (int i = 0; i < goodsValues.size(); i++) {
                tastes.add(goodsValues.get(i).getValue());
            }

        }
        lvContainer.setLabels(tastes);
        lvContainer.setSelectType(LabelsView.SelectType.SINGLE);
        lvContainer.setMaxSelect(0);
        //点击事件
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Limited items get no plus or minus listeners, so the quantity stays at 1.
        if (limit != null) {
            tvMinus.setClickable(false);
            tvPlus.setClickable(false);
        } else {
            tvPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Plus stops at the stock count. For example, with counts = 3, taps give 2,
                    // then 3, and a third tap keeps 3 and shows the stock toast.
                    if (num < counts) {
                        num++;
                    } else {
                        num = counts;
                        ToastUtil.showToast(getString(R.string.stock_enough));
                    }
                    tvCount.setText(num + "");
                }
            });
            tvMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Minus never goes below 1: at 1 it only rewrites "1".
                    if (num > 1) {
                        num--;
                        tvCount.setText(num + "");
                    } else {
                        tvCount.setText("1");
                    }
                }
            });
        }

        // No labels means the product has no specs. The spec area is hidden and confirm works on
        // the whole product, with no spec choice required.
        if (lvContainer.getChildCount() == 0) {
            svScroll.setVisibility(View.GONE);
            tvTaste.setVisibility(View.GONE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The login flag is read again here, since it may have changed while the popup
                    // was open. userId is the field last stored.
                    boolean isLogin = SharePrefsHelper.getBoolean("isLogin", false);
                    boolean isLoginFalse = isLogin ? false : true;
                    if (isLoginFalse | (TextUtils.isEmpty(userId))) {
                        UIUtil.openActivity(GoodsDetailActivity.this, LoginActivity.class);
                    } else {
                        // Cart mode needs a delivery choice. It sends goodsId, the product id, not
                        // goodsID, and closes the popup without starting an order.
                        if (buyType == 2) {
                            if (TextUtils.isEmpty(selectType)) {
                                ToastUtil.showToast("请选择购物类型");
                                return;
                            }
                            //调用加入购物车接口
                            addCartGoods(selectType, goodsId);
                            popupWindow.dismiss();
                            return;
                        }
                        Intent intent = new Intent(GoodsDetailActivity.this, ConfirmOrderActivity.class);
                        // The plain-product order page receives the type, the item id, the
                        // flash-sale extras, pro_id, the quantity and the whole goodsInfo.
                        intent.putExtra("good_type", goodsType);//商品类别
                        intent.putExtra("good_id", goodsID);//商品id
                        // A non-zero kill_time marks a flash sale. The time slot and flag=true go
                        // to the order page, and isFlashSale stays true for the rest of this
                        // activity.
                        if ((goodsInfo != null) && (goodsInfo.getData().getKill_time() != 0)) {
                            intent.putExtra("time_slot", timeSlot);
                            isFlashSale = true;
                        }

                        intent.putExtra("flag", isFlashSale);
                        intent.putExtra("pro_id", pro_id);
                        intent.putExtra("number", num);//数量
                        intent.putExtra("goodsInfo", goodsInfo);
                        startActivity(intent);
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            //存在规格
            //标签
            lvContainer.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {

                @Override
                public void onLabelSelectChange(View label, String labelText, boolean isSelect, int position) {
                    goodsSelected = isSelect;
                    goodsPosition = position;

                    // Deselecting a label updates only goodsSelected and goodsPosition. The title,
                    // goodsID and shown price keep the last selection.
                    if (isSelect) {
                        String specJson = goodsInfo.getGoods_spec().get(position).getSpec_array();
                        String value = goodsValues.get(position).getValue();
                        goodsPrice.setText(goodsInfo.getData().getName() + "(" + value + ")");
                        // goodsID becomes the chosen spec's id, and loadPriceData then replaces
                        // the shown price with the price for that spec.
                        goodsID = goodsInfo.getGoods_spec().get(position).getId();
                        // 调用接口
                        loadPriceData(specJson);
                    }
                }
            });

            // Preselects the first spec label when the popup opens.
            lvContainer.setSelects(0);
            tvConfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    boolean isLogin = SharePrefsHelper.getBoolean("isLogin", false);
                    boolean isLoginFalse = isLogin ? false : true;
                    if (isLoginFalse | (TextUtils.isEmpty(userId))) {
                        UIUtil.openActivity(GoodsDetailActivity.this, LoginActivity.class);
                    } else {
                        // goodsSelected reflects the picker's last callback. Confirm refuses until
                        // a label is currently selected.
                        if (!goodsSelected) {
                            ToastUtil.showToast("请选择商品规格");
                            return;
                        }
                        if (buyType == 2) {
                            if (TextUtils.isEmpty(selectType)) {
                                ToastUtil.showToast("请选择购物类型");
                                return;
                            }
                            //调用加入购物车接口
                            addCartGoods(selectType, goodsID);
                            popupWindow.dismiss();
                            goodsSelected = false;
                            return;
                        }
                        Intent intent = new Intent(GoodsDetailActivity.this, ConfirmOrderActivity.class);
                        // The spec-product order page gets type "product" and the chosen label
                        // position in addition to the extras sent for plain products.
                        intent.putExtra("type", "product");
                        if (goodsInfo.getData().getKill_time() != 0) {
                            intent.putExtra("time_slot", timeSlot);
                            isFlashSale = true;
                        }


                        intent.putExtra("flag", isFlashSale);
                        intent.putExtra("pro_id", pro_id);
                        intent.putExtra("good_type", goodsType);//商品类别
                        intent.putExtra("good_id", goodsID);//商品id
                        intent.putExtra("position", goodsPosition);//所选规格的位置
                        intent.putExtra("number", num);//数量
                        intent.putExtra("goodsInfo", goodsInfo);
                        startActivity(intent);
                    }
                    popupWindow.dismiss();
                }
            });
        }
        // A full-width popup anchored at the bottom. The background drawable together with
        // outside-touchable and focusable lets a tap outside or the back key dismiss it.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽高
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The window is dimmed to 0.5 while the popup shows, and the dismiss listener restores it
        // to 1 however the popup is closed.
        BackgroudUtil.setBackground(this, 0.5f);//popWindow
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //绘制popupwindow
        popupWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, WindowHeightUtils.getBottomStatusHeight(this));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(GoodsDetailActivity.this, 1f);
            }
        });
    }

    /**
     * Requests the price for one spec, sending the product id, the spec's spec_array JSON and
     * pro_id. A 200 response writes "¥" plus the returned data into tvVariable of the popup built
     * last.
     */
    private void loadPriceData(String specJson) {
        OkHttpUtils.post().url("https://mall.example/index.php?controller=goodsapp&action=goods_specification")
                .addParams("goods_id", goodsInfo.getData().getId())
                .addParams("specJSON", specJson)
                .addParams("pro_id", pro_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("价格response======" + response);
                GoodsPrice price = GsonUtil.parseJsonToBean(response, GoodsPrice.class);
                if (price != null) {
                    if (price.getCode() == 200) {
                        tvVariable.setText("¥" + price.getData());
                    } else {
                        ToastUtil.showToast(price.getMassage());
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open popup is dismissed so its window does not outlive the activity.
        if ((popupWindow != null) && (popupWindow.isShowing())) {
            popupWindow.dismiss();
        }
        if (goodsDetailActivity == this) {
            goodsDetailActivity = null;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void callback(String id, String isCollect) {
        setId(id);
        setIsCollect(isCollect);
        if (isCollect.equals("1")) {
            collectState = "1";
        } else {
            collectState = "0";
        }
    }

    /**
     * @param status 配送方式（0：自提，1：配送）
     * @param cartID 添加到购物车商品的id
     */
    public void addCartGoods(String status, final String cartID) {
        showProgressDialog();
        OkHttpUtils.post().url("https://mall.example/index.php?controller=shopcartapp&action=joinCartnew")
                .addParams("user_id", userId)
                .addParams("goods_id", cartID)
                .addParams("goods_num", num + "")
                .addParams("type", goodsType)
                .addParams("status", status)
                .addParams("is_app", "2")
                .addParams("pro_id", pro_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                ToastUtil.showToast(getString(R.string.get_date_error));
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                CallBackBean callBackResult = GsonUtil.parseJsonToBean(response, CallBackBean.class);
                if (callBackResult != null) {
                    // On success the badge is bumped at once, for example 4 + 2 = 6, then
                    // getGoodsNum asks the server for the real count, which overwrites it.
                    if (200 == callBackResult.getCode()) {
                        tvGoodsNum.setVisibility(View.VISIBLE);
                        // Clearing selectType makes the next cart add ask for the delivery choice
                        // again, except when is_show is 0, where the popup sets it to "0".
                        selectType = null;
                        shopCartNum = shopCartNum + num;
                        tvGoodsNum.setText(String.valueOf(shopCartNum));
                        ToastUtil.showToast(callBackResult.getMessage());
                        getGoodsNum();

                    } else {
                        ToastUtil.showToast(callBackResult.getMessage());
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
            }
        });
    }

    private void getGoodsNum() {
        // The user id is re-read here, and nothing is requested when it is empty.
        userId = SharePrefsHelper.getString("UserId", null);
        if (!TextUtils.isEmpty(userId)) {
            OkHttpUtils.post().url("https://mall.example/index.php?controller=shopcartapp&action=goshop_num").addParams("user_id", userId).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(getString(R.string.app_request_failure));
                }

                @Override
                public void onResponse(String response, int id) {
                    backResult = GsonUtil.parseJsonToBean(response, CartNumBean.class);
                    if (backResult != null) {
                        // Only a code of 200 updates the count and badge; the badge is hidden for
                        // 0 and shown otherwise.
                        if (backResult.getCode() == 200) {
                            shopCartNum = backResult.getData();
                            if (shopCartNum == 0) {
                                tvGoodsNum.setVisibility(View.GONE);
                            } else {
                                tvGoodsNum.setVisibility(View.VISIBLE);
                            }
                            tvGoodsNum.setText(backResult.getData() + "");
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns to the detail page and gives the tabs the same styling as tapping tvGoods.
     */
    public void changeFrag() {
        viewpager.setCurrentItem(0);
        tvGoods.setTextColor(getResources().getColor(R.color.titleThem));
        tvGoods.setBackgroundResource(R.drawable.goods_detail_white);
        tvDesc.setTextColor(Color.WHITE);
        tvDesc.setBackgroundResource(R.drawable.goods_detail_green_new);
        tvEvaluate.setTextColor(Color.WHITE);
        tvEvaluate.setBackgroundResource(R.drawable.desc_detail_green);
    }
}
