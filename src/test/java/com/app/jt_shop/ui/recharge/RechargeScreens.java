package com.app.jt_shop.ui.recharge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.jt_shop.R;
import com.classic.common.MultipleStatusView;

import org.robolectric.Robolectric;

import static com.app.jt_shop.Screens.waitUntil;

/** Helpers of the recharge tests: the hub, its pages and screens, list rows and status views. */
class RechargeScreens {

    /** The recharge hub as the home tile starts it (no extras), with its online list loaded. */
    static RechargeActivity openHub() {
        // No intent extras, as the home tile starts it.
        RechargeActivity hub = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitUntil(() -> find(hub.getSupportFragmentManager(), OnlineRemittanceFragment.class) != null);
        return hub;
    }

    /** The shown fragment of that type (a page of the hub or a screen of its stack), once it is there. */
    static <T extends Fragment> T shown(RechargeActivity hub, Class<T> type) {
        // Fragment transactions and page loads land on later loop passes, so this waits before
        // looking again to return the match.
        waitUntil(() -> find(hub.getSupportFragmentManager(), type) != null);
        return find(hub.getSupportFragmentManager(), type);
    }

    static boolean isShown(RechargeActivity hub, Class<? extends Fragment> type) {
        return find(hub.getSupportFragmentManager(), type) != null;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // A match counts only with a view, not hidden and not being removed, so a screen
            // popped or replaced is not returned while it leaves.
            if (type.isInstance(f) && f.getView() != null && !f.isHidden() && !f.isRemoving()) {
                return type.cast(f);
            }
            // Descends only into added, visible fragments with a view, which reaches pages nested
            // in the hub but not those of a hidden screen.
            if (f.isAdded() && f.getView() != null && !f.isHidden()) {
                T child = find(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    static <T extends View> T view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    static int rows(ListView list) {
        // Zero until an adapter is set, so a wait on a row count can start before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The text of a view of the list's row, as its adapter draws it. */
    static String row(ListView list, int position, int id) {
        // A null convertView makes the adapter inflate a new row, so positions the list has not
        // laid out can be read.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The status view that the list screen shows instead of its content, or null when none shows. */
    static TextView status(Fragment fragment) {
        MultipleStatusView statusView = view(fragment, R.id.multiple_status_view);
        // The status text is the last child of the MultipleStatusView.
        TextView status = (TextView) statusView.getChildAt(statusView.getChildCount() - 1);
        return status.getVisibility() == View.VISIBLE ? status : null;
    }

    /** The first view of that type in the tree. */
    static <T extends View> T first(View root, Class<T> type) {
        // Depth-first in child order; the root itself counts.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
