package com.norvara.WeddingStageDecorationofFlowers.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.norvara.WeddingStageDecorationofFlowers.R;
import com.norvara.WeddingStageDecorationofFlowers.entity.ContentEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class JsonAssetsHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void offline() {
        Constant.HTML_TYPE = Constant.HTML_OFFLINE;
    }

    @Test
    public void bundledDocumentGivesEveryItemWithIconsInTurn() {
        ArrayList<ContentEntity> items = JsonAssetsHelpers.GetAllMenu(context);

        assertEquals(5, items.size());
        ContentEntity music = items.get(4);
        assertEquals("Wedding Music", music.getName());
        assertEquals("music.html", music.getPath());
        assertEquals("Music", music.getCategory());
        assertEquals(Constant.CONTENTTYPE_MP3, music.getType());
        int[] icons = {R.drawable.arrow1, R.drawable.arrow2, R.drawable.arrow3, R.drawable.arrow4, R.drawable.arrow1};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(icons[i], items.get(i).getResIcon());
        }
    }

    @Test
    public void unreadableAssetGivesNull() {
        String name = Constant.FILE_JSON_NAME;
        Constant.FILE_JSON_NAME = "missing.json";
        try {
            assertNull(JsonAssetsHelpers.GetAllMenu(context));
        } finally {
            Constant.FILE_JSON_NAME = name;
        }
    }
}
