/*
 * Tests the store management screens against the backend state: the account's store list, the
 * purchase query dialog, unregistering, the empty state, and the search page with its store
 * detail. Each test resets the backend, then reads rows, dialogs and toasts and checks the
 * backend's users array for the result. Two tests leave a screen or cancel before a delayed
 * look-up runs and pass as long as nothing throws.
 */
package com.app.jt_shop.ui.storemanagement;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.storemanagement.StoreScreens.*;
import static org.junit.Assert.*;

/** 市场管理: the stores of the account, unregistering them, searching them. */
@RunWith(RobolectricTestRunner.class)
public class MarketMgtFragmentTest {

    @Before
    public void setUp() {
        freshBackend();
    }

    @Test
    public void listsMyStoresWithTheActionsTheirRegistrationAllows() {
        ListView list = marketList(openStoreMgt());
        assertEquals(2, list.getAdapter().getCount());
        View registered = row(list, 0);
        assertEquals("JT100002", text(registered, R.id.market_No));
        assertEquals("金天历城店", text(registered, R.id.market_nickname));
        assertEquals("山东省济南市历城区", text(registered, R.id.market_address));
        assertEquals("专营店", text(registered, R.id.market_store_type));
        assertEquals(View.VISIBLE, registered.findViewById(R.id.market_unReg).getVisibility());
        // A registered store offers unregistering; an unregistered one hides that button and keeps
        // the purchase query.
        View unregistered = row(list, 1);
        assertEquals("JT100003", text(unregistered, R.id.market_No));
        assertEquals(View.VISIBLE, unregistered.findViewById(R.id.market_purchaseSearch).getVisibility());
        assertEquals(View.GONE, unregistered.findViewById(R.id.market_unReg).getVisibility());
    }

    @Test
    public void purchaseQueryShowsTheStoresFigures() {
        ListView list = marketList(openStoreMgt());
        click(row(list, 0).findViewById(R.id.market_purchaseSearch));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("进货查询", dialog.getTitleView().getText().toString());
        // Only the first figure is compared, so the lines after it are free to change.
        assertTrue(dialog.getContentView().getText().toString().startsWith("当期二次进货   5800.00"));
    }

    @Test
    public void unregisteringAStoreTakesItOffTheListAndItsLogin() {
        ListView list = marketList(openStoreMgt());
        click(row(list, 0).findViewById(R.id.market_unReg));
        confirm();
        waitForToast("删除店铺成功");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("JT100003", text(row(list, 0), R.id.market_No));
        // The backend no longer holds the store's user record.
        assertNull(user("JT100002"));
    }

    @Test
    public void accountWithoutStoresShowsTheEmptyState() {
        // Removing the manager and developer fields from every user leaves no store to list.
        for (Object o : Backend.state().getJSONArray("users")) {
            ((JSONObject) o).remove("manager");
            ((JSONObject) o).remove("developer");
        }
        StoreMgtActivity activity = openStoreMgt();
        // Gives the first load time to run before the status view's text is read.
        idleFor(250);
        TextView status = find(activity.findViewById(R.id.multiple_status_view), TextView.class);
        waitUntil(() -> "暂无数据，点击重试".equals(status.getText().toString()));
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.market_lv).getVisibility());
    }

    /** Searches the stores for that login from the list's search bar; answers the results. */
    private static ListView search(StoreMgtActivity activity, String login) {
        marketList(activity);
        click(activity.findViewById(R.id.market_search));
        MarketMgtSearchFragment search = page(activity, MarketMgtSearchFragment.class);
        type(activity, R.id.market_search_et, login);
        // Waits past the search's typing delay so the request is sent.
        idleFor(350);
        ListView results = search.getView().findViewById(R.id.market_search_lv);
        waitUntil(() -> results.getAdapter() != null);
        return results;
    }

    /** Taps 进货查询 on the searched store's page; answers the text of the dialog that comes. */
    private static String purchaseQuery(MarketMgtSearchItemFragment item) {
        click(item.getView().findViewById(R.id.market_purchaseSearch));
        // Also requires isShowing, so a dialog from an earlier tap that has already closed does
        // not match.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("进货查询", dialog.getTitleView().getText().toString());
        // The dialog is closed before its text is read; the content view still holds that text.
        dialog.dismiss();
        return dialog.getContentView().getText().toString();
    }

    @Test
    public void searchedStoreOpensAndIsUnregisteredFromItsPage() {
        StoreMgtActivity activity = openStoreMgt();
        ListView results = search(activity, "JT100002");
        assertEquals(1, results.getAdapter().getCount());
        // Search rows show the login with the nickname in brackets.
        assertEquals("JT100002(金天历城店)", text(row(results, 0), R.id.market_search_userName));

        results.performItemClick(null, 0, 0);
        MarketMgtSearchItemFragment item = page(activity, MarketMgtSearchItemFragment.class);
        View detail = item.getView();
        assertEquals("合同店铺", text(detail, R.id.market_shopstatus));
        assertEquals("山东省济南市历城区", text(detail, R.id.market_address));
        // The detail dialog has two lines, a month figure and a period figure; both are 5800.00
        // here, the same period figure the list's dialog starts with.
        assertEquals("当月二次进货   5800.00\n\n当期二次进货   5800.00", purchaseQuery(item));
        click(detail.findViewById(R.id.market_unReg));
        confirm();
        waitForToast("删除店铺成功");
        assertNull(user("JT100002"));
        // After a successful unregister the detail page closes itself.
        waitUntil(() -> !item.isAdded());
    }

    @Test
    public void leavingBeforeTheDelayedLookUpsRunIsQuiet() {
        logIn();
        ActivityController<StoreMgtActivity> home = Robolectric.buildActivity(StoreMgtActivity.class).setup();
        // Runs only what is due at once, so the delayed look-ups are still pending when the
        // activity is destroyed.
        idleFor(0);
        home.pause().stop().destroy();
        // Lets those look-ups' delay pass after destroy; nothing may throw.
        idleFor(250);

        StoreMgtActivity activity = Robolectric.buildActivity(StoreMgtActivity.class).setup().get();
        marketList(activity);
        click(activity.findViewById(R.id.market_search));
        MarketMgtSearchFragment search = page(activity, MarketMgtSearchFragment.class);
        type(activity, R.id.market_search_et, "JT100002");
        // Cancel comes before the typing delay runs out, so the typed search is still pending when
        // the page goes.
        click(search.getView().findViewById(R.id.market_search_cancel));
        idleFor(350);
        assertFalse(search.isAdded());
    }

    @Test
    public void failedSearchKeepsTheShownRowsToOpen() {
        StoreMgtActivity activity = openStoreMgt();
        // The prefix JT10000 matches two stores.
        ListView results = search(activity, "JT10000");
        assertEquals(2, results.getAdapter().getCount());
        // Without the JT100001 user, the next search is answered with 服务不可用.
        Backend.state().getJSONArray("users").remove(user("JT100001"));
        type(activity, R.id.market_search_et, "JT100003");
        idleFor(350);
        waitForToast("服务不可用");
        // Row 1 of the earlier results still opens, so the failed search kept those rows.
        results.performItemClick(null, 1, 1);
        MarketMgtSearchItemFragment item = page(activity, MarketMgtSearchItemFragment.class);
        assertEquals("JT100003", text(item.getView(), R.id.market_No));
    }

    @Test
    public void unregisteringAStoreThatIsNotRegisteredIsRefused() {
        StoreMgtActivity activity = openStoreMgt();
        search(activity, "JT100003").performItemClick(null, 0, 0);
        MarketMgtSearchItemFragment item = page(activity, MarketMgtSearchItemFragment.class);
        // JT100003 has 试销店铺 status and zero figures, unlike JT100002, which is a 合同店铺.
        assertEquals("试销店铺", text(item.getView(), R.id.market_shopstatus));
        assertEquals("当月二次进货   0.00\n\n当期二次进货   0.00", purchaseQuery(item));
        click(item.getView().findViewById(R.id.market_unReg));
        confirm();
        waitForToast("该店铺未注册，不能取消注册");
        assertNotNull(user("JT100003"));
        // The refusal leaves both the backend record and the detail page in place.
        assertTrue(item.isAdded());
    }
}
