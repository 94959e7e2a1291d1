/*
 * Lists the content items, loaded off the UI thread, and sends taps to DetailActivity and long
 * presses to the favorites table. onCreate initialises the shared DatabaseManager and then builds
 * a DatabaseHandler. It then starts a thread that calls JsonAssetsHelpers.GetAllMenu and posts the
 * result back with runOnUiThread. The ListView has no adapter until that post runs. allContent
 * keeps the full list, which the menu swaps with the favorites from db.getAllData, and onDestroy
 * closes the shared database again.
 */
package com.norvara.WeddingStageDecorationofFlowers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvara.WeddingStageDecorationofFlowers.entity.ContentEntity;
import com.norvara.WeddingStageDecorationofFlowers.util.Constant;
import com.norvara.WeddingStageDecorationofFlowers.util.DatabaseHandler;
import com.norvara.WeddingStageDecorationofFlowers.util.JsonAssetsHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the content list; a tap opens an item, a long press toggles it as a favorite.
 */
public class MainActivity extends Activity {
    private ListView list;
    private DatabaseHandler db;
    private ArrayList<ContentEntity> allContent = new ArrayList<ContentEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initialised before the handler is built; onDestroy closes this same shared INSTANCE.
        DatabaseHandler.DatabaseManager.INSTANCE.init(this);
        db = new DatabaseHandler(this);
        list = findViewById(R.id.list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition reads whichever list the adapter currently holds, so a tap in
                // the favorites view opens the favorite's stored fields.
                ContentEntity item = (ContentEntity) parent.getItemAtPosition(position);
                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                intent.putExtra(Constant.KEY_CONTENT_TITLE, item.getName());
                intent.putExtra(Constant.KEY_CONTENT_PATH, item.getPath());
                intent.putExtra(Constant.KEY_CONTENT_CATEGORY, item.getCategory());
                intent.putExtra(Constant.KEY_CONTENT_TYPE, item.getType());
                startActivity(intent);
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ContentEntity item = (ContentEntity) parent.getItemAtPosition(position);
                // Favorites are keyed by name: an empty getFavRow result means the item is not yet
                // a favorite, so the press adds it, otherwise RemoveFav drops it by name. The
                // visible list is not rebuilt here, so a removed favorite stays on screen until a
                // menu choice calls show again.
                if (db.getFavRow(item.getName()).isEmpty()) {
                    db.AddtoFavorite(item);
                    Toast.makeText(MainActivity.this, R.string.msg_fav_added, Toast.LENGTH_SHORT).show();
                } else {
                    db.RemoveFav(item.getName());
                    Toast.makeText(MainActivity.this, R.string.msg_fav_removed, Toast.LENGTH_SHORT).show();
                }
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });

        // Online mode reads the network, which the UI thread may not do.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; a null result means the document could not be read or
                // parsed.
                final ArrayList<ContentEntity> content = JsonAssetsHelpers.GetAllMenu(MainActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On null, allContent keeps its initial empty list, so show still installs
                        // an adapter with zero rows.
                        if (content == null) {
                            Toast.makeText(MainActivity.this, R.string.msg_no_content, Toast.LENGTH_SHORT).show();
                        } else {
                            allContent = content;
                        }
                        show(allContent);
                    }
                });
            }
        }).start();
    }

    private void show(List<ContentEntity> items) {
        // Each call wraps the given list in a new adapter. ArrayAdapter first fills R.id.title
        // with the item's toString, and getView then overwrites it with the name and sets the icon
        // from getResIcon.
        list.setAdapter(new ArrayAdapter<ContentEntity>(this, R.layout.row, R.id.title, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ContentEntity item = getItem(position);
                ((ImageView) row.findViewById(R.id.icon)).setImageResource(item.getResIcon());
                ((TextView) row.findViewById(R.id.title)).setText(item.getName());
                return row;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each choice rebuilds the adapter from a fresh source, so favorites changed since the
        // last view appear.
        if (item.getItemId() == R.id.action_favorites) {
            show(db.getAllData());
            return true;
        }
        if (item.getItemId() == R.id.action_all) {
            show(allContent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        DatabaseHandler.DatabaseManager.INSTANCE.closeDatabase();
        super.onDestroy();
    }
}
