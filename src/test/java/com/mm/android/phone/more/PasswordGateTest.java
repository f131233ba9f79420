/*
 * Checks that the splash screen's gate acts on what the password setting screen saved. With
 * protection saved on, the gate starts the password dialog and passes it the stored encrypted
 * password and an AES flag. With nothing saved, the gate does not start the dialog. runGate builds
 * the splash activity, throws away the starts made during create, calls its onActivityResult
 * directly and returns the start that follows.
 */
package com.mm.android.phone.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.devicemain.SplashActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The launch gate reads what the password screen stored (entered behind the signature check, request 2). */
@RunWith(RobolectricTestRunner.class)
public class PasswordGateTest {

    private static Intent runGate() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        ShadowActivity shadow = shadowOf(splash);
        // Each getNextStartedActivity call removes one queued intent. The empty loop therefore
        // drains every start made during create and leaves only what onActivityResult starts.
        while (shadow.getNextStartedActivity() != null) {
            // earlier starts of the launch flow are not what this test looks at
        }
        // onActivityResult is protected, so the test reaches it by reflection. It is called with
        // request code 2, result code 0 (Activity.RESULT_CANCELED) and no data intent.
        Method result = SplashActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(splash, 2, 0, null);
        // Null when the gate started nothing after the result.
        return shadow.getNextStartedActivity();
    }

    @Test
    public void gateAsksForThePasswordOnceProtectionIsOn() throws Exception {
        PasswordSettingActivity screen = Robolectric.buildActivity(PasswordSettingActivity.class).setup().get();
        ((CheckBox) screen.findViewById(R.id.pwd_switch)).setChecked(true);
        ((EditText) screen.findViewById(R.id.pwd_edit)).setText("1234");
        ((EditText) screen.findViewById(R.id.pwd_confirm_edit)).setText("1234");
        screen.findViewById(R.id.pwd_save).performClick();

        Intent gate = runGate();
        assertEquals("com.mm.android.base.views.PwdDialogActivity", gate.getComponent().getClassName());
        // The extra must equal the value in the preferences file, which the settings test shows is
        // not the plain "1234".
        assertEquals(screen.getSharedPreferences("dss_password", 0).getString("password", null), gate.getStringExtra("password"));
        assertTrue(gate.getBooleanExtra("isAes", false));
    }

    @Test
    public void gateLetsThroughWhenProtectionIsOff() throws Exception {
        Intent gate = runGate();
        // With nothing saved, the gate may start another screen or none, so the test only rules
        // out the password dialog.
        assertTrue(gate == null || !gate.getComponent().getClassName().endsWith("PwdDialogActivity"));
    }
}
