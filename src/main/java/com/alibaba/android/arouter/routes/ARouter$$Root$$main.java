/*
 * Registers the main module's three route groups by name, each mapped to the class that fills in
 * that group's routes when a path in it is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$main implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("MainModule", ARouter$$Group$$MainModule.class);
        routes.put("apiModule", ARouter$$Group$$apiModule.class);
        routes.put("commonModule", ARouter$$Group$$commonModule.class);
    }
}
