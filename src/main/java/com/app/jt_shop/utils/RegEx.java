package com.app.jt_shop.utils;

import java.util.regex.Pattern;

/**
 * Input checks; each answers true when the text is acceptable.
 */
public class RegEx {

    /** Symbols that names, numbers and addresses may not hold. */
    private static final Pattern SPECIAL = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;\",\\[\\]<>/?\\\\！￥…（）—【】‘；：”“’，、？]");
    /** Symbols that free text may not hold; sentence punctuation is allowed. */
    private static final Pattern NOT_NORMAL = Pattern.compile("[`~@#$%^&*+=|{}\\[\\]<>/\\\\￥【】]");
    /**
     * "0", "12", "0.5" and "3.25" match; "01", "1." and "1.234" do not.
     */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{1,2})?$");
    /**
     * 18 characters: six-digit area not starting with 0, year 18xx–20xx, month, day, three digits
     * and a digit or X. 15 digits: two-digit year.
     */
    private static final Pattern IDENTITY = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$"
                    + "|^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    private static final Pattern UPPER_AND_DIGITS = Pattern.compile("^[A-Z0-9]+$");

    /** 不能含有特殊字符; the empty text passes. */
    public static boolean verifySpecialCharacters(String text) {
        // find(): a single listed symbol anywhere rejects the whole text.
        return !SPECIAL.matcher(text).find();
    }

    /** Free text such as a memo or a message; the empty text passes. */
    public static boolean verifyNormal(String text) {
        return !NOT_NORMAL.matcher(text).find();
    }

    /** An amount above zero with at most two decimals. */
    public static boolean verifyMoney(String text) {
        // "0" and "0.00" match the pattern but fail the check above zero.
        return MONEY.matcher(text).matches() && Double.parseDouble(text) > 0;
    }

    /** A Chinese ID card number: 18 characters (the last may be X) or the older 15 digits. */
    public static boolean verifyIdentity(String text) {
        return IDENTITY.matcher(text).matches();
    }

    /** 只能输入大写字母和数字 */
    public static boolean verifyByte(String text) {
        // The empty text and lower-case letters fail.
        return UPPER_AND_DIGITS.matcher(text).matches();
    }
}
