/*
 * Event with only a type string and no payload; notifyEvent posts it on the default greenrobot
 * EventBus to subscribers of this class.
 */
package app.event;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

import app.trace.MethodTrace;

public class SimpleEvent extends BaseEvent {
    public SimpleEvent(String eventType) {
        super(eventType);
    }

    public void notifyEvent() {
        MethodTrace.B(244);
        EventBus.getDefault().post(this);
        MethodTrace.F(244);
    }
}
