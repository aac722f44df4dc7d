/*
 * Feeds an endlessly looping image carousel by reporting a very large page count and mapping each
 * page position onto a reused list of image views by modulo. A Handler supplied by the caller
 * drives auto-advance. Touching an image clears its pending messages, and releasing or cancelling
 * the touch queues message 0 after 3000 ms. A tap with little horizontal travel opens the goods
 * detail screen, passing the matching TurnInfo url as "id", or shows a toast when that url is
 * null.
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
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.ArrayList;

public class SubjectViewPager extends PagerAdapter {
    private ArrayList<TurnInfo> subjectTurns;
    private ArrayList<ImageView> imageViews;
    private final Handler handler;
    private Activity activity;

    public SubjectViewPager(ArrayList<ImageView> imageViews, Handler handler, ArrayList<TurnInfo> subjectTurns, Activity activity) {
        this.imageViews = imageViews;
        this.handler = handler;
        this.activity=activity;
        this.subjectTurns=subjectTurns;
    }

    @Override
    public int getCount() {
        // A huge fixed count lets the pager keep moving, because instantiateItem wraps every
        // position back into the image list.
        return 1000000;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // With 3 images, position 7 maps to index 1. An empty list would make this modulo throw
        // ArithmeticException.
        int newPos = position % imageViews.size();
        ImageView imageView = imageViews.get(newPos);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A view can have only one parent, and a reused image may still sit in the container for
        // another position. It is detached first so that addView does not throw.
        ViewGroup parent = (ViewGroup) imageView.getParent();
        if (parent != null) {
            parent.removeView(imageView);
        }
        container.addView(imageView);

        imageView.setOnTouchListener(new View.OnTouchListener() {
            public float downX;
            public float x;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        x = 0;
                        // Removing every queued message and callback pauses auto-advance while a
                        // finger is down.
                        handler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float diffX = moveX - downX;
                        x = x + diffX;//累加移动距离
                        break;
                    case MotionEvent.ACTION_UP:
                        // Auto-advance resumes 3000 ms after release. Message 0 is handled by
                        // whoever owns the Handler.
                        handler.sendEmptyMessageDelayed(0, 3000);
                        // Less than 8 pixels of accumulated travel counts as a tap rather than a
                        // swipe.
                        if (Math.abs(x) < 8) {
                            Bundle bundle=new Bundle();
                            // The index is taken modulo subjectTurns.size(), not
                            // imageViews.size(). With 3 entries, position 7 selects entry 1.
                            String productId=subjectTurns.get(position%subjectTurns.size()).getUrl();
                            if(productId!=null){
                                bundle.putString("id",productId);
                                LogUtil.d("点击的id=========="+productId);
                                UIUtil.openActivity(activity, GoodsDetailActivity.class,bundle);
                            }else {
                                ToastUtil.showToast("未找到相关商品");

                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.sendEmptyMessageDelayed(0, 3000);
                        break;
                }
                // Returning true for the down event keeps this listener receiving the move, up and
                // cancel events of the same gesture.
                return true;
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The views come from the shared list, so here they are only detached and are used again
        // later.
        container.removeView((View) object);
    }
}
