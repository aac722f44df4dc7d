/*
 * Checks the app's input validators in RegexUtil and ValidUtils against sample mobile numbers,
 * passwords, names, identity and bank card numbers, landlines, company names and addresses. Each
 * test asserts true for a sample the validator must accept and false for one it must reject, and
 * no test shares state with another.
 */
package com.dalvotec.dalvotec.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegexUtilTest {

    @Test
    public void mobileNumbersAreElevenDigitsFrom13To19() {
        // checkMobile, isMobile and isValidPhoneNumber all get 11-digit numbers starting 13, 19
        // and 15, so the three must agree on what a mobile number is.
        assertTrue(RegexUtil.checkMobile("13800138000"));
        assertTrue(RegexUtil.isMobile("19912345678"));
        assertTrue(ValidUtils.isValidPhoneNumber("15912345678"));
        // Rejected samples are a second digit of 2, ten digits, and the empty string.
        assertFalse(RegexUtil.checkMobile("12800138000"));
        assertFalse(RegexUtil.checkMobile("1380013800"));
        assertFalse(RegexUtil.checkMobile(""));
    }

    @Test
    public void passwordNeedsLettersAndDigitsSixToSixteen() {
        assertTrue(RegexUtil.checkUserPws("abc123"));
        // Letters only, digits only, four characters and seventeen characters must all fail, while
        // abc123 has six characters with both letters and digits.
        assertFalse(RegexUtil.checkUserPws("abcdef"));
        assertFalse(RegexUtil.checkUserPws("123456"));
        assertFalse(RegexUtil.checkUserPws("ab12"));
        assertFalse(RegexUtil.checkUserPws("abc123abc123abc12"));
    }

    @Test
    public void receiverNamesAreChineseOrEnglish() {
        assertTrue(RegexUtil.checkChineseName("张三"));
        assertTrue(RegexUtil.checkEnglishName("Tom Smith"));
        assertTrue(ValidUtils.isName("李四"));
        // A single Chinese character, Latin letters and a trailing digit must each fail the name
        // checks.
        assertFalse(RegexUtil.checkChineseName("张"));
        assertFalse(RegexUtil.checkChineseName("Tom"));
        assertFalse(ValidUtils.isName("张三3"));
        // user_01 must pass as a user name, and the space in "a b" must make it fail.
        assertTrue(RegexUtil.checkUserName("user_01"));
        assertFalse(RegexUtil.checkUserName("a b"));
    }

    @Test
    public void cardsAndPhonesOfInvoicesAndRefunds() {
        // ID numbers of 18 characters ending in X and of 15 digits pass, while 16 digits fail.
        assertTrue(RegexUtil.checkIdCard("11010519491231002X"));
        assertTrue(ValidUtils.isIDCard("110105194912310"));
        assertFalse(RegexUtil.checkIdCard("1101051949123100"));
        // A 19-digit bank card number passes and a 15-digit one fails.
        assertTrue(RegexUtil.checkBankCode("6222021234567890123"));
        assertFalse(ValidUtils.isBankCard("622202123456789"));
        // 010-12345678 passes as a landline, while a mobile number must not.
        assertTrue(ValidUtils.isFixedLine("010-12345678"));
        assertFalse(ValidUtils.isFixedLine("13800138000"));
        assertTrue(ValidUtils.isCompanyName("示例科技（北京）有限公司"));
        // An address with a district and a house number passes, while a bare two-character city
        // name fails.
        assertTrue(ValidUtils.isAddress("北京市朝阳区1号"));
        assertFalse(ValidUtils.isAddress("北京"));
    }
}
