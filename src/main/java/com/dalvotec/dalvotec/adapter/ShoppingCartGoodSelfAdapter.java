/*
 * Lays out the shopping cart screen as a fixed list of three rows: the cart's goods, a two-column
 * recommended grid and a two-column guess-you-like grid. Each row holds its own nested
 * RecyclerView. onCreateViewHolder builds a row's holder and stores it in a field, and the
 * holder's initRecycler gives its inner list a new adapter over the current data fields. The
 * setters replace that data and, when the row's holder already exists, call initRecycler again
 * before notifying the outer list. Data set before a holder exists is picked up when the holder is
 * created.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.adapter.base_adapter.EmptyRecyclerView;
import com.dalvotec.dalvotec.bean.CartRecoGodsBean;
import com.dalvotec.dalvotec.bean.ShoppingCartSelfBean;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartGoodSelfAdapter extends RecyclerView.Adapter {
    /**
     * View types returned by getItemViewType, one for each of the three fixed positions.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_RECOMMEND = 1;
    private static final int ITEM_GUESSLIKE = 2;
    private Activity activity;
    /**
     * Most recently created holder for each row type. Each stays null until that row is first
     * created, and the setters check it before rebuilding the inner list.
     */
    private RecommendViewHolder recommendViewHolder;
    private LikeViewHolder likeViewHolder;
    private GoodsViewHolder goodsViewHolder;
    private List<CartRecoGodsBean.DataBean> recommendData;
    private List<CartRecoGodsBean.DataBean> guessLikeData;
    ArrayList<Boolean> isGoodsCheckedList = new ArrayList<>();
    private List<ShoppingCartSelfBean.DataBeanX> dataBeans;
    private List<ShoppingCartSelfBean.DataBeanX.GoodsDataBean> dataBeanList;
    /**
     * Replaced by every GoodsViewHolder.initRecycler call, so getShoppingGoodsAdapter returns the
     * latest one, or null before the goods row exists.
     */
    private ShoppingCartSelfGoodsAdapter shoppingGoodsAdapter;

    public ShoppingCartGoodSelfAdapter(Activity activity) {
        this.activity = activity;
        notifyDataSetChanged();
    }

    public void setShoppingCartSelfBean(List<ShoppingCartSelfBean.DataBeanX> dataBeans,List<ShoppingCartSelfBean.DataBeanX.GoodsDataBean> dataBeanList) {
        this.dataBeans = dataBeans;
        this.dataBeanList = dataBeanList;
        // When the goods row is already on screen, its inner list gets a new adapter over the new
        // data. Otherwise the data is read when the holder is first built.
        if (goodsViewHolder != null) {
            goodsViewHolder.initRecycler();
        }
        // Only position 0, the goods row, is flagged as changed, with the payload "head".
        notifyItemChanged(0,"head");
    }

    public void setRecommendDate(List<CartRecoGodsBean.DataBean> recommendData) {
        this.recommendData = recommendData;
        if (recommendViewHolder != null) {
            recommendViewHolder.initRecycler();
        }
        // Notifies all three rows, not just the recommended one.
        notifyDataSetChanged();
    }

    public void setGuessLikeData(List<CartRecoGodsBean.DataBean> guessLikeData) {
        this.guessLikeData = guessLikeData;
        if (likeViewHolder != null){
            likeViewHolder.initRecycler();
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type outside the three cases. getItemViewType returns only those
        // three, so the default branch is not reached from this adapter's own mapping.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_HEADER:
                View goodsView = LayoutInflater.from(activity).inflate(R.layout.item_shoppingcart_goods, null);
                // Full width, height wrapping content, set before the view is attached.
                goodsView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                goodsViewHolder = new GoodsViewHolder(goodsView,dataBeans);
                holder = goodsViewHolder;
                break;
            case ITEM_RECOMMEND:
                View recommendView = View.inflate(activity, R.layout.item_shoppingcart_recomment_goods, null);
                recommendView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                recommendViewHolder = new RecommendViewHolder(recommendView,recommendData);
                holder = recommendViewHolder;
                break;
            case ITEM_GUESSLIKE:
                View guessLikeView = View.inflate(activity, R.layout.item_shoppingcart_guesslike_goods, null);
                guessLikeView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                likeViewHolder = new LikeViewHolder(guessLikeView,guessLikeData);
                holder = likeViewHolder;
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Left empty: rows are filled when their holders are built and again through the setters
     * calling initRecycler.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever data has been set.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 0 gives ITEM_HEADER, 1 gives ITEM_RECOMMEND, and 2 (or any other
        // position) gives ITEM_GUESSLIKE.
        return position == 0 ? ITEM_HEADER : position == 1 ? ITEM_RECOMMEND : ITEM_GUESSLIKE;
    }

    public ShoppingCartSelfGoodsAdapter getShoppingGoodsAdapter() {
        return shoppingGoodsAdapter;
    }

    //商品的viewholder
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_recommend_goods)
        EmptyRecyclerView rvRecommend;
        @BindView(R.id.empty)
        View empty;
        GoodsViewHolder(View view,List<ShoppingCartSelfBean.DataBeanX> dataBeans) {
            super(view);
            ButterKnife.bind(this, view);
            initRecycler();
        }

        /**
         * Also called again from setShoppingCartSelfBean, so each call re-registers the click
         * listener and builds a new inner adapter from the outer dataBeans and dataBeanList
         * fields.
         */
        private void initRecycler() {
            empty.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Tapping the empty-state view opens MainActivity.
                    UIUtil.openActivity(activity, MainActivity.class);
                }
            });
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            // This also replaces the adapter returned by getShoppingGoodsAdapter.
            shoppingGoodsAdapter = new ShoppingCartSelfGoodsAdapter(activity, dataBeans,dataBeanList);
            shoppingGoodsAdapter.setDataBeanList(dataBeanList);
            rvRecommend.setLayoutManager(layoutManager);
            // Registers the empty view with the list so it can stand in when the list has no
            // items.
            rvRecommend.setEmptyView(empty);
            rvRecommend.setFocusable(false);
            // Must run before setAdapter below, because RecyclerView.Adapter.setHasStableIds
            // throws once the adapter has observers.
            shoppingGoodsAdapter.setHasStableIds(true);
            // Zero durations for add, change, move and remove, plus no change animations, make
            // updates redraw at once. The cast relies on the list's animator being a
            // SimpleItemAnimator, as the default animator is.
            rvRecommend.getItemAnimator().setAddDuration(0);
            rvRecommend.getItemAnimator().setChangeDuration(0);
            rvRecommend.getItemAnimator().setMoveDuration(0);
            rvRecommend.getItemAnimator().setRemoveDuration(0);
            ((SimpleItemAnimator) rvRecommend.getItemAnimator()).setSupportsChangeAnimations(false);
            rvRecommend.setAdapter(shoppingGoodsAdapter);
        }
    }

    //为你推荐的viewholder
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_recommend_goods)
        RecyclerView rvRecommend;

        RecommendViewHolder(View view,List<CartRecoGodsBean.DataBean> recommendData) {
            super(view);
            ButterKnife.bind(this, view);
            initRecycler();
        }

        private void initRecycler() {
            // Vertical grid with two columns.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            // Reads the outer recommendData field, so a rebuild after setRecommendDate uses the
            // new list.
            ShoppingCartHotRecommendGoodAdapter recommendGoodsAdapter = new ShoppingCartHotRecommendGoodAdapter(activity, recommendData);
            rvRecommend.setLayoutManager(layoutManager);
            rvRecommend.setAdapter(recommendGoodsAdapter);
            // Notified right after attaching, so the grid lays out with the current data.
            recommendGoodsAdapter.notifyDataSetChanged();
        }
    }

    //猜你喜欢的viewholder
    class LikeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_recommend_goods)
        RecyclerView rvRecommend;

        LikeViewHolder(View view,List<CartRecoGodsBean.DataBean> guessLike) {
            super(view);
            ButterKnife.bind(this, view);
            initRecycler();
        }

        private void initRecycler() {
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            // Uses the outer guessLikeData field, which setGuessLikeData updates before calling
            // this.
            ShoppingCartHotRecommendGoodAdapter recommendGoodsAdapter = new ShoppingCartHotRecommendGoodAdapter(activity, guessLikeData);
            rvRecommend.setLayoutManager(layoutManager);
            rvRecommend.setAdapter(recommendGoodsAdapter);
            recommendGoodsAdapter.notifyDataSetChanged();
        }
    }

}
