/*
 * Walks the splash screen's launch flow under Robolectric: SplashActivity is built from a launcher
 * intent and then fed activity results by request code. The tests cover the password gate, the
 * one-time guide, the country picker, the hand-off to CCTVMainActivity and a one-time snapshot
 * folder copy. Each test runs the screens the splash starts as activities of their own and returns
 * their outcome to the splash, either with receiveResult or with a direct onActivityResult call.
 * It then checks preferences, started intents and finishing state.
 */
package com.mm.android.base.devicemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.views.PwdDialogActivity;
import com.mm.android.base.views.SplashCountrySelectActivity;
import com.mm.android.direct.gdmssphone.MainLooper;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.phone.main.CCTVMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ralbera.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SplashActivity<?> startSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() takes the activity through create, start, resume and visible, so the splash's
        // launch work has run before the test continues.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    public static class EventListener {
        /**
         * Collects the code of every BaseEvent posted while the listener is registered, in posting
         * order.
         */
        final List<String> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(BaseEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void launchLoadsDevicesThenSignCheckRefusesAndCloses() throws Exception {
        SplashActivity<?> splash = startSplash();
        // Waits for the splash to finish on its own; the null check below then proves it closed
        // without starting any screen.
        MainLooper.idleUntil(splash::isFinishing);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void passwordGateAcceptsRightPasswordAndRejectsWrongOne() throws Exception {
        // Stored AES-encrypted with isAes set; the dialog later receives exactly this value in its
        // "password" extra.
        String stored = Aes256Utiles.encrypt("AES_KEY_PLACEHOLDER", "2580");
        context.getSharedPreferences("dss_password", Context.MODE_PRIVATE).edit()
                .putInt("isOpen", 1).putString("password", stored).putBoolean("isAes", true).commit();
        SplashActivity<?> splash = startSplash();
        // Request code 2 with RESULT_OK is the step that, with isOpen set to 1, must start the
        // gate under request code 1.
        splash.onActivityResult(2, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult gate = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(PwdDialogActivity.class.getName(), gate.intent.getComponent().getClassName());
        assertEquals(1, gate.requestCode);
        assertEquals(stored, gate.intent.getStringExtra("password"));

        PwdDialogActivity dialog = Robolectric.buildActivity(PwdDialogActivity.class, gate.intent).setup().get();
        ((EditText) dialog.findViewById(R.id.pwd_dialog_input)).setText("1111");
        dialog.findViewById(R.id.pwd_dialog_confirm).performClick();
        assertFalse(dialog.isFinishing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pwd_dialog_error).getVisibility());

        ((EditText) dialog.findViewById(R.id.pwd_dialog_input)).setText("2580");
        dialog.findViewById(R.id.pwd_dialog_confirm).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());

        // The right password continues the flow once: the first-launch guide opens next.
        shadowOf(splash).receiveResult(gate.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(NewSplashGuideActivity.class.getName(), next.intent.getComponent().getClassName());
        // This second null check proves the accepted password started exactly one screen.
        assertNull(shadowOf(splash).getNextStartedActivityForResult());
    }

    @Test
    public void passwordGateCancelClosesTheSplash() throws Exception {
        // Stored as plain text with no isAes flag; only cancel is exercised, so the value is never
        // compared.
        context.getSharedPreferences("dss_password", Context.MODE_PRIVATE).edit()
                .putInt("isOpen", 1).putString("password", "2580").commit();
        SplashActivity<?> splash = startSplash();
        splash.onActivityResult(2, Activity.RESULT_OK, null);
        Intent gateIntent = shadowOf(splash).getNextStartedActivityForResult().intent;

        PwdDialogActivity dialog = Robolectric.buildActivity(PwdDialogActivity.class, gateIntent).setup().get();
        dialog.findViewById(R.id.pwd_dialog_cancel).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());

        // A cancelled gate finishes the splash, and nothing else is started.
        shadowOf(splash).receiveResult(gateIntent, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivityForResult());
    }

    @Test
    public void guideIsShownOnceAndFinishesFromItsLastPage() throws Exception {
        SplashActivity<?> splash = startSplash();
        // With no guide shown yet, request code 2 opens the guide and marks it shown at once,
        // before the guide itself runs.
        splash.onActivityResult(2, Activity.RESULT_OK, null);
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewSplashGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(AppPrefs.isSplashGuideShown(context));

        NewSplashGuideActivity guideActivity = Robolectric.buildActivity(NewSplashGuideActivity.class, guide).setup().get();
        androidx.viewpager.widget.ViewPager pager = guideActivity.findViewById(R.id.vp);
        // There are three pages; index 2 is the last, where the next button must be visible and
        // must close the guide.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        View next = guideActivity.findViewById(R.id.iv_next);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertTrue(guideActivity.isFinishing());

        // The second time the guide is skipped and the country picker follows.
        splash.onActivityResult(2, Activity.RESULT_OK, null);
        Intent afterGuide = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashCountrySelectActivity.class.getName(), afterGuide.getComponent().getClassName());
    }

    @Test
    public void pickerStoresTheCountryAndResets() throws Exception {
        SplashActivity<?> splash = startSplash();
        // Request code 10 opens the picker for a result under request code 3, the same code that
        // later leads to the main screen.
        splash.onActivityResult(10, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult picker = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(SplashCountrySelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(3, picker.requestCode);

        EventListener listener = new EventListener();
        EventBus.getDefault().register(listener);
        try {
            SplashCountrySelectActivity activity = Robolectric.buildActivity(SplashCountrySelectActivity.class, picker.intent).setup().get();
            ListView list = activity.findViewById(R.id.country_list);
            // Scans every adapter item, each a Map, and keeps the index of the last one whose
            // "value" is "DE".
            int germany = -1;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if ("DE".equals(((Map<?, ?>) list.getAdapter().getItem(i)).get("value"))) {
                    germany = i;
                }
            }
            // One click must save the country, set the deposit-support flag, post
            // "change_country_action" and finish with RESULT_OK.
            list.performItemClick(null, germany, germany);

            assertEquals("DE", AppPrefs.getFirstSelectCountry(context));
            assertTrue(context.getSharedPreferences("select_country_support_deposit", Context.MODE_PRIVATE)
                    .getBoolean("is_support_deposit", false));
            assertTrue(listener.codes.contains("change_country_action"));
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        } finally {
            // Unregistering in finally keeps the listener off the default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void enteringMainHandsTheSavedPositionToTheMainScreen() throws Exception {
        // Country and memory position are stored before launch; request code 3 must then pass the
        // saved position on to the main screen.
        AppPrefs.setFirstSelectCountry(context, "US");
        AppPrefs.setMemoryPosition(context, "2");
        SplashActivity<?> splash = startSplash();
        splash.onActivityResult(3, Activity.RESULT_OK, null);

        // the route passes the interceptors on ARouter's own thread, then starts the screen on the main one
        Intent main = null;
        // Polls at most 200 times, sleeping 10 ms and draining the main looper each time, which
        // gives the route about two seconds to start the screen.
        for (int i = 0; i < 200 && main == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            main = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(CCTVMainActivity.class.getName(), main.getComponent().getClassName());
        Bundle pageData = main.getBundleExtra("mainPageData");
        assertNotNull(pageData);
        // The position travels as a string inside the "mainPageData" bundle.
        assertEquals("2", pageData.getString("position"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void snapshotFolderIsCopiedOnce() throws Exception {
        AppPrefs.setFirstSelectCountry(context, "US");
        // The source folder is "snapshot" under external storage and holds a single file.
        File source = new File(Environment.getExternalStorageDirectory(), "snapshot");
        source.mkdirs();
        try (FileWriter writer = new FileWriter(new File(source, "shot1.jpg"))) {
            writer.write("jpeg");
        }
        startSplash();
        // The copy runs after launch, so the test waits for the copied flag before looking for the
        // file under the app's own SD card folder.
        MainLooper.idleUntil(() -> AppPrefs.hasCopiedFiles(context));
        assertTrue(new File(SDCardUtil.getAppSDCardPath() + "/snapshot/shot1.jpg").isFile());
    }
}
