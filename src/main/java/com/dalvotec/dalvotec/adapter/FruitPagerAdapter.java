/*
 * Runs a looping image carousel for a ViewPager: page positions wrap onto a list of ImageViews,
 * and a parallel TurnInfo list, with modulo arithmetic. The setters provide the views, handler,
 * activity and TurnInfo list, and must run before the pager requests pages or the user touches
 * one. While a finger is down the handler's queue is cleared, and message 0 is re-posted three
 * seconds after release or cancel. A release that moved less than 8 pixels opens
 * GoodsDetailActivity with the item's url as the "id" extra.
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

public class FruitPagerAdapter extends PagerAdapter {
    private Handler handler;
    private ArrayList<ImageView> list;
    private Activity activity;
    private ArrayList<TurnInfo> newTurnInfos;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }


    public void setList(ArrayList<ImageView> list) {
        this.list = list;
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public void setNewTurnInfos(ArrayList<TurnInfo> newTurnInfos) {
        this.newTurnInfos = newTurnInfos;
    }

    @Override
    public int getCount() {
        // The list size times 100000 gives a very large page count. Two images give 200000 pages,
        // and an empty list gives 0.
        return list.size() * 100000;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // For example, with four images position 9 maps to index 1. Because the same view serves
        // many positions, it is detached from any old parent before it is added here.
        ImageView imageView = list.get(position % list.size());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup parent = (ViewGroup) imageView.getParent();
        if (parent != null) {
            parent.removeView(imageView);
        }
        container.addView(imageView);

        imageView.setOnTouchListener(new View.OnTouchListener() {
            public float downX;
            public float x;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        handler.removeCallbacksAndMessages(null);
                        downX = motionEvent.getX();
                        // Starting x at 0 lets a press with no move events count as a tap.
                        x=0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = motionEvent.getX();
                        float diffX = moveX - downX;
                        // x holds the offset from downX of the latest move event. A release counts as
                        // a tap only when |x| stays under 8.
                        x=diffX;
                        break;
                    case MotionEvent.ACTION_UP:
                        // The handler is rescheduled on every release, including taps that leave
                        // the screen.
                        handler.sendEmptyMessageDelayed(0,3000);
                        // Example: a down at 50 and a last move at 44 give x = -6, so |x| is 6 and
                        // the release is a tap.
                        if (Math.abs(x)<8){
                            Bundle bundle = new Bundle();
                            Uri data = newTurnInfos.get(position%newTurnInfos.size()).getUrl() == null ? null : Uri.parse(newTurnInfos.get(position%newTurnInfos.size()).getUrl());
                            // The item comes from position modulo the TurnInfo list's own size, so
                            // it matches the image only when both lists are in the same order. A
                            // null url shows a toast instead of navigating.
                            String product_id = newTurnInfos.get(position%newTurnInfos.size()).getUrl();
                            if (product_id != null) {
                                bundle.putString("id", product_id);
                                UIUtil.openActivity(activity, GoodsDetailActivity.class, bundle);
                            } else {
                                ToastUtil.showToast("未找到相关商品");
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.sendEmptyMessageDelayed(0,3000);
                        break;
                }
                // Consuming the down event is what makes the later move and up events reach this
                // listener.
                return true;
            }
        });

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
