/*
 * Opens the face-event detail screen on records built as "::"-joined strings and checks what it
 * shows. setUp registers a fake device with three small PNGs at the paths a record names, and
 * stores a matching local device with id 7, so the screen's background loads fetch real picture
 * bytes. The tests then poll the main looper until each picture view has a drawable. Further cases
 * cover an account device served from the fake cloud, face detection's reduced layout, the no-name
 * text, the image viewer and the route to the message play screen.
 */
package com.mm.android.messagemodule.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.company.NetSDK.INetSDK;
import com.google.gson.Gson;
import com.mm.android.DMSSHD.R;
import com.mm.android.messagemodule.phone.image.ImageActivity;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.widget.LoadImageView;
import com.mm.android.playphone.preview.camera.MessagePlayBackAndPreviewActivity;
import com.mm.android.saasmodule.provider.SaasCloud;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaceDetectStrangerDetailTest {
    private static final String IP = "127.0.0.5";

    @Before
    public void setUp() {
        // The fake SDK, logins and database helper are all reset first, so the device and files
        // added below are the only ones present.
        INetSDK.reset();
        LoginModule.instance().logOutAll();
        DatabaseHelper.clearHelper();
        INetSDK.addDevice(IP, 37777, "admin", "pw", "SN0001");
        // These three paths are the capture, database and original fields of record(); a path
        // missing here would leave its picture view empty, and waitForPicture would fail.
        for (String name : new String[]{"/face/cap.jpg", "/face/base.jpg", "/face/orig.jpg"}) {
            INetSDK.putFile(IP, 37777, name, picture());
        }
        addLocalDevice(7, "Gate camera");
    }

    /** A record of 25 fields; the read flag (ninth from the end) is "0". */
    private static String record(String type, String name) {
        // Fields are indexed from 0: type at 3, time at 4, "key7" at 7, similarity 87 at 9, the
        // three picture paths at 10 to 12 and the name at 13; the read flag is index 16, which is
        // 25 − 9.
        return IP + "::7::0::" + type + "::2024-05-01 12:30:00::x::x::key7::x::87::"
                + "/face/cap.jpg::/face/base.jpg::/face/orig.jpg::" + name + "::Gate camera::x::0::0::man::30::"
                + "WearGlasses::Smile::2::1::x";
    }

    @Test
    public void faceComparisonShowsPersonPicturesAndMarksRead() {
        // The test expects the record, re-saved in preferences under its "key7" field, to carry
        // "1" as its read flag.
        FaceDetectStrangerDetail screen = start(new Intent()
                .putExtra("msg", record("FaceComparision", "Alice"))
                .putExtra("isFromNotification", true));
        waitForPicture(screen, R.id.capture_pic);
        waitForPicture(screen, R.id.dataBase_pic);
        waitForPicture(screen, R.id.original_pic);

        assertEquals(screen.getString(R.string.push_type_face_comparison), text(screen, R.id.title_center));
        assertEquals("Alice", text(screen, R.id.person_name));
        // The screen is expected to drop the year from the record's time, 2024-05-01 12:30:00, and
        // to add a percent sign to the similarity.
        assertEquals("05-01 12:30:00", text(screen, R.id.time));
        assertEquals("87%", text(screen, R.id.similarity));
        String saved = screen.getSharedPreferences("pushMessage", Context.MODE_PRIVATE).getString("key7", null);
        assertEquals("1", saved.split("::")[16]);
    }

    @Test
    public void accountDeviceRecordShowsPicturesFromTheCloud() {
        Context context = RuntimeEnvironment.getApplication();
        // The user id stored here matches the one the DeviceDao below is opened for.
        context.getSharedPreferences("user_provider", Context.MODE_PRIVATE).edit()
                .putString("user_id", "face-user").putString("token", "t").commit();
        DeviceEntity entity = new DeviceEntity();
        entity.setSN("CLOUD1");
        entity.setId(3);
        entity.setDeviceName("Yard camera");
        DeviceDao.getInstance(context, "face-user").updateDevice(entity);
        SaasCloud.reset();
        for (String name : new String[]{"/cloud/cap.jpg", "/cloud/base.jpg", "/cloud/orig.jpg"}) {
            SaasCloud.putAlarmPicture("CLOUD1", name, picture());
        }

        // The record's host and id become CLOUD1 and 1000003, which is 1000000 plus the entity's
        // id 3. Its paths move to /cloud/, where only the fake cloud holds pictures, so the three
        // loads can only succeed from there.
        String msg = record("FaceComparision", "Carol").replace(IP + "::7::", "CLOUD1::1000003::").replace("/face/", "/cloud/");
        FaceDetectStrangerDetail screen = start(new Intent().putExtra("msg", msg));
        waitForPicture(screen, R.id.capture_pic);
        waitForPicture(screen, R.id.dataBase_pic);
        waitForPicture(screen, R.id.original_pic);
    }

    @Test
    public void faceDetectionShowsCaptureAndOriginal() {
        FaceDetectStrangerDetail screen = start(new Intent()
                .putExtra("msg", record("FaceDetection", "Bob"))
                .putExtra("FaceDetection", true));
        // Face detection loads only the detection picture and the original; the person block and
        // the comparison picture stay hidden.
        waitForPicture(screen, R.id.fd_pic);
        waitForPicture(screen, R.id.original_pic);

        assertEquals(screen.getString(R.string.push_type_face_detection), text(screen, R.id.title_center));
        assertEquals(View.GONE, screen.findViewById(R.id.person_info).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.fc_pic).getVisibility());
    }

    @Test
    public void nullNameShowsNoName() {
        // The literal string "null" as the name, not a missing field, is expected to show the
        // no-name text.
        FaceDetectStrangerDetail screen = start(new Intent().putExtra("msg", record("FaceComparision", "null")));
        assertEquals(screen.getString(R.string.common_no_name), text(screen, R.id.person_name));
    }

    @Test
    public void loadedPictureOpensViewerAtItsIndex() {
        FaceDetectStrangerDetail screen = start(new Intent().putExtra("msg", record("FaceDetection", "Bob"))
                .putExtra("FaceDetection", true));
        waitForPicture(screen, R.id.fd_pic);
        waitForPicture(screen, R.id.original_pic);

        screen.findViewById(R.id.original_pic).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        ArrayList<String> paths = viewer.getStringArrayListExtra("paths");
        // A face-detection record has two pictures, so the viewer gets two paths and shows its
        // one-based position, e.g. index 1 as "2/2".
        assertEquals(2, paths.size());
        ImageActivity opened = Robolectric.buildActivity(ImageActivity.class, viewer).setup().get();
        assertEquals((viewer.getIntExtra("index", -1) + 1) + "/2", text(opened, R.id.image_index));
    }

    @Test
    public void pictureButtonJumpsToMessagePlayScreen() {
        FaceDetectStrangerDetail screen = start(new Intent().putExtra("msg", record("FaceComparision", "Alice")));
        screen.findViewById(R.id.picture).performClick();

        // The route passes ARouter's interceptors on a worker thread before the start.
        Application app = RuntimeEnvironment.getApplication();
        Intent jump = null;
        // Up to 200 pauses of 10 ms, about two seconds, wait for the start to appear on the
        // application's shadow rather than the screen's.
        for (int i = 0; i < 200 && jump == null; i++) {
            pause();
            jump = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(jump);
        assertEquals(MessagePlayBackAndPreviewActivity.class.getName(), jump.getComponent().getClassName());
        // The play screen is expected to show the full time string, year included, unlike the
        // detail screen.
        assertEquals(1, jump.getIntExtra("pushType", -1));
        MessagePlayBackAndPreviewActivity play = Robolectric.buildActivity(MessagePlayBackAndPreviewActivity.class, jump).setup().get();
        assertEquals(play.getString(R.string.message_play_picture), text(play, R.id.title_center));
        assertEquals("Gate camera", text(play, R.id.message_play_device));
        assertEquals("2024-05-01 12:30:00", text(play, R.id.message_play_time));
    }

    private static FaceDetectStrangerDetail start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), FaceDetectStrangerDetail.class);
        return Robolectric.buildActivity(FaceDetectStrangerDetail.class, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets background work finish a step and runs what it posted to the main thread. */
    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interruption fails the test as an AssertionError instead of escaping as a checked
            // exception.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the picture view shows a picture loaded by its background task. */
    private static void waitForPicture(android.app.Activity activity, int id) {
        LoadImageView view = activity.findViewById(id);
        // The picture view's first child is taken as the ImageView whose drawable shows that the
        // load has finished.
        ImageView image = (ImageView) view.getChildAt(0);
        // At most 200 pauses, about two seconds, then the assertion names the view that stayed
        // empty.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            pause();
        }
        assertTrue("picture " + activity.getResources().getResourceEntryName(id), image.getDrawable() != null);
    }

    private static byte[] picture() {
        // Encodes a blank 4 × 4 bitmap as PNG, so the served bytes decode into a real picture.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Puts a device on this phone's device list, as adding it in the app stores it. */
    private static void addLocalDevice(int id, String name) {
        Context context = RuntimeEnvironment.getApplication();
        // The direct open below uses OPEN_READWRITE without CREATE_IF_NECESSARY, so
        // local_devices.db must already exist when it runs; this DeviceManager call comes before
        // it.
        DeviceManager.instance().getDeviceByID(id);
        Device device = new Device();
        device.setId(id);
        device.setDeviceName(name);
        device.setIp(IP);
        device.setPort(37777);
        device.setUserName("admin");
        device.setPassWord("pw");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("local_devices.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("sn", "SN0001");
        values.put("type", 0);
        // The device goes in as Gson JSON in the data column; CONFLICT_REPLACE overwrites a row
        // that already holds the same id instead of failing.
        values.put("data", new Gson().toJson(device));
        db.insertWithOnConflict("local_device", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }
}
