/*
 * Builds the provider index for the main module: each key is a provider interface's fully
 * qualified name, and each value names the implementing class plus the route path and group where
 * its full route lives. When a provider is requested by interface type, ARouter reads this map,
 * then uses the stored path and group to find the route, loading the group class registered under
 * that name in ARouter$$Root$$main if it is not loaded yet.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.mm.android.phone.DMSSCompatibleProvider;

import app.provider.impl.AccountInfoProvider;
import app.provider.impl.ChannelInfoProvider;
import app.provider.impl.DeviceInfoProvider;
import app.provider.impl.ImageDecoderProvider;
import app.provider.impl.RecordQueryImpl;
import app.provider.impl.ServerConfigRepository;

import java.util.Map;

public class ARouter$$Providers$$main implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // Every entry passes null parameter types, priority -1 and extra Integer.MIN_VALUE to
        // RouteMeta.build, the same values the group files use.
        providers.put("app.provider.common.CommonAppProvider", RouteMeta.build(RouteType.PROVIDER, com.mm.android.phone.b.AppProvider.class, "/commonModule/provider/APPProvider", "commonModule", null, -1, Integer.MIN_VALUE));
        // Key and implementation names differ: asking for AccountCustomProvider yields
        // AccountInfoProvider, and asking for P2PProvider below yields ServerConfigRepository.
        providers.put("app.account.api.AccountCustomProvider", RouteMeta.build(RouteType.PROVIDER, AccountInfoProvider.class, "/apiModule/provider/AccountCustomProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        providers.put("app.provider.channel.ChannelCacheProvider", RouteMeta.build(RouteType.PROVIDER, ChannelInfoProvider.class, "/apiModule/provider/ChannelCacheProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        providers.put("app.device.api.DeviceProvider", RouteMeta.build(RouteType.PROVIDER, DeviceInfoProvider.class, "/apiModule/provider/DeviceProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        providers.put("app.provider.common.P2PProvider", RouteMeta.build(RouteType.PROVIDER, ServerConfigRepository.class, "/apiModule/provider/P2PProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        providers.put("app.main.core.provider.record.RecordProvider", RouteMeta.build(RouteType.PROVIDER, RecordQueryImpl.class, "/apiModule/provider/RecordProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        // These four paths keep MainModule casing, matching the keys in ARouter$$Group$$MainModule
        // and the group name MainModule registered in ARouter$$Root$$main; changing either side
        // breaks the lookup.
        providers.put("app.provider.common.DmssCompatibleProvider", RouteMeta.build(RouteType.PROVIDER, DMSSCompatibleProvider.class, "/MainModule/provider/DMSSCompatibleProvider", "MainModule", null, -1, Integer.MIN_VALUE));
        providers.put("app.provider.common.DmssLocalDataProvider", RouteMeta.build(RouteType.PROVIDER, com.mm.android.c.DMSSLocalDataProvider.class, "/MainModule/provider/DMSSLocalDataProvider", "MainModule", null, -1, Integer.MIN_VALUE));
        providers.put("app.provider.common.DmssMainProvider", RouteMeta.build(RouteType.PROVIDER, com.mm.android.c.DMSSMainProvider.class, "/MainModule/provider/DMSSMainProvider", "MainModule", null, -1, Integer.MIN_VALUE));
        providers.put("app.provider.common.DecodeProvider", RouteMeta.build(RouteType.PROVIDER, ImageDecoderProvider.class, "/MainModule/provider/DecodeProvider", "MainModule", null, -1, Integer.MIN_VALUE));
    }
}
