/*
 * Supplies a looping image banner to a ViewPager, configured through setters instead of a
 * constructor. The list, handler, activity and turn data must all be set before the pager uses the
 * adapter. getCount and instantiateItem dereference the list, and the touch listener uses the
 * other three. Pressing a page clears the handler's messages, and lifting or cancelling the press
 * posts message 0 after 3000 ms. A tap under 8 px opens goods detail for the matching TurnInfo
 * url, or shows a toast when that url is null.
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

public class MeatPagerAdapter extends PagerAdapter {
	public void setHandler(Handler handler){
		this.handler=handler;
	}
	public void setList(ArrayList<ImageView> list) {
		this.list = list;
	}

	public void setActivity(Activity activity){
		this.activity=activity;
	}

	public void setNewMeatTurnLists(ArrayList<TurnInfo> newMeatTurnLists) {
		this.newMeatTurnLists = newMeatTurnLists;
	}

	private ArrayList<ImageView>list;
	private ArrayList<TurnInfo> newMeatTurnLists;
	private Handler handler;
	private Activity activity;

	@Override
	public int getCount() {
		// With 4 views the pager gets 400000 pages. An empty list gives 0 pages, and a null list
		// throws here.
		return list.size() * 100000;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// The view is chosen by position modulo the list size, so with 4 views position 9 uses
		// view 1.
		final ImageView imageView = list.get(position % list.size());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// Detaches the shared view from its old parent before re-adding it. Only this view is
		// removed from that parent.
		ViewGroup parent = (ViewGroup) imageView.getParent();
		if (parent != null) {
			parent.removeView(imageView);
		}

		
		imageView.setOnTouchListener(new View.OnTouchListener() {
			// These fields live per listener, so each view tracks its own press.
			public float downX;
			public float x;
	
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = event.getX();
				    x = 0;
					// Removing all messages stops any pending auto-scroll while the finger is
					// down.
					handler.removeCallbacksAndMessages(null);
					break;
				case MotionEvent.ACTION_MOVE:
					float moveX = event.getX();
					float diffX = moveX - downX;
					x = diffX;
					break;
				case MotionEvent.ACTION_UP:
					handler.sendEmptyMessageDelayed(0, 3000);
					// Below 8 px of movement since down counts as a tap. Auto-scroll is
					// re-posted after 3000 ms either way.
					if (Math.abs(x) < 8) {
						Bundle bundle=new Bundle();

							// Indexed by modulo over the turn list size, which must be non-empty
							// when a tap happens.
							String product_id=newMeatTurnLists.get(position%newMeatTurnLists.size()).getUrl();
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
	
				// Consuming the DOWN event keeps the MOVE and UP events coming to this listener.
				return true;
			}
		});
		// Added only after the view has been detached from any previous parent, because a view can
		// have only one parent.
		container.addView(imageView);

		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The removed view can return through instantiateItem at another position.
		container.removeView((View) object);
	}
}
