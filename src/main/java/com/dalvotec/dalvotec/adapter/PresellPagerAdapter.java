/*
 * Runs a looping image carousel whose ViewPager sees 100000 times the image count, each position
 * mapped to one ImageView by modulo and that ImageView used as the page key. The constructor takes
 * the images, the auto-scroll Handler, an activity and TurnInfo entries. Touching an image removes
 * all pending Handler messages to pause auto-scroll. Lifting or cancelling posts message 0 again
 * after 3 s.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvotec.dalvotec.bean.TurnInfo;

import java.util.ArrayList;

public class PresellPagerAdapter extends PagerAdapter {
    private ArrayList<ImageView> list;
    private Handler handler;
    private Activity activity;
    private  ArrayList<TurnInfo> newPresellInfoLists;


    public  PresellPagerAdapter(ArrayList<ImageView> list,Handler handler,Activity activity,ArrayList<TurnInfo> newPresellInfoLists){
        this.activity=activity;
        this.list=list;
        this.handler=handler;
        this.newPresellInfoLists=newPresellInfoLists;
    }
    @Override
    public int getCount() {
       // 2 images give 200000 pages; an empty list gives none.
       return list.size()*100000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the ImageView instance that instantiateItem returned.
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Position 5 with 2 images uses index 1.
        ImageView imageView=list.get(position%list.size());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 判断当前ImageView是否有父类
        ViewGroup parent=(ViewGroup)imageView.getParent();
        // One ImageView serves many positions and can have only one parent. removeView
        // detaches only this ImageView from that parent.
        if (parent!=null){
            parent.removeView(imageView);


        }
        // setOnTouchListener replaces any listener set by an earlier instantiation of this
        // ImageView.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            public float downX;
            public float x;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // downX records where the press started, in the view's own coordinates.
                        downX = event.getX();
                        x = 0f;
                        // 移除消息队列中的消息
                        handler.removeCallbacksAndMessages(null);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float diffX = moveX - downX;
                        x += diffX;
                        break;
                    case MotionEvent.ACTION_UP:
                        // 重新添加延时消息
                        handler.sendEmptyMessageDelayed(0, 3000);

                        // x轴的移动距离
                        if (Math.abs(x)<8){
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // Cancel comes when a parent such as the pager takes over the gesture;
                        // without this repost, auto-scroll would stay paused.
                        handler.sendEmptyMessageDelayed(0, 3000);
                        break;
                }

                // Returning true from ACTION_DOWN keeps the rest of the gesture coming to this
                // listener.
                return true;
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
