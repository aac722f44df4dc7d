/*
 * Shows the user's shipping-cart goods grouped by seller, with recommendation and guess-you-like
 * lists, inside a RecyclerView. On its first onStart it checks for a stored user id and either
 * opens login or starts three requests: the cart, recommendations for one goods id or a generic
 * set, and guess-you-like. The parsed cart bean, cartSend, is the shared state. EventBus events
 * and the public selection methods change its checked flags and counts. After each change,
 * getModifyDate rebuilds the flat item list for the adapter, and updateShow recomputes the totals
 * and posts them in a ShoppingCartRefreshEvent.
 */
package com.dalvotec.dalvotec.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.adapter.ShoppingCartGoodSendAdapter;
import com.dalvotec.dalvotec.bean.CarftDeleteBean;
import com.dalvotec.dalvotec.bean.CartRecoGodsBean;
import com.dalvotec.dalvotec.bean.GoShopCartBean;
import com.dalvotec.dalvotec.bean.ShopCartDeleteBean;
import com.dalvotec.dalvotec.bean.ShoppingCartSendBean;
import com.dalvotec.dalvotec.event.CartCheckedRefreshEvent;
import com.dalvotec.dalvotec.event.ShoppingCartRefreshEvent;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Cart tab fragment. Callers use the public getters to collect checked goods or sellers, and use
 * selectTotalMethod and refreshDate to drive it from outside.
 */
public class ShoppingCartSendFragment extends BaseFragment {

    @BindView(R.id.rv_cart_goods)
    RecyclerView rvCartGoods;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    Unbinder unbinder;

    private ShoppingCartGoodSendAdapter adapter;
    /**
     * Last parsed cart response; null until the first cart request succeeds in parsing. Every
     * selection, total and export method reads from it.
     */
    private ShoppingCartSendBean cartSend;
    /**
     * Seller groups from the last successful cart response. onSaveInstanceState saves it under the
     * key "bean", and nothing in this class reads it back.
     */
    private List<ShoppingCartSendBean.DataBeanX> cartSendDate = new ArrayList<>();
    /**
     * Flat list of every good in seller order, refilled in place by getModifyDate. The same list
     * object is handed to the adapter on every update.
     */
    private List<ShoppingCartSendBean.DataBeanX.GoodsDataBean> cartSendItem = new ArrayList<>();
    /**
     * Recommendations shown by the adapter: items from loadRecommendSendData plus the current
     * generic set from loadRecommendNull.
     */
    private List<CartRecoGodsBean.DataBean> recommDate = new ArrayList<>();
    /**
     * Items that the last loadRecommendNull added to recommDate, kept so that the next call can
     * take them out again before adding a new set.
     */
    private List<CartRecoGodsBean.DataBean> recommNullDate = new ArrayList<>();
    private List<CartRecoGodsBean.DataBean> likeDate = new ArrayList<>();
    private String userID;

    /**
     * Goods id used to ask for related recommendations on first show. It is set through
     * setRandomGoodId before the fragment starts, and 0 means none, which selects the generic list
     * instead.
     */
    private int randomGoodId;

    public int getRandomGoodId() {
        return randomGoodId;
    }

    public void setRandomGoodId(int randomGoodId) {
        this.randomGoodId = randomGoodId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fargment_send_goods, null);
        mActivity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        // The guard avoids registering twice when the view is created again for the same instance.
        // Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rvCartGoods.setFocusableInTouchMode(false);
        rvCartGoods.requestFocus();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvCartGoods.setLayoutManager(layoutManager);
        rvCartGoods.setHasFixedSize(true);
        ((DefaultItemAnimator) rvCartGoods.getItemAnimator()).setSupportsChangeAnimations(false);
        rvCartGoods.setNestedScrollingEnabled(false);
        adapter = new ShoppingCartGoodSendAdapter(getActivity());
        rvCartGoods.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("bean", (Serializable) cartSendDate);
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    @Override
    protected void onFragmentFirstVisible() {
        // isVisible is only true after onStart, so calls made earlier do nothing.
        if (isVisible) {
            userID = SharePrefsHelper.getString("UserId", null);
            // With no stored user id the cart cannot be requested, so the login screen opens and
            // the host activity is closed.
            if (TextUtils.isEmpty(userID)) {
                UIUtil.openActivity(getActivity(), LoginActivity.class);
                getActivity().finish();
            } else {
                loadCartSendData(false);
                // 0 stands for no goods id, and then the generic recommendations are loaded
                // instead of ones tied to a goods id.
                if (randomGoodId != 0) {
                    loadRecommendSendData(randomGoodId + "");
                } else {
                    loadRecommendNull();
                }
                loadGuessLikeSendData();
            }
        }
    }

    /**
     * Set on the first onStart; nothing here resets it. startCount counts calls to onStart.
     */
    private boolean isVisible = false;
    private int startCount = 0;

    /**
     * startCount limits the first load to the first onStart. Later starts only re-post the totals.
     * isVisible has to be set before the call, because onFragmentFirstVisible checks it.
     */
    @Override
    public void onStart() {
        super.onStart();
        isVisible = true;
        if (startCount < 1) {
            onFragmentFirstVisible();
        }
        updateShow();
        startCount++;
    }

    /**
     * Sets the select-all flag and every seller's flag to isChecked, but changes only goods that
     * are still valid. Goods with is_del "2" or a stock of 0 or less keep their flag. The adapter
     * refresh and the total update run inside the loop, once the last good of the last seller has
     * been visited.
     */
    public void selectTotalMethod(boolean isChecked) {
        if (cartSend != null) {
            cartSend.setAllChecked(isChecked);
            if (cartSend != null && cartSend.getData() != null) {
                for (int i = 0; i < cartSend.getData().size(); i++) {
                    for (int j = 0; j < cartSend.getData().get(i).getGoods_data().size(); j++) {
                        // store_nums arrives as a string and is parsed on every pass, so a value
                        // that is not a number throws NumberFormatException.
                        int storeNum = Integer.parseInt(cartSend.getData().get(i).getGoods_data().get(j).getStore_nums());
                        if (!(cartSend.getData().get(i).getGoods_data().get(j).getIs_del().equals("2")) && storeNum > 0) {//商品是否有效
                            cartSend.getData().get(i).getGoods_data().get(j).setChecked(isChecked);
                        }
                        if (i == cartSend.getData().size() - 1 && j == cartSend.getData().get(i).getGoods_data().size() - 1) {
                            if (adapter != null) {
                                adapter.setShoppingCartSelfBean(getModifyDate(cartSend).getData(), cartSendItem);
                                updateShow();
                            }
                        }
                    }
                    cartSend.getData().get(i).setChecked(isChecked);
                }
            }
        }
    }

    /**
     * Builds a comma-terminated list of the checked sellers' ids. For example, checked sellers 12
     * and 15 give "12,15,", and no checked seller gives an empty string.
     */
    public String getSeletedFocusDate() {
        String ids = "";
        if (cartSend != null && cartSend.getData() != null) {
            for (int i = 0; i < cartSend.getData().size(); i++) {
                if (cartSend.getData().get(i).isChecked()) {
                    ids = ids + cartSend.getData().get(i).getSeller_id() + ",";
                }
            }
        }
        return ids;
    }

    /**
     * Sums price times count over the checked goods, and as a side effect stores the total
     * quantity in totalNum, which updateShow reads right after. For an activity good with a count
     * above 1, half of one unit price is taken off. For example, price 10 and count 3 give 30 - 5
     * = 25, while count 1 gives 10.
     */
    public double getTotalCount() {
        totalPrice = 0;
        totalNum = 0;
        if (cartSend != null && cartSend.getData() != null) {
            for (int i = 0; i < cartSend.getData().size(); i++) {
                for (int j = 0; j < cartSend.getData().get(i).getGoods_data().size(); j++) {
                    if (cartSend.getData().get(i).getGoods_data().get(j).isChecked()) {
                        int count = cartSend.getData().get(i).getGoods_data().get(j).getCount();
                        String price = cartSend.getData().get(i).getGoods_data().get(j).getSell_price();
                        int isActi = Integer.parseInt(cartSend.getData().get(i).getGoods_data().get(j).getIs_activity());
                        if (isActi == 1) {
                            if (count == 1) {
                                totalPrice = totalPrice + Double.parseDouble(price) * count;
                            } else if (count == 2) {
                                totalPrice = totalPrice + Double.parseDouble(price) * count - Double.parseDouble(price)/2;
                            } else {
                                totalPrice = totalPrice + Double.parseDouble(price) * count - Double.parseDouble(price) / 2;
                            }
                        } else {
                            totalPrice = totalPrice + Double.parseDouble(price) * count;
                        }
                        totalNum = totalNum + count;
                    }
                }
            }
        }
        return totalPrice;
    }

    /**
     * Collects id, type and status of each checked good. Invalid goods checked through event type
     * 7 are included too.
     */
    public List<ShopCartDeleteBean.CartinfoBean> getShopDeleteDate() {
        ArrayList<ShopCartDeleteBean.CartinfoBean> cartinfo = new ArrayList<>();
        if (cartSend != null && cartSend.getData() != null) {
            for (int i = 0; i < cartSend.getData().size(); i++) {
                for (int j = 0; j < cartSend.getData().get(i).getGoods_data().size(); j++) {
                    if (cartSend.getData().get(i).getGoods_data() != null && cartSend.getData().get(i).getGoods_data().get(j).isChecked()) {
                        ShopCartDeleteBean.CartinfoBean infoBean = new ShopCartDeleteBean.CartinfoBean(cartSend.getData().get(i).getGoods_data().get(j).getId(), cartSend.getData().get(i).getGoods_data().get(j).getType(), cartSend.getData().get(i).getGoods_data().get(j).getStatus());
                        cartinfo.add(infoBean);
                    }
                }
            }
        }
        return cartinfo;
    }

    /**
     * The request is asynchronous, so updateShow here posts totals from the cart data already
     * held. The new data is applied when the response arrives.
     */
    public void refreshDate() {
        if (adapter != null) {
            loadCartSendData(true);
            updateShow();
        }
    }

    /**
     * Same walk as getShopDeleteDate, but each entry also carries the goods id and the chosen
     * count, for the order step.
     */
    public List<GoShopCartBean.CartinfoBean> getGoShopDate() {
        ArrayList<GoShopCartBean.CartinfoBean> cartinfo = new ArrayList<>();
        if (cartSend != null && cartSend.getData() != null) {
            for (int i = 0; i < cartSend.getData().size(); i++) {
                for (int j = 0; j < cartSend.getData().get(i).getGoods_data().size(); j++) {
                    if (cartSend.getData().get(i).getGoods_data() != null && cartSend.getData().get(i).getGoods_data().get(j).isChecked()) {
                        GoShopCartBean.CartinfoBean cartBean = new GoShopCartBean.CartinfoBean(cartSend.getData().get(i).getGoods_data().get(j).getId(), cartSend.getData().get(i).getGoods_data().get(j).getGoods_id(), cartSend.getData().get(i).getGoods_data().get(j).getType(), cartSend.getData().get(i).getGoods_data().get(j).getStatus(), cartSend.getData().get(i).getGoods_data().get(j).getCount());
                        cartinfo.add(cartBean);
                    }
                }
            }
        }
        return cartinfo;
    }

    /**
     * Both are filled by getTotalCount and reset to 0 at its start, so they only hold meaning
     * right after a call to it.
     */
    private double totalPrice = 0;
    private int totalNum = 0;

    /**
     * Events with isRefursh false are ignored. Otherwise the adapter first gets the event's
     * sendBeans, and then the type decides which flags change in cartSend.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartCheckedRefreshEvent event) {
        // The event is removed from the sticky cache as soon as it is handled, so it is not
        // delivered again to a later subscriber.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isRefursh) {
            if (event.sendBeans != null && adapter != null) {
                // The adapter gets the event's sendBeans together with the current cartSendItem,
                // which is not rebuilt at this point.
                adapter.setShoppingCartSelfBean(event.sendBeans, cartSendItem);
            }
        } else {
            return;
        }
        if (!TextUtils.isEmpty(event.comOrStoreId)) {
            switch (event.type) {
                // Store toggle: each good of the matching seller that is still valid takes the
                // event's flag. The seller's own flag is set inside the inner loop, so a seller
                // with no goods keeps its old flag.
                case 4://店铺勾选
                    if (cartSend != null && cartSend.getData() != null) {
                        for (int i = 0; i < cartSend.getData().size(); i++) {
                            for (int j = 0; j < cartSend.getData().get(i).getGoods_data().size(); j++) {
                                int storeNum = Integer.parseInt(cartSend.getData().get(i).getGoods_data().get(j).getStore_nums());//商品剩余数量
                                if (cartSend.getData().get(i).getSeller_id().equals(event.comOrStoreId)) {
                                    cartSend.getData().get(i).setChecked(event.isChecked);
                                    if (!(cartSend.getData().get(i).getGoods_data().get(j).getIs_del().equals("2")) && storeNum > 0) {//商品是否有效
                                        cartSend.getData().get(i).getGoods_data().get(j).setChecked(event.isChecked);
                                    }
                                }
                            }
                        }
                        if (adapter != null) {
                            adapter.setShoppingCartSelfBean(getModifyDate(cartSend).getData(), cartSendItem);
                        }
                        updateShow();
                    }
                    break;
                // A good is matched by seller id and cart id. A valid good toggles itself, and its
                // seller is checked only when every valid good of the seller is. An invalid good is
                // toggled only when position is -1, and that path also asks the cart to refresh.
                case 5://商品勾选
                    if (cartSend != null && cartSend.getData() != null) {
                        for (int i = 0; i < cartSend.getData().size(); i++) {
                            for (int j = 0; j < cartSend.getData().get(i).getGoods_data().size(); j++) {
                                int storeNum = Integer.parseInt(cartSend.getData().get(i).getGoods_data().get(j).getStore_nums());
                                if (cartSend.getData().get(i).getSeller_id().equals(event.comOrStoreId) &&
                                        cartSend.getData().get(i).getGoods_data().get(j).getId() == event.id) {
                                    if (!(cartSend.getData().get(i).getGoods_data().get(j).getIs_del().equals("2")) &&
                                            storeNum > 0) {
                                        cartSend.getData().get(i).getGoods_data().get(j).setChecked(event.isChecked);
                                        // all starts from the new flag and stays true only while
                                        // each good of the seller is checked or invalid. For
                                        // example, unchecking one good makes it false at once, and
                                        // checking the last unchecked valid good makes it true.
                                        boolean all = event.isChecked;
                                        for (ShoppingCartSendBean.DataBeanX.GoodsDataBean goods : cartSend.getData().get(i).getGoods_data()) {
                                            all &= goods.isChecked() || goods.getIs_del().equals("2") || Integer.parseInt(goods.getStore_nums()) <= 0;
                                        }
                                        cartSend.getData().get(i).setChecked(all);
                                    } else {
                                        if (event.position == -1) {
                                            cartSend.getData().get(i).getGoods_data().get(j).setChecked(event.isChecked);
                                            EventBus.getDefault().post(new ShoppingCartRefreshEvent(true, 2, true));
                                        }
                                    }
                                }
                            }
                        }
                        if (adapter != null) {
                            adapter.setShoppingCartSelfBean(getModifyDate(cartSend).getData(), cartSendItem);
                        }
                        updateShow();
                    }
                    break;
                // Count change: in this event position holds the goods id and count holds the new
                // quantity. The adapter is not refreshed here; only the totals are posted again.
                case 6://商品数量修改
                    if (cartSend != null && cartSend.getData() != null) {
                        for (int i = 0; i < cartSend.getData().size(); i++) {
                            for (int j = 0; j < cartSend.getData().get(i).getGoods_data().size(); j++) {
                                if (cartSend.getData().get(i).getSeller_id().equals(event.comOrStoreId) &&
                                        cartSend.getData().get(i).getGoods_data().get(j).getGoods_id() == event.position) {
                                    cartSend.getData().get(i).getGoods_data().get(j).setCount(event.count);
                                }
                            }
                        }
                    }
                    updateShow();
                    break;
                // Invalid-goods toggle: only goods with is_del "2" or a stock of exactly 0 change.
                // The refresh event is posted even when nothing matched.
                case 7://失效商品勾选
                    if (cartSend != null && cartSend.getData() != null) {
                        for (int i = 0; i < cartSend.getData().size(); i++) {
                            for (int j = 0; j < cartSend.getData().get(i).getGoods_data().size(); j++) {
                                int storeNum = Integer.parseInt(cartSend.getData().get(i).getGoods_data().get(j).getStore_nums());
                                if (cartSend.getData().get(i).getSeller_id().equals(event.comOrStoreId) &&
                                        cartSend.getData().get(i).getGoods_data().get(j).getId() == event.id) {
                                    if (cartSend.getData().get(i).getGoods_data().get(j).getIs_del().equals("2") ||
                                            storeNum == 0) {
                                        cartSend.getData().get(i).getGoods_data().get(j).setChecked(event.isChecked);
                                    }
                                }
                            }
                        }
                    }
                    EventBus.getDefault().post(new ShoppingCartRefreshEvent(true, 2, true));
                    break;
            }
        }
    }

    /**
     * getTotalCount has to run before setCount, because it is what fills totalNum. The posted
     * event carries the whole cartSend bean, totals included.
     */
    public void updateShow() {//根据selfbean的数字进行显示
        if (cartSend != null) {
            cartSend.setSum(getTotalCount());
            cartSend.setCount(totalNum);
            EventBus.getDefault().post(new ShoppingCartRefreshEvent(true, null, cartSend));
        }
    }

    public void loadCartSendData(final boolean isLoad) {
        // userID is null if this runs before the first visible start, for example through
        // refreshDate, so the stored id is read directly then. The isLoad argument is not used in
        // the request.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=shopcartapp&action=shopgoods_sr").addParams("user_id",userID != null ? userID : SharePrefsHelper.getString("UserId", null)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAdded()) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                // The same body is also parsed as CarftDeleteBean, which is only used when it
                // cannot be read as a cart bean.
                cartSend = GsonUtil.parseJsonToBean(response, ShoppingCartSendBean.class);
                CarftDeleteBean deleteBean = GsonUtil.parseJsonToBean(response, CarftDeleteBean.class);
                if (cartSend != null) {
                    // Codes 200 and 500 both count as success here. Totals are posted only when
                    // data is present and the fragment has started.
                    if (cartSend.getCode() == 200 || cartSend.getCode() == 500) {
                        cartSendDate = cartSend.getData();
                        if (cartSend.getData() != null && cartSend.getData().size() > 0 && isVisible) {
                            updateShow();
                        }
                    } else {
                        if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        }
                    }
                    // This runs for every non-null cart bean, including failure codes, so the
                    // adapter always gets the rebuilt item list. getModifyDate runs first, since
                    // arguments are evaluated left to right, so cartSendItem is already refilled
                    // when it is passed.
                    adapter.setShoppingCartSelfBean(getModifyDate(cartSend).getData(), cartSendItem);
                } else {
                    if (deleteBean != null && deleteBean.getCode() == 200) {
                        // An empty cart that comes back as a delete-style body with code 200
                        // clears the adapter's goods. Generic recommendations are then loaded for
                        // the empty view.
                        adapter.setShoppingCartSelfBean(null, null);
                    }
                    loadRecommendNull();
                }
                if (refresh != null) {
                    refresh.completeRefresh();
                }
            }
        });
    }

    public void loadRecommendSendData(String goodID) {
        showProgressDialog();
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=shopcartapp&action=goshop_like").addParams("goods_id", goodID).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAdded()) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                LogUtil.d(response);
                CartRecoGodsBean recommendData = GsonUtil.parseJsonToBean(response, CartRecoGodsBean.class);
                if (recommendData != null) {
                    if (200 == recommendData.getCode() || 500 == recommendData.getCode()) {
                        if (recommendData.getData() != null && recommendData.getData().size() > 0) {
                            // New items are added to recommDate, so calling this again adds to the
                            // list instead of replacing it.
                            recommDate.addAll(recommendData.getData());
                        }
                        adapter.setRecommendDate(recommDate);
                    } else if (isAdded()) {
                        ToastUtil.showToast(getString(R.string.app_data_empty));
                    }
                }
                if (refresh != null) {
                    refresh.completeRefresh();
                }
            }
        });
    }

    public int getRandom(int max) {
        Random random = new Random();
        return (int) (1 + Math.random() * (max + 1));
    }

    /**
     * Asks for the generic recommendation set with cart_type "5".
     */
    public void loadRecommendNull() {
            showProgressDialog();
            OkHttpUtils.post().url("https://www.shop.example/index.php?controller=shopcartapp&action=goshop1").addParams("cart_type", "5").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (isAdded()) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissProgressDialog();
                    LogUtil.d(response);
                    CartRecoGodsBean recommendData = GsonUtil.parseJsonToBean(response, CartRecoGodsBean.class);
                    if (recommendData != null) {
                        if (200 == recommendData.getCode() || 500 == recommendData.getCode()) {
                            if (recommendData.getData() != null && recommendData.getData().size() > 0) {
                                // The set added by the previous call is taken out first, and only
                                // when the new response has items, so repeated calls replace the
                                // generic part. Items from loadRecommendSendData stay in the list.
                                recommDate.removeAll(recommNullDate);
                                recommNullDate.clear();
                                recommNullDate.addAll(recommendData.getData());
                                recommDate.addAll(recommendData.getData());
                            }
                            adapter.setRecommendDate(recommDate);
                        } else if (isAdded()) {
                            ToastUtil.showToast(getString(R.string.app_data_empty));
                        }
                    }
                    if (refresh != null) {
                        refresh.completeRefresh();
                    }
                }
            });
    }
    /**
     * Requests cart_type "4". Items are added to likeDate on each call, and unlike the other
     * loaders it shows a failure toast when the response cannot be parsed.
     */
    public void loadGuessLikeSendData() {//猜你喜欢
        showProgressDialog();
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=shopcartapp&action=goshop1").addParams("cart_type", "4").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAdded()) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                LogUtil.d(response);
                CartRecoGodsBean recommendData = GsonUtil.parseJsonToBean(response, CartRecoGodsBean.class);
                if (recommendData != null) {
                    if (200 == recommendData.getCode() || 500 == recommendData.getCode()) {
                        if (recommendData.getData() != null && recommendData.getData().size() > 0) {
                            likeDate.addAll(recommendData.getData());
                        }
                        adapter.setGuessLikeData(likeDate);
                    } else if (isAdded()) {
                        ToastUtil.showToast(getString(R.string.app_data_empty));
                    }
                } else if (isAdded()) {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }
                if (refresh != null) {
                    refresh.completeRefresh();
                }
            }
        });
    }


    /**
     * Mutates the given bean and refills the shared cartSendItem. Each good gets setFirst true
     * only at index 0 of its seller, and goods are added in seller order. For example, sellers
     * with 2 and 1 goods give three items flagged true, false, true.
     */
    public ShoppingCartSendBean getModifyDate(ShoppingCartSendBean cartSend) {
        if (cartSend != null) {
            cartSendItem.clear();
            if (cartSend != null && cartSend.getData() != null) {
                for (int i = 0; i < cartSend.getData().size(); i++) {
                    for (int j = 0; j < cartSend.getData().get(i).getGoods_data().size(); j++) {
                        if (j == 0) {
                            cartSend.getData().get(i).getGoods_data().get(j).setFirst(true);
                        } else {
                            cartSend.getData().get(i).getGoods_data().get(j).setFirst(false);
                        }
                        cartSendItem.add(cartSend.getData().get(i).getGoods_data().get(j));
                    }
                }
            }
        }
        return cartSend;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are released with the view, while the EventBus registration stays until
        // onDestroy. Handlers can therefore run while rvCartGoods and refresh are unbound, which
        // is why refresh is null-checked in the callbacks.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
