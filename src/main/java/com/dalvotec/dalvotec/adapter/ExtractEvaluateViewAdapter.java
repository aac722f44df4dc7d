/*
 * Fills a ListView of product evaluations with rating, avatar, member name, content, reply and
 * time. It reuses the item_list_evaluate row layout but never touches its image strip. getView
 * reuses row views through a tagged ViewHolder and sets each text and the rating on every call, so
 * a recycled row shows only the current bean.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.GoodEvaluateListBean;
import com.dalvotec.dalvotec.util.GlideUitl;

import java.util.List;

/**
 * 类说明：   评价页面  listview 适配器
 */

public class ExtractEvaluateViewAdapter extends BaseAdapter {

    private Context context;
    private List<GoodEvaluateListBean.DataBean> dataBeanList;

    public ExtractEvaluateViewAdapter(Context context, List<GoodEvaluateListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // Only a null list gives zero here; an empty list gives its size, which is also zero.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // An index outside the list makes get throw.
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Only the avatar, rating and text views are looked up; the image views in the shared
        // layout stay as the layout defines them.
        if (view == null) {
            view = View.inflate(context, R.layout.item_list_evaluate, null);
            holder = new ViewHolder();
            holder.iv_headIcon = (ImageView) view.findViewById(R.id.iv_headIcon);
            holder.rb_valuate = (RatingBar) view.findViewById(R.id.rb_valuate);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_contentValue = (TextView) view.findViewById(R.id.tv_contentValue);
            holder.tv_repeatValue = (TextView) view.findViewById(R.id.tv_repeatValue);
            holder.tv_create_time = (TextView) view.findViewById(R.id.tv_create_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        try {
            // Sets the rating bar's height to the star bitmap's pixel height. Any failure, such as
            // a parent that is not a RelativeLayout, is printed and ignored.
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.star_full);
            int scroeHeight = bmp.getHeight();
            if (scroeHeight != 0) {
                RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) holder.rb_valuate.getLayoutParams();
                llp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                llp.height = scroeHeight;
                holder.rb_valuate.setLayoutParams(llp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Half-star steps and the parsed rating only when a point exists; otherwise zero.
        if (dataBeanList.get(position).getPoint() != null) {
            holder.rb_valuate.setStepSize(0.5f);
            // A non-numeric point makes parseFloat throw.
            holder.rb_valuate.setRating(Float.parseFloat(dataBeanList.get(position).getPoint()));
        } else {
            holder.rb_valuate.setRating(0f);
        }

        // Here a null avatar path, not an empty one, selects the bundled app_logo; an empty path
        // is still sent with the host prefix.
        if (dataBeanList.get(position).getHead_ico() != null) {
            GlideUitl.loadImg(context, "https://www.mall.example/" + dataBeanList.get(position).getHead_ico(), holder.iv_headIcon);
        }else {
            GlideUitl.loadLocalRandImg(context, R.drawable.app_logo, holder.iv_headIcon);
        }

        // Null fields are cleared, so a recycled row does not keep its previous text.
        if (dataBeanList.get(position).getUsername() != null) {
            holder.tv_name.setText("会员名: " + dataBeanList.get(position).getUsername());
        } else {
            holder.tv_name.setText("");
        }
        if (dataBeanList.get(position).getContents() != null) {
            holder.tv_contentValue.setText(dataBeanList.get(position).getContents());
        } else {
            holder.tv_contentValue.setText("");
        }
        if (dataBeanList.get(position).getRecontents() != null) {
            holder.tv_repeatValue.setText(dataBeanList.get(position).getRecontents());
        } else {
            holder.tv_repeatValue.setText("");
        }
        if (dataBeanList.get(position).getComment_time() != null) {
            holder.tv_create_time.setText(dataBeanList.get(position).getComment_time());
        } else {
            holder.tv_create_time.setText("");
        }
        return view;
    }

    class ViewHolder {
        ImageView iv_headIcon;
        TextView tv_name, tv_contentValue, tv_repeatValue, tv_create_time;
        RatingBar rb_valuate;
    }

}
