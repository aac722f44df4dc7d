/*
 * Shows the result screen for a group order whose members have joined: up to five member avatars
 * and names, the goods with its group and original price, and a list of recommended goods below.
 * onCreate reads the order keys from the Intent and the user id from shared preferences, renders
 * any pay result handed over, then starts two independent POST requests. The order-details
 * response is drawn by setData onto the same views and kept in assembleFailedBean, because the
 * home button chooses its target from it. The recommendation response fills rvOrder, and neither
 * request waits for the other.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.adapter.MineHotGoodAdapter;
import com.dalvotec.dalvotec.bean.AssembleBalancePayBean;
import com.dalvotec.dalvotec.bean.AssembleFailedBean;
import com.dalvotec.dalvotec.bean.ListInfo;
import com.dalvotec.dalvotec.bean.ListInfoBean;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.dalvotec.dalvotec.util.UIUtil;
import com.dalvotec.dalvotec.view.CustomLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Extends BaseAcitivity, whose showProgressDialog and dismissProgressDialog bracket the
 * order-details request.
 */
public class AssembleSuccessfulActivity extends BaseAcitivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.ll_user2)
    LinearLayout llUser2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.ll_user3)
    LinearLayout llUser3;
    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.iv_icon5)
    ImageView ivIcon5;
    @BindView(R.id.tv_name5)
    TextView tvName5;
    @BindView(R.id.ll_user1)
    LinearLayout llUser1;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goodName)
    TextView tvGoodName;
    @BindView(R.id.tv_pre_price)
    TextView tvPrePrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * Order key sent as rb_id to the details request, taken from the Intent extra "rb_id" or, when
     * that extra is absent, from the pay result; while null, loadAData sends nothing.
     */
    private String rb_id;
    /**
     * Read from the shared-preference key "UserId" with "" as default, so the details request
     * sends an empty user_id when nothing is stored.
     */
    private String userId;
    /**
     * Taken from the Intent extra "r_id" and only forwarded to AssembleGoodsDetailActivity when
     * the home button opens it.
     */
    private String rId;
    /**
     * Last parsed order-details response; it stays null until that request returns, and the home
     * button ignores taps while it or its data is null.
     */
    private AssembleFailedBean assembleFailedBean;
    private AssembleFailedBean.DataBean data;
    /**
     * Pay result from the serializable "data" extra; rendered once in onCreate and used as a
     * fallback source of rb_id.
     */
    private AssembleBalancePayBean payBean;
    private MineHotGoodAdapter adapter;
    /**
     * Recommended goods behind rvOrder; each recommendation response appends to this list and a
     * new adapter is built over the whole of it.
     */
    private ArrayList<ListInfo> listInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble_successful);
        // Must follow setContentView so the bound views are found in the inflated layout.
        ButterKnife.bind(this);
        rb_id = getIntent().getStringExtra("rb_id");
        rId = getIntent().getStringExtra("r_id");
        userId = SharePrefsHelper.getString("UserId", "");

        // A pay result handed over by the previous screen is rendered directly. The details are
        // fetched by rb_id on both paths (the pay result's own when none is given), because the
        // home button reads the fetched order.
        payBean = (AssembleBalancePayBean) getIntent().getSerializableExtra("data");
        if (payBean != null) {
            setAssembleData(payBean);
            if (rb_id == null) {
                rb_id = payBean.getData().getRb_id();
            }
        }
        // Both requests are asynchronous, so when the details arrive setData repaints views
        // already filled from payBean and its values win.
        loadAData();
        loadRecommendData();

    }

    /**
     * Fills the header from a pay result. The member count picks a branch: counts 1 to 4 each have
     * their own, and any other count takes the last branch, which reads entries 0 to 4. For
     * example, 3 members fill icons and names 1 to 3 and make llUser1 visible. Only the branches
     * for three or more members touch container visibility, and they only ever make containers
     * visible, never hide them.
     */
    private void setAssembleData(AssembleBalancePayBean payBean) {
        if (payBean != null) {
            if (payBean.getData().getUser_data().size() == 1) {
                // An avatar value containing "http" is loaded as given; any other value is
                // appended to the site base, so "img/a.png" becomes the base followed by
                // "img/a.png". The same rule repeats for every slot below.
                if (payBean.getData().getUser_data().get(0).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                tvName1.setText(payBean.getData().getUser_data().get(0).getUser_name());

            } else if (payBean.getData().getUser_data().size() == 2) {
                if (payBean.getData().getUser_data().get(0).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                tvName1.setText(payBean.getData().getUser_data().get(0).getUser_name());
                if (payBean.getData().getUser_data().get(1).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(1).getHead_icos(), ivIcon2);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(1).getHead_icos(), ivIcon2);
                tvName2.setText(payBean.getData().getUser_data().get(1).getUser_name());

            } else if (payBean.getData().getUser_data().size() == 3) {
                // Containers are opened step by step: llUser1 from three members, llUser2 from
                // four, and llUser3 only in the last branch.
                llUser1.setVisibility(View.VISIBLE);
                if (payBean.getData().getUser_data().get(0).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                tvName1.setText(payBean.getData().getUser_data().get(0).getUser_name());
                if (payBean.getData().getUser_data().get(1).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(1).getHead_icos(), ivIcon2);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(1).getHead_icos(), ivIcon2);
                tvName2.setText(payBean.getData().getUser_data().get(1).getUser_name());
                if (payBean.getData().getUser_data().get(2).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(2).getHead_icos(), ivIcon3);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(2).getHead_icos(), ivIcon3);
                tvName3.setText(payBean.getData().getUser_data().get(2).getUser_name());
            } else if (payBean.getData().getUser_data().size() == 4) {
                llUser1.setVisibility(View.VISIBLE);
                llUser2.setVisibility(View.VISIBLE);
                if (payBean.getData().getUser_data().get(0).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                tvName1.setText(payBean.getData().getUser_data().get(0).getUser_name());
                if (payBean.getData().getUser_data().get(1).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(1).getHead_icos(), ivIcon2);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(1).getHead_icos(), ivIcon2);
                tvName2.setText(payBean.getData().getUser_data().get(1).getUser_name());
                if (payBean.getData().getUser_data().get(2).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(2).getHead_icos(), ivIcon3);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(2).getHead_icos(), ivIcon3);
                tvName3.setText(payBean.getData().getUser_data().get(2).getUser_name());
                if (payBean.getData().getUser_data().get(3).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(3).getHead_icos(), ivIcon4);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(3).getHead_icos(), ivIcon4);
                tvName4.setText(payBean.getData().getUser_data().get(3).getUser_name());
            } else {
                // Taken for every count other than 1 to 4; it fills all five slots from indices 0
                // to 4.
                llUser1.setVisibility(View.VISIBLE);
                llUser2.setVisibility(View.VISIBLE);
                llUser3.setVisibility(View.VISIBLE);
                if (payBean.getData().getUser_data().get(0).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(0).getHead_icos(), ivIcon1);
                tvName1.setText(payBean.getData().getUser_data().get(0).getUser_name());
                if (payBean.getData().getUser_data().get(1).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(1).getHead_icos(), ivIcon2);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(1).getHead_icos(), ivIcon2);
                tvName2.setText(payBean.getData().getUser_data().get(1).getUser_name());
                if (payBean.getData().getUser_data().get(2).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(2).getHead_icos(), ivIcon3);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(2).getHead_icos(), ivIcon3);
                tvName3.setText(payBean.getData().getUser_data().get(2).getUser_name());
                if (payBean.getData().getUser_data().get(3).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(3).getHead_icos(), ivIcon4);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(3).getHead_icos(), ivIcon4);
                tvName4.setText(payBean.getData().getUser_data().get(3).getUser_name());
                if (payBean.getData().getUser_data().get(4).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, payBean.getData().getUser_data().get(4).getHead_icos(), ivIcon5);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + payBean.getData().getUser_data().get(4).getHead_icos(), ivIcon5);
                tvName5.setText(payBean.getData().getUser_data().get(4).getUser_name());

            }
            // Here is_assemble is read from the goods data as a string compared with "1", whereas
            // setData reads it from the order data as an int. The label is only ever set to "再拼一次"
            // and never reset, so once changed it stays.
            if (payBean.getData().getGoods_data() != null && payBean.getData().getGoods_data().getIs_assemble().equals("1")) {
                tvHome.setText("再拼一次");
            }
            if (payBean.getData().getGoods_data() != null) {
                // The goods image always gets the site base prefix, without the "http" test used
                // for avatars; this reads goods_img, while setData reads img.
                GlideUitl.loadImg(this, "https://www.farmshop.example/" + payBean.getData().getGoods_data().getGoods_img(), ivGoods);
                tvGoodName.setText(payBean.getData().getGoods_data().getGoods_name());
                // The group price is shown after "¥ " with a space and the original price after
                // "¥" without one; a group price of 19.9 shows as "¥ 19.9".
                tvPrice.setText("¥ " + payBean.getData().getGoods_data().getRegiment_price());
                // OR-ing keeps the paint's existing flags and adds strike-through, so repeating
                // this on a later render changes nothing.
                tvPrePrice.getPaint().setFlags(tvPrePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                tvPrePrice.setText("¥" + payBean.getData().getGoods_data().getSell_price());
                // Puts the count between "已拼" and "件", so 12 gives "已拼12件".
                tvCount.setText("已拼" + payBean.getData().getGoods_data().getSpell_num() + "件");
            }
        }

    }

    /**
     * Left empty: this screen starts its requests from onCreate through loadAData and
     * loadRecommendData instead.
     */
    @Override
    public void loadData() {
    }

    /**
     * Fetches the order details for rb_id with order_status fixed at "2", then renders them
     * through setData. Nothing is requested and no progress dialog is shown when rb_id is null.
     */
    private void loadAData() {
        if (rb_id != null) {
            // The dialog is dismissed in both callbacks, so it closes whether the request fails or
            // returns.
            showProgressDialog();
            OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=assembleapp&action=regiment_oreder_details").addParams("user_id", userId)
                    .addParams("order_status", "2").addParams("rb_id", rb_id).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressDialog();
                    // A failure leaves assembleFailedBean untouched, so if no earlier response
                    // arrived the home button keeps ignoring taps.
                    ToastUtil.showToast(getString(R.string.get_data_fail));
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissProgressDialog();
                    // The parsed result is stored before the null checks, so the home button sees
                    // exactly what was parsed; setData runs only when both the bean and its data
                    // are non-null.
                    assembleFailedBean = GsonUtil.parseJsonToBean(response, AssembleFailedBean.class);
                    if (assembleFailedBean != null && assembleFailedBean.getData() != null)
                        setData(assembleFailedBean.getData());
                }
            });
        }
    }

    //推荐数据
    private void loadRecommendData() {
        // Always asks for page "1" with no user or order parameter, so the list does not depend on
        // the order shown above.
        OkHttpUtils.post().url("https://www.farmshop.example/index.php?controller=goodsapp&action=goods_commodity")
                .addParams("page", "1").build().execute(new StringCallback() {
            // Failures are ignored: no toast, no retry, and rvOrder keeps whatever adapter it had.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // When parsing yields null nothing is attached and rvOrder stays without an
                // adapter.
                ListInfoBean recommendData = GsonUtil.parseJsonToBean(response, ListInfoBean.class);
                if (recommendData != null) {
                    // addAll appends rather than replaces, so the list would grow if this callback
                    // ran again on the same activity.
                    listInfos.addAll(recommendData.getData());
                    adapter = new MineHotGoodAdapter(AssembleSuccessfulActivity.this, listInfos);
                    // Scrolling is switched off both in the layout manager and for nested
                    // scrolling, so the list does not scroll by itself and moves with the
                    // surrounding NestedScrollView instead.
                    CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(AssembleSuccessfulActivity.this,
                            2, CustomLinearLayoutManager.VERTICAL, false);
                    customLinearLayoutManager.setScrollEnabled(false);
                    rvOrder.setNestedScrollingEnabled(false);
                    rvOrder.setLayoutManager(customLinearLayoutManager);
                    // A fresh adapter is attached on every response, replacing any earlier one.
                    rvOrder.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Handles the three clickable views bound through ButterKnife; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_home, R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AssembleSuccessfulActivity.this.finish();
                break;
            case R.id.tv_home:
                // Acts only once order details have been fetched; before that, or after a failed
                // request, the tap is ignored. The else below belongs to the inner is_assemble
                // test, not to this null check.
                if (assembleFailedBean != null && assembleFailedBean.getData() != null)
                    if (assembleFailedBean.getData().getIs_assemble() == 1) {
                        // An is_assemble of 1 reopens the goods page with the order's g_id as
                        // "goodsId" and this screen's r_id extra; any other value opens
                        // MainActivity with "main" set to 1.
                        Intent intent = new Intent(this, AssembleGoodsDetailActivity.class);
                        intent.putExtra("goodsId", assembleFailedBean.getData().getG_id());
                        intent.putExtra("r_id", rId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("main", 1);
                        startActivity(intent);
                    }
                break;
            case R.id.tv_look:
                // Opens MyOrderActivity through UIUtil; this screen itself is not finished here.
                UIUtil.openActivity(this, MyOrderActivity.class);
                break;
        }

    }

    /**
     * Renders fetched order details with the same slot scheme as setAssembleData: counts 1 to 4
     * have their own branches, any other count reads entries 0 to 4, and avatars get the same
     * "http" test. Since the response arrives after onCreate has run, these values overwrite what
     * the pay result drew, and containers it already made visible stay visible.
     */
    public void setData(AssembleFailedBean.DataBean data) {
        if (data != null) {
            if (data.getUser_data().size() == 1) {
                if (data.getUser_data().get(0).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(0).getHead_icos(), ivIcon1);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(0).getHead_icos(), ivIcon1);
                tvName1.setText(data.getUser_data().get(0).getUser_name());

            } else if (data.getUser_data().size() == 2) {
                if (data.getUser_data().get(0).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(0).getHead_icos(), ivIcon1);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(0).getHead_icos(), ivIcon1);
                tvName1.setText(data.getUser_data().get(0).getUser_name());
                if (data.getUser_data().get(1).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(1).getHead_icos(), ivIcon2);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(1).getHead_icos(), ivIcon2);
                tvName2.setText(data.getUser_data().get(1).getUser_name());

            } else if (data.getUser_data().size() == 3) {
                llUser1.setVisibility(View.VISIBLE);
                if (data.getUser_data().get(0).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(0).getHead_icos(), ivIcon1);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(0).getHead_icos(), ivIcon1);
                tvName1.setText(data.getUser_data().get(0).getUser_name());
                if (data.getUser_data().get(1).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(1).getHead_icos(), ivIcon2);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(1).getHead_icos(), ivIcon2);
                tvName2.setText(data.getUser_data().get(1).getUser_name());
                if (data.getUser_data().get(2).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(2).getHead_icos(), ivIcon3);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(2).getHead_icos(), ivIcon3);
                tvName3.setText(data.getUser_data().get(2).getUser_name());
            } else if (data.getUser_data().size() == 4) {
                llUser1.setVisibility(View.VISIBLE);
                llUser2.setVisibility(View.VISIBLE);
                if (data.getUser_data().get(0).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(0).getHead_icos(), ivIcon1);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(0).getHead_icos(), ivIcon1);
                tvName1.setText(data.getUser_data().get(0).getUser_name());
                if (data.getUser_data().get(1).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(1).getHead_icos(), ivIcon2);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(1).getHead_icos(), ivIcon2);
                tvName2.setText(data.getUser_data().get(1).getUser_name());
                if (data.getUser_data().get(2).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(2).getHead_icos(), ivIcon3);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(2).getHead_icos(), ivIcon3);
                tvName3.setText(data.getUser_data().get(2).getUser_name());
                if (data.getUser_data().get(3).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(3).getHead_icos(), ivIcon4);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(3).getHead_icos(), ivIcon4);
                tvName4.setText(data.getUser_data().get(3).getUser_name());
            } else {
                llUser1.setVisibility(View.VISIBLE);
                llUser2.setVisibility(View.VISIBLE);
                llUser3.setVisibility(View.VISIBLE);
                if (data.getUser_data().get(0).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(0).getHead_icos(), ivIcon1);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(0).getHead_icos(), ivIcon1);
                tvName1.setText(data.getUser_data().get(0).getUser_name());
                if (data.getUser_data().get(1).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(1).getHead_icos(), ivIcon2);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(1).getHead_icos(), ivIcon2);
                tvName2.setText(data.getUser_data().get(1).getUser_name());
                if (data.getUser_data().get(2).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(2).getHead_icos(), ivIcon3);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(2).getHead_icos(), ivIcon3);
                tvName3.setText(data.getUser_data().get(2).getUser_name());
                if (data.getUser_data().get(3).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(3).getHead_icos(), ivIcon4);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(3).getHead_icos(), ivIcon4);
                tvName4.setText(data.getUser_data().get(3).getUser_name());
                if (data.getUser_data().get(4).getHead_icos().contains("http"))
                    GlideUitl.loadRandImg(this, data.getUser_data().get(4).getHead_icos(), ivIcon5);
                else
                    GlideUitl.loadRandImg(this, "https://www.farmshop.example/" + data.getUser_data().get(4).getHead_icos(), ivIcon5);
                tvName5.setText(data.getUser_data().get(4).getUser_name());

            }
            // This is the same int the home button tests, so the "再拼一次" label and the button's
            // goods-page branch always go together on fetched data.
            if (data.getIs_assemble() == 1) {
                tvHome.setText("再拼一次");
            }
            if (data.getGoods_data() != null) {
                // Reads img rather than the goods_img used by setAssembleData, and always prefixes
                // the site base.
                GlideUitl.loadImg(this, "https://www.farmshop.example/" + data.getGoods_data().getImg(), ivGoods);
                tvGoodName.setText(data.getGoods_data().getGoods_name());
                tvPrice.setText("¥ " + data.getGoods_data().getRegiment_price());
                tvPrePrice.getPaint().setFlags(tvPrePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                tvPrePrice.setText("¥" + data.getGoods_data().getSell_price());
                tvCount.setText("已拼" + data.getGoods_data().getSpell_num() + "件");
            }
        }

    }
}
