package com.dalvotec.dalvotec.util;

public class ValidUtils {

    public static boolean isValidPhoneNumber(String phone) {
        return RegexUtil.checkMobile(phone);
    }

    /**
     * Fixed-line number with area code, e.g. 010-12345678 or 057112345678.
     */
    public static boolean isFixedLine(String phone) {
        return phone != null && phone.matches("0\\d{2,3}-?\\d{7,8}");
    }

    public static boolean isName(String name) {
        return RegexUtil.checkChineseName(name) || RegexUtil.checkEnglishName(name);
    }

    /**
     * 2 to 50 Chinese characters, letters, digits or brackets.
     */
    public static boolean isCompanyName(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z0-9()（）]{2,50}");
    }

    /**
     * 5 to 100 characters of Chinese, letters, digits, spaces and the signs - # ( ) （ ）.
     */
    public static boolean isAddress(String address) {
        return address != null && address.matches("[\\u4e00-\\u9fa5A-Za-z0-9\\s\\-#()（）]{5,100}");
    }

    public static boolean isBankCard(String card) {
        return RegexUtil.checkBankCode(card);
    }

    public static boolean isIDCard(String idCard) {
        return RegexUtil.checkIdCard(idCard);
    }
}
