package com.dalvotec.dalvotec.util;

import java.math.BigDecimal;

public class Util {

    /**
     * Exact decimal product, e.g. price 0.1 times 3 gives 0.3 rather than 0.30000000000000004.
     */
    public static double multiply(Double a, Double b) {
        return new BigDecimal(a.toString()).multiply(new BigDecimal(b.toString())).doubleValue();
    }
}
