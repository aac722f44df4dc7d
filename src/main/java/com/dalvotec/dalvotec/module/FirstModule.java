/*
 * Builds a header banner. bindData fills vpHeader with one ImageView per drawable in imags, adds a
 * matching row of gray dots, and slides ivDot along that row as pages scroll. The slide step comes
 * from ivDot's measured width, which a layout listener captures. The host's handler goes to the
 * pager adapter. bindData first removes its earlier listeners and dots, so calling it again does
 * not stack them.
 */
package com.dalvotec.dalvotec.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.PresellActivity;
import com.dalvotec.dalvotec.adapter.AreaPagerAdapter;

import java.util.ArrayList;

public class FirstModule extends BaseModule implements View.OnClickListener {
    @BindView(R.id.vp_header)
    ViewPager vpHeader;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.presell)
    FrameLayout presell;
    @BindView(R.id.available)
    FrameLayout available;
    @BindView(R.id.area)
    FrameLayout area;
    @BindView(R.id.company)
    FrameLayout company;

    /**
     * Rebuilt on every bindData call and handed to the new adapter.
     */
    private ArrayList<ImageView> imageViews;

    /**
     * Kept so a repeated bindData can detach the previous listener before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener dotLayoutListener;

    /**
     * Read from ivDot on each layout pass until it is nonzero, then left fixed; before that, each
     * step is only the 15 px gap.
     */
    private int dotWidth = 0;
    // 图片资源ID
    private int[] imags = {
            R.drawable.lunbo2,
            R.drawable.applunbo,
            R.drawable.lunbo2,
            R.drawable.applunbo
    };

    private final Activity activity;
    private final Handler handler;

    public FirstModule(Context context, Activity activity, Handler handler) {
        super(context);
        this.activity = activity;
        this.handler =handler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_first;
    }

    @Override
    public void bindData() {
        // 获取点与点的距离
        if (dotLayoutListener != null) {
            ivDot.getViewTreeObserver().removeGlobalOnLayoutListener(dotLayoutListener);
        }
        dotLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (dotWidth==0) {
                    dotWidth = ivDot.getWidth();
                }
            }
        };
        ivDot.getViewTreeObserver().addOnGlobalLayoutListener(dotLayoutListener);

        //绑定数据
        //1,自动轮播的viewpager

        initViewPgaer();
        initDot();
    }

    private void initDot() {
        // Cleared first so that repeated bindData calls leave exactly one gray dot per image.
        llPointContainer.removeAllViews();

        // Margins are in pixels. The 15 px right margin is the same 15 that onPageScrolled adds to
        // dotWidth for each step, so change both together.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置点与点之间的间距
        params.setMargins(0, 0, 15, 0);

        for (int i = 0; i < imags.length; i++) {

            ImageView imageView = new ImageView(context);

            imageView.setImageResource(R.drawable.shape_gray_dot);

            llPointContainer.addView(imageView, params);
        }

        // 给viewpager添加滑动监听事件
        vpHeader.clearOnPageChangeListeners();
        vpHeader.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

                // Skips moving the dot while scrolling out of the last image (position % 4 == 3),
                // so ivDot does not slide past the last gray dot on the way back to the first.
                if (position % imags.length != imags.length - 1) {

                    // Example: dotWidth 20, position 5 and offset 0.5 give (5 % 4 + 0.5) * (20 +
                    // 15) = 52 px from the left.
                    int moveX = (int) (((position % imags.length) + positionOffset) * (dotWidth + 15));
                    // Fresh params replace any margin or gravity that the layout gave ivDot,
                    // keeping only this left margin.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = moveX;

                    ivDot.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each call creates new ImageViews, with the drawable as background, and installs a new
     * adapter.
     */
    private void initViewPgaer() {
        // 创建装imageview的集合
        imageViews = new ArrayList<ImageView>();
// 初始化图片
        for (int i = 0; i < imags.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(imags[i]);
            imageViews.add(imageView);
        }
        // The shared ImageViews pager: a touch pauses the auto-scroll, which resumes 3 s later.
        vpHeader.setAdapter(new AreaPagerAdapter(imageViews, handler, activity));
    }

    /**
     * Only the presell id starts an activity; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.presell:

                Intent intent = new Intent(activity, PresellActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
}
