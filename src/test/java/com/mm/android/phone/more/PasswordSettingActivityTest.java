/*
 * Drives the password setting screen through Robolectric and checks what it writes to the
 * "dss_password" preferences. Saving with matching entries writes isOpen 1, the AES flag and an
 * encrypted password, then the screen finishes with RESULT_OK. A mismatch writes nothing and shows
 * a toast. Unchecking the switch clears isOpen, and picking fingerprint writes authMode 1. Each
 * test starts with an empty preferences file, because Robolectric gives every test a fresh
 * application.
 */
package com.mm.android.phone.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.mvp.model.PasswordSettingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.mvp.presenter.PasswordSettingPresenter;

@RunWith(RobolectricTestRunner.class)
public class PasswordSettingActivityTest {

    private static PasswordSettingActivity start() {
        return Robolectric.buildActivity(PasswordSettingActivity.class).setup().get();
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences("dss_password", Context.MODE_PRIVATE);
    }

    /**
     * Fills both fields and presses save. The confirm text is a separate argument so that a test
     * can make it differ, as the mismatch test does.
     */
    private static void turnOn(PasswordSettingActivity screen, String pwd, String confirm) {
        ((CheckBox) screen.findViewById(R.id.pwd_switch)).setChecked(true);
        ((EditText) screen.findViewById(R.id.pwd_edit)).setText(pwd);
        ((EditText) screen.findViewById(R.id.pwd_confirm_edit)).setText(confirm);
        screen.findViewById(R.id.pwd_save).performClick();
    }

    @Test
    public void turningOnStoresTheEncryptedPasswordTheGateReads() {
        PasswordSettingActivity screen = start();
        turnOn(screen, "1234", "1234");

        SharedPreferences prefs = prefs(screen);
        // The default of 0 makes this fail if the save never wrote the key.
        assertEquals(1, prefs.getInt("isOpen", 0));
        assertTrue(prefs.getBoolean("isAes", false));
        assertNotNull(prefs.getString("password", null));
        // Only proves the stored value is not the plain text; the encrypted value itself is not
        // checked.
        assertNotEquals("1234", prefs.getString("password", null));
        // Saving reports success to the caller and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePresenterReadsBackTheLevelItStored() {
        PasswordSettingActivity screen = start();
        turnOn(screen, "1234", "1234");

        // A presenter built directly on the activity reads the preferences the save just wrote.
        // Both levels come out as 1 for an enabled password. authMode reads 0, whether written or
        // absent, since no mode was chosen.
        PasswordSettingPresenter<PasswordSettingActivity, PasswordSettingModel> presenter = new PasswordSettingPresenter<>(screen);
        assertEquals(1, presenter.getPasswordLevel());
        assertEquals(1, presenter.getSecurityLevel());
        assertEquals(0, prefs(screen).getInt("authMode", 0));
    }

    @Test
    public void turningOffClearsIsOpen() {
        PasswordSettingActivity first = start();
        turnOn(first, "1234", "1234");

        // A second screen in the same test shares the preferences, so its switch starts checked
        // from the first screen's save.
        PasswordSettingActivity screen = start();
        CheckBox pwdSwitch = (CheckBox) screen.findViewById(R.id.pwd_switch);
        assertTrue(pwdSwitch.isChecked());
        // Unchecking alone, without pressing save, must already write isOpen.
        pwdSwitch.setChecked(false);

        // The default of 1 makes a missing key fail, so only a written 0 passes.
        assertEquals(0, prefs(screen).getInt("isOpen", 1));
    }

    @Test
    public void mismatchedPasswordIsNotStored() {
        PasswordSettingActivity screen = start();
        turnOn(screen, "1234", "4321");

        // With different entries, isOpen reads 0 and the toast shows the mismatch text. The screen
        // does not finish.
        assertEquals(0, prefs(screen).getInt("isOpen", 0));
        assertEquals(screen.getString(R.string.f8_password_differ), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void choosingAnAuthModeStoresIt() {
        PasswordSettingActivity screen = start();
        // A click on the fingerprint option alone, with no save, writes authMode 1.
        screen.findViewById(R.id.auth_mode_fingerprint).performClick();

        assertEquals(1, prefs(screen).getInt("authMode", 0));
    }
}
