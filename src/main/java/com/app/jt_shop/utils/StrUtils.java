package com.app.jt_shop.utils;

/**
 * Text helpers.
 */
public class StrUtils {

    /** True when the text holds an emoji or another symbol outside the basic plane. */
    public static boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A surrogate means a code point above the basic plane; the ranges are symbol and
            // dingbat blocks, and FE0F and 200D join emoji sequences.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF)
                    || c == 0xFE0F || c == 0x200D) {
                return true;
            }
        }
        return false;
    }
}
