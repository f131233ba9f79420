/*
 * Robolectric test that starts the check-tool screen, lays out its tool list, and checks the item
 * count and the names shown in the first and fourth rows.
 */
package com.mm.android.phone.me.checkTool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.DMSSHD.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckToolActivityTest {

    @Test
    public void listsEveryToolTheAdapterNames() {
        CheckToolActivity screen = Robolectric.buildActivity(CheckToolActivity.class).setup().get();
        // Runs the tasks the activity posted to the main looper during setup, so the list is
        // filled before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.check_tool_list);
        // A RecyclerView attaches no child views until it is measured and laid out. The 2000-pixel
        // height leaves room for at least the fourth row, so getChildAt(3) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);

        assertEquals(7, list.getAdapter().getItemCount());
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.tool_name);
        assertEquals(screen.getString(R.string.mobile_common_wifi_check_tool), first.getText().toString());
        TextView fourth = (TextView) list.getChildAt(3).findViewById(R.id.tool_name);
        assertEquals(screen.getString(R.string.my_module_check_tool_operator_domain_name), fourth.getText().toString());
    }
}
