/*
 * Robolectric tests open the maintenance-service list and the help search against data seeded into
 * SaasCloud, then check the rows or the empty state. The screens fetch their data off the main
 * thread, so each test waits in waitForReply until rows appear or the empty view shows, and only
 * then asserts.
 */
package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mm.android.DMSSHD.R;
import com.mm.android.saasmodule.provider.SaasCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaintainAndHelpScreensTest {

    @Before
    public void setUp() {
        // The reset runs before each test, so services and articles seeded by one test don't reach
        // another.
        SaasCloud.reset();
    }

    /** Lets the worker thread finish and the main looper deliver its reply (rows or the empty text). */
    private static void waitForReply(ListView list, View empty) throws InterruptedException {
        // The loop runs up to 300 rounds of 10 ms, about three seconds. On timeout it returns
        // quietly and leaves the failure to the assertions that follow.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            // Idling delivers a reply the worker thread has posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            // Either rows or a visible empty view counts as an answer, so one wait serves both the
            // found and the empty cases.
            if (list.getAdapter().getCount() > 0 || empty.getVisibility() == View.VISIBLE) {
                return;
            }
        }
    }

    @Test
    public void maintainServicesFromTheCloudAreListed() throws InterruptedException {
        SaasCloud.addMaintainService("Cleaning");
        // The services are listed in the order they were added, which puts "Repair" at position 1.
        SaasCloud.addMaintainService("Repair");
        MaintainServiceActivity screen = Robolectric.buildActivity(MaintainServiceActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.maintain_list);
        View empty = screen.findViewById(R.id.maintain_empty);
        waitForReply(list, empty);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Repair", list.getAdapter().getItem(1));
        // The empty view stays hidden when there are rows.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void noMaintainServicesShowsTheEmptyState() throws InterruptedException {
        // Nothing is seeded, so the cloud answers with no services.
        MaintainServiceActivity screen = Robolectric.buildActivity(MaintainServiceActivity.class).setup().get();
        View empty = screen.findViewById(R.id.maintain_empty);
        waitForReply((ListView) screen.findViewById(R.id.maintain_list), empty);

        assertEquals(View.VISIBLE, empty.getVisibility());
        // When the empty view shows, the list itself is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.maintain_list).getVisibility());
    }

    private static UniNewHelperActivity search(String keywords) throws InterruptedException {
        UniNewHelperActivity screen = Robolectric.buildActivity(UniNewHelperActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.help_search_edit)).setText(keywords);
        screen.findViewById(R.id.help_search_btn).performClick();
        waitForReply((ListView) screen.findViewById(R.id.help_search_list), screen.findViewById(R.id.help_search_empty));
        return screen;
    }

    @Test
    public void typedKeywordsFindTheMatchingHelpArticles() throws InterruptedException {
        SaasCloud.addHelpArticle("", "Device password", "How to reset the device password");
        SaasCloud.addHelpArticle("", "Cameras", "Adding a camera");
        // Only the first article's text contains "reset", so the search should return that
        // article's title alone.
        UniNewHelperActivity screen = search("reset");

        ListView list = (ListView) screen.findViewById(R.id.help_search_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Device password", list.getAdapter().getItem(0));
        assertEquals(View.GONE, screen.findViewById(R.id.help_search_empty).getVisibility());
    }

    @Test
    public void noMatchingArticleShowsTheEmptyState() throws InterruptedException {
        SaasCloud.addHelpArticle("", "Cameras", "Adding a camera");
        // No seeded article contains "firmware".
        UniNewHelperActivity screen = search("firmware");

        assertEquals(View.VISIBLE, screen.findViewById(R.id.help_search_empty).getVisibility());
    }
}
