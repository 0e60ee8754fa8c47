/*
 * Fetches a URL's body as text: fetchText opens and connects a URLConnection, then hands its input
 * stream to readStream, which joins the lines and closes the stream. Failures print a stack trace
 * and yield an empty or partial string instead of throwing.
 */
package com.umeng.weixin.auth;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class HttpTextFetcher {

    /**
     * Decodes with the platform default charset and appends "\n" to every line, so "\r\n" becomes
     * "\n" and a last line without a terminator gains one; for example "a\r\nb" yields "a\nb\n".
     */
    public static String readStream(InputStream input) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));
        String line = null;
        StringBuilder fileText = new StringBuilder();
        try {
            while ((line = reader.readLine()) != null) {
                fileText.append(line + "\n");
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileText.toString();
    }

    /**
     * get the string from given address
     */
    public static String fetchText(String urlStr) {
        try {
            URL url = new URL(urlStr);
            URLConnection conn = url.openConnection();
            if (conn == null) {
                return "";
            }
            conn.connect();
            InputStream input = conn.getInputStream();
            if (input == null) {
                return "";
            }
            return readStream(input);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
