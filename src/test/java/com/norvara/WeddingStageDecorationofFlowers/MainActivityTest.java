/*
 * Robolectric tests that drive MainActivity against the bundled content in offline mode. They
 * cover the five listed items, a tap that reaches a DetailActivity with its title, asset URL and
 * "Android" bridge, long-press toggling of a favorite through the menu, and an empty list with a
 * toast when the document is missing. start waits until the background load has set an adapter,
 * and @After destroys the activity so the shared database is closed between tests.
 */
package com.norvara.WeddingStageDecorationofFlowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.AppHost.title;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.norvara.WeddingStageDecorationofFlowers.util.AudioInterface;
import com.norvara.WeddingStageDecorationofFlowers.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void offline() {
        // HTML_TYPE is a mutable static that other test classes set to online; resetting it before
        // each test keeps both activities reading assets.
        Constant.HTML_TYPE = Constant.HTML_OFFLINE;
    }

    @After
    public void destroy() {
        controller.destroy();
    }

    private ListView start() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return AppHost.waitForList(controller.get());
    }

    private String text(int resId) {
        return controller.get().getString(resId);
    }

    private void longPress(ListView list, int position) {
        // Calls the listener directly with a null view and the position as id; MainActivity's
        // handler uses only parent and position.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    @Test
    public void listShowsBundledItemsAndTapOpensThePageWithTheBridge() throws InterruptedException {
        ListView list = start();
        assertEquals(5, list.getCount());
        assertEquals("Rose Arch Stage", title(list, 0));

        // Position 4 is the fifth bundled item, the music page. The click only records the Intent,
        // which is then passed by hand to a new DetailActivity.
        shadowOf(list).performItemClick(4);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Wedding Music", detail.getTitle());
        // DetailActivity sets the WebView itself as its content view, so it is the only child of
        // android.R.id.content.
        WebView webView = (WebView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Constant.PATH_ASSET + "music.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("Android") instanceof AudioInterface);
    }

    @Test
    public void longPressTogglesAFavoriteThatTheMenuLists() throws InterruptedException {
        ListView list = start();
        longPress(list, 1);
        assertEquals(text(R.string.msg_fav_added), ShadowToast.getTextOfLatestToast());
        shadowOf(controller.get()).clickMenuItem(R.id.action_favorites);
        // The same ListView reference still works because show swaps the adapter, not the view;
        // one favorite gives one row.
        assertEquals(1, list.getCount());
        assertEquals("White Orchid Backdrop", title(list, 0));

        // Position 0 of the favorites view is the same item, so this press removes it.
        longPress(list, 0);
        assertEquals(text(R.string.msg_fav_removed), ShadowToast.getTextOfLatestToast());
        shadowOf(controller.get()).clickMenuItem(R.id.action_favorites);
        assertEquals(0, list.getCount());
        shadowOf(controller.get()).clickMenuItem(R.id.action_all);
        assertEquals(5, list.getCount());
    }

    @Test
    public void unreadableDocumentLeavesAnEmptyList() throws InterruptedException {
        String name = Constant.FILE_JSON_NAME;
        // FILE_JSON_NAME is a mutable static; the finally restores it so later tests read the real
        // document.
        Constant.FILE_JSON_NAME = "missing.json";
        try {
            assertEquals(0, start().getCount());
            assertEquals(text(R.string.msg_no_content), ShadowToast.getTextOfLatestToast());
        } finally {
            Constant.FILE_JSON_NAME = name;
        }
    }
}
