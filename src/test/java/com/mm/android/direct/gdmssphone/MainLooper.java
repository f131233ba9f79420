package com.mm.android.direct.gdmssphone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mm.android.mobilecommon.entity.db.Device;

import java.util.function.BooleanSupplier;

/** What the tests share: waiting on the main looper for background work, and the device they log in to. */
public final class MainLooper {
    private static final long TIMEOUT_MS = 5000;

    private MainLooper() {
    }

    /** Runs the main looper, letting background work post back to it, until the condition holds (at most ~5 s). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition not reached within " + TIMEOUT_MS + " ms", condition.getAsBoolean());
    }

    /** A device at the address on port 37777 with the login admin / admin123. */
    public static Device device(int id, String address) {
        Device device = new Device();
        device.setId(id);
        device.setIp(address);
        device.setPort(37777);
        device.setUserName("admin");
        device.setPassWord("admin123");
        return device;
    }
}
