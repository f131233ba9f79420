package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.d.a;
import com.alibaba.android.arouter.facade.d.b;

import java.util.Map;

public class ARouter$$Interceptors$$messagemodule implements b {
    @Override
    public void loadInto(Map<Integer, Class<? extends a>> iInterceptors) {
        // Map.put replaces an existing key, so another interceptor also using 1 would displace
        // this one.
        iInterceptors.put(1, com.mm.android.messagemodule.a.a.class);
    }
}
