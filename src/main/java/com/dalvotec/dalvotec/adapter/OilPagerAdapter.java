/*
 * Drives an endless image carousel: getCount reports the image count times 100000, and
 * instantiateItem maps each position to an ImageView by modulo and returns that view as the page
 * key. The images, Handler, activity and TurnInfo list come only through setters and are read
 * without checks, so they must be set before the pager or a touch uses them. Pressing an image
 * removes every pending Handler message. Lifting or cancelling posts message 0 after 3 s. A lift
 * within 8 px of the press point opens the goods detail screen with the entry's URL as "id".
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

public class OilPagerAdapter extends PagerAdapter {
    private ArrayList<ImageView> list;
    private Handler handler;
    private Activity activity;
    private ArrayList<TurnInfo> newOilTurnLists;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setList(ArrayList<ImageView> list) {
        this.list = list;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setNewOilTurnLists(ArrayList<TurnInfo> newOilTurnLists) {
        this.newOilTurnLists = newOilTurnLists;
    }

    @Override
    public int getCount() {
        // 3 images give 300000 pages; an empty list gives none.
        return list.size() * 100000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // True only for the ImageView instance returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Position 10 with 4 images uses index 2, so each ImageView serves every position with
        // that remainder.
        final ImageView imageView = list.get(position % list.size());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // One ImageView backs many positions and can have only one parent. removeView detaches
        // it from that parent.
        ViewGroup parent = (ViewGroup) imageView.getParent();
        if (parent != null) {
            parent.removeView(imageView);
        }

        // 手动自行滑动
        imageView.setOnTouchListener(new View.OnTouchListener() {
            // Belong to the listener of this instantiation only; a later instantiateItem for the
            // same ImageView installs a new listener with fresh fields and its own position.
            public float downX;
            public float x;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press resets the drag offset and removes all pending handler messages,
                        // pausing auto-scroll.
                        downX = event.getX();
                        x = 0f;
                        // 移除消息队列中的消息
                        handler.removeCallbacksAndMessages(null);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float diffX = moveX - downX;
                        // x holds the offset from the press point at the latest move event.
                        x = diffX;
                        break;
                    case MotionEvent.ACTION_UP:
                        // 重新添加延时消息
                        handler.sendEmptyMessageDelayed(0, 3000);

                        // x轴的移动距离
                        if (Math.abs(x) < 8) {
                            Bundle bundle = new Bundle();
                            // 获取跳转商品的Id
                            String productId = newOilTurnLists.get(position % newOilTurnLists.size()).getUrl();
                            Uri parse = productId != null ? Uri.parse(productId) : null;
                            if (productId != null) {
                                bundle.putString("id", productId);
                                UIUtil.openActivity(activity, GoodsDetailActivity.class, bundle);
                            } else {
                                // Without a URL no screen opens; only a toast is shown.
                                ToastUtil.showToast("未找到相关商品");
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture never sends ACTION_UP, so auto-scroll is restarted
                        // here.
                        handler.sendEmptyMessageDelayed(0, 3000);
                        break;
                }

                // Returning true for ACTION_DOWN is what keeps later events of the gesture coming
                // to this listener.
                return true;
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Takes out only the page's ImageView; the view stays in list for later positions.
        container.removeView((View) object);
    }
}
