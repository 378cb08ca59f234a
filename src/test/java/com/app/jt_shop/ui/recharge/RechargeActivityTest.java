/*
 * Checks the recharge hub as openHub starts it. The toolbar title must read 充值, there must be
 * exactly two tabs in order, and the online remittance page must show first. Tapping the second
 * tab must select it and load the registration list with one row.
 */
package com.app.jt_shop.ui.recharge;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.recharge.RechargeScreens.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Before
    public void setUp() {
        freshBackend();
        logIn();
    }

    @Test
    public void hubShowsOnlineRemittanceAndRegistrationTabs() {
        RechargeActivity hub = openHub();
        RechargeFragment root = shown(hub, RechargeFragment.class);
        assertEquals("充值", ((Toolbar) view(root, R.id.toolbar)).getTitle().toString());
        TabLayout tabs = view(root, R.id.tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("在线汇款", tabs.getTabAt(0).getText().toString());
        assertEquals("汇款登记", tabs.getTabAt(1).getText().toString());
        assertNotNull(shown(hub, OnlineRemittanceFragment.class));

        // TabLayout's first child is the strip that holds the tab views, so its child 1 is the
        // second tab; clicking that view goes through the same path as a user's tap.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(1, tabs.getSelectedTabPosition());
        RemittanceRegistrationFragment registrations = shown(hub, RemittanceRegistrationFragment.class);
        waitUntil(() -> rows(registrations.regLv) == 1);
    }
}
