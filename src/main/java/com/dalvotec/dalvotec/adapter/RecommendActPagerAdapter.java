/*
 * Supplies a looping banner pager that reuses a fixed list of ImageViews and opens a goods detail
 * screen when a banner is tapped. getCount inflates the page count, and each position wraps by
 * modulo into both the image list and the TurnInfo list. Each press clears every pending message
 * and callback on the shared Handler. Lifting the finger or cancelling the gesture queues message
 * 0 three seconds later, so whatever the handler does with that message waits while a banner is
 * held.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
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

public class RecommendActPagerAdapter extends PagerAdapter {
    private ArrayList<ImageView> list;
    private Handler handler;
    private Activity activity;
    private ArrayList<TurnInfo> newRecommendInfoLists;
    public RecommendActPagerAdapter(ArrayList<ImageView> list, Handler handler, Activity activity, ArrayList<TurnInfo> newRecommendInfoLists){
        this.list = list;
        this.handler = handler;
        this.activity= activity;
        this.newRecommendInfoLists = newRecommendInfoLists;
    }

    @Override
    public int getCount() {
        // With 3 images this gives 300000 positions, enough to feel endless in both directions; an
        // empty list gives 0 pages.
        return list.size() * 100000;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view ==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Position 7 with 3 images maps to index 1, so one ImageView backs many pages.
        ImageView imageView = list.get(position%list.size());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup parent = (ViewGroup) imageView.getParent();
        // A View may have only one parent, so addView below would throw while it stays attached;
        // this detaches only this view from that parent.
        if (parent != null){
            parent.removeView(imageView);
        }
        imageView.setOnTouchListener(new View.OnTouchListener() {
            // downX records where the press started; x holds the latest horizontal drift from it
            // and is reset to 0 on each press.
            public float downX;
            public float x;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        x = 0;
                        handler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Message 0 is queued whether or not this touch turns out to be a tap.
                        handler.sendEmptyMessageDelayed(0,3000);
                        // Only a near-stationary touch counts as a tap on the banner
                        if (Math.abs(x)<8){
                            Bundle bundle = new Bundle();
                            // Wrapped by its own size, so this list may differ in length from the
                            // image list; its url value is passed on as the product id.
                            String product_id = newRecommendInfoLists.get(position % newRecommendInfoLists.size()).getUrl();
                            if (product_id != null){
                                bundle.putString("id",product_id);
                                UIUtil.openActivity(activity, GoodsDetailActivity.class,bundle);
                            }
                            else {
                                ToastUtil.showToast("\u672A\u627E\u5230\u76F8\u5173\u5546\u54C1");
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float diffX = moveX - downX;
                        x = diffX;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.sendEmptyMessageDelayed(0,3000);
                        break;
                }
                // Returning true consumes every event, so the listener keeps receiving the gesture
                // through ACTION_UP.
                return true;
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching here lets instantiateItem attach the same ImageView again for a later
        // position.
        container.removeView((View) object);
    }
}
