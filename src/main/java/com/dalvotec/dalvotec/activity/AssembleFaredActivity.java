/*
 * Inflates activity_assemble_fared and binds the back button and the order list. setData sets the
 * list up as a vertical list with a fixed size that scrolls with its parent rather than by itself.
 */
package com.dalvotec.dalvotec.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvotec.dalvotec.R;

public class AssembleFaredActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble_fared);
        ButterKnife.bind(this);
    }
    //设置数据
    private void setData() {
        //将recyclerView定位到最顶端
        rvOrder.setFocusableInTouchMode(false);
        rvOrder.requestFocus();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置为垂直布局，这也是默认的
        manager.setSmoothScrollbarEnabled(true);
        rvOrder.setLayoutManager(manager);
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        rvOrder.setHasFixedSize(true);
        rvOrder.setNestedScrollingEnabled(false);
    }
}
