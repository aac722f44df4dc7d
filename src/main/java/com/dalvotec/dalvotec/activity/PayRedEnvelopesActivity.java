/*
 * Shows a user's red packets in a pull-to-refresh list and returns the tapped one to the calling
 * activity. onCreate binds the views, sends the first page request, and then sets up the list's
 * labels and listeners. requestData posts the stored user id and the current PAGE_NO. Each 200
 * response replaces list and builds a new RedPacketAdapter over it. Pull-down resets PAGE_NO to 1
 * and pull-up increments it before calling requestData again, so PAGE_NO is the state the
 * listeners share with the request. Tapping an item puts its amount and id into the result intent
 * and closes the screen.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.RedPacketAdapter;
import com.dalvotec.dalvotec.bean.RedPacketBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PayRedEnvelopesActivity extends AppCompatActivity {
    private PullToRefreshListView listRpAvailable;
    private ImageView payIvBack;
    private String userId;
    public List<RedPacketBean.DataBean> list = new ArrayList<>();
    /**
     * Page number sent with each request. It starts at 1, is set back to 1 by pull-down and goes
     * up by one on each pull-up.
     */
    private int PAGE_NO = 1;
    /**
     * Assigned only when a 200 response arrives. The item click handler reads from it, and there
     * are no rows to tap until it is set.
     */
    private RedPacketAdapter adapter;
    private RedPacketBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_red_envelopes);
        initView();
        // The request is asynchronous, so it can run before initListView. The adapter is attached
        // later, inside the response callback.
        requestData();
        initListView();

    }

    private void initView() {
        listRpAvailable = (PullToRefreshListView) findViewById(R.id.list_rp_available);
        payIvBack = (ImageView) findViewById(R.id.pay_iv_back);
        payIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void requestData() {
        // The user id is read from preferences again on every request. If no id is stored, an
        // empty string is sent.
        userId = SharePrefsHelper.getString("UserId", "");
        OkHttpUtils.post().url("https://www.market.example/index.php?controller=myaccountapp&action=envelopes_list")
                .addParams("user_id", userId)
                .addParams("page", PAGE_NO + "")
                .addParams("screen", "0")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(getString(R.string.app_request_failure));
                ToastUtil.showToast(getString(R.string.app_request_failure));
            }

            @Override
            public void onResponse(String response, int id) {

                RedPacketBean backResult = GsonUtil.parseJsonToBean(response, RedPacketBean.class);
                if (backResult != null) {
                    int code = backResult.getCode();
                    // Any code other than 200 is ignored silently. An unparseable response or a
                    // failed request shows a toast.
                    if (code == 200) {
                        // The returned page replaces the whole list rather than being appended to
                        // it. So after a pull-up, only the items of the new page are shown.
                        list = backResult.getData();
                        // The adapter is created and attached inside runOnUiThread because
                        // attaching it changes the ListView.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int size = list.size();
                                for (RedPacketBean.DataBean dataBean : list) {
                                    Log.e("GUAJU", "run: "+dataBean.getAmount() );
                                }
                                // A new adapter is built for every successful response instead of
                                // updating the existing one, so the click handler always reads
                                // from the latest page.
                                adapter = new RedPacketAdapter(PayRedEnvelopesActivity.this, list);
                                listRpAvailable.setAdapter(adapter);


                            }
                        });
                    }

                } else {
                    ToastUtil.showToast(getString(R.string.app_request_failure));
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /*
    *使用PullRefresh上下拉刷新控件
    */

    private void initListView() {

        //设置上拉加载，下拉刷新
        listRpAvailable.setMode(PullToRefreshBase.Mode.BOTH);
        // 创建刷新和加载语的标签
        ILoadingLayout startLabels = listRpAvailable.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示

        ILoadingLayout endLabels = listRpAvailable.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在载入...");// 加载时
        endLabels.setReleaseLabel("放开加载...");// 上拉达到一定距离时，显示的提示

        //设置监听
        listRpAvailable.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        //设置下拉刷新，上拉加载的监听
        listRpAvailable.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // The page is reset to 1 before the request goes out.
                PAGE_NO = 1;
                requestData();
                // The refresh indicator is closed after a fixed 3000 ms, whether or not the
                // request has answered by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listRpAvailable.onRefreshComplete();
                    }
                }, 3000);

            }

            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Pull-up advances PAGE_NO and requests that page.
                PAGE_NO++;
                requestData();
                // As with pull-down, the completion toast and the end of the indicator come from a
                // 3000 ms timer, not from the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("加载完成");

                        listRpAvailable.onRefreshComplete();
                    }
                }, 3000);

            }
        });
        //设置点击监听
        listRpAvailable.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            private RedPacketBean.DataBean redPacketBean;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带有头部，位置需减一
                int itemPosition = position - 1;
                // Negative positions are clamped to 0. A tap at position 0 gives -1 and reads item
                // 0, and a tap at position 3 reads item 2.
                redPacketBean = (RedPacketBean.DataBean) adapter.getItem(itemPosition < 0 ? 0 : itemPosition);
                String amount = redPacketBean.getAmount();
                String redId = redPacketBean.getId();
                Log.e("GUAJU", "选择的红包金额是 ："+amount);
                Intent intent = new Intent();
                intent.putExtra("amount", amount);
                intent.putExtra("redId", redId);
                // The caller gets the choice from the amount and redId extras of the returned
                // intent, sent with result code 0.
                setResult(0, intent);
                finish();
            }
        });
    }

    /**
     * 集合数据刷新
     */
    public void refreshComplete() {
        //刷新完成
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listRpAvailable.onRefreshComplete();
            }
        }, 1000);
    }
}
