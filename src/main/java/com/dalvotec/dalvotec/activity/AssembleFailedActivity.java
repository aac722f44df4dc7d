/*
 * Shows a failed group-buy order: onCreate reads rb_id and r_id from the launching Intent and the
 * user id from shared preferences, then starts two independent POST requests. loadData fetches the
 * order details, and on a parsed response with data, setData fills the first buyer's avatar, the
 * goods image, the prices and the sold count. loadRecommendData fills the recommended-goods list
 * below. The order response is kept in assembleFailedBean so that a tv_look click can forward its
 * goods id with r_id to the goods detail screen; until that response arrives the click does
 * nothing.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.MineHotGoodAdapter;
import com.dalvotec.dalvotec.bean.AssembleFailedBean;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.view.CustomLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * <pre>
 *     desc   : 拼单失败页面
 * </pre>
 */

public class AssembleFailedActivity extends BaseAcitivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_looked)
    TextView tvLooked;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goodName)
    TextView tvGoodName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pre_price)
    TextView tvPrePrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    private String userId;
    private String rb_id;
    private String r_id;
    private MineHotGoodAdapter adapter;
    private AssembleFailedBean assembleFailedBean;
    /**
     * Every recommendation response appends to this list and hands it to a newly created adapter.
     */
    private ArrayList<ListInfo> listInfos=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble_failed);
        ButterKnife.bind(this);
        rb_id = getIntent().getStringExtra("rb_id");
        r_id = getIntent().getStringExtra("r_id"); //activity传过来的r_id
        userId = SharePrefsHelper.getString("UserId", "");
        loadData();
        loadRecommendData();
    }

    //加载
    @Override
    public void loadData() {
        // It is read again here so that any later call of loadData posts whatever user id is
        // stored at that moment.
        userId = SharePrefsHelper.getString("UserId", "");
        // Without an rb_id extra no request is sent, no progress dialog appears and the views keep
        // their layout defaults.
        if (rb_id != null) {
            showProgressDialog();
            OkHttpUtils.post().url("https://www.app-host.example/index.php?controller=assembleapp&action=regiment_oreder_details")
                    .addParams("user_id", userId)
                    .addParams("order_status", "2")
                    .addParams("rb_id", rb_id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On error only the dialog is dismissed, so the screen keeps its
                            // layout defaults.
                            dismissProgressDialog();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("测试1", response);
                            dismissProgressDialog();
                            // The parse result is stored even when it is null or lacks data, which
                            // is why the tv_look click checks each level before using it.
                            assembleFailedBean = GsonUtil.parseJsonToBean(response, AssembleFailedBean.class);
                            if (assembleFailedBean != null && assembleFailedBean.getData() != null) {
                                setData(assembleFailedBean.getData());
                            }
                        }
                    });
        }
    }

    private void setData(AssembleFailedBean.DataBean data) {
        if (data != null) {
            // Assumes user_data holds at least one entry; the first user's relative avatar path is
            // appended to the host URL.
            GlideUitl.loadRandImg(AssembleFailedActivity.this, "https://www.app-host.example/" + data.getUser_data().get(0).getHead_icos(), ivIcon1);
            tvName1.setText(data.getUser_data().get(0).getUser_name());

            // The second avatar slot always shows the bundled app logo, not a server image.
            GlideUitl.loadLocalRandImg(AssembleFailedActivity.this, R.drawable.app_logo, ivIcon2);
            // Only when is_assemble is 2 is tv_look swapped for tv_looked; any other value leaves
            // both views as the layout sets them.
            if (data.getIs_assemble() == 2) {
                tvLook.setVisibility(View.GONE);
                tvLooked.setVisibility(View.VISIBLE);}


            if (data.getGoods_data() != null) {
                GlideUitl.loadImg(AssembleFailedActivity.this, "https://www.app-host.example/" + data.getGoods_data().getImg(), ivGoods);
                tvGoodName.setText(data.getGoods_data().getGoods_name());
                // For example, a regiment price of 9.9 shows "¥ 9.9", while a sell price of 19.9
                // shows "¥19.9" struck through below it.
                tvPrice.setText("¥ " + data.getGoods_data().getRegiment_price());
                // The strike-through is added to the paint's existing flags.
                tvPrePrice.getPaint().setFlags(tvPrePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间画线
                tvPrePrice.setText("¥" + data.getGoods_data().getSell_price());
                // A spell_num of 5 gives "已拼5件".
                tvCount.setText("已拼" + data.getGoods_data().getSpell_num() + "件");
            }
        }
    }

    /**
     * 加载推荐商品
     */
    private void loadRecommendData() {
        // Only page 1 is requested, and errors are ignored, so the list simply stays empty on
        // failure.
        OkHttpUtils.post().url("https://www.app-host.example/index.php?controller=goodsapp&action=goods_commodity").addParams("page", "1").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                ListInfoBean recommendData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                if (recommendData != null) {
                    listInfos.addAll(recommendData.getData());
                    adapter = new MineHotGoodAdapter(AssembleFailedActivity.this, listInfos);
                    CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(AssembleFailedActivity.this, 2, CustomLinearLayoutManager.VERTICAL, false);
                    // Scrolling is off in the layout manager and nested scrolling is off in the
                    // list, so the list scrolls with the enclosing NestedScrollView instead of by
                    // itself.
                    customLinearLayoutManager.setScrollEnabled(false);
                    rvOrder.setNestedScrollingEnabled(false);
                    rvOrder.setLayoutManager(customLinearLayoutManager);
                    rvOrder.setAdapter(adapter);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_home, R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_home:
                // This screen is not finished, so back from MainActivity returns here.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("main", 1);
                startActivity(intent);
                break;
            case R.id.tv_look:
                Intent goodIntent = new Intent(this, AssembleGoodsDetailActivity.class);
                // Leaves the switch without starting the detail screen while the order data or its
                // goods data has not loaded.
                if (assembleFailedBean == null || assembleFailedBean.getData() == null || assembleFailedBean.getData().getGoods_data() == null) {
                    break;
                }
                goodIntent.putExtra("goodsId", assembleFailedBean.getData().getGoods_data().getGoods_id());
                goodIntent.putExtra("r_id",r_id); //加上r_id
                startActivity(goodIntent);
                break;
        }
    }
}
