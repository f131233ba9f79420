/*
 * Holds the state for a deferred call to SplashActivity.onCreateAspect. Slots 0 to 2 carry the
 * activity, its Bundle and the join point, and run forwards them and returns null.
 */
package com.mm.android.base.devicemain;

import android.os.Bundle;

import app.trace.MethodTrace;

import weave.runtime.support.closure.BaseClosure;

public class SplashActivityClosure extends BaseClosure {
    public SplashActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        MethodTrace.enter(220);
        Object[] state = this.state;
        SplashActivity.onCreateAspect((SplashActivity) state[0], (Bundle) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        MethodTrace.exit(220);
        return null;
    }
}
