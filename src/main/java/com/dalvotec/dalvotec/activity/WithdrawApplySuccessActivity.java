/*
 * Confirms a submitted withdrawal. The screen binds its layout and tints the status bar, and any
 * of its three buttons closes it; the record button first opens WithdrawActivity.
 */
package com.dalvotec.dalvotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.dalvotec.dalvotec.R;

/**
 * Shown after a withdrawal is applied for; leads to the withdrawal records.
 */
public class WithdrawApplySuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_apply_success);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.titleThem), 1);
    }

    /**
     * Only tv_record navigates, passing the extra record = 1 to WithdrawActivity; finish runs for
     * every button, so this screen does not stay beneath the one it opened.
     */
    @OnClick({R.id.iv_back, R.id.tv_record, R.id.tv_complete})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_record) {
            Intent intent = new Intent(this, WithdrawActivity.class);
            intent.putExtra("record", 1);
            startActivity(intent);
        }
        finish();
    }
}
