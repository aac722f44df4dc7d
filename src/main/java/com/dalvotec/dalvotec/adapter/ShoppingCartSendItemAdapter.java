/*
 * Shows one cart row for each goods item, with image, name, count and line total (unit price times
 * count), plus a checkbox and minus and plus steppers. Row changes are not written back to the
 * bean list. Each change is instead posted on the default EventBus as a CartCheckedRefreshEvent,
 * using 5 for a check change and 6 for a count change, together with the row position and the
 * seller id. The int field currentCount is shared by every row, and each handler rewrites it
 * before using it.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.ShoppingCartSendBean;
import com.dalvotec.dalvotec.event.CartCheckedRefreshEvent;
import com.dalvotec.dalvotec.util.BitmapUtils;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartSendItemAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<ShoppingCartSendBean.DataBeanX.GoodsDataBean> dataBeans;
    /**
     * One field serves all rows, so it holds only a scratch value and not the count of any
     * particular row.
     */
    private int currentCount=1;
    public ShoppingCartSendItemAdapter(Activity activity,  List<ShoppingCartSendBean.DataBeanX.GoodsDataBean> dataBeans) {
        this.activity=activity;
        this.dataBeans = dataBeans;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // attachment to RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_shopping_goods_item, parent,false);
        return new GuessViewHolder(view);
    }

    /**
     * The checkbox listener is detached before setChecked. Without that, restoring the bean's
     * checked state on a recycled holder would fire the previous listener and post a check event
     * for the wrong row.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Reloaded from the bean on every bind. The minus and plus handlers reload it from their
        // own row's count text before stepping.
        currentCount=dataBeans.get(position).getCount();
        // The image URL is the fixed host prefix followed by the bean's img path.
        GlideUitl.loadImg(activity, "https://www.shop.example/"+dataBeans.get(position).getImg(),((GuessViewHolder)holder).ivPic);
        if(dataBeans.get(position).getSell_price()!=null){
            // The line total is the unit price times the count, for example a sell_price of "12.5"
            // with count 3 gives 37.5. parseDouble throws if sell_price is not numeric.
            double price=Double.parseDouble(dataBeans.get(position).getSell_price());
            int count=dataBeans.get(position).getCount();
            ((GuessViewHolder)holder).tvGoodPrice.setText("¥  "+UIUtil.doubleToString(count* price));
        }
        // When name or sell_price is null, that view keeps whatever text it last showed.
        if(dataBeans.get(position).getName()!=null){
            ((GuessViewHolder)holder).tvGoodName.setText(dataBeans.get(position).getName());
        }
        ((GuessViewHolder)holder).tvCount.setText(""+dataBeans.get(position).getCount());
        ((GuessViewHolder)holder).cbGoods.setOnCheckedChangeListener(null);
        ((GuessViewHolder)holder).cbGoods.setChecked(dataBeans.get(position).isChecked());
        ((GuessViewHolder)holder).cbGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // position is the value captured at bind time, and b is the new checked state.
                EventBus.getDefault().post(new CartCheckedRefreshEvent(true,5,b,position,dataBeans.get(position).getSeller_id()));
            }
        });
        ((GuessViewHolder)holder).tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads the count back from this row's text, which bind always sets to
                // an integer, so parseInt gets digits.
                currentCount=Integer.parseInt(((GuessViewHolder)holder).tvCount.getText().toString());
                // The count has a floor of 1. Pressing minus at 1 leaves it at 1 but still posts
                // the event.
                if (currentCount  - 1 >= 1) {
                    currentCount--;
                }
                ((GuessViewHolder)holder).tvCount.setText(""+currentCount);
                String sell_price=dataBeans.get(position).getSell_price();
                if(sell_price!=null){
                    ((GuessViewHolder)holder).tvGoodPrice.setText("¥ "+UIUtil.doubleToString(Double.parseDouble(sell_price)*currentCount));
                }
                // The new count goes only into the event and the text view. The bean keeps its old
                // count, which the next bind displays.
                EventBus.getDefault().post(new CartCheckedRefreshEvent(true,6,position,dataBeans.get(position).getSeller_id(),currentCount));
            }
        });

        ((GuessViewHolder)holder).tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentCount=Integer.parseInt(((GuessViewHolder)holder).tvCount.getText().toString());
                // No upper bound is applied on plus.
                currentCount++;
                ((GuessViewHolder)holder).tvCount.setText(""+currentCount);
                String sell_price=dataBeans.get(position).getSell_price();
                if(sell_price!=null){
                    ((GuessViewHolder)holder).tvGoodPrice.setText("¥ "+UIUtil.doubleToString(Double.parseDouble(sell_price)*currentCount));
                }
                EventBus.getDefault().post(new CartCheckedRefreshEvent(true,6,position,dataBeans.get(position).getSeller_id(),currentCount));

            }
        });

        ((GuessViewHolder)holder).tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        if(position%2==-1){
            //Expired
            ((GuessViewHolder)holder).ivPic.buildDrawingCache();
            Bitmap bitmap=((GuessViewHolder)holder).ivPic.getDrawingCache();
            Bitmap watermarkBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.album);
            BitmapUtils.createWaterMaskBitmap(bitmap, watermarkBitmap, 0, 0);
            Bitmap textBitmap= BitmapUtils.drawTextToCenter(activity,watermarkBitmap,"已下架",10,R.color.red);
            ((GuessViewHolder)holder).ivPic.setImageBitmap(textBitmap);

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return dataBeans!=null&&dataBeans.size()>0?dataBeans.size():0;
    }

    class GuessViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods)
        ImageView ivPic;
        @BindView(R.id.cb_goods)
        CheckBox cbGoods;
        @BindView(R.id.tv_minus)
        TextView tvMinus;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_plus)
        TextView tvPlus;
        @BindView(R.id.tv_goodPrice)
        TextView tvGoodPrice;
        @BindView(R.id.tv_goodName)
        TextView tvGoodName;

        GuessViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class, which throws if any
            // id is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
