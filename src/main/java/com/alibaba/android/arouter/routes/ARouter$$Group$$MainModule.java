package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.mm.android.base.c.d;
import com.mm.android.c.b;
import com.mm.android.direct.gdmssphone.FaqActvivity;
import com.mm.android.phone.a_2;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.phone.push.DoorPushEventsTabActivity;

import java.util.Map;

/**
 * Each put adds one path key and its target class; a later put with the same key replaces the
 * earlier entry.
 */
public class ARouter$$Group$$MainModule implements f {
    @Override
    public void loadInto(Map<String, a> map) {
        // The map key keeps its mixed case while the stored path and group are lower-case, so
        // lookups must use the key text exactly.
        map.put("/MainModule/activity/ FagActivity", a.a(RouteType.ACTIVITY, FaqActvivity.class, "/mainmodule/activity/ fagactivity", "mainmodule", null, -1, Integer.MIN_VALUE));
        map.put("/MainModule/activity/CCTVMainActivityPath", a.a(RouteType.ACTIVITY, CCTVMainActivity.class, "/mainmodule/activity/cctvmainactivitypath", "mainmodule", null, -1, Integer.MIN_VALUE));
        map.put("/MainModule/activity/DoorPushEventsTabActivityPath", a.a(RouteType.ACTIVITY, DoorPushEventsTabActivity.class, "/mainmodule/activity/doorpusheventstabactivitypath", "mainmodule", null, -1, Integer.MIN_VALUE));
        // a_2 is also registered under an interface-style key in ARouter$$Providers$$main, so
        // change both entries together.
        map.put("/MainModule/provider/DMSSCompatibleProvider", a.a(RouteType.PROVIDER, a_2.class, "/mainmodule/provider/dmsscompatibleprovider", "mainmodule", null, -1, Integer.MIN_VALUE));
        map.put("/MainModule/provider/DMSSLocalDataProvider", a.a(RouteType.PROVIDER, com.mm.android.c.a.class, "/mainmodule/provider/dmsslocaldataprovider", "mainmodule", null, -1, Integer.MIN_VALUE));
        map.put("/MainModule/provider/DMSSMainProvider", a.a(RouteType.PROVIDER, b.class, "/mainmodule/provider/dmssmainprovider", "mainmodule", null, -1, Integer.MIN_VALUE));
        map.put("/MainModule/provider/DecodeProvider", a.a(RouteType.PROVIDER, d.class, "/mainmodule/provider/decodeprovider", "mainmodule", null, -1, Integer.MIN_VALUE));
    }
}
