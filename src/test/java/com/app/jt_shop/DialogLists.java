package com.app.jt_shop;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;

import static com.app.jt_shop.Screens.waitUntil;

/** The dialog on screen and a pick in its list (bottom sheets, the region picker). */
public class DialogLists {

    /** Waits for a dialog of that type to be the latest one shown and to be on screen. */
    public static <T extends Dialog> T showing(Class<T> type) {
        // isShowing too, because the latest dialog may not be shown yet or may already be
        // dismissed.
        waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Taps the row at that position of the dialog's list. */
    public static void pick(Dialog dialog, int position) {
        ListView list = listIn(dialog.getWindow().getDecorView());
        // Builds the row from the adapter and fires the list's item click as a tap would; the
        // looper is not run here.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /** The first list in the view's tree. */
    public static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        // Null when the tree holds no list; pick then throws.
        return null;
    }
}
