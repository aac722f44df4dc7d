// Replacement for XRefreshLayout (com.lxj.xrefreshlayout): wraps one scrolling child; pulling down at its top refreshes, pulling up at its end loads more.
package com.lxj.xrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XRefreshLayout extends FrameLayout {
    private final int slop;
    private final int trigger;
    private View content;
    private TextView header;
    private TextView footer;
    private OnRefreshListener listener;
    private float downY;
    private int pull;
    private boolean busy;

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (56 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        header = bar(Gravity.TOP);
        footer = bar(Gravity.BOTTOM);
    }

    private TextView bar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, trigger, gravity));
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void completeRefresh() {
        busy = false;
        pull = 0;
        content.setTranslationY(0);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    private int direction(float dy) {
        if (busy || listener == null || Math.abs(dy) < slop) {
            return 0;
        }
        return dy > 0 ? (content.canScrollVertically(-1) ? 0 : 1) : (content.canScrollVertically(1) ? 0 : -1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pull = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            pull = direction(e.getY() - downY);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float offset = (e.getY() - downY) / 2;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                pull = 0;
                return !busy && listener != null;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = direction(offset * 2);
                }
                if (pull != 0) {
                    offset = offset * pull > 0 ? offset : 0;
                    content.setTranslationY(offset);
                    TextView bar = pull > 0 ? header : footer;
                    bar.setVisibility(VISIBLE);
                    boolean far = Math.abs(offset) >= trigger;
                    bar.setText(pull > 0 ? (far ? "释放立即刷新" : "下拉刷新") : (far ? "释放立即加载" : "上拉加载更多"));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pull != 0 && offset * pull >= trigger) {
                    busy = true;
                    content.setTranslationY(pull * trigger);
                    if (pull > 0) {
                        header.setText("正在刷新...");
                        listener.onRefresh();
                    } else {
                        footer.setText("正在加载...");
                        listener.onLoadMore();
                    }
                    return true;
                }
                completeRefresh();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (!busy) {
                    completeRefresh();
                }
                return true;
        }
        return true;
    }
}
