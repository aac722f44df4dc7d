/*
 * Shows search results as a vertical set of rows, one per SearchInfo, and opens the goods detail
 * screen when a row is tapped. onCreateViewHolder inflates a row, and the SearchViewHolder
 * constructor binds its views through ButterKnife. onBindViewHolder then fills the name, prices,
 * sales count and image from the item at that position. The list is kept by reference, so
 * getItemCount follows its current size, and changes to it only show once the adapter is notified.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.bean.SearchInfo;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.GlideUitl;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * The same list object the caller passed in, not a copy.
     */
    private ArrayList<SearchInfo> searchInfoList;

    public SearchAdapter(Activity activity, ArrayList<SearchInfo> searchInfoList) {
        this.activity = activity;
        this.searchInfoList = searchInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.item_search, null);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listener below captures this row's item. Because the
        // listener is set again on every bind, a recycled row always opens the item it now shows.
        final SearchInfo searchInfo = searchInfoList.get(position);
        ((SearchViewHolder) holder).storeName.setText(searchInfo.name);
        ((SearchViewHolder) holder).sellPrice.setText("¥ " + searchInfo.sell_price);
        ((SearchViewHolder) holder).costPrice.setText("原价:" + searchInfo.market_price);
        ((SearchViewHolder) holder).storeQuanlity.setText("月销量：" + searchInfo.sale);
        // The image path from the item is appended to a fixed site base. The image is loaded with
        // the application context, not the activity.
        GlideUitl.loadImg(MyApplication.context, "https://www.shop.example/" + searchInfo.img, ((SearchViewHolder) holder).storeIcon);
        ((SearchViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                // The detail screen receives the item's id under the extra key "id".
                intent.putExtra("id",searchInfo.id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchInfoList.size();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store_icon)
        ImageView storeIcon;
        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.sell_price)
        TextView sellPrice;
        @BindView(R.id.cost_price)
        TextView costPrice;
        @BindView(R.id.store_quanlity)
        TextView storeQuanlity;
        @BindView(R.id.category_item)
        RelativeLayout categoryItem;

        SearchViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row view, so they are usable as soon as the
            // constructor returns.
            ButterKnife.bind(this, view);
        }
    }
}
