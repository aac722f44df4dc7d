/*
 * Feeds a scrolling ticker of open group-buy clusters into a ListView. getCount reports
 * Integer.MAX_VALUE and every position maps to a cluster by modulo, so the rows repeat without
 * end. Each row shows the user's avatar and name, how many people the group still needs, and a
 * live hours/minutes/seconds/tenths countdown. That countdown comes from a CountDownTimer stored
 * in the row's ViewHolder. Tapping the group area hands the cluster to the callBackData callback.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.AssembleGoodsDeatailBean;
import com.dalvotec.dalvotec.util.GlideUitl;

import java.util.List;

/**
 * 滚动跑马灯
 */
public class AssembleTipAdapter extends BaseAdapter {
    private Activity activity;
    private List<AssembleGoodsDeatailBean.ClusterDataBean> data;
    /**
     * Receives the cluster whose row area was tapped.
     */
    private callBackData mCallBackData;
    // When data was handed over; a row bound later counts down only what is left of surplus_time.
    private long loadTime = SystemClock.elapsedRealtime();

    public AssembleTipAdapter(Activity activity, List<AssembleGoodsDeatailBean.ClusterDataBean> data, callBackData mCallBackData) {
        this.activity = activity;
        this.data = data;
        this.mCallBackData = mCallBackData;
    }

    @Override
    public int getCount() {
        // data must be non-empty, because getItem, getItemId and getView all take a modulo by
        // data.size().
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // For example, with 3 clusters, position 7 maps to index 1.
        return data.get(position % data.size());
    }

    @Override
    public long getItemId(int position) {
        return position % data.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.assemble_tip_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
            // The row is filled and its timer restarted on every call, recycled views included.
            // A head_ico containing "http" is used as a
            // full URL, and anything else gets the shop host prefix.
            if (data.get(position % data.size()).getHead_ico().contains("http")) {
                GlideUitl.loadImg(activity, data.get(position % data.size()).getHead_ico(), viewHolder.ivUserIcon);
            } else {
                GlideUitl.loadRandImg(activity, "https://www.shop.example/" + data.get(position % data.size()).getHead_ico(), viewHolder.ivUserIcon);
            }
            viewHolder.tvUserName.setText(data.get(position % data.size()).getUsername());
            // Builds "还差 N 人成团" (N people short of forming the group), with N shown in red by the
            // HTML font tag.
            String str = "还差 <font color=\'#FF0000\'>" + data.get(position % data.size()).getDiffer_num() + "</font>" + "人成团";
            viewHolder.tvAssemblePerson.setText(Html.fromHtml(str));
            final ViewHolder holder=viewHolder;
            // surplus_time is taken as milliseconds remaining when data was loaded, less the time
            // since then, and the timer ticks every 100 ms.
            long millisLeft=data.get(position % data.size()).getSurplus_time() - (SystemClock.elapsedRealtime() - loadTime);
            // Cancelling the previous timer stops a recycled row from being updated by two
            // countdowns for different clusters. For example, a surplus_time of 60000 bound 5000
            // ms after load starts at 55000. A value at or below zero finishes at once and shows
            // all zeros.
            if (holder.timer != null) {
                holder.timer.cancel();
            }
            holder.timer = new CountDownTimer(millisLeft, 100) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // A closed screen stops its countdowns.
                    if (activity.isFinishing()) {
                        cancel();
                        return;
                    }
                    try {
                    // Splits the remaining time into fields. For example, 3,723,450 ms gives 1 h,
                    // 2 min, 3 s and 4 tenths, shown as 01 02 03 04.
                    long hours = millisUntilFinished / (1000 * 3600);//小时
                    long m = (millisUntilFinished - (hours * 1000 * 3600)) / (1000 * 60);//分
                    long s = (millisUntilFinished - (hours * 1000 * 3600) - (m * 1000 * 60)) / (1000);//秒
                    // tenths only ranges from 0 to 9, so it always takes the zero-padded branch
                    // below.
                    long tenths = (millisUntilFinished - (hours * 1000 * 3600) - (m * 1000 * 60) - (s * 1000)) / 100;//毫秒

                    // Values of ten or more are shown as they are; hours above 99 take as many
                    // digits as they need.
                    if (hours >= 10) {
                        holder.tvHour.setText(hours + "");
                    } else {
                        holder.tvHour.setText("0" + hours);
                    }
                    if (m >= 10) {
                        holder.tvMinus.setText(m + "");
                    } else {
                        holder.tvMinus.setText("0" + m);
                    }
                    if (s >= 10) {
                        holder.tvSeconds.setText(s + "");
                    } else {
                        holder.tvSeconds.setText("0" + s);
                    }
                    if (tenths >= 10) {
                        holder.tvMillisecond.setText(tenths + "");
                    } else {
                        holder.tvMillisecond.setText("0" + tenths);
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    // When the timer ends, the row shows all zeros.
                    onTick(0);
                }
            }.start();
            viewHolder.llAssemble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cluster is looked up with the position captured when this row was last
                    // bound.
                    mCallBackData.goAssemble(data.get(position % data.size()));
                }
            });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_user_icon)
        ImageView ivUserIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_offered)
        TextView tvOffered;
        @BindView(R.id.tv_assemble_person)
        TextView tvAssemblePerson;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.tv_minus)
        TextView tvMinus;
        @BindView(R.id.tv_seconds)
        TextView tvSeconds;
        @BindView(R.id.tv_millisecond)
        TextView tvMillisecond;
        @BindView(R.id.ll_assemble)
        LinearLayout llAssemble;
        /**
         * The countdown currently driving this row view. It is replaced, after cancelling the old
         * one, each time the view is rebound.
         */
        CountDownTimer timer;

        ViewHolder(View view) {
            // Assigns the @BindView fields from the row view, failing if any id is missing.
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Implemented by the screen that hosts the ticker, to act on a chosen cluster.
     */
    public interface callBackData {

        void goAssemble(AssembleGoodsDeatailBean.ClusterDataBean bean);

    }
}
