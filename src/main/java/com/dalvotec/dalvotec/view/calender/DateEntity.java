/*
 * Serializable holder for one calendar cell: its year, month and day, a weekday label, and flags
 * for whether it belongs to the shown month and whether it is today.
 */
package com.dalvotec.dalvotec.view.calender;

import java.io.Serializable;

/**
 * 时间日历
 */

public class DateEntity implements Serializable {

    public int year;
    public int month;
    public int day;
    public String weekDay;//周2  周3
    public boolean isSelfMonthDate;//是否是这个月
    public boolean isNowDate;//是否是这一天

    //实现序列化
    private static final long serialVersionUID = -6053739977785155088L;
}
