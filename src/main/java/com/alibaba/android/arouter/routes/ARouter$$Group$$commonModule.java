/*
 * ARouter route group commonModule with one provider route, loaded when a /commonModule path is
 * first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$commonModule implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The destination is written with its full name, com.mm.android.phone.b.AppProvider,
        // because it is not imported.
        atlas.put("/commonModule/provider/APPProvider", RouteMeta.build(RouteType.PROVIDER, com.mm.android.phone.b.AppProvider.class, "/commonModule/provider/APPProvider", "commonModule", null, -1, Integer.MIN_VALUE));
    }
}
