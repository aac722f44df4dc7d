/*
 * Shows the goods behind a pick-up coupon in a three-page ViewPager (goods detail, description,
 * evaluation) and offers pick-up, return, exchange and donation actions. onCreate reads the
 * coupon, the immediate flag and the lose price from the Intent, builds the pager, then calls
 * loadData, which sends two independent POSTs. The pick-up detail request, on code "200", replaces
 * extractGoods, rebuilds the pager, feeds the three fragments and chains loadGoodsDetail and
 * applayRefundDate. The hot-list request appends to hotList and also rebuilds the pager.
 * extractGoods is shared by these callbacks and the popups, which read it for their text and pass
 * it to the next activity; the "other" menu is toggled through setOtherClick, isMenuClosed and the
 * popup's dismiss listener.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.PresellExtractPagerAdapter;
import com.dalvotec.dalvotec.bean.ExtractBean;
import com.dalvotec.dalvotec.bean.ExtractGoods;
import com.dalvotec.dalvotec.bean.ExtractGoodsBean;
import com.dalvotec.dalvotec.bean.GoodsDetailInfo;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.MyApplayRefundBean;
import com.dalvotec.dalvotec.fragment.ExtractGoodsDescFragment;
import com.dalvotec.dalvotec.fragment.ExtractGoodsDetailFragment;
import com.dalvotec.dalvotec.fragment.ExtractGoodsEvaluateFragment;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * @description 提货券商品页面
 */

public class ExtractGoodsActivity extends BaseAcitivity implements ExtractGoodsDetailFragment.CallbackState {


    /**
     * ButterKnife fills these views in onCreate, so they are null until bind runs and nothing may
     * touch them earlier.
     */
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_good_detail_bottom)
    LinearLayout llGoodDetailBottom;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_change)
    LinearLayout llChange;
    @BindView(R.id.ll_donate)
    LinearLayout llDonate;
    @BindView(R.id.ll_other)
    LinearLayout llOther;


    /**
     * Recreated by initPopWindow each time the menu opens; the four TextViews belong to that
     * popup's layout and are replaced along with it.
     */
    private PopupWindow popupWindow;
    private TextView tvcancle;
    private TextView tvChange;
    private TextView tvDonate;
    private TextView tvReturn;


    /**
     * Type codes for showTipsWindow: only CHANGE and RETURN start another activity on confirm,
     * while DONATE shows a notice and its confirm only closes the window.
     */
    private static final int CHANGE = 0;
    private static final int RETURN = 1;
    private static final int DONATE = 2;

    /**
     * True while the "other" menu is not showing; flipped by setOtherClick and read by the menu's
     * dismiss listener.
     */
    private boolean isMenuClosed = true;
    private String goodsId;
    private ExtractGoods extractGoods;
    /**
     * Never cleared here, so each successful hot-list response appends to the items already held.
     */
    private ArrayList<ListInfo> hotList = new ArrayList<>();
    /**
     * Read from the "couponData" extra; loadData dereferences it without a null check, so the
     * extra must be present.
     */
    private ExtractBean.DataBean couponData;
    private PresellExtractPagerAdapter adapter;
    private ExtractGoodsDetailFragment detailFragment;
    private ExtractGoodsDescFragment descFragment;
    private ExtractGoodsEvaluateFragment evaluateFragment;

    //立即提货
    private int immediate;

    //未提货的损失金额
    private String losePrice;
    /**
     * Set from preferences with an empty default in applayRefundDate; the service click re-reads
     * it with a null default while it is still empty.
     */
    private String userId;

    /**
     * Looks up the coupon's refund data and, on code 200, writes the returned price into
     * extractGoods.sell_price, which showTipsWindow later parses, and keeps the returned goods_id.
     * Failures are only logged, and other codes show the server message. On code 200 getData() is
     * assumed non-null.
     */
    public void applayRefundDate(String id) {
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=getTickeRefund")
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(getString(R.string.app_request_failure));
            }

            @Override
            public void onResponse(String response, int id) {
                MyApplayRefundBean callBackResult = GsonUtil.parseJsonToBean(response, MyApplayRefundBean.class);
                LogUtil.d(response);
                if (callBackResult != null) {
                    if (callBackResult.getCode() == 200) {
                        // A missing price keeps the sell_price that the pick-up detail response
                        // already set.
                        if (callBackResult.getData().getPrice() != null) {
                            extractGoods.sell_price = callBackResult.getData().getPrice();
                        }
                        goodsId = callBackResult.getData().getGoods_id();

                    } else {
                        ToastUtil.showToast(callBackResult.getMassage());
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.app_data_empty));
                }
            }
        });
    }

    @Override
    public void loadData() {

        // The pick-up request is sent only when presell_no is set, while the hot-list request
        // below is always sent.
        if (couponData.getPresell_no() != null) {
            OkHttpUtils.post().url("https://www.shop.example/index.php?controller=mypresell_ticket_app&action=pick_goods_detail")
                    .addParams("presell_no", couponData.getPresell_no())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.e("提货页面商品数据", response);
                    ExtractGoodsBean extractData = GsonUtil.parseJsonToBean(response, ExtractGoodsBean.class);
                    if (extractData != null) {
                        // The code is compared as a string here, whereas the refund and
                        // goods-detail beans expose a numeric getCode.
                        if (TextUtils.equals(extractData.code, "200")) {
                            // Returning here leaves extractGoods as the placeholder from onCreate
                            // and the pager as first built.
                            if (extractData.data == null) {
                                ToastUtil.showToast(getString(R.string.app_data_empty));
                                return;
                            }
                            extractGoods = extractData.data;
                            if (extractGoods != null) {
                                // loadGoodsDetail fills detailFragment asynchronously, so its data
                                // may arrive before or after the setters below run.
                                loadGoodsDetail(extractGoods.id);
                            }
                            // initViewPager makes a new adapter but reuses the existing fragment
                            // instances, so the setters below reach the same fragments the pages
                            // show.
                            initViewPager();
                            detailFragment.setGoodsList(hotList);
                            detailFragment.setExtractName(extractGoods.spec_str);
                            descFragment.setId(extractGoods.id);
                            detailFragment.setLosePrece(losePrice);
                            evaluateFragment.setGoodId(extractGoods.id);

                            // Chained only after extractGoods has been replaced, so the sell_price
                            // written by the refund response is not overwritten by this one.
                            if (couponData.getId() != null) {
                                applayRefundDate(couponData.getId());
                            }

                        } else if (TextUtils.equals(extractData.code, "500")) {
                            ToastUtil.showToast(extractData.massage);
                            // Code "500" shows the message and closes the page 1500 ms later on
                            // the main thread, leaving the toast time to appear.
                            final Handler mainThreadHandler = UIUtil.getMainThreadHandler();
                            mainThreadHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);

                        } else {
                            ToastUtil.showToast(extractData.massage);
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }
                }
            });
        }

        // 热销推荐
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=regoods_list").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            @Override
            public void onResponse(String response, int id) {
                ListInfoBean goodsData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                LogUtil.d(response);
                if (goodsData != null) {
                    if (TextUtils.equals(goodsData.code, "200")) {
                        // The two requests can finish in either order, and each success calls
                        // initViewPager, so the pager is rebuilt once per successful response;
                        // data is assumed non-null on code "200".
                        hotList.addAll(goodsData.data);
                        initViewPager();
                    } else {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
            }
        });
    }

    // 请求服务器获取商品详情数据
    private void loadGoodsDetail(String id) {
        // Request failures are ignored without a message; on code 200 the whole bean and its data
        // id go to detailFragment, and getData() is assumed non-null.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=goodsapp&action=goodsinfo").addParams("id", id).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("请求服务器获取商品详情信息", response);
                if (response != null) {
                    GoodsDetailInfo goodsInfoBean = GsonUtil.parseJsonToBean(response, GoodsDetailInfo.class);
                    if (goodsInfoBean != null && goodsInfoBean.getCode() == 200) {
                        detailFragment.setGoodsData(goodsInfoBean);
                        detailFragment.setId(goodsInfoBean.getData().getId());
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_extract);
        ButterKnife.bind(this);

        // 沉浸式
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);

        // Placeholder so later code always has an object to read; it is replaced when
        // pick_goods_detail returns code "200" with data, and applayRefundDate may then overwrite its
        // sell_price.
        extractGoods=new ExtractGoods();
        // couponData and losePrice arrive as Serializable extras, so losePrice may be null;
        // immediate defaults to 0 when the extra is absent.
        couponData = (ExtractBean.DataBean) getIntent().getSerializableExtra("couponData");
        //是否立即提货
        immediate = getIntent().getIntExtra("immediate", 0);
        //未提货的损失金额
        losePrice = (String) getIntent().getSerializableExtra("losePrice");

        // Any value other than 1, including the default 0, enables the buy button.
        // setClickable(false) runs after ButterKnife.bind attached the click listener, which
        // itself makes the view clickable, so the disabled state holds.
        if(immediate!=1){
            tvBuy.setClickable(true);
            tvBuy.setBackgroundResource(R.color.colorPrimary);
        }else{
            tvBuy.setClickable(false);
            tvBuy.setBackgroundResource(R.color.edit);
        }

        // The pager is built before loadData so the fragments exist when the goods-detail
        // callback, which does not build the pager itself, calls detailFragment's setters.
        initViewPager();
        loadData();

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showPopupWindow() {

        initPopWindow();

        // Each menu action dismisses the window; its dismiss listener calls setOtherClick, so the
        // toggle and the button styling go back to the closed state.
        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();

                showTipsWindow(CHANGE);
            }
        });
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                showTipsWindow(RETURN);

            }
        });
        tvDonate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showTipsWindow(DONATE);

            }
        });

    }

    /**
     * Builds a new centred PopupWindow on each call and dims the activity to 0.5 alpha; its
     * dismiss listener restores alpha 1 whether it closes by cancel, confirm or an outside touch.
     */
    private void showTipsWindow(int type) {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_presell_good_window, null);
        final PopupWindow tipsWindow = new PopupWindow(this);
        tipsWindow.setContentView(view);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvRemove = (TextView) view.findViewById(R.id.tv_remove);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        // sell_price, when set, must be a numeric string or parseFloat throws. Example: "50" gives
        // penalty 5.0 and after 45.0.
        if (extractGoods.sell_price != null) {
            float price = Float.parseFloat(extractGoods.sell_price);
            float penalty= (float) (price*0.1);
            float after=price-penalty;
            UIUtil.float2Dot(penalty);
            UIUtil.float2Dot(after);
        }

        if (type == CHANGE) {

            if(TextUtils.equals(extractGoods.is_nowsell,"1")&&TextUtils.equals(extractGoods.is_presell,"1")){
                tvContent.setText("您确认要换货吗？\n您将进行换货操作，点击换货后，"
                        + extractGoods.sell_price
                        + "将转入您的礼包券，您可根据购买需求，另行选购其它商品。");
            }else{

                tvContent.setText("您确认要换货吗？\n您将进行换货操作，点击换货后，"
                        + extractGoods.sell_price
                        + "将转入您的礼包券，您可根据购买需求，另行选购其它商品。");
            }


        }

        if (type == DONATE) {
            tvContent.setText("域农扶贫基金正在审批中，暂不接受捐款，开通时将网站公告，谢谢关注！");
        }

        // Text is set only when status is non-null, otherwise the layout's own text stays; status
        // "17" selects the message without penalty wording, and any other status selects the
        // penalty message.
        if (type == RETURN) {

            if (extractGoods != null && extractGoods.status != null) {

                if (extractGoods.status.equals("17")) {
                    tvContent.setText("您确认要退货吗？\n您将进行退货操作，点击退货后，需要您填写退货信息，金额将于5—7个工作日内转入您的指定账户");
                } else {
                    tvContent.setText("您确认要退货吗？\n您将进行退货操作，点击退货后，需要您填写退货信息，将收取礼包金额20%的违约金，望您悉知");
                }

            }

        }

        tipsWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        tipsWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A non-null background drawable lets touches outside the window dismiss it.
        tipsWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置背景色
        BackgroudUtil.setBackground(this, 0.5f);
        tipsWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsWindow.dismiss();
            }
        });
        // extractGoods is put into the Intent at click time, so a sell_price that arrived from the
        // refund lookup before the click is included. The return screen also gets presell_no under
        // the "callBackResult" key.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsWindow.dismiss();

                if (type == CHANGE) {
                    Intent intent = new Intent(ExtractGoodsActivity.this, PresellCouponChangeActivity.class);
                    intent.putExtra("extractGoods", extractGoods);
                    intent.putExtra("couponData", couponData);
                    startActivity(intent);
                }

                if (type == RETURN) {
                    Intent intent = new Intent(ExtractGoodsActivity.this, PresellCouponReturnActivity.class);
                    intent.putExtra("extractGoods", extractGoods);
                    intent.putExtra("couponData", couponData);
                    intent.putExtra("callBackResult",couponData.getPresell_no());
                    startActivity(intent);
                }
            }
        });

        tipsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(ExtractGoodsActivity.this, 1f);

            }
        });
    }

    /**
     * Opens the "other" menu as a drop-down under llOther, as wide as llOther is at that moment
     * and offset down by a twentieth of its height; for example, a 120 px tall llOther gives a 6
     * px offset. Because the sizes are read at click time, llOther has already been laid out.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initPopWindow() {
        View popView = View.inflate(this, R.layout.layout_pop_window, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popView);
        tvReturn = (TextView) popView.findViewById(R.id.tv_return);
        tvChange = (TextView) popView.findViewById(R.id.tv_change);
        tvDonate = (TextView) popView.findViewById(R.id.tv_donate);
        tvcancle = (TextView) popView.findViewById(R.id.tv_cancle);
        // 设置PopupWindow的大小
        popupWindow.setWidth(llOther.getWidth());
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        int height = llOther.getHeight();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置背景色
        BackgroudUtil.setBackground(this, 0.5f);
        popupWindow.showAsDropDown(llOther, 0, height / 20);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(ExtractGoodsActivity.this, 1f);
                // A dismissal that did not come through setOtherClick (isMenuClosed still false)
                // resets the toggle and the button styling here.
                if (!isMenuClosed) {
                    setOtherClick();
                }
            }
        });
    }

    /**
     * Fragments are created once and reused, and each call installs a fresh adapter holding them
     * in the order detail, description, evaluation, which are positions 0, 1 and 2.
     * setOffscreenPageLimit(3) keeps all three pages alive.
     */
    private void initViewPager() {
        adapter = new PresellExtractPagerAdapter(getSupportFragmentManager());
        viewpager.setOffscreenPageLimit(3);
        if (detailFragment == null) {
            detailFragment = new ExtractGoodsDetailFragment();
        }
        if (descFragment == null) {
            descFragment = new ExtractGoodsDescFragment();
        }
        if (evaluateFragment == null) {
            evaluateFragment = new ExtractGoodsEvaluateFragment();
        }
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
                // This styling mirrors the tab cases in onViewClicked; both places must change
                // together to keep tabs and pages matching.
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

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.iv_back, R.id.tv_evaluate, R.id.ll_other, R.id.tv_desc,
            R.id.tv_goods, R.id.ll_service, R.id.tv_buy, R.id.ll_return, R.id.ll_change, R.id.ll_donate})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_evaluate:
                // Besides this explicit restyle, setCurrentItem triggers onPageSelected when the
                // page actually changes, which applies the same colours again.
                viewpager.setCurrentItem(2);
                tvEvaluate.setTextColor(getResources().getColor(R.color.titleThem));
                tvEvaluate.setBackgroundResource(R.drawable.desc_detail_white);
                tvGoods.setTextColor(Color.WHITE);
                tvGoods.setBackgroundResource(R.drawable.goods_detail_green);
                tvDesc.setTextColor(Color.WHITE);
                tvDesc.setBackgroundResource(R.drawable.goods_detail_green_new);
                break;
            case R.id.ll_other:
                setOtherClick();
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
            case R.id.tv_goods:
                viewpager.setCurrentItem(0);
                tvGoods.setTextColor(getResources().getColor(R.color.titleThem));
                tvGoods.setBackgroundResource(R.drawable.goods_detail_white);
                tvDesc.setTextColor(Color.WHITE);
                tvDesc.setBackgroundResource(R.drawable.goods_detail_green_new);
                tvEvaluate.setTextColor(Color.WHITE);
                tvEvaluate.setBackgroundResource(R.drawable.desc_detail_green);
                break;

            case R.id.ll_service:

                // userId holds a value only after applayRefundDate has run; until then it is read
                // from preferences here, with null as the default.
                if (TextUtils.isEmpty(userId)) {
                    userId = SharePrefsHelper.getString("UserId", null);
                }
                MyApplication.initUdesk(userId);
                break;

            case R.id.tv_buy:
                // 立即提货
                Intent intent = new Intent(this, ExtractRightNowActivity.class);
                intent.putExtra("couponData", couponData);
                intent.putExtra("extractGoods", extractGoods);
                startActivity(intent);
                break;

            case R.id.ll_return:
                // 退货
                showTipsWindow(RETURN);
                break;
            case R.id.ll_change:
                // 换货
                showTipsWindow(CHANGE);
                break;
            case R.id.ll_donate:
                // 捐款
                UIUtil.openActivity(this, DonationActivity.class);
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setOtherClick() {
        // The menu starts closed, so the first call always takes this branch and popupWindow is
        // set before the else branch dismisses it.
        if (isMenuClosed) {
            isMenuClosed = false;
            llOther.setBackgroundColor(getResources().getColor(R.color.titleThem));
            tvOther.setTextColor(Color.WHITE);
            ivDown.setImageResource(R.drawable.down);
            showPopupWindow();
        } else {
            // The flag is set to true before dismiss, so the dismiss listener sees the menu as
            // closed and does not call back into this method.
            isMenuClosed = true;
            // 上下箭头
            llOther.setBackgroundColor(Color.WHITE);
            tvOther.setTextColor(Color.parseColor("#88000000"));
            ivDown.setImageResource(R.drawable.down_black);
            popupWindow.dismiss();
        }
    }

    /**
     * Implements the detail fragment's callback with no action, so the id and isCollect it reports
     * have no effect on this screen.
     */
    @Override
    public void callback(String id, String isCollect) {

    }
}
