/*
 * Lets around advice proceed into PlayBottomControlViewHor.firstCallBody, supplying the horizontal
 * view, a second value and the join point saved in the closure state.
 */
package com.mm.android.playphone.preview.door.controlviews;

import app.trace.MethodTrace;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/* Around-advice closure that runs the woven method body with its join point. */
public class PlayBottomControlViewHorFirstCall extends AroundClosure {

    public PlayBottomControlViewHorFirstCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // The matching id in the begin and end calls brackets just this single body call in the
        // trace.
        MethodTrace.begin(46877);
        Object[] args = this.state;
        // The argument order is view, value, join point, matching state slots 0, 1 and 2.
        PlayBottomControlViewHor.firstCallBody((PlayBottomControlViewHor) args[0], Conversions.b(args[1]), (JoinPoint) args[2]);
        MethodTrace.end(46877);
        return null;
    }
}
