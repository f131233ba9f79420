/*
 * Lets around advice proceed into PlayBottomControlView.fourthCallBody, unpacking the view, a
 * second value and the join point from the closure state.
 */
package com.mm.android.playphone.preview.door.controlviews;

import app.trace.MethodTrace;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/* Around-advice closure that runs the woven method body with its join point. */
public class PlayBottomControlViewFourthCall extends AroundClosure {

    public PlayBottomControlViewFourthCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        MethodTrace.begin(48014);
        Object[] args = this.state;
        // State slots 0 and 2 are cast directly, so a state array built in a different order
        // throws ClassCastException here. Slot 1 goes through Conversions.b instead.
        PlayBottomControlView.fourthCallBody((PlayBottomControlView) args[0], Conversions.b(args[1]), (JoinPoint) args[2]);
        MethodTrace.end(48014);
        return null;
    }
}
