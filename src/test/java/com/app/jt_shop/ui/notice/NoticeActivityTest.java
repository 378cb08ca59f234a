/*
 * Tests the notice list screen and the detail screen opened from it and from the home board. Each
 * test edits the notices array of Backend.state() before a screen loads. Rows are built straight
 * from the ListView's adapter and checked for type, title, content and icon. Details are checked
 * through the toolbar title and the HTML last handed to the WebView. The empty state is reached
 * through the status text inside MultipleStatusView, and tapping it retries.
 */
package com.app.jt_shop.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;
import com.app.jt_shop.ui.main.MainActivity;
import com.classic.common.MultipleStatusView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    /**
     * Reference into the backend state: the tests add to it and clear it before a screen loads.
     */
    private JSONArray notices;

    @Before
    public void setUp() {
        freshBackend();
        notices = Backend.state().getJSONArray("notices");
    }

    /** 通知与公告 lists every notice, the latest first, and a row opens its detail. */
    @Test
    public void listsNoticesAndOpensOne() {
        NoticeActivity screen = Robolectric.setupActivity(NoticeActivity.class);
        ListView list = screen.findViewById(R.id.notice_lv);
        waitUntil(() -> list.getAdapter() != null);

        assertEquals(notices.size(), list.getAdapter().getCount());
        // getView with a null convertView builds a new row, so the check does not depend on which
        // rows the list has laid out.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("公告", text(first, R.id.notice_type));
        assertEquals("新品上市公告", text(first, R.id.notice_title));
        assertEquals("金天优选新品已上架，欢迎订购。", text(first, R.id.notice_content));
        // The first two rows must differ in icon: notice for the first, whose type is 公告, and
        // infomer for the second.
        assertEquals(R.drawable.notice, iconOf(first));
        assertEquals(R.drawable.infomer, iconOf(list.getAdapter().getView(1, null, list)));

        list.performItemClick(first, 0, 0);
        NoticeDetailActivity detail = next(screen, NoticeDetailActivity.class);
        assertDetail(detail, "新品上市公告", "<p>金天优选新品已上架，欢迎订购。</p>");
    }

    /** The home board's 公告 row (the latest notice) opens the same detail. */
    @Test
    public void boardNoticeRowOpensItsDetail() {
        // The added notice is expected on the board's first row, in place of the seeded 新品上市公告
        // that the other tests see there.
        notices.add(new JSONObject().fluentPut("ZA0100", 3).fluentPut("ZA0101", "通知")
                .fluentPut("ZA0102", "年终盘点").fluentPut("ZA0104", "<p>12月31日盘点。</p>")
                .fluentPut("ZA0105", "2026-12-12").fluentPut("ZA0106", 1797000000000L));
        logIn();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView board = home.findViewById(R.id.recycler);
        waitUntil(() -> board.findViewHolderForAdapterPosition(0) != null);

        click(board.findViewHolderForAdapterPosition(0).itemView);
        NoticeDetailActivity detail = next(home, NoticeDetailActivity.class);
        assertDetail(detail, "年终盘点", "<p>12月31日盘点。</p>");
    }

    /** No notice shows the empty view, whose retry loads the list again. */
    @Test
    public void emptyListShowsEmptyViewAndRetries() {
        // The copy is taken before clear() empties this very array, so the seeded notices can be
        // put back before the retry.
        JSONArray saved = (JSONArray) notices.clone();
        notices.clear();
        NoticeActivity screen = Robolectric.setupActivity(NoticeActivity.class);
        TextView status = statusOf(screen);
        waitUntil(() -> "暂无数据，点击重试".contentEquals(status.getText()));
        // While the backend has no notices, the screen never sets an adapter on the list.
        assertNull(((ListView) screen.findViewById(R.id.notice_lv)).getAdapter());

        notices.addAll(saved);
        // The retry is triggered by tapping the status text itself, after the notices are
        // restored.
        click(status);
        ListView list = screen.findViewById(R.id.notice_lv);
        waitUntil(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, status.getVisibility());
    }

    private static void assertDetail(NoticeDetailActivity detail, String title, String html) {
        assertEquals(title, ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        WebView web = detail.findViewById(R.id.notice_content);
        // Robolectric's WebView shadow records the data of the last loadDataWithBaseURL call, so
        // the exact HTML string, tags included, is compared.
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    private static TextView statusOf(NoticeActivity screen) {
        // Takes the last child of the MultipleStatusView as the status text; the cast fails if
        // that child is not a TextView.
        ViewGroup statusView = (MultipleStatusView) screen.findViewById(R.id.multiple_status_view);
        return (TextView) statusView.getChildAt(statusView.getChildCount() - 1);
    }

    private static int iconOf(View row) {
        // getCreatedFromResId gives the drawable resource the image was loaded from, so icons
        // compare as resource ids.
        return shadowOf(((ImageView) row.findViewById(R.id.notice_image)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
