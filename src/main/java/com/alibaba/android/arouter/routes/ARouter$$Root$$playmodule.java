/*
 * Maps two group names to their group classes; names match exactly, so playModule must equal the
 * first path segment of that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$playmodule implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("DMSSPlayModule", ARouter$$Group$$DMSSPlayModule.class);
        routes.put("playModule", ARouter$$Group$$playModule.class);
    }
}
