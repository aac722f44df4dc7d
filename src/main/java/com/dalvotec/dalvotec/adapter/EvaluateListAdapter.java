/*
 * Shows a goods item's evaluations in item_evaluate_list rows, filling the holder's cached views
 * from one record per bind. The avatar falls back to a bundled drawable when head_ico is empty,
 * and up to three pictures come from a comma-separated img field. Tapping a picture starts
 * ImageLookActivity with its full address under "url". The host swaps the whole list through
 * refreshDate.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.ImageLookActivity;
import com.dalvotec.dalvotec.bean.GoodEvaluateListBean;
import com.dalvotec.dalvotec.util.GlideUitl;

import java.util.List;

/**
 * Goods evaluations: avatar, member, stars, text, up to three pictures (a tap opens the picture),
 * the shop's reply and the time.
 */
public class EvaluateListAdapter extends RecyclerView.Adapter<EvaluateListAdapter.ViewHolder> {
    private Context context;
    /**
     * May be null, which getItemCount counts as zero rows.
     */
    private List<GoodEvaluateListBean.DataBean> dataBeanList;

    public EvaluateListAdapter(Context context, List<GoodEvaluateListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    public void refreshDate(List<GoodEvaluateListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodEvaluateListBean.DataBean bean = dataBeanList.get(position);
        // An empty or null head_ico uses the bundled header icon instead of loading the bare host
        // address.
        if (TextUtils.isEmpty(bean.getHead_ico())) {
            GlideUitl.loadLocalRandImg(context, R.drawable.icon_header, holder.ivHead);
        } else {
            // Relative paths from the server are prefixed with the image host before loading.
            GlideUitl.loadImg(context, "https://www.mall.example/" + bean.getHead_ico(), holder.ivHead);
        }
        // A null username clears the text, so a recycled row shows no earlier name.
        holder.tvName.setText(bean.getUsername() != null ? "会员名: " + bean.getUsername() : "");
        // An empty point gives zero stars; otherwise the string is parsed, so "4.5" shows four and
        // a half stars.
        holder.rbValuate.setRating(TextUtils.isEmpty(bean.getPoint()) ? 0 : Float.parseFloat(bean.getPoint()));
        holder.tvContent.setText(bean.getContents());
        holder.tvRepeat.setText(bean.getRecontents());
        holder.tvTime.setText(bean.getComment_time());
        // For example, "a.jpg,b.jpg" splits into two paths, so the first two image views show and
        // the third is hidden.
        String[] imgs = TextUtils.isEmpty(bean.getImg()) ? new String[0] : bean.getImg().split(",");
        // With no pictures the whole picture strip is hidden.
        holder.llImage.setVisibility(imgs.length > 0 ? View.VISIBLE : View.GONE);
        // The loop runs over the three cached views, not the paths, so paths beyond the third are
        // ignored.
        for (int i = 0; i < holder.ivImages.length; i++) {
            ImageView imageView = holder.ivImages[i];
            if (i < imgs.length) {
                // Final so each click listener captures its own picture's address.
                final String url = "https://www.mall.example/" + imgs[i];
                imageView.setVisibility(View.VISIBLE);
                GlideUitl.loadImg(context, url, imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ImageLookActivity.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    }
                });
            } else {
                // Hiding is needed because a recycled holder may still show a picture from an
                // earlier row.
                imageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        RatingBar rbValuate;
        TextView tvContent;
        View llImage;
        /**
         * Fixed at three views, iv_image1 to iv_image3 of the layout.
         */
        ImageView[] ivImages;
        TextView tvRepeat;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ivHead = (ImageView) view.findViewById(R.id.iv_headIcon);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            rbValuate = (RatingBar) view.findViewById(R.id.rb_valuate);
            tvContent = (TextView) view.findViewById(R.id.tv_contentValue);
            llImage = view.findViewById(R.id.ll_image);
            ivImages = new ImageView[]{(ImageView) view.findViewById(R.id.iv_image1),
                    (ImageView) view.findViewById(R.id.iv_image2), (ImageView) view.findViewById(R.id.iv_image3)};
            tvRepeat = (TextView) view.findViewById(R.id.tv_repeatValue);
            tvTime = (TextView) view.findViewById(R.id.tv_create_time);
        }
    }
}
