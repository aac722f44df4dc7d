package com.dalvotec.dalvotec.util;

public class RegexUtil {

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isMobile(String mobile) {
        return RegexUtil.checkMobile(mobile);
    }

    /**
     * 2 to 15 Chinese characters; "·" may join the parts of a transliterated name.
     */
    public static boolean checkChineseName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5·]{2,15}");
    }

    /**
     * Latin letters, with single spaces between words, up to 30 characters.
     */
    public static boolean checkEnglishName(String name) {
        return name != null && name.length() <= 30 && name.matches("[A-Za-z]+( [A-Za-z]+)*");
    }

    public static boolean checkChinese(String text) {
        return text != null && text.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * Identity card number: 15 digits, or 17 digits and a check digit or X.
     */
    public static boolean checkIdCard(String idCard) {
        return idCard != null && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /**
     * Bank card number: 16 to 19 digits.
     */
    public static boolean checkBankCode(String bankCode) {
        return bankCode != null && bankCode.matches("\\d{16,19}");
    }

    /**
     * User name or nickname: 2 to 20 Chinese characters, letters, digits or underscores.
     */
    public static boolean checkUserName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]{2,20}");
    }

    /**
     * Password: 6 to 16 letters and digits, with at least one of each.
     */
    public static boolean checkUserPws(String password) {
        return password != null && password.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]{6,16}");
    }
}
