/*
 * Robolectric tests drive the favourites screens through their views, menus and dialogs, then read
 * the stored groups back through GroupManager, so each check covers both what the screen does and
 * what reaches the database. Helpers seed state first: addGroup stores a group with made-up
 * channel labels, and addLocalDevice stores a device row with its channels. showPage and editTree
 * then open a screen, longPressGroup and typeAndConfirm act on it, and group() looks the result up
 * by name under the account that user() returns.
 */
package com.mm.android.phone.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;

import java.util.Collections;
import java.util.List;

import app.provider.ProviderLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Every manager lookup and every Intent in these tests uses the Robolectric application as its
     * Context.
     */
    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static String user() {
        // Groups are saved and looked up under this account name; the argument 3 is passed as it
        // stands.
        return ProviderLocator.getApiAccountCustomProvider().getUsername(3);
    }

    private static Group group(String name) {
        // Returns null when no group has that name, which the rename test relies on through
        // assertNull.
        return GroupManager.instance().getGroupByName(name, context(), user());
    }

    /**
     * Each id becomes a map key whose label is "Channel <id>-Gate", so an id of 3 is stored as
     * "Channel 3-Gate".
     */
    private static Group addGroup(String name, int... channelIds) {
        Group group = new Group();
        group.setGroupName(name);
        for (int id : channelIds) {
            group.getChannelMap().put(id, "Channel " + id + "-Gate");
        }
        // Tests read getId on the returned object after this call, so the id given to the stored
        // group is expected on the same instance.
        GroupManager.instance().addGroup(group);
        return group;
    }

    /** The favourites page, as the main screen shows it, with its rows loaded. */
    private static FavoriteFragment showPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FavoriteFragment page = new FavoriteFragment();
        // commitNow attaches the fragment before returning, so its view exists; idle then runs the
        // work posted to the main looper, such as building the rows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** A local device "Gate" of the given type with its channels, stored as the app stores it. */
    private static List<Channel> addLocalDevice(int id, int type, String... channels) {
        Device device = new Device();
        device.setId(id);
        device.setDeviceName("Gate");
        // The channel count matches the number of names given, so two names make a device with two
        // channels.
        device.setChannelCount(channels.length);
        ContentValues row = new ContentValues();
        row.put("id", id);
        row.put("type", type);
        row.put("data", new Gson().toJson(device));
        DatabaseHelper.getLocalHelper(context()).getWritableDatabase().insert("local_device", null, row);
        // Channel names are written first and then read back, so callers get Channel objects that
        // carry their database ids; the first test takes index 1 as "Channel 02".
        ChannelManager.instance().updateChannelNames(id, channels);
        return ChannelManager.instance().getChannelsByDid(id);
    }

    /** The tree screen editing a group, opened as the favourites page opens it. */
    private static FavoriteTreeActivity editTree(int groupId, int devType) {
        // The groupId and devType extras pick the group to edit and the device type to list;
        // groupName is only a fixed label.
        return Robolectric.buildActivity(FavoriteTreeActivity.class, new Intent(context(), FavoriteTreeActivity.class)
                .putExtra("groupId", groupId).putExtra("devType", devType).putExtra("groupName", "Edit")).setup().get();
    }

    /** The position of the row showing name; groups of earlier tests may share the list. */
    private static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by name, not position. When no row has the name an AssertionError
            // carrying that name fails the test, so the failure isn't an index error.
            if (name.equals(((ListElement) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void longPressGroup(FavoriteFragment page, String name) {
        ListView list = page.getView().findViewById(R.id.f9_list);
        int position = rowOf(list, name);
        // The long-click listener is called directly, with the found position as both position and
        // id and a null view, so the listener must work without the row view.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    private static void typeAndConfirm(String text) {
        // The newest dialog is the name prompt opened by the rename menu item, and its custom view
        // is the text field.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the confirm handler and any toast it posts run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupCreatedFromTreeIsReadBack() {
        // Device 7 gets two channels; the new group should end up holding only the second one's
        // id.
        Channel second = addLocalDevice(7, 0, "Channel 01", "Channel 02").get(1);

        // With no extras the tree opens for a new group.
        FavoriteTreeActivity tree = Robolectric.buildActivity(FavoriteTreeActivity.class,
                new Intent(context(), FavoriteTreeActivity.class)).setup().get();
        ListView list = tree.findViewById(R.id.f9_list);
        // Before anything is expanded only the device row shows.
        assertEquals(1, list.getAdapter().getCount());
        ((EditText) tree.findViewById(R.id.f9_name)).setText("Entrance");
        // This first save happens before any channel is ticked, and the test goes on using the
        // same screen.
        tree.findViewById(R.id.f9_save).performClick();

        // Clicking row 0 expands the device, so the device row and its two channel rows make
        // three.
        list.performItemClick(null, 0, 0);
        assertEquals(3, list.getAdapter().getCount());
        // The checkbox clicked belongs to the row view the adapter builds for "Channel 02".
        list.getAdapter().getView(rowOf(list, "Channel 02"), null, list).findViewById(R.id.f9_check).performClick();
        tree.findViewById(R.id.f9_save).performClick();

        assertTrue(tree.isFinishing());
        // Only the ticked channel is stored, labelled with the channel name, a dash and the device
        // name.
        assertEquals(Collections.singletonMap(second.getId(), "Channel 02-Gate"), group("Entrance").getChannelMap());

        // The app's databases are opened again, as on the next start: the group's channel is the same one.
        DatabaseHelper.clearHelper();
        // clearHelper makes these lookups open fresh helpers, so the channel name and its device
        // id 7 must come from stored rows.
        assertEquals("Channel 02", ChannelManager.instance().getChannelByID(second.getId()).getName());
        assertEquals(7, DeviceManager.instance().getDeviceByChannelID(second.getId()).getId());
    }

    @Test
    public void renameRefusesEmptyNameThenRenames() {
        addGroup("Lobby");
        FavoriteFragment page = showPage();

        longPressGroup(page, "Lobby");
        // Item 0 of the long-press menu is the rename action.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        typeAndConfirm("");
        // An empty name is refused with a toast and leaves the stored name unchanged.
        assertEquals(page.getString(R.string.f9_name_refused), ShadowToast.getTextOfLatestToast());
        assertEquals("Lobby", group("Lobby").getGroupName());

        longPressGroup(page, "Lobby");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        typeAndConfirm("Hall");
        // After the rename the old name no longer finds a group.
        assertNull(group("Lobby"));
        assertEquals("Hall", group("Hall").getGroupName());
    }

    @Test
    public void deletingGroupRemovesIt() {
        int id = addGroup("Garage", 3).getId();
        FavoriteFragment page = showPage();
        ListView list = page.getView().findViewById(R.id.f9_list);
        int rows = list.getAdapter().getCount();
        // A group's channels are listed in the rows right after the group row.
        assertEquals("Channel 3-Gate", ((ListElement) list.getAdapter().getItem(rowOf(list, "Garage") + 1)).getName());

        longPressGroup(page, "Garage");
        // Item 1 of the long-press menu deletes the group; the test confirms nothing further.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        assertNull(GroupManager.instance().getGroupById(id, context(), user()));
        // Two rows go away: the group row and its single channel row.
        assertEquals(rows - 2, list.getAdapter().getCount());
    }

    @Test
    public void channelRemovedFromGroup() {
        int id = addGroup("Yard", 5, 6).getId();
        // The groupId extra selects the group, and its two channel ids give two rows.
        FavoriteGroupChannelActivity screen = Robolectric.buildActivity(FavoriteGroupChannelActivity.class,
                new Intent(context(), FavoriteGroupChannelActivity.class).putExtra("groupId", id)).setup().get();
        ListView list = screen.findViewById(R.id.f9_list);
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getCount());
        // The removal reaches the stored group, leaving one of its two channels.
        assertEquals(1, GroupManager.instance().getGroupById(id, context(), user()).getChannelMap().size());
    }

    @Test
    public void editingAGroupThatIsGoneShowsTheTreeUnticked() {
        addLocalDevice(8, 0, "Channel 01");
        // The screen opens for group id 404 even though no test creates that group, and it still
        // lists the device.
        FavoriteTreeActivity tree = editTree(404, 0);
        ListView list = tree.findViewById(R.id.f9_list);
        list.performItemClick(null, 0, 0);
        // 0 marks the row as not ticked.
        assertEquals(0, ((ListElement) list.getAdapter().getItem(rowOf(list, "Channel 01"))).getIsFavorite());
    }

    @Test
    public void aDoorGroupKeepsItsLocalChannelWhenSavedUntouched() {
        // The device is stored with type 1, and the group and tree below use the same type.
        Channel channel = addLocalDevice(9, 1, "Channel 01").get(0);
        Group group = new Group();
        group.setGroupName("Door");
        group.setDevType(1);
        group.getChannelMap().put(channel.getId(), "Channel 01-Gate");
        GroupManager.instance().addGroup(group);

        FavoriteTreeActivity tree = editTree(group.getId(), 1);
        ListView list = tree.findViewById(R.id.f9_list);
        list.performItemClick(null, 0, 0);
        // The stored channel shows as ticked (1) once the device is expanded.
        assertEquals(1, ((ListElement) list.getAdapter().getItem(rowOf(list, "Channel 01"))).getIsFavorite());
        tree.findViewById(R.id.f9_save).performClick();

        // Saving without changes keeps the channel map exactly as it was stored.
        assertEquals(Collections.singletonMap(channel.getId(), "Channel 01-Gate"), group("Door").getChannelMap());
    }
}
