package com.dalvotec.dalvotec.view.calender;

import java.util.Calendar;

public class DataUtil {
    static Calendar c = Calendar.getInstance();

    public static int getCurrentYear() {
        return c.get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        return c.get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return c.get(Calendar.DATE);
    }

}
