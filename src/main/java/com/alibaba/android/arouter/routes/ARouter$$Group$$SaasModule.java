/*
 * ARouter route group SaasModule holding two provider routes, added to the route table when a
 * /SaasModule path is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.android.saasmodule.provider.DCloudProvider;
import com.mm.android.saasmodule.provider.SaasProvider;

import java.util.Map;

public class ARouter$$Group$$SaasModule implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each provider path maps to its own class; ARouter caches one instance per class after
        // calling its init.
        atlas.put("/SaasModule/provider/DCloudProvider", RouteMeta.build(RouteType.PROVIDER, DCloudProvider.class, "/SaasModule/provider/DCloudProvider", "SaasModule", null, -1, Integer.MIN_VALUE));
        atlas.put("/SaasModule/provider/SaasProvider", RouteMeta.build(RouteType.PROVIDER, SaasProvider.class, "/SaasModule/provider/SaasProvider", "SaasModule", null, -1, Integer.MIN_VALUE));
    }
}
