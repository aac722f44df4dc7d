/*
 * Feeds a list of rows, one per DataBean, each showing a goods image, a live countdown and an
 * invite button. getView inflates or reuses a row and its ViewHolder, then binds the bean at that
 * position. Binding restarts the holder's CountDownTimer from the bean's remaining time. It also
 * wires the invite button to load the goods image as a Bitmap and open the share dialog with it.
 * Each holder owns one timer, which is cancelled before a new one is assigned, so a recycled row
 * runs a single countdown.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.MineAssembleTipBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.view.share.ShareDialog;

import java.util.List;

public class MineAssembleTipAdapter extends BaseAdapter {

    private List<MineAssembleTipBean.DataBean> dataBeanList;
    private Activity activity;
    /**
     * Holds the last Bitmap loaded for sharing; every invite tap overwrites it.
     */
    private Bitmap bitmap;

    public MineAssembleTipAdapter(List<MineAssembleTipBean.DataBean> dataBeanList, Activity activity) {
        this.dataBeanList = dataBeanList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        return dataBeanList != null && dataBeanList.size() > 0 ? dataBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.mine_assemble_tip, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is kept on the row view so a recycled convertView reuses it; the row is
            // still bound below for the new position.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
            final String r_id = dataBeanList.get(position).getRb_id();
            final String goods_name = dataBeanList.get(position).getGoods_name();
            final int differ_num = dataBeanList.get(position).getDiffer_num();
            GlideUitl.loadImg(activity, "https://www.shop.example/" + dataBeanList.get(position).getImg(), viewHolder.ivGoods);
            String surplus_time = dataBeanList.get(position).getSurplus_time();
            // surplus_time must be a decimal count of milliseconds, since it becomes the timer's
            // total length; parseLong throws NumberFormatException on any other text, and nothing
            // in getView catches it.
            long millisLeft = Long.parseLong(surplus_time);
            // Without this cancel, the timer started for the row's earlier position would keep
            // writing into the same TextViews alongside the new one.
            if (viewHolder.timer != null) {
                viewHolder.timer.cancel();
            }
            // Ticks every 100 ms, matching the tenths-of-a-second field shown below.
            viewHolder.timer = new CountDownTimer(millisLeft, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // A closed screen stops its countdowns.
                    if (activity.isFinishing()) {
                        cancel();
                        return;
                    }
                    try {
                        // Splits the remaining time by subtracting the larger units first:
                        // 3,723,400 ms gives hour 1, minute 2, second 3 and tenths 4, shown as
                        // "01: ", "02: ", "03: " and "04".
                        long hour = millisUntilFinished / (60 * 60 * 1000);
                        long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / (60 * 1000);
                        long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                        long tenths = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000 - 1000 * second) / 100;
                        //小时
                        if (hour >= 10) {
                            // Hours are not capped at 24; 100 hours shows as "100: ".
                            viewHolder.tvHour.setText(hour + ": ");
                        } else {
                            viewHolder.tvHour.setText("0" + hour + ": ");
                        }

                        //分钟
                        if (minute >= 10) {
                            viewHolder.tvMinus.setText(minute + ": ");
                        } else {
                            viewHolder.tvMinus.setText("0" + minute + ": ");
                        }

                        //秒
                        if (second >= 10) {
                            viewHolder.tvSeconds.setText(second + ": ");
                        } else {
                            viewHolder.tvSeconds.setText("0" + second + ": ");
                        }

                        //毫秒
                        if (tenths >= 10) {
                            viewHolder.tvMillisecond.setText(tenths + "");
                        } else {
                            viewHolder.tvMillisecond.setText("0" + tenths);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {

                }
            };
            viewHolder.timer.start();
            // A new listener replaces the old one on every bind. It captures this position and the
            // r_id, goods_name and differ_num read above, so a recycled row shares the bean it was
            // last bound to.
            viewHolder.tvInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share dialog opens only after Glide delivers the Bitmap; the image URL
                    // is built the same way as the row's thumbnail.
                    Glide.with(activity).load("https://www.shop.example/" + dataBeanList.get(position).getImg()).asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    bitmap = resource;
                                    // The link carries the bean's rb_id as its id parameter, and
                                    // the share text inserts differ_num and goods_name.
                                    ShareDialog.showDialog(activity, "https://www.shop.example/index.php?controller=wxshop&action=regiment_details&id=" + r_id, "【剩" + differ_num + "个名额】 我拼了一份【" + goods_name + "】,快来一起拼！", goods_name, bitmap);
                                }
                            });
                }
            });


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.tv_minus)
        TextView tvMinus;
        @BindView(R.id.tv_seconds)
        TextView tvSeconds;
        @BindView(R.id.tv_millisecond)
        TextView tvMillisecond;
        @BindView(R.id.ll_top)
        RelativeLayout llTop;
        @BindView(R.id.tv_invite)
        TextView tvInvite;
        /**
         * Null until the row is first bound; getView cancels it before assigning a fresh timer.
         */
        CountDownTimer timer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
