/*
 * Lets around advice proceed into PlayBottomControlView.thirdCallBody, passing it the view and
 * join point stored in the closure state.
 */
package com.mm.android.playphone.preview.door.controlviews;

import app.trace.MethodTrace;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/* Around-advice closure that runs the woven method body with its join point. */
public class PlayBottomControlViewThirdCall extends AroundClosure {

    public PlayBottomControlViewThirdCall(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        MethodTrace.begin(62235);
        Object[] args = this.state;
        // The state holds only two slots here: slot 0 is cast to the view and slot 1 to the join
        // point.
        PlayBottomControlView.thirdCallBody((PlayBottomControlView) args[0], (JoinPoint) args[1]);
        MethodTrace.end(62235);
        return null;
    }
}
