/*
 * Walks the chain of activities the launcher starts. After letting each activity settle, it
 * renders the decor view to a PNG and prints a line. It then builds whatever activity that one
 * started next, and stops when none was started or after MAX_SCREENS.
 */
package com.mm.android.direct.gdmssphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.mm.android.base.devicemain.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app without a device: MyApplication and the launcher activity on Robolectric, with the real
 * manifest. Each screen the app shows, and each screen it goes on to start, is written as a PNG to
 * target/screens/. Not a test (surefire's default includes skip the name): run with
 * {@code mvn -q test-compile exec:exec@start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        // The "screens" system property can point the output elsewhere; mkdirs leaves an existing
        // directory as it is.
        File dir = new File(System.getProperty("screens", "target/screens")).getAbsoluteFile();
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int n = 1; activity != null && n <= MAX_SCREENS; n++) {
            // Twenty passes of idling plus a 25 ms sleep give background work about half a second
            // to post back before the screen is drawn.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            // Files are numbered by position in the chain, e.g. 1-SplashActivity.png, so a
            // repeated activity class does not overwrite an earlier screen.
            File png = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
            write(activity, png);
            System.out.println("screen " + n + ": " + activity.getClass().getName()
                    + (activity.isFinishing() ? " (finished)" : "") + " -> " + png);
            // Only the first activity this one started is followed; any further starts are not
            // visited.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : startNext(next);
        }
    }

    private static Activity startNext(Intent intent) throws ClassNotFoundException {
        // Class.forName throws if the component's class is missing, and asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void write(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Measures and lays out the decor view at exactly the display size before drawing;
        // w360dp-h640dp at xhdpi's 2× density gives 720 × 1280 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
