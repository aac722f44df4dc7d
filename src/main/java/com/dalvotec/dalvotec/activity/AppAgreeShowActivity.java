/*
 * Displays the agreement tips layout as a full screen with the status bar tinted to the title
 * colour; the back control closes it.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;

public class AppAgreeShowActivity extends BaseAcitivity {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_agree_tips_window);
        StatusBarUtil.setColor(AppAgreeShowActivity.this, getResources().getColor(R.color.titleThem),1);
        // Binding runs after setContentView so the bound views and the iv_back click target are
        // looked up in this layout.
        ButterKnife.bind(this);

    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


}
