package com.app.jt_shop.ui.setting.about;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.jt_shop.R;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.app.jt_shop.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AboutActivity activity;

    @Before
    public void setUp() {
        freshBackend();
        logIn();
        activity = Robolectric.setupActivity(AboutActivity.class);
    }

    /** The URL that the WebView in the root of the page of that tag was asked to load. */
    private String pageUrl(String tag) {
        // Fragments are found with their class name as tag. The WebView is looked for only among
        // root's direct children, and null comes back when none is there.
        View page = activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
        ViewGroup root = page.findViewById(R.id.root);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof WebView) {
                // The shadow records the URL passed to the WebView, so the test compares that URL
                // without any page being fetched.
                return shadowOf((WebView) root.getChildAt(i)).getLastLoadedUrl();
            }
        }
        return null;
    }

    @Test
    public void showsTheCurrentVersion() {
        assertEquals("当前版本：1.0", ((TextView) activity.findViewById(R.id.currentversion)).getText().toString());
    }

    @Test
    public void licenceAndCopyrightOpenTheirPages() {
        click(activity.findViewById(R.id.about_licence));
        assertEquals("http://android.shop.example/SHOPmall/ruanjianxieyi.jsp",
                pageUrl(AboutLicenceFragment.class.getName()));
        AboutLicenceFragment licence = (AboutLicenceFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AboutLicenceFragment.class.getName());
        assertEquals("软件许可协议", licence.toolbar.getTitle().toString());

        activity.onBackPressed();
        click(activity.findViewById(R.id.about_copyright));
        assertEquals("http://android.shop.example/SHOPmall/banquanxinxi.jsp",
                pageUrl(AboutCopyrightFragment.class.getName()));
    }

    @Test
    public void checkForUpdateHandsOverToBugly() {
        // Bugly tells its upgrade listener that a check (a manual one) has started.
        List<Boolean> checks = new CopyOnWriteArrayList<>();
        // Beta.upgradeStateListener is static, so it is set here and cleared in finally, and later
        // tests see no listener.
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgrading(boolean isManual) {
                checks.add(isManual);
            }

            @Override
            public void onUpgradeFailed(boolean isManual) {
            }

            @Override
            public void onUpgradeSuccess(boolean isManual) {
            }

            @Override
            public void onUpgradeNoVersion(boolean isManual) {
            }

            @Override
            public void onDownloadCompleted(boolean isManual) {
            }
        };
        try {
            click(activity.findViewById(R.id.about_update));
            waitUntil(() -> !checks.isEmpty());
            // The tap counts as a manual check, and the about screen stays open while Bugly
            // handles it.
            assertEquals(Boolean.TRUE, checks.get(0));
            assertFalse(activity.isFinishing());
        } finally {
            Beta.upgradeStateListener = null;
        }
    }
}
