/*
 * ARouter route group DeviceModule with two activity routes, added to ARouter's route table the
 * first time a /DeviceModule path is navigated to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.android.devicemodule.devicemanager_phone.p_devicemanager.DeviceManagerListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.ddns.DDNSConfigActivity;

import java.util.Map;

public class ARouter$$Group$$DeviceModule implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // RouteMeta.build takes type, destination, path, group, parameter types (null here),
        // priority -1 and an extra of Integer.MIN_VALUE; the path must start with the group name.
        atlas.put("/DeviceModule/activity/DDNSConfigActivity", RouteMeta.build(RouteType.ACTIVITY, DDNSConfigActivity.class, "/DeviceModule/activity/DDNSConfigActivity", "DeviceModule", null, -1, Integer.MIN_VALUE));
        atlas.put("/DeviceModule/activity/DeviceManagerListActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceManagerListActivity.class, "/DeviceModule/activity/DeviceManagerListActivity", "DeviceModule", null, -1, Integer.MIN_VALUE));
    }
}
