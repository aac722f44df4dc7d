/*
 * Shows the evaluation left on one ordered item, together with any reply to it. onCreate binds the
 * views, reads the order item passed in the intent under "bean" and the stored user id, then calls
 * loadAllData, which posts both to the server. When the response parses, parseAllResponse fills in
 * the item picture, star rating, evaluation text, time and label, the reply block, and up to three
 * evaluation photos. The back arrow only closes the screen.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.LookAllEvaluateBean;
import com.dalvotec.dalvotec.bean.MineAllOrdersBeans;
import com.dalvotec.dalvotec.util.GlideUitl;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.SharePrefsHelper;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LookEvaluateActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.store_star)
    RatingBar storeStar;
    @BindView(R.id.tv_evaluate_content)
    TextView tvEvaluateContent;
    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.im1)
    ImageView im1;
    @BindView(R.id.im2)
    ImageView im2;
    @BindView(R.id.im3)
    ImageView im3;
    @BindView(R.id.tv_evaluate_time)
    TextView tvEvaluateTime;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_evaluate_lable)
    TextView tvEvaluateLable;

    /**
     * Order item supplied by the caller. Its id is sent as com_id, so the intent must carry a
     * "bean" extra before loadAllData runs.
     */
    private MineAllOrdersBeans.DataBean dataBean;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_evaluate);
        ButterKnife.bind(this);
        dataBean = (MineAllOrdersBeans.DataBean) getIntent().getSerializableExtra("bean");
        // Gives an empty string when no id is stored, so the request still goes out with an empty
        // user_id.
        userId = SharePrefsHelper.getString("UserId", "");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadAllData();
    }


    private void loadAllData() {
        // Posts user_id and com_id and parses the body into LookAllEvaluateBean. The views change
        // only when both the body and the parse result are non-null; otherwise the screen keeps
        // its layout defaults. A transport error only shows a toast.
        OkHttpUtils
                .post()
                .url("https://www.farm-market.example/index.php?controller=serviceapp&action=GoodsDetailsContent")
                .addParams("user_id", userId)
                .addParams("com_id", dataBean.getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            LookAllEvaluateBean allEvaluateBean = GsonUtil.parseJsonToBean(response, LookAllEvaluateBean.class);
                            if (allEvaluateBean != null) {
                                parseAllResponse(allEvaluateBean.getData());
                            }
                        }
                    }
                });
    }

    private void parseAllResponse(LookAllEvaluateBean.DataBean data) {
        if (data != null) {
            GlideUitl.loadImg(this, "https://www.farm-market.example/" + data.getG_img(), ivImage);
            // point is a numeric string; text that is not a number throws here. A missing point
            // shows zero stars.
            storeStar.setRating(data.getPoint() != null ? Float.parseFloat(data.getPoint()) : 0f);
            tvEvaluateContent.setText(data.getContents());
            tvEvaluateTime.setText(data.getComment_time());
            tvEvaluateLable.setText(data.getLabel());
            // A reply counts only when its text is non-empty. Otherwise the reply title, text and
            // time views are all set to GONE, so they take no space and no blank block remains.
            if (data.getRecontents() != null && !data.getRecontents().isEmpty()) {
                tvReplyContent.setText(data.getRecontents());
                tvReplyTime.setText(data.getRecomment_time());
            } else {
                tvReply.setVisibility(View.GONE);
                tvReplyContent.setVisibility(View.GONE);
                tvReplyTime.setVisibility(View.GONE);

            }
            String[] imgs = data.getImg().split(",");
            // Splitting an empty string yields one empty element, so count is forced to 0 in that
            // case. For example, "a.jpg,b.jpg" gives 2 and fills im1 and im2, while five paths
            // still fill only im1 to im3 and the rest are ignored.
            int count = data.getImg().isEmpty() ? 0 : imgs.length;
            if (count > 0) {
                if (count == 1) {
                    GlideUitl.loadImg(this, "https://www.farm-market.example/" + imgs[0], im1);
                } else if (count == 2) {
                    GlideUitl.loadImg(this, "https://www.farm-market.example/" + imgs[0], im1);
                    GlideUitl.loadImg(this, "https://www.farm-market.example/" + imgs[1], im2);
                } else {
                    GlideUitl.loadImg(this, "https://www.farm-market.example/" + imgs[0], im1);
                    GlideUitl.loadImg(this, "https://www.farm-market.example/" + imgs[1], im2);
                    GlideUitl.loadImg(this, "https://www.farm-market.example/" + imgs[2], im3);
                }
            }
        }
    }
}
