package com.app.jt_shop.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a ROP request: the parameter names in order, each followed by its value, between the
 * secret at both ends, digested with SHA-1 as upper-case hex.
 */
public class RopUtils {

    public static String signString(Map params, String secret) {
        // TreeMap orders names by String order, so the same parameters sign the same whatever map
        // they came in; null values are not signed.
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Object entry : params.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            if (e.getValue() != null) {
                sorted.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        StringBuilder text = new StringBuilder(secret);
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            // Secret S with {v=1.0, method=m} gives "S" + "methodm" + "v1.0" + "S".
            text.append(e.getKey()).append(e.getValue());
        }
        text.append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02X gives two upper-case digits per byte: 40 characters in all.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
