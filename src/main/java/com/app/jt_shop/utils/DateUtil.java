package com.app.jt_shop.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date display.
 */
public class DateUtil {

    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String formatDate(Long time) {
        // A null time throws on unboxing; the device time zone applies, e.g. 0 gives "1970-01-01
        // 08:00" in China time.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
