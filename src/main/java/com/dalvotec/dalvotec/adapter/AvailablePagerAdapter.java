/*
 * Serves banner pages for a looping ViewPager from a fixed list of ImageViews. getCount is the
 * list size times 100000, and a position's remainder picks both the ImageView and the TurnInfo
 * entry, each list indexed by its own size. Touching a banner clears every pending message on the
 * shared Handler, and releasing or cancelling the touch posts message 0 again after 3000 ms. A
 * release with little horizontal drift opens GoodsDetailActivity with the entry's url as the "id"
 * extra.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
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

public class AvailablePagerAdapter extends PagerAdapter {

    private ArrayList<ImageView> list;
    private Handler handler;
    private ArrayList<TurnInfo> newAvailableInfoLists;
    private Activity activity;

    public AvailablePagerAdapter(ArrayList<ImageView> list, Handler handler, Activity activity,ArrayList<TurnInfo> newAvailableInfoLists) {
        this.list = list;
        this.handler = handler;
        this.activity = activity;
        this.newAvailableInfoLists = newAvailableInfoLists;
    }

    @Override
    public int getCount() {
        // An empty list yields zero pages.
        return list.size() * 100000;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pauses auto-scrolling while touched and opens the goods detail on a tap.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView mImageView = list.get(position % list.size());
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The same ImageView serves every page with the same remainder, so it is detached from any
        // earlier parent first. Only this ImageView is removed from that parent.
        ViewGroup mParent = (ViewGroup) mImageView.getParent();
        if (mParent != null) {
            mParent.removeView(mImageView);
        }
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            // These are per listener. downX is the touch-down position, and x is the latest drift
            // from it, reset on every down so a touch without moves counts as a tap.
            public float downX;
            public float x;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        x = 0;
                        // A null token removes every pending callback and message, which pauses
                        // auto-scrolling while the finger is down.
                        handler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // When the pager takes over a swipe, the view gets ACTION_CANCEL. This
                        // only re-posts the delayed message and never opens the detail screen.
                        handler.sendEmptyMessageDelayed(0, 3000);
                        break;
                    case MotionEvent.ACTION_UP:

                        handler.sendEmptyMessageDelayed(0, 3000);
                        // A drift under 8 px counts as a tap and opens the goods detail.
                        if (Math.abs(x) < 8) {
                            Bundle bundle = new Bundle();

                            // The banner's url is sent as the goods id. Its index uses the
                            // TurnInfo list's size, which may differ from the ImageView list's
                            // size.
                            String productId = newAvailableInfoLists.get(position % newAvailableInfoLists.size()).getUrl();
                            Uri parse = productId != null ? Uri.parse(productId) : null;
                            // A null or empty url shows a "未找到相关商品" (no related goods found) toast
                            // instead.
                            if (!TextUtils.isEmpty(productId)) {
                                bundle.putString("id", productId);
                                LogUtil.d("商品id===========" + productId);
                                UIUtil.openActivity(activity,GoodsDetailActivity.class,bundle);
                            } else {
                                ToastUtil.showToast("未找到相关商品");
                            }
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        //计算偏移量
                        float moveX = motionEvent.getX();
                        // x holds the offset from the down point of the latest move. For
                        // example, moves at +3 and then +4 give x = 4, which still counts as a
                        // tap.
                        float diffX = moveX - downX;
                        x = diffX;
                        break;
                }
                // Returning true consumes every event, so the ImageView's own click handling never
                // runs and taps are detected only here.
                return true;
            }
        });

        container.addView(mImageView);
        return mImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The same ImageView may already have been re-added for another position; removeView drops
        // only this instance from the container.
        container.removeView((View) object);
    }
}
