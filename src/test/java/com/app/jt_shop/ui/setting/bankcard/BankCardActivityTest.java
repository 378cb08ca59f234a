/*
 * Tests the bank-card list and its add, open and delete screen against the in-process backend,
 * whose JSON state each test reads and changes directly. Each test starts from freshBackend and
 * logIn, then opens the list and waits for the seed's two cards. Rows are read through their text
 * views and compared with the bankCards array in Backend.state(). The tall screen in the
 * class-level Config lets every card be laid out at once, so child index and card position match.
 */
package com.app.jt_shop.ui.setting.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp") // every card on screen
public class BankCardActivityTest {

    /**
     * Built in setUp; helpers read its recycler directly, so it must be set up before any test
     * body runs.
     */
    private BankCardActivity list;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        list = Robolectric.setupActivity(BankCardActivity.class);
        // shown() is -1 until the adapter is set, so this waits for both the adapter and the two
        // seed rows to be laid out.
        waitUntil(() -> shown() == 2);
    }

    private int shown() {
        // Counts laid-out children, not adapter items. It equals the card count only while every
        // card fits on screen.
        return list.bankcardRv.getAdapter() == null ? -1 : list.bankcardRv.getChildCount();
    }

    private String text(int position, int id) {
        // position is a child index. On the tall screen it is also the adapter position.
        return ((TextView) list.bankcardRv.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static JSONArray cards() {
        return Backend.state().getJSONArray("bankCards");
    }

    private BankCardOperationActivity openCard(int position) {
        // Tapping a row opens the operation screen for that card, and next() returns that started
        // activity.
        click(list.bankcardRv.getChildAt(position));
        return next(list, BankCardOperationActivity.class);
    }

    @Test
    public void listsTheCustomersCardsMasked() {
        // Row 0 is the default card. Its number shows only the last four digits after three masked
        // groups.
        assertEquals("中国工商银行", text(0, R.id.bankcard_name));
        assertEquals("张明", text(0, R.id.bankcard_user));
        assertEquals("**** **** **** 4567", text(0, R.id.bankcard_num));
        ImageView active = list.bankcardRv.getChildAt(0).findViewById(R.id.bankcard_isActive);
        // The default mark is checked by the drawable resource it was built from.
        assertEquals(R.drawable.open_up, shadowOf(active.getDrawable()).getCreatedFromResId());
        assertEquals("中国建设银行", text(1, R.id.bankcard_name));
        assertEquals("**** **** **** 0123", text(1, R.id.bankcard_num));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone: scrolling reuses the rows
    public void aScrolledInCardShowsTheDefaultMarkOnlyIfItIsTheDefault() {
        // Eight extra non-default cards, with IDs "10" to "17", make ten in all. That is more than
        // the small screen shows.
        for (int i = 0; i < 8; i++) {
            cards().add(new JSONObject().fluentPut("customerID", "10001").fluentPut("bankCardID", "1" + i)
                    .fluentPut("bankName", "中国农业银行").fluentPut("bankUser", "张明")
                    .fluentPut("cardNumber", "622848001234567" + i).fluentPut("active", "0"));
        }
        // A second list is opened after the cards are added, so it loads all ten cards rather than
        // the two that list loaded in setUp.
        BankCardActivity many = Robolectric.setupActivity(BankCardActivity.class);
        // Waits on the adapter's item count, because only some of the ten rows are laid out on
        // this screen.
        waitUntil(() -> many.bankcardRv.getAdapter() != null && many.bankcardRv.getAdapter().getItemCount() == 10);
        // Ten steps of 200 px go through the whole list. After each step, every visible row is
        // checked.
        for (int step = 0; step < 10; step++) {
            many.bankcardRv.scrollBy(0, 200); // about a card
            for (int i = 0; i < many.bankcardRv.getChildCount(); i++) {
                View row = many.bankcardRv.getChildAt(i);
                // A recycled row that once showed the default card must lose its mark. Only
                // adapter position 0 may have a drawable.
                assertEquals(many.bankcardRv.getChildAdapterPosition(row) == 0,
                        ((ImageView) row.findViewById(R.id.bankcard_isActive)).getDrawable() != null);
            }
        }
    }

    @Test
    public void addsACard() {
        click(list.findViewById(R.id.fab));
        BankCardOperationActivity add = next(list, BankCardOperationActivity.class);
        type(add, R.id.bankcard_bank, "中国农业银行");
        type(add, R.id.bankcard_holder, "张明");
        // Sixteen digits pass the form's check. The eight-digit number in
        // addFormRefusesEmptyOrIllFormedFields does not.
        type(add, R.id.bankcard_number, "6228480012345678");
        click(add.findViewById(R.id.bankcard_submit));
        // The form must close first. The list is then expected to show the new card as a third
        // row.
        waitUntil(add::isFinishing);
        waitUntil(() -> shown() == 3);

        assertEquals("中国农业银行", text(2, R.id.bankcard_name));
        // The new card is masked like the seed cards: "6228480012345678" keeps only 5678.
        assertEquals("**** **** **** 5678", text(2, R.id.bankcard_num));
        // The card is appended at index 2 under the logged-in customer. It stays non-default, with
        // active "0".
        JSONObject added = cards().getJSONObject(2);
        assertEquals("10001", added.getString("customerID"));
        assertEquals("6228480012345678", added.getString("cardNumber"));
        assertEquals("0", added.getString("active"));
    }

    @Test
    public void opensACardAndDeletesItUnlessItIsTheOnlyOne() {
        // Opens the default card, row 0. The screen shows it read-only: the number field is masked
        // and disabled, and there is no submit button.
        BankCardOperationActivity card = openCard(0);
        assertEquals("中国工商银行", ((TextView) card.findViewById(R.id.bankcard_bank)).getText().toString());
        assertEquals("**** **** **** 4567", ((TextView) card.findViewById(R.id.bankcard_number)).getText().toString());
        assertFalse(card.findViewById(R.id.bankcard_number).isEnabled());
        assertEquals(View.GONE, card.findViewById(R.id.bankcard_submit).getVisibility());
        click(card.findViewById(R.id.bankcard_delete));
        // Deletion waits for the confirmation dialog. Only its positive button goes on to remove
        // the card.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitUntil(card::isFinishing);
        waitUntil(() -> shown() == 1);

        assertEquals(1, cards().size());
        // The card left becomes the default one.
        assertEquals("2", cards().getJSONObject(0).getString("bankCardID"));
        // After the default card is removed, the remaining card with ID "2" is marked active "1"
        // in the stored state.
        assertEquals("1", cards().getJSONObject(0).getString("active"));
        assertEquals("中国建设银行", text(0, R.id.bankcard_name));

        BankCardOperationActivity only = openCard(0);
        // With one card left, the delete button is hidden, so the last card cannot be removed.
        assertEquals(View.GONE, only.findViewById(R.id.bankcard_delete).getVisibility());
    }

    @Test
    public void addFormRefusesEmptyOrIllFormedFields() {
        click(list.findViewById(R.id.fab));
        BankCardOperationActivity add = next(list, BankCardOperationActivity.class);
        View submit = add.findViewById(R.id.bankcard_submit);
        // The checks run in field order: bank, then holder, then number. Each tap shows the toast
        // for the first field that fails.
        click(submit);
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        type(add, R.id.bankcard_bank, "中国农业银行");
        click(submit);
        assertEquals("请输入持卡人", ShadowToast.getTextOfLatestToast());
        type(add, R.id.bankcard_holder, "张明");
        type(add, R.id.bankcard_number, "62284800");
        click(submit);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // No failed submit stores anything, and the form stays open.
        assertEquals(2, cards().size());
    }
}
