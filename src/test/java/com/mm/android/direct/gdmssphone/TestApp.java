package com.mm.android.direct.gdmssphone;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;

import java.lang.reflect.Field;

/**
 * The app as every test runs it. ARouter keeps its routes and provider instances in statics, which
 * Robolectric keeps between tests: each test's application starts it over, then MyApplication registers
 * the tables and inits it as the app does. The open databases of the last test's app are closed too.
 */
public class TestApp extends MyApplication {
    @Override
    public void onCreate() {
        DatabaseHelper.clearHelper();
        LogisticsCenter.suspend();
        setStaticBoolean(ARouter.class, "hasInit");
        try {
            setStaticBoolean(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void setStaticBoolean(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
