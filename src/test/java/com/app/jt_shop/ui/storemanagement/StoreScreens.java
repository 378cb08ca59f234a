package com.app.jt_shop.ui.storemanagement;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/**
 * Helpers of the store tests: the store home, its pages, its dialogs and pickers (the pickers, the
 * view search and the account look-up also serve the special service's shop registration).
 */
public class StoreScreens {

    /** Logs in and opens 店铺管理 as the home tile does (no extras). */
    static StoreMgtActivity openStoreMgt() {
        logIn();
        // Built without an intent extra, as the home tile starts it.
        return Robolectric.buildActivity(StoreMgtActivity.class).setup().get();
    }

    /** The page of that class on the activity's stack, once it is there. */
    static <T extends Fragment> T page(StoreMgtActivity activity, Class<T> type) {
        // Pages are looked up by their class name as fragment tag. A page added under another tag
        // is never found and the wait does not end.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(type.getName()) != null);
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** The market list of the home page, once its first load has shown rows. */
    static ListView marketList(StoreMgtActivity activity) {
        // Gives the home page's first load time to run before its adapter is awaited.
        idleFor(250);
        ListView list = activity.findViewById(com.app.jt_shop.R.id.market_lv);
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** The view of row i of a list, as its adapter makes it (with its listeners). */
    static View row(ListView list, int i) {
        // A fresh row from the adapter, with no convert view, so it need not be laid out on
        // screen.
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the positive button of the dialog on screen. */
    static void confirm() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /** Picks province, city and county in the region picker on screen, which then closes. */
    public static void pickRegion(String... names) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One list serves all three levels, and the picker refills it after each pick.
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (String name : names) {
            pickItem(list, name);
        }
        // Picking the county closes the picker, and a dialog still showing means a level was
        // missing.
        assertFalse(dialog.isShowing());
    }

    /** Picks the item of that text in a spinner's drop-down, as a tap on it does. */
    public static void pickSpinner(MaterialSpinner spinner, String name) {
        pickItem(spinner.getListView(), name);
    }

    private static void pickItem(ListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are matched by their string form, so items whose toString is not the shown
            // name are not found.
            if (name.equals(String.valueOf(adapter.getItem(i)))) {
                list.performItemClick(null, i, i);
                // Runs the tasks the click posted before the next pick or check.
                idleFor(0);
                return;
            }
        }
        fail("no item " + name);
    }

    /**
     * Depth-first search in child order that counts the view itself. It returns the first match,
     * or null if there is none.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The account of that login name in the backend's state, or null. */
    public static JSONObject user(String loginName) {
        for (Object o : Backend.state().getJSONArray("users")) {
            if (loginName.equals(((JSONObject) o).getString("loginName"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
