/*
 * Supplies a looping image banner to a ViewPager. A fixed large page count is folded onto a small
 * list of ImageViews by modulo, so the same views are reused across many positions. Pressing a
 * page clears every message on the shared handler, which pauses auto-scroll. Lifting or cancelling
 * the press posts message 0 after 3000 ms. A tap whose horizontal movement stays under 8 px opens
 * the goods detail screen with the matching TurnInfo url as "id", or shows a toast when that url
 * is null.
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

public class HomePagerAdapter extends PagerAdapter {
	private final Handler handler;
	public HomePagerAdapter(ArrayList<ImageView> lists, Handler handler, Activity activity, ArrayList<TurnInfo> secondTurnData) {
		this.imageViews=lists;
		this.handler=handler;
		this.activity=activity;
		this.secondTurnData=secondTurnData;
	}
	private Activity activity;
	private ArrayList<ImageView> imageViews;
	private ArrayList<TurnInfo> secondTurnData;

	@Override
	public int getCount() {
		// The count is fixed and large so the pager can keep scrolling, and positions are mapped
		// back with modulo. With 3 views, position 7 shows view 7 % 3 = 1.
		return 1000000;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView imageView = null;
		// With a null or empty list no view is added and null is returned as the page object.
		if (imageViews != null && imageViews.size()>0) {
			 int newPos = position % imageViews.size();
		
			 imageView = imageViews.get(newPos);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			// The same few ImageViews serve every position, and a view can have only one parent.
			// It is detached before being added here. Only this view is removed; other
			// children of that old parent stay.
			ViewGroup parent = (ViewGroup) imageView.getParent();
			if (parent != null) {
				parent.removeView(imageView);
			}

			container.addView(imageView);

			imageView.setOnTouchListener(new View.OnTouchListener() {
				private float downX;
				private float x;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						downX = event.getX();
					    // Resetting x means a press with no MOVE events reads as offset 0 and
					    // counts as a tap.
					    x = 0;
						handler.removeCallbacksAndMessages(null);
						break;
					case MotionEvent.ACTION_MOVE:
						float moveX = event.getX();
						float diffX = moveX - downX;
						x = diffX;
						break;
					case MotionEvent.ACTION_UP:
						handler.sendEmptyMessageDelayed(0, 3000);
						// x is the latest MOVE's offset from the down point. Below 8 px
						// counts as a tap.
						if (Math.abs(x) < 8) {
							Bundle bundle=new Bundle();

							// The data index uses its own modulo, so a tap matches its image only
							// when secondTurnData has the same size as imageViews. An empty
							// secondTurnData makes this modulo throw.
							String product_id=secondTurnData.get(position % secondTurnData.size()).getUrl();
							if (product_id!=null){
									bundle.putString("id",product_id);
									UIUtil.openActivity(activity,GoodsDetailActivity.class,bundle);
								}else{
									ToastUtil.showToast("未找到相关商品");
								}
						}
						break;
					case MotionEvent.ACTION_CANCEL:
						handler.sendEmptyMessageDelayed(0, 3000);
						break;
					}

					// Returning true consumes the DOWN event, so this listener keeps receiving the
					// MOVE and UP events that follow.
					return true;
				}
			});
		}
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The same views come back later through instantiateItem, which detaches them from any
		// parent first.
		container.removeView((View) object);
	}
}
