/*
 * Shows a tabbed product section. The children of llPreAvail act as tabs; picking one restyles the
 * tabs and gives rvPre a new PresellAdapter for that index, in a two-column grid. bindData selects
 * the first child, routes every child to the private onClick, and sends tvMore to
 * AllGoodsActivity. setOnClickListener replaces listeners, so a repeated bindData does not add
 * more.
 */
package com.dalvotec.dalvotec.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvotec.dalvotec.R;
import com.dalvotec.dalvotec.activity.AllGoodsActivity;
import com.dalvotec.dalvotec.adapter.PresellAdapter;

public class SecondModule extends BaseModule {
    @BindView(R.id.pre_text)
    TextView preText;
    @BindView(R.id.pre_line)
    View preLine;
    @BindView(R.id.pre_ll)
    LinearLayout preLl;
    @BindView(R.id.avail_text)
    TextView availText;
    @BindView(R.id.avail_line)
    View availLine;
    @BindView(R.id.avail_ll)
    LinearLayout availLl;
    @BindView(R.id.ll_pre_avail)
    LinearLayout llPreAvail;
    @BindView(R.id.rv_pre)
    RecyclerView rvPre;
    @BindView(R.id.tv_more)
    TextView tvMore;

    private final Activity activity;

    public SecondModule(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_second;
    }

    @Override
    public void bindData() {
        // 拿到里面的子节点

        int childCount = llPreAvail.getChildCount();

        // Selects the first tab before any tap, restyling the tabs and loading its adapter.
        View view = llPreAvail.getChildAt(0);
        // 模拟默认点击了这个按钮
        onClick(view);

        // changeTextUI sets preLine only from non-selected children, so with a single child
        // preLine would otherwise keep its inflated visibility.
        preLine.setVisibility(View.VISIBLE);

        for (int i = 0; i < childCount; i++) {
            // 拿到可点击的孩子,预售和可售的
            View childAt = llPreAvail.getChildAt(i);
            // The private onClick is not a View.OnClickListener, so each child gets a small
            // listener that forwards to it.
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SecondModule.this.onClick(v);
                }
            });
        }

        rvPre.setFocusableInTouchMode(false);
        rvPre.requestFocus();
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AllGoodsActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    private void onClick(View v) {
        // 下标点击到第几个
        int indexOfChild = llPreAvail.indexOfChild(v);
        // 预售可售UI 的改变
        changeTextUI(indexOfChild);
        // 添加对应的适配器数据
        changeAdapterShow(indexOfChild);

    }

    /**
     * Builds a new adapter and a new layout manager on each tap; the index goes to PresellAdapter
     * unchanged.
     */
    private void changeAdapterShow(int indexOfChild) {
        PresellAdapter presellAdapter = new PresellAdapter(activity, indexOfChild);
        rvPre.setLayoutManager(new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false));
        rvPre.setAdapter(presellAdapter);

    }

    /**
     * 更改点击样式
     *
     * @param indexOfChild 点击  0 预售   ， 1可售
     */
    private void changeTextUI(int indexOfChild) {
        // 遍历孩子,当前传入的孩子设为不可用,其余的设为可用
        int childCount = llPreAvail.getChildCount();
        // Example with two children and index 1: child 0 is re-enabled and preLine hidden, while
        // child 1 is disabled and availLine shown. Index 0 gives the reverse.
        for (int i = 0; i < childCount; i++) {
            View childAt = llPreAvail.getChildAt(i);
            if (i == indexOfChild) {
                // 拿到孩子，对应的更改样式
                setEnable(false, childAt);
                // Lines follow parity: an even index shows preLine and hides availLine, and an odd
                // index does the reverse. In Java -1 % 2 is -1, so an index of -1 only hides
                // preLine.
                if (indexOfChild % 2 == 1) {
                    availLine.setVisibility(View.VISIBLE);
                } else {
                    availLine.setVisibility(View.GONE);
                }

            } else {
                if (indexOfChild % 2 == 0) {
                    preLine.setVisibility(View.VISIBLE);
                } else {
                    preLine.setVisibility(View.GONE);
                }
                // 拿到孩子，对应的更改样式
                setEnable(true, childAt);

            }
        }
    }


    /**
     * 设置孩子的直接子节点的Enable
     *
     * @param enable
     * @param childAt
     */
    private void setEnable(boolean enable, View childAt) {

        // Only the direct children of a ViewGroup change. The tab itself and deeper views keep
        // their enabled state, and a tab that is not a ViewGroup is left alone.
        if (childAt instanceof ViewGroup) {
            // 是viewgroup

            int childCount = ((ViewGroup) childAt).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = ((ViewGroup) childAt).getChildAt(i);
                view.setEnabled(enable);
            }
        }
    }
}
