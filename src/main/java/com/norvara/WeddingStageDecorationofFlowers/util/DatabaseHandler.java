/*
 * Keeps favourite content entries in one SQLite table created by this helper, with calls to insert
 * an entity, read every row, read rows matching a content name, and delete by name. Lookups and
 * deletes match on the name column, so they act on every row that has that name. The rows are
 * turned back into ContentEntity objects by reading the columns by position. A nested enum
 * singleton can open one writable connection up front and close it later, apart from the per-call
 * handles the instance methods get through getWritableDatabase.
 */
package com.norvara.WeddingStageDecorationofFlowers.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvara.WeddingStageDecorationofFlowers.entity.ContentEntity;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this number makes existing installs run onUpgrade, which drops the table and
     * recreates it, so every stored favourite is lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "AddtoFav";
    private static final String TABLE_NAME = "Favorite";

    private static final String KEY_ID="id";
    private static final String KEY_CONTENT_NAME="contentname";
    private static final String KEY_CONTENT_PATH="contentpath";
    private static final String KEY_CONTENT_CATEGORY="contentcategory";
    private static final String KEY_CONTENT_TYPE ="contenttype";
    private static final String KEY_CONTENT_MP3PATH="contentmp3path";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order fixes the cursor indexes 0 to 5 used by getAllData and getFavRow. The
        // id column is autoincremented, so inserts never supply it.
        String CREATE_FAVORITE_TABLE = "CREATE TABLE "+ TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"+KEY_CONTENT_NAME+ " TEXT,"
                + KEY_CONTENT_PATH + " TEXT,"+ KEY_CONTENT_CATEGORY
                + " TEXT,"+ KEY_CONTENT_TYPE +" TEXT,"+ KEY_CONTENT_MP3PATH +" TEXT"
                + ")";
        db.execSQL(CREATE_FAVORITE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);
    }

    /**
     * Each call inserts a new row with no duplicate check, so adding the same name twice gives two
     * rows. The connection is closed after the insert.
     */
    public void AddtoFavorite(ContentEntity entity) {
        SQLiteDatabase db = this.getWritableDatabase(); // Write data

        ContentValues values = new ContentValues();

        values.put(KEY_CONTENT_NAME, entity.getName()); // Content Name
        values.put(KEY_CONTENT_PATH, entity.getPath()); // Content Path
        values.put(KEY_CONTENT_CATEGORY, entity.getCategory());// Content Category
        values.put(KEY_CONTENT_TYPE, entity.getType()); // Content Type
        values.put(KEY_CONTENT_MP3PATH, entity.getPathMp3()); // Content Path Mp3

        // Inserting Row
        db.insert(TABLE_NAME, null , values);
        db.close(); // Closing database connection
    }
    /**
     * Returns every row in the order SQLite yields them. An empty table gives an empty list, not
     * null.
     */
    public ArrayList<ContentEntity> getAllData() {
        ArrayList<ContentEntity> dataList = new ArrayList<ContentEntity>();
        // Select All Query
        String selectQuery = "SELECT * FROM "+ TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ContentEntity entity = new ContentEntity();
                // The id is read as text and parsed back to int. All six indexes follow the column
                // order in onCreate, so adding or reordering columns there means changing these
                // reads too.
                entity.setId(Integer.parseInt(cursor.getString(0)));
                entity.setName(cursor.getString(1));
                entity.setPath(cursor.getString(2));
                entity.setCategory(cursor.getString(3));
                entity.setType(cursor.getString(4));
                entity.setPathMp3(cursor.getString(5));

                // Adding entry to list
                dataList.add(entity);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return entry list
        return dataList;
    }

    /**
     * Returns the rows whose name equals contentName exactly; an empty list means no row has that
     * name.
     */
    public List<ContentEntity> getFavRow(String contentName) {
        List<ContentEntity> dataList = new ArrayList<ContentEntity>();
        // Select rows with the given content name
        String selectQuery = "SELECT * FROM "+ TABLE_NAME+" WHERE "+KEY_CONTENT_NAME+"=?";
        SQLiteDatabase db = this.getWritableDatabase();
        // The name is bound as a parameter, so quotes in titles need no escaping. String.valueOf
        // turns a null name into the text "null".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(contentName)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ContentEntity entity = new ContentEntity();
                entity.setId(Integer.parseInt(cursor.getString(0)));
                entity.setName(cursor.getString(1));
                entity.setPath(cursor.getString(2));
                entity.setCategory(cursor.getString(3));
                entity.setType(cursor.getString(4));
                entity.setPathMp3(cursor.getString(5));

                // Adding entry to list
                dataList.add(entity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return entry list
        return dataList;
    }

    /**
     * Removes every row with that name, so duplicates left by repeated AddtoFavorite calls all go
     * at once.
     */
    public void RemoveFav(String contentName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, KEY_CONTENT_NAME +" = ?", new String[]{contentName});
        db.close();
    }

    /**
     * Enum singleton holding one helper and one writable connection. Until init has run,
     * closeDatabase has nothing to close.
     */
    public enum DatabaseManager {
        INSTANCE;
        DatabaseHandler dbHelper;

        private SQLiteDatabase db;

        private boolean isDbClosed = true;

        /**
         * A new helper is built on every call, but the database is opened only while isDbClosed is
         * true. So a second init without closeDatabase in between keeps the first connection and
         * still replaces dbHelper.
         */
        public void init(Context context) {
            dbHelper = new DatabaseHandler(context);
            if (isDbClosed) {
                isDbClosed = false;
                db = dbHelper.getWritableDatabase();
            }
        }

        public boolean isDatabaseClosed(){
            return isDbClosed;
        }

        /**
         * Repeated calls do nothing. The flag is reset before closing, so a later init opens the
         * database again.
         */
        public void closeDatabase() {
            if (!isDbClosed && db != null) {
                isDbClosed = true;
                db.close();
                dbHelper.close();
            }
        }


    }
}
