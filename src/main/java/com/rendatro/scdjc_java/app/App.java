/*
 * Application subclass that sets up process-wide services at startup and tracks open activities.
 * onCreate stores the singleton, then creates the ComponentManager, builds the Dagger network
 * component, starts RongIM and crash reporting, and derives the login flag from the stored token.
 * Static helpers use that instance to register, query and finish activities. logout clears the
 * stored credentials and then finishes every tracked activity.
 */
package com.rendatro.scdjc_java.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.component.DaggerNetworkComponent;
import com.rendatro.scdjc_java.component.RetrofitHelperProvider;
import com.rendatro.scdjc_java.di.AppModule;
import com.rendatro.scdjc_java.di.NetworkModule;
import com.rendatro.scdjc_java.base.ComponentManager;
import com.rendatro.scdjc_java.util.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    /**
     * Built once in initAppComponent and null until onCreate has run.
     */
    private RetrofitHelperProvider appComponent;

    /**
     * True when a non-empty app_token was stored at startup; logout sets it back to false.
     */
    public static Boolean loggedIn = false;

    static {
        //全局设置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.bg_gray, R.color.text_color);
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20.0F);
        });
    }

    /**
     * 总的Activity列表
     */
    public List<Activity> activities = new ArrayList<>();
    /**
     * 公共实例
     */
    protected static App instance;
    private ComponentManager baseManager;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that any code run by the initialisation below can already call
        // getInstance().
        instance = this;

        initBaseManager();
    }

    private void initBaseManager() {
        baseManager = new ComponentManager();
        baseManager.init();

        initAppComponent();
        RongIM.init(this);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        loggedIn = !SpUtils.getDefaultInstance().getString("app_token").isEmpty();
    }

    /**
     * 初始化Dagger版的AppComponent
     */
    private void initAppComponent() {
        appComponent = DaggerNetworkComponent
                .builder()
                .setNetworkModule(new NetworkModule())
                .setAppModule(new AppModule(this))
                .build();
    }

    public RetrofitHelperProvider getAppComponent() {
        return this.appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so that classes in secondary dex files
        // can be loaded by the time initialisation uses them.
        MultiDex.install(base);
    }

    /**
     * 获取当前应用的实例
     */
    public static App getInstance() {
        return instance;
    }

    public static void logout() {
        // Overwrites the four keys with empty strings, so the startup token check also reads as
        // logged out on the next launch.
        SpUtils.getDefaultInstance().setString("app_token", "");
        SpUtils.getDefaultInstance().setString("user_id", "");
        SpUtils.getDefaultInstance().setString("ry_token", "");
        SpUtils.getDefaultInstance().setString("user_name", "");
        loggedIn=false;

        finishAllActivities();
    }

    /**
     * 添加一个Activity到集合中
     */
    public static void addActivity(Activity activity) {
        if (instance != null) {
            instance.activities.add(activity);
        }
    }

    public static ComponentManager getBaseManager() {
        return instance.baseManager;
    }

    public static Activity getTopActivity() {
        if (instance != null && instance.activities.size() > 0) {
            // Returns the most recently added activity; with a list of [A, B, C] it returns C.
            return instance.activities.get(instance.activities.size() - 1);
        }
        return null;
    }

    /**
     * 删除指定的Activity
     */
    public static void removeActivity(Activity activity) {
        if (instance != null) {
            instance.activities.remove(activity);
        }
    }

    /**
     * 关闭所有的Activity
     */
    public static void finishAllActivities() {
        // Finishes each non-null tracked activity, then empties the list, so getTopActivity
        // returns null until activities register again.
        for (Activity activity : instance.activities) {
            if (null != activity) {
                activity.finish();
            }
        }
        instance.activities.clear();
    }
}
