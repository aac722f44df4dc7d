// Replacement for LabelsView 1.2 (com.donkingliang.labels): a flow of text labels with single or multiple selection.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

public class LabelsView extends FlowLayout implements View.OnClickListener {
    private static final int SELECTED = 0xFFFF6A00;
    private final ArrayList<String> labels = new ArrayList<>();
    private final ArrayList<Integer> selects = new ArrayList<>();
    private final float dp;
    private SelectType selectType = SelectType.SINGLE;
    private int maxSelect;
    private OnLabelSelectChangeListener listener;

    public enum SelectType {
        SINGLE, MULTI
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(View label, String labelText, boolean isSelect, int position);
    }

    /**
     * Label colours, padding, corners and spacing are fixed in this stub, and the attributes are
     * only passed to FlowLayout, unlike LabelsView, which reads its label text colour, background
     * and margins from them.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        setChildSpacing((int) (8 * dp));
        setRowSpacing(8 * dp);
    }

    public void setLabels(ArrayList<String> list) {
        removeAllViews();
        labels.clear();
        selects.clear();
        if (list == null) {
            return;
        }
        labels.addAll(list);
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setPadding((int) (10 * dp), (int) (5 * dp), (int) (10 * dp), (int) (5 * dp));
            label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{SELECTED, 0xFF333333}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, frame(SELECTED));
            background.addState(new int[0], frame(0xFFCCCCCC));
            label.setBackground(background);
            label.setTag(i);
            label.setOnClickListener(this);
            addView(label);
        }
    }

    private GradientDrawable frame(int color) {
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) dp, color);
        frame.setCornerRadius(3 * dp);
        return frame;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public ArrayList<Integer> getSelectLabels() {
        return new ArrayList<>(selects);
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.listener = listener;
    }

    public void setSelects(int... positions) {
        int limit = selectType == SelectType.SINGLE ? 1 : maxSelect;
        ArrayList<Integer> chosen = new ArrayList<>();
        for (int p : positions) {
            if (p < getChildCount() && !chosen.contains(p) && (limit <= 0 || chosen.size() < limit)) {
                chosen.add(p);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (!chosen.contains(i)) {
                select(i, false);
            }
        }
        for (int p : chosen) {
            select(p, true);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (v.isSelected()) {
            select(position, false);
        } else if (selectType == SelectType.SINGLE) {
            setSelects(position);
        } else if (maxSelect <= 0 || selects.size() < maxSelect) {
            select(position, true);
        }
    }

    private void select(int position, boolean select) {
        View label = getChildAt(position);
        if (label.isSelected() == select) {
            return;
        }
        label.setSelected(select);
        if (select) {
            selects.add(position);
        } else {
            selects.remove(Integer.valueOf(position));
        }
        if (listener != null) {
            listener.onLabelSelectChange(label, labels.get(position), select, position);
        }
    }
}
