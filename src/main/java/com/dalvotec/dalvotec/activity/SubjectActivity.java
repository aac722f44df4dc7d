/*
 * Topic page with an auto-scrolling image carousel above a two-column product grid, for the topic
 * whose id arrives as the intent extra "id". onCreate first draws both parts from responses cached
 * by request URL, then requests fresh data, and a successful carousel response is cached again.
 * Pull-to-refresh reloads the carousel and page 1 of the list; load-more requests the next page
 * and appends it to the shared subjectData list. A Handler advances the carousel one item every
 * 3000 ms by reposting message 0 to itself. The restart path in parseTurnData and onDestroy both
 * remove pending messages.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.SubjecActivityAdapter;
import com.dalvotec.dalvotec.adapter.SubjectViewPager;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.TurnInfo;
import com.dalvotec.dalvotec.bean.TurnInfoBean;
import com.dalvotec.dalvotec.global.MyApplication;
import com.dalvotec.dalvotec.util.BackgroudUtil;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/*
* 专题页面
* */
public class SubjectActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp_subject)
    ViewPager vpSubject;
    @BindView(R.id.rv_subject)
    RecyclerView rvSubject;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;
    private SubjecActivityAdapter adapter;
    private SubjectViewPager pagerAdapter;
    private ArrayList<ImageView> imageViews;
    /**
     * Topic id from the intent, sent as the goods_id parameter of every list request.
     */
    private String id;
    /**
     * Each message advances the pager by one and schedules the next, so a single posted message
     * keeps the loop running until message 0 is removed. Posting another message without removing
     * the pending one would run two loops and advance twice every 3000 ms.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = vpSubject.getCurrentItem();
            vpSubject.setCurrentItem(currentPosition + 1);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    boolean isRefresh = false;
    /**
     * Accumulated grid items. The adapter is given this same list, so a refresh clears it and a
     * load-more appends to it, and the grid shows the result after notifyDataSetChanged.
     */
    ArrayList<ListInfo> subjectData = new ArrayList<>();
    /**
     * Page currently requested. onLoadMore increments it before the request, and onError in
     * loadListData undoes that increment.
     */
    private int page=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem),1);
        id = getIntent().getStringExtra("id");
        // The adapter must exist before the cached list is parsed below, because parseListData
        // calls it.
        initRecyclerView();

        //从缓存里拿轮播数据
        String finalUrl = "https://www.farmshop.example/index.php?controller=goodsapp&action=site_carousel";
        // Cached text is drawn first so the carousel is not empty while the request runs;
        // loadTurnData then replaces it.
        String subjectTurn = BackgroudUtil.getStringData(SubjectActivity.this, finalUrl, "");
        if (subjectTurn != null) {
            TurnInfoBean sujectData = GsonUtil.parseJsonToBean(subjectTurn, TurnInfoBean.class);
            if (sujectData != null) {
                parseTurnData(sujectData);
            }
        }
        loadTurnData();

        //列表缓存
        String listUrl = "https://www.farmshop.example/index.php?controller=goodsapp&action=special_details";
        String subjectList = BackgroudUtil.getStringData(SubjectActivity.this, listUrl, "");
        if (subjectList != null) {
            ListInfoBean sujectData = GsonUtil.parseJsonToBean(subjectList, ListInfoBean.class);
            if (sujectData != null) {
                // Passing true clears subjectData. The network response requested right after also
                // uses isRefresh true, so it replaces these cached items rather than adding to
                // them.
                parseListData(sujectData,true);
            }
        }
        loadListData(true,page);
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTurnData();
                // Refresh resets paging to 1 so the list is rebuilt from the first page.
                page = 1;
                loadListData(true,page);
            }
            @Override
            public void onLoadMore() {
                page++;
                loadListData(false,page);
            }
        });
    }

    /**
     * Posts to the carousel endpoint with no parameters. Only a response whose code is the string
     * "200" is written to the cache and displayed; any other code shows the server's massage text.
     */
    public void loadTurnData() {
        String finalUrl = "https://www.farmshop.example/index.php?controller=goodsapp&action=site_carousel";
        OkHttpUtils.post().url(finalUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                TurnInfoBean subjectTurn = GsonUtil.parseJsonToBean(response, TurnInfoBean.class);
                if (subjectTurn != null && TextUtils.equals(subjectTurn.code, "200")) {
                    String finalUrl = "https://www.farmshop.example/index.php?controller=goodsapp&action=site_carousel";
                    BackgroudUtil.saveStringData(SubjectActivity.this, finalUrl, response);
                    parseTurnData(subjectTurn);
                } else if (subjectTurn != null) {
                    ToastUtil.showToast(subjectTurn.massage);
                }
                refresh.completeRefresh();
            }
        });
    }

    public void loadListData(final boolean isRefresh, final int page) {
        String finalUrl = "https://www.farmshop.example/index.php?controller=goodsapp&action=special_details";
        // The page number is sent as a string parameter alongside the topic id.
        OkHttpUtils.post().url(finalUrl).addParams("goods_id", id).addParams("page",page+"").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load-more rolls the shared counter back. For example, onLoadMore raises
                // page from 2 to 3, the call fails, and page returns to 2, so the next load-more
                // asks for page 3 again. The field is reached through SubjectActivity.this because
                // the parameter of the same name shadows it.
                if (!isRefresh) {
                    SubjectActivity.this.page--;
                }
                refresh.completeRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d("专题页面列表数据请求成功response======"+response);
                ListInfoBean subjectLists = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                if (subjectLists != null && TextUtils.equals(subjectLists.code, "200")) {
                    parseListData(subjectLists, isRefresh);
                } else if (subjectLists != null) {
                    ToastUtil.showToast(subjectLists.massage);
                }
                // The refresh indicator is stopped whether or not the body parsed or carried code
                // 200.
                refresh.completeRefresh();
            }
        });
    }

    /**
     * A refresh replaces the list contents; otherwise the new page's items are appended after
     * those already shown.
     */
    private void parseListData(ListInfoBean subjectLists, boolean isRefresh) {
        if (isRefresh) {
            subjectData.clear();
        }
        subjectData.addAll(subjectLists.data);
        adapter.setListData(subjectData);
        adapter.notifyDataSetChanged();
    }

    private void parseTurnData(TurnInfoBean subjectTurn) {
        ArrayList<TurnInfo> subjectTurns = new ArrayList<>();
        if (isRefresh) {
            subjectTurns.clear();
            handler.removeMessages(0);
        }
        subjectTurns.addAll(subjectTurn.data);


        // Each carousel entry gets a fresh ImageView, loaded from the site's base address plus the
        // entry's img path, with a placeholder until the image arrives. The list of views goes to
        // a new pager adapter.
        ArrayList<ImageView> imageViews = new ArrayList<>();

        // An empty carousel response leaves the current pager and its scroll loop as they are.
        if (subjectTurns != null && subjectTurns.size()>0) {
            for (int i = 0; i < subjectTurns.size(); i++) {
                String img = subjectTurns.get(i).img;
                ImageView imageView = new ImageView(this);
                Glide.with(MyApplication.context).load("https://www.farmshop.example/" + img)
                        .placeholder(R.drawable.img_default).into(imageView);
                imageViews.add(imageView);
            }
            // The first successful parse starts the auto-scroll. Later parses, such as the network
            // result after the cached one or a pull-to-refresh, rebuild the adapter and restart
            // the loop.
            if (pagerAdapter == null) {
                pagerAdapter = new SubjectViewPager(imageViews, handler, subjectTurns, this);
                vpSubject.setAdapter(pagerAdapter);
                // Starts at item 5000 rather than 0, and each tick then moves one item forward
                // from there.
                vpSubject.setCurrentItem(5000);
                handler.sendEmptyMessageDelayed(0, 3000);
            } else {
                pagerAdapter = new SubjectViewPager(imageViews, handler, subjectTurns, this);
                vpSubject.setAdapter(pagerAdapter);
                vpSubject.setCurrentItem(5000);
                // keep a single auto-scroll loop running
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        }

    }

    private void initRecyclerView() {
        rvSubject.setFocusableInTouchMode(false);
        rvSubject.requestFocus();
        // Two columns laid out vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvSubject.setLayoutManager(gridLayoutManager);
        rvSubject.setHasFixedSize(true);
        rvSubject.setNestedScrollingEnabled(false);
        // The adapter is created once and kept; a later call would only notify it.
        if (adapter == null) {
            adapter = new SubjecActivityAdapter(this);
            rvSubject.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Back simply closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending message 0 stops the carousel loop, which would otherwise keep moving
        // vpSubject after the activity is destroyed.
        handler.removeMessages(0);
    }
}
