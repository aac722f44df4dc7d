/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more. Each load posts
 * the stored user id and the current page number. A successful response either replaces the list
 * on refresh or appends to it on load more, and the adapter is given the same list each time.
 * After a failed load-more the page counter is rolled back, so the next attempt requests the same
 * page.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.lxj.xrefreshlayout.XRefreshLayout;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.MessageAdapter;
import com.dalvotec.dalvotec.bean.Message;
import com.dalvotec.dalvotec.bean.MessageBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.LogUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class MessageActivity extends AppCompatActivity {
    /**
     * Page number sent with the next request; it starts at 1 and resets to 1 on refresh.
     */
    private int page = 1;
    private MessageAdapter messageAdapter;
    private String userId;
    /**
     * Backing list shared with the adapter through setData; only a refresh clears it.
     */
    private ArrayList<Message> messageLists = new ArrayList<>();
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh)
    XRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        loadMessageData(true);
        messageAdapter = new MessageAdapter(this);
        rvMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMessage.setAdapter(messageAdapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refresh.setOnRefreshListener(new XRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadMessageData(true);
            }

            @Override
            public void onLoadMore() {
                page++;
                loadMessageData(false);
            }
        });
    }

    /**
     * The user id is reread from shared preferences on each call, as an empty string when none is
     * stored. completeRefresh is called on every outcome, so the refresh indicator always stops.
     */
    private void loadMessageData(final boolean isRefresh) {
        userId = SharePrefsHelper.getString("UserId", "");
        final String url = "https://www.mall.example/index.php?controller=myaccountapp&action=message_list";
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", userId)
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.get_data_fail));
                        // Example: load more from page 2 raises page to 3. On failure page returns
                        // to 2, so the next load more asks for page 3 again.
                        if (!isRefresh) page--;
                        refresh.completeRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.d("消息列表数据请求成功" + "response=====" + response);
                        MessageBean messageBean = GsonUtil.parseJsonToBean(response, MessageBean.class);
                        if (messageBean != null && messageBean.code == 200) {
                            parseListData(messageBean, isRefresh);
                        } else {
                            // Shows the server's message when the body parsed, otherwise a generic
                            // failure text.
                            ToastUtil.showToast(messageBean != null ? messageBean.massage : getString(R.string.get_data_fail));
                            if (!isRefresh) page--;
                        }
                        refresh.completeRefresh();
                    }
                });
    }

    private void parseListData(MessageBean messageBean, boolean isRefresh) {
        // A refresh clears the old rows before appending page 1's data; load more keeps them and
        // appends the new page.
        if (isRefresh) messageLists.clear();
        messageLists.addAll(messageBean.data);
        messageAdapter.setData(messageLists);
        messageAdapter.notifyDataSetChanged();
    }
}
