/*
 * Event carrying a type string and an optional Bundle; notifyEvent posts the event object itself
 * on the default greenrobot EventBus, so subscribers for this event class receive it.
 */
package app.event;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

import app.trace.MethodTrace;

public class BundleEvent extends BaseEvent {
    private Bundle bundle;

    /**
     * Leaves the bundle null, so getBundle returns null for events built this way.
     */
    public BundleEvent(String eventType) {
        super(eventType);
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    public void notifyEvent() {
        MethodTrace.B(239);
        EventBus.getDefault().post(this);
        MethodTrace.F(239);
    }

    public BundleEvent(String eventType, Bundle bundle) {
        super(eventType);
        this.bundle = bundle;
    }
}
