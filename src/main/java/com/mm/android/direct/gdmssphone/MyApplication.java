package com.mm.android.direct.gdmssphone;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.ralbera.util.LogoutHelper;
import app.ralbera.util.RalberaStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.base.devicemain.DeviceInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The application: registers the module route tables with ARouter and keeps track of the open activities. */
public class MyApplication extends Application {
    /** Every generated route table of the app's modules, and arouter-api's own (its interceptor service). */
    static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$main",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$playmodule",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$messagemodule",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$logicmodule",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$saasmodule",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$usermodule",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$eventcollectionmodule",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$dmssdevicemodule",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$devicemodule",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$main",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$messagemodule",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$messagemodule",
    };

    private static MyApplication instance;
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        registerRouteTables();
        ARouter.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        DeviceInitializer.getInstance().initRalbeRa(this);
        RalberaStore.init(this);
        // A session saved by an earlier sign-in binds the SDKs again, without the login notice.
        if (LogoutHelper.hasSession(this)) {
            DeviceInitializer.getInstance().login(this, true);
        }
    }

    /**
     * ARouter finds its tables by scanning the installed dex files, or else reads the list it cached for
     * this app version. The app hands it that list itself, so the lookup works wherever the app runs.
     */
    private void registerRouteTables() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTE_TABLES)))
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException("cannot register the route tables", e);
        }
    }

    /** The first activity of the app that is still open (the bottom of the task). */
    public Activity getMainActivity() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(new WeakReference<>(activity));
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.removeIf(ref -> ref.get() == null || ref.get() == activity);
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    }
}
