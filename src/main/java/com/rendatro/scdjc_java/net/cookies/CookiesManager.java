/*
 * OkHttp cookie jar that keeps cookies in memory, keyed by URL host. Every instance shares one
 * static map, and all access is guarded by locking that map.
 */
package com.rendatro.scdjc_java.net.cookies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 保存cookies，所有实例共用一份(接口与Glide图片验证码同一会话)
 */
public class CookiesManager implements CookieJar {

    /**
     * A plain HashMap, so every read and write below synchronizes on it.
     */
    private static final Map<String, List<Cookie>> cookieStore = new HashMap<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (cookieStore) {
            // Merges by name. Old cookies not named in the response are kept, then all new cookies
            // are appended. Example: old {a, b} plus new {b', c} gives {a, b', c}.
            List<Cookie> saved = new ArrayList<>();
            List<Cookie> old = cookieStore.get(url.host());
            if (old != null) {
                for (Cookie cookie : old) {
                    boolean replaced = false;
                    for (Cookie newCookie : cookies) {
                        // Any incoming cookie with the same name drops the old one. Domain and
                        // path are not compared.
                        if (newCookie.name().equals(cookie.name())) replaced = true;
                    }
                    if (!replaced) saved.add(cookie);
                }
            }
            saved.addAll(cookies);
            cookieStore.put(url.host(), saved);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        synchronized (cookieStore) {
            List<Cookie> cookies = cookieStore.get(url.host());
            // Returns a copy, so the caller cannot change the stored list. A host seen for the
            // first time gets an empty list.
            return cookies != null ? new ArrayList<>(cookies) : new ArrayList<>();
        }
    }
}
