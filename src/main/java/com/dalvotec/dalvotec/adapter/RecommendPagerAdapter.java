/*
 * Drives a fixed five-row RecyclerView screen. The row position picks a view type,
 * onCreateViewHolder inflates the matching layout, and each holder wires its own content and
 * clicks in its constructor, because binding does no per-position work. All holders share the
 * adapter's Activity for inflating layouts, creating child views and starting other screens. The
 * header and pager holders each run a Handler loop that advances a ViewPager every 3000 ms, and
 * the header pauses and restarts its loop as its row is detached and attached. The presell holder
 * swaps its grid adapter whenever one of its tab children is tapped.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AreaActivity;
import com.dalvotec.dalvotec.activity.ExtractActivty;
import com.dalvotec.dalvotec.activity.GuessActivity;
import com.dalvotec.dalvotec.activity.PresellActivity;
import com.dalvotec.dalvotec.activity.RecommendActivity;

import java.util.ArrayList;

public class RecommendPagerAdapter extends RecyclerView.Adapter {
    /**
     * View type ids. ITEM_HEADER and HEADER_PAGER share 0, and VIEW_PAGER and PRESELL_AVAILABLE
     * share 1, so type 1 always inflates the presell row in onCreateViewHolder, and no type uses
     * 2.
     */
    private static final int ITEM_HEADER = 0;
    private static final int HEADER_PAGER = 0;
    private static final int VIEW_PAGER = 1;
    private static final int PRESELL_AVAILABLE = 1;
    private static final int NEW_GOODS = 3;
    private static final int HOT_RECOMMEND = 4;
    private static final int GUESS_LIKE = 5;
    private Activity activity;

    public RecommendPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a viewType outside the five cases. getItemViewType only yields 0, 1, 3, 4
        // or 5, and each of these has a case, so every holder returned here is non-null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HEADER_PAGER:
                // Inflated with a null parent, so the layout params declared on the layout's root
                // are not applied against the RecyclerView.
                View headerView = View.inflate(activity, R.layout.item_header, null);
                holder = new HeaderViewHolder(headerView);
                break;

            case PRESELL_AVAILABLE:
                View preView = View.inflate(activity, R.layout.item_presell, null);
                holder = new PresellViewHolder(preView);
                break;

            case NEW_GOODS:
                View newView = View.inflate(activity, R.layout.item_newgoods, null);
                holder = new NewViewHolder(newView);
                break;

            case HOT_RECOMMEND:
                View hotView = View.inflate(activity, R.layout.item_recommend, null);
                holder = new RecommendViewHolder(hotView);
                break;

            case GUESS_LIKE:
                View likeView = View.inflate(activity, R.layout.item_guess, null);
                holder = new GuessViewHolder(likeView);
                break;
        }
        return holder;
    }

    /**
     * Rows carry no per-position data. Each holder sets itself up once in its constructor, so a
     * recycled holder keeps whatever state it already had.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Fixed row count: positions 0 to 4 map one-to-one onto the five layouts handled in
        // onCreateViewHolder.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: 1 is presell, 2 is new goods, 3 is hot recommend, 4 is guess; any other
        // position, here 0, gets the header.
        return position == 3 ? HOT_RECOMMEND : (position == 1 ? PRESELL_AVAILABLE : (position == 2 ? NEW_GOODS : (position == 4 ? GUESS_LIKE : ITEM_HEADER)));
    }

    /**
     * Two-tab row in which the children of llPreAvail act as tabs. Tapping one marks it selected,
     * updates the underlines and replaces rvPre's adapter with a PresellAdapter built for that
     * tab's index.
     */
    class PresellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.pre_text)
        TextView preText;
        @BindView(R.id.pre_line)
        View preLine;
        @BindView(R.id.pre_ll)
        LinearLayout preLl;
        @BindView(R.id.avail_text)
        TextView availText;
        @BindView(R.id.avail_line)
        View availLine;
        @BindView(R.id.avail_ll)
        LinearLayout availLl;
        @BindView(R.id.ll_pre_avail)
        LinearLayout llPreAvail;
        @BindView(R.id.rv_pre)
        RecyclerView rvPre;

        PresellViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            int childCount = llPreAvail.getChildCount();
            View firstChild = llPreAvail.getChildAt(0);
            // Selects the first tab before the listeners are attached: onClick finds index 0,
            // disables that child's subviews and loads a PresellAdapter for index 0. preLine is
            // then forced visible.
            onClick(firstChild);
            preLine.setVisibility(View.VISIBLE);
            //设置点击事件
            for (int i = 0; i < childCount; i++) {
                View childView = llPreAvail.getChildAt(i);
                childView.setOnClickListener(this);
            }
            //让recyclerView 不会自己获取焦点
            rvPre.setFocusableInTouchMode(false);
            rvPre.requestFocus();
        }

        /**
         * Creates a fresh PresellAdapter and a new two-column vertical grid on every call, so each
         * tab switch replaces both rather than updating the old ones.
         */
        private void changeAdapterShow(int indexOfChild) {
            PresellAdapter presellAdapter = new PresellAdapter(activity, indexOfChild);
            rvPre.setLayoutManager(new GridLayoutManager(activity, 2, OrientationHelper.VERTICAL, false));
            rvPre.setAdapter(presellAdapter);
        }

        /**
         * With two tabs and index 1, child 0 is re-enabled and preLine hidden because 1 is odd,
         * then child 1 is disabled and availLine shown. Index 0 gives the reverse: availLine
         * hidden and preLine shown. availLine only changes when some child matches the index, and
         * preLine only when another child exists.
         */
        private void changeTextUI(int indexOfChild) {
            for (int i = 0; i < llPreAvail.getChildCount(); i++) {
                View childView = llPreAvail.getChildAt(i);
                //判断是否是点击的这个
                if (i == indexOfChild) {
                    // The selected tab is shown by disabling its subviews, and every other tab is
                    // re-enabled.
                    setEnable(false, childView);
                    if (indexOfChild % 2 == 1) {
                        availLine.setVisibility(View.VISIBLE);
                    } else {
                        availLine.setVisibility(View.GONE);
                    }

                } else {
                    //显示左边的头
                    if (indexOfChild % 2 == 0) {
                        preLine.setVisibility(View.VISIBLE);
                    } else {
                        preLine.setVisibility(View.GONE);
                    }
                    setEnable(true, childView);
                }
            }
        }

        //设置控件的Enable
        private void setEnable(boolean enabled, View childView) {
            //如果childView是可以被转为ViewGroup的话，就遍历查找出其所有子控件，改变enable的值
            if (childView instanceof ViewGroup) {
                int childCount = ((ViewGroup) childView).getChildCount();
                for (int i = 0; i < childCount; i++) {//遍历子View
                    View view = ((ViewGroup) childView).getChildAt(i);
                    view.setEnabled(enabled);
                }
            }
        }

        @Override
        public void onClick(View v) {
            //根据点击的父类下的index 来动态的改变UI适配器内容更新
            int indexOfChild = llPreAvail.indexOfChild(v);
            changeTextUI(indexOfChild);
            //change recycler adapter
            changeAdapterShow(indexOfChild);
        }
    }

    /**
     * Image-only row with no click handling attached.
     */
    class NewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_new)
        ImageView ivNew;

        NewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Tapping the image starts RecommendActivity from the adapter's Activity.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_recommend)
        ImageView ivRecommend;

        RecommendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ivRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, RecommendActivity.class);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * rvGuess gets a two-column vertical grid layout, and tapping ivGuess opens GuessActivity.
     */
    class GuessViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_guess)
        RecyclerView rvGuess;
        @BindView(R.id.iv_guess)
        ImageView ivGuess;

        GuessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rvGuess.setLayoutManager(new GridLayoutManager(activity, 2, OrientationHelper.VERTICAL, false));
            ivGuess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GuessActivity.class);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Auto-scrolling banner with a sliding indicator dot and four tiles that each open another
     * screen.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.vp_header)
        ViewPager vpHeader;
        @BindView(R.id.presell)
        FrameLayout presell;
        @BindView(R.id.available)
        FrameLayout available;
        @BindView(R.id.company)
        FrameLayout company;
        @BindView(R.id.area)
        FrameLayout area;
        @BindView(R.id.ll_point_container)
        LinearLayout llPointContainer;
        @BindView(R.id.iv_dot)
        ImageView ivDot;
        /**
         * Its length of four sets both the number of banner images built and the number of gray
         * dots drawn, and it is the divisor in the dot position.
         */
        private int[] images = {R.drawable.lunbo2, R.drawable.applunbo, R.drawable.lunbo2, R.drawable.applunbo};
        /**
         * Width of ivDot, filled in by the layout listener. It is 0 until the first global layout
         * pass, so scroll callbacks before then space the dot by the 15 px gap alone.
         */
        private int dotWidth;
        private ArrayList<ImageView> imageViews;
        /**
         * Self-repeating loop: each message advances the pager one page and posts the next 3000 ms
         * later, so it runs until its messages are removed. The no-argument Handler binds to the
         * Looper of the thread that builds the holder.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int currentPosition = vpHeader.getCurrentItem();
                vpHeader.setCurrentItem(++currentPosition);
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        };

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The listener stays registered, so dotWidth is refreshed on every global layout, not
            // just the first.
            ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    dotWidth = ivDot.getWidth();
                }
            });
            // initViewPgaer posts the first tick, so the loop already runs at construction, before
            // the row is attached.
            initViewPgaer();
            initDot();

            // Each of the four tiles routes to this holder's onClick, which dispatches on the view
            // id.
            presell.setOnClickListener(this);
            available.setOnClickListener(this);
            area.setOnClickListener(this);
            company.setOnClickListener(this);

            // Ties the banner loop to the row's presence in the window, so it stops while the row
            // is off screen.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Clearing pending ticks first keeps a single loop running. Without it, the
                    // tick posted at construction plus this one would advance the pager twice per
                    // period.
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 3000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Removes every pending message and callback on this handler, which stops the
                    // loop until the next attach restarts it.
                    handler.removeCallbacksAndMessages(null);
                }
            });
        }

        /**
         * Draws one gray dot per banner image, each with a 15 px right margin, then moves ivDot
         * across them as the pager scrolls. The container is cleared first so dots are not added
         * twice.
         */
        private void initDot() {
            llPointContainer.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 15, 0);
            for (int i = 0; i < images.length; i++) {
                ImageView imageView = new ImageView(activity);
                imageView.setImageResource(R.drawable.shape_gray_dot);
                llPointContainer.addView(imageView,params);
            }
            vpHeader.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Offset = (page mod image count + scroll fraction) × (dot width + 15 px gap).
                    // For example, dotWidth 20, position 2001 and offset 0.5 give (1 + 0.5) × 35 =
                    // 52.5, cast to 52 px.
                    int moveX = (int) ((position % images.length + positionOffset) * (dotWidth+15));
                    // A new params object on each callback sets only leftMargin, so any other
                    // margins or gravity ivDot had are replaced.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = moveX;
                    ivDot.setLayoutParams(layoutParams);
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        /**
         * Builds one ImageView per entry of images, with the drawable as its background, then
         * attaches a HeaderPagerAdapter and starts the tick loop.
         */
        private void initViewPgaer() {
            imageViews = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                ImageView imageView = new ImageView(activity);
                imageView.setBackgroundResource(images[i]);
                imageViews.add(imageView);
            }
            HeaderPagerAdapter headerPagerAdapter = new HeaderPagerAdapter();
            vpHeader.setAdapter(headerPagerAdapter);
            // Starts at page 2000 (4 × 500), a multiple of the image count. position %
            // images.length is therefore 0, and the indicator begins on the first dot.
            vpHeader.setCurrentItem(imageViews.size() * 500);
            handler.sendEmptyMessageDelayed(0, 3000);
        }

        @Override
        public void onClick(View v) {
            // Each of the four tiles opens an activity; any other id is ignored.
            switch (v.getId()) {
                case R.id.presell:
                    Intent presellIntent = new Intent(activity, PresellActivity.class);
                    activity.startActivity(presellIntent);
                    break;

                case R.id.available:
                    Intent availableIntent = new Intent(activity, AreaActivity.class);
                    activity.startActivity(availableIntent);
                    break;

                case R.id.area:
                    Intent areaIntent = new Intent(activity, AreaActivity.class);
                    activity.startActivity(areaIntent);
                    break;

                case R.id.company:
                    Intent companyIntent = new Intent(activity, ExtractActivty.class);
                    activity.startActivity(companyIntent);
                    break;
            }
        }
    }

    /**
     * Banner row whose pager is advanced by message 1 on its own handler. The same handler is also
     * handed to HomePagerAdapter.
     */
    class PagerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vp_pager)
        ViewPager vpPager;
        private int[] imags;
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int currentPosition = vpPager.getCurrentItem();
                vpPager.setCurrentItem(++currentPosition);
                // This loop uses what = 1, while the header loop uses 0, so removing these
                // messages must use the value 1.
                handler.sendEmptyMessageDelayed(1, 3000);
            }
        };

        PagerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            initViewPager();
        }

        private void initViewPager() {
            imags = new int[]{R.drawable.lunbo2, R.drawable.applunbo, R.drawable.lunbo2, R.drawable.applunbo};
            ArrayList<ImageView> imageViews = new ArrayList<>();
            for (int i = 0; i < imags.length; i++) {
                ImageView imageView = new ImageView(activity);
                imageView.setBackgroundResource(imags[i]);
                imageViews.add(imageView);
            }
            // Receives the same handler, which lets the pager adapter reach this loop's messages.
            // The last argument is passed as null.
            HomePagerAdapter homePagerAdapter = new HomePagerAdapter(imageViews, handler, activity, null);
            vpPager.setAdapter(homePagerAdapter);
            // Fixed start page 5000, which is also a multiple of the four images.
            vpPager.setCurrentItem(5000);
            // Posts the first tick. Each later tick is posted by handleMessage, 3000 ms after the
            // one before.
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }
}
