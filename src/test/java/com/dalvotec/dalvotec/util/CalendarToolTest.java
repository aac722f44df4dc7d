/*
 * Checks how CalendarTool lays out a month for the sign-in grid and which year and month it
 * reports. The reported month follows the last list built, and each list is padded with
 * neighbouring days to whole weeks.
 */
package com.dalvotec.dalvotec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.dalvotec.dalvotec.view.calender.CalendarTool;
import com.dalvotec.dalvotec.view.calender.DateEntity;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarToolTest {

    @Test
    public void startsAtThisMonthAndFollowsTheMonthBuilt() {
        // getNowCalendar gives the year as x and the one-based month as y.
        CalendarTool tool = new CalendarTool(RuntimeEnvironment.getApplication());
        Calendar today = Calendar.getInstance();
        assertEquals(new Point(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1), tool.getNowCalendar());
        // Building a month's list also moves the month the tool reports.
        tool.getDateEntityList(2019, 12);
        assertEquals(new Point(2019, 12), tool.getNowCalendar());
    }

    @Test
    public void monthIsPaddedToWholeWeeksFromSunday() {
        // March 2019 runs Friday 1 to Sunday 31: 5 days of February before, 6 of April after.
        List<DateEntity> days = new CalendarTool(RuntimeEnvironment.getApplication()).getDateEntityList(2019, 3);
        // Six rows of seven days give 42 cells.
        assertEquals(42, days.size());
        // The first cell is February 24, the Sunday starting that week.
        assertEquals(24, days.get(0).day);
        assertEquals("周日", days.get(0).weekDay);
        assertFalse(days.get(0).isSelfMonthDate);
        // Five February days, 24 to 28, put March 1 at index 5.
        assertEquals(1, days.get(5).day);
        assertTrue(days.get(5).isSelfMonthDate);
        // Index 35 is 5 plus 30, so March 31 opens the last row.
        assertEquals(31, days.get(35).day);
        // The last six cells are April 1 to 6.
        assertEquals(4, days.get(41).month);
    }
}
