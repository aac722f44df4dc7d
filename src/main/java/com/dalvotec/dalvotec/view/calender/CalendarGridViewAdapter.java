/*
 * Feeds the calendar grid. The two setters replace the backing lists, and getView builds or reuses
 * a centred 40 dp TextView for each day. It styles that view from the DateEntity and from whether
 * the day's formatted date is in the sign list. Neither setter calls notifyDataSetChanged, so
 * callers refresh the grid themselves after changing data.
 */
package com.dalvotec.dalvotec.view.calender;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One cell per day. Days of other months are grey, today is bold, and a day whose date
 * ("yyyy-MM-dd") is in the sign data is shown as signed.
 */
public class CalendarGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final Resources resources;
    private List<DateEntity> dateList = new ArrayList<>();
    /**
     * Never null, because the setter puts an empty list in place of null.
     */
    private List<String> signData = new ArrayList<>();

    public CalendarGridViewAdapter(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    public void setDateList(List<DateEntity> dateList) {
        // Stored as given and not copied; it must not be null, since getCount reads its size.
        this.dateList = dateList;
    }

    public void setSignData(List<String> signData) {
        this.signData = signData != null ? signData : new ArrayList<String>();
    }

    @Override
    public int getCount() {
        return dateList.size();
    }

    @Override
    public Object getItem(int position) {
        return dateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, resources.getDisplayMetrics())));
        }
        DateEntity date = dateList.get(position);
        // The date is zero-padded to match the sign strings, so month 3 and day 5 become "03" and
        // "05". Locale.CHINA keeps the digits ASCII.
        boolean signed = signData.contains(String.format(Locale.CHINA, "%04d-%02d-%02d", date.year, date.month, date.day));
        cell.setText(String.valueOf(date.day));
        cell.setTypeface(date.isNowDate ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Order of priority: days of other months are grey even when signed, signed days of this
        // month are white, and the rest are dark grey.
        cell.setTextColor(!date.isSelfMonthDate ? Color.parseColor("#CCCCCC") : signed ? Color.WHITE : Color.parseColor("#333333"));
        // The background is set on every bind, so a reused cell does not keep the orange of a
        // previously signed day.
        cell.setBackgroundColor(signed && date.isSelfMonthDate ? Color.parseColor("#FF8C00") : Color.TRANSPARENT);
        return cell;
    }
}
