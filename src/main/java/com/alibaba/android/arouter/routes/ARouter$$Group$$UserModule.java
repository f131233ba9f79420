/*
 * ARouter route group UserModule: one login activity route and one provider route, loaded on the
 * first lookup of a /UserModule path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mm.android.usermodule.login.UserLoginActivity;
import com.mm.android.usermodule.provider.UserProvider;

import java.util.Map;

public class ARouter$$Group$$UserModule implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // An ACTIVITY route starts UserLoginActivity on navigation; the PROVIDER route below
        // instead returns a cached UserProvider instance.
        atlas.put("/UserModule/activity/UserLoginActivity", RouteMeta.build(RouteType.ACTIVITY, UserLoginActivity.class, "/UserModule/activity/UserLoginActivity", "UserModule", null, -1, Integer.MIN_VALUE));
        atlas.put("/UserModule/provider/UserProvider", RouteMeta.build(RouteType.PROVIDER, UserProvider.class, "/UserModule/provider/UserProvider", "UserModule", null, -1, Integer.MIN_VALUE));
    }
}
