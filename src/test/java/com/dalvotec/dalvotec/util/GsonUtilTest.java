/*
 * Checks that GsonUtil.parseJsonToBean fills a CallBackResult from a valid reply and returns null,
 * rather than throwing, for markup, a wrongly typed field or empty text.
 */
package com.dalvotec.dalvotec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvotec.dalvotec.bean.CallBackResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsonUtilTest {

    @Test
    public void replyParsesAndBadJsonGivesNull() {
        assertEquals(200, GsonUtil.parseJsonToBean("{\"code\":200,\"massage\":\"ok\"}", CallBackResult.class).getCode());
        assertNull(GsonUtil.parseJsonToBean("<html>error</html>", CallBackResult.class));
        // A string where the int code is expected counts as a parse failure.
        assertNull(GsonUtil.parseJsonToBean("{\"code\":\"x\"}", CallBackResult.class));
        assertNull(GsonUtil.parseJsonToBean("", CallBackResult.class));
    }
}
