/*
 * Lets around advice proceed into PlayBottomControlViewHor.secondCallBody, taking the horizontal
 * view, a second value and the join point from the closure state.
 */
package com.mm.android.playphone.preview.door.controlviews;

import app.trace.MethodTrace;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/* Around-advice closure that runs the woven method body with its join point. */
public class PlayBottomControlViewHorSecondCall extends AroundClosure {

    public PlayBottomControlViewHorSecondCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        MethodTrace.begin(61408);
        Object[] args = this.state;
        // Only the stored state feeds this call, so every run of one closure repeats the same
        // arguments.
        PlayBottomControlViewHor.secondCallBody((PlayBottomControlViewHor) args[0], Conversions.b(args[1]), (JoinPoint) args[2]);
        MethodTrace.end(61408);
        // The result is always null, so the advised call yields no value to the advice.
        return null;
    }
}
