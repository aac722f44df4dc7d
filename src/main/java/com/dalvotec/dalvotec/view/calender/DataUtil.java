/*
 * Reads today's year, month and day from a fresh Calendar instance on each call, shifting
 * Calendar's zero-based month into the range 1 to 12.
 */
package com.dalvotec.dalvotec.view.calender;

import java.util.Calendar;

public class DataUtil {
    static Calendar c = Calendar.getInstance();

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

}
