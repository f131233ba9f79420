/*
 * ARouter route group apiModule binding five provider paths to implementation classes whose names
 * differ from the paths, so callers must look them up by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import app.provider.impl.AccountInfoProvider;
import app.provider.impl.ChannelInfoProvider;
import app.provider.impl.DeviceInfoProvider;
import app.provider.impl.RecordQueryImpl;
import app.provider.impl.ServerConfigRepository;

import java.util.Map;

public class ARouter$$Group$$apiModule implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Same destination as /LogicModule/provider/AccountCustomProvider; ARouter caches
        // providers by class, so both paths share one AccountInfoProvider instance.
        atlas.put("/apiModule/provider/AccountCustomProvider", RouteMeta.build(RouteType.PROVIDER, AccountInfoProvider.class, "/apiModule/provider/AccountCustomProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        atlas.put("/apiModule/provider/ChannelCacheProvider", RouteMeta.build(RouteType.PROVIDER, ChannelInfoProvider.class, "/apiModule/provider/ChannelCacheProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        atlas.put("/apiModule/provider/DeviceProvider", RouteMeta.build(RouteType.PROVIDER, DeviceInfoProvider.class, "/apiModule/provider/DeviceProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        // The P2PProvider path resolves to ServerConfigRepository; callers holding this path
        // string break if it changes.
        atlas.put("/apiModule/provider/P2PProvider", RouteMeta.build(RouteType.PROVIDER, ServerConfigRepository.class, "/apiModule/provider/P2PProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        // RecordProvider resolves to RecordQueryImpl, likewise a provider with one cached
        // instance.
        atlas.put("/apiModule/provider/RecordProvider", RouteMeta.build(RouteType.PROVIDER, RecordQueryImpl.class, "/apiModule/provider/RecordProvider", "apiModule", null, -1, Integer.MIN_VALUE));
    }
}
