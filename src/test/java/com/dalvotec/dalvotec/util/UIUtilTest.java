/*
 * Checks the money helpers: to2Dot and Util.multiply must equal the two-decimal result exactly
 * (delta 0), and doubleToString must print two decimals, so that 0.1 + 0.2 gives "0.30".
 */
package com.dalvotec.dalvotec.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UIUtilTest {

    @Test
    public void moneyIsRoundedToCents() {
        assertEquals(25.25, UIUtil.to2Dot(30.50 - 5.25), 0);
        assertEquals(12.35, UIUtil.to2Dot(12.345), 0);
        assertEquals("37.50", UIUtil.doubleToString(12.5 * 3));
        assertEquals("0.30", UIUtil.doubleToString(0.1 + 0.2));
        assertEquals(0.3, Util.multiply(0.1, 3.0), 0);
    }

    @Test
    public void joinsSelectedLabelPositions() {
        // Positions are joined with the given separator and no trailing one.
        assertEquals("0,2,5", UIUtil.listToString(Arrays.asList(0, 2, 5), ','));
    }
}
