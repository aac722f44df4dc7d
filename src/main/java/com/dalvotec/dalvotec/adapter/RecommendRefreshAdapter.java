/*
 * Builds a scrolling home screen as a RecyclerView with six fixed sections: a header carousel with
 * five shortcut entries, a limit-buy list, a presell/available tabbed list, new goods, hot
 * recommend and a two-column guess grid. Callers push data through setters. List setters store the
 * reference and call notifyDataSetChanged, some banner setters reload an existing section holder
 * in place, and others only store. onCreateViewHolder keeps the latest holder of each section in a
 * field so setters can reach it, and onBindViewHolder passes the adapter's current lists to it.
 * The inner holders read the adapter's banner beans, title bean and times fields directly, so
 * those fields are shared state between the adapter and every section.
 */
package com.dalvotec.dalvotec.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AllGoodsActivity;
import com.dalvotec.dalvotec.activity.AreaActivity;
import com.dalvotec.dalvotec.activity.AssembleActivity;
import com.dalvotec.dalvotec.activity.ExtractActivty;
import com.dalvotec.dalvotec.activity.GuessActivity;
import com.dalvotec.dalvotec.activity.LoginActivity;
import com.dalvotec.dalvotec.activity.PresellActivity;
import com.dalvotec.dalvotec.activity.PresentGuideActivity;
import com.dalvotec.dalvotec.bean.GroupBannerBean;
import com.dalvotec.dalvotec.bean.HomeTurnBean;
import com.dalvotec.dalvotec.bean.LimitBuyBean;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.NewSeasonGoods;
import com.dalvotec.dalvotec.bean.PresellAndAvailBean;
import com.dalvotec.dalvotec.bean.PresellTitleListBean;
import com.dalvotec.dalvotec.bean.RecommendBean;
import com.dalvotec.dalvotec.bean.SeasonalBannerBean;
import com.dalvotec.dalvotec.bean.TurnInfo;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendRefreshAdapter extends RecyclerView.Adapter {
    private String TAG = "RecommendRefreshAdapter";
    private Activity activity;
    private List<HomeTurnBean.DataBean> homeTurnLists;
    private ArrayList<TurnInfo> secondTurnData;
    private ArrayList<ListInfo> horiData;
    private ArrayList<ListInfo> guessData;
    private ArrayList<RecommendBean.DataBean> hotData;
    private ArrayList<NewSeasonGoods.DataBean> seasonData;
    /**
     * Read directly by LimitBuyViewHolder on bind instead of being passed in; it holds 0 until
     * setLimitDataed runs, so the limit list starts hidden.
     */
    private long times;
    ArrayList<LimitBuyBean.DataBean> limitData;
    private ArrayList<PresellAndAvailBean.DataBean> availList;
    private ArrayList<PresellAndAvailBean.DataBean> preData;
    /**
     * Latest holder created for each section. Setters use these to update a section in place
     * without a rebind; each is null until RecyclerView first creates that section.
     */
    private HeaderViewHolder headerViewHolder;
    private LimitBuyViewHolder limitBuyViewHolder;
    private PresellViewHolder presellViewHolder;
    private NewViewHolder newViewHolder;
    private RecommendViewHolder recommendViewHolder;
    private GuessViewHolder guessViewHolder;
    /**
     * Both are reread from shared preferences on each company-shortcut click, not at construction.
     */
    private boolean isLogin;
    private String userId;
    private static final int VIEW_PAGER = 1;//轮播
    /**
     * Positions 0 to 5 map to these type codes in order through getItemViewType, so position 2
     * gives PRESELL_AVAILABLE and position 4 gives HOT_RECOMMEND; the same codes pick the layout
     * in onCreateViewHolder.
     */
    private static final int LIMIT_BUY = 1;//限时抢购
    private static final int PRESELL_AVAILABLE = 2;//预售
    private static final int NEW_GOODS = 3;//新品
    private static final int HOT_RECOMMEND = 4;//热销推荐
    private static final int GUESS_LIKE = 5;//猜你喜欢
    private static final int HEADER_PAGER = 0;
    @BindView(R.id.presell)
    FrameLayout presell;
    private static final int ITEM_HEADER = 0;
    private GroupBannerBean presellBannerBean;

    public void setPresell(FrameLayout presell) {
        this.presell = presell;
    }

    @BindView(R.id.area)
    FrameLayout area;

    public void setArea(FrameLayout area) {
        this.area = area;
    }

    @BindView(R.id.company)
    FrameLayout company;
    @BindView(R.id.available)
    FrameLayout available;
    /**
     * Banner and icon beans that the section holders read at load time; a null bean means that
     * image is skipped and the view keeps what it showed before.
     */
    private GroupBannerBean areaBannerBean;
    private GroupBannerBean nowSellBannerBean;
    private GroupBannerBean groupBannerBean;
    private GroupBannerBean newGoodBannerBean;
    /**
     * setSeasonalBannerBean stores this and reloads the new goods banner, but that banner is drawn
     * from newGoodBannerBean.
     */
    private SeasonalBannerBean seasonalBannerBean;
    private GroupBannerBean recommendBannerBean;
    private GroupBannerBean likeBannerBean;
    private PresellTitleListBean presellTitleListBean;
    private GroupBannerBean homeAssembleIconBean;
    private LimitBuyBean limitBuyBean;
    private GroupBannerBean killBuyBannerBean;

    /**
     * If the header exists, its icons reload in place. Otherwise this only asks for a full
     * refresh, and the header loads these icons when it is bound.
     */
    public void setPresellBannerBean(GroupBannerBean presellBannerBean) {
        this.presellBannerBean = presellBannerBean;
        if (headerViewHolder != null) {
            headerViewHolder.loadBannerImage();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Only stores the data and does not notify. times takes effect the next time the limit section
     * is bound, where 0 hides the list and any other value shows it.
     */
    public void setLimitDataed(LimitBuyBean limitBuyBean) {
        this.limitBuyBean = limitBuyBean;
        // The bean must be non-null, since getTimes is read from it straight away.
        long times = limitBuyBean.getTimes();
        this.times = times;
    }

    /**
     * Drives the company shortcut icon, with the same reload-in-place or full-refresh rule as
     * setPresellBannerBean.
     */
    public void setGroupBannerBean(GroupBannerBean groupBannerBean) {
        this.groupBannerBean = groupBannerBean;
        if (headerViewHolder != null) {
            headerViewHolder.loadBannerImage();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Drives the area shortcut icon; reloads the header in place if it exists, otherwise asks for
     * a full refresh.
     */
    public void setAreaBannerBean(GroupBannerBean areaBannerBean) {
        this.areaBannerBean = areaBannerBean;
        if (headerViewHolder != null) {
            headerViewHolder.loadBannerImage();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Drives the available shortcut icon; reloads the header in place if it exists, otherwise asks
     * for a full refresh.
     */
    public void setNowSellBannerBean(GroupBannerBean nowSellBannerBean) {
        this.nowSellBannerBean = nowSellBannerBean;
        if (headerViewHolder != null) {
            headerViewHolder.loadBannerImage();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * No notify is needed when the new goods section does not exist yet, because its constructor
     * calls loadBannerDate when it is created.
     */
    public void setNewGoodBannerBean(GroupBannerBean newGoodBannerBean) {
        this.newGoodBannerBean = newGoodBannerBean;
        if (newViewHolder != null) {
            newViewHolder.loadBannerDate();
        }
    }

    /**
     * Same rule as setNewGoodBannerBean: an existing new goods section reloads its banner, and a
     * section created later loads it in its constructor.
     */
    public void setSeasonalBannerBean(SeasonalBannerBean seasonalBannerBean) {
        this.seasonalBannerBean = seasonalBannerBean;
        if (newViewHolder != null) {
            newViewHolder.loadBannerDate();
        }
    }

    /**
     * Read when the hot recommend section is bound.
     */
    public void setRecommendBannerBean(GroupBannerBean recommendBannerBean) {
        this.recommendBannerBean = recommendBannerBean;
    }

    /**
     * Read when the header loads its icons, on each bind.
     */
    public void setAssembleBannerBean(GroupBannerBean homeAssembleIconBean) {
        this.homeAssembleIconBean = homeAssembleIconBean;
    }

    /**
     * Read when the guess section is bound.
     */
    public void setLikeBannerBean(GroupBannerBean likeBannerBean) {
        this.likeBannerBean = likeBannerBean;
    }


    /**
     * Titles reach an existing header immediately, and a header bound later takes them then. The
     * new goods list is rebuilt only once both the presell and new goods sections exist, because
     * its adapter also takes this bean.
     */
    public void setPresellTitleListBean(PresellTitleListBean presellTitleListBean) {
        this.presellTitleListBean = presellTitleListBean;
        if (headerViewHolder != null) {
            headerViewHolder.loadTitleDate();
        }
        if (presellViewHolder != null){
            if (newViewHolder != null){
                newViewHolder.initRecycler();
            }
        }
    }

    /**
     * Unlike the other sections, the limit list is rebuilt on every bind while it is non-null, not
     * only when the reference changes.
     */
    public void setLimitData(ArrayList<LimitBuyBean.DataBean> data) {
        this.limitData = data;
        notifyDataSetChanged();
    }

    /**
     * The header compares this reference with its own on bind. A new list object rebuilds the
     * pages and dots, while the same object changed in place keeps the old pages.
     */
    public void setHomeTurn(List<HomeTurnBean.DataBean> homeTurnLists) {
        this.homeTurnLists = homeTurnLists;
        notifyDataSetChanged();
    }

    /**
     * Both presell-section lists go through one OnBind, and the section shows whichever list
     * matches its selected tab.
     */
    public void setAvilData(ArrayList<PresellAndAvailBean.DataBean> data) {
        this.availList = data;
        notifyDataSetChanged();
    }

    public void setPreData(ArrayList<PresellAndAvailBean.DataBean> data) {
        this.preData = data;
        notifyDataSetChanged();
    }

    public void setSecondTurnData(ArrayList<TurnInfo> data) {
        this.secondTurnData = data;
        notifyDataSetChanged();
    }


    public void setHoriData(ArrayList<ListInfo> data) {
        this.horiData = data;
        notifyDataSetChanged();
    }

    /**
     * The recommend section rebuilds its inner adapter only when this reference differs from the
     * one it last got.
     */
    public void setHotData(ArrayList<RecommendBean.DataBean> data) {
        this.hotData = data;
        notifyDataSetChanged();
    }

    /**
     * The guess section rebuilds its grid adapter only when this reference differs from the one it
     * last got.
     */
    public void setGuessData(ArrayList<ListInfo> data) {
        this.guessData = data;
        notifyDataSetChanged();
    }

    /**
     * The new goods section rebuilds its inner list only when this reference differs from the one
     * it last got.
     */
    public void setSeasonData(ArrayList<NewSeasonGoods.DataBean> data) {
        this.seasonData = data;
        notifyDataSetChanged();
    }

    /**
     * Only the activity is kept here. All section data arrives later through the setters, so a
     * section created before its data arrives gets a null list and fills in on a later bind.
     */
    public RecommendRefreshAdapter(Activity activity) {
        this.activity = activity;
        notifyDataSetChanged();

    }

    /**
     * Inflates the section layout for the type and stores the holder in its field. Each holder is
     * given the adapter's list as it is at creation time, and later binds replace it. A type
     * outside 0 to 5 falls through and returns null, but getItemViewType never produces one.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View headerView;
        switch (viewType) {
            case ITEM_HEADER:
                headerView = View.inflate(activity, R.layout.item_header, null);
                // Layout params are set by hand because inflating with a null parent drops the
                // root's own layout attributes; MATCH_PARENT width makes the section span the
                // list.
                headerView.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                headerViewHolder = new HeaderViewHolder(headerView, homeTurnLists);
                holder = headerViewHolder;
                break;
            case LIMIT_BUY:
                View limitView = View.inflate(activity, R.layout.limit_buy, null);
                limitView.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                limitBuyViewHolder = new LimitBuyViewHolder(limitView);
                holder = limitBuyViewHolder;
                break;
            case PRESELL_AVAILABLE:
                View preView = LayoutInflater.from(activity).inflate(R.layout.item_presell, null);
                preView.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                presellViewHolder = new PresellViewHolder(preView, availList,preData);
                holder = presellViewHolder;
                break;
            case NEW_GOODS:
                View newView = View.inflate(activity, R.layout.item_newgoods, null);
                newView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                newViewHolder = new NewViewHolder(newView, seasonData);
                holder = newViewHolder;
                break;
            case HOT_RECOMMEND:
                View hotView = View.inflate(activity, R.layout.item_recommend, null);
                hotView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                recommendViewHolder = new RecommendViewHolder(hotView, hotData);
                holder = recommendViewHolder;
                break;
            case GUESS_LIKE:
                View likeView = View.inflate(activity, R.layout.item_guess, null);
                likeView.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                guessViewHolder = new GuessViewHolder(likeView,guessData);
                holder = guessViewHolder;
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind hands the section the adapter's current data; a section rebuilds its list only
        // when that data has changed since the last bind.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM_HEADER:
                // The instanceof checks make a holder of another class at this position bind
                // nothing instead of throwing a ClassCastException.
                if (holder instanceof HeaderViewHolder) {
                    ((HeaderViewHolder) holder).OnBind(homeTurnLists);
                }
                break;
            case LIMIT_BUY:
                if (holder instanceof LimitBuyViewHolder) {
                    ((LimitBuyViewHolder) holder).OnBind(limitData);
                }
                break;
            case PRESELL_AVAILABLE:
                if (holder instanceof PresellViewHolder) {
                    ((PresellViewHolder) holder).OnBind(availList, preData);
                }
                break;
            case NEW_GOODS:
                if (holder instanceof NewViewHolder) {
                    ((NewViewHolder) holder).OnBind(seasonData);
                }
                break;
            case HOT_RECOMMEND:
                if (holder instanceof RecommendViewHolder) {
                    ((RecommendViewHolder) holder).OnBind(hotData);
                }
                break;
            case GUESS_LIKE:
                if (holder instanceof GuessViewHolder) {
                    ((GuessViewHolder) holder).OnBind(guessData);
                }
                break;

        }
    }

    @Override
    public int getItemCount() {
        // Always six sections, whether or not their data has arrived yet. Each section shows
        // whatever data the adapter holds when it is bound.
        return 6;
    }

    /**
     * Any position other than 0, 1, 3, 4 or 5 falls to PRESELL_AVAILABLE; with six items that is
     * only position 2.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 4 ? HOT_RECOMMEND : (position == 1) ? LIMIT_BUY : (position == 3) ? NEW_GOODS : (position == 5) ? GUESS_LIKE : (position == 0) ? ITEM_HEADER : PRESELL_AVAILABLE;
    }

    /**
     * Header section: an auto-advancing image carousel with a sliding indicator dot over a row of
     * gray dots, plus five shortcut entries whose icons and titles come from the adapter's banner
     * and title beans.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.vp_header)
        ViewPager vpHeader;
        @BindView(R.id.ll_point_container)
        LinearLayout llPointContainer;
        @BindView(R.id.rl_vp)
        RelativeLayout rlVp;

        @BindView(R.id.iv_dot)
        ImageView ivDot;
        @BindView(R.id.ll_themPresale)
        LinearLayout llThemPresal;
        @BindView(R.id.presell)
        LinearLayout presell;
        @BindView(R.id.iv_presell)
        ImageView ivPresell;
        @BindView(R.id.tv_presell)
        TextView tvPresell;
        @BindView(R.id.available)
        LinearLayout available;
        @BindView(R.id.iv_available)
        ImageView ivAvailable;
        @BindView(R.id.tv_available)
        TextView tvAvailable;
        @BindView(R.id.area)
        LinearLayout area;
        @BindView(R.id.iv_area)
        ImageView ivArea;
        @BindView(R.id.company)
        LinearLayout company;
        @BindView(R.id.iv_company)
        ImageView ivCompany;
        @BindView(R.id.iv_assemble)
        ImageView ivAssemble;
        @BindView(R.id.tv_assemble)
        TextView tvAssemble;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.assemble)
        LinearLayout assemble;

        /**
         * Measured on the first layout where the dot has a width. Until then it is 0, so the
         * indicator moves only 15 px per page.
         */
        private int dotWidth = 0;
        /**
         * The carousel list last used to build pages, compared by identity in OnBind.
         */
        private List<HomeTurnBean.DataBean> headList;

        HeaderViewHolder(View view, List<HomeTurnBean.DataBean> turnList) {
            super(view);
            headList = turnList;
            ButterKnife.bind(this, view);
            // Attaching starts the auto-advance and detaching stops it, so a header scrolled off
            // screen stops paging. Attach clears any pending message first so only one chain runs.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 3000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeMessages(0);
                }
            });

            // Banner height is screen width divided by 2.3 and truncated to int; a screen 1080 px
            // wide gives a banner 469 px tall.
            LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(UIUtil.getScreenWidth(), (int) (UIUtil.getScreenWidth() / 2.3));
            rlVp.setLayoutParams(bannerParams);

            // The listener stays registered and fires on every layout pass, but it records the
            // width only while it is still 0.
            ivDot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (dotWidth == 0) {
                        //记录小圆点的宽度
                        dotWidth = ivDot.getWidth();
                    }
                }
            });

            // imageViews must be filled first, because initViewPgaer and initDot size the starting
            // page and the dot count from it.
            initImages(turnList);
            initViewPgaer();

            initDot();

            // All five shortcuts share this holder's onClick, which switches on the view id.
            presell.setOnClickListener(this);
            available.setOnClickListener(this);
            area.setOnClickListener(this);
            assemble.setOnClickListener(this);
            company.setOnClickListener(this);


        }

        /**
         * A new carousel list rebuilds the pages and dots; the icons and titles load on every bind.
         */
        public void OnBind(List<HomeTurnBean.DataBean> turnList) {
            // Identity check: only a different list object rebuilds the carousel. The clear is
            // needed because initImages appends, and without it the old and new pages would both
            // be shown.
            if (turnList != headList) {
                headList = turnList;
                imageViews.clear();
                initImages(turnList);
                initViewPgaer();
                initDot();
            }
            loadBannerImage();
            loadTitleDate();
        }

        private void initImages(List<HomeTurnBean.DataBean> turnList) {
            //少于3张时重复一遍，保证轮播可循环
            List<HomeTurnBean.DataBean> turnData = new ArrayList<>();
            if (turnList!=null&& turnList.size()>0&&turnList.size()<3){
                turnData.clear();
                // A list of 2 becomes 4 entries A, B, A, B by index i % 2, and a single image
                // becomes two copies; lists of 3 or more are used as they are.
                for (int i=0;i<turnList.size()*2;i++){
                    turnData.add(turnList.get(i%turnList.size()));
                }
            }else {
                turnData = turnList;
            }
            // A null or empty list adds no page views, so the pager and the dots come out empty.
            if (turnData != null && turnData.size() > 0) {
                for (int i = 0; i < turnData.size(); i++) {
                    String img = turnData.get(i).getImg();
                    ImageView imageView = new ImageView(activity);
                    // Each page loads its image from the server base path plus the item's img
                    // value, and the view is appended to the shared imageViews list.
                    GlideUitl.loadImg(MyApplication.context, "https://www.mall.example/" + img, imageView);
                    imageViews.add(imageView);

                }
            }
        }

        /**
         * Adds one gray dot per page view, so a doubled list of 2 shows 4 dots; the separate ivDot
         * view slides over them to mark the current page.
         */
        private void initDot() {
            llPointContainer.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            //右边距
            params.setMargins(0, 0, 15, 0);
            for (int i = 0; i < imageViews.size(); i++) {
                //创建imageview对象
                ImageView imageView = new ImageView(activity);
                imageView.setImageResource(R.drawable.shape_gray_dot);
                llPointContainer.addView(imageView, params);
            }

            //ViewPager监听事件
            ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

                /**
                  * @param position   当前页面的位置
                 * @param positionOffset  当前页面的偏移百分比
                 * @param positionOffsetPixels  当前页面的偏移百分比的像素
                 */
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Position is taken modulo the page count because the pager starts far past
                    // zero. On the last page the dot is left where it is, not slid on past the
                    // last gray dot.
                    if (position % imageViews.size() == imageViews.size() - 1) {
                        //不做操作（只处理前几张图片，最后一张图片不做处理）
                        //说明滑动到最后一个位置了
                    } else {
                        //执行小圆点的平移操作
                        //1.假设从0-->1,  positionOffset 0-->0.99999
                        //moveX向左滑动应该越来越大
                        int moveX = (int) (((position % imageViews.size() + positionOffset) * (dotWidth + 15)));
                        // A fresh params object is built on each call, so the margin is an
                        // absolute offset and never adds up across calls.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

                        layoutParams.leftMargin = moveX;
                        //重新设置布局参数

                        ivDot.setLayoutParams(layoutParams);

                    }
                }

                //当某个页面被选中的时候回调
                @Override
                public void onPageSelected(int position) {

                }

                //页面滚动状态变了的时候（1,2,0的时候会回调）
                //状态:1, 拖拽(正在滑动页面)
                //状态:2, 惯性状态(因为我们松手了,但是ViewPager还在滑动)
                //状态:0(ViewPager完全闲置的状态 ViewPager一个图片也没有滑动)
                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };

            //ViewPager设置页面滚动状态监听
            vpHeader.clearOnPageChangeListeners();
            // Listeners are cleared just before this, so a rebuild leaves exactly one page
            // listener on the pager.
            vpHeader.addOnPageChangeListener(pageChangeListener);
        }

        /**
         * Builds a new pager adapter over the current page views. setData gets the adapter's
         * homeTurnLists as passed in, not the doubled list behind the pages.
         */
        private void initViewPgaer() {

            HeaderPagerAdapter headerPagerAdapter = new HeaderPagerAdapter();
            headerPagerAdapter.setActivity(activity);
            headerPagerAdapter.setList(imageViews);
            headerPagerAdapter.setHandler(handler);
            headerPagerAdapter.setData(homeTurnLists);
            headerPagerAdapter.notifyDataSetChanged();
            vpHeader.setAdapter(headerPagerAdapter);
            // The start is a multiple of the page count, so position % size is 0 and the indicator
            // begins at the first dot; with 4 pages the pager starts at 2000.
            vpHeader.setCurrentItem(imageViews.size() * 500);
            // Starts the 3-second auto-advance chain. The handler re-posts itself, so a rebuilt
            // pager drops the pending message first and keeps a single chain.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 3000);

        }


        /**
         * Created with the no-argument constructor, so it runs on the looper of the thread that
         * builds the holder. Each message moves one page forward and posts the next one 3 seconds
         * later; message 0 is the only one used, so removeMessages(0) ends the loop.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //获取当前页面的位置
                int currentPosition = vpHeader.getCurrentItem();

                vpHeader.setCurrentItem(currentPosition + 1);
                //继续发消息
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        };
        /**
         * Page views shared by initImages, initDot, initViewPgaer and the scroll listener; their
         * count sets both the number of dots and the modulus in the indicator math.
         */
        private ArrayList<ImageView> imageViews = new ArrayList<>();

        /**
         * Ids and target screens are paired exactly as written here: available opens AreaActivity
         * and area opens PresentGuideActivity.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.presell:
                    //预售
                    Intent intentPre = new Intent(activity, PresellActivity.class);
                    activity.startActivity(intentPre);
                    break;
                case R.id.assemble:
                    //组团
                    Intent intentAsem = new Intent(activity, AssembleActivity.class);
                    activity.startActivity(intentAsem);
                    break;
                case R.id.available:
                    //现售
                    Intent intentAvail = new Intent(activity, AreaActivity.class);
                    activity.startActivity(intentAvail);
                    break;
                case R.id.area:
                    //地区
                    Intent intentArea = new Intent(activity, PresentGuideActivity.class);
                    activity.startActivity(intentArea);
                    break;
                case R.id.company:
                    //企业集采
                    isLogin = SharePrefsHelper.getBoolean("isLogin", false);
                    userId = SharePrefsHelper.getString("UserId", "");
                    // The non-short-circuit | evaluates both sides; if the user is not logged in,
                    // or the stored user id is empty, the login screen opens instead of the
                    // collection screen.
                    if (!isLogin | TextUtils.isEmpty(userId)) {
                        UIUtil.openActivity(activity, LoginActivity.class);
                    } else {
                        Intent intentCom = new Intent(activity, ExtractActivty.class);
                        activity.startActivity(intentCom);
                    }
                    break;
            }

        }

        /**
         * Each icon loads only when its bean is non-null and its image path is non-empty, with
         * corner radius 10. getData() must be non-null once a bean is set, since it is read
         * without a check.
         */
        private void loadBannerImage() {
            if (presellBannerBean != null && !TextUtils.isEmpty(presellBannerBean.getData().getImg())) {
                GlideUitl.loadRundCornerImg(MyApplication.context, "https://www.mall.example/" + presellBannerBean.getData().getImg(), 10, ivPresell);
            }
            if (nowSellBannerBean != null && !TextUtils.isEmpty(nowSellBannerBean.getData().getImg())) {
                GlideUitl.loadRundCornerImg(MyApplication.context, "https://www.mall.example/" + nowSellBannerBean.getData().getImg(), 10, ivAvailable);
            }
            if (areaBannerBean != null && !TextUtils.isEmpty(areaBannerBean.getData().getImg())) {
                GlideUitl.loadRundCornerImg(MyApplication.context, "https://www.mall.example/" + areaBannerBean.getData().getImg(), 10, ivArea);
            }
            if (groupBannerBean != null && !TextUtils.isEmpty(groupBannerBean.getData().getImg())) {
                GlideUitl.loadRundCornerImg(MyApplication.context, "https://www.mall.example/" + groupBannerBean.getData().getImg(), 10, ivCompany);
            }
            if (homeAssembleIconBean != null && !TextUtils.isEmpty(homeAssembleIconBean.getData().getImg())) {
                GlideUitl.loadRundCornerImg(MyApplication.context, "https://www.mall.example/" + homeAssembleIconBean.getData().getImg(), 10, ivAssemble);
            }

        }

        /**
         * Titles are taken by index: entries 0 to 4 go to presell, assemble, available, area and
         * company in that order, so the list must hold at least five entries.
         */
        private void loadTitleDate() {
            if (presellTitleListBean != null) {
                tvPresell.setText(presellTitleListBean.getData().get(0).getName());
                tvAssemble.setText(presellTitleListBean.getData().get(1).getName());
                tvAvailable.setText(presellTitleListBean.getData().get(2).getName());
                tvArea.setText(presellTitleListBean.getData().get(3).getName());
                tvCompany.setText(presellTitleListBean.getData().get(4).getName());
            }
        }
    }

    /**
     * Limit-buy section: a vertical list shown or hidden by the adapter's times field on each
     * bind.
     */
    class LimitBuyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_limit)
        RecyclerView rvLimit;

        private ArrayList<LimitBuyBean.DataBean> limitData;

        LimitBuyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The divider drawable is set by hand, so rows are separated by the app's own shape
            // rather than the theme default.
            DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recycleridter));
            rvLimit.addItemDecoration(divider);

        }

        public void OnBind(ArrayList<LimitBuyBean.DataBean> data) {

            // A null list keeps the previous inner adapter, and a non-null list builds a new one
            // on every bind, even when the list is unchanged.
            this.limitData = data;
            if (limitData != null) {
                initRecyclerLimit();
            }
            // A zero countdown hides the limit list, and a countdown shows it.
            rvLimit.setVisibility(times == 0 ? View.GONE : View.VISIBLE);

        }

        private void initRecyclerLimit() {

            // A one-column vertical grid lays the items out as a plain list.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 1,
                    GridLayoutManager.VERTICAL, false);

            LimitBuyAdapter limitBuyAdapter = new LimitBuyAdapter(activity, limitData);

            rvLimit.setLayoutManager(layoutManager);
            rvLimit.setAdapter(limitBuyAdapter);
            limitBuyAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Two-tab section: the children of llPreAvail are the tabs. Child index 1 shows the presell
     * list and any other index shows the available list, and index keeps the chosen tab across
     * binds.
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
        @BindView(R.id.tv_more)
        TextView tvMore;
        private ArrayList<PresellAndAvailBean.DataBean> availList;
        private ArrayList<PresellAndAvailBean.DataBean> preList;
        /**
         * The tab last chosen; set to 0 by the click the constructor sends before any user input.
         */
        private int index;

        /**
         * New lists are shown in the tab that is selected.
         */
        public void OnBind(ArrayList<PresellAndAvailBean.DataBean> availData, ArrayList<PresellAndAvailBean.DataBean> preData) {
            // A change to either list rebuilds the adapter of the tab currently shown.
            if (availData != availList || preData != preList) {
                availList = availData;
                preList = preData;
                changeAdapterShow(index);
            }
        }

        public void setList(ArrayList<PresellAndAvailBean.DataBean> list) {
            availList = list;
        }

        PresellViewHolder(View view, ArrayList<PresellAndAvailBean.DataBean> availList, ArrayList<PresellAndAvailBean.DataBean> preData) {
            super(view);
            this.availList = availList;
            this.preList = preData;
            ButterKnife.bind(this, view);
            int childCount = llPreAvail.getChildCount();
            View childAt = llPreAvail.getChildAt(0);
            // The constructor sends child 0 through onClick, so the available tab starts selected
            // and its list is built before any bind. preLine is then hidden explicitly.
            onClick(childAt);
            preLine.setVisibility(View.GONE);

            // Listeners are attached only after that first simulated click, so setting up the
            // initial tab does not depend on them.
            for (int i = 0; i < childCount; i++) {
                View childView = llPreAvail.getChildAt(i);
                childView.setOnClickListener(this);
            }
            rvPre.setFocusableInTouchMode(false);
            rvPre.requestFocus();

            DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recycleridter));
            rvPre.addItemDecoration(divider);
            setColor();

        }

        private void setColor() {
        }

        /**
         * Each call installs a new layout manager and adapter. The More link shows only when the
         * shown list has 3 or more items; it hides for 1 or 2, and its is_nowsell extra is 1 on
         * the presell tab and 0 on the other.
         */
        private void changeAdapterShow(int indexOfChild) {
            GridLayoutManager manager = new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);

            rvPre.setLayoutManager(manager);
            if (indexOfChild == 1) {
                HomePresellAdapter homePresellAdapter = new HomePresellAdapter(activity, preList);
                rvPre.setAdapter(homePresellAdapter);
                homePresellAdapter.notifyDataSetChanged();

                if (preList != null && preList.size() > 0) {
                    if (preList.size()<3){
                                        tvMore.setVisibility(View.GONE);
                            }else {
                        tvMore.setVisibility(View.VISIBLE);
                        tvMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, AllGoodsActivity.class);
                                intent.putExtra("is_nowsell", 1);
                                activity.startActivity(intent);
                            }
                        });

                            }

                }

            } else {
                HomeAvailAdapter homeAvailAdapter = new HomeAvailAdapter(activity, availList);

                rvPre.setAdapter(homeAvailAdapter);
                homeAvailAdapter.notifyDataSetChanged();

                if (availList != null && availList.size() > 0) {
                    if (availList.size()<3){
                        tvMore.setVisibility(View.GONE);
                    }else {
                        tvMore.setVisibility(View.VISIBLE);
                        tvMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, AllGoodsActivity.class);
                                intent.putExtra("is_nowsell", 0);
                                activity.startActivity(intent);
                            }
                        });

                    }
                }
            }
        }

        /**
         * Disables the direct children of the selected tab and enables the others. With two tabs,
         * choosing 0 shows availLine and hides preLine, and choosing 1 hides availLine and shows
         * preLine.
         */
        private void changeTextUI(int indexOfChild) {
            for (int i = 0; i < llPreAvail.getChildCount(); i++) {
                View view = llPreAvail.getChildAt(i);
                if (i == indexOfChild) {
                    setEnable(false, view);
                    if (indexOfChild % 2 == 0) {
                        availLine.setVisibility(View.VISIBLE);

                    } else {
                        availLine.setVisibility(View.GONE);
                    }
                } else {
                    if (indexOfChild %2 == 1) {
                        preLine.setVisibility(View.VISIBLE);
                    } else {
                        preLine.setVisibility(View.GONE);
                    }
                    setEnable(true, view);
                }
            }

        }

        /**
         * Changes only direct children; the tab view itself and deeper views keep their state, and
         * a view that is not a ViewGroup is left alone.
         */
        private void setEnable(boolean enabled, View view) {
            if (view instanceof ViewGroup) {
                int childCount = ((ViewGroup) view).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = ((ViewGroup) view).getChildAt(i);
                    childAt.setEnabled(enabled);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // indexOfChild returns -1 for a view outside llPreAvail, and that index then shows the
            // available list, since only 1 picks presell.
            int indexOfChild = llPreAvail.indexOfChild(v);
            index = indexOfChild;

            changeTextUI(indexOfChild);

            changeAdapterShow(indexOfChild);


        }

    }

    /**
     * New goods section: a banner image above a vertical list, whose adapter also takes the
     * adapter's presell title bean.
     */
    class NewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_newgoods)
        RecyclerView rvNewgoods;

        @BindView(R.id.iv_new)
        ImageView ivNew;
        @BindView(R.id.ll_themColor)
        LinearLayout llColor;
        private ArrayList<NewSeasonGoods.DataBean> seasonData;


        NewViewHolder(View view, ArrayList<NewSeasonGoods.DataBean> data) {
            super(view);

            this.seasonData = data;

            ButterKnife.bind(this, view);
            DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recycleridter));
            rvNewgoods.addItemDecoration(divider);

            // Builds the list and banner from the adapter's current fields at creation, so data
            // set before this section appears is shown straight away.
            initRecycler();
            loadBannerDate();


        }

        private void loadBannerDate() {
            if (newGoodBannerBean != null) {

                GlideUitl.loadImg(MyApplication.context, "https://www.mall.example/" +newGoodBannerBean.getData().getImg(), ivNew);
            }
        }

        /**
         * Called both on new season data and from setPresellTitleListBean. HomeNewGoodsAdapter
         * receives the title bean when it is constructed, so a new instance is needed to pick up
         * new titles.
         */
        private void initRecycler() {

            GridLayoutManager layoutManager = new GridLayoutManager(activity, 1,
                    GridLayoutManager.VERTICAL, false);

            HomeNewGoodsAdapter homeNewGoodsAdapter = new HomeNewGoodsAdapter(activity, seasonData ,presellTitleListBean);

            rvNewgoods.setLayoutManager(layoutManager);
            rvNewgoods.setAdapter(homeNewGoodsAdapter);
        }

        public void OnBind(ArrayList<NewSeasonGoods.DataBean> data) {
            // Identity check only. The banner is not reloaded here but at creation and through the
            // two banner setters.
            if (data != seasonData) {
                seasonData = data;
                initRecycler();
            }
        }
    }

    /**
     * Hot recommend section: a banner image above a vertical list of recommended goods.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_newgoods)
        RecyclerView rvNewgoods;
        @BindView(R.id.iv_recommend)
        ImageView ivRecommend;
        private ArrayList<RecommendBean.DataBean> recommData;

        RecommendViewHolder(View view, ArrayList<RecommendBean.DataBean> data) {
            super(view);
            this.recommData = data;

            ButterKnife.bind(this, view);

            // The layout manager is set once here, and initRecycler only swaps adapters.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 1,
                    GridLayoutManager.VERTICAL, false);

            rvNewgoods.setLayoutManager(layoutManager);
            initRecycler();

            DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.recycleridter));
            rvNewgoods.addItemDecoration(divider);
        }

        /**
         * The banner reloads on every bind while it is set, because setRecommendBannerBean stores
         * the bean without notifying.
         */
        public void OnBind(ArrayList<RecommendBean.DataBean> data) {
            if (data != recommData) {
                recommData = data;
                initRecycler();
            }
            if (recommendBannerBean != null) {
                GlideUitl.loadImg(MyApplication.context, "https://www.mall.example/" + recommendBannerBean.getData().getImg(), ivRecommend);
            }
        }

        private void initRecycler() {
            RecommendAdapter recommendAdapter = new RecommendAdapter(activity, recommData);

            rvNewgoods.setAdapter(recommendAdapter);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Guess section: a two-column grid under a banner, and tapping the banner opens GuessActivity.
     */
    class GuessViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_guess)
        RecyclerView rvGuess;
        @BindView(R.id.iv_guess)
        ImageView ivGuess;
        private ArrayList<ListInfo> guessLists;

        GuessViewHolder(View view, ArrayList<ListInfo> data) {
            super(view);

            guessLists = data;

            ButterKnife.bind(this, view);

            // Two columns here, unlike the one-column lists in the other sections; initRecycler
            // only swaps adapters on this manager.
            rvGuess.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
            initRecycler();

            ivGuess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GuessActivity.class);
                    activity.startActivity(intent);
                }
            });



        }

        /**
         * The grid rebuilds only for a new list reference, while the banner reloads on every bind
         * because setLikeBannerBean does not notify.
         */
        public void OnBind(ArrayList<ListInfo> data) {
            if (data != guessLists) {
                guessLists = data;
                initRecycler();
            }
            if (likeBannerBean != null) {

                GlideUitl.loadImg(MyApplication.context, "https://www.mall.example/" + likeBannerBean.getData().getImg(), ivGuess);

            }
        }

        /**
         * A new adapter over the current guessLists; a null list is passed on as it is.
         */
        private void initRecycler() {
            HomeGuessAdapter homeGuessAdapter = new HomeGuessAdapter(activity, guessLists);

            rvGuess.setAdapter(homeGuessAdapter);
            homeGuessAdapter.notifyDataSetChanged();
        }
    }

}
