/*
 * Shows the screen that follows a payment into a group buy. It reads an AssembleBalancePayBean
 * from the launching Intent, fills in the member avatars, the goods and a countdown, and loads a
 * two-column list of recommended goods with a POST request. setData copies r_id, goods_name and
 * differ_num into fields and starts a thread that fetches the goods image into bitmap, and
 * shareAssembleData later passes all four to ShareDialog. The back button opens a popup, and a
 * completed share opens a second popup, whose buttons lead to the share dialog or to MainActivity.
 * The countdown timer is kept in a field so that onDestroy can cancel it.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.MineHotGoodAdapter;
import com.dalvotec.dalvotec.bean.AssembleBalancePayBean;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GetBitmap;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.view.CustomLinearLayoutManager;
import com.dalvotec.dalvotec.view.share.ShareDialog;
import com.dalvotec.dalvotec.wxapi.WXEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Ties the bound views to the payment result and the recommendation list; every view field is
 * filled by ButterKnife.bind in onCreate.
 */
public class AssemblePaySuccessActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.iv_headIcon1)
    ImageView ivHeadIcon1;
    @BindView(R.id.iv_headIcon2)
    ImageView ivHeadIcon2;
    @BindView(R.id.iv_headIcon3)
    ImageView ivHeadIcon3;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goodName)
    TextView tvGoodName;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.tv_millisecond)
    TextView tvMillisecond;
    /**
     * Payment result from the "payBean" extra; when the extra is absent it stays null, and no
     * member, goods or countdown data is shown.
     */
    private AssembleBalancePayBean payBean;
    /**
     * Backing list for the recommendation adapter; it is appended to on each successful response.
     */
    private ArrayList<ListInfo> listInfos = new ArrayList<>();
    @BindView(R.id.tv_pre_price)
    TextView tvPrePrice;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    private MineHotGoodAdapter adapter;
    /**
     * r_id, goods_name and differ_num are set only in setData and read only by shareAssembleData,
     * so they stay null when payBean is null.
     */
    private String r_id;
    /**
     * Written by the thread started in setData; it holds null until that download returns.
     */
    private Bitmap bitmap;
    private String goods_name;
    private String differ_num;
    /**
     * Created only by setTime, so it is null when payBean was null.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble_pay_success);
        // Binding must come before setData, which writes into the bound view fields.
        ButterKnife.bind(this);
        payBean = (AssembleBalancePayBean) getIntent().getSerializableExtra("payBean");
        if (payBean != null)
            setData(payBean);
        // Recommendations load whether or not a payBean was passed.
        loadRecommendData();
    }

    private void setData(AssembleBalancePayBean payBean) {
        // Html.fromHtml renders the font tag, so only the count of people still needed is shown in
        // red.
        String tip = "还差 <font color='#FF0000'>" + payBean.getData().getPeople_num() + "</font>人，赶快邀请好友来拼单吧";
        tvPeopleNum.setText(Html.fromHtml(tip));

        // The member count picks which avatar slots to fill: 1 fills the first and hides the
        // third, 2 fills two, and any larger count fills the first three and ignores the rest.
        int size = payBean.getData().getUser_data().size();
        if (size == 1) {
            ivHeadIcon3.setVisibility(View.GONE);
            // Avatar paths that contain "http" are used as they are; any other path is taken as
            // relative and gets the shop's base URL in front. The same check repeats for every
            // slot below.
            if (payBean.getData().getUser_data().get(0).getHead_icos().contains("http")) {
                GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(0).getHead_icos(), ivHeadIcon1);
            } else {
                GlideUitl.loadRandImg(this, "https://www.shop.example/" + payBean.getData().getUser_data().get(0).getHead_icos(), ivHeadIcon1);
            }
            tvName1.setText(payBean.getData().getUser_data().get(0).getUser_name());
        } else if (size == 2) {
            ivHeadIcon3.setVisibility(View.VISIBLE);
            if (payBean.getData().getUser_data().get(0).getHead_icos().contains("http")) {
                GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(0).getHead_icos(), ivHeadIcon1);
            } else {
                GlideUitl.loadRandImg(this, "https://www.shop.example/" + payBean.getData().getUser_data().get(0).getHead_icos(), ivHeadIcon1);
            }

            if (payBean.getData().getUser_data().get(1).getHead_icos().contains("http")) {
                GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(1).getHead_icos(), ivHeadIcon2);
            } else {
                GlideUitl.loadRandImg(this, "https://www.shop.example/" + payBean.getData().getUser_data().get(1).getHead_icos(), ivHeadIcon2);
            }
            tvName1.setText(payBean.getData().getUser_data().get(0).getUser_name());
            tvName2.setText(payBean.getData().getUser_data().get(1).getUser_name());

        } else {
            ivHeadIcon3.setVisibility(View.VISIBLE);
            if (payBean.getData().getUser_data().get(0).getHead_icos().contains("http")) {
                GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(0).getHead_icos(), ivHeadIcon1);
            } else {
                GlideUitl.loadRandImg(this, "https://www.shop.example/" + payBean.getData().getUser_data().get(0).getHead_icos(), ivHeadIcon1);
            }
            if (payBean.getData().getUser_data().get(1).getHead_icos().contains("http")) {
                GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(1).getHead_icos(), ivHeadIcon2);
            } else {
                GlideUitl.loadRandImg(this, "https://www.shop.example/" + payBean.getData().getUser_data().get(1).getHead_icos(), ivHeadIcon2);
            }
            if (payBean.getData().getUser_data().get(2).getHead_icos().contains("http")) {
                GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(2).getHead_icos(), ivHeadIcon3);
            } else {
                GlideUitl.loadRandImg(this, "https://www.shop.example/" + payBean.getData().getUser_data().get(2).getHead_icos(), ivHeadIcon3);
            }

            tvName1.setText(payBean.getData().getUser_data().get(0).getUser_name());
            tvName2.setText(payBean.getData().getUser_data().get(1).getUser_name());
            tvName3.setText(payBean.getData().getUser_data().get(2).getUser_name());

        }
        // 商品信息相关
        GlideUitl.loadImg(this, "https://www.shop.example/" + payBean.getData().getGoods_data().getGoods_img(), ivGoods);
        tvGoodName.setText(payBean.getData().getGoods_data().getGoods_name());
        tvPrice.setText("¥ " + payBean.getData().getGoods_data().getRegiment_price());
        // ORs in the strike-through flag while keeping the paint's other flags, so the original
        // sell price shows crossed out beside the group price.
        tvPrePrice.getPaint().setFlags(tvPrePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrePrice.setText("¥" + payBean.getData().getGoods_data().getSell_price());
        // Fetches the goods image from the same URL that ivGoods loads and stores it in bitmap.
        // Nothing is notified when it finishes, so shareAssembleData passes whatever bitmap holds
        // at that moment.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (payBean.getData().getGoods_data().getGoods_img() != null) {
                    bitmap = GetBitmap.getInstance().returnBitMap("https://www.shop.example/" + payBean.getData().getGoods_data().getGoods_img());
                }
            }
        }).start();
        tvGoodsCount.setText("已拼" + payBean.getData().getGoods_data().getSpell_num() + "件");
        // These three values feed the share link and the share title built in shareAssembleData.
        r_id = payBean.getData().getRb_id();
        goods_name = payBean.getData().getGoods_data().getGoods_name();
        differ_num = payBean.getData().getPeople_num();
        // setTime reads this string as milliseconds.
        setTime(payBean.getData().getResidue_time());

    }


    /**
     * Parses the remaining time and starts a countdown that refreshes the four time fields every
     * 100 ms. A non-numeric string makes Long.parseLong throw NumberFormatException, which
     * propagates out of setData.
     */
    private void setTime(String residue_time) {
        long millisLeft = Long.parseLong(residue_time);
        timer = new CountDownTimer(millisLeft, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Each unit removes the larger units already counted. For example, 45296789 ms
                    // gives hour 12 (43200000), then minute 2096789 / 60000 = 34, then second
                    // 56789 / 1000 = 56.
                    long hour = millisUntilFinished / (60 * 60 * 1000);

                    long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / (60 * 1000);

                    long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;

                    // Tenths of a second. For example, 3723456 ms gives
                    // hour 1, minute 2, second 3 and 456 / 100 = 4. The value is always 0 to 9, so
                    // the zero-padding branch below always applies and shows "04".
                    long tenths = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000 - second * 1000) / 100;
                    // Values below 10 get a leading zero so that each field shows two digits; an
                    // hour count of 100 or more is shown unpadded with three digits.
                    if (hour >= 10) {
                        tvHour.setText(hour + "");
                    } else {
                        tvHour.setText("0" + hour);
                    }
                    if (minute >= 10) {
                        tvMinus.setText(minute + "");
                    } else {
                        tvMinus.setText("0" + minute);
                    }
                    if (second >= 10) {
                        tvSeconds.setText(second + "");
                    } else {
                        tvSeconds.setText("0" + second);
                    }
                    if (tenths >= 10) {
                        tvMillisecond.setText(tenths + "");
                    } else {
                        tvMillisecond.setText("0" + tenths);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Nothing happens at zero, and the fields keep whatever the last onTick wrote.
            @Override
            public void onFinish() {

            }
        };
        timer.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from writing to the views of a destroyed activity.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is registered on every resume through a static setter on WXEntryActivity.
        // When a share completes, it closes the share dialog and opens the fare-tips popup.
        WXEntryActivity.setmWeChatShareCallBack(new WXEntryActivity.WeChatShareCallBack() {
            @Override
            public void shareCallback() {
                ShareDialog.destoryDialog();
                showFareTipsWindow();
            }
        });
    }

    private void loadRecommendData() {
        // Only page 1 is requested, and errors are ignored, which leaves the recommendation area
        // empty.
        OkHttpUtils
                .post()
                .url("https://www.shop.example/index.php?controller=goodsapp&action=goods_commodity")
                .addParams("page", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null parse result leaves the RecyclerView with no adapter.
                        ListInfoBean recommendData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                        if (recommendData != null) {
                            // Each response appends to the shared list and then builds a new
                            // adapter over the whole list.
                            listInfos.addAll(recommendData.getData());
                            adapter = new MineHotGoodAdapter(AssemblePaySuccessActivity.this, listInfos);
                            // Two columns with scrolling turned off, and nested scrolling is
                            // disabled as well, so the RecyclerView does not scroll by itself.
                            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(AssemblePaySuccessActivity.this, 2, CustomLinearLayoutManager.VERTICAL, false);
                            customLinearLayoutManager.setScrollEnabled(false);
                            rvOrder.setNestedScrollingEnabled(false);
                            rvOrder.setLayoutManager(customLinearLayoutManager);
                            rvOrder.setAdapter(adapter);
                        }
                    }
                });
    }

    /**
     * The share link carries r_id, and the share title carries differ_num and goods_name. bitmap
     * may still be null if its download has not finished.
     */
    private void shareAssembleData() {
        // 调分享
        ShareDialog.showDialog(this, "https://www.shop.example/index.php?controller=wxshop&action=regiment_details&id=" + r_id, "【剩" + differ_num + "个名额】 我拼了一份【" + goods_name + "】,快来一起拼！", goods_name, bitmap);
    }

    /**
     * Back does not finish the activity. It opens the invite popup, whose buttons either go to
     * MainActivity or share.
     */
    @OnClick({R.id.iv_back, R.id.tv_home, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showInviteWindow();
                break;
            case R.id.tv_home:
                // Opens MainActivity with the extra "main" set to 1. The same intent is built by
                // both popups.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("main", 1);
                startActivity(intent);
                break;
            case R.id.tv_invite:
                shareAssembleData();
                break;
        }
    }

    // 分享运费窗口
    private void showFareTipsWindow() {
        // Shown only from the share callback registered in onResume.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_assemble_fare_tips_pay, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        TextView tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_image);
        TextView tvMain = (TextView) view.findViewById(R.id.tv_main);
        String tip = "分享3次以上，拼单成功率高达<font color='#FF0000'>99%</font>噢";
        tvContent.setText(Html.fromHtml(tip));

        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set on the popup before it is shown.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to half alpha while the popup is open. The dismiss listener below
        // restores 1.0 however the popup closes.
        BackgroudUtil.setBackground(this, 0.5f);
        // Centred over the activity's decor view, with no offset.
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The main button closes the popup and opens MainActivity.
        tvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(AssemblePaySuccessActivity.this, MainActivity.class);
                intent.putExtra("main", 1);
                startActivity(intent);
            }
        });
        // The complete button closes the popup and opens the share dialog again, so the share
        // callback can show this popup once more.
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareAssembleData();
            }
        });
        // The image only closes the popup.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Runs for every dismissal, whether it comes from a button or from outside the popup, so
        // the dimming cannot be left in place.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(AssemblePaySuccessActivity.this, 1.0f);
            }
        });
    }

    // 提示窗口
    private void showInviteWindow() {
        // Follows the same pattern as showFareTipsWindow but has no image close button. Cancel
        // goes to MainActivity and confirm opens the share dialog.
        View view = View.inflate(this, R.layout.layout_success_invite_window, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        String tip = "分享3次以上，拼单成功率高达<font color='#FF0000'>99%</font>噢";
        tvContent.setText(Html.fromHtml(tip));

        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to half alpha until the dismiss listener restores it.
        BackgroudUtil.setBackground(this, 0.5f);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(AssemblePaySuccessActivity.this, MainActivity.class);
                intent.putExtra("main", 1);
                startActivity(intent);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareAssembleData();
            }
        });
        // Undoes the dimming for both buttons and for any other dismissal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(AssemblePaySuccessActivity.this, 1.0f);
            }
        });
    }
}
