/*
 * Robolectric tests show the settings fragment inside a bare FragmentActivity and check its
 * logged-out and logged-in headers, the rows that open other screens, the strip of local files,
 * avatar caching and the handling of reset-request results. setUp resets the INetSDK and SaasCloud
 * test backends and replaces the image loader's network fetch with one that counts its calls and
 * returns a generated PNG, so the avatar test can tell a download from a cache read. logIn seeds a
 * cloud account and writes the session before showPage attaches the fragment.
 */
package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.provider.ProviderLocator;
import com.company.NetSDK.INetSDK;
import com.mm.android.DMSSHD.R;
import com.mm.android.phone.favorite.FavoriteFragment;
import com.mm.android.direct.gdmssphone.MainLooper;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.saasmodule.provider.SaasCloud;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class UniSettingFragmentTest {

    /**
     * Every logged-in account gets this head icon URL; the replacement downloader ignores it and
     * always answers with png().
     */
    private static final String AVATAR_URL = "http://cloud.test/avatar/u1.png";

    /** The network side of the image loader: serves the cloud account's avatar picture. */
    private static final AtomicInteger downloads = new AtomicInteger();

    private Application app;
    /**
     * showPage sets host and fragment, and fragment stays null in tests that never show the page,
     * which tearDown checks.
     */
    private FragmentActivity host;
    private UniSettingFragment fragment;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        INetSDK.reset();
        SaasCloud.reset();
        // The counter is static, so it is zeroed before each test.
        downloads.set(0);
        // the app's own loader fetches from the network: this one serves the account's icon URL
        ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(app)
                .imageDownloader(new BaseImageDownloader(app) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        // Each network fetch is counted, so a count that stays at 1 proves a later
                        // load came from a cache.
                        downloads.incrementAndGet();
                        return new ByteArrayInputStream(png());
                    }
                }).build());
        // Both caches are cleared, so an avatar loaded by an earlier test can't be served from
        // them.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
    }

    @After
    public void tearDown() {
        // The fragment may never have been created or may already be unregistered. Unregistering
        // it keeps it from receiving events posted by later tests.
        if (fragment != null && EventBus.getDefault().isRegistered(fragment)) {
            EventBus.getDefault().unregister(fragment);
        }
    }

    private void logIn(String nickName, String email) {
        UniUserInfo info = new UniUserInfo();
        info.setNickName(nickName);
        info.setEmail(email);
        info.setHeadIconUrl(AVATAR_URL);
        info.setUserIcon(new UniUserInfo.UserIcon());
        // The account is stored in SaasCloud, and its name is then written to the session
        // preferences together with a user id and token.
        SaasCloud.Account account = SaasCloud.addAccount(email, "pwd", info);
        app.getSharedPreferences("user_provider", Context.MODE_PRIVATE).edit()
                .putString("user_id", "U1").putString("token", "t1").putString("account", account.name).commit();
        // The profile is saved through the user provider as well, and the fragment reads it from
        // there as the logged-in user.
        ProviderLocator.getUserProvider().saveUserInfo(account.userInfo);
    }

    private void showPage() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new UniSettingFragment();
        // The fragment is attached synchronously, then posted work is run so the page is filled in
        // before any assertion.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        // Looks inside the fragment's view, so it can only be used after showPage.
        return fragment.getView().findViewById(id);
    }

    private static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A tiny 8×8 RGB image written as PNG gives the loader real bytes it can decode into a
        // bitmap.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void loggedOutPageOffersLogin() {
        showPage();
        assertEquals(View.VISIBLE, view(R.id.logining_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.logined_layout).getVisibility());
        // The title text is read through the fragment's mTitleVg field directly.
        assertEquals(app.getString(R.string.my_module_not_login), fragment.mTitleVg.mUserNameTv.getText().toString());
    }

    @Test
    public void loggedInPageShowsNicknameElseEmail() {
        logIn("Ann", "ann@example.com");
        showPage();
        assertEquals(View.VISIBLE, view(R.id.logined_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.logining_layout).getVisibility());
        assertEquals("Ann", ((TextView) view(R.id.logined_name)).getText().toString());

        // The second account has an empty nickname, so the header falls back to the email;
        // onResume is called directly to refresh the page.
        logIn("", "bob@example.com");
        fragment.onResume();
        assertEquals("bob@example.com", ((TextView) view(R.id.logined_name)).getText().toString());
    }

    @Test
    public void localSettingsRowOpensItsScreen() {
        showPage();
        view(R.id.local_config).performClick();
        // Robolectric records the started Intent without launching it, so the test builds the
        // screen from that Intent itself.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(UniLocalSettingActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(UniLocalSettingActivity.class, next).setup().get();
        assertEquals(app.getString(R.string.uni_setting_local_setting), screen.getTitle().toString());
    }

    @Test
    public void favouritesRowOpensTheFavouritesPage() {
        showPage();
        view(R.id.favorite_ll).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The favourites row asks for index_type 8, and the provider's device class is the
        // activity that reads it.
        assertEquals(8, next.getIntExtra("index_type", 0));
        FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(
                ProviderLocator.getDmssCompatibleProvider().getDeviceClass(), next).setup().get();
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof FavoriteFragment);
    }

    @Test
    public void filesStripShowsNineAndMoreThenEmptyAfterDelete() throws IOException {
        File snapshots = new File(SDCardUtil.getAppSDCardPath(), "snapshot");
        snapshots.mkdirs();
        // Twelve empty snapshot files are more than the strip shows.
        for (int i = 0; i < 12; i++) {
            assertTrue(new File(snapshots, "snap" + i + ".jpg").createNewFile());
        }
        showPage();
        RecyclerView strip = view(R.id.my_file_content_rv);
        // Twelve files give 10 items: view type 1 at the start and type 3 in the last slot, while
        // the caption counts 12 pictures and 0 videos.
        assertEquals(10, strip.getAdapter().getItemCount());
        assertEquals(1, strip.getAdapter().getItemViewType(0));
        assertEquals(3, strip.getAdapter().getItemViewType(9));
        assertEquals(app.getString(R.string.my_module_picture_and_video, 12, 0),
                ((TextView) view(R.id.my_file_content)).getText().toString());

        for (File file : snapshots.listFiles()) {
            assertTrue(file.delete());
        }
        // With the files gone, this event makes the fragment reload, and the strip drops to a
        // single item of type 4.
        EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.DELETE_LOCAL_VIDEO_IMAGE_FILE));
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals(4, strip.getAdapter().getItemViewType(0));
    }

    @Test
    public void avatarIsReadFromTheCacheAfterALoad() throws Exception {
        logIn("Ann", "ann@example.com");
        // The thumbnail file is deleted first, so the first showing has to download the avatar.
        File cached = new File(SDCardUtil.getThumbPath(), "u1.0");
        cached.delete();
        showPage();
        ImageView icon = view(R.id.logined_icon);
        // The main looper runs until the file is written and the icon holds a bitmap, and exactly
        // one download must have happened.
        MainLooper.idleUntil(() -> cached.exists() && icon.getDrawable() instanceof BitmapDrawable);
        assertEquals(1, downloads.get());

        // No network now: the avatar can only come from the cached file.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Clearing the drawable means the next check can only pass after a fresh load.
        icon.setImageDrawable(null);
        EventBus.getDefault().post(new DMSSCommonEvent(DMSSCommonEvent.USER_HEAD_IMG_UPDATE));
        // The count is still 1 after the reload the event triggers, so the bitmap came from the
        // cached file.
        MainLooper.idleUntil(() -> icon.getDrawable() instanceof BitmapDrawable);
        assertEquals(1, downloads.get());
    }

    @Test
    public void resetRequestResultReportsSuccess() throws Exception {
        // INetSDK now knows a device with serial SN123, which the reset request below can reach.
        INetSDK.addDevice("127.0.0.5", 37777, "admin", "pwd", "SN123");
        showPage();
        // The result is delivered as if the screen started with request code 124 had returned
        // serial SN123.
        fragment.onActivityResult(124, Activity.RESULT_OK, new Intent().putExtra("result", "SN123"));
        // The toast is posted asynchronously, so the main looper runs until one appears.
        MainLooper.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.more_reset_request_success), ShadowToast.getTextOfLatestToast());
        assertTrue(INetSDK.isResetRequested("SN123"));
    }

    @Test
    public void resetRequestResultReportsFailureCode() throws Exception {
        showPage();
        // No device is registered for "UNKNOWN", so the request fails.
        fragment.onActivityResult(124, Activity.RESULT_OK, new Intent().putExtra("result", "UNKNOWN"));
        MainLooper.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The failure toast ends with the SDK's network error code in hex, inside parentheses.
        assertEquals(app.getString(R.string.more_reset_request_failed) + "(" + Integer.toHexString(INetSDK.NET_NETWORK_ERROR) + ")",
                ShadowToast.getTextOfLatestToast());
    }
}
