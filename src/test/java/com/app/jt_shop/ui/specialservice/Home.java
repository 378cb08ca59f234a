package com.app.jt_shop.ui.specialservice;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.jt_shop.R;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.app.jt_shop.Screens.*;

/** Test helpers of the special-service home: signing in, its tabs and the pages on its stack. */
class Home {

    static final String SPECIAL_PASSWORD = "666888";

    /**
     * Signs in to the special service as the drawer entry does, with the voucher count that the
     * home screen caches from rop.account.jurisdiction; answers the home that opens.
     */
    static SpecialServiceActivity open(String vouchers) {
        SpecialServiceLoginActivity login = Robolectric.setupActivity(SpecialServiceLoginActivity.class);
        // Stored before signing in, so the home finds it in the cache as soon as it opens.
        ACache.get(login).put(Constant.isVoucher, vouchers);
        type(login, R.id.ss_login_password, SPECIAL_PASSWORD);
        click(login.findViewById(R.id.ss_login));
        waitUntil(login::isFinishing);
        SpecialServiceActivity home = next(login, SpecialServiceActivity.class);
        idleFor(100);
        return home;
    }

    /** The titles of the home's tab strip. */
    static List<TextView> titles(SpecialServiceActivity home) {
        List<TextView> titles = new ArrayList<>();
        collect(home.findViewById(R.id.tab), titles);
        return titles;
    }

    private static void collect(View view, List<TextView> titles) {
        // A title view is collected whole and not searched further; depth-first order keeps the
        // tabs in strip order.
        if (view instanceof ColorTransitionPagerTitleView) {
            titles.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    /** Taps the tab of that title and answers its page once it is shown. */
    static <T extends Fragment> T tab(SpecialServiceActivity home, String title, Class<T> type) {
        for (TextView t : titles(home)) {
            // getText() answers a CharSequence, possibly styled, so compare contents; if no title
            // matches nothing is clicked and the wait below never ends.
            if (title.contentEquals(t.getText())) {
                click(t);
            }
        }
        // Tab pages live in the child fragment manager of the root page, found by its class-name
        // tag.
        Fragment root = home.getSupportFragmentManager().findFragmentByTag(SpecialServiceFragment.class.getName());
        // A one-slot array, since the lambda can only capture effectively final locals.
        Object[] page = new Object[1];
        waitUntil(() -> {
            for (Fragment f : root.getChildFragmentManager().getFragments()) {
                // The pager keeps neighbouring pages alive too, so the user-visible hint and the
                // resumed state pick the page actually shown.
                if (type.isInstance(f) && f.getUserVisibleHint() && f.isResumed()) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return type.cast(page[0]);
    }

    /** The page of that type on the top of the home's stack (one opened from a tab). */
    static <T extends Fragment> T top(SpecialServiceActivity home, Class<T> type) {
        Object[] page = new Object[1];
        waitUntil(() -> {
            page[0] = home.getSupportFragmentManager().findFragmentByTag(type.getName());
            // Added is not enough: the page must be resumed before its views are used.
            return page[0] != null && ((Fragment) page[0]).isResumed();
        });
        return type.cast(page[0]);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Fragment page, int id) {
        return text(page.getView(), id);
    }
}
