package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.d.g;

import java.util.Map;

public class ARouter$$Root$$main implements g {
    @Override
    public void loadInto(Map<String, Class<? extends f>> routes) {
        // Keys are case-sensitive: "MainModule" must match the first segment of paths like
        // "/MainModule/activity/...".
        routes.put("MainModule", ARouter$$Group$$MainModule.class);
        routes.put("apiModule", ARouter$$Group$$apiModule.class);
        routes.put("commonModule", ARouter$$Group$$commonModule.class);
    }
}
