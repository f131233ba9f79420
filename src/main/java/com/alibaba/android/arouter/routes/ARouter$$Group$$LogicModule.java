/*
 * ARouter group LogicModule with one provider route, which ARouter loads when a /LogicModule path
 * is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import app.provider.impl.AccountInfoProvider;

import java.util.Map;

public class ARouter$$Group$$LogicModule implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The path names AccountCustomProvider but the destination is AccountInfoProvider, the
        // same class that the apiModule path uses.
        atlas.put("/LogicModule/provider/AccountCustomProvider", RouteMeta.build(RouteType.PROVIDER, AccountInfoProvider.class, "/LogicModule/provider/AccountCustomProvider", "LogicModule", null, -1, Integer.MIN_VALUE));
    }
}
