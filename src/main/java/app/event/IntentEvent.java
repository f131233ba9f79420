/*
 * Event carrying a type string and an optional Intent; notifyEvent posts the event object itself
 * on the default greenrobot EventBus, so subscribers for this event class receive it.
 */
package app.event;

import android.content.Intent;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

import app.trace.MethodTrace;

public class IntentEvent extends BaseEvent {
    private Intent intent;

    /**
     * Leaves the intent null, so getIntent returns null for events built this way.
     */
    public IntentEvent(String eventType) {
        super(eventType);
    }

    public Intent getIntent() {
        return this.intent;
    }

    public void notifyEvent() {
        MethodTrace.B(240);
        EventBus.getDefault().post(this);
        MethodTrace.F(240);
    }

    public IntentEvent(String eventType, Intent intent) {
        super(eventType);
        this.intent = intent;
    }
}
