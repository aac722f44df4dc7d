/*
 * Runs a cart screen whose ViewPager holds ShoppingCartSelfFragment as page 0 and
 * ShoppingCartSendFragment as page 1. The current page decides which fragment checkout, delete,
 * select-all and refreshes act on. The bottom bar's total, checkout count and select-all checkbox
 * are driven by ShoppingCartRefreshEvent posts received over EventBus, which also carry commands
 * to close, delete, resubmit with an address or reload a tab. Checkout turns the selected items
 * into JSON, caches that JSON in shared preferences and posts it to the server. On success it
 * either opens CartConfirmOrderActivity or, when resubmitting, posts the result back as a type-4
 * event.
 */
package com.dalvotec.dalvotec.activity;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.MyShoppingCartTabAdapter;
import com.dalvotec.dalvotec.bean.CallBackResult;
import com.dalvotec.dalvotec.bean.CartNumBean;
import com.dalvotec.dalvotec.bean.DeleteResult;
import com.dalvotec.dalvotec.bean.GoShopCarList;
import com.dalvotec.dalvotec.bean.GoShopCarListBean;
import com.dalvotec.dalvotec.bean.GoShopCartBean;
import com.dalvotec.dalvotec.bean.MyAddGoShopCarListBean;
import com.dalvotec.dalvotec.bean.MyGoShopCarListBean;
import com.dalvotec.dalvotec.bean.ShopCartDeleteBean;
import com.dalvotec.dalvotec.event.ShoppingCartRefreshEvent;
import com.dalvotec.dalvotec.fragment.ShoppingCartSelfFragment;
import com.dalvotec.dalvotec.fragment.ShoppingCartSendFragment;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartDetailsActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.cb_amount)
    CheckBox cbAmount;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_submitOrder)
    TextView tvSubmitOrder;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_removeFocus)
    TextView tvRemoveFocus;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * False means normal mode, with rlLeft and rlRight shown; true means edit mode, with llEdit
     * shown instead. The edit button flips it.
     */
    private boolean isEdit = false;
    /**
     * Both fragments are created once in onCreate, and their order in the adapter fixes the page
     * indexes used everywhere: 0 for the self fragment, 1 for the send fragment.
     */
    private ShoppingCartSelfFragment shoppingCartSelfFragment;
    private ShoppingCartSendFragment shoppingCartSendFragment;
    /**
     * Read from shared preferences in onCreate and sent as user_id with every request; it is null
     * if nothing is stored under "UserId".
     */
    private String userId;
    private Rect rect;
    private int winHeight;
    private PopupWindow popupWindow;
    private View parent;
    /**
     * Taken from the launching intent; when absent, the pager stays on page 0 and the title is
     * left as the layout set it.
     */
    private CartNumBean backResult;
    /**
     * Holds the latest goshop2 response parsed as GoShopCarList, handed to the confirm screen
     * together with the other parsed forms.
     */
    private GoShopCarList cartbean;
    private MyGoShopCarListBean myconfirmOrder;
    private MyAddGoShopCarListBean myAdconfirmOrder;
    /**
     * Set true only while onEvent updates the checkbox itself, so the checkbox listener can tell
     * user taps from syncing.
     */
    private boolean isSyncingAmount = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart_details);
        ButterKnife.bind(this);
        backResult = (CartNumBean) getIntent().getSerializableExtra("backResult");
        mActivity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        MyShoppingCartTabAdapter myTabAdapter = new MyShoppingCartTabAdapter(getSupportFragmentManager());
        if (shoppingCartSelfFragment == null) {
            shoppingCartSelfFragment = new ShoppingCartSelfFragment();
        }
        if (shoppingCartSendFragment == null) {
            shoppingCartSendFragment = new ShoppingCartSendFragment();
        }
        myTabAdapter.addFragment(shoppingCartSelfFragment);
        myTabAdapter.addFragment(shoppingCartSendFragment);
        // Keeps both pages' fragments retained, so the activity can call either fragment while the
        // other page is visible.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(myTabAdapter);
        tabs.setupWithViewPager(vp);
        if (backResult != null) {
            int data = backResult.getData();
            int sr_num = backResult.getSr_num();
            int zy_num = backResult.getZy_num();
            // Picks the starting page. For example, data 0 goes to page 1 without changing the
            // title. With data nonzero, sr_num 3 and zy_num 5, the test 3 >= 5 fails, so page 0 is
            // shown. With sr_num 5 and zy_num 5, the tie goes to page 1.
            if (data == 0) {
                vp.setCurrentItem(1);
            } else {
                if (sr_num >= zy_num) {
                    tvName.setText("域农礼包");
                    vp.setCurrentItem(1);
                } else {
                    tvName.setText("购物车");
                    vp.setCurrentItem(0);
                }
            }
        }
        // Registered here and unregistered in onDestroy, so events are handled for the activity's
        // whole lifetime, including while another screen is on top.
        EventBus.getDefault().register(this);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    tvName.setText("域农礼包");
                    // Leaving for page 1 copies the random good id held by the page 0 fragment
                    // into the page 1 fragment.
                    shoppingCartSendFragment.setRandomGoodId(shoppingCartSelfFragment.getRandomGoodId());
                } else {
                    tvName.setText("购物车");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        userId = SharePrefsHelper.getString("UserId", null);
        cbAmount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Ignore changes made by onEvent while syncing; otherwise syncing the box would
                // re-select or clear every item in the fragment.
                if (isSyncingAmount) {
                    return;
                }
                // Select-all applies only to the visible page's fragment; the other tab keeps its
                // selection.
                if (vp.getCurrentItem() == 0) {
                    if (shoppingCartSelfFragment != null) {
                        shoppingCartSelfFragment.selectTotalMethod(isChecked);
                    }
                } else if (vp.getCurrentItem() == 1) {
                    if (shoppingCartSendFragment != null) {
                        shoppingCartSendFragment.selectTotalMethod(isChecked);
                    }
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_submitOrder, R.id.tv_edit, R.id.tv_delete, R.id.tv_removeFocus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submitOrder:
                switch (vp.getCurrentItem()) {
                    case 0:
                        // getGoShopDate returns the items selected in this tab; a null or empty
                        // list shows a toast and sends nothing.
                        List<GoShopCartBean.CartinfoBean> goShopSelf = shoppingCartSelfFragment.getGoShopDate();
                        if (goShopSelf != null && goShopSelf.size() > 0) {
                            // Copying into an array makes Gson write a plain JSON array of
                            // CartinfoBean objects, which goes to the server as cartinfo.
                            GoShopCartBean.CartinfoBean[] array = new GoShopCartBean.CartinfoBean[goShopSelf.size()];
                            for (int i = 0; i < goShopSelf.size(); i++) {
                                array[i] = goShopSelf.get(i);
                            }
                            Gson gson = new Gson();
                            String json = gson.toJson(array);
                            // isUpdate false means a successful response opens the confirm screen;
                            // no address is chosen yet, so an empty address id is sent.
                            submitGoods(json, false, "");
                        } else {
                            ToastUtil.showToast("您还未选择商品，请选择");
                        }
                        break;
                    case 1:
                        List<GoShopCartBean.CartinfoBean> goShopSend = shoppingCartSendFragment.getGoShopDate();
                        if (goShopSend != null && goShopSend.size() > 0) {
                            GoShopCartBean.CartinfoBean[] array = new GoShopCartBean.CartinfoBean[goShopSend.size()];
                            for (int i = 0; i < goShopSend.size(); i++) {
                                array[i] = goShopSend.get(i);
                            }
                            Gson gson = new Gson();
                            String json = gson.toJson(array);
                            // Same path as page 0, but the request's type parameter becomes "1"
                            // because submitGoods reads the current page.
                            submitGoods(json, false, "");
                        } else {
                            ToastUtil.showToast("您还未选择商品，请选择");
                        }
                        break;
                }
                break;
            case R.id.tv_edit:
                // Edit mode hides the checkout bars and shows the edit bar; leaving edit mode
                // reverses this. The text is set before isEdit flips.
                if (isEdit) {
                    tvEdit.setText("编辑");
                    llEdit.setVisibility(View.GONE);
                    rlLeft.setVisibility(View.VISIBLE);
                    rlRight.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setText("完成");
                    llEdit.setVisibility(View.VISIBLE);
                    rlLeft.setVisibility(View.GONE);
                    rlRight.setVisibility(View.GONE);
                }
                isEdit = !isEdit;
                break;
            case R.id.tv_delete:
                // Deletes the selected items of the visible tab; the same path runs for a type-2
                // event with isDelete set.
                deleteDate();
                break;
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Posts goodsinfo, a JSON array built by list2JsonDelete, with user_id and is_app "2". The
     * progress dialog is dismissed on both error and response. Any parsable reply shows the
     * server's message and reloads the fragment of the page visible when the reply arrives,
     * whatever the result code. An unparsable reply shows nothing.
     */
    public void deleteGoods(String goodsinfo) {
        showProgressDialog();
        OkHttpUtils.post().url("https://www.mall.example/index.php?controller=shopcartapp&action=removeCartnew")
                .addParams("user_id", userId)
                .addParams("is_app", "2")
                .addParams("goodsinfo", goodsinfo)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                LogUtil.d(response);
                DeleteResult result = GsonUtil.parseJsonToBean(response, DeleteResult.class);
                if (result != null) {
                    ToastUtil.showToast(result.getMessage());
                    if (vp.getCurrentItem() == 0) {
                        shoppingCartSelfFragment.refreshDate();
                    } else {
                        shoppingCartSendFragment.refreshDate();
                    }
                }
            }
        });
    }

    /**
     * Posts the seller id with the user id. A parsed code of 200 shows a fixed success toast, any
     * other code shows the server text from getMassage, and an unparsable reply shows nothing.
     */
    public void focusGoods(String sellerId) {
        showProgressDialog();
        OkHttpUtils.post().url("https://www.mall.example/index.php?controller=shopcartapp&action=seller_follows")
                .addParams("user_id", userId)
                .addParams("seller_id", sellerId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                LogUtil.d(response);
                CallBackResult callBackResult = GsonUtil.parseJsonToBean(response, CallBackResult.class);
                if (callBackResult != null) {
                    if (200 == callBackResult.getCode()) {
                        ToastUtil.showToast("红包领取成功");
                    } else {
                        ToastUtil.showToast(callBackResult.getMassage());
                    }
                }
            }
        });
    }

    /**
     * The cartinfo JSON is cached before the request, so a later type-3 event can resend the same
     * selection with an address. The request's type parameter is the current page index as text,
     * for example "0" for the self tab.
     */
    public void submitGoods(final String cartinfo, final boolean isUpdate, String addressId) {
        showProgressDialog();
        SharePrefsHelper.putString("CART_SUBMIT_ORDER_DATE", cartinfo);
        OkHttpUtils.post().url("https://www.mall.example/index.php?controller=shopcartapp&action=goshop2")
                .addParams("user_id", userId)
                .addParams("type", vp.getCurrentItem() + "")
                .addParams("is_app", "2")
                .addParams("adderss_id", addressId)
                .addParams("cartinfo", cartinfo)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(getString(R.string.get_data_fail));
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("购物车数据啊啊", response);
                dismissProgressDialog();
                // The same response is parsed into several bean types; cartResult decides success,
                // and cartbean is kept in a field for the confirm screen.
                final GoShopCarListBean cartResult = GsonUtil.parseJsonToBean(response, GoShopCarListBean.class);
                cartbean = GsonUtil.parseJsonToBean(response, GoShopCarList.class);
                if (cartResult != null) {
                    if (200 == cartResult.getCode()) {
                        // These two fields are only filled when the response carries the
                        // matching invoice part, and are cleared otherwise.
                        if (cartResult.getInvoice() != null && !TextUtils.isEmpty(cartResult.getInvoice().toString())) {
                            myconfirmOrder = GsonUtil.parseJsonToBean(response, MyGoShopCarListBean.class);
                        } else {
                            myconfirmOrder = null;
                        }
                        if (cartResult.getAdded_invoice() != null && !TextUtils.isEmpty(cartResult.getAdded_invoice().toString())) {
                            myAdconfirmOrder = GsonUtil.parseJsonToBean(response, MyAddGoShopCarListBean.class);
                        } else {
                            myAdconfirmOrder = null;
                        }
                        // A 200 code with no data is still treated as an error and only shows a
                        // toast.
                        if (cartResult.getData() != null) {
                            // First submission opens the confirm screen. A resubmission with an
                            // address instead publishes the fresh result over EventBus for whoever
                            // is listening.
                            if (!isUpdate) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", cartResult);
                                bundle.putString("cartinfo", cartinfo);
                                bundle.putSerializable("cartbean", cartbean);
                                bundle.putSerializable("mybean", myconfirmOrder);
                                bundle.putSerializable("myaddbean", myAdconfirmOrder);
                                // The page index is passed under the key "ConfirmOrderActivity",
                                // and the server's wtype under "cartType", both as strings.
                                bundle.putString("ConfirmOrderActivity", vp.getCurrentItem() + "");
                                bundle.putString("cartType", cartResult.getWtype() + "");
                                UIUtil.openActivity(ShoppingCartDetailsActivity.this, CartConfirmOrderActivity.class, bundle);
                            } else {
                                EventBus.getDefault().post(new ShoppingCartRefreshEvent(true, 4, cartResult));
                            }
                        } else {
                            ToastUtil.showToast("订单信息错误");
                        }
                    } else {
                        ToastUtil.showToast(cartResult.getMessage());
                    }
                } else {
                    ToastUtil.showToast("获取订单信息错误");
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting to the tab layout's queue runs the indicator adjustment after the tabs have been
        // laid out.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                BackgroudUtil.setIndicator(tabs, 0, 0);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartRefreshEvent event) {
        // Removing the event from the sticky store keeps it from being delivered again to later
        // subscribers.
        EventBus.getDefault().removeStickyEvent(event);
        // Events without isRefursh are ignored. The branches are tried in order, so an event
        // carrying self or send totals never reaches the type checks. Types 1, 2, 3 and 10 are
        // handled here; other types do nothing.
        if (event.isRefursh) {
            if (event.self != null) {
                // The sum is formatted by UIUtil.doubleToString and the item count is shown on the
                // checkout button.
                tvTotalCount.setText("合计:¥ " + UIUtil.doubleToString(event.self.getSum()));
                tvSubmitOrder.setText("去结算(" + event.self.getCount() + ")");
                // The checkbox listener is suppressed here, so syncing the checkbox does not
                // change the selection in the current tab's fragment.
                isSyncingAmount = true;
                cbAmount.setChecked(event.self.isAllChecked());
                isSyncingAmount = false;
            } else if (event.send != null) {
                tvTotalCount.setText("合计:¥ " + UIUtil.doubleToString(event.send.getSum()));
                tvSubmitOrder.setText("去结算(" + event.send.getCount() + ")");
                isSyncingAmount = true;
                cbAmount.setChecked(event.send.isAllChecked());
                isSyncingAmount = false;
            } else if (event.type == 1) {
                finish();
            } else if (event.type == 2 && event.isDelete) {
                deleteDate();
            } else if (event.type == 3) {
                String goods_date = SharePrefsHelper.getString("CART_SUBMIT_ORDER_DATE", null);
                if (!TextUtils.isEmpty(goods_date)) {
                    submitGoods(goods_date, true, event.addressId);
                }
            } else if (event.type == 10) {
                if (this != null) {
                    if (event.sendType == 0) {
                        shoppingCartSelfFragment.refreshDate();
                    } else {
                        shoppingCartSendFragment.refreshDate();
                    }
                }
            }
        }
    }

    /**
     * Returning to this screen reloads both tabs and resets the bar to zero. The checkbox reset
     * here is not guarded by isSyncingAmount, so if it was checked, the listener also calls
     * selectTotalMethod(false) on the visible fragment.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        shoppingCartSelfFragment.loadCartSelfData(true);
        shoppingCartSendFragment.loadCartSendData(true);
        tvSubmitOrder.setText("去结算(0)");
        tvTotalCount.setText("合计:¥ 0.00");
        cbAmount.setChecked(false);
    }

    /**
     * 二级菜单
     */
    private void showShoppingCarWindow() {
        // Shows a full-width popup from the bottom and dims the window to 0.5 alpha until it is
        // dismissed.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shopping_select_window, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rect = new Rect();
        // The visible frame excludes system bars. With a decor height of 1920 and a visible bottom
        // of 1794, the popup is lifted by 126 pixels.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        winHeight = getWindow().getDecorView().getHeight();
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(this, 0.5f);
        //设置可以点击
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, winHeight - rect.bottom);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whenever the popup closes, whether by an outside touch or
                // otherwise.
                BackgroudUtil.setBackground(ShoppingCartDetailsActivity.this, 1f);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in onCreate; without it the bus would keep a
        // reference to the destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //删除
    public JSONArray list2JsonDelete(List<ShopCartDeleteBean.CartinfoBean> list) {
        // Each item becomes an object with id, type and status; an empty list yields "[]". If a
        // put throws, the partly filled object is still added to the array.
        JSONArray json = new JSONArray();//定义一个json类型的数组
        for (ShopCartDeleteBean.CartinfoBean item : list) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("id", item.getId());
                jo.put("type", item.getType());
                jo.put("status", item.getStatus());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            json.put(jo);
        }
        return json;
    }

    private void deleteDate() {
        // Reads the delete selection from the visible tab's fragment; a null or empty selection
        // only shows a toast and sends no request.
        switch (vp.getCurrentItem()) {
            case 0:
                List<ShopCartDeleteBean.CartinfoBean> goShopSelef = shoppingCartSelfFragment.getShopDeleteDate();
                if (goShopSelef != null && goShopSelef.size() > 0) {
                    JSONArray jsonArray = list2JsonDelete(goShopSelef);
                    deleteGoods(jsonArray.toString());
                } else {
                    ToastUtil.showToast("您还未选择商品，请选择");
                }
                break;
            case 1:
                List<ShopCartDeleteBean.CartinfoBean> goShopSend = shoppingCartSendFragment.getShopDeleteDate();
                if (goShopSend != null && goShopSend.size() > 0) {
                    JSONArray jsonArray = list2JsonDelete(goShopSend);
                    deleteGoods(jsonArray.toString());
                } else {
                    ToastUtil.showToast("您还未选择商品，请选择");
                }
                break;
        }
    }
}
