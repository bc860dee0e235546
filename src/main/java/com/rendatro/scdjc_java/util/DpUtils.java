package com.rendatro.scdjc_java.util;

import android.content.Context;

/**
 * Converts dp to pixels by scaling with screen density and rounding: 10 dp at density 2.75 gives
 * 28.
 */
public class DpUtils {

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
