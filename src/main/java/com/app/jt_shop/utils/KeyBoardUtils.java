/*
 * Hides the soft keyboard that was opened for the given EditText's window.
 */
package com.app.jt_shop.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard.
 */
public class KeyBoardUtils {

    public static void closeKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the EditText, so it must be attached to a window when this is
        // called.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
