/*
 * Hosts the app's main screen: a bottom bar whose child views map by index onto a list of four
 * fragments shown in one container, plus popups at startup. onCreate builds the fragments, marks
 * child 0 as selected, adds the home fragment as the current content and reads a cached promotion
 * response. One second later it shows either a new-user promotion popup or runs a version check.
 * Tab changes go through changeUI, which disables the selected bar item's children, and
 * switchContent, which hides the current fragment and shows or adds the target. A
 * shared-preferences flag, an intent extra and an EventBus event can each return the screen to the
 * home tab or close other activities.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.AppMsg;
import com.dalvotec.dalvotec.bean.OneDialogBean;
import com.dalvotec.dalvotec.event.DeliverGoodsEvent;
import com.dalvotec.dalvotec.fragment.HomeFragment;
import com.dalvotec.dalvotec.fragment.MineFragment;
import com.dalvotec.dalvotec.fragment.ShoppingCartSelfFragment;
import com.dalvotec.dalvotec.fragment.ShoppingCartSendFragment;
import com.dalvotec.dalvotec.util.AppManager;
import com.dalvotec.dalvotec.util.AppUtil;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.ScreenManager;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.wxapi.WXEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseAcitivity implements View.OnClickListener {

    @BindView(R.id.main_fragment_container)
    FrameLayout mainFragmentContainer;
    @BindView(R.id.main_bottome_switcher_container)
    LinearLayout mainBottomeSwitcherContainer;
    private FragmentManager fm;
    //Fragment的ArrayList
    private ArrayList<Fragment> fragmentList;
    /**
     * The two cart fragments sit at indices 1 and 2 of fragmentList, after home at 0 and before
     * mine at 3. This order must match the bottom bar's child order, because taps look fragments
     * up by child index.
     */
    private ShoppingCartSelfFragment shoppingCartSelfFragment;
    private ShoppingCartSendFragment shoppingCartSendFragment;
    //首页
    private HomeFragment homeFragment;
    //我的
    private MineFragment mineFragment;

    /**
     * The fragment currently shown in the container. switchContent hides it before showing
     * another, so setDefaultFragment must set it before any tab switch.
     */
    private Fragment mContent;
    /**
     * Position of the last tapped bottom bar child, as returned by indexOfChild.
     */
    private int indexOfChild;
    private boolean isLogin;
    /**
     * Time in milliseconds of the back press that showed the exit tip; 0 until the first press.
     */
    private long backTime;
    private FragmentTransaction ft;
    /**
     * Holds whichever popup was created last, update prompt or new-user promotion, so onDestroy,
     * onActivityResult and dispatchTouchEvent act on that one.
     */
    private PopupWindow popupWindow;
    /**
     * Runs the delayed startup popup task on the main thread; onDestroy removes its pending
     * callbacks.
     */
    private final Handler handler = new Handler();
    @BindView(R.id.fl_shopping)
    FrameLayout flShopping;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.tv_shoppingCart)
    TextView tvShoppingCart;
    @BindView(R.id.iv_ynw_present)
    ImageView ivYnwPresent;
    @BindView(R.id.tv_ynw_present)
    TextView tvYnwPresent;
    @BindView(R.id.fl_yn_present)
    FrameLayout flYnPresent;
    /**
     * Parsed cached promotion response. It stays null when no cached copy existed at startup,
     * which makes initRegister fall back to the update check.
     */
    private OneDialogBean oneDialogBean;
    /**
     * Promotion target id taken from the response's url field; it is passed as the "id" extra to
     * GoodsDetailActivity.
     */
    private String id;
    /**
     * Relative image path of the promotion, appended to the site base in showNewRegister.
     */
    private String img;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_home)
    ImageView ivHome;

    @BindView(R.id.iv_my)
    ImageView ivMy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        // 注册EventBus
        EventBus.getDefault().register(this);
        // Login state is read once at creation; in initRegister it decides whether the promotion
        // popup may appear.
        isLogin = SharePrefsHelper.getBoolean("isLogin", false);
        this.fm = getSupportFragmentManager();
        initFragment();
        initClick();
        // Selection and the default fragment are set before the delayed popups and before any tap
        // can reach switchContent, which needs mContent.
        changeUI(0);
        setDefaultFragment(this.homeFragment);
        initData();
        initRegister();
        initClicked();
    }


    /**
     * Uses only a previously cached copy of the promotion response. When none exists it starts a
     * download that only stores the response, so the promotion can show on a later launch but not
     * on this one.
     */
    private void initData() {
        final String url = "https://www.mall.example/index.php?controller=default_userapp&action=commodityGoods";
        String stringData = BackgroudUtil.getStringData(this, url, null);
        if (stringData != null) {
            oneDialogBean = GsonUtil.parseJsonToBean(stringData, OneDialogBean.class);
            // A code of 200 marks a usable response; any other code leaves id and img null.
            if (oneDialogBean != null && oneDialogBean.getCode() == 200) {
                id = oneDialogBean.getData().getUrl();
                img = oneDialogBean.getData().getImg();
            }
        } else {
            loadNewData();
        }
    }

    /**
     * The response is saved with the url as key and is not parsed here, so oneDialogBean stays
     * unchanged for this session. Request errors are ignored.
     */
    private void loadNewData() {
        final String url = "https://www.mall.example/index.php?controller=default_userapp&action=commodityGoods";
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        if (response != null) {
                            BackgroudUtil.saveStringData(MainActivity.this, url, response);
                        }
                    }
                });
    }

    /**
     * Both branches wait 1000 ms on the handler before acting. A logged-in user always gets the
     * version check. A logged-out user gets the promotion popup when a cached response with code
     * 200 was parsed, and the version check otherwise, so one startup popup path runs per launch.
     */
    private void initRegister() {
        if (isLogin) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    //execute the task
                    checkUpdate();
                }
            }, 1000);

        } else {
            handler.postDelayed(new Runnable() {
                public void run() {
                    //execute the task
                    if (oneDialogBean != null && oneDialogBean.getCode() == 200) {
                        showNewRegister();
                    } else {
                        checkUpdate();
                    }
                }
            }, 1000);
        }
    }

    /**
     * The shopping and present buttons first mark bar child 2 or 1 as selected, then open their
     * own activities without switching fragments. onResume re-enables those items when the user
     * comes back.
     */
    private void initClicked() {
        flShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUI(2);
                UIUtil.openActivity(MainActivity.this, ShoppingCartDetailsActivity.class);
            }
        });

        flYnPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUI(1);
                Intent intent = new Intent(MainActivity.this, CouponActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared right after use, so the return to home happens once each time the
        // flag is set.
        boolean goMain = SharePrefsHelper.getBoolean("goMain", false);
        if (goMain) {
            detailToMain();
            SharePrefsHelper.putBoolean("goMain", false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeliverGoodsEvent event) {
        // 移除sticky事件
        EventBus.getDefault().removeStickyEvent(event);
        // When isRefursh is set and another activity is on top, every activity except this one is
        // closed, leaving the main screen visible.
        if (event.isRefursh) {
            // 杀死全部activity，除去当前activity
            if (!(AppManager.getInstance().getTopActivity() instanceof MainActivity)) {
                AppManager.getInstance().killActivityExpectOne(MainActivity.this);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An extra "main" of 1 returns to the home tab. A missing extra defaults to 0 and changes
        // nothing.
        int main = intent.getIntExtra("main", 0);
        if (main == 1) {
            changeUI(0);
            // changeFragment shows home and hides other visible fragments. switchContent then
            // updates mContent, hiding the previous fragment if it differs from home.
            changeFragment(0);
            switchContent(getTabFragment(0), "" + 0);
        }
    }

    /**
     * Adds the fragment to the container without hiding anything and records it as current;
     * onCreate calls this once.
     */
    public void setDefaultFragment(Fragment fragment) {
        this.fm = getSupportFragmentManager();
        this.ft = this.fm.beginTransaction();
        this.ft.add(R.id.main_fragment_container, fragment).commit();
        this.mContent = fragment;
    }

    /**
     * The null checks keep existing instances if this is called again, but the list is rebuilt
     * each time.
     */
    private void initFragment() {
        this.fragmentList = new ArrayList<Fragment>();

        if (this.homeFragment == null) {
            this.homeFragment = new HomeFragment();
        }
        if (this.shoppingCartSelfFragment == null) {
            this.shoppingCartSelfFragment = new ShoppingCartSelfFragment();
        }
        if (this.shoppingCartSendFragment == null) {
            this.shoppingCartSendFragment = new ShoppingCartSendFragment();
        }
        if (this.mineFragment == null) {
            this.mineFragment = new MineFragment();
        }


        this.fragmentList.add(this.homeFragment);
        this.fragmentList.add(this.shoppingCartSelfFragment);
        this.fragmentList.add(this.shoppingCartSendFragment);
        this.fragmentList.add(this.mineFragment);

    }

    /**
     * Every direct child of the bottom bar routes its clicks to this activity's onClick.
     */
    private void initClick() {
        int childCount = mainBottomeSwitcherContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = mainBottomeSwitcherContainer.getChildAt(i);
            childView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        indexOfChild = mainBottomeSwitcherContainer.indexOfChild(view);
        LogUtil.e("当前点击的是哪一个fragment", String.valueOf(indexOfChild));
        // A tap on child 1 changes nothing here. Example: tapping child 3 disables child 3's
        // subviews, enables the subviews of the other children and shows element 3 of
        // fragmentList.
        if (indexOfChild != 1) {
            changeUI(indexOfChild);
            switchContent(getTabFragment(indexOfChild), "" + indexOfChild);
        }
    }

    /**
     * Returns the element at the given index when it is non-null, otherwise null after the loop.
     * For indices 0 to 3 it returns the matching fragment.
     */
    private Fragment getTabFragment(int indexOfChild) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = null;
        for (int i = 0; i < fragmentList.size(); i++) {
            fragment = fragmentList.get(i);
            if (fragment != null && i == indexOfChild) {
                return fragment;
            }
        }
        transaction.commit();
        return null;
    }

    /**
     * In one transaction, the target is shown, or added if it was not yet added, and every other
     * fragment that is added and visible is hidden.
     */
    private void changeFragment(int indexOfChild) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (fragment != null) {
                if (i == indexOfChild) {
                    if (fragment.isAdded()) {
                        transaction.show(fragment);
                        transaction.addToBackStack(null);
                    } else {
                        transaction.add(R.id.main_fragment_container, fragment);
                    }
                } else {
                    if (fragment.isAdded() && fragment.isVisible()) {
                        transaction.hide(fragment);
                    }
                }
            }
        }
        transaction.commit();
    }

    /**
     * Disabled children mark the selected item. For example, changeUI(0) disables child 0's
     * subviews and enables those of every other child, so drawables keyed on the enabled state can
     * show the selection.
     */
    private void changeUI(int indexOfChild) {
        int childCount = mainBottomeSwitcherContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = mainBottomeSwitcherContainer.getChildAt(i);
            if (i == indexOfChild) {
                setEnable(false, childView);
            } else {
                setEnable(true, childView);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables children 1 and 2, which the shopping and present buttons disabled through
        // changeUI before opening their activities. Child 0's state is left as it is.
        View shoppingView = mainBottomeSwitcherContainer.getChildAt(1);
        setEnable(true, shoppingView);
        View endView = mainBottomeSwitcherContainer.getChildAt(2);
        setEnable(true, endView);

    }

    /**
     * Only the item's direct children are toggled; an item that is not a ViewGroup is left
     * unchanged.
     */
    private void setEnable(boolean enable, View childView) {
        if (childView instanceof ViewGroup) {
            int childCount = ((ViewGroup) childView).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = ((ViewGroup) childView).getChildAt(i);
                view.setEnabled(enable);
            }
        }
    }


    /**
     * Does nothing if the target is already current. The tag is the tab index as a string and is
     * set only when the fragment is first added. commitAllowingStateLoss lets the switch run even
     * after the activity state was saved.
     */
    public void switchContent(Fragment to, String indext) {
        if (this.mContent != to) {
            this.fm = getSupportFragmentManager();
            this.ft = fm.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                ft.hide(this.mContent)
                        .add(R.id.main_fragment_container, to, indext)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                ft.hide(this.mContent).show(to)
                        .commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            this.mContent = to;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing callbacks keeps a pending startup popup from being shown after destruction. An
        // open popup is dismissed so its window does not outlive the activity.
        handler.removeCallbacksAndMessages(null);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        //解除绑定
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void loadData() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key presses are consumed here by returning true; all other key events go to the
        // default dispatch.
        boolean bRet = true;
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            long currentTime = System.currentTimeMillis();
            // The first back press, or one made more than 10000 ms after the last tip, shows the
            // tip and stores the time. A second press within 10 s closes the other activities and
            // finishes this one. Example: presses at 0 ms and 4000 ms exit; presses at 0 ms and
            // 12000 ms show the tip twice.
            if (backTime == 0 || (backTime != 0 && currentTime - backTime > 10000)) {
                backTime = currentTime;
                ToastUtil.showToast(getString(R.string.app_logout_tip));
            } else {
                ScreenManager.getScreenManager()
                        .popAllActivityExceptOne(null);
                finish();
            }
        } else
            bRet = super.dispatchKeyEvent(event);
        return bRet;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    /**
     * Any difference between the server's version name and the installed one, not only a higher
     * number, shows the update prompt with the server's download url. Request errors, unparsed
     * bodies and codes other than 200 show a toast.
     */
    private void checkUpdate() {
        //执行请求得到版本数据
        String url = "https://www.mall.example/index.php?controller=default_userapp&action=updateApp";
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
            }

            @Override
            public void onResponse(String response, int id) {

                AppMsg appMsg = GsonUtil.parseJsonToBean(response, AppMsg.class);
                if (appMsg != null) {
                    if (200 == appMsg.getCode()) {
                        String vison_name = appMsg.getVison_name();
                        String versionName = AppUtil.getAppVersionName(mActivity);
                        if (!vison_name.equals(versionName)) {
                            showDeliveryTipsWindow(appMsg.getUrl());//更新提示
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.update_failure));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.update_failure));
                }
            }
        });
    }

    private void showDeliveryTipsWindow(final String url) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout
                .layout_update_tips_window, null);
        popupWindow = new PopupWindow(mActivity);
        popupWindow.setContentView(view);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        RelativeLayout llUpdate = (RelativeLayout) view.findViewById(R.id.rl_updateContent);
        // The panel is 7/12 of the screen width with a 245:318 width-to-height ratio, using
        // integer division. Example: a 1080 px wide screen gives width 630 and height 318*630/245
        // = 817.
        int panelWidth = (UIUtil.getScreenWidth() * 7) / 12;
        int panelHeight = +318 * (panelWidth) / 245;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        llUpdate.setLayoutParams(params);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is neither focusable nor outside-touchable, so touches outside the panel do
        // not dismiss it; only the cancel or update button closes it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // Dims the activity window to half while the popup shows. The dismiss listener restores
        // full brightness however the popup closes.
        BackgroudUtil.setBackground(mActivity, 0.5f);
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the download starts, so the dim is undone first.
                popupWindow.dismiss();
                AppUtil.downloadApp(mActivity, url);
            }
        });

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(mActivity, 1f);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a popup is showing, touches to the activity window are refused, so the screen
        // underneath cannot be used. The popup is a separate window and still gets its own
        // touches.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * replace removes the fragments currently in the container and leaves only home. mContent and
     * the bar selection are then reset to match.
     */
    private void detailToMain() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_fragment_container, homeFragment).show(homeFragment);
        fragmentTransaction.commit();
        this.mContent = homeFragment;
        changeUI(0);
        // Finishes the GoodsDetailActivity instance held in that class's static field, which its
        // onDestroy clears.
        if (GoodsDetailActivity.goodsDetailActivity != null)
            GoodsDetailActivity.goodsDetailActivity.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 comes from the login launched by the promotion popup.
        if (resultCode == RESULT_OK && requestCode == 100) {
            //利用data获取回传数据
            String is_androidUser = data.getStringExtra("is_AndroidUser");
            if (is_androidUser != null) {
                int isAndroid = Integer.parseInt(is_androidUser);
                // An "is_AndroidUser" value of 0 only closes the popup. Any other number also
                // opens GoodsDetailActivity with the "limit" extra and the promotion id.
                if (isAndroid == 0) {
                    // 不是今日首次新人登录
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                } else {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    //是新客户，前往新人采购详情页
                    Bundle bundle = new Bundle();
                    bundle.putString("limit", "limit");
                    bundle.putString("id", id);
                    UIUtil.openActivity(MainActivity.this, GoodsDetailActivity.class, bundle);
                }

            }
        }
    }


    /**
     * Uses the same sizing and dim handling as the update prompt. The image url is the site base
     * plus img, and the image load is skipped when img is null.
     */
    private void showNewRegister() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout
                .layout_new_register, null);
        popupWindow = new PopupWindow(mActivity);
        popupWindow.setContentView(view);

        ImageView llRegister = (ImageView) view.findViewById(R.id.rl_updateContent);
        if (img != null) {
            String mainImg = "https://www.mall.example/" + img;
            GlideUitl.loadImg(this, mainImg, llRegister);
        }

        ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        int panelWidth = (UIUtil.getScreenWidth() * 7) / 12;
        int panelHeight = +318 * (panelWidth) / 245;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(panelWidth, panelHeight);
        llRegister.setLayoutParams(params);

        llRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any id other than the empty string, null included, opens the login screen for
                // result 100. It also registers a WeChat login callback that opens
                // GoodsDetailActivity with the id but without the "limit" extra. An empty id only
                // closes the popup.
                if (!"".equals(id)) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    MainActivity.this.startActivityForResult(intent, 100);
                    WXEntryActivity.setmWeChatLoginCallBack(new WXEntryActivity.WeChatLoginCallBack() {

                        @Override
                        public void loginCallback() {
                            //是新客户，前往新人页面
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            UIUtil.openActivity(MainActivity.this, GoodsDetailActivity.class, bundle);
                        }
                    });
                } else {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }

            }
        });
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        BackgroudUtil.setBackground(mActivity, 0.5f);
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(mActivity, 1f);
            }
        });
    }
}
