/*
 * Shows a shopping cart page as a fixed three-row outer list: the cart goods, a recommended-goods
 * grid and a guess-like grid, each row holding its own nested RecyclerView and adapter. Callers
 * push data through the three setters; each stores the list in an adapter field and, if that row's
 * holder already exists, rebuilds the nested adapter from the field at once. Each holder's
 * constructor also builds its nested list, so data set before the row is created is picked up
 * then. onBindViewHolder does no work, so nested content changes only through these rebuilds.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.adapter.base_adapter.EmptyRecyclerView;
import com.dalvotec.dalvotec.bean.CartRecoGodsBean;
import com.dalvotec.dalvotec.bean.ShoppingCartSendBean;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.List;

public class ShoppingCartGoodSendAdapter extends RecyclerView.Adapter {
    /**
     * View types double as row positions through getItemViewType: 0, 1 and 2.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_RECOMMEND = 1;
    private static final int ITEM_GUESSLIKE = 2;

    private Activity activity;
    private List<CartRecoGodsBean.DataBean> guessLikeData;
    private List<CartRecoGodsBean.DataBean> recommendData;
    /**
     * Most recently created holder of each type, kept so the setters can rebuild its nested list;
     * null until onCreateViewHolder has made that row.
     */
    private RecommendViewHolder recommendViewHolder;
    private LikeViewHolder likeViewHolder;
    private GoodsViewHolder goodsViewHolder;

    /**
     * Cart data read by GoodsViewHolder.initRecycler; dataBeans comes from
     * setShoppingCartSelfBean's first argument and dataBeanList from its second.
     */
    private List<ShoppingCartSendBean.DataBeanX.GoodsDataBean> dataBeanList;
    private List<ShoppingCartSendBean.DataBeanX> dataBeans;

    public ShoppingCartGoodSendAdapter(Activity activity) {
        this.activity = activity;
        notifyDataSetChanged();
    }

    /**
     * Replaces both cart lists; the goods row is refreshed by building a fresh nested adapter,
     * then notifyItemChanged(0) marks the header row as changed.
     */
    public void setShoppingCartSelfBean(List<ShoppingCartSendBean.DataBeanX> goods_data, List<ShoppingCartSendBean.DataBeanX.GoodsDataBean> goods_groom_data) {
        dataBeans = goods_data;
        dataBeanList = goods_groom_data;
        if (goodsViewHolder != null)
            goodsViewHolder.initRecycler();
        notifyItemChanged(0);
    }

    /**
     * Stores the list the recommend row's nested adapter is built from; a holder not yet created
     * reads it in its constructor instead.
     */
    public void setRecommendDate(List<CartRecoGodsBean.DataBean> data) {
        this.recommendData = data;
        if (recommendViewHolder != null)
            recommendViewHolder.initRecycler();
        notifyDataSetChanged();
    }

    public void setGuessLikeData(List<CartRecoGodsBean.DataBean> data) {
        this.guessLikeData = data;
        if (likeViewHolder != null)
            likeViewHolder.initRecycler();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only the three types from getItemViewType reach here, so one branch always runs.
        switch (viewType) {
            case ITEM_HEADER:
                // Inflated without a parent, so explicit full-width, wrap-height params are set to
                // supply the missing ones.
                View goodsView = LayoutInflater.from(activity).inflate(R.layout.item_shoppingcart_goods, null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                goodsView.setLayoutParams(layoutParams);
                // Saved in the field before returning so later setShoppingCartSelfBean calls can
                // rebuild this row.
                goodsViewHolder = new GoodsViewHolder(goodsView, dataBeans);
                viewHolder = goodsViewHolder;
                break;
            case ITEM_RECOMMEND:
                View recommendView = View.inflate(activity, R.layout.item_shoppingcart_recomment_goods, null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                recommendView.setLayoutParams(params);
                recommendViewHolder = new RecommendViewHolder(recommendView, recommendData);
                viewHolder = recommendViewHolder;
                break;
            case ITEM_GUESSLIKE:
                View guessLikeView = View.inflate(activity, R.layout.item_shoppingcart_guesslike_goods, null);
                FrameLayout.LayoutParams likeParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                guessLikeView.setLayoutParams(likeParams);
                likeViewHolder = new LikeViewHolder(guessLikeView, guessLikeData);
                viewHolder = likeViewHolder;
                break;
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows regardless of whether any list has been set.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Position 0 is the cart goods, 1 the recommendations, and every later position falls to
        // guess-like; with getItemCount at 3 that is only position 2.
        if (position == 0) {
            type = ITEM_HEADER;
        } else if (position == 1) {
            type = ITEM_RECOMMEND;
        } else {
            type = ITEM_GUESSLIKE;
        }
        return type;
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_recommend_goods)
        EmptyRecyclerView rvRecommend;
        @BindView(R.id.empty)
        View empty;

        GoodsViewHolder(View view, List<ShoppingCartSendBean.DataBeanX> dataBeans) {
            super(view);
            ButterKnife.bind(this, view);
            initRecycler();
        }

        /**
         * Each call makes a new one-column nested adapter from the outer fields rather than the
         * constructor argument, so it reflects the latest setShoppingCartSelfBean data.
         */
        private void initRecycler() {

            // Set again on every rebuild; setOnClickListener replaces the previous listener rather
            // than adding another.
            empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtil.openActivity(activity, MainActivity.class);
                }
            });
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);
            ShoppingCartSendGoodsAdapter shoppingGoodsAdapter = new ShoppingCartSendGoodsAdapter(activity, dataBeans, dataBeanList);
            rvRecommend.setLayoutManager(layoutManager);
            rvRecommend.setEmptyView(empty);
            rvRecommend.setAdapter(shoppingGoodsAdapter);

            shoppingGoodsAdapter.notifyDataSetChanged();
        }
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_recommend_goods)
        RecyclerView rvRecommend;
        @BindView(R.id.ll_recomment)
        LinearLayout llRecomm;


        RecommendViewHolder(View view, List<CartRecoGodsBean.DataBean> recommendData) {
            super(view);
            ButterKnife.bind(this, view);
            initRecycler();
        }

        private void initRecycler() {

            // Two columns with default span sizes: if the nested adapter reports five items, they
            // fill rows of 2, 2 and 1.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            ShoppingCartHotRecommendSendAdapter recommendGoodsAdapter = new ShoppingCartHotRecommendSendAdapter(activity, recommendData);
            rvRecommend.setLayoutManager(layoutManager);
            rvRecommend.setAdapter(recommendGoodsAdapter);

            recommendGoodsAdapter.notifyDataSetChanged();
        }
    }

    class LikeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_recommend_goods)
        RecyclerView rvRecommend;

        LikeViewHolder(View view, List<CartRecoGodsBean.DataBean> guessLikeData) {
            super(view);
            ButterKnife.bind(this, view);
            initRecycler();
        }

        private void initRecycler() {

            // Reads the outer guessLikeData field, which setGuessLikeData updates before calling
            // this method.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            ShoppingCartLikeAdapter likeGoodsAdapter = new ShoppingCartLikeAdapter(activity, guessLikeData);
            rvRecommend.setLayoutManager(layoutManager);
            rvRecommend.setAdapter(likeGoodsAdapter);

            likeGoodsAdapter.notifyDataSetChanged();
        }
    }
}
