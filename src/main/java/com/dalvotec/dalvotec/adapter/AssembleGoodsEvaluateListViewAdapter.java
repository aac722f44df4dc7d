/*
 * Fills review rows in a ListView from a list of comment beans, reusing row views through a
 * ViewHolder kept in each view's tag. getView binds the rating, avatar, member name, text, label,
 * reply and time. It also binds up to three thumbnails taken from the comma-separated img field.
 * Tapping a thumbnail calls the opener for its slot, which splits img again and launches
 * ImageLookActivity with the full image URL. refreshDate swaps in a new list and redraws.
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
import com.dalvotec.dalvotec.bean.AssembleGoodsDeatailBean;
import com.dalvotec.dalvotec.util.GlideUitl;

import java.util.List;

public class AssembleGoodsEvaluateListViewAdapter extends BaseAdapter{
    private Intent intent;
    private Context context;
    /**
     * The rows shown, one bean per row. It may be null, which getCount reports as zero rows.
     */
    private List<AssembleGoodsDeatailBean.RetCommentDataBean.ComDataBean> dataBeanList;

    public AssembleGoodsEvaluateListViewAdapter(Context context, List<AssembleGoodsDeatailBean.RetCommentDataBean.ComDataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override//listView的数量
    public int getCount() {
        // A null or empty list yields zero rows, so getView is never asked to index into it.
        return dataBeanList != null && dataBeanList.size() > 0 ? dataBeanList.size() : 0;
    }
    @Override
    public Object getItem(int i) {
        // No range check here; the ListView only asks for positions below getCount.
        return dataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * Replaces the list reference and redraws every visible row. Passing null empties the list
     * view.
     */
    public void refreshDate(List<AssembleGoodsDeatailBean.RetCommentDataBean.ComDataBean> dataBean) {
        this.dataBeanList = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view to reuse. Its looked-up
        // children are stored in the tag so later calls skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_evaluate, null);

            viewHolder = new ViewHolder();
            viewHolder.iv_headIcon = (ImageView) convertView.findViewById(R.id.iv_headIcon);
            viewHolder.rb_valuate = (RatingBar) convertView.findViewById(R.id.rb_valuate);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_contentValue = (TextView) convertView.findViewById(R.id.tv_contentValue);
            viewHolder.tv_repeatValue = (TextView) convertView.findViewById(R.id.tv_repeatValue);
            viewHolder.tv_create_time = (TextView) convertView.findViewById(R.id.tv_create_time);
            viewHolder.imageView1 = (ImageView) convertView.findViewById(R.id.iv_image1);
            viewHolder.imageView2 = (ImageView) convertView.findViewById(R.id.iv_image2);
            viewHolder.imageView3 = (ImageView) convertView.findViewById(R.id.iv_image3);
            viewHolder.ll_image = (LinearLayout) convertView.findViewById(R.id.ll_image);
            viewHolder.tvEvaluateLable  = (TextView) convertView.findViewById(R.id.tv_evaluate_lable);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        try {
            // The star drawable is decoded on every call, and its pixel height becomes the rating
            // bar's height. Any exception here, such as the cast below failing, is printed and the
            // row still gets bound.
            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),R.drawable.star_full);
            int scroeHeight = bmp.getHeight();
            if (scroeHeight != 0) {
                // This cast holds only while the rating bar's parent in the row layout is a
                // RelativeLayout.
                RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) viewHolder.rb_valuate.getLayoutParams();
                llp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                llp.height = scroeHeight;
                viewHolder.rb_valuate.setLayoutParams(llp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The point string is parsed as a float and shown in half-star steps. For example, "3.5"
        // shows three and a half stars. A null point shows no stars.
        if (dataBeanList.get(i).getPoint() != null) {
            viewHolder.rb_valuate.setStepSize(0.5f);
            viewHolder.rb_valuate.setRating(Float.parseFloat(dataBeanList.get(i).getPoint()));
        } else {
            viewHolder.rb_valuate.setRating(0f);
        }
        // Only an empty head_ico falls back to the bundled default icon. Any other value is loaded
        // with the shop host prefix.
        if (!"".equals(dataBeanList.get(i).getHead_ico())) {
            GlideUitl.loadImg(context, ("https://www.shop.example/" + dataBeanList.get(i).getHead_ico()), viewHolder.iv_headIcon);
        } else {
            GlideUitl.loadLocalRandImg(context, R.drawable.icon_header, viewHolder.iv_headIcon);
        }

        if (dataBeanList.get(i).getUsername() != null) {
            // The name is prefixed with the "会员名: " (member name) label.
            viewHolder.tv_name.setText("会员名: " + dataBeanList.get(i).getUsername());
        } else {
            viewHolder.tv_name.setText("");
        }
        // An empty comment hides the text view, so the row collapses instead of leaving a blank
        // line.
        if (!"".equals(dataBeanList.get(i).getContents())) {
            viewHolder.tv_contentValue.setVisibility(View.VISIBLE);
            viewHolder.tv_contentValue.setText(dataBeanList.get(i).getContents());
        } else {
            viewHolder.tv_contentValue.setVisibility(View.GONE);
        }

        // The same hide-on-empty rule applies to the review label.
        if (!"".equals(dataBeanList.get(i).getLabel())) {
            viewHolder.tvEvaluateLable.setVisibility(View.VISIBLE);
            viewHolder.tvEvaluateLable.setText(dataBeanList.get(i).getLabel());
        } else {
            viewHolder.tvEvaluateLable.setVisibility(View.GONE);
        }


        //有无图片加载
        if (dataBeanList.get(i).getImg() != null && !"".equals(dataBeanList.get(i).getImg())) {
            viewHolder.ll_image.setVisibility(View.VISIBLE);
            //用，(逗号)分割字符串
            split = dataBeanList.get(i).getImg().split(",");

            int length = split.length;   //判断获取图片的数量
            // Exactly one part shows only the first slot and hides the other two. This also clears
            // any slots left visible by a recycled row.
            if (length == 1) {
                viewHolder.imageView1.setVisibility(View.VISIBLE);
                viewHolder.imageView2.setVisibility(View.GONE);
                viewHolder.imageView3.setVisibility(View.GONE);
                GlideUitl.loadImg(context, ("https://www.shop.example/" + split[0]), viewHolder.imageView1);
                // Each slot opens the path at its own index: slot 1 calls openFirstImage, slot 2
                // openSecondImage and slot 3 openThirdImage.
                viewHolder.imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openFirstImage(i);
                    }
                });

            } else if (length == 2) {
                viewHolder.imageView1.setVisibility(View.VISIBLE);
                viewHolder.imageView2.setVisibility(View.VISIBLE);
                viewHolder.imageView3.setVisibility(View.GONE);
                GlideUitl.loadImg(context, ("https://www.shop.example/" + split[0]), viewHolder.imageView1);
                GlideUitl.loadImg(context, ("https://www.shop.example/" + split[1]), viewHolder.imageView2);

                viewHolder.imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openFirstImage(i);

                    }
                });
                viewHolder.imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSecondImage(i);
                    }
                });


            } else {
                viewHolder.imageView1.setVisibility(View.VISIBLE);
                viewHolder.imageView2.setVisibility(View.VISIBLE);
                viewHolder.imageView3.setVisibility(View.VISIBLE);


                GlideUitl.loadImg(context, ("https://www.shop.example/" + split[0]), viewHolder.imageView1);
                GlideUitl.loadImg(context, ("https://www.shop.example/" + split[1]), viewHolder.imageView2);
                GlideUitl.loadImg(context, ("https://www.shop.example/" + split[2]), viewHolder.imageView3);

                viewHolder.imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openFirstImage(i);

                    }
                });
                viewHolder.imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSecondImage(i);
                    }
                });
                viewHolder.imageView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openThirdImage(i);
                    }
                });
            }
        } else {
            // With no images the whole thumbnail strip is hidden.
            viewHolder.ll_image.setVisibility(View.GONE);
        }

        // A null reply clears the text, so a recycled row does not keep the previous review's
        // reply.
        if (dataBeanList.get(i).getRecontents() != null) {
            viewHolder.tv_repeatValue.setText(dataBeanList.get(i).getRecontents());
        } else {
            viewHolder.tv_repeatValue.setText("");
        }
        // The time string is shown exactly as the bean holds it.
        if (dataBeanList.get(i).getComment_time() != null) {
            viewHolder.tv_create_time.setText(dataBeanList.get(i).getComment_time());
        } else {
            viewHolder.tv_create_time.setText("");
        }

        return convertView;
    }

    /**
     * Shared by getView and the three image openers. Each opener splits img again before
     * indexing into it.
     */
    private String[] split;

    /**
     * Opens the first image of row i full screen, passing the full URL as the "url" extra.
     * openSecondImage and openThirdImage do the same for indexes 1 and 2.
     */
    private void openFirstImage(int i) {
        if (!"".equals(dataBeanList.get(i).getImg())) {
            split = dataBeanList.get(i).getImg().split(",");
            Intent intent = new Intent(context,  ImageLookActivity.class);
            // Index 0 exists whenever img is non-empty, because split always yields at least one
            // part.
            intent.putExtra("url", "https://www.shop.example/" + split[0]);
            context.startActivity(intent);
        }
    }

    private void openSecondImage(int i) {
        if (!"".equals(dataBeanList.get(i).getImg())) {
            split = dataBeanList.get(i).getImg().split(",");
            Intent intent = new Intent(context, ImageLookActivity.class);
            // This opener is only attached when the row's img split into at least two parts.
            intent.putExtra("url", "https://www.shop.example/" + split[1]);
            context.startActivity(intent);
        }
    }

    private void openThirdImage(int i) {
        if (!"".equals(dataBeanList.get(i).getImg())) {
            split = dataBeanList.get(i).getImg().split(",");
            Intent intent = new Intent(context,  ImageLookActivity.class);
            // This opener is only attached in the branch for three or more parts, so index 2
            // exists.
            intent.putExtra("url", "https://www.shop.example/" + split[2]);
            context.startActivity(intent);
        }
    }

    /**
     * One instance exists per inflated row view, holding its child views so they are looked up
     * once.
     */
    class ViewHolder {
        ImageView iv_headIcon;
        TextView tv_name;
        RatingBar rb_valuate;
        TextView tv_contentValue;
        TextView tv_repeatValue;
        TextView tv_create_time;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        LinearLayout ll_image;
        TextView tvEvaluateLable;
    }

}
