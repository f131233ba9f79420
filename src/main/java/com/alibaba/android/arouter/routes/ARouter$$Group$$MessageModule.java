/*
 * Fills the route map ARouter passes in with the message module's two provider routes, each key a
 * path mapped to its implementation class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$MessageModule implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // These keys equal the paths stored for the same classes in
        // ARouter$$Providers$$messagemodule, so a lookup by interface name lands on these entries.
        map.put("/MessageModule/provider/MessageProvider", RouteMeta.build(RouteType.PROVIDER, com.mm.android.messagemodule.provider.MessageProviderImpl.class, "/messagemodule/provider/messageprovider", "messagemodule", null, -1, Integer.MIN_VALUE));
        map.put("/MessageModule/provider/PushConfigProvider", RouteMeta.build(RouteType.PROVIDER, com.mm.android.messagemodule.b.PushConfigProvider.class, "/messagemodule/provider/pushconfigprovider", "messagemodule", null, -1, Integer.MIN_VALUE));
    }
}
