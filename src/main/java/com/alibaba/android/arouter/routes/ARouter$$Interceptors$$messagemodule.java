/*
 * Registers the message module's route interceptor in the map ARouter passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

public class ARouter$$Interceptors$$messagemodule implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> iInterceptors) {
        // The key 1 is the priority ARouter orders interceptors by.
        iInterceptors.put(1, com.mm.android.messagemodule.a.MessageRouteInterceptor.class);
    }
}
