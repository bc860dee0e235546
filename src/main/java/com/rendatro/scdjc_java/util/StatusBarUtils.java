/*
 * Colours the status bar and makes its icons dark across vendor ROMs and API levels. setColor and
 * setTranslucentStatusBar both go through applyStatusBar. It first makes a vendor-specific
 * dark-icon call (Flyme, MIUI) or sets the API 23 light-status flag. It then applies the colour
 * natively on Lollipop and later, or on KitKat through a tinted view added to the decor. Colours
 * pass through blendColorAlpha, and applyStatusBarPadding makes room for the bar in content laid
 * out beneath it.
 */
package com.rendatro.scdjc_java.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StatusBarUtils {
    /**
     * Preset used by setTranslucentStatusBar; these fields are only read in this class. A zero
     * colour with factor 0 blends to fully transparent.
     */
    private static int alpha = 0;
    private static float alphaFactor = 0f;

    /**
     * 为View填充状态栏的高度
     *
     * @param context Context
     * @param view View
     */
    public static void applyStatusBarPadding(Context context, View view) {
        // 为layout_height固定值的View设置layout_height, 使其layout_height = height + 状态栏的高度
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed pixel height grows; for
        // example, a 56px bar with a 24px status bar becomes 80px. The top padding grows on every
        // call, so calling this twice on one view adds the height twice.
        if (params != null && params.height > 0) {
            params.height += getStatusBarHeight(context);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        // Fallback value in dp, used only when the platform dimension cannot be found.
        int result = 24;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            // 根据资源ID获取响应的尺寸值
            result = context.getResources().getDimensionPixelSize(resId);
        } else {
            // Converts 24dp to pixels with the system display metrics and truncates the result;
            // for example, a density of 2.0 gives 48px.
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, result,
                    Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }

    public static void setTranslucentStatusBar(Activity activity) {
        // A colour of 0 with a factor of 0 gives a transparent bar, so content drawn under it
        // shows through.
        applyStatusBar(activity.getWindow(), alpha, alphaFactor);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setColor(Activity activity, int color) {
        // A factor of 1 keeps the colour's own alpha, or full opacity if the colour carries none.
        applyStatusBar(activity.getWindow(), color, 1f);
    }

    /**
     * @param window Window
     * @param color 状态栏颜色
     * @param alphaFactor 透明度的因子
     */
    @TargetApi(23)
    private static void applyStatusBar(Window window, int color, float alphaFactor) {
        // Vendor checks come before the API level, so a Flyme or MIUI device gets the vendor
        // dark-icon call even on API 23 and later. API 21–22 devices that match neither vendor
        // fall to the KitKat branch and get the translucent flag with a tint view instead of
        // setStatusBarColor. Below KitKat, the last branch's call passes neither version check
        // inside it, so the window is left as it was.
        if (isFlymeOs()) {
            //魅族
            setMeizuDarkIcon(window, true);
            applyStatusBarAboveLollipop(window, color, alphaFactor);
        } else if (isMiuiV6()) {
            //miui6 直接设置黑色字体
            setMiuiDarkIcon(window, true);
            applyStatusBarAboveLollipop(window, color, alphaFactor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //安卓6
            setLightStatusBar(window, true);
            applyStatusBarAboveLollipop(window, color, alphaFactor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setStatusBarTintView((ViewGroup) window.getDecorView(), color, alphaFactor);
        } else {
            applyStatusBarAboveLollipop(window, color, alphaFactor);
        }
    }

    //安卓6 原生
    private static void setLightStatusBar(Window window, boolean dark) {
        View decor = window.getDecorView();
        // Reading the current flags first keeps any flags already set.
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws the status icons dark.
        int ui = decor.getSystemUiVisibility();
        if (dark) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        window.getDecorView().setSystemUiVisibility(ui);
    }

    //小米
    private static Boolean setMiuiDarkIcon(Window window, boolean darkIcon) {
        boolean result;
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            // Looks up the ROM's extra-flag constant by reflection. On other ROMs the class lookup
            // throws and the method returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing the flag as the mask sets it for
            // dark icons and clears it otherwise, without touching other extra flags.
            extraFlagField.invoke(window, darkIcon ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }


    private static void applyStatusBarAboveLollipop(Window window, int color, float alphaFactor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag has to be cleared, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added,
            // for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(blendColorAlpha(color, alphaFactor));
            // Adds to the current flags, so the light-status flag set earlier survives.
            // LAYOUT_FULLSCREEN lets content draw under the bar, which is the space
            // applyStatusBarPadding makes up for.
            int option = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(option);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            setStatusBarTintView((ViewGroup) window.getDecorView(), color, alphaFactor);
        }
    }

    public static void setStatusBarTintView(ViewGroup decorView, int color, float alphaFactor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarColor = blendColorAlpha(color, alphaFactor);

            // The tint view carries the id android.R.id.custom, so a later call finds and
            // recolours it instead of adding another.
            View statusBarView = decorView.findViewById(android.R.id.custom);
            // A missing view is created only for a non-zero colour, but an existing one is
            // recoloured even to transparent.
            if (statusBarView == null && statusBarColor != 0) {
                statusBarView = new View(decorView.getContext());
                statusBarView.setId(android.R.id.custom);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(decorView.getContext()));
                decorView.addView(statusBarView, params);
            }

            if (statusBarView != null) {
                statusBarView.setBackgroundColor(statusBarColor);
            }
        }
    }

    private static int blendColorAlpha(int color, Float alphaFactor) {
        // Worked example: 0x336699 has no alpha byte, so it counts as opaque (0xFF), and with
        // factor 1 the result is 0xFF336699. For 0x80FF0000 with factor 0.5, 128 × 0.5 = 64 gives
        // 0x40FF0000.
        int colorRgb = 0x00FFFFFF & color;
        int alphaInt;
        //未指定透明度的颜色视为不透明
        if ((0xFF000000 & color) == 0x00000000) {
            alphaInt = 0x000000FF;
        } else {
            alphaInt = color >>> 24;
        }

        // The product is truncated to an int before being shifted into the top byte. A value of
        // 0xFF lands in the sign bit, which is still a valid ARGB colour.
        return colorRgb | ((int) (alphaInt * alphaFactor)) << 24;
    }


    /**
     * 设置魅族样式
     */
    private static Boolean setMeizuDarkIcon(Window window, boolean darkIcon) {
        Field darkFlag = null;

        Boolean result = false;

        if (window != null) {
            try {

                WindowManager.LayoutParams lp = window.getAttributes();
                // The flag constant and the meizuFlags field are both hidden members read by
                // reflection. Any failure, including a ROM that lacks them, is logged and returns
                // false.
                darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkIcon) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                // The changed value takes effect only once the params are handed back through
                // setAttributes.
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Log.e("StatusBar", "darkIcon: failed");
                result = false;
            }
        }
        return result;
    }

    private static Boolean isFlymeOs() {
        String fingerprint = Build.FINGERPRINT;
        // A quick substring check on the build fingerprint and incremental version string runs
        // before the case-insensitive search of Build.DISPLAY.
        if (fingerprint.contains("Flyme_OS_4")
                || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4"))
            return true;

        Pattern displayPattern = Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE);
        Matcher displayMatcher = displayPattern.matcher(Build.DISPLAY);

        return displayMatcher.find();
    }

    private static Boolean isMiuiV6() {
        boolean miui6;
        try {
            Class<?> clzSystemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = clzSystemProperties.getMethod("get", String.class);
            // The property value has any v or V removed and is parsed as an integer; for example,
            // "V10" becomes 10 and counts as MIUI 6 or later. An empty value or a name that is not
            // a plain number, such as one with dots, throws and gives false.
            String name = getMethod.invoke(null, "ro.miui.ui.version.name").toString();
            String v = name.replaceAll("[vV]", "");
            int version = Integer.parseInt(v);
            miui6 = version >= 6 ? true : false;
        } catch (Exception e) {
            miui6 = false;
        }

        return miui6;
    }
}
