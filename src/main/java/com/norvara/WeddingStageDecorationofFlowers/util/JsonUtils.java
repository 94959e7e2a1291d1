/*
 * Fetches a URL's whole body over HttpURLConnection, buffers it in memory and decodes it as UTF-8.
 * Every IOException is folded into an empty string.
 */
package com.norvara.WeddingStageDecorationofFlowers.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {
    /**
     * Returns the body at the URL as a UTF-8 string, or "" when it cannot be read, which
     * GetAllMenu's JSON parsing then turns into its null result.
     */
    public static String getJSONString(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Throws for an error status such as 404.
            InputStream is = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // read returns -1 only at end of stream; each chunk of up to 4096 bytes is written
            // with its actual count, so a short final read adds no stale bytes.
            while ((count = is.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            is.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) {
                // Runs on success and on failure alike, so the connection is always released.
                connection.disconnect();
            }
        }
    }
}
