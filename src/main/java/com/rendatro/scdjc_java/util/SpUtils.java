/*
 * Caches one wrapper per preferences file name, so repeated lookups share the same
 * SharedPreferences object. Names that are null, empty or only whitespace map to spUtils, which is
 * also the default instance. Setters write with apply, which returns before the disk write, unless
 * isCommit asks for a synchronous commit. Getters return "", -1 or the given default for missing
 * keys.
 */
package com.rendatro.scdjc_java.util;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.rendatro.scdjc_java.app.App;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SharedPreferences工具
 */
@SuppressLint("ApplySharedPref")
public class SpUtils {
    private final static Map<String, SpUtils> instances = new ConcurrentHashMap<String, SpUtils>();
    private SharedPreferences preferences;

    public static SpUtils getDefaultInstance() {
        return getInstance("", 0);
    }

    /**
     * The mode only matters when a name is first seen; later calls return the cached wrapper
     * whatever mode they pass.
     */
    public static SpUtils getInstance(String name, int mode) {
        if (isBlank(name)) name = "spUtils";
        SpUtils sp = instances.get(name);
        if (sp == null) {
            sp = new SpUtils(name, mode);
            instances.put(name, sp);
        }
        return sp;
    }

    private SpUtils(String name, int mode) {
        // Preferences are opened from the application instance, not from any caller's context.
        preferences = App.getInstance().getSharedPreferences(name, mode);
    }

    public void setString(String key, String value) {
        setString(key, value, false);
    }

    public void setString(String key, String value, boolean isCommit) {
        if (isCommit) {
            preferences.edit().putString(key, value).commit();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setInt(String key, int value) {
        setInt(key, value, false);
    }

    public void setInt(String key, int value, boolean isCommit) {
        if (isCommit) {
            preferences.edit().putInt(key, value).commit();
        } else {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setLong(String key, long value) {
        setLong(key, value, false);
    }

    public void setLong(String key, long value, boolean isCommit) {
        if (isCommit) {
            preferences.edit().putLong(key, value).commit();
        } else {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * Returns true for null, empty or all-whitespace text, so getInstance("  ", 0) uses spUtils.
     */
    private static boolean isBlank(final String str) {
        if (str != null) {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                int ascii = str.charAt(i);
                if (!Character.isWhitespace(ascii)) return false;
            }
            return true;
        }
        return true;
    }
}
