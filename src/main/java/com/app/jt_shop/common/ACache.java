package com.app.jt_shop.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value cache of strings. It is kept on disk, so what is put survives a restart of
 * the app; getAsString answers null for a key that holds nothing.
 */
public class ACache {

    private final SharedPreferences store;

    private ACache(Context context) {
        // Uses the application context, so a cache that outlives an Activity does not keep that
        // Activity alive.
        store = context.getApplicationContext().getSharedPreferences("ACache", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on every call. All of them read and write the same "ACache" file, so
     * what one puts the others see.
     */
    public static ACache get(Context context) {
        return new ACache(context);
    }

    public void put(String key, String value) {
        // commit writes at once on the calling thread and returns only when the write is done.
        store.edit().putString(key, value).commit();
    }

    public String getAsString(String key) {
        return store.getString(key, null);
    }

    public boolean remove(String key) {
        return store.edit().remove(key).commit();
    }

    /**
     * Removes every key at once, USERINFO included.
     */
    public void clear() {
        store.edit().clear().commit();
    }
}
