/*
 * Drives the home page's looping header banner: ImageViews and HomeTurnBean items are chosen for a
 * page position modulo each list's size. Each setter stores its value and calls
 * notifyDataSetChanged, and the pager's getCount reads the list, so setList should run before the
 * adapter is attached. A finger down clears the handler's messages, and up or cancel posts message
 * 0 three seconds later. A tap with under 8 pixels of horizontal movement uses the item's
 * goods_id. A plain id opens GoodsDetailActivity, while an id that isNetUrl accepts opens
 * EndorsementActivity with the id and the item's name.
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

import com.dalvotec.dalvotec.activity.EndorsementActivity;
import com.dalvotec.dalvotec.activity.GoodsDetailActivity;
import com.dalvotec.dalvotec.bean.HomeTurnBean;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class HeaderPagerAdapter extends PagerAdapter {
    private Handler handler;
    private ArrayList<ImageView> list;
    private List<HomeTurnBean.DataBean> data;
    private Activity activity;

    public void setHandler(Handler handler) {
        this.handler = handler;
        notifyDataSetChanged();
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
        notifyDataSetChanged();
    }

    public void setList(ArrayList<ImageView> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setData(List<HomeTurnBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Multiplying by 100000 makes the banner appear endless. Four images give 400000 pages.
        return list.size() * 100000;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // For example, with three images position 8 gives newPos 2. Any old parent of that shared
        // view is detached before it is added, because a view can have only one parent.
        int newPos = position % list.size();
        ImageView imageView = list.get(newPos);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup parent = (ViewGroup) imageView.getParent();
        if (parent != null) {
            parent.removeView(imageView);
        }
        container.addView(imageView);

        imageView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float x;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        handler.removeCallbacksAndMessages(null);
                        downX = motionEvent.getX();
                        // With x back at 0, a press that produces no move events is still handled
                        // as a tap.
                        x=0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = motionEvent.getX();
                        float diffX = moveX - downX;
                        // x holds the offset from downX at the latest move event. A release is a
                        // tap only when |x| stays under 8.
                        x=diffX;
                        break;
                    case MotionEvent.ACTION_UP:
                        // The handler gets message 0 three seconds after every release, tap or
                        // not.
                        handler.sendEmptyMessageDelayed(0,3000);
                        //跳转到商品
                        if (Math.abs(x)<8){
                            Bundle bundle = new Bundle();
                            String url = HeaderPagerAdapter.this.data.get(position%HeaderPagerAdapter.this.data.size()).getUrl();
                            Uri data = url == null ? null : Uri.parse(url);
                            // Navigation depends on goods_id and name; the url only feeds the
                            // local Uri.
                            String product_id = HeaderPagerAdapter.this.data.get(position%HeaderPagerAdapter.this.data.size()).getGoods_id();
                            String name = HeaderPagerAdapter.this.data.get(position%HeaderPagerAdapter.this.data.size()).getName();
                            // An empty or null goods_id does nothing, apart from the handler being
                            // rescheduled.
                            if (!TextUtils.isEmpty(product_id)){
                                // An id such as "1024" opens the goods page, and one starting with
                                // "http" opens the activity page.
                                if (!isNetUrl(product_id)){
                                    bundle.putString("id",product_id);
                                    LogUtil.d("商品id==========="+product_id);
                                    UIUtil.openActivity(activity, GoodsDetailActivity.class,bundle);
                                }else{
                                    //如果是一个活动
                                    LogUtil.d("活动id==========="+product_id);
                                    bundle.putString("id",product_id);
                                    bundle.putString("name",name);
                                    UIUtil.openActivity(activity, EndorsementActivity.class,bundle);
                                }
                            }
                            break;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.sendEmptyMessageDelayed(0,3000);
                        break;
                }
                // Returning true keeps the whole gesture (move, up and cancel) coming to this
                // listener.
                return true;
            }
        });
        return imageView;
    }

    public  static  boolean isNetUrl(  String  url)  {
        boolean  reault  =  false;
        if  (url  !=  null)  {
            if  (url.toLowerCase().startsWith("http")
                    ||url.toLowerCase().startsWith("https")
                    ||url.toLowerCase().startsWith("rtsp")
                    ||url.toLowerCase().startsWith("mms"))  {
                reault  =  true;
            }
        }
        return  reault;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The removed object is the ImageView returned by instantiateItem for that position.
        container.removeView((View) object);
    }
}
