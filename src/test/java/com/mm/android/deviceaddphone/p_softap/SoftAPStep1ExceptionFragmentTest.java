/*
 * Adds the SoftAP step-one exception fragment to a bare FragmentActivity's content with a
 * back-stack entry. It checks that the fragment's centre title reads the add_exception string, and
 * that tapping the title's left image takes the fragment off the back stack, so its "softap" tag
 * no longer resolves.
 */
package com.mm.android.deviceaddphone.p_softap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mm.android.DMSSHD.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoftAPStep1ExceptionFragmentTest {

    @Test
    public void showsItsTitleAndBackPopsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = SoftAPStep1ExceptionFragment.newInstance();
        // The back-stack entry gives the left image's tap something to pop.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "softap")
                .addToBackStack(null)
                .commit();
        // commit() is asynchronous, so idling the main looper runs the transaction before
        // requireView() needs the view.
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = fragment.requireView().findViewById(R.id.title_center);
        assertEquals(activity.getString(R.string.add_exception), title.getText().toString());
        fragment.requireView().findViewById(R.id.title_left_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("softap"));
    }
}
