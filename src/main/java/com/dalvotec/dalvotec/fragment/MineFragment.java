/*
 * Shows the shop account page: on every resume it reads login state and user fields from
 * SharePrefsHelper, then either fills the header and count badges from a user-info request or
 * shows logged-out placeholder icons. It also loads a paged list of recommended goods. Each page
 * feeds both the two-column grid adapter and a set of hand-inflated rows in llContainer.
 * Pull-to-refresh resets the page and load-more advances it. Clicks on the bound entries open
 * activities, or send the user to the login screen when logged out. EventBus events and login
 * results returned by activities also update the header. Most methods re-read isLogin and userId
 * from preferences before acting, so the stored preferences, not these fields, decide the current
 * state.
 */
package com.dalvotec.dalvotec.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.udesk.UdeskSDKManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.CountBalanceActivity;
import com.dalvotec.dalvotec.activity.CouponActivity;
import com.dalvotec.dalvotec.activity.FeedbackActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.activity.IntroductionActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.activity.MyAssembleActivity;
import com.dalvotec.dalvotec.activity.MyOrderActivity;
import com.dalvotec.dalvotec.activity.PersonalInfoActivity;
import com.dalvotec.dalvotec.activity.RechargeOnlineActivity;
import com.dalvotec.dalvotec.activity.RedPocketActivity;
import com.dalvotec.dalvotec.activity.ScoreActivity;
import com.dalvotec.dalvotec.activity.ServiceCenterActivity;
import com.dalvotec.dalvotec.activity.VoucherActivity;
import com.dalvotec.dalvotec.activity.YNQCouponActivity;
import com.dalvotec.dalvotec.adapter.MineAssembleTipAdapter;
import com.dalvotec.dalvotec.adapter.MineHotGoodAdapter;
import com.dalvotec.dalvotec.bean.CartNumBean;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.LoginSuccessMsg;
import com.dalvotec.dalvotec.bean.MineAssembleTipBean;
import com.dalvotec.dalvotec.bean.MineViewBean;
import com.dalvotec.dalvotec.bean.QQThirdLogin;
import com.dalvotec.dalvotec.bean.UserInfoMsg;
import com.dalvotec.dalvotec.event.RefreshDateEvent;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.view.MyListViewT;
import com.dalvotec.dalvotec.view.share.ShareDialog;
import com.dalvotec.dalvotec.weight.GlideCircleTransform;
import com.dalvotec.dalvotec.weight.ReboundScrollView;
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
 * Overrides the base class's loadData hook with an empty body; all loading here is started from
 * onActivityCreated, onResume, the refresh listener and the event and result callbacks instead.
 */
public class MineFragment extends BaseFragmentCopy {
    @BindView(R.id.ll_Voucher)
    LinearLayout llVoucher;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.ll_assemble)
    LinearLayout llAssemble;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;

    @BindView(R.id.tv_member)
    ImageView tvMember;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.tv_focusNum)
    TextView tvFocusNum;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.tv_saveNum)
    TextView tvSaveNum;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.iv_score)
    ImageView ivScore;
    @BindView(R.id.tv_score_total)
    TextView tvScoreTotal;

    @BindView(R.id.iv_ticket)
    ImageView ivTicket;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_ticketNum)
    TextView tvTicketNum;
    @BindView(R.id.fl_coupon)
    LinearLayout flCoupon;
    @BindView(R.id.ll_right)
    ImageView llRight;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.tv_payNum)
    TextView tvPayNum;
    @BindView(R.id.fl_pay)
    LinearLayout flPay;
    @BindView(R.id.iv_deliver)
    ImageView ivDeliver;
    @BindView(R.id.tv_deliverNum)
    TextView tvDeliverNum;
    @BindView(R.id.fl_deliver)
    LinearLayout flDeliver;
    @BindView(R.id.iv_receive)
    ImageView ivReceive;
    @BindView(R.id.tv_receiveNum)
    TextView tvReceiveNum;
    @BindView(R.id.fl_receive)
    LinearLayout flReceive;
    @BindView(R.id.iv_evaluate)
    ImageView ivEvaluate;
    @BindView(R.id.tv_evaluateNum)
    TextView tvEvaluateNum;
    @BindView(R.id.fl_evaluate)
    LinearLayout flEvaluate;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.ll_bonus)
    LinearLayout llbonus;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.myList)
    MyListViewT myList;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    @BindView(R.id.dv_view)
    ReboundScrollView dvView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind the
     * bound view fields are null, which the recommend and group-buy callbacks check for before
     * touching views.
     */
    Unbinder unbinder;
    private Bitmap bitmap;
    private String goods_name;
    private String memberName;
    private String headImg;
    /**
     * Cached copy of the isLogin preference, re-read from preferences in onResume, onViewClicked,
     * initDate and getRedPacektsNum before it is used.
     */
    private boolean isLogin;
    private List<MineViewBean> lv = new ArrayList<>();
    /**
     * Cached UserId preference; some readers default it to null and others to an empty string, so
     * each caller checks it with the matching null or TextUtils.isEmpty test.
     */
    private String userId;
    private CountDownTimer timer;
    /**
     * Grid adapter over listInfos, created in onActivityCreated; recommend responses call
     * refreshDate on it, so it must exist before the first response arrives.
     */
    private MineHotGoodAdapter adapter;
    /**
     * One-based page number sent with the recommend request: reset to 1 on refresh, incremented on
     * load more and decremented again when a load-more request fails.
     */
    private int PAGE_NO = 1;
    /**
     * Accumulated recommended goods, also handed to the adapter; onResume starts a first-page load
     * only while this list is still empty.
     */
    private ArrayList<ListInfo> listInfos = new ArrayList<>();
    private String r_id;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, binds the annotated views and registers for EventBus; the
        // isRegistered check avoids the exception EventBus throws on a second register when the
        // view is recreated, since unregistering only happens in onDestroy.
        View view = View.inflate(getActivity(), R.layout.fragment_my, null);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        headImg = SharePrefsHelper.getString("HeadImg", null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state and profile fields are re-read on every resume, so logins, logouts or
        // profile edits made in other activities show up when the user returns to this page.
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        userId = SharePrefsHelper.getString("UserId", null);
        headImg = SharePrefsHelper.getString("HeadImg", null);
        memberName = SharePrefsHelper.getString("MemberName", null);
        // Header branch: a logged-in user with a stored head image gets an avatar and name;
        // otherwise the app logo is shown and the coupon, balance and points slots fall back to
        // their icons with their numbers hidden.
        if (isLogin && !TextUtils.isEmpty(headImg)) {
            // A stored value containing "http" is shown as the app logo; only a relative path is
            // joined to the site base URL and loaded.
            if (headImg.contains("http")) {
                GlideUitl.loadLocalRandImg(getActivity(), R.drawable.app_logo, ivIcon);
            } else {
                GlideUitl.loadRandImg(getActivity(), "https://www.farmshop.example/" + headImg, ivIcon);
                // Both Glide caches are bypassed, so the avatar is downloaded again on each resume
                // rather than served from cache; this request targets the same ivIcon and replaces
                // the one started on the line above.
                Glide.with(MyApplication.getContext()).load("https://www.farmshop.example/" + headImg).dontAnimate().centerCrop()
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new GlideCircleTransform
                        (MyApplication.getContext())).into(ivIcon);
            }
            tvName.setText(memberName);
            llTop.setVisibility(View.VISIBLE);
        } else {
            GlideUitl.loadLocalRandImg(getActivity(), R.drawable.app_logo, ivIcon);
            ivFocus.setVisibility(View.VISIBLE);
            tvMember.setVisibility(View.GONE);
            tvFocusNum.setVisibility(View.GONE);
            ivSave.setVisibility(View.VISIBLE);
            tvSaveNum.setVisibility(View.GONE);
            ivScore.setVisibility(View.VISIBLE);
            tvScoreTotal.setVisibility(View.GONE);
            llTop.setVisibility(View.GONE);
        }

        if (isLogin) {
            // Starts the user-info, cart count, red packet count and group-buy requests together;
            // they complete in any order. The order-status icons are hidden so the count texts
            // that initDate fills can take their place.
            initDate();
            getGoodsNum();
            getRedPacektsNum();
            loadAssembleTip();
            ivTicket.setVisibility(View.GONE);
            ivPay.setVisibility(View.GONE);
            tvMember.setVisibility(View.VISIBLE);
            ivDeliver.setVisibility(View.GONE);
            ivReceive.setVisibility(View.GONE);
            ivEvaluate.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);

            // Installs a static callback in the WeChat entry activity that closes the share dialog
            // once a share completes; it is set again on every resume while logged in.
            WXEntryActivity.setmWeChatShareCallBack(new WXEntryActivity.WeChatShareCallBack() {
                @Override
                public void shareCallback() {
                    ShareDialog.destoryDialog();
                }
            });
        } else {
            // Logged out: every order count badge is hidden and the plain status icons are shown
            // instead.
            tvTicketNum.setVisibility(View.GONE);
            tvPayNum.setVisibility(View.GONE);
            tvReceiveNum.setVisibility(View.GONE);
            tvDeliverNum.setVisibility(View.GONE);
            tvEvaluateNum.setVisibility(View.GONE);
            ivTicket.setVisibility(View.VISIBLE);
            ivPay.setVisibility(View.VISIBLE);
            ivDeliver.setVisibility(View.VISIBLE);
            ivReceive.setVisibility(View.VISIBLE);
            ivEvaluate.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.GONE);

            if (isLogin) {
                getGoodsNum();
                getRedPacektsNum();
            }
        }
        // Starts a first-page load only when nothing has been fetched yet, so coming back to the
        // page keeps the current list and PAGE_NO.
        if (listInfos.size() == 0) {
            loadRecommendData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so rvOrder and refresh are bound; the adapter is attached here,
        // before onResume's requests can complete and call adapter.refreshDate.
        adapter = new MineHotGoodAdapter(getActivity(), listInfos);
        /*1.创建grigView的布局管理器*/
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2,
                OrientationHelper.VERTICAL, false);
        /*2.设置布局管理器绑定rv*/
        rvOrder.setLayoutManager(gridLayoutManager);
        /*3.rv设置adapter*/
        rvOrder.setAdapter(adapter);
        // Starts the group-buy tip and first recommend page; onResume runs next and may start them
        // again while listInfos is still empty.
        loadAssembleTip();
        loadRecommendData(true);
        setRefreshListener();
        setDivListener();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 加载当前用户的拼团信息
     */
    private void loadAssembleTip() {
        // The request is sent only when a UserId is stored; with no id it is skipped and any tip
        // adapter already on myList stays in place.
        userId = SharePrefsHelper.getString("UserId", null);
        if (userId != null) {
            OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=assembleapp&action=currentUserRegiment")
                    .addParams("user_id", userId).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    MineAssembleTipBean tipBean = GsonUtil.parseJsonToBean(response, MineAssembleTipBean.class);
                    // myList is null once the view has been unbound, so a response that arrives
                    // after onDestroyView is dropped instead of touching a released view.
                    if (tipBean != null && tipBean.getData() != null && myList != null) {
                        // A new adapter is built for each response and replaces the list's data;
                        // the cast of getContext() to Activity holds while the fragment is
                        // attached to its host activity.
                        MineAssembleTipAdapter tipAdapter = new MineAssembleTipAdapter
                                (tipBean.getData(), (Activity) getContext());
                        myList.setAdapter(tipAdapter);
                        tipAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * rebound控件的拖动监听事件
     */
    private void setDivListener() {
        // Returning false tells the framework this view does not accept the drag, so it gets no
        // further events for that drag operation.
        dvView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent dragEvent) {
                return false;
            }
        });
    }

    private void setRefreshListener() {
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again at page 1; loadRecommendData(true) then clears listInfos
                // and llContainer before adding the results.
                PAGE_NO = 1;
                loadRecommendData(true);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent; if it fails, onError steps it
                // back, e.g. a failed page 3 returns PAGE_NO to 2, so the next load-more asks for
                // page 3 again.
                PAGE_NO++;
                loadRecommendData(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; the recommend and group-buy callbacks check refresh or
        // myList for null to see this.
        unbinder.unbind();
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.ll_recharge, R.id.ll_coupons, R.id.ll_online, R.id.ll_focus, R.id.ll_save, R.id.ll_feedback,
            R.id.ll_score, R.id.ll_assemble, R.id.ll_about, R.id.tv_name, R.id
            .ll_Voucher, R.id.ll_bonus, R.id.ll_center, R.id.iv_icon, R.id.tv_member, R.id.iv_setting, R.id
            .tv_all_order, R.id.fl_coupon, R.id.fl_pay, R.id.fl_deliver, R.id.fl_receive, R.id.fl_evaluate})
    public void onViewClicked(View view) {
        // One handler for every bound entry. Login state is read fresh from preferences, so a
        // logout made elsewhere applies at once, and any tap while logged out opens LoginActivity
        // whichever entry was tapped.
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        userId = SharePrefsHelper.getString("UserId", "");
        if (!isLogin) {
            UIUtil.openActivity(getActivity(), LoginActivity.class);
        } else {
            switch (view.getId()) {
                case R.id.ll_feedback:
                    UIUtil.openActivity(getActivity(), FeedbackActivity.class);
                    break;
                // Name, avatar, member badge and settings icon all lead to the same profile
                // screen.
                case R.id.tv_name:
                case R.id.iv_icon:
                case R.id.tv_member:
                case R.id.iv_setting:
                    UIUtil.openActivity(getActivity(), PersonalInfoActivity.class);
                    break;
                case R.id.ll_score:
                    UIUtil.openActivity(getActivity(), ScoreActivity.class);
                    break;
                case R.id.ll_assemble:
                    UIUtil.openActivity(getActivity(), MyAssembleActivity.class);
                    break;
                case R.id.ll_focus:
                    UIUtil.openActivity(getActivity(), YNQCouponActivity.class);
                    break;
                case R.id.ll_save:
                    UIUtil.openActivity(getActivity(), CountBalanceActivity.class);
                    break;
                // Every order entry opens MyOrderActivity. The status shortcuts differ only in the
                // extra they pass: pay=1 in a Bundle through UIUtil, then deliver=2, receive=3 and
                // evaluate=4 as Intent extras, each under its own key.
                case R.id.tv_all_order:
                    Intent order = new Intent(getActivity(), MyOrderActivity.class);
                    getActivity().startActivity(order);
                    break;
                case R.id.fl_coupon:
                    UIUtil.openActivity(getActivity(), CouponActivity.class);
                    break;
                case R.id.fl_pay:
                    Bundle bundle = new Bundle();
                    bundle.putInt("pay", 1);
                    UIUtil.openActivity(getActivity(), MyOrderActivity.class, bundle);
                    break;
                case R.id.fl_deliver:
                    Intent deliver = new Intent(getActivity(), MyOrderActivity.class);
                    deliver.putExtra("deliver", 2);
                    getActivity().startActivity(deliver);
                    break;
                case R.id.fl_receive:
                    Intent receive = new Intent(getActivity(), MyOrderActivity.class);
                    receive.putExtra("receive", 3);
                    getActivity().startActivity(receive);
                    break;
                case R.id.fl_evaluate:
                    Intent evaluate = new Intent(getActivity(), MyOrderActivity.class);
                    evaluate.putExtra("evaluate", 4);
                    getActivity().startActivity(evaluate);
                    break;
                case R.id.ll_bonus:
                    UIUtil.openActivity(getActivity(), RedPocketActivity.class);
                    break;
                case R.id.ll_center:
                    UIUtil.openActivity(getActivity(), ServiceCenterActivity.class);
                    break;
                case R.id.ll_recharge:
                    Intent recharge = new Intent(getActivity(), RechargeOnlineActivity.class);
                    getActivity().startActivity(recharge);
                    break;
                case R.id.ll_Voucher:
                    UIUtil.openActivity(getActivity(), VoucherActivity.class);
                    break;
                case R.id.ll_about:
                    UIUtil.openActivity(getActivity(), IntroductionActivity.class);
                    break;
                case R.id.ll_online:  // 在线客服
                    // userId was read above with an empty-string default; if it is empty it is
                    // read again with a null default, so initUdesk gets null rather than "" when
                    // no id is stored.
                    if (TextUtils.isEmpty(userId)) {
                        userId = SharePrefsHelper.getString("UserId", null);
                    }
                    MyApplication.initUdesk(userId);
                    break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDateEvent event) {
        // Delivered on the main thread. Removing the sticky copy stops it from being replayed to
        // subscribers that register later.
        EventBus.getDefault().removeStickyEvent(event);
        // isRefursh false resets the header to the logo and a log-in prompt. True shows the stored
        // head image and name, or calls initDate to fetch them when no head image is stored yet.
        if (!event.isRefursh) {
            GlideUitl.loadLocalRandImg(getActivity(), R.drawable.app_logo, ivIcon);
            tvName.setText("立即登录");
        } else {
            String headIcon = SharePrefsHelper.getString("HeadImg", null);
            String memName = SharePrefsHelper.getString("MemberName", null);
            if (headIcon != null) {
                GlideUitl.loadImg(getActivity(), "https://www.farmshop.example/" + headIcon, ivIcon);
                tvName.setText(memName);
            } else {
                initDate();
            }
        }
    }

    private void initDate() {

        // Both flags are re-read; a false isLogin or an empty UserId opens LoginActivity instead
        // of sending the user-info request.
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        userId = SharePrefsHelper.getString("UserId", "");
        if (!isLogin | TextUtils.isEmpty(userId)) {
            UIUtil.openActivity(getActivity(), LoginActivity.class);
        } else {
            OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=default_userapp&action=getUserInfo")
                    .addParams("user_id", userId).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(getString(R.string.app_request_failure));
                }

                @Override
                public void onResponse(String response, int id) {


                    UserInfoMsg userInfoMsg = GsonUtil.parseJsonToBean(response, UserInfoMsg.class);
                    // Only a parsed response with code 200 and a data object updates the header;
                    // any other reply shows an error toast and leaves the views as they are.
                    if (userInfoMsg != null && userInfoMsg.getCode() == 200 && userInfoMsg.getData() != null) {
                        if (!TextUtils.isEmpty(userInfoMsg.getData().getHead_ico())) {//头像
                            GlideUitl.loadRandImg(getActivity(), "https://www.farmshop.example/" + userInfoMsg.getData()
                                    .getHead_ico(), ivIcon);
                        } else {
                            GlideUitl.loadLocalRandImg(getActivity(), R.drawable.app_logo, ivIcon);
                        }
                        // A non-empty head_ico is saved to preferences, so onResume and onEvent
                        // can rebuild the avatar without another request.
                        if (!TextUtils.isEmpty(userInfoMsg.getData().getHead_ico())) {//头像
                            SharePrefsHelper.putString("HeadImg", userInfoMsg.getData().getHead_ico());
                        }
                        tvName.setText(userInfoMsg.getData().getUsername());
                        // Grade is a numeric string mapped to a badge: 1 ordinary, 2 bronze, 3
                        // silver, 4 gold, 5 diamond, and any other number ordinary; e.g. "3"
                        // parses to 3 and loads silver_members. A null grade leaves the badge
                        // unchanged.
                        if (userInfoMsg.getData().getGrade() != null) {
                            int i = Integer.parseInt(userInfoMsg.getData().getGrade());
                            if (i == 1) {//普通会员
                                GlideUitl.loadImg(getActivity(), R.drawable.ordinary_members, tvMember);
                            } else if (i == 2) {//铜牌会员
                                GlideUitl.loadImg(getActivity(), R.drawable.bronze_members, tvMember);
                            } else if (i == 3) {//银牌会员
                                GlideUitl.loadImg(getActivity(), R.drawable.silver_members, tvMember);
                            } else if (i == 4) {//金牌会员
                                GlideUitl.loadImg(getActivity(), R.drawable.gold_members, tvMember);
                            } else if (i == 5) {//钻石会员
                                GlideUitl.loadImg(getActivity(), R.drawable.diamond_members, tvMember);
                            } else {
                                GlideUitl.loadImg(getActivity(), R.drawable.ordinary_members, tvMember);
                            }
                        }

                        // Each amount replaces its icon only when it is non-empty and not the zero
                        // text: coupon and balance compare against "0.00", points against "0".
                        // E.g. a balance of "0.00" keeps the icon, while "12.50" hides it and
                        // shows the amount.
                        if (userInfoMsg.getData() != null && userInfoMsg.getNum() != null) {
                            UserInfoMsg.DataBean data = userInfoMsg.getData();
                            UserInfoMsg.NumBean num = userInfoMsg.getNum();
                            //优农券
                            if (!TextUtils.isEmpty(data.getCoupon()) && !TextUtils.equals("0.00", data.getCoupon())) {
                                ivFocus.setVisibility(View.GONE);
                                tvFocusNum.setVisibility(View.VISIBLE);
                                tvFocusNum.setText(data.getCoupon());
                            } else {
                                ivFocus.setVisibility(View.VISIBLE);
                                tvFocusNum.setVisibility(View.GONE);
                            }

                            //账户
                            if (!TextUtils.isEmpty(data.getBalance()) && !TextUtils.equals("0.00", data.getBalance())) {
                                ivSave.setVisibility(View.GONE);
                                tvSaveNum.setVisibility(View.VISIBLE);
                                tvSaveNum.setText(data.getBalance());
                            } else {
                                ivSave.setVisibility(View.VISIBLE);
                                tvSaveNum.setVisibility(View.GONE);
                            }

                            //积分
                            if (!TextUtils.isEmpty(data.getPoint()) && !TextUtils.equals("0", data.getPoint())) {
                                ivScore.setVisibility(View.GONE);
                                tvScoreTotal.setVisibility(View.VISIBLE);
                                tvScoreTotal.setText(data.getPoint());
                            } else {
                                ivScore.setVisibility(View.VISIBLE);
                                tvScoreTotal.setVisibility(View.GONE);
                            }

                            // These order counts only ever make their badge visible; an empty
                            // count leaves the visibility that onResume set.
                            if (!TextUtils.isEmpty(num.getPresell_num())) {
                                tvTicketNum.setVisibility(View.VISIBLE);
                                tvTicketNum.setText(num.getPresell_num());
                            }
                            if (!TextUtils.isEmpty(num.getOrder_num())) {
                                tvPayNum.setVisibility(View.VISIBLE);
                                tvPayNum.setText(num.getOrder_num());
                            }
                            if (!TextUtils.isEmpty(num.getDeliver_num())) {
                                tvDeliverNum.setVisibility(View.VISIBLE);
                                tvDeliverNum.setText(num.getDeliver_num());
                            }
                            if (!TextUtils.isEmpty(num.getReceipt_num())) {
                                tvReceiveNum.setVisibility(View.VISIBLE);
                                tvReceiveNum.setText(num.getReceipt_num());
                            }
                            if (!TextUtils.isEmpty(num.getComment_num())) {
                                tvEvaluateNum.setVisibility(View.VISIBLE);
                                tvEvaluateNum.setText(num.getComment_num());
                            }
                        }

                    } else {
                        ToastUtil.showToast(getString(R.string.get_date_error));
                    }

                }
            });
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscription made in onCreateView, then disconnects the
        // customer-service SDK's XMPP connection.
        EventBus.getDefault().unregister(this);
        // 停止服务
        UdeskSDKManager.getInstance().disConnectXmpp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored. Request code 101 carries a QQThirdLogin and 102 a
        // LoginSuccessMsg, under different extra keys. Both set the name and user id, mark this
        // fragment logged in and persist isLogin and UserId. Only 102 loads the returned head
        // image; 101 shows a fixed drawable.
        if (data != null) {
            if (requestCode == 101) {
                QQThirdLogin thirdLogin = (QQThirdLogin) data.getSerializableExtra("thirdLogin");
                tvName.setText(thirdLogin.getData().getUsername());
                userId = thirdLogin.getData().getId();
                isLogin = true;
                GlideUitl.loadImg(getActivity(), R.drawable.icon_extract, ivIcon);
                SharePrefsHelper.putBoolean("isLogin", true);
                SharePrefsHelper.putString("UserId", userId);
            }
            if (requestCode == 102) {
                LoginSuccessMsg logMsg = (LoginSuccessMsg) data.getSerializableExtra("logMsg");
                tvName.setText(logMsg.getData().getUsername());
                userId = logMsg.getData().getId();
                isLogin = true;
                GlideUitl.loadRandImg(getActivity(), "https://www.farmshop.example/" + logMsg.getData().getHead_ico(), ivIcon);
                SharePrefsHelper.putBoolean("isLogin", true);
                SharePrefsHelper.putString("UserId", userId);
            }
        }
    }


    /**
     * 获取推荐商品数据
     *
     * @param isrefresh 是否为刷新（清空已有数据）
     */
    public void loadRecommendData(final boolean isrefresh) {
        // PAGE_NO is read when the request is built, so callers must set it before calling.
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=goodsapp&action=goods_commodity")
                .addParams("page", "" + PAGE_NO).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // isAdded guards getString, which needs the fragment to be attached to a context.
                if (isAdded()) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }
                // Undoes the increment made by onLoadMore, so the failed page is requested again
                // on the next load more.
                if (!isrefresh) {
                    PAGE_NO--;
                }
                if (refresh != null) {
                    refresh.completeRefresh();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // A null refresh means the view was unbound; the response is dropped before any
                // view is touched.
                if (refresh == null) {
                    return;
                }
                ListInfoBean recommendData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                if (recommendData != null) {
                    // On refresh, the adapter list and the inflated rows are both cleared before
                    // new data is added, even when the new page turns out to be empty.
                    if (isrefresh) {
                        listInfos.clear();
                        llContainer.removeAllViews();
                    }
                    // Codes "200" and "500" are both handled as a normal reply; a non-empty page
                    // is appended both as inflated rows and to listInfos, so the two stay in step.
                    if (TextUtils.equals(recommendData.code, "200") || TextUtils.equals(recommendData.code, "500")) {
                        if (recommendData.data != null && recommendData.data.size() > 0) {
                            parseListData(recommendData);
                            listInfos.addAll(recommendData.data);
                        } else {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        }
                        // The adapter is refreshed for either accepted code, so a list emptied by
                        // a refresh is also shown as empty.
                        adapter.refreshDate(listInfos);//刷新数据
                    } else {
                        ToastUtil.showToast(getString(R.string.app_data_empty));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }

                // Stops the refresh or load-more spinner for every response that reaches this
                // point, including unparsable ones.
                refresh.completeRefresh();
            }
        });
    }


    private void parseListData(ListInfoBean recommendData) {
        // Inflates one item_recommend_goods row per item into llContainer, in response order. Each
        // row loads its image from the site base URL plus img, sets name and price when present,
        // and opens GoodsDetailActivity with that item's id when tapped.
        ArrayList<ListInfo> recommendLists = new ArrayList<>();
        recommendLists.addAll(recommendData.data);
        if (recommendLists != null && recommendLists.size() > 0) {
            for (int i = 0; i < recommendLists.size(); i++) {
                // Declared final so the click listener captures this item's id rather than the
                // loop variable.
                final ListInfo listInfo = recommendLists.get(i);
                View view = View.inflate(getActivity(), R.layout.item_recommend_goods, null);
                ImageView imgView = (ImageView) view.findViewById(R.id.iv_img);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView vPrice = (TextView) view.findViewById(R.id.tv_price);
                Glide.with(MyApplication.context).load("https://www.farmshop.example/" + listInfo.img).into(imgView);
                if (!TextUtils.isEmpty(listInfo.name)) {
                    tvName.setText(listInfo.name);
                }
                if (!TextUtils.isEmpty(listInfo.sell_price)) {
                    // The price is prefixed with a yuan sign and two spaces, e.g. sell_price
                    // "9.90" shows as "¥  9.90"; an empty price leaves the layout's default text.
                    vPrice.setText("¥  " + listInfo.sell_price);
                }
                llContainer.addView(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("id", listInfo.id);
                        getActivity().startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * 获取购物车数量
     */
    private void getGoodsNum() {
        // Re-reads UserId from preferences and sends the cart count request only when it is
        // non-empty.
        userId = SharePrefsHelper.getString("UserId", null);
        if (!TextUtils.isEmpty(userId)) {
            OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=shopcartapp&action=goshop_num")
                    .addParams("user_id", userId).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(getString(R.string.app_request_failure));
                }

                @Override
                public void onResponse(String response, int id) {
                    CartNumBean backResult = GsonUtil.parseJsonToBean(response, CartNumBean.class);
                    if (backResult != null) {
                        if (backResult.getCode() == 200) {
                        }
                    }
                }
            });
        }


    }

    /**
     * 获取红包数量
     */
    private void getRedPacektsNum() {
        // Needs both the isLogin flag and a non-empty UserId, both re-read from preferences when
        // called; otherwise no request is sent.
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        userId = SharePrefsHelper.getString("UserId", null);
        if (isLogin && !TextUtils.isEmpty(userId)) {
            OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=myaccountapp&action=packetsNumber")
                    .addParams("user_id", userId).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request is only logged; the page shows no message for it.
                    LogUtil.d("服务器出错，获取数据异常");
                }

                @Override
                public void onResponse(String response, int id) {
                    CartNumBean backResult = GsonUtil.parseJsonToBean(response, CartNumBean.class);
                    if (backResult != null) {
                        if (backResult.getCode() == 200) {
                        }
                    }
                }
            });
        }


    }

}
