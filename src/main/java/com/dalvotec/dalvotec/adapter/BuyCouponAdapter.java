/*
 * Binds a list of purchased pickup coupons to a RecyclerView and picks one of three row layouts
 * for each item: unused coupons, coupons sent through WeChat, and other coupons that were sent or
 * changed state. getItemViewType chooses the layout from each bean's status and is_show strings.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it and attaches
 * click handlers. Unused rows let the user type a phone number and send it, share through WeChat,
 * open the refund screen or open a confirm popup, and the results go back through the CallbackDate
 * given by the caller. Binding also keeps sendAllList in step with each row's checkbox, and
 * sendAll hands that list out.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.ApplyReturnServiceActivity;
import com.dalvotec.dalvotec.activity.ExtractActivty;
import com.dalvotec.dalvotec.bean.GoodArrayBean;
import com.dalvotec.dalvotec.bean.GoodsArray;
import com.dalvotec.dalvotec.bean.MyPurchasedTiketsBeans;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.util.ValidUtils;
import com.dalvotec.dalvotec.view.MyEditText;
import com.dalvotec.dalvotec.view.share.ShareDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuyCouponAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating layouts, reading resources and drawables, starting activities, Glide
     * requests and anchoring popups, so it must be a live activity for as long as the adapter
     * binds rows.
     */
    private Activity activity;
    /**
     * Held by reference and replaced by refreshDate. Click handlers read it when tapped, not when
     * bound, so they see whatever list and bean sit at their captured position at that moment.
     */
    private List<MyPurchasedTiketsBeans.DataBean> dataBeanList;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder; the three values must stay distinct.
     */
    private static final int HAS_SEND = 0;
    private static final int UNUSED = 1;
    private static final int SEND_WECHAT = 2;

    //发送选中的提货卷list
    private List<MyPurchasedTiketsBeans.DataBean> sendAllList = new ArrayList<>();

    //是否点击全选
    private boolean isAllSelect = false;
    /**
     * Receives sendMsg from an unused row's send button and raisedMailList from the confirm button
     * of the delivery popup.
     */
    private CallbackDate callbackDate;

    //全部短信标记
    private boolean isBotchMsg = false;
    /**
     * Set inside the Glide share callback just before the share dialog opens, so they hold only
     * the values of the most recent share.
     */
    private Bitmap bitmap;
    private boolean isClick;
    /**
     * Body text passed to ShareDialog with every WeChat share.
     */
    private String shareText = "我在优选商城买了个礼物送给您，请点击领取！";
    private String name;
    private String presell_no;
    private ClipboardManager mClipboardManager;

    /**
     * Keeps the caller's list and callback as given. The clipboard service is read from the
     * activity at once, so the activity cannot be null here.
     */
    public BuyCouponAdapter(Activity activity, List<MyPurchasedTiketsBeans.DataBean> dataBeanList, CallbackDate callbackDate) {
        this.activity = activity;
        this.dataBeanList = dataBeanList;
        sendAllList.clear();
        this.callbackDate = callbackDate;
        mClipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    //全选
    public void setAllSelect(boolean allSelect) {
        // Changes only the display flag and rebinds every row. onBindViewHolder then sets each
        // unused row's checkbox and sendAllList from this flag together with the bean's own
        // checked state.
        isAllSelect = allSelect;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than HAS_SEND and UNUSED falls to the WeChat layout, so SEND_WECHAT
        // needs no test of its own here.
        RecyclerView.ViewHolder holder;
        if (viewType == HAS_SEND) {
            View send = LayoutInflater.from(activity).inflate(R.layout.item_coupon_buy_send, parent, false);
            holder = new SendViewHolder(send);
        } else if (viewType == UNUSED) {
            View check = LayoutInflater.from(activity).inflate(R.layout.item_coupon_buy_check, parent, false);
            holder = new CheckViewHolder(check);
        } else {
            View weChat = LayoutInflater.from(activity).inflate(R.layout.item_coupon_buy_wechat, parent, false);
            holder = new WeChatViewHolder(weChat);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Each of the three blocks asks getItemViewType again instead of testing the holder's
        // class. The casts rely on onCreateViewHolder having built the holder for that same type.
        // position is captured as final by the listeners, so they act on whatever bean is at that
        // index when tapped.
        if (getItemViewType(position) == HAS_SEND) {
            ((SendViewHolder) holder).tvTime.setText(dataBeanList.get(position).getAdd_time());
            ((SendViewHolder) holder).tvCode.setText(dataBeanList.get(position).getPresell_no());
            ((SendViewHolder) holder).tvPsd.setText(dataBeanList.get(position).getPresell_pass());
            //提货信息的json解析
            GoodArrayBean goodArrayBean = GsonUtil.parseJsonToBean(dataBeanList.get(position).getGoods_array(), GoodArrayBean.class);
            // When goods_array does not parse, the name text is cleared.
            if (goodArrayBean != null) {
                ((SendViewHolder) holder).tvName.setText(goodArrayBean.getName());
            } else {
                ((SendViewHolder) holder).tvName.setText("");
            }
            ((SendViewHolder) holder).tvPrice.setText("¥ " + dataBeanList.get(position).getPrice());
            ((SendViewHolder) holder).tvPhone.setText(dataBeanList.get(position).getPhone());
            //是否是普通提货券
            if (dataBeanList.get(position).getIs_nowsell().equals("1")) {
                ((SendViewHolder) holder).ivPreSell.setVisibility(View.GONE);
            } else {
                ((SendViewHolder) holder).ivPreSell.setVisibility(View.VISIBLE);
            }
            //邮寄状态订单状态
            if (!TextUtils.isEmpty(dataBeanList.get(position).getPhone())) {
                ((SendViewHolder) holder).tvcopy.setVisibility(View.GONE);
                ((SendViewHolder) holder).tvSend.setText("已发送");
                ((SendViewHolder) holder).tvType.setText("已发送");
            } else {
                // Reached only when the bean has no phone; a non-empty phone already counts as
                // sent. A null or unlisted status sets nothing, so the labels and copy button keep
                // whatever the layout or the recycled row last held.
                String status = dataBeanList.get(position).getStatus();
                if (status != null) {
                    switch (status) {
                        // "15" and "17" are the only codes that show the copy button, with its
                        // text set to the return/exchange label. It still opens the pickup page.
                        // Every other listed code hides it.
                        case "15":
                            ((SendViewHolder) holder).tvcopy.setVisibility(View.VISIBLE);
                            ((SendViewHolder) holder).tvcopy.setText("退换");
                            ((SendViewHolder) holder).tvSend.setText("提货失效");
                            ((SendViewHolder) holder).tvType.setText("提货失效");
                            break;
                        case "2":
                            ((SendViewHolder) holder).tvcopy.setVisibility(View.GONE);
                            ((SendViewHolder) holder).tvSend.setText("已提货申请");
                            ((SendViewHolder) holder).tvType.setText("已提货申请");
                            break;
                        case "3":
                            ((SendViewHolder) holder).tvcopy.setVisibility(View.GONE);
                            ((SendViewHolder) holder).tvSend.setText("退货");
                            ((SendViewHolder) holder).tvType.setText("退货");
                            break;
                        case "4":
                            ((SendViewHolder) holder).tvcopy.setVisibility(View.GONE);
                            ((SendViewHolder) holder).tvSend.setText("换货");
                            ((SendViewHolder) holder).tvType.setText("换货");
                            break;
                        case "5":
                            ((SendViewHolder) holder).tvcopy.setVisibility(View.GONE);
                            ((SendViewHolder) holder).tvSend.setText("捐赠");
                            ((SendViewHolder) holder).tvType.setText("捐赠");
                            break;
                        case "6":
                            ((SendViewHolder) holder).tvcopy.setVisibility(View.GONE);
                            ((SendViewHolder) holder).tvSend.setText("退款申请中");
                            ((SendViewHolder) holder).tvType.setText("退款申请中");
                            break;
                        case "1":
                            ((SendViewHolder) holder).tvcopy.setVisibility(View.GONE);
                            ((SendViewHolder) holder).tvSend.setText("已发送");
                            ((SendViewHolder) holder).tvType.setText("已发送");
                            break;
                        case "17":
                            ((SendViewHolder) holder).tvcopy.setVisibility(View.VISIBLE);
                            ((SendViewHolder) holder).tvSend.setText("售罄");
                            ((SendViewHolder) holder).tvcopy.setText("退换");
                            ((SendViewHolder) holder).tvType.setText("售罄");
                            break;
                    }
                }
            }
            //跳转提货页面
            ((SendViewHolder) holder).tvcopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens ExtractActivty with the coupon number under the key "presentPSD".
                    // Every pickup-page launch in this class uses the same key, so the receiving
                    // screen must read it by that name.
                    Intent intent = new Intent(activity, ExtractActivty.class);
                    intent.putExtra("presentPSD", dataBeanList.get(position).getPresell_no());
                    activity.startActivity(intent);
                }
            });
            //显示图片
            GlideUitl.loadImg(activity, "https://www.farmshop.example/" + dataBeanList.get(position).getImg(), ((SendViewHolder) holder).ivIcon);
        }

        // Unused rows are the only editable ones. Their name and phone fields are cleared first
        // and the phone is then refilled from the bean, because recycled EditTexts keep the text
        // of the row they showed before.
        if (UNUSED == getItemViewType(position)) {
            ((CheckViewHolder) holder).tvTime.setText(dataBeanList.get(position).getAdd_time());
            ((CheckViewHolder) holder).tvCode.setText(dataBeanList.get(position).getPresell_no());

            //提货密码设置成红色
            ((CheckViewHolder) holder).tvPsd.setTextColor(Color.RED);
            ((CheckViewHolder) holder).tvPsd.setText(dataBeanList.get(position).getPresell_pass());
            //提货信息的json解析
            GoodsArray goodsArray = GsonUtil.parseJsonToBean(dataBeanList.get(position).getGoods_array(), GoodsArray.class);
            // goodsArray is read again later inside the WeChat share callback, so it stays an
            // effectively final local. A failed parse gives an empty row title and an empty share
            // title.
            if (goodsArray != null) {
                ((CheckViewHolder) holder).tvName.setText(goodsArray.getName());
            } else {
                ((CheckViewHolder) holder).tvName.setText("");
            }
            ((CheckViewHolder) holder).tvPrice.setText("¥ " + dataBeanList.get(position).getPrice());
            ((CheckViewHolder) holder).etName.setText("");
            ((CheckViewHolder) holder).etPhone.setText("");

            //显示图片
            GlideUitl.loadImg(activity, "https://www.farmshop.example/" + dataBeanList.get(position).getImg(), ((CheckViewHolder) holder).ivIcon);

            //是否是普通提货券
            if (dataBeanList.get(position).getIs_nowsell().equals("1")) {
                ((CheckViewHolder) holder).ivPreSell.setVisibility(View.GONE);
            } else {
                ((CheckViewHolder) holder).ivPreSell.setVisibility(View.VISIBLE);
            }
            //点击申请退款
            ((CheckViewHolder) holder).tvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Passes the whole bean as a Serializable extra under "dateBean". The cast
                    // needs DataBean to be Serializable; if it is not, the tap throws
                    // ClassCastException.
                    bundle.putSerializable("dateBean", (Serializable) dataBeanList.get(position));
                    UIUtil.openActivity(activity, ApplyReturnServiceActivity.class, bundle);
                }
            });
            //手机号加了文本变化监听器
            ((CheckViewHolder) holder).etPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The select icon shows its pressed image whenever the phone field holds any
                    // text and the plain image when it is empty. Because the watcher is attached
                    // before the phone is set below, that setText also updates the icon.
                    int length = s.length();
                    if (length > 0) {
                        ((CheckViewHolder) holder).ivSelect.setImageResource(R.drawable.mail_lists_pressed);
                    } else {
                        ((CheckViewHolder) holder).ivSelect.setImageResource(R.drawable.mail_lists);
                    }
                }
            });
            // An empty or null stored phone sets the field to null, which clears it and, through
            // the watcher, shows the plain select icon.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getPhone())) {
                ((CheckViewHolder) holder).etPhone.setText(dataBeanList.get(position).getPhone());
            } else {
                ((CheckViewHolder) holder).etPhone.setText(null);
            }
            //全选的处理
            if (!isAllSelect) {
                // With all-select off, the checkbox mirrors the bean's checked flag. With it on,
                // the checkbox shows the opposite of the flag. Either way the bean is added to
                // sendAllList when its box ends up ticked, with contains() blocking duplicates,
                // and removed when it is not, so sendAllList only reflects rows that have been
                // bound. Example: all-select on and checked=false, so the box is ticked and the
                // bean is added.
                if (dataBeanList.get(position).isChecked()) {
                    ((CheckViewHolder) holder).cbCheck.setChecked(true);
                    if (!sendAllList.contains(dataBeanList.get(position))) {
                        sendAllList.add(dataBeanList.get(position));
                    }
                } else {
                    if (sendAllList != null && sendAllList.size() > 0) {
                        sendAllList.remove(dataBeanList.get(position));
                    }
                    ((CheckViewHolder) holder).cbCheck.setChecked(false);
                }

            } else {
                if (dataBeanList.get(position).isChecked()) {
                    if (sendAllList != null && sendAllList.size() > 0) {
                        sendAllList.remove(dataBeanList.get(position));
                    }
                    ((CheckViewHolder) holder).cbCheck.setChecked(false);
                } else {
                    ((CheckViewHolder) holder).cbCheck.setChecked(true);
                    if (!sendAllList.contains(dataBeanList.get(position))) {
                        sendAllList.add(dataBeanList.get(position));
                    }
                }
            }

            if (isBotchMsg) {

            }

            //点击短信之后发送
            ((CheckViewHolder) holder).tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The typed number is trimmed before it is checked. If checkPhone rejects it,
                    // a toast has already been shown and nothing is sent.
                    String phone = ((CheckViewHolder) holder).etPhone.getText().toString().trim();
                    if (checkPhone(phone)) {
                        // Writing the number into the bean before calling sendMsg means the host
                        // receives a bean that already carries it, and a later rebind of this row
                        // shows it in the field.
                        dataBeanList.get(position).setPhone(phone);
                        callbackDate.sendMsg(dataBeanList.get(position));
                    }
                }
            });

            //跳转提货页面
            ((CheckViewHolder) holder).tvcopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ExtractActivty.class);
                    intent.putExtra("presentPSD", dataBeanList.get(position).getPresell_no());
                    activity.startActivity(intent);
                }
            });

            //隐藏键盘并弹出提示窗
            ((CheckViewHolder) holder).ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the keyboard first and then opens the centred confirm popup. Its
                    // confirm button passes this position and the whole list to raisedMailList.
                    BackgroudUtil.hideSoftKeyboard(activity, ((CheckViewHolder) holder).etPhone);
                    showDeliveryTipsWindow(position, ((CheckViewHolder) holder).etPhone);
                }
            });
            ((CheckViewHolder) holder).tvPhoneSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's own panel visibility decides the toggle. isClick is one
                    // adapter-wide flag that a tap on any row flips.
                    if (((CheckViewHolder) holder).rlReceiveMessage.getVisibility() != View.VISIBLE) {
                        // Opening the panel gives the button white text and the selected
                        // background; the branch below restores the green text and order
                        // background.
                        isClick = true;
                        ((CheckViewHolder) holder).rlReceiveMessage.setVisibility(View.VISIBLE);
                        ((CheckViewHolder) holder).tvPhoneSend.setTextColor(Color.WHITE);
                        // getDrawable(int) is used for the drawable, and setBackground needs API
                        // 16. Below JELLY_BEAN the text colour still changes but the background
                        // stays as it was.
                        Drawable drawable = activity.getResources().getDrawable(R.drawable.ynj_select_bg);
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            ((CheckViewHolder) holder).tvPhoneSend.setBackground(drawable);
                        }
                    } else {
                        isClick = false;
                        ((CheckViewHolder) holder).rlReceiveMessage.setVisibility(View.GONE);
                        ((CheckViewHolder) holder).tvPhoneSend.setTextColor(Color.parseColor("#24A24E"));
                        Drawable drawable = activity.getResources().getDrawable(R.drawable.ynj_order_bg);
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            ((CheckViewHolder) holder).tvPhoneSend.setBackground(drawable);
                        }
                    }
                }
            });

            // dataBeanList is non-null whenever a row is bound, so every bind collapses the
            // message panel and restores the unselected button style. A panel opened by a tap
            // stays open only until that row is bound again.
            if (dataBeanList != null) {
                ((CheckViewHolder) holder).rlReceiveMessage.setVisibility(View.GONE);
                ((CheckViewHolder) holder).tvPhoneSend.setTextColor(Color.parseColor("#24A24E"));
                Drawable drawable = activity.getResources().getDrawable(R.drawable.ynj_order_bg);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    ((CheckViewHolder) holder).tvPhoneSend.setBackground(drawable);
                }
            }

            //点击微信领取
            ((CheckViewHolder) holder).tvWechatSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Loads the product image as a Bitmap, and only when Glide delivers it opens
                    // the share dialog. If the load fails, onResourceReady is not called and no
                    // dialog appears.
                    Glide.with(activity).load("https://www.farmshop.example/" + dataBeanList.get(position).getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            bitmap = resource;
                            // Values are read when the image arrives, not when the button is
                            // tapped, so they come from whatever bean is at this position at that
                            // time.
                            presell_no = dataBeanList.get(position).getPresell_no();
                            name = goodsArray != null ? goodsArray.getName() : "";
                            // The share link carries the coupon number as a query parameter. The
                            // parsed product name is the title and shareText is the body.
                            ShareDialog.showDialog(activity, "https://www.farmshop.example/index.php?controller=wxuserlogin&action=register_ticket&presell_no=" + presell_no, shareText, name, bitmap);
                        }
                    });
                }
            });
        }

        // Rows reach this block only when getItemViewType found status other than "0" and is_show
        // equal to "1".
        if (SEND_WECHAT == getItemViewType(position)) {
            ((WeChatViewHolder) holder).tvTime.setText(dataBeanList.get(position).getAdd_time());
            ((WeChatViewHolder) holder).tvCode.setText(dataBeanList.get(position).getPresell_no());
            ((WeChatViewHolder) holder).tvPsd.setText(dataBeanList.get(position).getPresell_pass());
            //提货信息的json解析
            GoodArrayBean goodArrayBean = GsonUtil.parseJsonToBean(dataBeanList.get(position).getGoods_array(), GoodArrayBean.class);
            if (goodArrayBean != null) {
                ((WeChatViewHolder) holder).tvName.setText(goodArrayBean.getName());
            } else {
                ((WeChatViewHolder) holder).tvName.setText("");
            }
            // Nickname and avatar are set only when neither equals the empty string. A null value
            // is not equal to "" and so passes. A row that fails the test keeps the nickname and
            // avatar of the recycled view.
            if (!"".equals(dataBeanList.get(position).getHeadimgurl())
                    && !"".equals(dataBeanList.get(position).getNickname())) {
                ((WeChatViewHolder) holder).tvNickName.setText(dataBeanList.get(position).getNickname());
                GlideUitl.loadRandImg(activity, dataBeanList.get(position).getHeadimgurl(), ((WeChatViewHolder) holder).ivUserIcon);
            }
            ((WeChatViewHolder) holder).tvPrice.setText("¥ " + dataBeanList.get(position).getPrice());
            //是否是普通提货券
            if (dataBeanList.get(position).getIs_nowsell().equals("1")) {
                ((WeChatViewHolder) holder).ivPreSell.setVisibility(View.GONE);
            } else {
                ((WeChatViewHolder) holder).ivPreSell.setVisibility(View.VISIBLE);
            }
            //判断是否已发送
            if (dataBeanList.get(position).getIs_show() != null) {
                // Since this layout is chosen only for is_show "1", parseInt gives 1 here and the
                // sent labels are always applied, with the copy button hidden.
                if (Integer.parseInt(dataBeanList.get(position).getIs_show()) == 1) {
                    ((WeChatViewHolder) holder).tvSend.setText("已发送");
                    ((WeChatViewHolder) holder).tvType.setText("已发送");
                    ((WeChatViewHolder) holder).tvCopy.setVisibility(View.GONE);
                }
            }

            //跳转提货页面
            ((WeChatViewHolder) holder).tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ExtractActivty.class);
                    intent.putExtra("presentPSD", dataBeanList.get(position).getPresell_no());
                    activity.startActivity(intent);
                }
            });
            GlideUitl.loadImg(activity, "https://www.farmshop.example/" + dataBeanList.get(position).getImg(), ((WeChatViewHolder) holder).ivIcon);
        }
    }

    /*
    * 验证手机号
    * */
    public boolean checkPhone(String phone) {
        // Returns true only for non-empty text that ValidUtils accepts. Each failing case shows
        // its own toast: empty input asks for a number, and rejected input reports a format error.
        boolean valid = false;
        if (!TextUtils.isEmpty(phone)) {
            if (ValidUtils.isValidPhoneNumber(phone)) {
                valid = true;
            } else {
                ToastUtil.showToast("手机号码格式输入有误");
            }
        } else {
            ToastUtil.showToast("请输入手机号");
        }
        return valid;
    }

    @Override
    public int getItemCount() {
        // Zero for a null or empty list, otherwise the list size; a null list therefore never
        // reaches getItemViewType.
        return dataBeanList != null && dataBeanList.size() > 0 ? dataBeanList.size() : 0;
    }

    //刷新adapter
    public void refreshDate(List<MyPurchasedTiketsBeans.DataBean> dataBeanList) {
        // sendAllList is not cleared here. It changes only as rows of the new list are bound and
        // their checkboxes are set.
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    //全选
    public void selectAll() {
        // Toggles the flag by passing its inverse to setAllSelect, which rebinds all rows.
        if (isAllSelect) {
            setAllSelect(false);
        } else {
            setAllSelect(true);
        }
        notifyDataSetChanged();
    }

    //获取需要发送的集合
    public List<MyPurchasedTiketsBeans.DataBean> sendAll() {
        // Returns the adapter's own list, not a copy. Later binds change what the caller holds,
        // and the caller's edits change the adapter's selection.
        return sendAllList;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Status "0" takes priority: such a coupon is UNUSED whatever is_show holds. Otherwise
        // is_show "1" gives SEND_WECHAT and any other value gives HAS_SEND. Both are compared by
        // calling equals on the bean's value, so status must be non-null, and so must is_show
        // whenever status is not "0". Example: status "2" with is_show "0" gives HAS_SEND.
        if (dataBeanList.get(position).getStatus().equals("0")) {
            viewType = UNUSED;
        } else if (dataBeanList.get(position).getIs_show().equals("1")) {
            viewType = SEND_WECHAT;
        } else {
            viewType = HAS_SEND;
        }
        return viewType;
    }

    /**
     * View references for the sent-row layout. ButterKnife fills them in the constructor, and each
     * id must exist in item_coupon_buy_send or binding fails when the holder is created.
     */
    class SendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_psd)
        TextView tvPsd;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.iv_preSell)
        ImageView ivPreSell;
        @BindView(R.id.tv_copy)
        TextView tvcopy;
        @BindView(R.id.iv_type)
        ImageView ivType;

        SendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * View references for the unused-row layout, including the phone field, checkbox and the three
     * send buttons. Every id must exist in item_coupon_buy_check for ButterKnife.bind to succeed.
     */
    class CheckViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.rl_receive_message)
        RelativeLayout rlReceiveMessage;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_psd)
        TextView tvPsd;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_apply)
        TextView tvApply;
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.et_phone)
        MyEditText etPhone;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.iv_preSell)
        ImageView ivPreSell;
        @BindView(R.id.tv_copy)
        TextView tvcopy;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.ll_phone)
        LinearLayout llPhone;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_weChat_send)
        TextView tvWechatSend;
        @BindView(R.id.tv_phone_send)
        TextView tvPhoneSend;

        CheckViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Static holder for the WeChat layout; apart from the shared coupon fields it adds the
     * receiver's avatar and nickname views.
     */
    static class WeChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_psd)
        TextView tvPsd;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.iv_preSell)
        ImageView ivPreSell;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.iv_user_icon)
        ImageView ivUserIcon;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_deliverCode)
        TextView tvDeliverCode;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_priceName)
        TextView tvPriceName;

        WeChatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //提示弹窗，确认后回调raisedMailList
    private void showDeliveryTipsWindow(final int pos, EditText editText) {
        //获得布局
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_millist_tips_window, null);
        //获取PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(activity);
        //设置view
        popupWindow.setContentView(view);

        // Both buttons come from the inflated tips layout; tv_deliver is the confirm button.
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvsubmit = (TextView) view.findViewById(R.id.tv_deliver);
        //设置高宽等属性
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        //点击外边可消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        BackgroudUtil.setBackground(activity, 0.5f);
        // The activity background is dimmed to half alpha before the popup is shown centred on the
        // decor view. Both buttons dismiss the window, and the dismiss listener restores full
        // alpha, so every way of closing it undoes the dim.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Closes the window and then hands the tapped position and the adapter's current
                // list to raisedMailList.
                callbackDate.raisedMailList(pos, dataBeanList);
            }
        });
        //popupWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(activity, 1f);
            }
        });
    }

    //提示弹窗，确认后跳转提货页面
    private void showCopyTipsWindow(final int pos) {
        //获得布局
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_copy_tips_window, null);
        //获取PopupWindow实例
        final PopupWindow popupWindow = new PopupWindow(activity);
        //设置view
        popupWindow.setContentView(view);

        // Uses the same popup pattern with the copy layout, but its confirm button opens the
        // pickup page for the coupon at pos.
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvsubmit = (TextView) view.findViewById(R.id.tv_deliver);
        //设置高宽等属性
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        //点击外边可消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置popupWindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量
        BackgroudUtil.setBackground(activity, 0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(activity, ExtractActivty.class);
                intent.putExtra("presentPSD", dataBeanList.get(pos).getPresell_no());
                activity.startActivity(intent);
            }
        });
        //popupWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(activity, 1f);
            }
        });
    }

    /**
     * Implemented by the host screen. raisedMailList receives the position and the full list from
     * the popup confirm, and sendMsg receives a bean whose phone was just set from the row's
     * field.
     */
    public interface CallbackDate {
        void raisedMailList(int position, List<MyPurchasedTiketsBeans.DataBean> dataBeanList);

        void sendMsg(MyPurchasedTiketsBeans.DataBean dataBean);

        void applayRefund(String itemString);

        void deliverGood();

    }
}
