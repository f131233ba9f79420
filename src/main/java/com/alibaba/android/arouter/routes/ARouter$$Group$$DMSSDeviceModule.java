/*
 * ARouter route group DMSSDeviceModule; ARouter runs loadInto the first time a path in this group
 * is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.android.dmssdevicemodule.provider.DMSSDeviceCompatibleProvider;

import java.util.Map;

public class ARouter$$Group$$DMSSDeviceModule implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Registers DMSSDeviceCompatibleProvider as a provider; ARouter makes one instance per
        // class, calls its init and reuses that instance afterwards.
        atlas.put("/DMSSDeviceModule/provider/DMSSDeviceCompatibleProvider", RouteMeta.build(RouteType.PROVIDER, DMSSDeviceCompatibleProvider.class, "/DMSSDeviceModule/provider/DMSSDeviceCompatibleProvider", "DMSSDeviceModule", null, -1, Integer.MIN_VALUE));
    }
}
