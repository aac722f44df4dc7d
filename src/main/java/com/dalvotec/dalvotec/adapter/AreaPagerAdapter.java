/*
 * Feeds a ViewPager with a small set of ImageViews repeated many times, so paging seems endless.
 * Each position maps onto the list by modulo. The shared Handler drives automatic paging
 * elsewhere: touching a page clears its pending messages, and lifting or cancelling the touch
 * posts message 0 after 3000 ms.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class AreaPagerAdapter extends PagerAdapter{
    private ArrayList<ImageView> list;
    private Handler handler;
    private Activity activity;

    public AreaPagerAdapter(ArrayList<ImageView> list, Handler handler, Activity activity) {
        this.list = list;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // With 3 images the pager sees 300000 positions; an empty list yields zero pages, so
        // instantiateItem is never asked for an item.
        return list.size()*100000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position 7 with 3 images gives index 7 % 3 = 1, the second image.
        ImageView imageView=list.get(position % list.size());
        // One ImageView serves many positions, so it may still sit in a container. addView throws
        // if the child already has a parent, so it is first removed from its old parent.
        ViewGroup parent=(ViewGroup) imageView.getParent();//如果parent不为空说明有viewgroup残留
        if (parent!=null){
            parent.removeView(imageView);
        }

        imageView.setOnTouchListener(new View.OnTouchListener() {
            private float x;
            private float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // Clearing every pending message and callback pauses automatic paging for
                        // as long as the finger is down.
                        handler.removeCallbacksAndMessages(null);
                        downX=event.getX();
                        x = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX= event.getX();
                        float diffX = moveX - downX;
                        // Adds each move's offset from the down point, so x grows with every MOVE
                        // event rather than holding the net drag.
                        x += diffX;
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.sendEmptyMessageDelayed(0, 3000);
                        if (Math.abs(x) < 8) {
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.sendEmptyMessageDelayed(0, 3000);
                        break;
                }
                // Returning true makes the image consume the whole touch sequence, so it receives
                // the later MOVE, UP and CANCEL events.
                return true;
            }
        });

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }
}
