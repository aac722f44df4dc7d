/*
 * Checks that PinYinUtil.getPinYin turns province names into upper-case pinyin with no spaces
 * between syllables.
 */
package com.dalvotec.dalvotec.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinYinUtilTest {

    @Test
    public void provinceNamesGiveUpperCasePinyin() {
        assertEquals("BEIJING", PinYinUtil.getPinYin("北京"));
        assertEquals("HEILONGJIANG", PinYinUtil.getPinYin("黑龙江"));
        // Only the first letter is checked for this name.
        assertEquals('A', PinYinUtil.getPinYin("安徽").charAt(0));
    }
}
