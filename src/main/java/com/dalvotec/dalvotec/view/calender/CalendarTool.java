package com.dalvotec.dalvotec.view.calender;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds the day cells of a month and remembers the month last built (at first the current
 * month) as a Point of (year, month 1-12).
 */
public class CalendarTool {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private final Point nowCalendar;

    public CalendarTool(Context context) {
        Calendar today = Calendar.getInstance();
        nowCalendar = new Point(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
    }

    public Point getNowCalendar() {
        return new Point(nowCalendar);
    }

    /**
     * The weeks (Sunday first) that cover the month: the days of the month, padded with the
     * neighbouring months' days that share its first and last week.
     */
    public List<DateEntity> getDateEntityList(int year, int month) {
        nowCalendar.set(year, month);
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
        List<DateEntity> list = new ArrayList<>();
        do {
            DateEntity entity = new DateEntity();
            entity.year = day.get(Calendar.YEAR);
            entity.month = day.get(Calendar.MONTH) + 1;
            entity.day = day.get(Calendar.DAY_OF_MONTH);
            entity.weekDay = WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
            entity.isSelfMonthDate = entity.month == month;
            entity.isNowDate = entity.year == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            list.add(entity);
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (list.size() % 7 != 0 || day.get(Calendar.MONTH) + 1 == month);
        return list;
    }
}
