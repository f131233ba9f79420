package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.android.phone.DMSSCompatibleProvider;
import com.mm.android.phone.main.CCTVMainActivity;

import app.provider.impl.ImageDecoderProvider;

import java.util.Map;

/**
 * Each put adds one path key and its target class; a later put with the same key replaces the
 * earlier entry.
 */
public class ARouter$$Group$$MainModule implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // The map key keeps its mixed case while the stored path and group are lower-case, so
        // lookups must use the key text exactly.
        // DMSSCompatibleProvider is also registered under an interface-style key in ARouter$$Providers$$main, so
        // change both entries together.
        map.put("/MainModule/activity/CCTVMainActivityPath", RouteMeta.build(RouteType.ACTIVITY, CCTVMainActivity.class, "/mainmodule/activity/cctvmainactivitypath", "mainmodule", null, -1, Integer.MIN_VALUE));
        map.put("/MainModule/provider/DMSSCompatibleProvider", RouteMeta.build(RouteType.PROVIDER, DMSSCompatibleProvider.class, "/mainmodule/provider/dmsscompatibleprovider", "mainmodule", null, -1, Integer.MIN_VALUE));
        map.put("/MainModule/provider/DMSSLocalDataProvider", RouteMeta.build(RouteType.PROVIDER, com.mm.android.c.DMSSLocalDataProvider.class, "/mainmodule/provider/dmsslocaldataprovider", "mainmodule", null, -1, Integer.MIN_VALUE));
        map.put("/MainModule/provider/DMSSMainProvider", RouteMeta.build(RouteType.PROVIDER, com.mm.android.c.DMSSMainProvider.class, "/mainmodule/provider/dmssmainprovider", "mainmodule", null, -1, Integer.MIN_VALUE));
        map.put("/MainModule/provider/DecodeProvider", RouteMeta.build(RouteType.PROVIDER, ImageDecoderProvider.class, "/mainmodule/provider/decodeprovider", "mainmodule", null, -1, Integer.MIN_VALUE));
    }
}
