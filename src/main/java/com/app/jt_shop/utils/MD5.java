/*
 * Returns the MD5 digest of the UTF-8 bytes as 32 lower-case hex digits.
 */
package com.app.jt_shop.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest as 32 lower-case hex digits; passwords travel in this form.
 */
public class MD5 {

    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask makes each byte unsigned and %02x pads it to two digits. For example,
                // byte -1 gives "ff" and byte 5 gives "05".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required JDK algorithm, so this wraps an error that should not occur in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
