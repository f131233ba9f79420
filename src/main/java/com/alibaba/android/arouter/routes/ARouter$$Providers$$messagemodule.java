package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.e;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.mm.android.messagemodule.provider.f;

import java.util.Map;

public class ARouter$$Providers$$messagemodule implements e {
    @Override
    public void loadInto(Map<String, a> providers) {
        // These targets match the MessageModule group's providers, but here the path and group
        // keep "MessageModule" casing.
        providers.put("com.mm.android.e.e.a", a.a(RouteType.PROVIDER, f.class, "/MessageModule/provider/MessageProvider", "MessageModule", null, -1, Integer.MIN_VALUE));
        providers.put("com.mm.android.e.e.b", a.a(RouteType.PROVIDER, com.mm.android.messagemodule.b.a.class, "/MessageModule/provider/PushConfigProvider", "MessageModule", null, -1, Integer.MIN_VALUE));
    }
}
