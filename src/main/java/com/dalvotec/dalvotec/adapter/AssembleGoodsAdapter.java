/*
 * Renders rows of group-buy goods: image, recommendation text, group price, struck-through sell
 * price, number of units sold and up to five participant head icons taken from a comma-separated
 * head_img value. Tapping a row opens AssembleGoodsDetailActivity with the goods id and r_id. For
 * each image path that does not contain "http", the site root is put in front; a path containing
 * it is loaded as it is. Views are recycled, so each bind first resets all five icons to hidden
 * and then shows only those it fills.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AssembleGoodsDetailActivity;
import com.dalvotec.dalvotec.bean.AssembleListBean;
import com.dalvotec.dalvotec.util.GlideUitl;

import java.util.List;

public class AssembleGoodsAdapter extends RecyclerView.Adapter{
    private Activity activity;
    /**
     * Row data read by position. onBindViewHolder checks it for null, but getItemCount calls
     * size() on it directly, so it must be non-null whenever the list is counted.
     */
    private List<AssembleListBean.DataBean> data;

    public AssembleGoodsAdapter(Activity activity, List<AssembleListBean.DataBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_assemble_goods, parent, false);
        return new AssembleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (data!=null){
            // The goods image path is always prefixed with the site root, with no check for
            // "http".
            GlideUitl.loadImg(activity,"https://www.mall.example/"+data.get(position).getImg(),((AssembleViewHolder) holder).ivAssemble);
            ((AssembleViewHolder) holder).tvRecommend.setText(data.get(position).getCollage_recomm());
            ((AssembleViewHolder) holder).tvTitle.setText(data.get(position).getGoods_name());
            ((AssembleViewHolder) holder).tvPrice.setText("¥"+data.get(position).getRegiment_price());
            ((AssembleViewHolder) holder).tvPrePrice.setText("¥"+data.get(position).getSell_price());
            //画中间横线
            ((AssembleViewHolder) holder).tvPrePrice.getPaint().setFlags(((AssembleViewHolder) holder).tvPrePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((AssembleViewHolder) holder).tvNumber.setText("已团"+data.get(position).getMany_num()+"件");
            //头像隐藏
            ((AssembleViewHolder) holder).ivHeadIcon1.setVisibility(View.GONE);
            ((AssembleViewHolder) holder).ivHeadIcon2.setVisibility(View.GONE);
            ((AssembleViewHolder) holder).ivHeadIcon3.setVisibility(View.GONE);
            ((AssembleViewHolder) holder).ivHeadIcon4.setVisibility(View.GONE);
            ((AssembleViewHolder) holder).ivHeadIcon5.setVisibility(View.GONE);
            // The five icons were hidden just above, so a null or empty head_img leaves this row
            // with no icons, even in a recycled holder that showed some before.
            if (data.get(position).getHead_img()!=null&&!data.get(position).getHead_img().isEmpty()){

                // Without a comma the whole value is one image for the first icon.
                if (data.get(position).getHead_img().contains(",")){
                    // "a.png,b.png" gives two entries. String.split drops trailing empty strings,
                    // so "a.png," gives one entry, matches none of the branches below, and leaves
                    // every icon hidden.
                    String[] split = data.get(position).getHead_img().split(",");

                    // Counts of 2, 3 and 4 show that many icons. Counts of five or more go to the
                    // last branch, which reads the first five entries and shows all five icons.
                    if (split.length==2){
                        ((AssembleViewHolder) holder).ivHeadIcon1.setVisibility(View.VISIBLE);
                        ((AssembleViewHolder) holder).ivHeadIcon2.setVisibility(View.VISIBLE);
                        if (split[0].contains("http")){
                            GlideUitl.loadRandImg(activity,split[0],((AssembleViewHolder) holder).ivHeadIcon1);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[0],((AssembleViewHolder) holder).ivHeadIcon1);
                        }
                        if (split[1].contains("http")){
                            GlideUitl.loadRandImg(activity,split[1],((AssembleViewHolder) holder).ivHeadIcon2);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[1],((AssembleViewHolder) holder).ivHeadIcon2);
                        }

                    }else if (split.length==3){
                        ((AssembleViewHolder) holder).ivHeadIcon1.setVisibility(View.VISIBLE);
                        ((AssembleViewHolder) holder).ivHeadIcon2.setVisibility(View.VISIBLE);
                        ((AssembleViewHolder) holder).ivHeadIcon3.setVisibility(View.VISIBLE);
                        if (split[0].contains("http")){
                            GlideUitl.loadRandImg(activity,split[0],((AssembleViewHolder) holder).ivHeadIcon1);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[0],((AssembleViewHolder) holder).ivHeadIcon1);
                        }
                        if (split[1].contains("http")){
                            GlideUitl.loadRandImg(activity,split[1],((AssembleViewHolder) holder).ivHeadIcon2);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[1],((AssembleViewHolder) holder).ivHeadIcon2);
                        }
                        if (split[2].contains("http")){
                            GlideUitl.loadRandImg(activity,split[2],((AssembleViewHolder) holder).ivHeadIcon3);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[2],((AssembleViewHolder) holder).ivHeadIcon3);
                        }

                    }else if (split.length==4){
                        ((AssembleViewHolder) holder).ivHeadIcon1.setVisibility(View.VISIBLE);
                        ((AssembleViewHolder) holder).ivHeadIcon2.setVisibility(View.VISIBLE);
                        ((AssembleViewHolder) holder).ivHeadIcon3.setVisibility(View.VISIBLE);
                        ((AssembleViewHolder) holder).ivHeadIcon4.setVisibility(View.VISIBLE);
                        if (split[0].contains("http")){
                            GlideUitl.loadRandImg(activity,split[0],((AssembleViewHolder) holder).ivHeadIcon1);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[0],((AssembleViewHolder) holder).ivHeadIcon1);
                        }
                        if (split[1].contains("http")){
                            GlideUitl.loadRandImg(activity,split[1],((AssembleViewHolder) holder).ivHeadIcon2);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[1],((AssembleViewHolder) holder).ivHeadIcon2);
                        }
                        if (split[2].contains("http")){
                            GlideUitl.loadRandImg(activity,split[2],((AssembleViewHolder) holder).ivHeadIcon3);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[2],((AssembleViewHolder) holder).ivHeadIcon3);
                        }
                        if (split[3].contains("http")){
                            GlideUitl.loadRandImg(activity,split[3],((AssembleViewHolder) holder).ivHeadIcon4);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[3],((AssembleViewHolder) holder).ivHeadIcon4);
                        }

                    }else if (split.length>=5){
                        ((AssembleViewHolder) holder).ivHeadIcon1.setVisibility(View.VISIBLE);
                        ((AssembleViewHolder) holder).ivHeadIcon2.setVisibility(View.VISIBLE);
                        ((AssembleViewHolder) holder).ivHeadIcon3.setVisibility(View.VISIBLE);
                        ((AssembleViewHolder) holder).ivHeadIcon4.setVisibility(View.VISIBLE);
                        ((AssembleViewHolder) holder).ivHeadIcon5.setVisibility(View.VISIBLE);
                        if (split[0].contains("http")){
                            GlideUitl.loadRandImg(activity,split[0],((AssembleViewHolder) holder).ivHeadIcon1);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[0],((AssembleViewHolder) holder).ivHeadIcon1);
                        }
                        if (split[1].contains("http")){
                            GlideUitl.loadRandImg(activity,split[1],((AssembleViewHolder) holder).ivHeadIcon2);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[1],((AssembleViewHolder) holder).ivHeadIcon2);
                        }
                        if (split[2].contains("http")){
                            GlideUitl.loadRandImg(activity,split[2],((AssembleViewHolder) holder).ivHeadIcon3);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[2],((AssembleViewHolder) holder).ivHeadIcon3);
                        }
                        if (split[3].contains("http")){
                            GlideUitl.loadRandImg(activity,split[3],((AssembleViewHolder) holder).ivHeadIcon4);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[3],((AssembleViewHolder) holder).ivHeadIcon4);
                        }
                        if (split[4].contains("http")){
                            GlideUitl.loadRandImg(activity,split[4],((AssembleViewHolder) holder).ivHeadIcon5);
                        }else {
                            GlideUitl.loadRandImg(activity,"https://www.mall.example/"+split[4],((AssembleViewHolder) holder).ivHeadIcon5);
                        }
                    }
                }else {
                    ((AssembleViewHolder) holder).ivHeadIcon1.setVisibility(View.VISIBLE);
                    // A single head image follows the same "http" prefix rule as the split
                    // entries.
                    if (data.get(position).getHead_img().contains("http")){
                        GlideUitl.loadRandImg(activity,data.get(position).getHead_img(),((AssembleViewHolder) holder).ivHeadIcon1);
                    }else {
                        GlideUitl.loadRandImg(activity,"https://www.mall.example/"+data.get(position).getHead_img(),((AssembleViewHolder) holder).ivHeadIcon1);
                    }

                }
            }

            ((AssembleViewHolder) holder).llAssemble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives goods_id under "goodsId" and r_id under "r_id".
                    Intent intent = new Intent(activity, AssembleGoodsDetailActivity.class);
                    // data.get(position) runs when the row is tapped, so it reads whatever item is
                    // at that index in the list at that moment.
                    intent.putExtra("goodsId",data.get(position).getGoods_id());
                    intent.putExtra("r_id",data.get(position).getR_id());
                    activity.startActivity(intent);
                }
            });
        }



    }

    @Override
    public int getItemCount() {
        // Counts every item in data and throws if data is null.
        return data.size();
    }
    /**
     * Holds the row views. ButterKnife fills them in the constructor through the generated binding
     * class, and llAssemble is the tap target for the whole row.
     */
    static class AssembleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_assemble)
        ImageView ivAssemble;
        @BindView(R.id.tv_recommend)
        TextView tvRecommend;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_pre_price)
        TextView tvPrePrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_headIcon1)
        ImageView ivHeadIcon1;
        @BindView(R.id.iv_headIcon2)
        ImageView ivHeadIcon2;
        @BindView(R.id.iv_headIcon3)
        ImageView ivHeadIcon3;
        @BindView(R.id.iv_headIcon4)
        ImageView ivHeadIcon4;
        @BindView(R.id.iv_headIcon5)
        ImageView ivHeadIcon5;
        @BindView(R.id.linearLayout3)
        LinearLayout linearLayout3;
        @BindView(R.id.tv_open)
        TextView tvOpen;
        @BindView(R.id.rl_top_assemble)
        LinearLayout llAssemble;

        AssembleViewHolder(View view) {
            super(view);
            // Binding must follow super(view) so that the fields are set before onBindViewHolder
            // uses the holder.
            ButterKnife.bind(this, view);
        }
    }
}
