/*
 * ARouter route group EventCollectionModule holding one provider route, loaded when a path in this
 * group is first looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.android.eventcollectionmodule.provider.EventCollectionProvider;

import java.util.Map;

public class ARouter$$Group$$EventCollectionModule implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Navigating to this path returns the shared EventCollectionProvider instance rather than
        // starting a screen.
        atlas.put("/EventCollectionModule/provider/EventCollectionProvider", RouteMeta.build(RouteType.PROVIDER, EventCollectionProvider.class, "/EventCollectionModule/provider/EventCollectionProvider", "EventCollectionModule", null, -1, Integer.MIN_VALUE));
    }
}
