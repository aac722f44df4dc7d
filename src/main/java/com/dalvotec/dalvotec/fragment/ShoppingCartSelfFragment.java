/*
 * Shows a shopping cart whose goods are grouped by store in a RecyclerView, along with two
 * recommendation lists, all fetched by HTTP POST and parsed with GsonUtil. The parsed cart in
 * cartSelf is the single record of which stores and goods are checked. CartCheckedRefreshEvent
 * messages change those flags or counts. getModifyDate then flattens the cart for the adapter, and
 * updateShow recomputes totals and posts a ShoppingCartRefreshEvent carrying the cart. Public
 * getters let the hosting screen build delete, checkout and follow-store requests from the current
 * checked state. The adapter is created in onActivityCreated, and several response and event paths
 * use it without a null check, so it must exist before any load or event runs.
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
import com.dalvotec.dalvotec.adapter.ShoppingCartGoodSelfAdapter;
import com.dalvotec.dalvotec.bean.CarftDeleteBean;
import com.dalvotec.dalvotec.bean.CartRecoGodsBean;
import com.dalvotec.dalvotec.bean.GoShopCartBean;
import com.dalvotec.dalvotec.bean.ShopCartDeleteBean;
import com.dalvotec.dalvotec.bean.ShoppingCartSelfBean;
import com.dalvotec.dalvotec.event.CartCheckedRefreshEvent;
import com.dalvotec.dalvotec.event.ShoppingCartRefreshEvent;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车自营商品
 */
public class ShoppingCartSelfFragment extends BaseFragment {

    @BindView(R.id.rv_cart_goods)
    RecyclerView rvCartGoods;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views must
     * not be used after that.
     */
    Unbinder unbinder;
    private ShoppingCartGoodSelfAdapter adapter;
    private List<CartRecoGodsBean.DataBean> recommDate = new ArrayList<>();
    private List<CartRecoGodsBean.DataBean> likeDate = new ArrayList<>();
    /**
     * Latest parsed cart, replaced on each cart response; every selection, total and request
     * getter reads from this object.
     */
    private ShoppingCartSelfBean cartSelf;
    /**
     * Goods id of the first item in the first store of the last loaded cart; stays 0 until a cart
     * with data arrives.
     */
    private int randomGoodId;
    private String userID;
    /**
     * Points at cartSelf's own data list after a 200/500 response, so it shares the same item
     * objects.
     */
    private List<ShoppingCartSelfBean.DataBeanX> cartSelfDate = new ArrayList<>();
    /**
     * Flat list of every goods item across all stores in store order, rebuilt in place by
     * getModifyDate and passed to the adapter with the grouped data.
     */
    private List<ShoppingCartSelfBean.DataBeanX.GoodsDataBean> cartSelfItem = new ArrayList<>();

    /**
     * Tracks setUserVisibleHint; a cart response refreshes totals only while this is true.
     */
    private boolean isVisible = false;
    /**
     * Written as a side effect of getTotalCount, so totalNum is valid only right after that method
     * runs.
     */
    private double totalPrice = 0;
    private int totalNum = 0;
    private boolean isDiscount = true;

    /**
     * Returns the id chosen by the last cart load, not a freshly randomized one.
     */
    public int getRandomGoodId() {
        return randomGoodId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so layout params of the root come from the layout file alone.
        View view = View.inflate(getActivity(), R.layout.fargment_self_goods, null);
        mActivity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        // The guard avoids a second register call if the view is recreated while the fragment
        // stays registered; EventBus throws when a subscriber registers twice. Unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taking touch focus away and then requesting focus keeps the list from grabbing focus and
        // scrolling itself when the layout first appears.
        rvCartGoods.setFocusableInTouchMode(false);
        rvCartGoods.requestFocus();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvCartGoods.setLayoutManager(layoutManager);
        // Fixed size skips full relayout on adapter changes, and turning off change animations on
        // the next line lets item updates rebind in place instead of cross-fading.
        rvCartGoods.setHasFixedSize(true);
        ((DefaultItemAnimator) rvCartGoods.getItemAnimator()).setSupportsChangeAnimations(false);
        // With nested scrolling off, the list does not pass scroll deltas to an enclosing
        // scrolling parent.
        rvCartGoods.setNestedScrollingEnabled(false);
        // Created here, before any network callback or event can arrive, because those paths call
        // the adapter directly.
        adapter = new ShoppingCartGoodSelfAdapter(getActivity());
        rvCartGoods.setAdapter(adapter);
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Without a stored UserId, no cart is requested; the login screen opens and the host
        // activity is finished.
        userID = SharePrefsHelper.getString("UserId", null);
        if (!TextUtils.isEmpty(userID)) {
            loadCartSelfData(false);
            loadGuessLikeData();
        } else {
            UIUtil.openActivity(getActivity(), LoginActivity.class);
            getActivity().finish();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Totals are pushed before isVisible flips to true, so a response already held is
        // reflected as soon as the page shows.
        if (isVisibleToUser) {
            updateShow();
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    @Override
    public void loadData(String url, boolean isRefresh, boolean isTurn) {

    }

    /**
     * 获取自营商品的总金额个总个数
     */
    public double getTotalCount() {
        // Both totals are reset on each call, so the method recomputes from cartSelf rather than
        // accumulating. Only checked items whose is_activity is non-null contribute; items with a
        // null is_activity add neither price nor count.
        totalPrice = 0;
        totalNum = 0;
        if (cartSelf != null) {
            for (int i = 0; i < cartSelf.getData().size(); i++) {
                for (int j = 0; j < cartSelf.getData().get(i).getGoods_data().size(); j++) {
                    if (cartSelf.getData().get(i).getGoods_data().get(j).isChecked()) {
                        int gNum = cartSelf.getData().get(i).getGoods_data().get(j).getCount();
                        String chePrice = cartSelf.getData().get(i).getGoods_data().get(j).getSell_price();
                        // Prices and flags arrive as strings, and parseInt/parseDouble throw
                        // NumberFormatException on non-numeric values.
                        if (cartSelf.getData().get(i).getGoods_data().get(j).getIs_activity() != null) {
                            int isAct = Integer.parseInt(cartSelf.getData().get(i).getGoods_data().get(j).getIs_activity());
                            // For activity items, one unit pays full price, and two or more units
                            // get half of one unit's price taken off. With a price of 10: count 1
                            // gives 10, count 2 gives 20 - 5 = 15, and count 3 gives 30 - 5 = 25.
                            // The count-2 branch and the last branch compute the same formula.
                            if (isAct == 1) {
                                if (gNum == 1) {
                                    totalPrice += Double.parseDouble(chePrice) * gNum;
                                } else if (gNum == 2) {
                                    totalPrice += Double.parseDouble(chePrice) * gNum;
                                    totalPrice -= (Double.parseDouble(chePrice) / 2);
                                } else {
                                    totalPrice += (Double.parseDouble(chePrice) * gNum - Double.parseDouble(chePrice) / 2);
                                }
                            } else {
                                totalPrice += Double.parseDouble(chePrice) * gNum;
                            }
                            // The count is added only inside the non-null is_activity branch,
                            // matching the price rule above.
                            totalNum += gNum;
                        }
                    }
                }
            }
        }
        return totalPrice;
    }

    /**
     * 获取删除商品集合
     */
    public List<ShopCartDeleteBean.CartinfoBean> getShopDeleteDate() {
        // Collects id, type and status of each checked item in store order. The result is empty
        // when no cart is loaded or nothing is checked.
        List<ShopCartDeleteBean.CartinfoBean> cartinfo = new ArrayList<>();
        if (cartSelf != null && cartSelf.getData() != null) {
            for (int i = 0; i < cartSelf.getData().size(); i++) {
                for (int j = 0; j < cartSelf.getData().get(i).getGoods_data().size(); j++) {
                    if (cartSelf.getData().get(i).getGoods_data().get(j).isChecked()) {
                        cartinfo.add(new ShopCartDeleteBean.CartinfoBean(cartSelf.getData().get(i).getGoods_data().get(j).getId(),
                                cartSelf.getData().get(i).getGoods_data().get(j).getType(), cartSelf.getData().get(i).getGoods_data().get(j).getStatus()));
                    }
                }
            }
        }
        return cartinfo;
    }

    /**
     * 获取关注店铺的id
     */
    public String getSeletedFocusDate() {
        // Builds a comma-joined list of seller ids for checked stores, with a trailing comma, such
        // as "3,7,". It returns the empty string when no store is checked.
        String ids = "";
        if (cartSelf != null && cartSelf.getData() != null) {
            for (int i = 0; i < cartSelf.getData().size(); i++) {
                if (cartSelf.getData().get(i).isChecked()) {
                    ids += cartSelf.getData().get(i).getSeller_id() + ",";
                }
            }
        }
        return ids;
    }

    /**
     * 选中所有
     */
    public void selectTotalMethod(boolean isChecked) {
        if (cartSelf != null) {
            // Goods that are deleted (is_del "2") or out of stock (store_nums not above 0) keep
            // their flag, so select-all leaves them unchanged.
            cartSelf.setAllChecked(isChecked);
            if (cartSelf != null && cartSelf.getData() != null) {
                for (int i = 0; i < cartSelf.getData().size(); i++) {
                    for (int j = 0; j < cartSelf.getData().get(i).getGoods_data().size(); j++) {
                        int stockNum = Integer.parseInt(cartSelf.getData().get(i).getGoods_data().get(j).getStore_nums());
                        if (!cartSelf.getData().get(i).getGoods_data().get(j).getIs_del().equals("2") && stockNum > 0) {
                            cartSelf.getData().get(i).getGoods_data().get(j).setChecked(isChecked);
                        }
                        // The adapter refresh and total update run once, on the last item of the
                        // last store. If that store has no goods, neither runs. The last store's
                        // own flag is set after the refresh.
                        if (i == cartSelf.getData().size() - 1 && j == cartSelf.getData().get(i).getGoods_data().size() - 1 && adapter != null) {
                            adapter.setShoppingCartSelfBean(getModifyDate(cartSelf).getData(), cartSelfItem);
                            updateShow();//更新状态
                        }
                    }
                    // The store flag follows isChecked whether or not any of its goods could be
                    // changed.
                    cartSelf.getData().get(i).setChecked(isChecked);
                }
            }
        }
    }

    /**
     * 获取去购物车的数据列表
     */
    public List<GoShopCartBean.CartinfoBean> getGoShopDate() {
        // Each entry carries cart row id, goods id, type, status and count for every checked item,
        // in store order.
        List<GoShopCartBean.CartinfoBean> cartinfo = new ArrayList<>();
        if (cartSelf != null && cartSelf.getData() != null) {
            for (int i = 0; i < cartSelf.getData().size(); i++) {
                for (int j = 0; j < cartSelf.getData().get(i).getGoods_data().size(); j++) {
                    // The null check on the goods list runs after size() was already called on it
                    // in the loop condition.
                    if (cartSelf.getData().get(i).getGoods_data() != null && cartSelf.getData().get(i).getGoods_data().get(j).isChecked()) {
                        cartinfo.add(new GoShopCartBean.CartinfoBean(cartSelf.getData().get(i).getGoods_data().get(j).getId(), cartSelf.getData().get(i).getGoods_data().get(j).getGoods_id(), cartSelf.getData().get(i).getGoods_data().get(j).getType(),
                                cartSelf.getData().get(i).getGoods_data().get(j).getStatus(), cartSelf.getData().get(i).getGoods_data().get(j).getCount()));
                    }
                }
            }
        }
        return cartinfo;
    }

    /**
     * 刷新购物车数据
     */
    public void refreshDate() {
        if (adapter != null) {
            // The load is asynchronous, so the updateShow that follows recomputes from the cart
            // held before the new response arrives.
            loadCartSelfData(true);
            updateShow();//更新状态
        }
    }

    /**
     * 接收刷新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartCheckedRefreshEvent event) {
        // Removing the event as a sticky event keeps it from being delivered again to subscribers
        // that register later.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.isRefursh) {
            if (event.selfBeans != null && adapter != null) {
                // When the event carries store data, the adapter is first redrawn from that data.
                // The type-specific branches below may redraw again from cartSelf.
                adapter.setShoppingCartSelfBean(event.selfBeans, cartSelfItem);
            }
            if (!TextUtils.isEmpty(event.comOrStoreId)) {
                switch (event.type) {
                    case 1://全店选
                        // Marks every selectable item of the matching store. The store flag is set
                        // inside the inner loop, so a matching store with no goods keeps its old
                        // flag.
                        if (cartSelf != null && cartSelf.getData() != null) {
                            for (int i = 0; i < cartSelf.getData().size(); i++) {
                                for (int j = 0; j < cartSelf.getData().get(i).getGoods_data().size(); j++) {
                                    int stockNum = Integer.parseInt(cartSelf.getData().get(i).getGoods_data().get(j).getStore_nums());
                                    if (cartSelf.getData().get(i).getSeller_id().equals(event.comOrStoreId)) {
                                        cartSelf.getData().get(i).setChecked(event.isChecked);
                                        if (!cartSelf.getData().get(i).getGoods_data().get(j).getIs_del().equals("2") && stockNum > 0) {
                                            cartSelf.getData().get(i).getGoods_data().get(j).setChecked(event.isChecked);
                                        }
                                    }
                                }
                            }
                            if (adapter != null) {
                                adapter.setShoppingCartSelfBean(getModifyDate(cartSelf).getData(), cartSelfItem);
                            }
                        }
                        updateShow();//更新状态
                        break;
                    case 2://店铺内商品选
                        if (cartSelf != null && cartSelf.getData() != null) {
                            for (int i = 0; i < cartSelf.getData().size(); i++) {
                                for (int j = 0; j < cartSelf.getData().get(i).getGoods_data().size(); j++) {
                                    int stockNum = Integer.parseInt(cartSelf.getData().get(i).getGoods_data().get(j).getStore_nums());
                                    // Matches the cart row id. The store flag is set only when
                                    // every available item of the store is checked.
                                    if (cartSelf.getData().get(i).getSeller_id().equals(event.comOrStoreId) && cartSelf.getData().get(i).getGoods_data().get(j).getId() == event.id) {
                                        if (!cartSelf.getData().get(i).getGoods_data().get(j).getIs_del().equals("2") && stockNum > 0) {
                                            cartSelf.getData().get(i).getGoods_data().get(j).setChecked(event.isChecked);
                                            boolean all = event.isChecked;
                                            for (ShoppingCartSelfBean.DataBeanX.GoodsDataBean goods : cartSelf.getData().get(i).getGoods_data()) {
                                                // Deleted and out-of-stock items count as satisfied.
                                                // Example: items A checked, B with is_del "2", and C
                                                // being checked give all = true; unchecking any
                                                // selectable item gives false.
                                                all &= goods.isChecked() || goods.getIs_del().equals("2") || Integer.parseInt(goods.getStore_nums()) <= 0;
                                            }
                                            cartSelf.getData().get(i).setChecked(all);
                                        }
                                    }
                                }
                            }
                            if (adapter != null) {
                                adapter.setShoppingCartSelfBean(getModifyDate(cartSelf).getData(), cartSelfItem);
                            }
                        }
                        updateShow();//更新状态
                        break;
                    case 3:
                        if (cartSelf != null && cartSelf.getData() != null) {
                            for (int i = 0; i < cartSelf.getData().size(); i++) {
                                for (int j = 0; j < cartSelf.getData().get(i).getGoods_data().size(); j++) {
                                    // The count is matched by goods id against the event's
                                    // position field and written without redrawing the adapter.
                                    // Only totals are refreshed.
                                    if (cartSelf.getData().get(i).getSeller_id().equals(event.comOrStoreId) && cartSelf.getData().get(i).getGoods_data().get(j).getGoods_id() == event.position) {
                                        cartSelf.getData().get(i).getGoods_data().get(j).setCount(event.count);
                                    }
                                }
                            }
                        }
                        updateShow();//更新状态
                        break;
                    case 8://失效商品选
                        // Mirror of case 2 for unavailable goods: only items that are deleted or
                        // have stock exactly 0 change their flag. Instead of updating totals, this
                        // branch posts a ShoppingCartRefreshEvent.
                        if (cartSelf != null && cartSelf.getData() != null) {
                            for (int i = 0; i < cartSelf.getData().size(); i++) {
                                for (int j = 0; j < cartSelf.getData().get(i).getGoods_data().size(); j++) {
                                    int stockNum = Integer.parseInt(cartSelf.getData().get(i).getGoods_data().get(j).getStore_nums());
                                    if (cartSelf.getData().get(i).getSeller_id().equals(event.comOrStoreId) && cartSelf.getData().get(i).getGoods_data().get(j).getId() == event.id) {
                                        if (cartSelf.getData().get(i).getGoods_data().get(j).getIs_del().equals("2") || stockNum == 0) {
                                            cartSelf.getData().get(i).getGoods_data().get(j).setChecked(event.isChecked);
                                        }
                                    }
                                }
                            }
                            EventBus.getDefault().post(new ShoppingCartRefreshEvent(true, 2, true));
                        }
                        break;
                }
            }
        }
    }

    /**
     * 更新状态
     */
    public void updateShow() {
        if (cartSelf != null) {
            // setSum must run before setCount, because getTotalCount is what fills totalNum.
            cartSelf.setSum(getTotalCount());
            cartSelf.setCount(totalNum);
            //是否全选
            int count = 0;
            // Reads through the adapter's nested goods adapter without a null check, so this must
            // not run before onActivityCreated.
            ArrayList<Boolean> isGoodsCheckedList = adapter.getShoppingGoodsAdapter().getIsGoodsCheckedList();
            for (Boolean checked : isGoodsCheckedList) {
                if (checked) {
                    count++;
                }
            }
            if (count == isGoodsCheckedList.size()) {
            }
            // Posts the cart with its fresh sum and count whenever a cart is loaded, regardless of
            // the checked tally above.
            EventBus.getDefault().post(new ShoppingCartRefreshEvent(true, cartSelf, null));
        }
    }

    /**
     * 加载购物车自营商品
     */
    public void loadCartSelfData(boolean isLoad) {
        showProgressDialog();

        // Falls back to the stored UserId when the field is still null, for example when
        // refreshDate runs before onFragmentFirstVisible.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=shopcartapp&action=shopgoods_zy").addParams("user_id", userID != null ? userID : SharePrefsHelper.getString("UserId", null)).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isAdded()) {
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }
                dismissProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("商品购物车列表", response);
                dismissProgressDialog();
                // The same body is parsed twice. The second bean is used only when the cart parse
                // yields null, to tell an emptied cart (code 200) apart from other failures.
                cartSelf = GsonUtil.parseJsonToBean(response, ShoppingCartSelfBean.class);
                CarftDeleteBean deleteBean = GsonUtil.parseJsonToBean(response, CarftDeleteBean.class);
                if (cartSelf != null) {
                    // Codes 200 and 500 are both handled as usable data.
                    if (cartSelf.getCode() == 200 || cartSelf.getCode() == 500) {
                        cartSelfDate = cartSelf.getData();
                        if (cartSelf.getData() != null && cartSelf.getData().size() > 0) {//有数据获取数据
                            // The recommendation seed is always the first item of the first store,
                            // not a random pick. It requires that store to have at least one item.
                            randomGoodId = cartSelfDate.get(0).getGoods_data().get(0).getGoods_id();
                            if (randomGoodId != 0) {
                                // A nonzero goods id requests recommendations based on that item.
                                // Otherwise the generic list (cart_type 5) is loaded.
                                loadRecommendData(randomGoodId + "", "");
                            } else {
                                loadRecommendDataNull();
                            }
                            if (isVisible) {
                                updateShow();//更新状态
                            }
                        }
                    } else if (isAdded()) {
                        ToastUtil.showToast(getString(R.string.app_data_empty));
                    }
                    // Runs for any non-null parse, even when the code was not 200/500.
                    // getModifyDate refreshes the first-item flags and cartSelfItem before the
                    // adapter receives them.
                    adapter.setShoppingCartSelfBean(getModifyDate(cartSelf).getData(), cartSelfItem);
                } else {
                    // When parsing fails, the list is cleared only if the fallback bean reports
                    // 200; the generic recommendations load either way.
                    if (deleteBean != null && deleteBean.getCode() == 200) {
                        adapter.setShoppingCartSelfBean(null, null);
                    }
                    loadRecommendDataNull();
                }
                // Guarded because the response can arrive after onDestroyView has cleared the
                // bound view.
                if (refresh != null) {
                    refresh.completeRefresh();
                }
            }

        });
    }


    /**
     * 猜你喜欢---有数据
     */
    public void loadRecommendData(String gopodID, String cartType) {
        showProgressDialog();

        // cartType is not sent; only goods_id goes in the request.
        OkHttpUtils.post().url("https://www.shop.example/index.php?controller=shopcartapp&action=goshop_like").addParams("goods_id", gopodID).build().execute(new StringCallback() {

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
                LogUtil.e("购物车为你推荐数据", response);
                CartRecoGodsBean recommendData = GsonUtil.parseJsonToBean(response, CartRecoGodsBean.class);
                if (recommendData != null) {
                    if (200 == recommendData.getCode() || 500 == recommendData.getCode()) {
                        if (recommendData.getData() != null && recommendData.getData().size() > 0) {
                            // Each successful response replaces the contents of recommDate.
                            recommDate.clear();
                            recommDate.addAll(recommendData.getData());
                        }
                        // An empty result keeps the previous recommendations, and the adapter is
                        // handed that list again.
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
     * 当购物车为空时
     */
    public void loadRecommendDataNull() {
        showProgressDialog();

        // Sends cart_type 5. The response fills the same recommendation slot as loadRecommendData,
        // so whichever answer arrives last is shown.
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
                LogUtil.e("购物车数据1", response);
                dismissProgressDialog();
                CartRecoGodsBean recommendData = GsonUtil.parseJsonToBean(response, CartRecoGodsBean.class);
                if (recommendData != null) {
                    if (200 == recommendData.getCode() || 500 == recommendData.getCode()) {
                        if (recommendData.getData() != null && recommendData.getData().size() > 0) {
                            // Refills the same recommDate list that loadRecommendData fills.
                            recommDate.clear();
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
     * 猜你喜欢
     */
    public void loadGuessLikeData() {
        showProgressDialog();

        // Sends cart_type 4. The response goes to the separate guess-like list.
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
                            // Appends without clearing, so each successful call adds to the items
                            // from earlier calls.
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
     * 获取随机数
     */
    public int getRandom(int max) {
        new Random();
        // Math.random() is in [0,1), so the result runs from 0 to max-1. For example, max 3 gives
        // 0, 1 or 2, and max 0 gives 0.
        double v = (0 + (Math.random() * ((max - 1) + 1)));
        return (int) v;
    }

    /**
     * 获取随机的商品id
     */
    public int getRandomGoodId(List<ShoppingCartSelfBean.DataBeanX> cartSelfDate) {
        // Picks a random store, then a random item in it. Both the store list and the chosen
        // store's goods list must be non-empty, or get throws IndexOutOfBoundsException.
        int x = cartSelfDate.size();
        int radomX = getRandom(x);
        int y = cartSelfDate.get(radomX).getGoods_data().size();
        int radomY = getRandom(y);
        return cartSelfDate.get(radomX).getGoods_data().get(radomY).getGoods_id();
    }

    /**
     * 获取带有是否第一个item的数据
     */
    public ShoppingCartSelfBean getModifyDate(ShoppingCartSelfBean cartSelf) {
        if (cartSelf != null) {
            // Mutates the given cart in place and returns the same object. Stores with items [A,B]
            // and [C] yield cartSelfItem [A,B,C], with A and C marked first so the adapter can
            // tell where each store begins.
            cartSelfItem.clear();
            if (cartSelf != null && cartSelf.getData() != null) {
                for (int i = 0; i < cartSelf.getData().size(); i++) {
                    for (int j = 0; j < cartSelf.getData().get(i).getGoods_data().size(); j++) {
                        if (j == 0) {
                            cartSelf.getData().get(i).getGoods_data().get(j).setFirst(true);
                        } else {
                            cartSelf.getData().get(i).getGoods_data().get(j).setFirst(false);
                        }
                        cartSelfItem.add(cartSelf.getData().get(i).getGoods_data().get(j));
                    }
                }
            }
        }
        return cartSelf;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the EventBus registration stays until onDestroy, so
        // events can still arrive while no view is bound.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
