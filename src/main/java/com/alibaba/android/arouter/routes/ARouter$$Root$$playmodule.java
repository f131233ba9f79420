package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.d.g;

import java.util.Map;

public class ARouter$$Root$$playmodule implements g {
    @Override
    public void loadInto(Map<String, Class<? extends f>> routes) {
        // Each group name maps to the class whose loadInto fills that group's routes.
        routes.put("DMSSPlayModule", ARouter$$Group$$DMSSPlayModule.class);
        routes.put("playModule", ARouter$$Group$$playModule.class);
    }
}
