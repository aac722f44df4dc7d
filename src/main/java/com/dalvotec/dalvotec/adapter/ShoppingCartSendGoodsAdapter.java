/*
 * Binds a flat list of cart goods to RecyclerView rows, one row per goods bean. A second list of
 * seller groups, matched by seller_id, supplies the header name and checked state shown on a
 * seller's first goods row. Checkbox and minus/plus clicks update the goods bean in place and post
 * CartCheckedRefreshEvent on the default EventBus, tagged with a numeric code. Goods with is_del
 * "2" or zero stock get a marker image and a delete button instead of quantity controls. Listeners
 * index the list by the position captured at bind time, so the list should not be reordered
 * without rebinding.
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
import com.dalvotec.dalvotec.bean.ShoppingCartSendBean;
import com.dalvotec.dalvotec.event.CartCheckedRefreshEvent;
import com.dalvotec.dalvotec.util.BitmapUtils;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartSendGoodsAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Shared by every row. Each minus/plus click reloads it from its own bean before changing it,
     * so its value between clicks is not relied on.
     */
    int currentCount = 1;
    /**
     * Seller groups, looked up by seller_id to label and check a row's seller header.
     */
    private List<ShoppingCartSendBean.DataBeanX> dataBeans;
    /**
     * Goods shown, one per row. getItemCount and every bind index into it by adapter position.
     */
    private List<ShoppingCartSendBean.DataBeanX.GoodsDataBean> dataBeanList;
    /**
     * Holds only the most recently created holder. Binding uses the holder passed to
     * onBindViewHolder instead.
     */
    private GuessViewHolder guessViewHolder;

    /**
     * The goods list is fixed at construction, because only the seller groups have a setter.
     */
    public ShoppingCartSendGoodsAdapter(Activity activity, List<ShoppingCartSendBean.DataBeanX> dataBeans, List<ShoppingCartSendBean.DataBeanX.GoodsDataBean> dataBeanList) {
        this.activity = activity;
        this.dataBeans = dataBeans;
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the seller groups, then rebinds all rows so headers pick up the new names and
     * checked states.
     */
    public void setDataBeans(List<ShoppingCartSendBean.DataBeanX> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout_* attributes from the XML are not
        // resolved against the RecyclerView.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_shopping_goods, null);
        guessViewHolder = new GuessViewHolder(itemView);
        return guessViewHolder;
    }

    /**
     * Holders are recycled, so the header, discount strip and operate/delete areas are shown or
     * hidden here from the bean at position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        for (int i = 0; i < dataBeanList.size(); i++) {
            // isFirst marks a seller's first goods. Only such rows show the seller header with its
            // checkbox, and all other rows hide it.
            boolean isFirst = dataBeanList.get(position).isFirst();
            if (isFirst) {
                ((GuessViewHolder) holder).rlCompany.setVisibility(View.VISIBLE);
                for (int j = 0; j < dataBeans.size(); j++) {
                    // The seller group whose seller_id equals this goods' seller_id labels the
                    // header and gives its checked state. A null seller name leaves the old text
                    // in place.
                    if (dataBeans.get(j).getSeller_id().equals(dataBeanList.get(position).getSeller_id())) {
                        final String seller_id = dataBeanList.get(position).getSeller_id();
                        if (dataBeans.get(j).getSeller_name() != null) {
                            ((GuessViewHolder) holder).cbCompany.setText(dataBeans.get(j).getSeller_name());
                        }
                        ((GuessViewHolder) holder).cbCompany.setOnCheckedChangeListener(null);
                        ((GuessViewHolder) holder).cbCompany.setChecked(dataBeans.get(j).isChecked());
                        ((GuessViewHolder) holder).tvOrderType.setText("礼包券");
                        ((GuessViewHolder) holder).cbCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Posts code 4 with the new state, then gives the same state to
                                // every goods of this seller that is not is_del "2" and has stock
                                // above zero. For example, a seller with three goods, one at stock
                                // 0, gets two beans checked.
                                EventBus.getDefault().post(new CartCheckedRefreshEvent(true, 4, isChecked, position, seller_id));
                                int count = 0;
                                for (int m = 0; m < dataBeanList.size(); m++) {
                                    // store_nums is parsed for every goods, not only this
                                    // seller's, so any value that is not an integer throws
                                    // NumberFormatException here.
                                    int storeNum = Integer.parseInt(dataBeanList.get(m).getStore_nums());
                                    if (seller_id.equals(dataBeanList.get(m).getSeller_id()) && !dataBeanList.get(m).getIs_del().equals("2") && storeNum > 0) {

                                        dataBeanList.get(m).setChecked(isChecked);
                                        count++;
                                    }
                                }
                            }
                        });
                    }
                }
            } else {
                ((GuessViewHolder) holder).rlCompany.setVisibility(View.GONE);
            }
        }

        // The image URL is a fixed host prefix plus the bean's relative img path.
        final String imgPath = "https://www.ynw56.com/" + dataBeanList.get(position).getImg();
        String tag = (String) ((GuessViewHolder) holder).ivPic.getTag();
        final int storeNum = Integer.parseInt(dataBeanList.get(position).getStore_nums());
        // The tag holds the URL last set on this ImageView, so a rebind with the same URL skips
        // loading. Removed or zero-stock goods get the tag but no load.
        if (!imgPath.equals(tag)) {
            ((GuessViewHolder) holder).ivPic.setTag(imgPath);
            if (dataBeanList.get(position).getIs_del().equals("2") || storeNum == 0) {

            } else {
                GlideUitl.loadImg(activity, imgPath, ((GuessViewHolder) holder).ivPic);
            }
        }
        // The price string is parsed to a double and shown after the currency sign. For example,
        // "12.50" displays as 12.5.
        if (dataBeanList.get(position).getSell_price() != null) {
            double sell_price = Double.parseDouble(dataBeanList.get(position).getSell_price());
            ((GuessViewHolder) holder).tvGoodPrice.setText("¥  " + sell_price);
        }

        int discountState;
        // is_activity 1 shows the discount strip, and tvDiscountHad appears only when count
        // exceeds 1. A null is_activity leaves both views untouched.
        if (dataBeanList.get(position).getIs_activity() != null) {
            discountState = Integer.parseInt(dataBeanList.get(position).getIs_activity());
            int count = dataBeanList.get(position).getCount();
            if (discountState == 1) {
                ((GuessViewHolder) holder).llDiscount.setVisibility(View.VISIBLE);
                if (count > 1) {
                    ((GuessViewHolder) holder).tvDiscountHad.setVisibility(View.VISIBLE);
                } else {
                    ((GuessViewHolder) holder).tvDiscountHad.setVisibility(View.GONE);
                }
            } else {
                ((GuessViewHolder) holder).llDiscount.setVisibility(View.GONE);
            }
        }

        if (dataBeanList.get(position).getName() != null) {
            ((GuessViewHolder) holder).tvGoodName.setText(dataBeanList.get(position).getName());
        }

        ((GuessViewHolder) holder).tvCount.setText(dataBeanList.get(position).getCount() + "");

        ((GuessViewHolder) holder).cbGoods.setOnCheckedChangeListener(null);
        ((GuessViewHolder) holder).cbGoods.setChecked(dataBeanList.get(position).isChecked());
        ((GuessViewHolder) holder).cbGoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stock and is_del are read again at click time rather than taken from the
                // bind-time storeNum.
                int storeNum = Integer.parseInt(dataBeanList.get(position).getStore_nums());
                if (dataBeanList.get(position).getIs_del().equals("2") || storeNum <= 0) {
                    // The checkbox is reset to unchecked with the listener removed, so this method
                    // is not re-entered, and the same listener is then reattached. A negative
                    // stock also unchecks but shows no message, because neither toast branch
                    // matches it.
                    buttonView.setOnCheckedChangeListener(null);
                    ((GuessViewHolder) holder).cbGoods.setChecked(false);
                    buttonView.setOnCheckedChangeListener(this);
                    if (dataBeanList.get(position).getIs_del().equals("2")) {
                        ToastUtil.showToast("该商品已下架");
                    } else if (storeNum == 0) {
                        ToastUtil.showToast("该商品库存不足");
                    }
                } else {
                    // For sellable goods this posts code 5 with the state, position, seller_id and
                    // goods id. The bean's checked flag is not changed here.
                    EventBus.getDefault().post(new CartCheckedRefreshEvent(true, 5, isChecked, position,
                            dataBeanList.get(position).getSeller_id(), dataBeanList.get(position).getId()));
                }
            }
        });

        ((GuessViewHolder) holder).tvMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The count never drops below 1: 3 becomes 2, while 1 stays 1. Even then, the
                // unchanged count is written back and code 6 is still posted.
                currentCount = dataBeanList.get(position).getCount();
                if (currentCount - 1 >= 1) {
                    currentCount--;
                }
                dataBeanList.get(position).setCount(currentCount);
                ((GuessViewHolder) holder).tvCount.setText("" + currentCount);
                if (dataBeanList.get(position).getIs_activity() != null) {
                    int discountState = Integer.parseInt(dataBeanList.get(position).getIs_activity());
                    if (discountState == 1) {
                        ((GuessViewHolder) holder).llDiscount.setVisibility(View.VISIBLE);
                        // Dropping to 1 hides tvDiscountHad, so the marker tracks the current
                        // count.
                        if (currentCount > 1) {
                            ((GuessViewHolder) holder).tvDiscountHad.setVisibility(View.VISIBLE);
                        } else {
                            ((GuessViewHolder) holder).tvDiscountHad.setVisibility(View.GONE);
                        }
                    }
                }
                // Both count arguments are equal, since setCount has already stored currentCount.
                EventBus.getDefault().post(new CartCheckedRefreshEvent(true, 6, dataBeanList.get(position).getCount(), dataBeanList.get(position).getSeller_id(), currentCount));
            }
        });

        ((GuessViewHolder) holder).tvPlus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                currentCount = dataBeanList.get(position).getCount();
                int storeNum = Integer.parseInt(dataBeanList.get(position).getStore_nums());
                // Plus is allowed only while the new count stays within stock. For example, 4 with
                // stock 5 becomes 5, while 5 with stock 5 shows a shortage message and posts
                // nothing.
                if (currentCount + 1 <= storeNum) {
                    currentCount++;
                    dataBeanList.get(position).setCount(currentCount);
                    ((GuessViewHolder) holder).tvCount.setText("" + currentCount);
                    if (dataBeanList.get(position).getIs_activity() != null) {
                        int discountState = Integer.parseInt(dataBeanList.get(position).getIs_activity());
                        if (discountState == 1) {
                            ((GuessViewHolder) holder).llDiscount.setVisibility(View.VISIBLE);
                            // Plus only ever shows the marker. Hiding it happens on minus or on
                            // rebind.
                            if (currentCount > 1) {
                                ((GuessViewHolder) holder).tvDiscountHad.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    EventBus.getDefault().post(new CartCheckedRefreshEvent(true, 6, dataBeanList.get(position).getCount(), dataBeanList.get(position).getSeller_id(), currentCount));
                } else {
                    ToastUtil.showToast("所选商品库存不足");
                }
            }
        });

        // Removed or out-of-stock goods: overlay a marker image and offer deletion instead of quantity controls
        if (dataBeanList.get(position).getIs_del().equals("2") || storeNum == 0) {
            ((GuessViewHolder) holder).ivPic.buildDrawingCache();
            // The drawing cache captures whatever the ImageView currently displays.
            Bitmap orginalBitmap = ((GuessViewHolder) holder).ivPic.getDrawingCache();
            Bitmap bitmap;
            if (dataBeanList.get(position).getIs_del().equals("2")) {
                // is_del "2" selects one marker drawable, and zero stock selects the other.
                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.goos_down);
            } else {
                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.goodstore_no);
            }
            BitmapUtils.createWaterMaskBitmap(orginalBitmap,bitmap,0,0);
            // The ImageView ends up showing the bitmap returned by drawTextToCenter, which is
            // built from the chosen marker drawable.
            Bitmap textBitmap = BitmapUtils.drawTextToCenter(activity, bitmap, "", 10, R.color.red);
            ((GuessViewHolder) holder).ivPic.setImageBitmap(textBitmap);
            ((GuessViewHolder) holder).rlOperate.setVisibility(View.GONE);
            ((GuessViewHolder) holder).rlDelete.setVisibility(View.VISIBLE);
            ((GuessViewHolder) holder).rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete posts code 7 with seller_id and goods id. This adapter does not
                    // remove the bean from its list itself.
                    EventBus.getDefault().post(new CartCheckedRefreshEvent(true, 7, true, position,
                            dataBeanList.get(position).getSeller_id(), dataBeanList.get(position).getId()));
                }
            });
        } else {
            ((GuessViewHolder) holder).rlOperate.setVisibility(View.VISIBLE);
            ((GuessViewHolder) holder).rlDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the goods list is null or empty, so binding never runs on a missing list.
        return dataBeanList != null && dataBeanList.size() > 0 ? dataBeanList.size() : 0;
    }

    /**
     * Holder for one goods row, with views injected from item_shopping_goods by id.
     */
    class GuessViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_company)
        CheckBox cbCompany;
        @BindView(R.id.rv_item)
        RecyclerView recyclerView;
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
        TextView tvOrderType;
        @BindView(R.id.ll_cancel)
        LinearLayout llGoods;
        @BindView(R.id.rl_company)
        RelativeLayout rlCompany;
        @BindView(R.id.rl_operate)
        RelativeLayout rlOperate;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.tv_discount)
        ImageView tvDiscount;
        @BindView(R.id.tv_discount_had)
        TextView tvDiscountHad;
        @BindView(R.id.ll_discount)
        LinearLayout llDiscount;
        @BindView(R.id.iv_privilege)
        ImageView ivPrivilege;
        int position;

        GuessViewHolder(View view) {
            super(view);
            // Every annotated field stays null until this bind runs, so nothing may touch the
            // views before it.
            ButterKnife.bind(this, view);
            nitRecycleView();
        }

        private void nitRecycleView() {
        }


    }

}
