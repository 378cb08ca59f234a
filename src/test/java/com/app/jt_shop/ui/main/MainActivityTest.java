/*
 * Exercises MainActivity, the home screen, under Robolectric with a tall screen so every tile and
 * board row lays out. Most tests log in through the Screens helpers, launch the activity and wait
 * for the tile list and the board adapter. They then assert on the drawer header, the board rows,
 * the optional drawer entries and the intents the screen starts. Backend.state() is edited before
 * a launch to vary the account, and read afterwards to check logs and orders. The application's
 * ACache shows what the screens cached or cleared.
 */
package com.app.jt_shop.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.ui.accountinfo.AccountInfoActivity;
import com.app.jt_shop.ui.conference.ConferenceActivity;
import com.app.jt_shop.ui.jtpreference.JTPreferenceActivity;
import com.app.jt_shop.ui.jtpreference.JTPreferenceFragmentTest;
import com.app.jt_shop.ui.login.LoginActivity;
import com.app.jt_shop.ui.notice.NoticeActivity;
import com.app.jt_shop.ui.notice.NoticeDetailActivity;
import com.app.jt_shop.ui.onlineconsulting.OnlineConsultingActivity;
import com.app.jt_shop.ui.profitinfomanagement.ProfitInfoMgtActivity;
import com.app.jt_shop.ui.recharge.RechargeActivity;
import com.app.jt_shop.ui.salemanagement.SaleMgtActivity;
import com.app.jt_shop.ui.setting.about.AboutActivity;
import com.app.jt_shop.ui.setting.address.AddressActivity;
import com.app.jt_shop.ui.setting.bankcard.BankCardActivity;
import com.app.jt_shop.ui.setting.password.PasswordActivity;
import com.app.jt_shop.ui.specialservice.SpecialServiceLoginActivity;
import com.app.jt_shop.ui.storemanagement.StoreMgtActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp") // every tile and board row on screen
public class MainActivityTest {

    /**
     * Read by the assertions to see what the screens cached; the only write is the removal of the
     * login flag in loggedOutTilesAndDrawerEntriesOpenLogin.
     */
    private ACache cache;

    @Before
    public void setUp() {
        freshBackend();
        cache = ACache.get(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static MainActivity launch() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home screen once its board and both optional tiles have come. */
    private static MainActivity loggedInHome() {
        // Both conditions are polled together, so neither a bound board with a partial tile list
        // nor a full list without a board adapter lets the caller go on.
        logIn();
        MainActivity main = launch();
        waitUntil(() -> main.recyclerView.getAdapter() != null && main.list.size() == 10);
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // View holders exist only after layout, so a position can still be null just after the
        // data arrives. The second lookup runs once the wait has seen a holder.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Looks a tile up by its itemText label rather than a fixed index, because the tile set
     * changes with the account (nine tiles in productLinesAndRightsFollowTheAccount). It fails the
     * test if the label is absent.
     */
    private static int tile(MainActivity main, String label) {
        for (int i = 0; i < main.list.size(); i++) {
            if (label.equals(main.list.get(i).get("itemText"))) {
                return i;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    private static View header(MainActivity main, int id) {
        // Returns null when the layout has no nav_view; otherwise it searches the NavigationView's
        // first header view, which holds both the logged-out and the logged-in blocks.
        return main.findViewById(R.id.nav_view) == null ? null
                : ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    @Test
    public void launchWithNothingCachedShowsTheLoggedOutHeaderAndOpensLogin() {
        MainActivity main = launch();
        // With nothing cached, the header shows its logged-out block and the screen starts
        // LoginActivity by itself.
        assertEquals(View.VISIBLE, header(main, R.id.user_toLogin).getVisibility());
        assertEquals(View.GONE, header(main, R.id.user_beLogin).getVisibility());
        assertNotNull(next(main, LoginActivity.class));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone: the board rows below the first screen too
    public void loggingInTurnsTheHomeScreenToItsLoggedInState() {
        // The login happens in the LoginActivity this main screen started, and the waits poll this
        // same main instance, so it must update in place without a relaunch.
        MainActivity main = launch();
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.login_name, LOGIN);
        type(login, R.id.login_password, PASSWORD);
        click(login.findViewById(R.id.login_btn));
        waitUntil(() -> main.list != null && main.list.size() == 10 && main.recyclerView.getAdapter() != null);
        waitUntil(() -> "JT100001".equals(text(header(main, R.id.user_beLogin), R.id.userName)));
        assertEquals(View.VISIBLE, header(main, R.id.user_beLogin).getVisibility());
        assertEquals("专营店", text(header(main, R.id.user_beLogin), R.id.userStoreType));
        // Three board rows for the seeded data: a notice at 0, a row showing 12580.50 whose tap
        // opens account info at 1, and the latest order at 2.
        assertEquals(3, main.recyclerView.getAdapter().getItemCount());
        View notice = row(main.recyclerView, 0);
        assertEquals("公告", text(notice, R.id.board_tips));
        assertEquals("新品上市公告", text(notice, R.id.board_title));
        assertEquals("金天优选新品已上架，欢迎订购。", text(notice, R.id.board_content));
        assertEquals("12580.50", text(row(main.recyclerView, 1), R.id.board_content));
        View order = row(main.recyclerView, 2);
        assertEquals("DD202612050001", text(order, R.id.board_title));
        assertEquals("未付款", text(order, R.id.orderStatus));
        // rights ZA0110 -1 with two vouchers: 特聘服务 shows, 申请特聘 does not
        assertEquals(View.VISIBLE, main.findViewById(R.id.specialservice).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.applyspecialservice).getVisibility());
        tile(main, "金天优选");
        tile(main, "陌尚卫生巾");
        // The two vouchers from the comment above end up cached as the string "2".
        assertEquals("2", cache.getAsString(Constant.isVoucher));
    }

    @Test
    public void productLinesAndRightsFollowTheAccount() {
        // Edits the first seeded user before logging in, so the launch sees the changed account.
        // The tile list drops to nine, and the two special-service entries swap visibility
        // compared with the seeded account.
        JSONObject user = Backend.state().getJSONArray("users").getJSONObject(0);
        user.put("hygiene", 0);
        user.getJSONObject("rights").put("ZA0110", 1);
        user.getJSONObject("rights").put("ZA0112", 0);
        logIn();
        MainActivity main = launch();
        waitUntil(() -> main.list.size() == 9 && main.findViewById(R.id.applyspecialservice).getVisibility() == View.VISIBLE);
        tile(main, "金天优选");
        assertEquals(View.GONE, main.findViewById(R.id.specialservice).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheHomeScreen() throws Exception {
        MainActivity main = loggedInHome();
        Backend.state().getJSONArray("notices").add(new JSONObject()
                .fluentPut("ZA0100", 3).fluentPut("ZA0101", "公告").fluentPut("ZA0102", "元旦放假通知")
                .fluentPut("ZA0104", "<p>元旦放假三天。</p>").fluentPut("ZA0105", "2026-12-12").fluentPut("ZA0106", 1797000000000L));
        // SwipeRefreshLayout exposes no getter for its listener, so reflection reads the private
        // mListener field and calls onRefresh directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.swipeRefreshLayout)).onRefresh();
        // The notice added after the first load must become the board's first result, and the
        // refresh indicator must be off again afterwards.
        waitUntil(() -> "元旦放假通知".equals(main.mUserBoardBean.getResult().get(0).getTitle()));
        assertFalse(main.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void tilesDrawerEntriesAndBoardRowsOpenTheirScreens() {
        MainActivity main = loggedInHome();
        // Each tile label is paired with the screen its tap must start; both product-line tiles
        // open JTPreferenceActivity.
        Object[][] tiles = {{"店铺管理", StoreMgtActivity.class}, {"产品订购", SaleMgtActivity.class},
                {"账户信息", AccountInfoActivity.class}, {"充值", RechargeActivity.class},
                {"留言板", OnlineConsultingActivity.class}, {"通知与公告", NoticeActivity.class},
                {"会议查看", ConferenceActivity.class}, {"收益信息", ProfitInfoMgtActivity.class},
                {"金天优选", JTPreferenceActivity.class}, {"陌尚卫生巾", JTPreferenceActivity.class}};
        for (Object[] t : tiles) {
            click(row(main.mainGv, tile(main, (String) t[0])));
            assertStarted(main, (Class<?>) t[1]);
        }
        // OTHER_SALE reads 2 after the last tile tapped, 陌尚卫生巾, and IS_FROM reads 0 after the tile
        // taps; the board's order row at the end turns IS_FROM to 1.
        assertEquals("2", cache.getAsString(Constant.OTHER_SALE));
        assertEquals("0", cache.getAsString(Constant.IS_FROM));
        int[] entries = {R.id.specialservice, R.id.editpassword, R.id.bankcard, R.id.editlocation, R.id.about};
        Class<?>[] screens = {SpecialServiceLoginActivity.class, PasswordActivity.class, BankCardActivity.class,
                AddressActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            // The drawer entries get 300 ms of idle time before their start is looked up, while
            // the tile taps above are checked at once.
            idleFor(300);
            Intent started = assertStarted(main, screens[i]);
            if (entries[i] == R.id.editlocation) {
                assertEquals("0", started.getStringExtra("resultFlag"));
            }
        }
        // The notice row passes its title and the raw HTML content, tags included, as extras.
        click(row(main.recyclerView, 0));
        Intent notice = assertStarted(main, NoticeDetailActivity.class);
        assertEquals("新品上市公告", notice.getStringExtra("title"));
        assertEquals("<p>金天优选新品已上架，欢迎订购。</p>", notice.getStringExtra("content"));
        click(row(main.recyclerView, 1));
        assertStarted(main, AccountInfoActivity.class);
        click(row(main.recyclerView, 2));
        assertStarted(main, SaleMgtActivity.class);
        assertEquals("1", cache.getAsString(Constant.IS_FROM));
    }

    @Test
    public void aClosedScreenNoLongerAnswersTheTapsOfTheNextOne() {
        MainActivity main = loggedInHome();
        click(row(main.mainGv, tile(main, "产品订购")));
        // The sale screen is created from the intent the tile started, kept until its order shows,
        // then finished and taken through pause, stop and destroy. It is fully closed before the
        // preference screen is used.
        ActivityController<SaleMgtActivity> sale = Robolectric.buildActivity(SaleMgtActivity.class, assertStarted(main, SaleMgtActivity.class)).setup();
        JTPreferenceFragmentTest.waitForText(sale.get(), "DD202612050001");
        sale.get().finish();
        sale.pause().stop().destroy();
        String orders = Backend.state().getJSONArray("orders").toJSONString();
        click(row(main.mainGv, tile(main, "金天优选")));
        JTPreferenceActivity preference = Robolectric.buildActivity(JTPreferenceActivity.class, assertStarted(main, JTPreferenceActivity.class)).setup().get();
        click(JTPreferenceFragmentTest.row(preference, R.id.salemgt_lv, JTPreferenceFragmentTest.UNPAID).findViewById(R.id.preference_order_goPay));
        JTPreferenceFragmentTest.confirmDialog();
        // Exactly one showing dialog with a payment-password field may exist after the confirm; a
        // second one would come from the closed sale screen reacting too.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.purchase_payment_password) != null).count());
        JTPreferenceFragmentTest.payWith(TRADE_PASSWORD);
        JTPreferenceFragmentTest.waitForText(preference, "订单支付成功");
        assertEquals("1", JTPreferenceFragmentTest.imOrder(JTPreferenceFragmentTest.UNPAID).getString("za0110"));
        // Paying turns the preference screen's own order to za0110 "1", while the backend's orders
        // JSON stays string-equal to the snapshot taken after the sale screen closed.
        assertEquals(orders, Backend.state().getJSONArray("orders").toJSONString());
    }

    /**
     * Pops started intents in order, skipping those with no component or with a class under
     * com.yanzhenjie, and fails if the queue runs out first. Each call consumes what it reads, so
     * the calls must follow the order in which the starts happened.
     */
    private static Intent assertStarted(Activity from, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("no start of " + type.getSimpleName(), intent);
        } while (intent.getComponent() == null || intent.getComponent().getClassName().startsWith("com.yanzhenjie"));
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void logOutIsLoggedClearsTheCacheAndRelaunchesToLogin() {
        MainActivity main = loggedInHome();
        // After app_exit the test waits for main to finish, checks that the login flag and user
        // info are gone from the cache, and polls the backend logs for the logout line of
        // JT100001.
        click(main.findViewById(R.id.app_exit));
        idleFor(300);
        waitUntil(main::isFinishing);
        assertNull(cache.getAsString(Constant.ISLOGIN));
        assertNull(cache.getAsString(Constant.USERINFO));
        waitUntil(() -> Backend.state().getJSONArray("logs") != null
                && Backend.state().getJSONArray("logs").toJSONString().contains("android：JT100001退出登录"));
        // The finished screen relaunches MainActivity, which with nothing cached opens login
        // again, as in the first test.
        MainActivity relaunched = next(main, MainActivity.class);
        assertNotNull(next(relaunched, LoginActivity.class));
    }

    @Test
    public void loggedOutTilesAndDrawerEntriesOpenLogin() {
        MainActivity main = loggedInHome();
        // Only the login flag is removed, with the home screen already loaded, so the taps must
        // read the flag at tap time. Even app_exit then opens login instead of finishing the
        // screen.
        cache.remove(Constant.ISLOGIN);
        click(row(main.mainGv, tile(main, "充值")));
        assertStarted(main, LoginActivity.class);
        for (int id : new int[]{R.id.bankcard, R.id.app_exit}) {
            click(main.findViewById(id));
            idleFor(300);
            assertStarted(main, LoginActivity.class);
        }
        assertFalse(main.isFinishing());
    }
}
