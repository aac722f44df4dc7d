/*
 * Message center screen: onCreate fires two independent POST requests. One fills in the promotion
 * message's content and time; the other loads page 1 of recommended goods into a non-scrolling
 * two-column list. Network errors are ignored in both callbacks, so the views keep their layout
 * defaults. Tapping the promotion row opens PrivilegeInfoActivity, the platform row opens
 * MessageActivity, and back finishes the screen.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.MineHotGoodAdapter;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.bean.PrivilegeInfoBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.view.CustomLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class NewsCenterActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_privilege)
    ImageView ivPrivilege;
    @BindView(R.id.tv_privilege_info)
    TextView tvPrivilegeInfo;
    @BindView(R.id.tv_privilege_content)
    TextView tvPrivilegeContent;
    @BindView(R.id.rl_privilege)
    RelativeLayout rlPrivilege;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_ynw_platform)
    ImageView ivYnwPlatform;
    @BindView(R.id.tv_ynw_platform)
    TextView tvYnwPlatform;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    private PrivilegeInfoBean.DataBean data;
    private ArrayList<ListInfo> listInfos = new ArrayList<>();
    private MineHotGoodAdapter adapter;
    /**
     * Recommendations are only ever requested at this page number; no later pages are fetched.
     */
    private static final int PAGE_NO = 1;
    @BindView(R.id.rl_ynw_platform)
    RelativeLayout rlYnwPlatform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_center);
        ButterKnife.bind(this);
        initView();

        loadRecommendData();

    }

    /**
     * Requests the promotion message and hands its data to setData once the response parses and
     * carries data; a null bean or null data leaves the views unchanged.
     */
    private void initView() {
        OkHttpUtils.post().url("https://www.store.example/index.php?controller=secondkill_app&action=proMessageContent").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                PrivilegeInfoBean privilegeInfoBean = GsonUtil.parseJsonToBean(response, PrivilegeInfoBean.class);
                if (privilegeInfoBean != null) {
                    if (privilegeInfoBean.getData() != null) {
                        setData(privilegeInfoBean.getData());
                    }
                }
            }
        });
    }


    /**
     * On each successful parse this appends the page to listInfos, then builds a fresh adapter and
     * layout manager. The layout manager is constructed with 2 columns and vertical orientation,
     * with its scrolling turned off, and rvOrder also has nested scrolling disabled.
     */
    private void loadRecommendData() {
        //获取推荐数据
        OkHttpUtils.post().url("https://www.store.example/index.php?controller=goodsapp&action=goods_commodity").addParams("page", PAGE_NO + "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ListInfoBean recommendData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                if (recommendData != null) {
                    listInfos.addAll(recommendData.getData());
                    adapter = new MineHotGoodAdapter(NewsCenterActivity.this, listInfos);
                    CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(NewsCenterActivity.this, 2, GridLayoutManager.VERTICAL, false);
                    customLinearLayoutManager.setScrollEnabled(false);
                    rvOrder.setNestedScrollingEnabled(false);
                    rvOrder.setLayoutManager(customLinearLayoutManager);
                    rvOrder.setAdapter(adapter);
                }
            }
        });
    }

    @OnClick({R.id.rl_privilege, R.id.rl_ynw_platform, R.id.iv_back})
    public void onViewClicked(View view) {
        // Each of the three ids bound in @OnClick has its own case: two start a new screen, and
        // back closes this one.
        switch (view.getId()) {
            case R.id.rl_privilege:
                Intent privilegeIntent = new Intent(NewsCenterActivity.this, PrivilegeInfoActivity.class);
                startActivity(privilegeIntent);
                break;
            case R.id.rl_ynw_platform:
                Intent intent = new Intent(this, MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Shows the event content and its add time; initView only calls this with non-null data.
     */
    public void setData(PrivilegeInfoBean.DataBean data) {
        tvPrivilegeContent.setText(data.getEvent_content());
        tvTime.setText(data.getAdd_time());
    }
}
