/*
 * Binds flash-sale goods from recomData into RecyclerView rows inflated from limit_kill_item. Each
 * row shows the image, the name, the prices with the original price struck through, the stock
 * count with a sold-out badge, and a sale-percentage bar. Each row also runs its own countdown
 * that ticks every 100 ms and is split into day, hour, minute, second and millisecond text.
 * Clicking a row opens GoodsDetailActivity with the goods id. When stock is positive, the click
 * also passes the time slot and a true flag.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.bean.LimitBuyBean;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.GlideUitl;

import java.util.ArrayList;

/**
 * Holders are handled as RecyclerView.ViewHolder, so onBindViewHolder casts each one to
 * HomeNewViewHolder, which is the only type onCreateViewHolder returns.
 */
public class LimitBuyAdapter extends RecyclerView.Adapter {
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_sell_end)
    ImageView ivSellEnd;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_big_title)
    TextView tvBigTitle;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_prime_price)
    TextView tvPrimePrice;
    private Activity activity;
    private ArrayList<LimitBuyBean.DataBean> recomData;
    /**
     * A single adapter field that each bind overwrites. Each timer takes the value current at its
     * own creation.
     */
    private long kill_time;
    private CountDownTimer timer;
    /**
     * Boxed Boolean that is only ever assigned true, inside the click handler.
     */
    private  Boolean isFlashSale;

    public LimitBuyAdapter(Activity activity, ArrayList<LimitBuyBean.DataBean> recomData) {
        this.activity=activity;
        this.recomData=recomData;
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root gives the row no parent layout parameters at inflation time.
        View view= View.inflate(activity, R.layout.limit_kill_item,null);
        HomeNewViewHolder homeNewViewHolder=new HomeNewViewHolder(view);
        return homeNewViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // An empty or null list binds nothing; getItemCount reports 0 rows in that case anyway.
        if (recomData!=null && recomData.size()>0){
            final LimitBuyBean.DataBean dataBean = recomData.get(position);
            if (dataBean!=null){
                // The bean supplies a relative image path, which is appended to a fixed base URL.
                GlideUitl.loadImg(MyApplication.context,"https://www.ynw56.com/"+dataBean.getImg(), ((HomeNewViewHolder)holder).ivPic);
                ((HomeNewViewHolder)holder).tvGoodName.setText(dataBean.getName());
                ((HomeNewViewHolder)holder).tvGoodPrice.setText(dataBean.getSell_price());
                ((HomeNewViewHolder)holder).tvPrimePrice.setText("¥"+dataBean.getOriginal_price());
                ((HomeNewViewHolder)holder).tvBigTitle.setText(dataBean.getRecommend());
                // Integer.parseInt throws NumberFormatException when the stock string is null or
                // not a plain integer, and that aborts the whole bind.
                int number=Integer.parseInt(dataBean.getNumber());

                // Positive stock shows the count and hides the sold-out badge. Zero shows the
                // badge and "0". A negative value hides the badge but still shows "0".
                if (number>0){
                    ((HomeNewViewHolder)holder).ivSellEnd.setVisibility(View.GONE);
                    ((HomeNewViewHolder)holder).tvGoodsCount.setText(dataBean.getNumber());
                }else if (number==0){
                    ((HomeNewViewHolder)holder).ivSellEnd.setVisibility(View.VISIBLE);
                    ((HomeNewViewHolder)holder).tvGoodsCount.setText("0");
                } else{
                    ((HomeNewViewHolder)holder).ivSellEnd.setVisibility(View.GONE);
                    ((HomeNewViewHolder)holder).tvGoodsCount.setText("0");
                }
                // Each row holds its own timer. Rebinding a row cancels only that row's previous
                // timer, so every row keeps counting.
                kill_time=dataBean.getKill_time();
                // Recycled holders come back with the timer of the item they showed before.
                // Cancelling it stops that timer from writing into views that now show another
                // item.
                if (((HomeNewViewHolder)holder).timer!=null){
                    ((HomeNewViewHolder)holder).timer.cancel();
                }
                ((HomeNewViewHolder)holder).timer=new CountDownTimer(kill_time,100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            // Worked example: 90061500 ms gives day 1, then (90061500 - 86400000)
                            // / 3600000 = hour 1, minute 1, second 1 and millisecond 500.
                            // Milliseconds range 0 to 999, so that field can show three digits.
                            long day=millisUntilFinished/(24*60*60*1000);
                            long hour=(millisUntilFinished-day*(24*60*60*1000))/(60*60*1000);
                            long minute=(millisUntilFinished-day*(24*60*60*1000)-hour*(60*60*1000))/(60*1000);
                            long second=(millisUntilFinished-day*(24*60*60*1000)-hour*(60*60*1000)-minute*(60*1000))/1000;
                            long millisecond=(millisUntilFinished-day*(24*60*60*1000)-hour*(60*60*1000)-minute*(60*1000)-second*1000);
                            // The day view shows whole days remaining, or 0 below one full day.
                            if (day>=1){
                                ((HomeNewViewHolder)holder).tvLimitDay.setText(day+"");

                            }else {
                                ((HomeNewViewHolder)holder).tvLimitDay.setText("0");
                            }
                            // Values under 10 get a leading zero, so hour 1 shows as "01". Values
                            // of 10 and above are shown as they are.
                            if (hour>=10){
                                ((HomeNewViewHolder)holder).tvMiaoshaShi.setText(hour+"");
                            }else {
                                ((HomeNewViewHolder)holder).tvMiaoshaShi.setText("0"+hour);
                            }

                            if (minute>=10){
                                ((HomeNewViewHolder)holder).tvMiaoshaMinter.setText(minute+"");
                            }else {
                                ((HomeNewViewHolder)holder).tvMiaoshaMinter.setText("0"+minute);
                            }
                            if (second>=10){
                                ((HomeNewViewHolder)holder).tvMiaoshaSecond.setText(second+"");
                            }else {
                                ((HomeNewViewHolder)holder).tvMiaoshaSecond.setText("0"+second);
                            }

                            //毫秒
                            if (millisecond>=10){
                                ((HomeNewViewHolder)holder).tvMiaoshaMillisecond.setText(millisecond+"");
                            }else {
                                ((HomeNewViewHolder)holder).tvMiaoshaMillisecond.setText("0"+millisecond);
                            }
                        }catch (Exception e){
                            // A failure while formatting skips only that tick; the timer keeps
                            // running.
                            e.printStackTrace();
                        }
                    }
                    // onFinish does nothing, so the row keeps the text from its last tick.
                    @Override
                    public void onFinish() {
                    }
                };
                ((HomeNewViewHolder)holder).timer.start();
                ((HomeNewViewHolder)holder).progressbar.setMax(100);
                ((HomeNewViewHolder)holder).progressbar.setProgress((int)(dataBean.getPercentage()*100));
                ((HomeNewViewHolder)holder).tvPrimePrice.getPaint().setFlags(((HomeNewViewHolder)holder).tvPrimePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((HomeNewViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, GoodsDetailActivity.class);
                        // The id is read from recomData at click time, using the position captured
                        // at bind time. The stock check below uses the bean captured at bind time.
                        intent.putExtra("id",recomData.get(position).getGoods_id());
                        // Stock is parsed again here. Only positive stock adds the time slot and
                        // the flag; otherwise only the id is sent.
                        if (Integer.parseInt(dataBean.getNumber())>0){
                            intent.putExtra("time_slot",dataBean.getF_id());
                            isFlashSale=true;
                            intent.putExtra("flag",isFlashSale);
                        }

                        activity.startActivity(intent);
                    }
                });
             }
        }



    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return recomData!=null && recomData.size()>0?recomData.size():0;
    }

    /**
     * Row holder whose fields ButterKnife.bind fills from the row view in the constructor.
     */
    class HomeNewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_limit_day)
        TextView tvLimitDay;
        @BindView(R.id.tv_miaosha_shi)
        TextView tvMiaoshaShi;
        @BindView(R.id.tv_miaosha_minter)
        TextView tvMiaoshaMinter;
        @BindView(R.id.tv_miaosha_second)
        TextView tvMiaoshaSecond;
        @BindView(R.id.tv_miaosha_millisecond)
        TextView tvMiaoshaMillisecond;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_big_title)
        TextView tvBigTitle;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_prime_price)
        TextView tvPrimePrice;
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.btn_buy)
        Button btnBuy;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;
        @BindView(R.id.iv_sell_end)
        ImageView ivSellEnd;
        /**
         * The countdown for this row. It is null until the first bind, and each later bind cancels
         * it before replacing it.
         */
        CountDownTimer timer;

        HomeNewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
