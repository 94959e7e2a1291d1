/*
 * Builds a WebView in code as the whole content view, enables JavaScript and loads the page at the
 * path MainActivity passed, with the title extra as the activity title. The page comes from the
 * bundled assets when HTML_TYPE is offline and from the hosting URL otherwise. The AudioInterface
 * given to the page is kept in a field so that onDestroy can stop that same instance.
 */
package com.norvara.WeddingStageDecorationofFlowers;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.norvara.WeddingStageDecorationofFlowers.util.AudioInterface;
import com.norvara.WeddingStageDecorationofFlowers.util.Constant;

/**
 * Shows one item's page, with AudioInterface as the page's "Android" object.
 */
public class DetailActivity extends Activity {
    private AudioInterface audio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        audio = new AudioInterface(this);
        webView.addJavascriptInterface(audio, "Android");

        setTitle(getIntent().getStringExtra(Constant.KEY_CONTENT_TITLE));
        String path = getIntent().getStringExtra(Constant.KEY_CONTENT_PATH);
        if (Constant.HTML_TYPE == Constant.HTML_OFFLINE) {
            webView.loadUrl(Constant.PATH_ASSET + path);
        } else {
            webView.loadUrl(Constant.HTML_URL_HOSTING + path);
        }
    }

    @Override
    protected void onDestroy() {
        // The audio ends with the page.
        audio.stop();
        super.onDestroy();
    }
}
