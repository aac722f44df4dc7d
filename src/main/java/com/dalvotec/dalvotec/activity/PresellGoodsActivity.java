/*
 * Shows a pre-sale product screen with a two-page pager for goods detail and description, whose
 * tab styling follows both tab clicks and swipes, plus a drop-down menu under llOther offering
 * change, return and donate. Opening and closing that menu goes through setOtherClick, which flips
 * isMenuClosed. Each menu item closes the menu through the same method and then opens a centred
 * confirm window built by showTipsWindow. Confirming, or tapping buy, starts
 * PresellCouponPasswordActivity with one string extra naming the action. Every popup calls
 * BackgroudUtil.setBackground with 0.5f when shown and with 1.0f from its dismiss listener, and
 * onDestroy dismisses any popup still showing.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.udesk.UdeskSDKManager;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.PresellExtractPagerAdapter;
import com.dalvotec.dalvotec.fragment.GoodsDescFragment;
import com.dalvotec.dalvotec.fragment.GoodsDetailFragment;
import com.dalvotec.dalvotec.util.BackgroudUtil;

/**
 * <br>类描述：预售商品详情界面
 * <br>功能详细描述：
 */
public class PresellGoodsActivity extends BaseAcitivity implements GoodsDetailFragment.CallbackState {
    /**
     * Action codes passed to showTipsWindow. Each one picks the confirm text and the extra key
     * sent on confirm, so the three values must stay distinct.
     */
    private static final int CHANGE=0;
    private static final int RETURN=1;
    private static final int DONATE=2;
    /**
     * 返回
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * 列表布局
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * 下拉箭头
     */
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_good_detail_bottom)
    LinearLayout llGoodDetailBottom;
    /**
     * 退货
     */
    private TextView tvReturn;
    /**
     * 换货
     */
    private TextView tvChange;
    /**
     * 捐赠
     */
    private TextView tvDonate;
    /**
     * 取消
     */
    private TextView tvcancle;
    /**
     * 下拉弹出框的状态
     */
    private boolean isMenuClosed = true;
    /**
     * Drop-down menu. initPopWindow builds a new instance on every open and replaces the previous
     * one, and setOtherClick dismisses whatever this field holds at that moment.
     */
    private PopupWindow popupWindow;
    /**
     * The most recently opened confirm tip window, dismissed when the screen is destroyed.
     */
    private PopupWindow tipsWindow;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds the two fragments in order: index 0 is goods detail and index 1 is description. This
     * matches the index check in onPageSelected and the setCurrentItem calls for the tabs.
     */
    private PresellExtractPagerAdapter adapter;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_other)
    TextView tvOther;

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_presell);
        // Binding must come before initViewPager and the listener below, because both use the
        // bound fields.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem),1);
        initViewPager();
        llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the Udesk chat screen from this activity. No product data is passed to it.
                UdeskSDKManager.getInstance().entryChat(PresellGoodsActivity.this);
            }
        });
    }

    /**
     * 显示popwindow
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showPopupWindow() {
        // initPopWindow creates and shows the menu and assigns the four item fields, so these
        // listeners can only be attached after it returns. They go on the fresh window each time
        // the menu opens.
        initPopWindow();
        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Restores the white style of llOther and sets isMenuClosed back to true, so the next
                // tap opens the menu again.
                setOtherClick();
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The menu is open here, so isMenuClosed is false and setOtherClick takes its
                    // closing branch. That branch restyles llOther, calls dismiss again on the
                    // already closed window and sets the flag to true, all before the confirm
                    // window opens.
                    popupWindow.dismiss();
                    setOtherClick();
                showTipsWindow(CHANGE);

            }
        });
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Same close-then-confirm sequence as the change item, with RETURN.
                    popupWindow.dismiss();
                    setOtherClick();
                    showTipsWindow(RETURN);
            }
        });
        tvDonate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Same close-then-confirm sequence, with DONATE.
                    popupWindow.dismiss();
                    setOtherClick();
                    showTipsWindow(DONATE);

            }
        });
    }



    /**
     * <br>类描述：展示提示界面
     * <br>功能详细描述：
     */
    private void showTipsWindow(final int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_presell_good_window, null);
        // A new window is created on every call. tipsWindow keeps only the latest one, so
        // onDestroy can dismiss it.
        final PopupWindow tipsPopup = new PopupWindow(this);
        tipsWindow = tipsPopup;
        tipsPopup.setContentView(view);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvRemove = (TextView) view.findViewById(R.id.tv_remove);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        // The three checks are independent. A type other than the three codes keeps whatever text
        // the layout defines.
        if (type==CHANGE) {
            tvContent.setText("\u60a8\u786e\u8ba4\u8981\u6362\u8d27\u5417\uff1f\n\u60a8\u5c06\u8fdb\u884c\u6362\u8d27\u64cd\u4f5c\uff0c\u70b9\u51fb\u6362\u8d27\u540e\u7eff\u7530\u7f51\u5c06\u6536\u53d610%\u7684\u7535\u5b50\u5238\u6362\u8d27\u8fdd\u7ea6\u91d1\uff0c\u8fdd\u7ea6\u91d1\u989d\uff1a0.4\uff0c\u5269\u4f59\u8d27\u6b3e\uff1a3.6\u5c06\u8f6c\u5165\u60a8\u7684\u7eff\u7530\u5238\uff0c\u60a8\u53ef\u6839\u636e\u8d2d\u4e70\u9700\u6c42\uff0c\u53e6\u884c\u9009\u8d2d\u5176\u4ed6\u4ea7\u54c1\u3002");
        }
        if (type==DONATE) {
            tvContent.setText("\u60a8\u786e\u8ba4\u8981\u6350\u8d60\u5417\uff1f\n\u60a8\u5c06\u8fdb\u884c\u6350\u8d60\u64cd\u4f5c\uff0c\u70b9\u51fb\u6350\u8d60\u540e\uff0c\u60a8\u63a5\u4e0b\u6765\u5c06\u9009\u62e9\u8981\u6350\u8d60\u7684\u673a\u6784\uff0c\u6350\u6b3e\u5b8c\u6210\u540e\uff0c\u6211\u4eec\u4f1a\u5b9a\u671f\u5728\u672c\u7f51\u7ad9\u516c\u5e03\u6240\u6709\u6350\u8d60\u60c5\u51b5\uff0c\u6b22\u8fce\u60a8\u7684\u76d1\u7763\u3002");
        }
        if (type==RETURN) {
        tvContent.setText("\u60a8\u786e\u8ba4\u8981\u9000\u8d27\u5417\uff1f\n\u60a8\u5c06\u8fdb\u884c\u9000\u8d27\u64cd\u4f5c\uff0c\u70b9\u51fb\u9000\u8d27\u540e\uff0c\u9700\u8981\u60a8\u586b\u5199\u9000\u8d27\u4fe1\u606f\uff0c\u6bcf\u7b14\u7535\u5b50\u5238\u5c06\u6536\u53d6\u60a825%\u7684\u8fdd\u7ea6\u91d1\uff0c\u671b\u60a8\u719f\u77e5");
        }
        tipsPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsPopup.setBackgroundDrawable(new BitmapDrawable());
        // Paired with the 1.0f call in the dismiss listener below, so the value is restored
        // however this window closes.
        BackgroudUtil.setBackground(this, 0.5f);
        // Anchored to the decor view with CENTER gravity and zero offsets, so the window sits in
        // the middle of the screen.
        tipsPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsPopup.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first runs the dismiss listener, which restores the background value
                // before the next activity starts.
                tipsPopup.dismiss();
                //换货
                if (type==CHANGE){
                // Each branch starts the same target with a single extra whose key and value are
                // the same word; for example, CHANGE sends "change"="change". Only the key differs
                // between the actions.
                Intent intent = new Intent(PresellGoodsActivity.this, PresellCouponPasswordActivity.class);
                intent.putExtra("change","change");
                startActivity(intent);
                }
                //捐赠
                if (type==DONATE){
                    Intent intent = new Intent(PresellGoodsActivity.this, PresellCouponPasswordActivity.class);
                    intent.putExtra("donate","donate");
                    startActivity(intent);
                }
                //退货
                if (type==RETURN){
                    Intent intent = new Intent(PresellGoodsActivity.this, PresellCouponPasswordActivity.class);
                    intent.putExtra("return","return");
                    startActivity(intent);
                }
            }
        });

        tipsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(PresellGoodsActivity.this, 1.0f);
            }
        });
    }

    /**
     * Creates, sizes and shows the menu, and looks up its four item views for showPopupWindow.
     */
    private void initPopWindow() {
        View popView = View.inflate(this, R.layout.layout_pop_window, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popView);
        tvReturn = (TextView) popView.findViewById(R.id.tv_return);
        tvChange = (TextView) popView.findViewById(R.id.tv_change);
        tvDonate = (TextView) popView.findViewById(R.id.tv_donate);
        tvcancle = (TextView) popView.findViewById(R.id.tv_cancle);
        // Width copies llOther's measured width so the menu lines up under it. This runs from a
        // click, after layout, so the width is already known.
        popupWindow.setWidth(llOther.getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        int height = llOther.getHeight();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        BackgroudUtil.setBackground(this, 0.5f);
        // Offset below llOther by a twentieth of its height, using integer division. For example,
        // a height of 120px gives 6px, and any height under 20px gives 0.
        popupWindow.showAsDropDown(llOther, 0, height / 20);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(PresellGoodsActivity.this, 1.0f);
            }
        });
    }

    /**
     * The page order set here is what the index checks in this class rely on.
     */
    private void initViewPager() {
        adapter = new PresellExtractPagerAdapter(getSupportFragmentManager());
        GoodsDetailFragment goodsFragment = new GoodsDetailFragment();
        adapter.addFragment(goodsFragment);
        GoodsDescFragment goodsDescFragment = new GoodsDescFragment();
        adapter.addFragment(goodsDescFragment);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 1 is the description: tvDesc gets green text on white and tvGoods gets
                // white text on green. Any other index highlights the goods tab instead. Both
                // swipes and setCurrentItem calls arrive here.
                if (i == 1) {
                    tvDesc.setTextColor(Color.parseColor("#6da925"));
                    tvDesc.setBackgroundResource(R.drawable.desc_detail_white);
                    tvGoods.setTextColor(Color.WHITE);
                    tvGoods.setBackgroundResource(R.drawable.goods_detail_green);
                } else {
                    tvGoods.setTextColor(Color.parseColor("#6da925"));
                    tvGoods.setBackgroundResource(R.drawable.goods_detail_white);
                    tvDesc.setTextColor(Color.WHITE);
                    tvDesc.setBackgroundResource(R.drawable.desc_detail_green);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.iv_back, R.id.ll_other, R.id.tv_desc, R.id.tv_goods, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_other:
                // Toggles the menu open or closed, depending on isMenuClosed.
                setOtherClick();
                break;
            case R.id.tv_desc:
                tvDesc.setTextColor(Color.parseColor("#6da925"));
                tvDesc.setBackgroundResource(R.drawable.desc_detail_white);
                tvGoods.setTextColor(Color.WHITE);
                tvGoods.setBackgroundResource(R.drawable.goods_detail_green);
                // setCurrentItem also fires onPageSelected when the page actually changes, which
                // applies the same colours again.
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_goods:
                tvGoods.setTextColor(Color.parseColor("#6da925"));
                tvGoods.setBackgroundResource(R.drawable.goods_detail_white);
                tvDesc.setTextColor(Color.WHITE);
                tvDesc.setBackgroundResource(R.drawable.desc_detail_green);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_buy:
                // Buy starts the same target as the confirm window, with extract as both key and
                // value.
                Intent intent = new Intent(PresellGoodsActivity.this, PresellCouponPasswordActivity.class);
                intent.putExtra("extract","extract");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 设置点击事件
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setOtherClick() {
        // isMenuClosed true means the menu is closed, so this branch opens it. The flag is flipped
        // after either branch.
        if (isMenuClosed) {
            llOther.setBackgroundColor(Color.parseColor("#6da925"));
            tvOther.setTextColor(Color.WHITE);
            ivDown.setImageResource(R.drawable.down);
                showPopupWindow();
        } else {
            llOther.setBackgroundColor(Color.WHITE);
            tvOther.setTextColor(Color.parseColor("#88000000"));
            ivDown.setImageResource(R.drawable.down_black);
                // Only reached after at least one showPopupWindow call, because isMenuClosed starts
                // true. So popupWindow is set by then.
                popupWindow.dismiss();
        }
        // The flag flips only after the branch has run. Menu item clicks happen later, so they see
        // false and close the menu through the else branch.
        isMenuClosed = !isMenuClosed;
    }

    @Override
    protected void onDestroy() {
        // The two windows are checked separately because either may be null (never opened) or
        // already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (tipsWindow != null && tipsWindow.isShowing()) {
            tipsWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void callback(String goodsId, String isCollect) {
    }
}
