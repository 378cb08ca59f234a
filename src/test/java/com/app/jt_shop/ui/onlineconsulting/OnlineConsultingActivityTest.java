/*
 * Tests the message board: the list of the logged-in user's messages, the screen for writing a new
 * one, and the detail screen where a reply is rated. setUp logs in, opens the board, waits for its
 * adapter and keeps the backend's messages array, so the tests can check what was saved. The
 * bottom sheets for category and type are found and picked by index through the DialogLists
 * helpers. Each refused input is checked through the latest toast after a confirm tap.
 */
package com.app.jt_shop.ui.onlineconsulting;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.bean.OnlineConsultingBean;

import de.mrapp.android.bottomsheet.BottomSheet;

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
public class OnlineConsultingActivityTest {

    /**
     * Backend array: a new message is expected at its end, while the list shows it first.
     */
    private JSONArray messages;
    private OnlineConsultingActivity board;
    private ListView list;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        messages = Backend.state().getJSONArray("messages");
        board = Robolectric.setupActivity(OnlineConsultingActivity.class);
        list = board.findViewById(R.id.consult_lv);
        waitUntil(() -> list.getAdapter() != null);
    }

    /** 留言板 lists my messages, the latest first, with the staff's replies. */
    @Test
    public void listsMyMessages() {
        assertEquals(messages.size(), list.getAdapter().getCount());
        View latest = list.getAdapter().getView(0, null, list);
        assertEquals("仪器操作咨询", text(latest, R.id.consult_subject));
        assertEquals("仪器使用", text(latest, R.id.consult_type));
        // The latest message has no reply yet, so its reply-person text is empty; the second row
        // carries the staff name and the reply time.
        assertEquals("", text(latest, R.id.consult_returnPerson));
        View replied = list.getAdapter().getView(1, null, list);
        assertEquals("发货问题", text(replied, R.id.consult_type));
        assertEquals("客服小李", text(replied, R.id.consult_returnPerson));
        assertEquals("2026-11-25 14:00", text(replied, R.id.consult_returnDate));
    }

    /** A new message takes its category and type from the sheets; the list then shows it. */
    @Test
    public void writesNewMessage() {
        ConsulttingAddActivity add = openAddScreen();
        // Picking category 1 brings up the type sheet, so the next showing sheet is the type list,
        // where index 1 is 仪器维修.
        pick(showing(BottomSheet.class), 1);
        BottomSheet types = showing(BottomSheet.class);
        pick(types, 1);
        assertEquals("生物气波仪", text(add, R.id.add_consultDiff));
        assertEquals("仪器维修", text(add, R.id.add_consultType));
        type(add, R.id.add_consultSubject, "仪器无法开机");
        type(add, R.id.add_consultContent, "按电源键没有反应，请问怎么处理？");
        click(add.findViewById(R.id.consult_add_confirm));

        waitForToast("留言成功");
        assertTrue(add.isFinishing());
        // The saved record holds the type name under B1, "1" under ZA0112, and the account's login
        // and name under C and KHXM.
        JSONObject saved = messages.getJSONObject(messages.size() - 1);
        assertEquals("仪器维修", saved.getString("B1"));
        assertEquals("1", saved.getString("ZA0112"));
        assertEquals("JT100001", saved.getString("C"));
        assertEquals("张明", saved.getString("KHXM"));
        // Two seeded messages plus the new one; the board reloads without a tap and lists the new
        // subject first.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("仪器无法开机", text(list.getAdapter().getView(0, null, list), R.id.consult_subject));
    }

    /** Category 进货系统 offers its own types; no category, no type, an empty or emoji text is refused. */
    @Test
    public void refusesIncompleteOrEmojiMessages() {
        ConsulttingAddActivity add = openAddScreen();
        // Dismissing the sheet that opens with the add screen leaves the category unset, which is
        // the first thing confirm checks.
        showing(BottomSheet.class).dismiss();
        click(add.findViewById(R.id.consult_add_confirm));
        assertEquals("请选择留言类别", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.add_consultDiff));
        // Category 0, 进货系统, brings its own type list, where index 2 is 账户问题.
        pick(showing(BottomSheet.class), 0);
        BottomSheet types = showing(BottomSheet.class);
        types.dismiss();
        click(add.findViewById(R.id.consult_add_confirm));
        assertEquals("请选择留言类型", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.add_consultType));
        pick(showing(BottomSheet.class), 2);
        assertEquals("账户问题", text(add, R.id.add_consultType));
        click(add.findViewById(R.id.consult_add_confirm));
        assertEquals("请输入留言主题", ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_consultSubject, "余额不对\uD83D\uDE00");
        click(add.findViewById(R.id.consult_add_confirm));
        assertEquals("留言主题不能含有特殊字符", ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_consultSubject, "余额不对");
        click(add.findViewById(R.id.consult_add_confirm));
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_consultContent, "余额少了\uD83D\uDE22");
        click(add.findViewById(R.id.consult_add_confirm));
        assertEquals("留言内容不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        // No refused attempt was saved: the two seeded messages remain and the add screen stays
        // open.
        assertEquals(2, messages.size());
        assertFalse(add.isFinishing());
    }

    /** A replied message is rated once; one without a reply cannot be rated. */
    @Test
    public void ratesTheReplyOfAMessage() {
        ConsultDetailActivity unanswered = openMessage(0);
        assertEquals("暂无回复...", text(unanswered, R.id.detail_returnMsg));
        assertFalse(unanswered.findViewById(R.id.detail_good).isEnabled());

        // Two detail screens are opened for the same message before rating, so the second one
        // still shows the unrated state when it is tapped.
        ConsultDetailActivity detail = openMessage(1);
        ConsultDetailActivity sameMessage = openMessage(1);
        assertEquals("已联系仓库，订单将于明日发出。", text(detail, R.id.detail_returnMsg));
        click(detail.findViewById(R.id.detail_good));
        waitForToast("评价成功");
        // List position 1 is backend index 0, because the list puts the latest first. Rating good
        // stores "2" in H, disables the other buttons and shows the good icon as selected.
        assertEquals("2", messages.getJSONObject(0).getString("H"));
        assertFalse(detail.findViewById(R.id.detail_veryGood).isEnabled());
        assertEquals(R.drawable.editpage_selected_btn, iconOf(detail, R.id.good_iv));

        // The second screen still lets bad be tapped, but the toast reports that the message is
        // already rated and H keeps "2".
        click(sameMessage.findViewById(R.id.detail_bad));
        waitForToast("该留言已评价");
        assertEquals("2", messages.getJSONObject(0).getString("H"));

        // Waits until the list's own item carries H "2", so that a reopened detail starts with the
        // rated state and its buttons disabled.
        waitUntil(() -> "2".equals(((OnlineConsultingBean.ResultBean.ListDetailBean) list.getAdapter().getItem(1)).getH()));
        ConsultDetailActivity reopened = openMessage(1);
        assertFalse(reopened.findViewById(R.id.detail_bad).isEnabled());
        assertEquals(R.drawable.editpage_selected_btn, iconOf(reopened, R.id.good_iv));
    }

    private ConsulttingAddActivity openAddScreen() {
        click(board.findViewById(R.id.cousult_add));
        return next(board, ConsulttingAddActivity.class);
    }

    private ConsultDetailActivity openMessage(int position) {
        // performItemClick needs a row view, so a new one is built from the adapter; the position
        // is passed again as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return next(board, ConsultDetailActivity.class);
    }

    private static int iconOf(Activity screen, int id) {
        // Compares icons by the drawable resource id recorded by the Robolectric shadow.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Same as the view overload, for lookups on a whole screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
