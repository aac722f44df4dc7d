/*
 * Runs the first-launch guide as a pager of four full-screen images. A grey dot row sits under the
 * pages, and a green dot slides across it as the user swipes. The enter button appears only on the
 * last page. Tapping it shows an animated loading GIF, then opens `MainActivity` after 3 seconds
 * and closes the guide.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.RotateDownTransformer;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.GuidePagerAdapter;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.weight.GifView;

import java.util.ArrayList;

public class GuideActivity extends AppCompatActivity {
    private String TAG = "GuideActivity";
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_dot_green)
    ImageView ivDotGreen;
    @BindView(R.id.iv_come)
    ImageView ivCome;
    @BindView(R.id.iv_progress)
    GifView ivProgress;
    @BindView(R.id.bar)
    ProgressBar bar;
    /**
     * Page order follows this array. Its length also sets the dot count and the index of the last
     * page.
     */
    private int[] guide = new int[]{R.drawable.welcon_appp, R.drawable.guide3, R.drawable.guide2, R.drawable.guide1};
    private ArrayList<ImageView> imageLists;
    /**
     * Re-read on every layout pass of the green dot. It stays 0 until the dot is first measured.
     */
    private int dotWidth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        //加载全局
        BackgroudUtil.loaData(this);

        ivDotGreen.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dotWidth = ivDotGreen.getMeasuredWidth();
            }
        });

        //填充数据
        initViewPager();
        //小点
        initDot();
    }

    /**
     * 填充数据
     */
    private void initViewPager() {
        // One `ImageView` per drawable, with the image set as its background so it fills the page.
        imageLists = new ArrayList<>();
        for (int i = 0; i < guide.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(guide[i]);
            imageLists.add(imageView);
        }

        GuidePagerAdapter adapter = new GuidePagerAdapter(imageLists);
        vpGuide.setAdapter(adapter);
    }

    /**
     * 创建小点
     */
    private void initDot() {
        // One grey dot per guide page. The 15 px right margin must match the 15 added to
        // `dotWidth` in the slide offset below.
        llContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 15, 0);
        for (int i = 0; i < guide.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.shape_gray_dot);
            llContainer.addView(imageView, params);
        }

        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //坐标
                int moveX = (int) ((position + positionOffset) * (dotWidth + 15));
                FrameLayout.LayoutParams framePramas = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                framePramas.leftMargin = moveX;
                ivDotGreen.setLayoutParams(framePramas);
            }

            @Override
            public void onPageSelected(int position) {
                // The last index is 3 for four pages. Swiping back from it hides the button again.
                if (position == guide.length - 1) {
                    ivCome.setVisibility(View.VISIBLE);
                } else {
                    ivCome.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Passing `true` draws the pages in reverse order while the rotate transform runs.
        vpGuide.setPageTransformer(true, new RotateDownTransformer());
    }

    @OnClick(R.id.iv_come)
    public void onViewClicked() {
        // Disabled so repeated taps cannot queue more delayed launches.
        ivCome.setEnabled(false);
        ivProgress.setVisibility(View.VISIBLE);
        ivProgress.setMovieResource(R.raw.load_bar);

        // The handler is created on the main thread in the click, so the launch runs there after
        // 3000 ms. The guide then finishes so back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);
    }
}
