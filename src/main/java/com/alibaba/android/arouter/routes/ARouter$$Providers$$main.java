package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.e;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.mm.android.base.c.b;
import com.mm.android.base.c.d;
import com.mm.android.base.c.h;
import com.mm.android.base.c.i;
import com.mm.android.phone.a_2;

import java.util.Map;

/**
 * Keys are fully qualified type names, so a lookup must pass that exact string.
 */
public class ARouter$$Providers$$main implements e {
    @Override
    public void loadInto(Map<String, a> providers) {
        // The commonModule and apiModule groups used here are listed in ARouter$$Root$$main.
        providers.put("com.mm.android.e.b.a", a.a(RouteType.PROVIDER, com.mm.android.phone.b.a.class, "/commonModule/provider/APPProvider", "commonModule", null, -1, Integer.MIN_VALUE));
        providers.put("com.mm.android.e.h.a", a.a(RouteType.PROVIDER, com.mm.android.base.c.a.class, "/apiModule/provider/AccountCustomProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        // The key includes the type argument, so the bare IChannelCache name does not match this
        // entry.
        providers.put("com.mm.android.unifiedapimodule.channel.IChannelCache<com.mm.android.mobilecommon.entity.UniChannelInfo>", a.a(RouteType.PROVIDER, b.class, "/apiModule/provider/ChannelCacheProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        providers.put("com.mm.android.unifiedapimodule.device.IDevice<com.mm.android.mobilecommon.entity.UniDeviceInfo>", a.a(RouteType.PROVIDER, com.mm.android.base.c.e.class, "/apiModule/provider/DeviceProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        providers.put("com.mm.android.e.b.l", a.a(RouteType.PROVIDER, h.class, "/apiModule/provider/P2PProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        providers.put("com.mm.android.e.f.a", a.a(RouteType.PROVIDER, i.class, "/apiModule/provider/RecordProvider", "apiModule", null, -1, Integer.MIN_VALUE));
        // These four entries repeat the MainModule group's providers, but here the path and group
        // keep mixed case, unlike the lower-case copies in the group file.
        providers.put("com.mm.android.e.b.c", a.a(RouteType.PROVIDER, a_2.class, "/MainModule/provider/DMSSCompatibleProvider", "MainModule", null, -1, Integer.MIN_VALUE));
        providers.put("com.mm.android.e.b.g", a.a(RouteType.PROVIDER, com.mm.android.c.a.class, "/MainModule/provider/DMSSLocalDataProvider", "MainModule", null, -1, Integer.MIN_VALUE));
        providers.put("com.mm.android.e.b.h", a.a(RouteType.PROVIDER, com.mm.android.c.b.class, "/MainModule/provider/DMSSMainProvider", "MainModule", null, -1, Integer.MIN_VALUE));
        providers.put("com.mm.android.e.b.j", a.a(RouteType.PROVIDER, d.class, "/MainModule/provider/DecodeProvider", "MainModule", null, -1, Integer.MIN_VALUE));
    }
}
