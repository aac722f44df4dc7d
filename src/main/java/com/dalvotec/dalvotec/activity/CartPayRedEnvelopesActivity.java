/*
 * Shows the user's red packets so one can be picked during order payment, then hands the picked
 * one back to the caller. onCreate finds the views, sends the first POST for page 1, then sets up
 * the pull-to-refresh list. Each request reads the user id from shared preferences and the current
 * PAGE_NO. On a code-200 reply it replaces list with the returned page and builds a new
 * RedPacketAdapter on the UI thread. Pull-down resets PAGE_NO to 1 and pull-up raises it before
 * requesting again. Tapping a row puts its amount and id into the result Intent and finishes.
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

/**
 * 订单支付  --------  红包列表
 */

public class CartPayRedEnvelopesActivity extends AppCompatActivity {

    /*
      订单支付红包列表
     */
    private ImageView payIvBack;
    /**
     * The ListView inside this wrapper counts its own extra row in item positions, which is why
     * onItemClick shifts the position.
     */
    private PullToRefreshListView listRpAvailable;
    /**
     * Stays null until the first code-200 reply arrives; each such reply replaces it, and the item
     * click reads rows from it.
     */
    private RedPacketAdapter adapter;
    private RedPacketBean bean;
    private String userId;
    /**
     * Holds only the latest page received, because each code-200 reply reassigns it rather than
     * appending.
     */
    public List<RedPacketBean.DataBean> list = new ArrayList<>();
    /**
     * Sent as the "page" parameter. It starts at 1, and the pull gestures change it before
     * requestData reads it.
     */
    private int PAGE_NO = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_pay_red_envelopes);
        // initView must run first, because the request callback and initListView both use
        // listRpAvailable, which it finds.
        initView();
        requestData();
        initListView();
    }

    private void initView() {
        listRpAvailable = (PullToRefreshListView) findViewById(R.id.list_rp_available);
        payIvBack = (ImageView) findViewById(R.id.pay_iv_back);


        /**
         * 返回
         */
        payIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(); // 销毁自己
            }
        });

    }

    private void requestData() {
        // The id is read fresh on every request, with "" when none is saved, and is sent as it is.
        userId = SharePrefsHelper.getString("UserId", "");

        // Posts user_id, page (PAGE_NO as text, for example "2" after one pull-up) and screen "0";
        // the reply arrives later through the callback below.
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?controller=myaccountapp&action=envelopes_list")
                .addParams("user_id", userId)
                .addParams("page", PAGE_NO+"")
                .addParams("screen", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the shared failure text is logged and toasted, and
                        // the current list and adapter stay as they were.
                        LogUtil.d(getString(R.string.app_request_failure));
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // GsonUtil yields the bean or null, and null goes to the else branch.
                        RedPacketBean backResult = GsonUtil.parseJsonToBean(response, RedPacketBean.class);

                        if (backResult != null) {
                            if (backResult.getCode() == 200) {
                               list = backResult.getData();
                                // Building and setting the adapter is posted to the UI thread, as
                                // the adapter touches the list view.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        list.size();
                                        for (RedPacketBean.DataBean dataBeen : list) {
                                            Log.e("GUAJU", "run: " + dataBeen.getAmount());
                                        }
                                        // A fresh adapter over only this page, so the screen shows
                                        // just the last page loaded and no earlier ones.
                                        adapter = new RedPacketAdapter(CartPayRedEnvelopesActivity.this, list);
                                        listRpAvailable.setAdapter(adapter);
                                    }
                                });
                            }

                        } else {
                            // Here the toast appears only when the response cannot be parsed;
                            // onError shows it for a network failure. A parsed response whose code
                            // is not 200 changes nothing on screen.
                            ToastUtil.showToast(getString(R.string.app_request_failure));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 针对listview设置一些属性
     */
    private void initListView() {
        // BOTH enables pull-down at the top and pull-up at the bottom. Set before the label proxies,
        // which only take the layouts of the current mode.
        listRpAvailable.setMode(PullToRefreshBase.Mode.BOTH);
        // Proxy for the start (pull-down) layout only, so these labels do not reach the footer.
        ILoadingLayout pullDownLabels = listRpAvailable.getLoadingLayoutProxy(true, false);
        pullDownLabels.setPullLabel("下拉刷新...");
        pullDownLabels.setRefreshingLabel("正在刷新...");
        pullDownLabels.setReleaseLabel("放开刷新...");

        // Proxy for the end (pull-up) layout only.
        ILoadingLayout pullUpLabels = listRpAvailable.getLoadingLayoutProxy(false, true);
        pullUpLabels.setPullLabel("上拉加载...");
        pullUpLabels.setRefreshingLabel("正在载入...");
        pullUpLabels.setReleaseLabel("放开加载...");

        listRpAvailable.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        // OnRefreshListener2 gives pull-down and pull-up separate callbacks; setting it takes the
        // place of the single listener set just above.
        listRpAvailable.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新时重新请求数据
                PAGE_NO = 1;
                requestData();

                // The indicator closes after a fixed 3 s, whether or not the response has arrived.
                // PAGE_NO is reset before the request above is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listRpAvailable.onRefreshComplete();
                    }
                }, 3000);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up raises PAGE_NO and requests that page.
                PAGE_NO++;
                requestData();
                // Closes the footer after the same fixed 3 s and shows the done toast, whatever
                // the request returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("加载完成");
                        listRpAvailable.onRefreshComplete();
                    }
                }, 3000);
            }
        });



        listRpAvailable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private RedPacketBean.DataBean dataBean;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is taken as one ahead of the adapter index, so 1 is subtracted. For
                // example, position 3 reads item 2, and position 0 is clamped to item 0.
                dataBean = (RedPacketBean.DataBean) adapter.getItem(position - 1 < 0 ? 0 : position - 1);
                String amount = dataBean.getAmount();
                String redId = dataBean.getId();
                Log.e("GUAJU", "选择的红包金额是 ：" + amount);
                Intent intent = new Intent();
                intent.putExtra("amount", amount);
                intent.putExtra("redId", redId);
                // The caller receives result code 0 with the "amount" and "redId" extras.
                setResult(0, intent);
                finish();
            }
        });
    }


    /**
     * 刷新完成，还原原状态
     */
    public void refreshComplete() {
        // Closes the refresh indicator after 1 s, which is shorter than the 3 s the gestures wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listRpAvailable.onRefreshComplete();
            }
        }, 1000);
    }

}
