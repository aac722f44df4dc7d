/*
 * Shows shopping-cart goods in a RecyclerView, one row per GoodsDataBean in dataBeanList, with a
 * seller header on rows flagged isFirst whose text and checked state come from the DataBeanX in
 * dataBeans with the same seller_id. Checkbox and quantity changes write into the shared beans in
 * place and post a CartCheckedRefreshEvent with a numeric code on the default EventBus.
 * Subscribers are left to do any further work. Rows whose is_del is "2" or whose stock is zero get
 * a masked image and a delete area instead of the quantity controls. The setters only swap list
 * references and never notify the RecyclerView.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.ShoppingCartSelfBean;
import com.dalvotec.dalvotec.event.CartCheckedRefreshEvent;
import com.dalvotec.dalvotec.util.BitmapUtils;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartSelfGoodsAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * One entry per row; every lookup uses the adapter position as a direct index into this list.
     */
    private List<ShoppingCartSelfBean.DataBeanX.GoodsDataBean> dataBeanList;
    /**
     * Seller groups, searched linearly by seller_id when a header row is bound.
     */
    private List<ShoppingCartSelfBean.DataBeanX> dataBeans;
    /**
     * Shared by every row; each minus or plus click reloads it from the clicked bean before
     * changing it, so it only ever holds the last clicked row's count.
     */
    int currentCount = 1;
    /**
     * Gets one Boolean appended each time a header row is bound with a matching seller, and is
     * exposed through getIsGoodsCheckedList.
     */
    ArrayList<Boolean> isGoodsCheckedList = new ArrayList<>();
    /**
     * The lists are stored as given, so the adapter reads and mutates the caller's beans.
     */
    public ShoppingCartSelfGoodsAdapter(Activity activity, List<ShoppingCartSelfBean.DataBeanX> dataBeans, List<ShoppingCartSelfBean.DataBeanX.GoodsDataBean> dataBeanList) {
        this.activity = activity;
        this.dataBeans = dataBeans;
        this.dataBeanList = dataBeanList;
    }

    /**
     * Replaces only the reference; callers must notify the adapter themselves for rows to redraw.
     */
    public void setDataBeanList(List<ShoppingCartSelfBean.DataBeanX.GoodsDataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public List<ShoppingCartSelfBean.DataBeanX> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<ShoppingCartSelfBean.DataBeanX> dataBeans) {
        this.dataBeans = dataBeans;
    }

    /**
     * Holds only the most recently created holder, overwritten on every onCreateViewHolder.
     */
    private GuessViewHolder guessViewHolder;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No root is passed, so the view is not attached here; RecyclerView attaches the returned
        // holder's view itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_shopping_goods, null);
        guessViewHolder = new GuessViewHolder(itemView);
        return guessViewHolder;
    }
    /**
     * Fills the holder from dataBeanList.get(position) in this order: header, image, price,
     * discount block, name, count, goods checkbox, privilege icon, minus and plus buttons, and
     * unavailable state. Every listener captures the position from this bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int i;
        for ( i = 0;i<dataBeanList.size();i++){
            // Rows flagged isFirst show the seller header; all others hide it.
            if (dataBeanList.get(position).isFirst()){
                ((GuessViewHolder) holder).rlCompany.setVisibility(View.VISIBLE);
                for (int j = 0;j<dataBeans.size();j++){
                    // Calls equals on the seller_id from dataBeans, so that id must not be null.
                    if (dataBeans.get(j).getSeller_id().equals(dataBeanList.get(position).getSeller_id())){
                        final String seller_id = dataBeanList.get(position).getSeller_id();
                        // The null check covers only the setText that follows; the lines after it
                        // run either way.
                        if (dataBeans.get(j).getSeller_name()!=null)
                        ((GuessViewHolder) holder).cbCompany.setText(dataBeans.get(j).getSeller_name());
                        ((GuessViewHolder) holder).cbCompany.setOnCheckedChangeListener(null);
                        ((GuessViewHolder) holder).cbCompany.setChecked(dataBeans.get(j).isChecked());
                        ((GuessViewHolder) holder).tvOrderTypee.setText("普通订单");
                        isGoodsCheckedList.add(((GuessViewHolder) holder).cbCompany.isChecked());
                        ((GuessViewHolder) holder).cbCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                // Posts code 1 with the seller id, then checks or unchecks every
                                // goods bean of that seller that has stock above zero and an
                                // is_del other than "2". Example: goods with store_nums "5", "0"
                                // and "3", the third with is_del "2"; only the first changes.
                                isGoodsCheckedList.set(position,b);
                                EventBus.getDefault().post(new CartCheckedRefreshEvent(true,1,b,position,seller_id));
                                int count = 0;
                                for (int m = 0;m<dataBeanList.size();m++ ){
                                    // store_nums is parsed on every pass; a null or non-numeric
                                    // value throws NumberFormatException.
                                    int num = Integer.parseInt(dataBeanList.get(m).getStore_nums());
                                    if (seller_id.equals(dataBeanList.get(m).getSeller_id())&&!dataBeanList.get(m).getIs_del().equals("2")&&num>0){
                                       dataBeanList.get(m).setChecked(b);
                                        count++;
                                    }
                                }
                                setDataBeanList(dataBeanList);
                            }
                        });
                    }
                }
            }else {
                ((GuessViewHolder) holder).rlCompany.setVisibility(View.GONE);
            }
        }

        String url = "https://www.farmstore.example/"+ dataBeanList.get(position).getImg();
        // The tag remembers the URL last assigned to this ImageView, so a recycled holder showing
        // the same URL skips the reload.
        String picUrl = (String) ((GuessViewHolder) holder).ivPic.getTag();
        int num = Integer.parseInt(dataBeanList.get(position).getStore_nums());
        if (!url.equals(picUrl)) {
            ((GuessViewHolder) holder).ivPic.setTag(url);
            // Negative stock still loads here, because only zero is tested.
            if (!dataBeanList.get(position).getIs_del().equals("2")&&num!=0)
            GlideUitl.loadImg(activity,url,((GuessViewHolder) holder).ivPic);
        }
        if (dataBeanList.get(position).getSell_price()!=null) {
            // The price is shown as a parsed double, so "12.50" appears as 12.5 after the prefix.
            double sell_price = Double.parseDouble(dataBeanList.get(position).getSell_price());
            ((GuessViewHolder) holder).tvGoodPrice.setText("¥  " + sell_price);
        }
        if (dataBeanList.get(position).getIs_activity()!=null){
            // With is_activity 1 the discount block shows, and tvDiscountHad shows only for a
            // count above 1; count 2 shows it and count 1 hides it. A null is_activity leaves
            // these views as the recycled holder had them.
            int is_activity =Integer.parseInt(dataBeanList.get(position).getIs_activity());
            int count = dataBeanList.get(position).getCount();
            if (is_activity==1){
                ((GuessViewHolder) holder).llDiscount.setVisibility(View.VISIBLE);
                if (count>1){
                    ((GuessViewHolder) holder).tvDiscountHad.setVisibility(View.VISIBLE);

                }else {
                    ((GuessViewHolder) holder).tvDiscountHad.setVisibility(View.GONE);
                }
            }else {
                ((GuessViewHolder) holder).llDiscount.setVisibility(View.GONE);
            }

        }
        if (dataBeanList.get(position).getName()!=null) {
            ((GuessViewHolder) holder).tvGoodName.setText(dataBeanList.get(position).getName());
        }
        ((GuessViewHolder) holder).tvCount.setText(dataBeanList.get(position).getCount()+"");
        ((GuessViewHolder) holder).cbGoods.setOnCheckedChangeListener(null);
        ((GuessViewHolder) holder).cbGoods.setChecked(dataBeanList.get(position).isChecked());
        ((GuessViewHolder) holder).cbGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stock and is_del are read at click time. For unavailable goods the box is forced
                // back to unchecked with the listener detached, so the revert does not re-enter,
                // and then this listener is reattached. A negative stock reverts without a toast,
                // since only zero gets the second message. Otherwise code 2 is posted; the bean's
                // own checked flag is not changed here.
                int num = Integer.parseInt(dataBeanList.get(position).getStore_nums());
                if (dataBeanList.get(position).getIs_del().equals("2")||num<=0){
                    compoundButton.setOnCheckedChangeListener(null);
                    ((GuessViewHolder) holder).cbGoods.setChecked(false);
                    compoundButton.setOnCheckedChangeListener(this);
                    if (dataBeanList.get(position).getIs_del().equals("2")){
                        ToastUtil.showToast("该商品已下架");
                    } else if (num == 0){
                        ToastUtil.showToast("该商品库存不足");
                    }
                }else {
                    EventBus.getDefault().post(new CartCheckedRefreshEvent(true,2,b,position,dataBeanList.get(position).getSeller_id(),dataBeanList.get(position).getId()));
                }
            }
        });
        // Only a non-empty buy_two is parsed; when it is absent, ivPrivilege keeps its recycled
        // visibility.
        if (dataBeanList.get(position).getBuy_two()!=null&&!dataBeanList.get(position).getBuy_two().isEmpty()){
            int buy_two = Integer.parseInt(dataBeanList.get(position).getBuy_two());
            if (buy_two==1){
                ((GuessViewHolder) holder).ivPrivilege.setVisibility(View.VISIBLE);
            }else {
                ((GuessViewHolder) holder).ivPrivilege.setVisibility(View.GONE);
            }
        }

        ((GuessViewHolder) holder).tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Floors the count at 1: a count of 3 becomes 2, and a count of 1 stays 1. The
                // bean is written and code 3 is posted even when nothing changed.
                currentCount =  dataBeanList.get(position).getCount();
                if (currentCount-1>=1){
                    --currentCount;
                }
                dataBeanList.get(position).setCount(currentCount);
                ((GuessViewHolder) holder).tvCount.setText(currentCount+"");
                // Unlike plus, this branch can also hide tvDiscountHad, once the count drops to 1.
                if (dataBeanList.get(position).getIs_activity()!=null){
                if (Integer.parseInt(dataBeanList.get(position).getIs_activity())==1){

                    ((GuessViewHolder) holder).llDiscount.setVisibility(View.VISIBLE);
                    if (currentCount>1){
                        ((GuessViewHolder) holder).tvDiscountHad.setVisibility(View.VISIBLE);
                    }else {
                        ((GuessViewHolder) holder).tvDiscountHad.setVisibility(View.GONE);
                    }

                }
                }
                EventBus.getDefault().post(new CartCheckedRefreshEvent(true,3,dataBeanList.get(position).getCount(),dataBeanList.get(position).getSeller_id(),currentCount));
            }
        });
        ((GuessViewHolder) holder).tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is capped at store_nums. With a stock of 5, a count of 4 becomes 5 and
                // posts code 3, while a count of 5 only shows a toast and posts nothing.
                currentCount =  dataBeanList.get(position).getCount();
                int stores = Integer.parseInt(dataBeanList.get(position).getStore_nums());
                if (currentCount+1<=stores){
                    ++currentCount;
                    dataBeanList.get(position).setCount(currentCount);
                    ((GuessViewHolder) holder).tvCount.setText(currentCount+"");
                    if (dataBeanList.get(position).getIs_activity()!=null){
                    if (Integer.parseInt(dataBeanList.get(position).getIs_activity())==1){

                        ((GuessViewHolder) holder).llDiscount.setVisibility(View.VISIBLE);
                        if (currentCount>1){
                            ((GuessViewHolder) holder).tvDiscountHad.setVisibility(View.VISIBLE);
                        }

                    }}
                    EventBus.getDefault().post(new CartCheckedRefreshEvent(true,3,dataBeanList.get(position).getCount(),dataBeanList.get(position).getSeller_id(),currentCount));
                }else {
                    ToastUtil.showToast("所选商品库存不足");
                }

            }
        });
        // Uses num == 0, so negative stock keeps the normal controls even though its checkbox
        // reverts.
        if (dataBeanList.get(position).getIs_del().equals("2")||num==0){
            ((GuessViewHolder) holder).ivPic.buildDrawingCache();//启用DrawingCache并创建位图
            // Captures what the ImageView currently draws, via the drawing cache built just above.
            Bitmap sourceBitmap  = ((GuessViewHolder) holder).ivPic.getDrawingCache();
            int iDiffWidth = 0;
            Bitmap bmpMask;
            // is_del "2" picks goos_down and any other case picks goodstore_no as the mask.
            if (dataBeanList.get(position).getIs_del().equals("2")){
                bmpMask = BitmapFactory.decodeResource(activity.getResources(), R.drawable.goos_down);//水印图
            }else{
                bmpMask = BitmapFactory.decodeResource(activity.getResources(), R.drawable.goodstore_no);//水印图
            }
            BitmapUtils.createWaterMaskBitmap(sourceBitmap,  bmpMask, iDiffWidth, 0);
            // The ImageView ends up showing the bitmap that drawTextToCenter builds from the mask.
            Bitmap textBitmapCenter        = BitmapUtils.drawTextToCenter(activity,bmpMask,"",10,R.color.red);
            ((GuessViewHolder) holder).ivPic.setImageBitmap(textBitmapCenter);

            ((GuessViewHolder) holder).rlOperate.setVisibility(View.GONE);
            ((GuessViewHolder) holder).rlDelete.setVisibility(View.VISIBLE);
            ((GuessViewHolder) holder).rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
            // Posts code 8 with the goods' position, seller id and id; removal is left to
            // subscribers.
            EventBus.getDefault().post(new CartCheckedRefreshEvent(true,8,true,position,dataBeanList.get(position).getSeller_id(),dataBeanList.get(position).getId()));
                }
            });
        } else {
            ((GuessViewHolder) holder).rlOperate.setVisibility(View.VISIBLE);
            ((GuessViewHolder) holder).rlDelete.setVisibility(View.GONE);
        }
    }


    /**
     * Returns 0 for a null or empty list, and the list size otherwise.
     */
    @Override
    public int getItemCount() {

        return dataBeanList!=null&&dataBeanList.size()>0?dataBeanList.size():0;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Boolean> getIsGoodsCheckedList() {
        return isGoodsCheckedList;
    }

    /**
     * Fields stay package-private because ShoppingCartSelfGoodsAdapter$GuessViewHolder_ViewBinding
     * assigns them directly when ButterKnife.bind runs in the constructor.
     */
    class GuessViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_company)
        CheckBox cbCompany;
        @BindView(R.id.rv_item)
        RecyclerView recyclerView;
        int position;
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
        @BindView(R.id.tv_orderType)
                TextView tvOrderTypee;
        @BindView(R.id.ll_cancel)
        LinearLayout llGoods;
        @BindView(R.id.rl_company)
        RelativeLayout rlCompany;
        @BindView(R.id.rl_operate)
        RelativeLayout rlOperate;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.tv_discount)
                ImageView tvDiscount;//是否有折扣
        @BindView(R.id.tv_discount_had)
                TextView tvDiscountHad;//是否可享受折扣
        @BindView(R.id.ll_discount)
                LinearLayout llDiscount;
        @BindView(R.id.iv_privilege)
                ImageView ivPrivilege;

        GuessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
