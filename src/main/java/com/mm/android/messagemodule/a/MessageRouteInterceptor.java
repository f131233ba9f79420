/*
 * Lets every routed navigation go on unchanged, so this interceptor never blocks or alters a
 * route.
 */
package com.mm.android.messagemodule.a;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/** The message module's route interceptor (priority 1): every navigation continues. */
public class MessageRouteInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Without onContinue or onInterrupt, the router's interceptor chain would wait out its
        // timeout instead of navigating.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
