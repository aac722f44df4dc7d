/*
 * Fills the rows of the comment list on a goods detail screen from a list of CommentArrBean. Each
 * row shows a rating, an avatar, the user name, the text, a label, the reply, the time and up to
 * three images. getView reuses inflated rows through a ViewHolder kept in the view's tag, and sets
 * or clears every field so a recycled row shows no stale data. The image string is split on
 * commas. Tapping a thumbnail calls an opener, which splits the same row's string again and starts
 * ImageLookActivity with the full image address. refreshDate swaps in a new list and redraws.
 */
package com.dalvotec.dalvotec.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.ImageLookActivity;
import com.dalvotec.dalvotec.bean.GoodsDetailInfo;
import com.dalvotec.dalvotec.util.GlideUitl;

import java.util.List;

/**
 * 商品详情中的评价的ListView的适配器
 */
public class GoodsEvaluateListViewAdapter extends BaseAdapter {
    private Context context;

    private List<GoodsDetailInfo.CommentArrBean> dataBeanList;
    /**
     * This field is shared by every row. getView and the three image openers each overwrite it,
     * so the click handlers split the image string again instead of reading whatever another row
     * left here.
     */
    private String split[];
    private Intent intent;

    public GoodsEvaluateListViewAdapter(Context context,  List<GoodsDetailInfo.CommentArrBean> dataBeanList ) {
        this.context = context;
        this.dataBeanList = dataBeanList;

    }

    @Override
    public int getCount() {
        // Counts 0 for a null list as well as for an empty one, so an unset list shows no rows.
        return dataBeanList!=null && dataBeanList.size()>0?dataBeanList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return dataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The new list replaces the old one; notifyDataSetChanged makes the ListView ask for its rows
     * again.
     */
    public void refreshDate(List<GoodsDetailInfo.CommentArrBean> dataBean) {
        dataBeanList = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means a fresh row: it is inflated and its child views are looked up once.
        // Recycled rows get the same lookups back from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_list_evaluate, null);
            holder = new ViewHolder();
            holder.iv_headIcon = (ImageView)view.findViewById(R.id.iv_headIcon);
            holder.rb_valuate = (RatingBar) view.findViewById(com.dalvotec.dalvotec.R.id.rb_valuate);
            holder.tv_name = (TextView)view.findViewById(com.dalvotec.dalvotec.R.id.tv_name);
            holder.tv_contentValue = (TextView)view.findViewById(com.dalvotec.dalvotec.R.id.tv_contentValue);
            holder.tv_repeatValue = (TextView)view.findViewById(com.dalvotec.dalvotec.R.id.tv_repeatValue);
            holder.tv_create_time = (TextView)view.findViewById(R.id.tv_create_time);
            holder.imageView1 = (ImageView) view.findViewById(R.id.iv_image1);
            holder.imageView2 = (ImageView) view.findViewById(R.id.iv_image2);
            holder.imageView3 = (ImageView) view.findViewById(R.id.iv_image3);
            holder.ll_image = (LinearLayout) view.findViewById(R.id.ll_image);
            holder.tvEvaluateLable = (TextView) view.findViewById(R.id.tv_evaluate_lable);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Matches the RatingBar's height to the star drawable's pixel height. Any failure, such as
        // a decode or a cast of the layout params, is printed and the row is still filled.
        try {
            //RatingBar的高度设为星星图片的高度
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.star_full);
            int scroeHeight = bmp.getHeight();
            // A zero height leaves the RatingBar's existing layout untouched.
            if (scroeHeight!=0){
                RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) holder.rb_valuate
                        .getLayoutParams();
                llp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                llp.height = scroeHeight;
                holder.rb_valuate.setLayoutParams(llp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The point string is parsed as a float with half-star steps, so "4.5" shows four and a
        // half stars. A null point shows 0.
        if (dataBeanList.get(i).getPoint() != null) {
            holder.rb_valuate.setStepSize(0.5f);
            holder.rb_valuate.setRating(Float.parseFloat(dataBeanList.get(i).getPoint()));
        } else {
            holder.rb_valuate.setRating(0f);
        }

        // Only an empty head_ico string selects the bundled default avatar. Other values are
        // appended to the site prefix and loaded through GlideUitl.
        if (!"".equals(dataBeanList.get(i).getHead_ico())){
            GlideUitl.loadImg(context,"https://www.farmshop.example/"+dataBeanList.get(i).getHead_ico(),holder.iv_headIcon);
        }else{
            GlideUitl.loadLocalRandImg(context,R.drawable.icon_header,holder.iv_headIcon);
        }

        // The text is cleared rather than left alone, so a recycled row never keeps the previous
        // user's name.
        if (dataBeanList.get(i).getUsername() != null) {
            holder.tv_name.setText("会员名: " + dataBeanList.get(i).getUsername());
        } else {
            holder.tv_name.setText("");
        }

        // Empty contents hide the text view entirely instead of showing a blank line.
        if (!"".equals(dataBeanList.get(i).getContents())){
            holder.tv_contentValue.setVisibility(View.VISIBLE);
            holder.tv_contentValue.setText(dataBeanList.get(i).getContents());
        }else{
            holder.tv_contentValue.setVisibility(View.GONE);
        }

        // The label follows the same rule: it is hidden when empty and shown otherwise.
        if (!"".equals(dataBeanList.get(i).getLabel())){
            holder.tvEvaluateLable.setVisibility(View.VISIBLE);
            holder.tvEvaluateLable.setText(dataBeanList.get(i).getLabel());
        }else{
            holder.tvEvaluateLable.setVisibility(View.GONE);
        }

        //加载图片：先将返回数据进行切割split
        if (dataBeanList.get(i).getImg() == null || "".equals(dataBeanList.get(i).getImg())){
            holder.ll_image.setVisibility(View.GONE);
        }else{
            holder.ll_image.setVisibility(View.VISIBLE);
            // "a.jpg,b.jpg" splits into two entries and takes the two-image branch. Four or more
            // entries fall into the last branch, which shows only the first three.
            split = dataBeanList.get(i).getImg().split(",");
            //填充图片
            int length = split.length;
            if (length == 1){
                holder.imageView1.setVisibility(View.VISIBLE);
                holder.imageView2.setVisibility(View.GONE);
                holder.imageView3.setVisibility(View.GONE);
                GlideUitl.loadImg(context, "https://www.farmshop.example/" + split[0], holder.imageView1);
                // Each listener captures the row index i, not the split array, so a click re-reads
                // that row's data when it happens.
                holder.imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openFirstImage(i);
                    }
                });
            }else if (length == 2){
                holder.imageView1.setVisibility(View.VISIBLE);
                holder.imageView2.setVisibility(View.VISIBLE);
                holder.imageView3.setVisibility(View.GONE);
                GlideUitl.loadImg(context, "https://www.farmshop.example/" + split[0], holder.imageView1);
                GlideUitl.loadImg(context, "https://www.farmshop.example/" + split[1], holder.imageView2);
                holder.imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openFirstImage(i);
                    }
                });
                holder.imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSecondImage(i);
                    }
                });
            }else{
                // This branch sets all three listeners. The earlier branches leave the unused
                // views hidden, so listeners left on them from a recycled row cannot be clicked.
                holder.imageView1.setVisibility(View.VISIBLE);
                holder.imageView2.setVisibility(View.VISIBLE);
                holder.imageView3.setVisibility(View.VISIBLE);
                GlideUitl.loadImg(context, "https://www.farmshop.example/" + split[0], holder.imageView1);
                GlideUitl.loadImg(context, "https://www.farmshop.example/" + split[1], holder.imageView2);
                GlideUitl.loadImg(context, "https://www.farmshop.example/" + split[2], holder.imageView3);
                holder.imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openFirstImage(i);
                    }
                });
                holder.imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSecondImage(i);
                    }
                });
                holder.imageView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openThirdImage(i);
                    }
                });
            }
        }

        // A null reply clears the text, so a recycled row does not show the previous row's reply.
        if (dataBeanList.get(i).getRecontents() != null) {
            holder.tv_repeatValue.setText(dataBeanList.get(i).getRecontents());
        } else {
            holder.tv_repeatValue.setText("");
        }

        // The comment time is shown as the string it arrives as, without parsing or formatting.
        if (dataBeanList.get(i).getComment_time()!=null) {
            holder.tv_create_time.setText(dataBeanList.get(i).getComment_time());
        } else {
            holder.tv_create_time.setText("");
        }
        return view;
    }

    /**
     * 打开图片对应的页面
     */
    private void openFirstImage(int i) {
        // This opens the full-size viewer for the first image of row i, passing the full address
        // in the "url" extra. openSecondImage and openThirdImage do the same for the second and
        // third image.
        if (!"".equals(dataBeanList.get(i).getImg())){
            split = dataBeanList.get(i).getImg().split(",");
            Intent intent = new Intent(context, ImageLookActivity.class);
            intent.putExtra("url", "https://www.farmshop.example/" + split[0]);
            context.startActivity(intent);
        }
    }

    private void openSecondImage(int i) {
        if (!"".equals(dataBeanList.get(i).getImg())){
            split = dataBeanList.get(i).getImg().split(",");
            Intent intent = new Intent(context, ImageLookActivity.class);
            intent.putExtra("url", "https://www.farmshop.example/" + split[1]);
            context.startActivity(intent);
        }
    }

    private void openThirdImage(int i) {
        if (!"".equals(dataBeanList.get(i).getImg())){
            split = dataBeanList.get(i).getImg().split(",");
            Intent intent = new Intent(context, ImageLookActivity.class);
            intent.putExtra("url", "https://www.farmshop.example/" + split[2]);
            context.startActivity(intent);
        }
    }

    /**
     * One holder is created for each inflated row and stored in its tag. It caches the child views
     * so findViewById runs only when a row is inflated.
     */
    class ViewHolder {
        TextView tv_contentValue;
        TextView tv_name;
        RatingBar rb_valuate;
        TextView tv_repeatValue,tv_create_time;
        ImageView iv_headIcon,imageView1,imageView2, imageView3;
        LinearLayout ll_image;
        TextView tvEvaluateLable;
    }
}
