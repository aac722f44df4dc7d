/*
 * Checks BackgroudUtil's string cache keyed by request URL, and the shape of its current-time
 * text. Each test writes and reads through the application context that Robolectric provides.
 */
package com.dalvotec.dalvotec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroudUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void replyIsCachedUnderItsUrl() {
        String url = "https://www.shop.example/index.php?controller=goodsapp&action=indeximg_cat";
        // The default passed in comes back when nothing was saved under the URL.
        assertEquals("", BackgroudUtil.getStringData(context, url, ""));
        BackgroudUtil.saveStringData(context, url, "{\"code\":200}");
        assertEquals("{\"code\":200}", BackgroudUtil.getStringData(context, url, ""));
        // Only the action differs, yet that is enough for a separate entry.
        assertEquals("", BackgroudUtil.getStringData(context, url.replace("indeximg_cat", "indeximg_like"), ""));
    }

    @Test
    public void cacheIsSharedAcrossTheBackendsHostNames() {
        BackgroudUtil.saveStringData(context, "https://www.shop.example/index.php?controller=default_userapp&action=moveAdvertis", "ad");
        // A value saved under one host name is found under another with the same query, so the
        // host does not decide the entry.
        assertEquals("ad", BackgroudUtil.getStringData(context, "https://www.farmshop.example/index.php?controller=default_userapp&action=moveAdvertis", null));
    }

    @Test
    public void nowTimeIsADateTime() {
        // The time is checked only for its year-month-day hour:minute:second shape, not its value.
        assertTrue(BackgroudUtil.getNowTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }
}
