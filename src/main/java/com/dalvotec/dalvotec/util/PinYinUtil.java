/*
 * Turns Chinese text into upper-case pinyin letters with an ICU transliterator. The transliterator
 * is built lazily on first use and then reused, and the method is synchronized because that one
 * instance is shared. The A-Z filter also drops digits and punctuation.
 */
package com.dalvotec.dalvotec.util;

import android.icu.text.Transliterator;

public class PinYinUtil {

    private static Transliterator transliterator;

    /**
     * Upper-case pinyin without tones or spaces: "北京" gives "BEIJING".
     */
    public static synchronized String getPinYin(String chinese) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        }
        return transliterator.transliterate(chinese).replaceAll("[^A-Z]", "");
    }
}
