/*
 * Looks up module service objects through ARouter: each static getter builds a fixed route path on
 * ARouter.getInstance(), calls navigation() to fetch the object registered at that path, casts it
 * to the expected interface and returns it. The class keeps no state, so every call goes back to
 * the router. Each getter brackets its lookup with MethodTrace.enter and MethodTrace.exit using an
 * id of its own. getSaasProvider is the only getter that depends on another: it first calls
 * getAppProvider and reads the app state to choose between two routes.
 */
package app.provider;

import app.account.api.AccountCustomProvider;
import app.account.api.AccountProvider;
import app.device.api.DeviceCacheProvider;
import app.device.api.DeviceProvider;
import app.message.api.AlarmProvider;
import app.message.api.MessageProvider;
import app.provider.channel.ChannelCacheProvider;
import app.provider.common.CloudRecordDownloadProvider;
import app.provider.common.CommonAppProvider;
import app.provider.common.DecodeProvider;
import app.provider.common.DeviceAddProvider;
import app.provider.common.DmssCompatibleProvider;
import app.provider.common.DmssDeviceCompatibleProvider;
import app.provider.common.DmssDeviceFunProvider;
import app.provider.common.DmssLocalDataProvider;
import app.provider.common.DmssMainProvider;
import app.provider.common.DmssPlayCompatibleProvider;
import app.provider.common.FuncControlProvider;
import app.provider.common.P2PProvider;
import app.provider.event.AppProvider;
import app.provider.event.ContextProvider;
import app.main.core.provider.record.RecordProvider;
import app.provider.saas.DeviceCloudApi;
import app.trace.MethodTrace;

import com.alibaba.android.arouter.launcher.ARouter;

public class ProviderLocator {
    /**
     * No work is done here; every member is static, so an instance carries nothing.
     */
    public ProviderLocator() {
    }

    /**
     * The cast checks the registered object against P2PProvider at run time: a different type
     * raises ClassCastException here, while a null from navigation() passes the cast and reaches
     * the caller unchanged.
     */
    public static P2PProvider getP2PProvider() {
        MethodTrace.enter(75766);
        P2PProvider provider = (P2PProvider) ARouter.getInstance().build("/apiModule/provider/P2PProvider").navigation();
        // exit is not in a finally block, so it runs only when the lookup and cast complete
        // without throwing; an exception leaves the enter for id 75766 without its matching exit.
        MethodTrace.exit(75766);
        return provider;
    }

    public static RecordProvider getRecordProvider() {
        MethodTrace.enter(75765);
        RecordProvider provider = (RecordProvider) ARouter.getInstance().build("/apiModule/provider/RecordProvider").navigation();
        MethodTrace.exit(75765);
        return provider;
    }

    /**
     * ChannelCacheProvider is generic and this getter returns the raw type, so queryChannelCache
     * results come back as Object unless the caller casts them.
     */
    public static ChannelCacheProvider getChannelCacheProvider() {
        MethodTrace.enter(75767);
        ChannelCacheProvider provider = (ChannelCacheProvider) ARouter.getInstance().build("/apiModule/provider/ChannelCacheProvider").navigation();
        MethodTrace.exit(75767);
        return provider;
    }

    public static DeviceProvider getDeviceProvider() {
        MethodTrace.enter(75768);
        DeviceProvider provider = (DeviceProvider) ARouter.getInstance().build("/apiModule/provider/DeviceProvider").navigation();
        MethodTrace.exit(75768);
        return provider;
    }

    /**
     * Uses the /LogicModule prefix, unlike getDeviceProvider's /apiModule route; the two device
     * lookups return different interfaces and are not interchangeable.
     */
    public static DeviceCacheProvider getDeviceCacheProvider() {
        MethodTrace.enter(75769);
        DeviceCacheProvider provider = (DeviceCacheProvider) ARouter.getInstance().build("/LogicModule/provider/DeviceCacheProvider").navigation();
        MethodTrace.exit(75769);
        return provider;
    }

    public static CommonAppProvider getAppProvider() {
        MethodTrace.enter(75770);
        // The path segment APPProvider must match the registered route exactly, including case;
        // getSaasProvider also relies on this lookup to read the app state.
        CommonAppProvider provider = (CommonAppProvider) ARouter.getInstance().build("/commonModule/provider/APPProvider").navigation();
        MethodTrace.exit(75770);
        return provider;
    }

    public static FuncControlProvider getFuncControlProvider() {
        MethodTrace.enter(75771);
        FuncControlProvider provider = (FuncControlProvider) ARouter.getInstance().build("/commonModule/provider/FuncControlProvider").navigation();
        MethodTrace.exit(75771);
        return provider;
    }

    /**
     * Despite the method name, the result is typed as ContextProvider: whatever is registered at
     * the StatisticsProvider route must implement that interface or the cast fails.
     */
    public static ContextProvider getStatisticsProvider() {
        MethodTrace.enter(75772);
        ContextProvider provider = (ContextProvider) ARouter.getInstance().build("/apiModule/provider/StatisticsProvider").navigation();
        MethodTrace.exit(75772);
        return provider;
    }

    /**
     * The route is chosen on every call rather than once: each call invokes getAppProvider, so a
     * change in the reported app state changes which implementation later calls receive.
     */
    public static DeviceCloudApi getSaasProvider() {
        MethodTrace.enter(75773);
        DeviceCloudApi provider;
        // App state 101 routes to the DCloud implementation, anything else to the regular SaaS one
        if (getAppProvider().getAppState() == 101) {
            // Both branches cast to DeviceCloudApi, so callers use one interface whichever module
            // answered.
            provider = (DeviceCloudApi) ARouter.getInstance().build("/SaasModule/provider/DCloudProvider").navigation();
        } else {
            provider = (DeviceCloudApi) ARouter.getInstance().build("/SaasModule/provider/SaasProvider").navigation();
        }

        // getAppProvider's own enter/exit pair for id 75770 runs inside this one, so the trace for
        // 75773 encloses the one for 75770.
        MethodTrace.exit(75773);
        return provider;
    }

    public static AccountProvider getUserProvider() {
        MethodTrace.enter(75774);
        AccountProvider provider = (AccountProvider) ARouter.getInstance().build("/UserModule/provider/UserProvider").navigation();
        MethodTrace.exit(75774);
        return provider;
    }

    /**
     * Same AccountCustomProvider interface as getLogicAccountCustomProvider but a different route
     * (/apiModule versus /LogicModule), so the two may return different objects; pick the getter
     * whose module owns the data needed.
     */
    public static AccountCustomProvider getApiAccountCustomProvider() {
        MethodTrace.enter(75775);
        AccountCustomProvider provider = (AccountCustomProvider) ARouter.getInstance().build("/apiModule/provider/AccountCustomProvider").navigation();
        MethodTrace.exit(75775);
        return provider;
    }

    public static MessageProvider getMessageProvider() {
        MethodTrace.enter(75776);
        MessageProvider provider = (MessageProvider) ARouter.getInstance().build("/MessageModule/provider/MessageProvider").navigation();
        MethodTrace.exit(75776);
        return provider;
    }

    public static AccountCustomProvider getLogicAccountCustomProvider() {
        MethodTrace.enter(75777);
        AccountCustomProvider provider = (AccountCustomProvider) ARouter.getInstance().build("/LogicModule/provider/AccountCustomProvider").navigation();
        MethodTrace.exit(75777);
        return provider;
    }

    /**
     * The PushConfigProvider route must register an AlarmProvider implementation; the method name
     * follows the route, the return type the interface.
     */
    public static AlarmProvider getPushConfigProvider() {
        MethodTrace.enter(75779);
        AlarmProvider provider = (AlarmProvider) ARouter.getInstance().build("/MessageModule/provider/PushConfigProvider").navigation();
        MethodTrace.exit(75779);
        return provider;
    }

    public static DecodeProvider getDecodeProvider() {
        MethodTrace.enter(75780);
        DecodeProvider provider = (DecodeProvider) ARouter.getInstance().build("/MainModule/provider/DecodeProvider").navigation();
        MethodTrace.exit(75780);
        return provider;
    }

    public static CloudRecordDownloadProvider getCloudRecordDownloadProvider() {
        MethodTrace.enter(75782);
        CloudRecordDownloadProvider provider = (CloudRecordDownloadProvider) ARouter.getInstance().build("/playModule/provider/CloudRecordDownloadProvider").navigation();
        MethodTrace.exit(75782);
        return provider;
    }

    public static DmssLocalDataProvider getDmssLocalDataProvider() {
        MethodTrace.enter(75784);
        DmssLocalDataProvider provider = (DmssLocalDataProvider) ARouter.getInstance().build("/MainModule/provider/DMSSLocalDataProvider").navigation();
        MethodTrace.exit(75784);
        return provider;
    }

    public static DmssMainProvider getDmssMainProvider() {
        MethodTrace.enter(75786);
        DmssMainProvider provider = (DmssMainProvider) ARouter.getInstance().build("/MainModule/provider/DMSSMainProvider").navigation();
        MethodTrace.exit(75786);
        return provider;
    }

    public static DmssCompatibleProvider getDmssCompatibleProvider() {
        MethodTrace.enter(75788);
        DmssCompatibleProvider provider = (DmssCompatibleProvider) ARouter.getInstance().build("/MainModule/provider/DMSSCompatibleProvider").navigation();
        MethodTrace.exit(75788);
        return provider;
    }

    public static DmssPlayCompatibleProvider getDmssPlayCompatibleProvider() {
        MethodTrace.enter(75789);
        DmssPlayCompatibleProvider provider = (DmssPlayCompatibleProvider) ARouter.getInstance().build("/DMSSPlayModule/provider/DMSSPlayCompatibleProvider").navigation();
        MethodTrace.exit(75789);
        return provider;
    }

    public static DmssDeviceCompatibleProvider getDmssDeviceCompatibleProvider() {
        MethodTrace.enter(75790);
        DmssDeviceCompatibleProvider provider = (DmssDeviceCompatibleProvider) ARouter.getInstance().build("/DMSSDeviceModule/provider/DMSSDeviceCompatibleProvider").navigation();
        MethodTrace.exit(75790);
        return provider;
    }

    public static DmssDeviceFunProvider getDmssDeviceFunProvider() {
        MethodTrace.enter(75792);
        DmssDeviceFunProvider provider = (DmssDeviceFunProvider) ARouter.getInstance().build("/DMSSDeviceModule/provider/DMSSDeviceFunProvider").navigation();
        MethodTrace.exit(75792);
        return provider;
    }

    public static DeviceAddProvider getDeviceAddProvider() {
        MethodTrace.enter(75794);
        // The /deviceaddmodule segment is all lower case, unlike the other prefixes; routes are
        // matched as exact strings, so copy paths rather than retyping them.
        DeviceAddProvider provider = (DeviceAddProvider) ARouter.getInstance().build("/deviceaddmodule/provider/DeviceAddProvider").navigation();
        MethodTrace.exit(75794);
        return provider;
    }

    /**
     * Returns the app.provider.event AppProvider, a different type from the CommonAppProvider that
     * getAppProvider returns.
     */
    public static AppProvider getEventCollectionProvider() {
        MethodTrace.enter(75795);
        AppProvider provider = (AppProvider) ARouter.getInstance().build("/EventCollectionModule/provider/EventCollectionProvider").navigation();
        MethodTrace.exit(75795);
        return provider;
    }
}
