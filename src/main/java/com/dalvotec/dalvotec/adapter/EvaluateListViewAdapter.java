/*
 * Fills a ListView of product evaluations, one row per bean: rating stars, avatar, up to three
 * images, member name, content, reply and time. getView reuses row views through a tagged
 * ViewHolder and resets each field it touches, because a recycled row still shows the previous
 * bean. Tapping an image calls one of the open*Image methods. Each of these reads the bean's img
 * string again, splits it on commas and starts ImageLookActivity with the chosen path under the
 * host prefix. refreshDate swaps the list and tells the ListView to redraw.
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
import com.dalvotec.dalvotec.bean.GoodEvaluateListBean;
import com.dalvotec.dalvotec.util.GlideUitl;

import java.util.List;

/**
 * 类说明：   评价页面  listview 适配器
 */

public class EvaluateListViewAdapter extends BaseAdapter {

    private Context context;
    private List<GoodEvaluateListBean.DataBean> dataBeanList;
    /**
     * Overwritten by each open*Image call and read only within that call.
     */
    private String[] split;

    public EvaluateListViewAdapter(Context context, List<GoodEvaluateListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        return dataBeanList != null && dataBeanList.size() > 0 ? dataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // An index outside the list makes get throw.
        return dataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so a given id can point to a different bean after
        // refreshDate.
        return i;
    }

    /**
     * 刷新评价列表
     *
     * @param dataBeanList
     */
    public void refreshDate(List<GoodEvaluateListBean.DataBean> dataBeanList) {
        // The ListView then calls getCount and getView again against the new list.
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its views are looked up once; a recycled row gets them back
        // from its tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_list_evaluate, null);
            holder = new ViewHolder();
            holder.iv_headIcon = (ImageView) view.findViewById(R.id.iv_headIcon);
            holder.rb_valuate = (RatingBar) view.findViewById(R.id.rb_valuate);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_contentValue = (TextView) view.findViewById(R.id.tv_contentValue);
            holder.tv_repeatValue = (TextView) view.findViewById(R.id.tv_repeatValue);
            holder.tv_create_time = (TextView) view.findViewById(R.id.tv_create_time);
            holder.imageView1 = (ImageView) view.findViewById(R.id.iv_image1);
            holder.imageView2 = (ImageView) view.findViewById(R.id.iv_image2);
            holder.imageView3 = (ImageView) view.findViewById(R.id.iv_image3);
            holder.ll_image = (LinearLayout) view.findViewById(R.id.ll_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        try {
            // The star bitmap is decoded on every call only to read its pixel height, which
            // becomes the rating bar's height. The cast needs the bar's parent to be a
            // RelativeLayout. Any exception is printed and the bar keeps its current size.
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

        // Half-star steps are set only when a point exists. A point of "4.5" then shows four and a
        // half stars. Without a point the rating is zero.
        if (dataBeanList.get(i).getPoint() != null) {
            holder.rb_valuate.setStepSize(0.5f);
            holder.rb_valuate.setRating(Float.parseFloat(dataBeanList.get(i).getPoint()));
        } else {
            holder.rb_valuate.setRating(0f);
        }

        // Only an empty string falls back to the bundled icon_header; any other value is appended
        // to the host prefix.
        if (!"".equals(dataBeanList.get(i).getHead_ico())) {
            GlideUitl.loadImg(context, "https://www.mall.example/" + dataBeanList.get(i).getHead_ico(), holder.iv_headIcon);
        } else {
            GlideUitl.loadLocalRandImg(context, R.drawable.icon_header, holder.iv_headIcon);
        }
        // img holds comma-separated paths; for example, "a.jpg,b.jpg" fills the first two image
        // views. Counts above three load nothing, and views beyond the count are cleared of their
        // previous image and listener.
        if (!"".equals(dataBeanList.get(i).getImg())) {
            holder.ll_image.setVisibility(View.VISIBLE);
            String img = dataBeanList.get(i).getImg();
            // split drops trailing empty parts, so "a.jpg," gives one path and fills only the
            // first image view.
            String[] split = img.split(",");
            int length = split.length;
            // Clearing all three first stops a recycled row's images and listeners from showing on
            // this row.
            holder.imageView1.setImageDrawable(null);
            holder.imageView1.setOnClickListener(null);
            holder.imageView2.setImageDrawable(null);
            holder.imageView2.setOnClickListener(null);
            holder.imageView3.setImageDrawable(null);
            holder.imageView3.setOnClickListener(null);
            switch (length) { // 判断有几张图片
                case 1:
                    GlideUitl.loadImg(context, "https://www.mall.example/" + split[0], holder.imageView1);
                    holder.imageView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener keeps only the row index; the path is looked up again
                            // at click time.
                            openFirstImage(i);
                        }
                    });
                    break;
                case 2:
                    GlideUitl.loadImg(context, "https://www.mall.example/" + split[0], holder.imageView1);
                    GlideUitl.loadImg(context, "https://www.mall.example/" + split[1], holder.imageView2);
                    holder.imageView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openFirstImage(i);
                        }
                    });
                    holder.imageView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openSecondImage(i);
                        }
                    });
                    break;
                case 3:
                    GlideUitl.loadImg(context, "https://www.mall.example/" + split[0], holder.imageView1);
                    GlideUitl.loadImg(context, "https://www.mall.example/" + split[1], holder.imageView2);
                    GlideUitl.loadImg(context, "https://www.mall.example/" + split[2], holder.imageView3);
                    holder.imageView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openFirstImage(i);
                        }
                    });
                    holder.imageView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openSecondImage(i);
                        }
                    });
                    holder.imageView3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openThirdImage(i);
                        }
                    });
                    break;
            }

        } else {
            // With no images the whole strip is hidden, and the three image views keep whatever
            // they held.
            holder.ll_image.setVisibility(View.GONE);
        }

        // Each text field is cleared when null, so a recycled row does not keep the old value.
        if (dataBeanList.get(i).getUsername() != null) {
            holder.tv_name.setText("会员名: " + dataBeanList.get(i).getUsername());
        } else {
            holder.tv_name.setText("");
        }
        if (dataBeanList.get(i).getContents() != null) {
            holder.tv_contentValue.setText(dataBeanList.get(i).getContents());
        } else {
            holder.tv_contentValue.setText("");
        }
        if (dataBeanList.get(i).getRecontents() != null) {
            holder.tv_repeatValue.setText(dataBeanList.get(i).getRecontents());
        } else {
            holder.tv_repeatValue.setText("");
        }
        if (dataBeanList.get(i).getComment_time() != null) {
            holder.tv_create_time.setText(dataBeanList.get(i).getComment_time());
        } else {
            holder.tv_create_time.setText("");
        }
        return view;
    }

    /**
     * Stored in the row view's tag; its fields are filled once, when the row is inflated.
     */
    class ViewHolder {
        ImageView iv_headIcon, imageView1, imageView2, imageView3;
        TextView tv_name, tv_contentValue, tv_repeatValue, tv_create_time;
        RatingBar rb_valuate;
        LinearLayout ll_image;
    }

    /**
     * Opens the viewer on the first image. openSecondImage and openThirdImage do the same for
     * indexes 1 and 2, so img must have that many comma-separated parts.
     */
    private void openFirstImage(final int position) {
        // 判断是否有图片
        if (!"".equals(dataBeanList.get(position).getImg())) {
            // 以逗号匹配数据
            String img = dataBeanList.get(position).getImg();
            split = img.split(",");
            // 打开图片查看页面
            Intent intent = new Intent(context, ImageLookActivity.class);
            // The viewer gets the same prefixed URL the thumbnail was loaded from.
            intent.putExtra("url", "https://www.mall.example/" + split[0]);
            context.startActivity(intent);
        }
    }

    private void openSecondImage(final int position) {
        // 判断是否有图片
        if (!"".equals(dataBeanList.get(position).getImg())) {
            // 以逗号匹配数据
            String img = dataBeanList.get(position).getImg();
            split = img.split(",");
            // 打开图片查看页面
            Intent intent = new Intent(context, ImageLookActivity.class);
            // Index 1 exists here because this method is wired to imageView2 only when the split
            // had two or three parts at bind time.
            intent.putExtra("url", "https://www.mall.example/" + split[1]);
            context.startActivity(intent);
        }
    }

    private void openThirdImage(final int position) {
        // 判断是否有图片
        if (!"".equals(dataBeanList.get(position).getImg())) {
            // 以逗号匹配数据
            String img = dataBeanList.get(position).getImg();
            // Each call recomputes split from the current bean rather than reusing the array made
            // in getView.
            split = img.split(",");
            // 打开图片查看页面
            Intent intent = new Intent(context, ImageLookActivity.class);
            intent.putExtra("url", "https://www.mall.example/" + split[2]);
            context.startActivity(intent);
        }
    }

}
