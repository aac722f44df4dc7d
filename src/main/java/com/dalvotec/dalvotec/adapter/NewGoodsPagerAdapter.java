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

/**
 * 新品Adapter
 */
public class NewGoodsPagerAdapter extends PagerAdapter {

    /**
     * The same ImageViews back every virtual page. This list must be non-null before the pager
     * asks for its count.
     */
    private ArrayList<ImageView> list;
    private Handler handler;
    private Activity activity;
    private ArrayList<TurnInfo> newSeasonGoodsInfoLists;


    public NewGoodsPagerAdapter(ArrayList<ImageView> list, Handler handler, Activity activity, ArrayList<TurnInfo> newSeasonGoodsInfoLists) {
        this.list = list;
        this.handler = handler;
        this.activity = activity;
        this.newSeasonGoodsInfoLists = newSeasonGoodsInfoLists;
    }

    @Override
    public int getCount() {
        // Reports 100,000 pages per image so the carousel seems endless. Positions map back by
        // modulo: with 3 images there are 300,000 pages, and page 7 shows image 1.
        return list.size() * 100000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ImageView imageView = list.get(position % list.size());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // One ImageView serves many positions but can have only one parent. It is detached before
        // being added again; only this view is removed from that parent.
        ViewGroup parent = (ViewGroup) imageView.getParent();
        if (parent != null) {
            parent.removeView(imageView);
        }


        // 手动自行滑动
        imageView.setOnTouchListener(new View.OnTouchListener() {
            public float downX;
            public float x;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each press resets the drag offset and cancels all pending auto-scroll
                        // messages while the finger is down.
                        downX = event.getX();
                        x = 0f;
                        // 移除消息队列中的消息
                        handler.removeCallbacksAndMessages(null);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float diffX = moveX - downX;
                        // x holds the current offset from the press point, so it reflects distance
                        // only, not the number of move events.
                        x = diffX;
                        break;
                    case MotionEvent.ACTION_UP:
                        // 重新添加延时消息
                        handler.sendEmptyMessageDelayed(0, 3000);

                        // x轴的移动距离
                        if (Math.abs(x) < 8) {
                            // An offset under 8 px counts as a tap. The entry's URL string goes into
                            // the "id" extra; entries are indexed modulo their own list size, not
                            // the image count.
                            Bundle bundle = new Bundle();
                            // 获取跳转商品的Id
                            String productId = newSeasonGoodsInfoLists.get(position % newSeasonGoodsInfoLists.size()).getUrl();
                            Uri parse = productId != null ? Uri.parse(productId) : null;
                            if (productId != null) {
                                bundle.putString("id", productId);
                                UIUtil.openActivity(activity, GoodsDetailActivity.class, bundle);
                            } else {
                                ToastUtil.showToast("未找到相关商品");
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture restarts the 3-second auto-scroll just as ACTION_UP
                        // does, because ACTION_DOWN removed it.
                        handler.sendEmptyMessageDelayed(0, 3000);
                        break;
                }

                // Returning true consumes the gesture, so MOVE, UP and CANCEL keep arriving at
                // this listener.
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
