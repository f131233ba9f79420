/*
 * Lets around advice proceed into PlayBottomControlView.firstCallBody, passing it the view and
 * join point that were stored when the closure was built.
 */
package com.mm.android.playphone.preview.door.controlviews;

import app.trace.MethodTrace;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* Around-advice closure that runs the woven method body with its join point. */
public class PlayBottomControlViewFirstCall extends AroundClosure {
    public PlayBottomControlViewFirstCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        MethodTrace.begin(62420);
        // The run parameter is ignored. Slot 0 of the stored state holds the view and slot 1 holds
        // the join point.
        Object[] args = this.state;
        PlayBottomControlView.firstCallBody((PlayBottomControlView) args[0], (JoinPoint) args[1]);
        // If the body throws, this end call is skipped and the exception leaves run.
        MethodTrace.end(62420);
        return null;
    }
}
