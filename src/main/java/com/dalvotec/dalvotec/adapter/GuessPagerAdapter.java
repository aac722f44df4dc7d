/*
 * Builds a looping banner for a ViewPager from ImageViews and TurnInfo items, all given to the
 * constructor, so it works as soon as it is created. A page position is reduced modulo each list's
 * size to pick both the view and its item. Pressing a page clears the handler's queued messages,
 * and release or cancel posts message 0 after 3000 ms. A release whose last horizontal offset is
 * under 8 pixels opens GoodsDetailActivity, using the item's url as the product id, or shows a
 * toast when the url is null.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.bean.TurnInfo;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.ArrayList;

public class GuessPagerAdapter extends PagerAdapter {
    private Handler handler;
    private ArrayList<ImageView> list;
    private Activity activity;
    private ArrayList<TurnInfo> data;

    public GuessPagerAdapter(ArrayList<ImageView> list, Handler handler, Activity activity, ArrayList<TurnInfo> newGuessInfoLists) {
        this.list = list;
        this.handler = handler;
        this.activity = activity;
        this.data = newGuessInfoLists;
    }

    @Override
    public int getCount() {
        // The page count is 100000 times the number of images: five images give 500000 pages. With
        // no images the count is 0 and no page is built.
        return list.size() * 100000;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Positions 0, 3 and 6 all reuse the first of three views. That is why a view may still be
        // attached and must be removed from its parent before addView.
        ImageView imageView = list.get(position % list.size());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup parent = (ViewGroup) imageView.getParent();
        if (parent != null) {
            parent.removeView(imageView);
        }

        imageView.setOnTouchListener(new View.OnTouchListener() {
            public float downX;
            public float x;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        // x is reset so that a tap without any move event reads as 0 and opens the
                        // item.
                        x=0;
                        handler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = motionEvent.getX();
                        float diffX = moveX - downX;
                        // x holds the offset from downX at the latest move event, and a release is
                        // a tap only when |x| stays under 8.
                        x=diffX;
                       break;
                    case MotionEvent.ACTION_UP:
                        // The delayed message is posted on every release, so the handler resumes
                        // after both taps and swipes.
                        handler.sendEmptyMessageDelayed(0,3000);
                        //跳转到商品页
                        if (Math.abs(x)<8){
                            Bundle bundle = new Bundle();
                            // The field is named with GuessPagerAdapter.this because the local Uri
                            // called data shadows it.
                            String url = GuessPagerAdapter.this.data.get(position%GuessPagerAdapter.this.data.size()).getUrl();
                            Uri data = url != null ? Uri.parse(url) : null;
                            // The url and the image are picked by the same position, so they match
                            // only when both lists are in the same order.
                            String product_id = GuessPagerAdapter.this.data.get(position%GuessPagerAdapter.this.data.size()).getUrl();
                            if (product_id != null) {
                                bundle.putString("id", product_id);
                                UIUtil.openActivity(activity, GoodsDetailActivity.class, bundle);
                            } else {
                                ToastUtil.showToast("未找到相关商品");
                            }
                            // Leaving the switch here has the same effect as the break just after
                            // the if block.
                            break;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.sendEmptyMessageDelayed(0,3000);
                        break;
                }
                // Returning true claims the down event, so the move and up events of the same
                // gesture arrive here.
                return true;
            }
        });

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the ImageView that instantiateItem added for the page.
        container.removeView((View) object);
    }

}
