/*
 * Shared configuration read by other classes: the JSON keys for the content list, the content-type
 * tags, the switch between bundled assets and a hosted server, the ad-mode values and the bundle
 * key strings.
 */
package com.norvara.WeddingStageDecorationofFlowers.util;

public class Constant {
    public static String FILE_JSON_NAME ="yourwebview.json";
    public static String JSONARRAY_NAME ="alllistcontent";
    public static String JSONARRAY_CONTENTNAME ="content_title";
    public static String JSONARRAY_CONTENTPATH ="content_url";
    public static String JSONARRAY_CONTENTCATEGORY ="content_category";
    public static String JSONARRAY_CONTENTTYPE ="content_type";
    public static String JSONARRAY_CONTENTPATHMP3 ="content_pathmp3";

    public static String CONTENTTYPE_MP3="mp3";
    public static String CONTENTTYPE_ARTICLE="article";

    public static final int HTML_ONLINE=1;
    public static final int HTML_OFFLINE=2;

    public static final String PATH_ASSET =  "file:///android_asset/";
    /**
     * Taken from the hosting.url system property when it is set, otherwise from the built-in
     * default; file names are appended with no separator, so the value needs its trailing slash.
     */
    public static final String HTML_URL_HOSTING = System.getProperty("hosting.url", "https://assets.example/71_04OKT2017/2WeddingStageDecorationofFlowers/");
    public static final String HTML_URL_ONLINE = HTML_URL_HOSTING + FILE_JSON_NAME;

    /**
     * Mutable selector. JsonAssetsHelpers and AudioInterface compare it only with HTML_OFFLINE, so
     * any other value, including this default, takes the network path.
     */
    public static int HTML_TYPE=HTML_ONLINE;

    public static final int ADS_BANNER=1;
    public static final int ADS_NATIVE=2;

    public static int ADS_TYPE=ADS_BANNER;

    public static int MAX_ITEM_SHOW_LISTNATIVE=5;
    public static final int NATIVE_EXPRESS_AD_HEIGHT=80;

    public static String KEY_TITLE_CATEGORY="title_category";
    public static String KEY_LIST_ALLCONTENT="list_allcontent";
    public static String KEY_CONTENT_TITLE="content_title";
    public static String KEY_CONTENT_PATH="content_path";
    public static String KEY_CONTENT_CATEGORY="content_category";
    public static String KEY_CONTENT_TYPE="content_type";

    public static final int ITEMS_PER_AD = 8;
    public static int MODE_FILTER_NOQUERY=1;
    public static int MODE_FILTER_ANYQUERY=2;
}
