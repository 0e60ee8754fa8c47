/* Stand-in for the Umeng share SDK's report request (shrunk name f.c_2; a sign-in service that can't be had here): the fields of one report. */
package com.umeng.socialize.f;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {

    final Map<String, String> fields = new LinkedHashMap<>();

    public c_2(Context context) {
    }

    public void a(String key, String value) {
        fields.put(key, value);
    }
}
