/*
 * Static helpers shared across the app. They look up registered components and modules through
 * App's base manager, gate activity launches on App.loggedIn, and prefix relative API paths with a
 * base url. They also format times, dates and colour alpha. The methods keep no state of their
 * own; each reads App's static state or the system clock and default locale at call time.
 */
package com.rendatro.scdjc_java.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.base.manager.BaseTask;
import com.rendatro.scdjc_java.base.manager.ModuleManager;
import com.rendatro.scdjc_java.bean.Module;
import com.rendatro.scdjc_java.module.login.LoginActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

    /**
     * The lookup key is the fully qualified class name, so a component must be registered under
     * that exact string; a null class returns null without touching the manager.
     */
    public static BaseTask findServiceByClass(Class<?> clazz) {
        return null == clazz ? null : App.getBaseManager().getComponent(clazz.getName());
    }

    /**
     * Assumes a ModuleManager is registered; a null lookup makes this throw NullPointerException.
     */
    public static Module getModuleByName(String name) {
        return ((ModuleManager) findServiceByClass(ModuleManager.class)).findModule(name);
    }

    public static void startActivityOrLogin(Activity context, Class cls) {
        // App.loggedIn is read at each call. When it is false, the requested class is dropped and
        // the login intent carries no extras, so nothing here brings the user back to cls after
        // logging in.
        Intent intent = App.loggedIn ?
                new Intent(context, cls) :
                new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static String toFullUrl(String url) {
        // Any url not starting with http gets the base from system property scdjc.api.url, or the
        // default, prepended as is, so "news/list" becomes base plus "news/list". A null url
        // throws NullPointerException.
        return !url.startsWith("http") ? System.getProperty("scdjc.api.url", "https://api.service.example:22899/app1/") + url : url;
    }

    /**
     * Expects "yyyy-MM-dd HH:mm" and a non-null argument; unparseable input returns "". Times
     * from the start of today on, future ones included, show 今天, and those from the start of
     * yesterday show 昨天.
     */
    public static String formatFriendlyTime(String dateText) {
        if (dateText.isEmpty())
            return "";
        String compileText = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            /*1.格式化传递进来的时间*/
            Date date = formatter.parse(dateText);
            /*2.创建日历并初始化*/
            Calendar cd = Calendar.getInstance();
            Boolean isThisYear = false;
            cd.setTime(date);
            int dateYear = cd.get(Calendar.YEAR);

            /*3.获取当前时间*/
            Date TimesDate = new Date();
            Calendar todayCal = Calendar.getInstance();
            todayCal.setTime(TimesDate);
            /*4.设置为今天零点，并获取今年的年份*/
            todayCal.set(Calendar.HOUR_OF_DAY, 0);
            todayCal.set(Calendar.MINUTE, 0);
            todayCal.set(Calendar.SECOND, 0);
            todayCal.set(Calendar.MILLISECOND, 0);
            int thisYearInt = todayCal.get(Calendar.YEAR);
            // A date in the current year is shown without its year.
            if (dateYear == thisYearInt){
                isThisYear = true;
            }
            /*5.判断是否在今天*/
            if (!cd.before(todayCal)) {
                DateFormat df = new SimpleDateFormat("HH:mm"); //设置时间格式
                String time = df.format(date);
                compileText = "今天 " + time;
            }else {
                // Moving the midnight back one day makes the next test cover the span from
                // yesterday's midnight up to today's. If now is 09:00, an input of 23:30 the day
                // before is before today's midnight but not before yesterday's, so it yields 昨天
                // 23:30.
                todayCal.add(Calendar.DATE, -1);
                if(!cd.before(todayCal)){
                    DateFormat df = new SimpleDateFormat("HH:mm"); //设置时间格式
                    String time = df.format(date);
                    compileText = "昨天 " + time;
                }else{
                    if (isThisYear){
                        compileText = new SimpleDateFormat("MM-dd HH:mm").format(date);
                    }else{
                        compileText = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return compileText;
    }


    /**
     * ts is unboxed, so a null Long throws; the pattern is applied in the default locale and time
     * zone.
     */
    public static String formatDate(String pattern, Long ts) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(ts));
    }

    /**
     * Scales the colour's own alpha rather than replacing it. The cast truncates, so alpha 255
     * with factor 0.5f gives 127, and a null factor throws on unboxing.
     */
    public static int adjustColorAlpha(int color, Float alpha) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha_color = (int) ((Color.alpha(color)) * alpha);
        return Color.argb(alpha_color, red, green, blue);
    }
}
