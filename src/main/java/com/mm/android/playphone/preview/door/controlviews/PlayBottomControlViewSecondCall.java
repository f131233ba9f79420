/*
 * Lets around advice proceed into PlayBottomControlView.secondCallBody, handing it the view, a
 * second value and the join point held in the closure state.
 */
package com.mm.android.playphone.preview.door.controlviews;

import app.trace.MethodTrace;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/* Around-advice closure that runs the woven method body with its join point. */
public class PlayBottomControlViewSecondCall extends AroundClosure {


    public PlayBottomControlViewSecondCall(Object[] objects) {
        super(objects);

    }

    @Override
    public Object run(Object[] objects) {
        MethodTrace.begin(61564);
        // The arguments come from the state the constructor passed to AroundClosure, not from the
        // run parameter.
        Object[] args = this.state;
        PlayBottomControlView.secondCallBody((PlayBottomControlView) args[0], Conversions.b(args[1]), (JoinPoint) args[2]);
        // If the body throws, this end call is skipped and the exception propagates out of run.
        MethodTrace.end(61564);
        return null;
    }

}
