package com.rendatro.scdjc_java.util;

import com.rendatro.scdjc_java.app.App;

/**
 * Reads the current screen width in pixels from the app's display metrics.
 */
public class ScreenUtils {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return App.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
