/*
 * Hosts two coupon lists in a tabbed ViewPager and provides a drop-down status filter. onCreate
 * creates the buying and receiving fragments, adds them to the pager adapter in that order, links
 * the tabs, and records the selected page index in currentType. The more button opens a popup
 * whose rows come from getDate for the current page. Tapping a row maps its position to a status
 * code, reloads page 1 of that fragment with that code, stores the code with setStatus, and
 * dismisses the popup. BackgroudUtil.setBackground is called with 0.5 when the popup opens and
 * with 1.0 when it closes.
 */
package com.dalvotec.dalvotec.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.CouponTabAdapter;
import com.dalvotec.dalvotec.adapter.PopAdapter;
import com.dalvotec.dalvotec.fragment.BuyCouponFragment;
import com.dalvotec.dalvotec.fragment.ReceiveCouponFragment;
import com.dalvotec.dalvotec.util.BackgroudUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提货券详情
 */
public class CouponActivity extends BaseAcitivity {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Kept as fields so the popup handler can call loadAllTicket and setStatus on the exact
     * instances that sit in the pager.
     */
    private BuyCouponFragment buyCouponFragment;
    private ReceiveCouponFragment receiveCouponFragment;
    /**
     * Index of the selected pager page: 0 means buyCouponFragment and any other value means
     * receiveCouponFragment, following the order the fragments are added. It starts at 0 to match
     * the page shown first.
     */
    private int currentType = 0;
    /**
     * Single backing list for the popup rows; getDate clears it and refills it on each open, then
     * returns the same instance.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        // 设置标题的颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        CouponTabAdapter couponTabAdapter = new CouponTabAdapter(getSupportFragmentManager());
        if (buyCouponFragment == null) {
            buyCouponFragment = new BuyCouponFragment();
        }
        if (receiveCouponFragment == null) {
            receiveCouponFragment = new ReceiveCouponFragment();
        }
        // The order of addition fixes page indices 0 and 1, which currentType and the two switch
        // blocks in showCouponWindow depend on.
        couponTabAdapter.addFragment(buyCouponFragment);
        couponTabAdapter.addFragment(receiveCouponFragment);
        vp.setAdapter(couponTabAdapter);
        // Builds the tabs from the pager adapter and keeps tab selection and page swipes in step.
        tabs.setupWithViewPager(vp);
        BackgroudUtil.hideSoftKeyboard(this);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected page matters here; the scroll callbacks are left empty.
                currentType = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting defers the indicator setup to a later pass of the main message queue, after the
        // tabs created in onCreate are in place.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                BackgroudUtil.setIndicator(tabs, 30, 30);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The rows are rebuilt from currentType on each click, so the popup always lists
                // the filters for the visible page.
                showCouponWindow(getDate());
                break;
        }
    }

    /**
     * 搜索的popwindow
     */
    private void showCouponWindow(List<String> list) {
        View view = View.inflate(this, R.layout.dialog_coupon, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setContentView(view);
        ListView lv = (ListView) view.findViewById(R.id.lv_container);
        PopAdapter adapter = new PopAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // On the buying page, rows 0 to 8 map to the codes -1, 1, 4, 3, 5, 2, 6, 15 and
                // 17. For example, tapping row 2 (已换货) loads status "4". Any other position falls
                // back to "0".
                if (currentType == 0) {
                    switch (position) {
                        case 0:
                            // Every branch first reloads page 1 with refresh true, then records
                            // the same code with setStatus, then closes the popup.
                            buyCouponFragment.loadAllTicket("-1", 1, true);
                            buyCouponFragment.setStatus("-1");
                            popupWindow.dismiss();
                            break;
                        case 1:
                            buyCouponFragment.loadAllTicket("1", 1, true);
                            buyCouponFragment.setStatus("1");
                            popupWindow.dismiss();
                            break;
                        case 2:
                            buyCouponFragment.loadAllTicket("4", 1, true);
                            buyCouponFragment.setStatus("4");
                            popupWindow.dismiss();
                            break;
                        case 3:
                            buyCouponFragment.loadAllTicket("3", 1, true);
                            buyCouponFragment.setStatus("3");
                            popupWindow.dismiss();
                            break;
                        case 4:
                            buyCouponFragment.loadAllTicket("5", 1, true);
                            buyCouponFragment.setStatus("5");
                            popupWindow.dismiss();
                            break;
                        case 5:
                            buyCouponFragment.loadAllTicket("2", 1, true);
                            buyCouponFragment.setStatus("2");
                            popupWindow.dismiss();
                            break;
                        case 6:
                            buyCouponFragment.loadAllTicket("6", 1, true);
                            buyCouponFragment.setStatus("6");
                            popupWindow.dismiss();
                            break;
                        case 7:
                            buyCouponFragment.loadAllTicket("15", 1, true);
                            buyCouponFragment.setStatus("15");
                            popupWindow.dismiss();
                            break;
                        case 8:
                            buyCouponFragment.loadAllTicket("17", 1, true);
                            buyCouponFragment.setStatus("17");
                            popupWindow.dismiss();
                            break;
                        default:
                            buyCouponFragment.loadAllTicket("0", 1, true);
                            buyCouponFragment.setStatus("0");
                            popupWindow.dismiss();
                            break;
                    }
                } else {
                    // On the receiving page, rows 0 to 9 map to the codes 1, 2, 3, 4, 5, 13, 14,
                    // 15, 16 and 17. For example, row 5 (已失效) loads status "13". Any other
                    // position falls back to "0".
                    switch (position) {
                        case 0:
                            receiveCouponFragment.loadAllTicket("1", 1, true);
                            receiveCouponFragment.setStatus("1");
                            popupWindow.dismiss();
                            break;
                        case 1:
                            receiveCouponFragment.loadAllTicket("2", 1, true);
                            receiveCouponFragment.setStatus("2");
                            popupWindow.dismiss();
                            break;
                        case 2:
                            receiveCouponFragment.loadAllTicket("3", 1, true);
                            receiveCouponFragment.setStatus("3");
                            popupWindow.dismiss();
                            break;
                        case 3:
                            receiveCouponFragment.loadAllTicket("4", 1, true);
                            receiveCouponFragment.setStatus("4");
                            popupWindow.dismiss();
                            break;
                        case 4:
                            receiveCouponFragment.loadAllTicket("5", 1, true);
                            receiveCouponFragment.setStatus("5");
                            popupWindow.dismiss();
                            break;
                        case 5:
                            receiveCouponFragment.loadAllTicket("13", 1, true);
                            receiveCouponFragment.setStatus("13");
                            popupWindow.dismiss();
                            break;
                        case 6:
                            receiveCouponFragment.loadAllTicket("14", 1, true);
                            receiveCouponFragment.setStatus("14");
                            popupWindow.dismiss();
                            break;
                        case 7:
                            receiveCouponFragment.loadAllTicket("15", 1, true);
                            receiveCouponFragment.setStatus("15");
                            popupWindow.dismiss();
                            break;
                        case 8:
                            receiveCouponFragment.loadAllTicket("16", 1, true);
                            receiveCouponFragment.setStatus("16");
                            popupWindow.dismiss();
                            break;
                        case 9:
                            receiveCouponFragment.loadAllTicket("17", 1, true);
                            receiveCouponFragment.setStatus("17");
                            popupWindow.dismiss();
                            break;
                        default:
                            receiveCouponFragment.loadAllTicket("0", 1, true);
                            receiveCouponFragment.setStatus("0");
                            popupWindow.dismiss();
                            break;
                    }
                }
            }
        });
        // Fills the screen width and sizes the height to fit the list rows.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Called with 0.5 as the popup opens; the dismiss listener below calls it with 1.0, so
        // each open is paired with a restore.
        BackgroudUtil.setBackground(this, 0.5f);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 点击外部消失
        popupWindow.setOutsideTouchable(true);
        // Anchors the popup just below llContainer.
        popupWindow.showAsDropDown(llContainer);
        // Runs on every dismissal, whether from a row tap or an outside touch, so the 1.0 restore
        // happens in both cases.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudUtil.setBackground(CouponActivity.this, 1.0f);
            }
        });
    }

    /**
     * Left empty; the fragments load their own data.
     */
    @Override
    public void loadData() {

    }

    /**
     * 返回popupwindow里的数据
     */
    public List<String> getDate() {
        // Clearing first stops rows from being repeated on each open, because the same list
        // instance is returned every time.
        list.clear();
        // The labels must stay in the same order as the position cases in showCouponWindow: 9 rows
        // for the buying page (cases 0 to 8) and 10 rows for the receiving page (cases 0 to 9).
        if (currentType == 0) {
            list.add("未使用");
            list.add("已发送");
            list.add("已换货");
            list.add("已退货");
            list.add("已捐赠");
            list.add("已提货申请");
            list.add("退款申请中");
            list.add("提货失效");
            list.add("售罄");
        } else {
            list.add("可使用");
            list.add("已提货申请");
            list.add("已退货");
            list.add("已换货");
            list.add("已捐赠");
            list.add("已失效");
            list.add("已延期");
            list.add("提货失效");
            list.add("延期失效");
            list.add("售罄");
        }
        return list;
    }

}
