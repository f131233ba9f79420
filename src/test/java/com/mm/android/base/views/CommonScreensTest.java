/*
 * Tests shared picker screens under Robolectric: the web page, the single, multi and newer spinner
 * lists, the channel chooser and the start-end time screen. Each screen is built from an explicit
 * intent whose extras set titles, preselected rows and an event id, then driven through row taps
 * or title bar buttons. Results are judged by finishing state, result code and the extras of the
 * result intent. Row taps use row views made by each screen's own adapter.
 */
package com.mm.android.base.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import org.robolectric.RuntimeEnvironment;

import com.mm.android.DMSSHD.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a list row through the row view the screen's own adapter builds. */
    private static void tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        // The row comes from the adapter rather than from the list's children, so the tap works
        // whatever rows the list has laid out.
        View row = list.getAdapter().getView(position, null, list);
        // The position doubles as the row id.
        list.performItemClick(row, position, position);
    }

    @Test
    public void webViewShowsLoadErrorAndClosesWithOk() {
        // title_center is passed as a string resource id, and the screen must show the resolved
        // text.
        Intent in = intent(CommonWebViewActivity.class)
                .putExtra("URL", "https://example.invalid/policy.html")
                .putExtra("title_center", R.string.fun_help);
        CommonWebViewActivity activity = start(CommonWebViewActivity.class, in);
        assertEquals(activity.getString(R.string.fun_help),
                ((TextView) activity.findViewById(R.id.title_center)).getText().toString());

        WebView webView = activity.findViewById(R.id.myWebView);
        // The load error is raised by calling the screen's WebViewClient directly with code -2 and
        // a description.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2,
                "net::ERR_NAME_NOT_RESOLVED", "https://example.invalid/policy.html");
        // Runs any work queued on the main looper before the view checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        // The error label shows the description passed in, unchanged.
        assertEquals("net::ERR_NAME_NOT_RESOLVED",
                ((TextView) activity.findViewById(R.id.error_text)).getText().toString());

        activity.findViewById(R.id.title_left_image).performClick();
        // Closing from the error state still reports RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void spinnerSingleReturnsTappedRowWithEventId() {
        // Row 0 starts selected; in single mode a tap on row 2 finishes at once with only row 2.
        Intent in = intent(CommonSpinnerActivity.class)
                .putStringArrayListExtra("item_titles", new ArrayList<>(Arrays.asList("Off", "Low", "High")))
                .putIntegerArrayListExtra("item_selected_ids", new ArrayList<>(Arrays.asList(0)))
                .putExtra("eventId", 7);
        CommonSpinnerActivity activity = start(CommonSpinnerActivity.class, in);
        tapRow(activity, 2);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Arrays.asList(2), result.getIntegerArrayListExtra("item_selected_ids"));
        // The event id comes back unchanged, so the caller can tell which picker answered.
        assertEquals(7, result.getIntExtra("eventId", -1));
    }

    /**
     * Multi-select list with row 0 preselected; a new intent is built on each call because the
     * recreated screen must get the same launch extras.
     */
    private static Intent weekdaySpinner() {
        return intent(CommonSpinnerActivity.class)
                .putStringArrayListExtra("item_titles", new ArrayList<>(Arrays.asList("Mon", "Tue", "Wed")))
                .putIntegerArrayListExtra("item_selected_ids", new ArrayList<>(Arrays.asList(0)))
                .putExtra("isMutSelect", true)
                .putExtra("eventId", 9);
    }

    @Test
    public void spinnerMultiTogglesRowsAndReturnsThemOnBack() {
        ActivityController<CommonSpinnerActivity> screen = Robolectric.buildActivity(CommonSpinnerActivity.class, weekdaySpinner()).setup();
        // Taps row 2, adding it beside row 0.
        tapRow(screen.get(), 2);
        // Recreated after a rotation, the screen gets its saved state and its launch intent as it was sent.
        Bundle state = new Bundle();
        // Captures the selection the screen saves, holding rows 0 and 2.
        screen.saveInstanceState(state);
        // setup(state) hands the saved selection to the new screen.
        CommonSpinnerActivity activity = Robolectric.buildActivity(CommonSpinnerActivity.class, weekdaySpinner()).setup(state).get();
        // Tapping row 0 again removes it; in multi mode a tap does not finish, so the result [2]
        // shows both the restore and the toggle worked.
        tapRow(activity, 0);
        assertFalse(activity.isFinishing());

        // Back goes straight to onKeyDown and returns the current selection with RESULT_OK.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(2),
                shadowOf(activity).getResultIntent().getIntegerArrayListExtra("item_selected_ids"));
    }

    @Test
    public void spinnerNewShowsTipAndSelectsAll() {
        // With these extras the screen shows the tip text the assert names.
        Intent in = intent(CommonSpinnerActivityNew.class)
                .putStringArrayListExtra("item_titles", new ArrayList<>(Arrays.asList("A", "B", "C")))
                .putIntegerArrayListExtra("item_selected_ids", new ArrayList<>())
                .putExtra("isMutSelect", true)
                .putExtra("from", 0)
                .putExtra("eventId", 132);
        CommonSpinnerActivityNew activity = start(CommonSpinnerActivityNew.class, in);
        assertEquals(activity.getString(R.string.my_module_setting_ptz_tips),
                ((TextView) activity.findViewById(R.id.my_module_setting_tip)).getText().toString());

        // From an empty start, the right button selects all rows and the left one returns them,
        // giving [0, 1, 2].
        activity.findViewById(R.id.title_right_image).performClick();
        activity.findViewById(R.id.title_left_image).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(0, 1, 2),
                shadowOf(activity).getResultIntent().getIntegerArrayListExtra("item_selected_ids"));
    }

    @Test
    public void channelChooseSingleReturnsChannelAndMultiReturnsSet() {
        String[] names = {"Front", "Yard", "Garage"};
        // Type 100 makes single choice: one tap on row 2 finishes with channelNum 2.
        ChannelChooseActivity single = start(ChannelChooseActivity.class, intent(ChannelChooseActivity.class)
                .putExtra("type", 100).putExtra("channelNames", names).putExtra("usefulChannel", new int[]{0}));
        tapRow(single, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(single).getResultCode());
        assertEquals(2, shadowOf(single).getResultIntent().getIntExtra("channelNum", -1));

        // Without type the choice is multi: usefulChannel starts as {0}, tapping row 1 adds it,
        // and only the right button returns the set.
        ChannelChooseActivity multi = start(ChannelChooseActivity.class, intent(ChannelChooseActivity.class)
                .putExtra("channelNames", names).putExtra("usefulChannel", new int[]{0}));
        tapRow(multi, 1);
        assertFalse(multi.isFinishing());
        multi.findViewById(R.id.title_right_image).performClick();
        int[] chosen = shadowOf(multi).getResultIntent().getIntArrayExtra("usefulChannel");
        // Sorted so the check does not depend on the order the screen returns channels in.
        Arrays.sort(chosen);
        assertArrayEquals(new int[]{0, 1}, chosen);

        // In single mode with key 1, the right button returns the preselected channel 2 without
        // any tap.
        ChannelChooseActivity keyed = start(ChannelChooseActivity.class, intent(ChannelChooseActivity.class)
                .putExtra("type", 100).putExtra("key", 1).putExtra("channelNames", names).putExtra("usefulChannel", new int[]{2}));
        keyed.findViewById(R.id.title_right_image).performClick();
        assertEquals(2, shadowOf(keyed).getResultIntent().getIntExtra("channelNum", -1));
    }

    @Test
    public void channelChooseBackCancels() {
        ChannelChooseActivity activity = start(ChannelChooseActivity.class, intent(ChannelChooseActivity.class)
                .putExtra("type", 100).putExtra("channelNames", new String[]{"Front"})
                .putExtra("usefulChannel", new int[0]));
        // The left button cancels with RESULT_CANCELED.
        activity.findViewById(R.id.title_left_image).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void dateSettingRejectsEndBeforeStartThenReturnsRange() {
        // The range uses start-end in hours, minutes and seconds; the index is returned untouched.
        Intent in = intent(DateSettingActivity.class)
                .putExtra("time", "08:00:00-17:30:59")
                .putExtra("index", 3);
        DateSettingActivity activity = start(DateSettingActivity.class, in);
        TimePicker end = activity.findViewById(R.id.timePicker2);

        // An end of 07:30 before the start of 08:00 is refused with the pb_time_restrict toast and
        // the screen stays.
        end.setHour(7);
        activity.findViewById(R.id.date_ok).performClick();
        assertEquals(activity.getString(R.string.pb_time_restrict), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Moving the end hour to 18 gives 18:30; the seconds of both ends are kept from the input,
        // so the result ends in :59.
        end.setHour(18);
        activity.findViewById(R.id.date_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("08:00:00-18:30:59", result.getStringExtra("time"));
        assertEquals(3, result.getIntExtra("index", -1));
    }
}
