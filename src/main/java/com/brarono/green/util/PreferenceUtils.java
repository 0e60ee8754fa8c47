/*
 * Reads and writes values in one private SharedPreferences file, opened lazily and kept in a
 * static field shared by every method. Whichever method runs first opens the file with its
 * context; later calls use the cached instance and ignore their context. Getters return fixed
 * defaults (empty string, 0, 0.0f) when a key is absent, except the two that take a default.
 */
package com.brarono.green.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PreferenceUtils {
	private static SharedPreferences sharedPreferences;
	
	private final static String PREFS_NAME = "DSPORTS_LOCAL_SETTING";
	
	/**
	 * Writes with commit, so the call blocks until the value is saved and returns its success.
	 * Only String, Boolean, Float, Integer and Long are stored; any other type, including null,
	 * writes nothing and returns false.
	 */
	public static boolean putValue(Context context, String key, Object value) {
		if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        
        if (value instanceof String) {
        	return editor.putString(key, (String)value).commit();
        } else if (value instanceof Boolean) {
        	return editor.putBoolean(key, (Boolean)value).commit();
        } else if (value instanceof Float) {
        	return  editor.putFloat(key, (Float)value).commit();
        } else if (value instanceof Integer) {
        	return editor.putInt(key, (Integer)value).commit();
        } else if (value instanceof Long) {
        	return editor.putLong(key, (Long)value).commit();
        } else if (value instanceof Set<?>) {
        	new IllegalArgumentException("Value can not be Set object!");
        }
        
        return false;
	}

    /**
     * The Boolean default is unboxed when passed on, so it must not be null.
     */
    public static boolean getBoolean(Context context, String key, Boolean param) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getBoolean(key, param);
    }
	
	public static String getString(Context context, String key) {
		if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, "");
	}
	
	public static Float getFloat(Context context, String key) {
		if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getFloat(key, 0.0f);
	}
	
	public static int getInt(Context context, String key) {
		if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, 0);
	}

    /**
     * Same as getInt but with the caller's default instead of 0 for a missing key.
     */
    public static int getIntWithDefault(Context context, String key, int param) {
        if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getInt(key, param);
    }
	
	public static long getLong(Context context, String key) {
		if (null == sharedPreferences) {
            sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getLong(key, 0);
	}
}
