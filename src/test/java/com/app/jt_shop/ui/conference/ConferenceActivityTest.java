/*
 * Tests the meeting screens end to end: the list, a meeting's detail, signing up with payment from
 * the purchase account, and rating. Each test starts from a fresh backend and a logged-in user,
 * and waits in setUp until the list has its adapter. Rows are opened by binding a view holder by
 * hand and clicking it, so RecyclerView layout is not needed. Each next screen is taken from the
 * activity that the previous one started, chaining list, detail, sign-up and rating. Outcomes are
 * checked in the backend's meetingSigns and wallets as well as in the views.
 */
package com.app.jt_shop.ui.conference;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.utils.DateUtil;
import com.app.jt_shop.widget.address.BottomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.app.jt_shop.DialogLists.*;
import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConferenceActivityTest {

    /**
     * The list activity that every test starts from; openMeeting opens rows of it.
     */
    private ConferenceActivity list;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        list = Robolectric.setupActivity(ConferenceActivity.class);
        RecyclerView meetings = list.findViewById(R.id.conference_recy);
        // The adapter appears only once meetings have loaded, so its presence marks the list as
        // ready.
        waitUntil(() -> meetings.getAdapter() != null);
    }

    /** 会议查看 lists the meetings; a row opens the meeting with its type, fee and my registration. */
    @Test
    public void listsMeetingsAndOpensOne() {
        RecyclerView meetings = list.findViewById(R.id.conference_recy);
        assertEquals(Backend.state().getJSONArray("meetings").size(), meetings.getAdapter().getItemCount());
        // A holder created and bound by hand lets the row's views be read without the list laying
        // it out.
        RecyclerView.ViewHolder row = meetings.getAdapter().onCreateViewHolder(meetings, 0);
        meetings.getAdapter().onBindViewHolder(row, 1);
        assertEquals("新品培训远程会", text(row.itemView, R.id.item_name));
        assertEquals("是", text(row.itemView, R.id.item_isRemote));
        // Row dates add ":00" after DateUtil.formatDate's output, while the detail's time uses
        // formatDate alone.
        assertEquals(DateUtil.formatDate(1796882400000L) + ":00", text(row.itemView, R.id.item_date));

        ConferenceDetailActivity detail = openMeeting(0);
        waitUntil(() -> "现场会议".contentEquals(text(detail, R.id.detail_type)));
        assertEquals("2027年春季经销商大会", text(detail, R.id.detail_name));
        assertEquals(DateUtil.formatDate(1799974800000L), text(detail, R.id.detail_time));
        assertEquals("山东省济南市历下区会展中心", text(detail, R.id.detail_place));
        assertEquals("200.00元", text(detail, R.id.detail_fee));
        assertEquals("0人", text(detail, R.id.detail_num));
        assertEquals("未报名", text(detail, R.id.detail_mine));
    }

    /** A refresh the backend refuses keeps the list shown, and its rows still open their meetings. */
    @Test
    public void refusedRefreshKeepsTheShownMeetings() throws Exception {
        // The first user's customer ID is changed so the backend refuses the refresh. It is put
        // back before a meeting is opened.
        JSONObject user = Backend.state().getJSONArray("users").getJSONObject(0);
        user.put("customerID", "10009");
        // SwipeRefreshLayout keeps its listener in the private mListener field, read by reflection
        // so onRefresh runs as if the list were pulled.
        java.lang.reflect.Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.conference_refresh))).onRefresh();
        waitForToast("服务不可用");
        user.put("customerID", "10001");
        // Opening row 0 after the refusal shows that the earlier loaded meetings are still bound.
        ConferenceDetailActivity detail = openMeeting(0);
        waitUntil(() -> "2027年春季经销商大会".contentEquals(text(detail, R.id.detail_name)));
    }

    /** Signing up refuses an empty name and a malformed ID number, then pays the fee from the purchase account. */
    @Test
    public void signsUpAndPaysTheFee() {
        ConferenceDetailActivity detail = openMeeting(0);
        waitUntil(() -> "未报名".contentEquals(text(detail, R.id.detail_mine)));
        click(detail.findViewById(R.id.detail_sign));
        ConferenceSignActivity sign = nextAfterReply(detail, ConferenceSignActivity.class);
        assertEquals("HY10001", text(sign, R.id.sign_conferenceNO));
        assertEquals(LOGIN, text(sign, R.id.sign_shopNo));

        click(sign.findViewById(R.id.sign_confirm));
        // With no name typed, the name check is the first refusal.
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        type(sign, R.id.sign_realName, "张明");
        // Fourteen digits fail the ID check; fillIn later types eighteen.
        type(sign, R.id.sign_identity, "37010219800101");
        click(sign.findViewById(R.id.sign_confirm));
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        // fillIn does not touch gender, so this choice stays and is stored as gender "1".
        click(sign.findViewById(R.id.sign_female));
        fillIn(sign);
        // Only the seeded registration exists before confirm, so the new one lands at index 1.
        assertEquals(1, Backend.state().getJSONArray("meetingSigns").size());
        click(sign.findViewById(R.id.sign_confirm));

        MaterialDialog pay = showing(MaterialDialog.class);
        // The registration is stored before paying, with paid "0", and its city is the region text
        // shown on the form.
        JSONObject registration = Backend.state().getJSONArray("meetingSigns").getJSONObject(1);
        assertEquals("0", registration.getString("paid"));
        assertEquals("1", registration.getString("gender"));
        assertEquals("HY10001", registration.getString("participantcode"));
        assertEquals(text(sign, R.id.sign_address), registration.getString("city"));
        click(pay.getActionButton(DialogAction.POSITIVE));
        waitForToast("付款成功");
        assertTrue(sign.isFinishing());
        assertEquals("1", registration.getString("paid"));
        // 12380.50 is 12580.50 less the 200.00 fee that the detail screen shows.
        assertEquals("12380.50", wallet().getString("ENABLEDMONEY"));
        // The detail reloads after payment: the status becomes 已付款 and the count goes from 0人 to
        // 1人.
        waitUntil(() -> "已付款".contentEquals(text(detail, R.id.detail_mine)));
        assertEquals("1人", text(detail, R.id.detail_num));

        click(detail.findViewById(R.id.detail_sign));
        // A second sign-up is refused because a registration already exists.
        waitForToast("您已报名该会议");
    }

    /** A paid-for meeting is rated once every group has a score. */
    @Test
    public void ratesAMeeting() {
        // Meeting 1 matches the seeded registration at index 0, the one whose scores change below.
        ConferenceEvaluationActivity rate = openRating(1);
        click(rate.findViewById(R.id.conference_confirm));
        assertEquals("请对会前沟通进行评价", ShadowToast.getTextOfLatestToast());
        // Ids read conference_<group>_<choice>. Groups 1 to 3 are answered and group 4 is left
        // empty, so the next refusal names 会后跟踪.
        for (int id : new int[]{R.id.conference_1_1, R.id.conference_2_2, R.id.conference_3_4}) {
            click(rate.findViewById(id));
        }
        click(rate.findViewById(R.id.conference_confirm));
        assertEquals("请对会后跟踪进行评价", ShadowToast.getTextOfLatestToast());
        click(rate.findViewById(R.id.conference_4_3));
        click(rate.findViewById(R.id.conference_confirm));

        waitForToast("评价成功");
        assertTrue(rate.isFinishing());
        JSONObject registration = Backend.state().getJSONArray("meetingSigns").getJSONObject(0);
        // Each score is 6 minus the chosen option, stored per group in ZA0105 to ZA0108: 1_1 gives
        // 5, 2_2 gives 4, 3_4 gives 2 and 4_3 gives 3.
        assertEquals(5, registration.getIntValue("ZA0105"));
        assertEquals(4, registration.getIntValue("ZA0106"));
        assertEquals(2, registration.getIntValue("ZA0107"));
        assertEquals(3, registration.getIntValue("ZA0108"));
    }

    /** Rating a meeting not paid for, and paying without the balance, are refused and change nothing. */
    @Test
    public void refusesRatingUnpaidMeetingAndPayingWithoutBalance() {
        // Meeting 0 has no paid registration, so even a full rating is refused and the screen
        // stays open.
        ConferenceEvaluationActivity rate = openRating(0);
        for (int id : new int[]{R.id.conference_1_1, R.id.conference_2_1, R.id.conference_3_1, R.id.conference_4_1}) {
            click(rate.findViewById(id));
        }
        click(rate.findViewById(R.id.conference_confirm));
        waitForToast("请先报名并付款");
        assertFalse(rate.isFinishing());

        // 150.00 is below the 200.00 fee, so payment has to fail.
        wallet().put("ENABLEDMONEY", "150.00");
        ConferenceDetailActivity detail = openMeeting(0);
        click(detail.findViewById(R.id.detail_sign));
        ConferenceSignActivity sign = nextAfterReply(detail, ConferenceSignActivity.class);
        fillIn(sign);
        click(sign.findViewById(R.id.sign_confirm));
        click(showing(MaterialDialog.class).getActionButton(DialogAction.POSITIVE));
        waitForToast("进货账户余额不足");
        assertFalse(sign.isFinishing());
        // The registration is still saved but unpaid, and the balance is unchanged.
        assertEquals("0", Backend.state().getJSONArray("meetingSigns").getJSONObject(1).getString("paid"));
        assertEquals("150.00", wallet().getString("ENABLEDMONEY"));
    }

    /**
     * Binds its own holder as listsMeetingsAndOpensOne does. Clicking item_root starts the detail,
     * which next takes from the list's started activities.
     */
    private ConferenceDetailActivity openMeeting(int position) {
        RecyclerView meetings = list.findViewById(R.id.conference_recy);
        RecyclerView.ViewHolder row = meetings.getAdapter().onCreateViewHolder(meetings, 0);
        meetings.getAdapter().onBindViewHolder(row, position);
        click(row.itemView.findViewById(R.id.item_root));
        return next(list, ConferenceDetailActivity.class);
    }

    /** A valid form: name, ID number, mobile, a region from the picker and the team. */
    private static void fillIn(ConferenceSignActivity sign) {
        type(sign, R.id.sign_realName, "张明");
        type(sign, R.id.sign_identity, "370102198001011234");
        type(sign, R.id.sign_mobile, "13800138000");
        // The address field opens the region picker. Picking entry 0 at each of three levels
        // closes it.
        click(sign.findViewById(R.id.sign_address));
        BottomDialog regions = showing(BottomDialog.class);
        for (int level = 0; level < 3; level++) {
            pick(regions, 0);
        }
        assertFalse(regions.isShowing());
        type(sign, R.id.sign_team, "济南一队");
    }

    private ConferenceEvaluationActivity openRating(int position) {
        ConferenceDetailActivity detail = openMeeting(position);
        click(detail.findViewById(R.id.detail_evaluate));
        return next(detail, ConferenceEvaluationActivity.class);
    }

    /** The activity that the screen starts once its request has answered. */
    private static <T extends Activity> T nextAfterReply(Activity from, Class<T> type) {
        // peekNextStartedActivity leaves the start queued, so next can still take it once the
        // request has answered and the screen has started its successor.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    private static JSONObject wallet() {
        // Wallet 0 is the one whose ENABLEDMONEY the fee tests set and check.
        return Backend.state().getJSONArray("wallets").getJSONObject(0);
    }

    /**
     * One overload for a row's itemView and one for an activity; both expect the id to name a
     * TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
