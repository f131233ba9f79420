/*
 * Robolectric tests start the main activity from different intents and check which page fragment
 * fills main_page_container, what the left menu holds, and how the activity reacts to taps,
 * reordering, push extras, events, the back key and presenter calls. The presenter is taken from
 * BaseMvpActivity's private mPresenter field by reflection, so tests can call its menu,
 * grey-release and login methods directly. Results are then checked on the activity, in
 * SharedPreferences, SaasCloud and the queue of started services, after idling the main looper or
 * waiting with MainLooper.idleUntil.
 */
package com.mm.android.phone.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.provider.ProviderLocator;
import app.ralbera.util.RalberaStore;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.adapter.MenuListSwipeRecyclerAdapter;
import com.mm.android.base.devicemain.MainNativationHelper.FunctionMode;
import com.mm.android.base.devicemain.MultiLoginListenerService;
import com.mm.android.base.devicemain.navigation.MainNavigationPresenter;
import com.mm.android.direct.gdmssphone.MainLooper;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.phone.main.fragment.DeviceManagerFragment;
import com.mm.android.phone.main.fragment.LocalFileFragment;
import com.mm.android.phone.main.fragment.MessageFragment;
import com.mm.android.phone.main.fragment.PreviewFragment;
import com.mm.android.saasmodule.provider.SaasCloud;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CCTVMainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // SaasCloud is reset before each test, so accounts and devices seeded by the login test
        // don't reach the others.
        SaasCloud.reset();
    }

    private static CCTVMainActivity<?> open(Intent intent) {
        // setup takes the activity through its start lifecycle, and idling then lets the first
        // page transaction complete.
        CCTVMainActivity<?> activity = Robolectric.buildActivity(CCTVMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment page(CCTVMainActivity<?> activity) {
        // Page switches may be committed through posted work, so the looper is idled before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_page_container);
    }

    private static MainNavigationPresenter<?, ?> presenter(CCTVMainActivity<?> activity) throws Exception {
        // The field is declared on BaseMvpActivity and not on the subclass, so it is looked up
        // there and made accessible because it is private.
        Field field = BaseMvpActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        return (MainNavigationPresenter<?, ?>) field.get(activity);
    }

    private static List<Integer> menuIds(CCTVMainActivity<?> activity) throws Exception {
        RecyclerView menu = activity.findViewById(R.id.mainmenu_leftmenu);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // menuIdAt turns an adapter position into its menu id, so the list holds the ids in
            // the order they are shown.
            ids.add(presenter(activity).menuIdAt(i));
        }
        return ids;
    }

    private static void tap(View view, RecyclerView parent) {
        // The tap point is the centre of the row in the RecyclerView's coordinates.
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A DOWN and then an UP 50 ms later at the same point reach the RecyclerView's touch
        // handling as a single click.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnPreviewWithTheMenu() throws Exception {
        CCTVMainActivity<?> activity = open(new Intent(context, CCTVMainActivity.class));
        List<Integer> ids = menuIds(activity);
        // containsAll lets the menu show these ids in any order and hold other ids as well.
        assertTrue(ids.containsAll(java.util.Arrays.asList(1, 2, 3, 4, 6, 7, 101, 102)));
        assertTrue(page(activity) instanceof PreviewFragment);
    }

    @Test
    public void menuClickOpensThePageAndSelectsItsRow() throws Exception {
        CCTVMainActivity<?> activity = open(new Intent(context, CCTVMainActivity.class));
        RecyclerView menu = activity.findViewById(R.id.mainmenu_leftmenu);
        int row = menuIds(activity).indexOf(4);
        tap(menu.getLayoutManager().findViewByPosition(row), menu);

        assertTrue(page(activity) instanceof LocalFileFragment);
        // The adapter remembers the tapped id as the selected row.
        assertEquals(4, ((MenuListSwipeRecyclerAdapter) menu.getAdapter()).getSelectedId());
    }

    @Test
    public void reorderedMenuIsSavedAndComesBack() throws Exception {
        CCTVMainActivity<?> activity = open(new Intent(context, CCTVMainActivity.class));
        List<Integer> before = menuIds(activity);
        // The item at position 0 moves to position 2 and the order is saved; a freshly opened
        // activity must then show that order.
        presenter(activity).moveMenuItem(0, 2);
        presenter(activity).saveMenuItemOrder();

        List<Integer> expected = new ArrayList<>(before);
        // Removing the first id and inserting it at index 2 turns [a, b, c, d] into [b, c, a, d].
        expected.add(2, expected.remove(0));
        assertEquals(expected, menuIds(open(new Intent(context, CCTVMainActivity.class))));
    }

    @Test
    public void pushRecordOpensMessagesAndIsStored() throws Exception {
        Intent push = new Intent(context, CCTVMainActivity.class)
                .putExtra("type", true)
                .putExtra("msg", "127.0.0.5::7::cam::BatteryLowPower::p4::p5::p6::dev9::0::z");
        CCTVMainActivity<?> activity = open(push);

        assertTrue(page(activity) instanceof MessageFragment);
        // The record is stored under key "0" of the pushMessage preferences, equal to the pushed
        // one except that one field changes from 0 to 1.
        assertEquals("127.0.0.5::7::cam::BatteryLowPower::p4::p5::p6::dev9::1::z",
                context.getSharedPreferences("pushMessage", 0).getString("0", null));
        // The activity removes the type extra once it has handled the push.
        assertEquals(false, activity.getIntent().hasExtra("type"));
    }

    @Test
    public void savedPositionOpensItsPage() throws Exception {
        Bundle pageData = new Bundle();
        // The saved position is the enum ordinal as a string, inside the mainPageData bundle.
        pageData.putString("position", String.valueOf(FunctionMode.message.ordinal()));
        CCTVMainActivity<?> activity = open(new Intent(context, CCTVMainActivity.class).putExtra("mainPageData", pageData));
        assertTrue(page(activity) instanceof MessageFragment);
    }

    @Test
    public void goMainPageEventOpensThePage() throws Exception {
        CCTVMainActivity<?> activity = open(new Intent(context, CCTVMainActivity.class));
        Bundle bundle = new Bundle();
        // The page to open travels in the event's bundle under seria_param.
        bundle.putSerializable("seria_param", FunctionMode.devicemanager);
        EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.GO_MAIN_PAGE_ACTION, bundle));
        assertTrue(page(activity) instanceof DeviceManagerFragment);
    }

    @Test
    public void backShowsTheExitDialog() throws Exception {
        CCTVMainActivity<?> activity = open(new Intent(context, CCTVMainActivity.class));
        // onKeyDown returns true because the activity handles back by showing its exit dialog
        // instead of finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonAlertDialog);
        assertTrue(dialog.isShowing());
        assertTrue(!activity.isFinishing());
    }

    /** The dialog's message and its buttons (negative, positive), as CommonAlertDialog lays them out. */
    private static ViewGroup dialogContent() {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The content view's first child is the dialog's own layout.
        return (ViewGroup) content.getChildAt(0);
    }

    @Test
    public void platformQueryAsksToJoinTheImprovementPlan() throws Exception {
        CCTVMainActivity<?> activity = open(new Intent(context, CCTVMainActivity.class));
        // The query starts work that ends in a dialog, so the main looper runs until the dialog is
        // showing.
        presenter(activity).queryGreyRelease("app", "udid");
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(context.getString(R.string.main_improvement_plan_tip), ((TextView) dialogContent().getChildAt(0)).getText().toString());

        List<Boolean> answers = new ArrayList<>();
        // Each call shows a new dialog; in its button row child 1 is positive and records true,
        // while child 0 is negative and records false.
        activity.showImprovementPlanDialog(answers::add);
        ((ViewGroup) dialogContent().getChildAt(1)).getChildAt(1).performClick();
        activity.showImprovementPlanDialog(answers::add);
        ((ViewGroup) dialogContent().getChildAt(1)).getChildAt(0).performClick();
        assertEquals(Arrays.asList(true, false), answers);
    }

    @Test
    public void platformLoginKeepsTheSessionOnlyForTheRightPassword() throws Exception {
        UniUserInfo info = new UniUserInfo();
        info.setNickName("Owner");
        // The account stores the password in the form getAccountPasswd gives, so logging in with
        // the plain "s3cret" must match it through that function.
        SaasCloud.addAccount("owner@example.com", StringUtils.getAccountPasswd("s3cret"), info);
        SaasCloud.addDevice("SN1", "owner@example.com", "admin", "pw", 1);
        CCTVMainActivity<?> activity = open(new Intent(context, CCTVMainActivity.class));
        MainNavigationPresenter<?, ?> presenter = presenter(activity);

        presenter.loginUniUser("owner@example.com", "wrong", "EU");
        String pswError = context.getString(R.string.login_psw_error);
        MainLooper.idleUntil(() -> pswError.equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the stored token empty and starts no service.
        assertEquals("", ProviderLocator.getUserProvider().getToken());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        presenter.loginUniUser("owner@example.com", "s3cret", "EU");
        String success = context.getString(R.string.upgrade_success);
        MainLooper.idleUntil(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        String token = ProviderLocator.getUserProvider().getToken();
        // The right password stores the account's token, and the device list request later carries
        // the same token.
        assertEquals(SaasCloud.getAccount("owner@example.com").token, token);
        MainLooper.idleUntil(() -> token.equals(SaasCloud.getClientInfo("deviceList.token")));
        // A successful login starts MultiLoginListenerService and sets the service address.
        assertEquals(MultiLoginListenerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals("127.0.0.1:443", RalberaStore.getServiceAddress().getCFS_Addr());

        // The settings page shows the logged-in account's nickname.
        activity.navigateTo(FunctionMode.settings, null);
        assertEquals("Owner", ((TextView) page(activity).getView().findViewById(R.id.logined_name)).getText().toString());
    }
}
