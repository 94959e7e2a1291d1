/*
 * Tests JsonAssetsHelpers.GetAllMenu in both modes: offline it parses the bundled asset, and
 * online it fetches the same file name from a local server that readHosted starts. The tests cover
 * item fields, icon assignment, a missing asset or hosted file giving null, and an item without a
 * required key ending the parse early. Each test sets the static HTML_TYPE itself because other
 * classes share it.
 */
package com.norvara.WeddingStageDecorationofFlowers.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.norvara.WeddingStageDecorationofFlowers.R;
import com.norvara.WeddingStageDecorationofFlowers.entity.ContentEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import stubs.HostingServer;

@RunWith(RobolectricTestRunner.class)
public class JsonAssetsHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bundledDocumentGivesEveryItemWithIconsInTurn() {
        Constant.HTML_TYPE = Constant.HTML_OFFLINE;
        ArrayList<ContentEntity> items = JsonAssetsHelpers.GetAllMenu(context);

        assertEquals(5, items.size());
        ContentEntity music = items.get(4);
        assertEquals("Wedding Music", music.getName());
        assertEquals("music.html", music.getPath());
        assertEquals("Music", music.getCategory());
        assertEquals(Constant.CONTENTTYPE_MP3, music.getType());
        // The icons cycle through four drawables, so the fifth item wraps to arrow1.
        int[] icons = {R.drawable.arrow1, R.drawable.arrow2, R.drawable.arrow3, R.drawable.arrow4, R.drawable.arrow1};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], items.get(i).getResIcon());
        }
    }

    @Test
    public void unreadableAssetGivesNull() {
        Constant.HTML_TYPE = Constant.HTML_OFFLINE;
        String name = Constant.FILE_JSON_NAME;
        // Restored in the finally so later tests find the real document.
        Constant.FILE_JSON_NAME = "missing.json";
        try {
            assertNull(JsonAssetsHelpers.GetAllMenu(context));
        } finally {
            Constant.FILE_JSON_NAME = name;
        }
    }

    /**
     * Starts the server for the folder, reads, and stops it even when GetAllMenu throws. stop(0)
     * does not wait for open exchanges, so the port is free for the next call.
     */
    private ArrayList<ContentEntity> readHosted(Path root) throws IOException {
        HttpServer hosting = HostingServer.start(root);
        try {
            return JsonAssetsHelpers.GetAllMenu(context);
        } finally {
            hosting.stop(0);
        }
    }

    @Test
    public void hostedListIsReadAndAnItemLackingAKeyEndsIt() throws IOException {
        Constant.HTML_TYPE = Constant.HTML_ONLINE;
        assertEquals(5, readHosted(Paths.get("src/main/assets")).size());

        Path root = Files.createTempDirectory("hosting");
        String item = "{\"content_title\": \"A\", \"content_url\": \"a.html\", \"content_category\": \"C\", \"content_type\": \"article\"}";
        // The middle object has no keys. The first item is kept and parsing stops at the empty
        // object, so the identical third item never appears and one item results.
        Files.writeString(root.resolve(Constant.FILE_JSON_NAME), "{\"alllistcontent\": [" + item + ", {}, " + item + "]}");
        ArrayList<ContentEntity> items = readHosted(root);
        assertEquals(1, items.size());
        assertEquals("a.html", items.get(0).getPath());
    }

    @Test
    public void missingOrUnreachableHostedDocumentGivesNull() throws IOException {
        Constant.HTML_TYPE = Constant.HTML_ONLINE;
        // An empty folder makes the server answer 404, which gives null. The second call runs
        // after the server has stopped, so the connection fails and also gives null.
        assertNull(readHosted(Files.createTempDirectory("hosting")));
        assertNull(JsonAssetsHelpers.GetAllMenu(context));
    }
}
