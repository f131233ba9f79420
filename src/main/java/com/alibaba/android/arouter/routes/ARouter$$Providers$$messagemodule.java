/*
 * Maps the message module's two provider interface names to their implementation classes and route
 * locations, so ARouter can serve them by type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.mm.android.messagemodule.provider.MessageProviderImpl;

import java.util.Map;

public class ARouter$$Providers$$messagemodule implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("app.message.api.MessageProvider", RouteMeta.build(RouteType.PROVIDER, MessageProviderImpl.class, "/MessageModule/provider/MessageProvider", "MessageModule", null, -1, Integer.MIN_VALUE));
        // A request for the AlarmProvider interface returns PushConfigProvider; its path matches
        // the key in ARouter$$Group$$MessageModule.
        providers.put("app.message.api.AlarmProvider", RouteMeta.build(RouteType.PROVIDER, com.mm.android.messagemodule.b.PushConfigProvider.class, "/MessageModule/provider/PushConfigProvider", "MessageModule", null, -1, Integer.MIN_VALUE));
    }
}
