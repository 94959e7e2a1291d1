/*
 * Robolectric tests of the favorites table through DatabaseHandler and of the shared
 * DatabaseManager's open and close cycle. The first test stores two entities built by item and
 * reads them back by name, in full and after a removal. The second checks that init after
 * closeDatabase reopens the database.
 */
package com.norvara.WeddingStageDecorationofFlowers.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norvara.WeddingStageDecorationofFlowers.entity.ContentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Derives the path and mp3 name from the name, so "Music" gives Music.html and Music.mp3. This
     * lets the reads below check each stored column.
     */
    private static ContentEntity item(String name, String type) {
        ContentEntity entity = new ContentEntity();
        entity.setName(name);
        entity.setPath(name + ".html");
        entity.setCategory("Stage");
        entity.setType(type);
        entity.setPathMp3(name + ".mp3");
        return entity;
    }

    @Test
    public void favoritesAreAddedFoundListedAndRemoved() {
        DatabaseHandler db = new DatabaseHandler(context);
        db.AddtoFavorite(item("Rose", Constant.CONTENTTYPE_ARTICLE));
        db.AddtoFavorite(item("Music", Constant.CONTENTTYPE_MP3));

        // getFavRow matches on name and gives an empty list, not null, for an unknown name.
        List<ContentEntity> found = db.getFavRow("Music");
        assertEquals(1, found.size());
        assertEquals("Music.html", found.get(0).getPath());
        assertEquals("Stage", found.get(0).getCategory());
        assertEquals(Constant.CONTENTTYPE_MP3, found.get(0).getType());
        assertEquals("Music.mp3", found.get(0).getPathMp3());
        assertTrue(db.getFavRow("Unknown").isEmpty());
        assertEquals(2, db.getAllData().size());

        // Removal is also by name, which leaves only Music.
        db.RemoveFav("Rose");
        List<ContentEntity> left = db.getAllData();
        assertEquals(1, left.size());
        assertEquals("Music", left.get(0).getName());
    }

    @Test
    public void databaseManagerOpensClosesAndOpensAgain() {
        DatabaseHandler.DatabaseManager manager = DatabaseHandler.DatabaseManager.INSTANCE;
        manager.init(context);
        assertFalse(manager.isDatabaseClosed());
        manager.closeDatabase();
        assertTrue(manager.isDatabaseClosed());
        manager.init(context);
        assertFalse(manager.isDatabaseClosed());
        // Closes again so the shared INSTANCE is not left open for other tests.
        manager.closeDatabase();
    }
}
