/*
 * Builds the content menu as a list of ContentEntity from a JSON document. Constant.HTML_TYPE
 * decides whether that document comes from the bundled asset file or from the hosted URL. Each
 * element of the named array supplies a title, path, category and type, and the items get one of
 * four arrow icons in rotation. A read failure in offline mode returns null. A JSON failure before
 * the list is created also returns null; after that point the method returns the items parsed so
 * far.
 */
package com.norvara.WeddingStageDecorationofFlowers.util;

import android.content.Context;
import android.util.Log;

import com.norvara.WeddingStageDecorationofFlowers.R;
import com.norvara.WeddingStageDecorationofFlowers.entity.ContentEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonAssetsHelpers {
    public static ArrayList<ContentEntity> GetAllMenu(Context context) {
        String strJson = "";
        int resIdPosition = 0;

        int[] resIcon = {R.drawable.arrow1, R.drawable.arrow2, R.drawable.arrow3, R.drawable.arrow4};

        if(Constant.HTML_TYPE==Constant.HTML_OFFLINE) {
            try {
                InputStream is = context.getAssets().open(Constant.FILE_JSON_NAME);

                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();

                // The bytes are decoded as UTF-8, whatever the device's default charset is.
                strJson = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }
        else
        {
            strJson = JsonUtils.getJSONString(Constant.HTML_URL_ONLINE);
        }


        ArrayList<ContentEntity> allContent = null;
        try {
            JSONObject jsonobject;

            jsonobject = new JSONObject(strJson);
            JSONArray jsonArray = jsonobject.getJSONArray(Constant.JSONARRAY_NAME );
            allContent = new ArrayList<ContentEntity>();

            for (int i=0;i<jsonArray.length();i++){

                // Cycles the icon index through 0 to 3. For example, items 0 to 3 get arrow1 to
                // arrow4, then item 4 resets the index to 0 and gets arrow1 again.
                if(resIdPosition>3){
                    resIdPosition=0;
                }

                jsonobject = jsonArray.getJSONObject(i);

                // getString throws JSONException when a key is missing, which ends the loop and
                // leaves only the items added before it.
                String strName = jsonobject.getString(Constant.JSONARRAY_CONTENTNAME);
                String strPath = jsonobject.getString(Constant.JSONARRAY_CONTENTPATH);
                String strCategory = jsonobject.getString(Constant.JSONARRAY_CONTENTCATEGORY);
                String strType = jsonobject.getString(Constant.JSONARRAY_CONTENTTYPE);

                if(strType==null)
                {
                    strType= Constant.CONTENTTYPE_ARTICLE;
                }

                ContentEntity tempContent = new ContentEntity();
                tempContent.setName(strName);
                tempContent.setPath(strPath);
                tempContent.setCategory(strCategory);
                tempContent.setResIcon(resIcon[resIdPosition]);
                tempContent.setType(strType);

                resIdPosition++;
                allContent.add(tempContent);
            }
        } catch (JSONException e) {
            Log.e("Error",e.getMessage());
            e.printStackTrace();
        }

        return allContent;
    }
}
