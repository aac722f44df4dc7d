/*
 * Builds a banner section. bindData fills vpPager with one ImageView per drawable through a
 * HomePagerAdapter, jumps to a far page, and schedules the host fragment's VIEW_PAGER message.
 * That message's handler then advances vpPager every 3000 ms.
 */
package com.dalvotec.dalvotec.module;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.HomePagerAdapter;

import java.util.ArrayList;

public class ThirdModule extends BaseModule {
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.rv_scroll)
    RecyclerView rvScroll;
    /**
     * In RecommendFragmentModuleFather this is the same handler that is passed to FirstModule.
     */
    private final Handler handler;
    private final Activity activity;

    public ThirdModule(Context context, Activity activity, Handler handler) {
        super(context);
        this.handler=handler;
        this.activity= activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_third;
    }

    @Override
    public void bindData() {

        // 数据填充 模拟数据
        int[] imags={R.drawable.lunbo2,
                R.drawable.applunbo,
                R.drawable.lunbo2,
                R.drawable.applunbo};


        // 创建装imageview的集合
        ArrayList<ImageView> imageViews=new ArrayList<ImageView>();
        // New views and a new adapter on every call, replacing the previous pager contents.
        for (int i=0;i<imags.length;i++){
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(imags[i]);
            imageViews.add(imageView);
        }
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(imageViews,handler,activity, null);
        vpPager.setAdapter(homePagerAdapter);
        // Page 5000 leaves room to swipe backward. ViewPager clamps the index to the adapter's
        // last page, so this needs a count above 5000.
        vpPager.setCurrentItem(5000);
        // VIEW_PAGER is the host fragment's message for this banner. Each call starts another
        // 3000 ms loop, so calling bindData twice doubles the rate.
        handler.sendEmptyMessageDelayed(RecommendFragmentModuleFather.VIEW_PAGER,3000);

       initRecycler();
    }

    private void initRecycler() {
    }
}
