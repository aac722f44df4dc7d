/*
 * Shows one privilege message. On create it binds views, tints the status bar and posts a request
 * with no parameters, then fills the time and content text from the parsed reply. A progress
 * dialog stays up until the request either fails or answers. A failure shows a toast. A reply that
 * parses to null or has no data leaves the text views as they were, with no message. The back view
 * finishes the activity.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.bean.PrivilegeInfoBean;
import com.dalvotec.dalvotec.util.GsonUtil;
import com.dalvotec.dalvotec.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 优惠信息: the whole privilege message whose summary the message centre shows.
 */
public class PrivilegeInfoActivity extends BaseAcitivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_info);
        // Binding must follow setContentView, because the generated binding searches the window's
        // decor view for the ids.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
        loadData();
    }

    @Override
    public void loadData() {
        // Both callbacks dismiss the dialog first, so it closes on every outcome.
        showProgressDialog();
        OkHttpUtils.post().url("https://www.store.example/index.php?controller=secondkill_app&action=proMessageContent")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        ToastUtil.showToast(getString(R.string.app_request_failure));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        PrivilegeInfoBean bean = GsonUtil.parseJsonToBean(response, PrivilegeInfoBean.class);
                        // Both checks guard the calls in the next lines; if either is null,
                        // nothing is shown and no error is reported.
                        if (bean != null && bean.getData() != null) {
                            tvTime.setText(bean.getData().getAdd_time());
                            tvContent.setText(bean.getData().getEvent_content());
                        }
                    }
                });
    }

    /**
     * Matches the no-argument handler that the generated binding calls for the back view.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
