/*
 * Shows the detail screen for one face-detection or face-comparison alarm message, which arrives
 * as a "::"-separated string in the "msg" intent extra. onCreate picks a layout, initViews binds
 * the widgets and click handlers, and then parseMessage fills in text, attribute icons and
 * similarity from fixed positions of the split string and starts loading the images. Images come
 * either from three per-image tasks that report through the listener callbacks, or, for notify and
 * list messages, from one FaceImageLoader download that reports a map of files to a handler. Both
 * paths append to imagePaths and record per-view indexes that are used to open ImageActivity. When
 * the screen is opened from a notification, the message's unread flag is rewritten in the
 * "pushMessage" preferences.
 */
package com.mm.android.messagemodule.phone;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.trace.MethodTrace;
import com.mm.android.DMSSHD.R;
import com.app.message.image.face.FaceImageLoader;
import app.provider.ProviderLocator;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.mm.android.messagemodule.common.BaseImageTask;
import com.mm.android.messagemodule.common.CaptureImageTask;
import com.mm.android.messagemodule.common.ImageResultCallbacks;
import com.mm.android.messagemodule.common.OriginalImageTask;
import com.mm.android.messagemodule.phone.image.ImageActivity;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.LoadImageView;
import com.mm.db.MessageDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that acts as its own listener for clicks and for the capture, base and original image
 * tasks, so every image result returns here and updates the shared view and index fields.
 */
public class FaceDetectStrangerDetail extends BaseMvpActivity implements View.OnClickListener, ImageResultCallbacks.ImageResultListener,
        CaptureImageTask.CaptureImageListener, BaseImageTask.BaseImageListener, OriginalImageTask.OriginalImageListener {

    /**
     * Local directory handed to FaceImageLoader as its download target. It is fixed once in the
     * constructor.
     */
    private final String facePicPath;

    private TextView titleView;
    private LoadImageView databaseImage;
    private LoadImageView captureImage;
    private LoadImageView originalImage;
    private LoadImageView fdPicImage;

    private TextView deviceNameView;
    private TextView stateView;
    private TextView similarityView;
    private TextView timeView;

    private TextView personNameView;
    private TextView personAgeView;
    private ImageView genderIcon;
    private View glassesView;
    private ImageView expressionIcon;
    private View maskView;
    private View beardView;
    private Device device;
    private View personInfoView;
    private View fcPicView;

    /**
     * Paths of every image loaded so far, in load order. ImageActivity gets the whole list plus
     * the index of the tapped image. A reload appends again, so one picture can appear twice and
     * its index moves to the newest entry.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Positions in imagePaths for each view's image. -1 means nothing has loaded yet, and the
     * click handlers then ignore taps on that view.
     */
    private int captureIndex = -1;
    private int baseIndex = -1;
    private int originalIndex = -1;

    private String message;
    /**
     * Alarm key that MessageDatabase finds for the raw message string. It stays -1 if the lookup
     * throws, and it is passed to every image task.
     */
    private int faceAlarmKey = -1;
    private Dialog dialog;
    /**
     * True for a face-detection message (one capture picture in fdPicImage plus the original),
     * false for a face comparison (capture, database and original pictures). It decides which
     * views each load touches.
     */
    private boolean faceDetection;
    /**
     * Set from intent extras. When either of these is true, images are fetched through
     * requestImages instead of the per-image tasks, including on reload.
     */
    private boolean notifyFaceType;
    private boolean listFaceType;
    /**
     * Both values are filled only by loadImageInfo and are read by requestImages to build the
     * FaceImageLoader. They stay null on the per-image-task path.
     */
    private String srcImageArray;
    private String imageDescOffset;
    /**
     * Picture keys and event time kept from parseMessage so that the reload handlers can restart a
     * single task without parsing the message again.
     */
    private String capturePicKey;
    private String basePicKey;
    private String originalPicKey;
    private String eventTime;

    /**
     * Fills the final facePicPath at construction, before onCreate runs, so it is ready for any
     * later download.
     */
    public FaceDetectStrangerDetail() {
        MethodTrace.enter(44823);
        facePicPath = SDCardUtil.getFacePicPath();
        MethodTrace.exit(44823);
    }

    /**
     * Reads the intent, splits the message on "::" and maps fixed positions to the UI: 1 device
     * ID, 2 channel number, 4 event time, 7 preference key, 9 similarity, 10–12 picture keys, 13
     * name, 14 device name, 17 stranger flag, 18–23 attributes, 24 image JSON. A message with
     * fewer than 24 fields throws outside any try. Must run after initViews, because every view
     * field it writes is bound there.
     */
    private void parseMessage() {
        MethodTrace.enter(44842);
        Intent intent = getIntent();
        faceDetection = intent.getBooleanExtra("FaceDetection", false);
        message = getIntent().getStringExtra("msg");

        // Requires the "msg" extra. If it is null, the split throws.
        final String[] msgArray = message.split("::");

        titleView.setText(getString(faceDetection ? R.string.push_type_face_detection : R.string.push_type_face_comparison));
        // Detection mode hides the person-info block and the comparison picture area and shows the
        // single fdPicImage instead.
        personInfoView.setVisibility(faceDetection ? View.GONE : View.VISIBLE);
        fcPicView.setVisibility(faceDetection ? View.GONE : View.VISIBLE);
        fdPicImage.setVisibility(faceDetection ? View.VISIBLE : View.GONE);

        //性别
        genderIcon.setImageResource("man".equalsIgnoreCase(msgArray[18]) ? R.drawable.message_body_face_contrast_man_n : R.drawable.message_body_face_contrast_woman_n);
        // Attribute icons stay visible but are drawn at 0.25 alpha when the attribute is absent
        // and at full alpha when present.
        glassesView.setAlpha("WearGlasses".equalsIgnoreCase(msgArray[20]) ? 1.0f : 0.25f);

        //表情
        if ("Anger".equals(msgArray[21])) {//生气
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_anger_n);
        } else if ("Sadness".equals(msgArray[21])) {//悲伤
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_sad_n);
        } else if ("Disgust".equals(msgArray[21])) {//厌恶
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_hate_n);
        } else if ("Fear".equals(msgArray[21])) {//恐惧
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_scare_n);
        } else if ("Surprise".equals(msgArray[21])) {//惊讶
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_amazed_n);
        } else if ("Calmness".equals(msgArray[21]) || "Neutral".equals(msgArray[21])) {//平静
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_calm_n);
        } else if ("Happy".equals(msgArray[21])) {//高兴
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_smile_n);
        } else if ("Confused".equals(msgArray[21])) {//困惑
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_confused_n);
        } else if ("Smile".equals(msgArray[21])) {//微笑
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_smile_n);
        } else {
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_other_n);
        }

        // For mask and beard, only the value "2" counts as present.
        maskView.setAlpha("2".equals(msgArray[22]) ? 1.0f : 0.25f);
        beardView.setAlpha("2".equals(msgArray[23]) ? 1.0f : 0.25f);
        // Runs after the gender drawable is set, so an empty or literal "null" gender shows a
        // dimmed icon instead of a confident woman icon.
        genderIcon.setAlpha("".equals(msgArray[18]) || "null".equals(msgArray[18]) ? 0.25f : 1.0f);
        try {
            //alarmKey
            faceAlarmKey = MessageDatabase.getInstance().getAlarmKey(message);
            LogHelper.d("blue", "face pic alarmKey = " + faceAlarmKey, null);

            //显示具体的设备名
            int devId = Integer.valueOf(msgArray[1]);
            int chId = Integer.valueOf(msgArray[2]);
            // The device name is shown only when that channel is known locally. Otherwise the
            // layout's default text stays, unless the notify/list branch overwrites it below.
            if (ChannelManager.instance().getChannelByDIDAndNum(devId, chId) != null) {
                deviceNameView.setText(msgArray[14]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //time
            String time = msgArray[4].substring(msgArray[4].indexOf("-") + 1);
            timeView.setText(time);

            // Flag "1" marks a stranger. In that case there is no match to score and similarity is
            // hidden. Otherwise it is shown only in comparison mode, so "87" becomes "87%".
            if ("1".equals(msgArray[17])) {
                similarityView.setVisibility(View.GONE);
            } else {
                if (!faceDetection) {
                    similarityView.setVisibility(View.VISIBLE);
                    similarityView.setText(msgArray[9] + "%");
                }
            }

            // The source writes a missing name as the literal text "null", which is replaced by
            // the localized no-name string. A missing age shows as "0".
            personNameView.setText(msgArray[13].equals("null") ? getString(R.string.common_no_name) : msgArray[13]);
            personAgeView.setText("".equals(msgArray[19]) || "null".equals(msgArray[19]) ? "0" : msgArray[19]);
            stateView.setText("1".equals(msgArray[17]) ? R.string.common_stranger : R.string.common_normal);

            // This parse is inside finally, so a non-numeric device ID thrown here is not caught
            // by the catch above. device can be null if the ID is unknown, and the image loaders
            // receive it as is.
            device = DeviceManager.instance().getDeviceByID(Integer.valueOf(msgArray[1]));

            if (!msgArray[12].isEmpty() && msgArray[12].equals("null") == false) {
            }
            eventTime = msgArray[4];
            notifyFaceType = getIntent().getBooleanExtra("notifyFaceType", false);
            listFaceType = getIntent().getBooleanExtra("listFaceType", false);

            // Notify and list messages carry image descriptors and load through FaceImageLoader.
            // The loadImageInfo call must come after eventTime and device are set, because
            // requestImages reads both.
            if (notifyFaceType || listFaceType) {
                deviceNameView.setText(msgArray[14]);
                loadImageInfo(notifyFaceType, listFaceType, msgArray);
            } else {
                // Keys are saved so that loadCapturePic, loadBasePic and loadOriginalPic can retry
                // one image alone.
                capturePicKey = msgArray[10];
                basePicKey = msgArray[11];
                originalPicKey = msgArray[12];
                if (!faceDetection) {
                    // Each view is put into its loading state before its task starts. The matching
                    // callback later switches it to the image or to a reload button. Each task
                    // gets its own new cached thread pool.
                    captureImage.setLoading();
                    new CaptureImageTask(device, faceAlarmKey,
                            msgArray[10], msgArray[4], this).
                            executeOnExecutor(Executors.newCachedThreadPool());
                    databaseImage.setLoading();
                    new BaseImageTask(device, faceAlarmKey,
                            msgArray[11], msgArray[4], this).
                            executeOnExecutor(Executors.newCachedThreadPool());
                    originalImage.setLoading();
                    new OriginalImageTask(device, faceAlarmKey,
                            msgArray[12], msgArray[4], this).
                            executeOnExecutor(Executors.newCachedThreadPool());
                } else {
                    // In detection mode the capture task's result goes to fdPicImage (see
                    // onCaptureImageLoaded), and no database image is requested.
                    fdPicImage.setLoading();
                    new CaptureImageTask(device, faceAlarmKey,
                            msgArray[10], msgArray[4], this).
                            executeOnExecutor(Executors.newCachedThreadPool());
                    originalImage.setLoading();
                    new OriginalImageTask(device, faceAlarmKey,
                            msgArray[12], msgArray[4], this).
                            executeOnExecutor(Executors.newCachedThreadPool());
                }
            }
        }

        // Opening from a notification marks the stored copy of this message as read. The stored
        // copy lives in the "pushMessage" preferences under the key at position 7.
        final boolean isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);
        if (isFromNotification) {
            SharedPreferences sp = getSharedPreferences("pushMessage", Context.MODE_PRIVATE);
            String hashkey = msgArray[7];
            // Comparison and detection messages keep their read flag 9 places from the end. For
            // example, with 26 fields that is index 17. The length checks guard this index against
            // short messages.
            if (msgArray[3].contains("FaceComparision") && msgArray.length > 17) {
                //没读
                if ("0".equals(msgArray[msgArray.length - 9])) {
                    msgArray[msgArray.length - 9] = "1";
                }
            } else if (msgArray[3].equals("FaceDetection") && msgArray.length > 10) {
                if ("0".equals(msgArray[msgArray.length - 9])) {
                    msgArray[msgArray.length - 9] = "1";
                }
            } else {
                //去掉新信息的标记
                if ("0".equals(msgArray[msgArray.length - 2])) {
                    msgArray[msgArray.length - 2] = "1";
                } else if ("0".equals(msgArray[msgArray.length - 3])) {
                    msgArray[msgArray.length - 3] = "1";
                } else if ("0".equals(msgArray[msgArray.length - 5])) {
                    msgArray[msgArray.length - 5] = "1";
                }
            }
            // Rejoins the fields with "::" after each one, then drops the final two characters so
            // that the saved string has no trailing separator.
            StringBuilder messageToSave = new StringBuilder();
            for (int i = 0; i < msgArray.length; ++i) {
                messageToSave.append(msgArray[i]).append("::");
            }
            messageToSave.delete(messageToSave.length() - 2, messageToSave.length());

            SharedPreferences.Editor editor = sp.edit();
            editor.putString(hashkey, messageToSave.toString());
            // commit writes synchronously, so the read state is stored before this method returns.
            editor.commit();
        }
        MethodTrace.exit(44842);
    }

    /**
     * Downloads all images of a notify or list message in one go with FaceImageLoader. It uses
     * srcImageArray and imageDescOffset, so loadImageInfo must set those first. Every affected
     * view is set to loading, and the handler later resolves each one. Used both for the first
     * load and for every reload on this path.
     */
    private void requestImages() {
        MethodTrace.enter(44845);
        if (!faceDetection) {
            captureImage.setLoading();
            databaseImage.setLoading();
            originalImage.setLoading();
        } else {
            fdPicImage.setLoading();
            originalImage.setLoading();
        }

        LCBusinessHandler lcBusinessHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message message) {
                MethodTrace.enter(46338);
                // what == 1 carries a map from descriptor names to local file paths. Any other
                // value is treated as failure, and all active views get reload buttons.
                if (message.what == 1) {
                    HashMap<String, String> result = (HashMap<String, String>) message.obj;
                    if (!faceDetection) {
                        // All views are set to reload first, and only views whose key appears in
                        // the map are then switched to show an image. A picture missing from the
                        // result therefore stays retryable.
                        captureImage.setReload();
                        databaseImage.setReload();
                        originalImage.setReload();
                        for (Map.Entry<String, String> entry : result.entrySet()) {
                            // Keys are matched by substring: "smallImageInfo" fills the capture
                            // view, "bigImageInfo" the original and "baseImageInfo" the database
                            // view. Each hit appends its path and records its index.
                            if (entry.getKey().contains("smallImageInfo")) {
                                captureImage.setShowImg();
                                captureImage.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                imagePaths.add(entry.getValue());
                                captureIndex = imagePaths.size() - 1;
                            }
                            if (entry.getKey().contains("bigImageInfo")) {
                                originalImage.setShowImg();
                                originalImage.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                imagePaths.add(entry.getValue());
                                originalIndex = imagePaths.size() - 1;
                            }
                            if (entry.getKey().contains("baseImageInfo")) {
                                databaseImage.setShowImg();
                                databaseImage.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                imagePaths.add(entry.getValue());
                                baseIndex = imagePaths.size() - 1;
                            }
                        }
                    } else {
                        fdPicImage.setReload();
                        originalImage.setReload();
                        for (Map.Entry<String, String> entry : result.entrySet()) {
                            // In detection mode, "default1" goes to fdPicImage and counts as the
                            // capture image, and "default0" goes to the original view.
                            if (entry.getKey().contains("default1")) {
                                fdPicImage.setShowImg();
                                fdPicImage.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                imagePaths.add(entry.getValue());
                                captureIndex = imagePaths.size() - 1;
                            }
                            if (entry.getKey().contains("default0")) {
                                originalImage.setShowImg();
                                originalImage.setImageURI(Uri.fromFile(new File(entry.getValue())));
                                imagePaths.add(entry.getValue());
                                originalIndex = imagePaths.size() - 1;
                            }
                        }
                    }
                } else {
                    if (!faceDetection) {
                        captureImage.setReload();
                        databaseImage.setReload();
                        originalImage.setReload();
                    } else {
                        fdPicImage.setReload();
                        originalImage.setReload();
                    }
                }
                MethodTrace.exit(46338);
            }
        };
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(lcBusinessHandler) {
            @Override
            public void doTask() throws BusinessException {
                MethodTrace.enter(35199);
                // Builds the download ID by removing spaces, colons and hyphens from the event
                // time and appending the device IP. For example, "ab-cd ef:gh" with IP "x" gives
                // "abcdefghx". Assumes device was found, since getIp is called on it.
                String downloadGUID = eventTime.replace(" ", "").replace(":", "").replace("-", "") + device.getIp();
                // The loader gets lcBusinessHandler directly, so its result message reaches
                // handleBusiness above.
                FaceImageLoader faceImageLoader = new FaceImageLoader(device.getIp(), device.getPassWord(), imageDescOffset, srcImageArray, facePicPath, downloadGUID, lcBusinessHandler);
                faceImageLoader.startDownload();
                MethodTrace.exit(35199);
            }

        };
        // doTask runs through RxThread, so the download does not block this method.
        new RxThread().createThread(onSubscribe);
        MethodTrace.exit(44845);
    }

    /**
     * On tablets, sets the width of the database and capture images to half of the picture area's
     * height minus 7dp. For example, a 600px area at density 2 gives (600 − 14) / 2 = 293px. Only
     * comparison mode is adjusted, because detection mode has no such pair.
     */
    private void adjustImageWidth() {
        MethodTrace.enter(44859);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if(!faceDetection) {
            // getMeasuredHeight is valid only after a layout pass. That is why this runs from
            // onWindowFocusChanged and not from onCreate.
            int picHeight = (findViewById(R.id.pic_area).getMeasuredHeight() - UIUtils.dip2px(this, 7)) / 2;
            LinearLayout.LayoutParams baseImageParams = (LinearLayout.LayoutParams) databaseImage.getLayoutParams();
            baseImageParams.width = picHeight;
            databaseImage.setLayoutParams(baseImageParams);

            LinearLayout.LayoutParams captureImageParams = (LinearLayout.LayoutParams) captureImage.getLayoutParams();
            captureImageParams.width = picHeight;
            captureImage.setLayoutParams(captureImageParams);
        }
        MethodTrace.exit(44859);
    }

    /**
     * Collects the image descriptors and then calls requestImages. List messages carry them in a
     * serialized UniAlarmMessageInfo extra, and notify messages carry them as JSON at position 24.
     * If both flags are set, the download is requested twice.
     */
    private void loadImageInfo(boolean isNotifyFaceType, boolean isListFaceType, final String[] msgArray) {
        MethodTrace.enter(44843);
        if(isListFaceType){
            UniAlarmMessageInfo info = (UniAlarmMessageInfo)getIntent().getSerializableExtra("messageInfo");
            srcImageArray = info.getSrcImageArray();
            imageDescOffset = info.getImageDescOffset();
            requestImages();
        }

        if(isNotifyFaceType) {
            String imageInfo = msgArray[24];
            try {
                // The JSON must contain both "srcImageArray" and "imageDescOffset". If either is
                // missing, the JSONException is only printed, no download starts, and the views
                // keep their state.
                JSONObject obj = new JSONObject(imageInfo);
                srcImageArray = obj.getString("srcImageArray");
                imageDescOffset = obj.getString("imageDescOffset");
                requestImages();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodTrace.exit(44843);
    }

    /**
     * Builds the attribute summary shown in the result dialog. It parses the message again and
     * pairs each attribute with a text label and its icon variant, using the same field positions
     * and fallbacks as parseMessage.
     */
    private View createResultView(String message) {
        MethodTrace.enter(44870);
        View contentView = LayoutInflater.from(this).inflate(R.layout.message_module_layout_face_result_intro, null);

        String[] msgArray = message.split("::");

        //ImageView
        ((ImageView) contentView.findViewById(R.id.gender_icon)).setImageResource("man".equalsIgnoreCase(msgArray[18]) ? R.drawable.message_body_face_contrast_man_h : R.drawable.message_body_face_contrast_woman_h);
        ((TextView) contentView.findViewById(R.id.gender)).setText("man".equalsIgnoreCase(msgArray[18]) ? R.string.face_result_sex_man : R.string.face_result_sex_woman);
        ((TextView) contentView.findViewById(R.id.glasses)).setText("WearGlasses".equals(msgArray[20]) ?  R.string.face_result_has_glasses : R.string.face_result_no_glasses);
        ImageView expressionIcon = contentView.findViewById(R.id.expression_icon);
        TextView expressionTxt = contentView.findViewById(R.id.expression);
        // The same expression mapping as parseMessage, with a text label added. Unknown values get
        // the "other" label and icon.
        if ("Anger".equals(msgArray[21])) {//生气
            expressionTxt.setText(R.string.face_result_expression_angry);
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_anger);
        } else if ("Sadness".equals(msgArray[21])) {//悲伤
            expressionTxt.setText(R.string.face_result_expression_sad);
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_sad);
        } else if ("Disgust".equals(msgArray[21])) {//厌恶
            expressionTxt.setText(R.string.face_result_expression_disgusted);
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_hate);
        } else if ("Fear".equals(msgArray[21])) {//恐惧
            expressionTxt.setText(R.string.face_result_expression_scared);
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_scare);
        } else if ("Surprise".equals(msgArray[21])) {//惊讶
            expressionTxt.setText(R.string.face_result_expression_surprised);
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_amazed);
        } else if ("Calmness".equals(msgArray[21]) || "Neutral".equals(msgArray[21])) {//平静
            expressionTxt.setText(R.string.face_result_expression_calm);
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_calm);
        } else if ("Happy".equals(msgArray[21])) {//高兴
            expressionTxt.setText(R.string.face_result_expression_happy);
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_smile);
        } else if ("Confused".equals(msgArray[21])) {//困惑
            expressionTxt.setText(R.string.face_result_expression_confused);
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_confused);
        } else if ("Smile".equals(msgArray[21])) {//微笑
            expressionTxt.setText(R.string.face_result_expression_smile);
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_smile);
        } else {
            expressionTxt.setText(R.string.face_result_expression_other);
            expressionIcon.setImageResource(R.drawable.message_body_face_contrast_other);
        }
        ((TextView)contentView.findViewById(R.id.masks)).setText("2".equals(msgArray[22]) ? R.string.face_result_masks_have : R.string.face_result_masks_no);
        ((TextView)contentView.findViewById(R.id.beard)).setText("2".equals(msgArray[23]) ? R.string.face_result_beard_have : R.string.face_result_beard_no);
        MethodTrace.exit(44870);

        return contentView;
    }

    /**
     * Binds all widgets, sets the scale types and attaches reload and click handlers. Runs before
     * parseMessage, which fills the bound views. On phones, faceDetection is still false here,
     * because only the tablet path in onCreate reads it this early.
     */
    private void initViews() {
        MethodTrace.enter(44831);
        //title
        View view =  findViewById(R.id.title_left_image);
        view.setBackgroundResource(R.drawable.title_back_btn_s);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTrace.enter(30107);
                MethodTrace.trackClick(v);
                finish();
                MethodTrace.exit(30107);
            }
        });
        titleView = findViewById(R.id.title_center);
        titleView.setText(getString(R.string.push_detail));

        databaseImage = findViewById(R.id.dataBase_pic);
        databaseImage.setImageViewScaleType(ImageView.ScaleType.FIT_XY);
        // Each reload button restarts only its own image. On the notify/list path, the load
        // methods fall back to a full requestImages instead.
        databaseImage.setReloadClick(new LoadImageView.ReloadClickListener() {
            @Override
            public void onReloadClick() {
                MethodTrace.enter(45518);
                loadBasePic();
                MethodTrace.exit(45518);
            }
        });

        captureImage = findViewById(R.id.capture_pic);
        captureImage.setImageViewScaleType(ImageView.ScaleType.FIT_XY);
        captureImage.setReloadClick(new LoadImageView.ReloadClickListener() {
            @Override
            public void onReloadClick() {
                MethodTrace.enter(46332);
                loadCapturePic();
                MethodTrace.exit(46332);
            }
        });

        deviceNameView = findViewById(R.id.device_name);
        stateView = findViewById(R.id.state);
        similarityView = findViewById(R.id.similarity);
        timeView = findViewById(R.id.time);

        originalImage = findViewById(R.id.original_pic);
        originalImage.setImageViewScaleType(ImageView.ScaleType.FIT_CENTER);
        originalImage.setReloadClick(new LoadImageView.ReloadClickListener() {
            @Override
            public void onReloadClick() {
                MethodTrace.enter(46365);
                loadOriginalPic();
                MethodTrace.exit(46365);
            }
        });

        personNameView = findViewById(R.id.person_name);
        personAgeView = findViewById(R.id.person_age);
        genderIcon = findViewById(R.id.activity_face_detect_man);
        glassesView = findViewById(R.id.activity_face_detect_glasses);
        expressionIcon = findViewById(R.id.activity_face_detect_smile);
        maskView = findViewById(R.id.activity_face_detect_mask);
        beardView = findViewById(R.id.activity_face_detect_beard);
        personInfoView = findViewById(R.id.person_info);
        fcPicView = findViewById(R.id.fc_pic);

        fdPicImage = findViewById(R.id.fd_pic);
        fdPicImage.setImageViewScaleType(ImageView.ScaleType.FIT_XY);
        // fdPicImage shows the capture picture in detection mode, so its reload goes through
        // loadCapturePic.
        fdPicImage.setReloadClick(new LoadImageView.ReloadClickListener() {
            @Override
            public void onReloadClick() {
                MethodTrace.enter(41899);
                loadCapturePic();
                MethodTrace.exit(41899);
            }
        });
        // On tablets in detection mode, both pictures are letterboxed with FIT_CENTER instead of
        // being stretched.
        if (ProviderLocator.getDmssCompatibleProvider().isPad() && faceDetection) {
            fdPicImage.setImageViewScaleType(ImageView.ScaleType.FIT_CENTER);
            originalImage.setImageViewScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Tapping a loaded picture opens ImageActivity on the full path list at that picture's
        // index, so the viewer can page through all loaded images.
        captureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTrace.enter(46739);
                MethodTrace.trackClick(v);
                if (-1 != captureIndex) {
                    Intent intent = new Intent();
                    intent.putExtra("index", captureIndex);
                    intent.putExtra("paths", imagePaths);
                    intent.setClass(FaceDetectStrangerDetail.this, ImageActivity.class);
                    startActivityForResult(intent, 0);
                }
                MethodTrace.exit(46739);
            }
        });
        databaseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTrace.enter(46588);
                MethodTrace.trackClick(v);
                if (-1 != baseIndex) {
                    Intent intent = new Intent();
                    intent.putExtra("index", baseIndex);
                    intent.putExtra("paths", imagePaths);
                    intent.setClass(FaceDetectStrangerDetail.this, ImageActivity.class);
                    startActivityForResult(intent, 0);
                }
                MethodTrace.exit(46588);
            }
        });
        originalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTrace.enter(44114);
                MethodTrace.trackClick(v);
                if (-1 != originalIndex) {
                    Intent intent = new Intent();
                    intent.putExtra("index", originalIndex);
                    intent.putExtra("paths", imagePaths);
                    intent.setClass(FaceDetectStrangerDetail.this, ImageActivity.class);
                    startActivityForResult(intent, 0);
                }
                MethodTrace.exit(44114);
            }
        });
        // These four views route to this activity's onClick, which tells them apart by ID.
        findViewById(R.id.playback).setOnClickListener(this);
        findViewById(R.id.picture).setOnClickListener(this);
        findViewById(R.id.live).setOnClickListener(this);

        findViewById(R.id.face_detect_result).setOnClickListener(this);
        // Playback is hidden, so only the picture and live buttons can reach the player route, and
        // the live button gets the "view" label.
        findViewById(R.id.playback).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.live_text)).setText(R.string.view_view);
        MethodTrace.exit(44831);
    }

    /**
     * Maps picture to type 1 and live to type 2 (playback to 0) and opens the player route through
     * ARouter. It passes the original message, the type and any linked channel numbers. The
     * face-result button opens the attribute dialog.
     */
    @Override
    public void onClick(View v) {
        MethodTrace.enter(44865);
        MethodTrace.trackClick(v);
        int id = v.getId();
        int type = 0;
        if (id == R.id.playback) {
            type = 0;
        } else if (id == R.id.picture) {
            type = 1;
        } else if (id == R.id.live) {
            type = 2;
        }

        if (id == R.id.playback || id == R.id.picture || id == R.id.live) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", getIntent().getStringExtra("msg"));
            bundle.putInt("pushType", type);
            bundle.putIntArray("linkChannelNums", getIntent().getIntArrayExtra("linkChannelNums"));
            Postcard card = ARouter.getInstance().build("/playModule/activity/MessagePlayBackAndPreviewActivity");
            card.with(bundle);
            card.navigation();
        }

        if (id == R.id.face_detect_result) {
            showResultDialog();
        }
        MethodTrace.exit(44865);
    }

    /**
     * The dialog and its window settings are created once and reused. Each time, it is dismissed
     * and given a freshly built content view, so it shows the current message's attributes.
     */
    private void showResultDialog() {
        MethodTrace.enter(44866);
        if (dialog == null) {
            dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.dismiss();

        dialog.setContentView(createResultView(message));
        dialog.show();
        MethodTrace.exit(44866);
    }


    /**
     * Retries the capture image in whichever view the current mode uses, using the key and time
     * saved in parseMessage. On the notify/list path, a full requestImages is issued instead.
     */
    private void loadCapturePic(){
        MethodTrace.enter(44848);
        if (!notifyFaceType && !listFaceType) {
            if (!faceDetection) {
                captureImage.setLoading();
            } else {
                fdPicImage.setLoading();
            }
            new CaptureImageTask(device, faceAlarmKey,
                    capturePicKey, eventTime, this).
                    executeOnExecutor(Executors.newCachedThreadPool());
        } else {
            requestImages();
        }
        MethodTrace.exit(44848);
    }

    /**
     * Retries only the database image with its saved key. On the notify/list path, requestImages
     * is called instead.
     */
    private void loadBasePic(){
        MethodTrace.enter(44852);
        if (!notifyFaceType && !listFaceType) {
            databaseImage.setLoading();
            new BaseImageTask(device, faceAlarmKey,
                    basePicKey, eventTime, this).
                    executeOnExecutor(Executors.newCachedThreadPool());
        } else {
            requestImages();
        }
        MethodTrace.exit(44852);
    }

    /**
     * Retries only the original image with its saved key. On the notify/list path, requestImages
     * is called instead.
     */
    private void loadOriginalPic(){
        MethodTrace.enter(44854);
        if (!notifyFaceType && !listFaceType) {
            originalImage.setLoading();
            new OriginalImageTask(device, faceAlarmKey,
                        originalPicKey, eventTime, this).
                        executeOnExecutor(Executors.newCachedThreadPool());
        } else {
            requestImages();
        }
        MethodTrace.exit(44854);
    }

    /**
     * Result of a CaptureImageTask. Code 0 with a path shows the file in the mode's capture view
     * and records it as the capture image. Any other result turns that view into a reload button.
     */
    @Override
    public void onCaptureImageLoaded(int code, String localPath) {
        MethodTrace.enter(44872);
        if (code == 0 && null != localPath) {
            if (!faceDetection) {
                captureImage.setShowImg();
                captureImage.setImageURI(Uri.fromFile(new File(localPath)));
            } else {
                fdPicImage.setShowImg();
                fdPicImage.setImageURI(Uri.fromFile(new File(localPath)));
            }
            if (null == imagePaths) {
                imagePaths = new ArrayList<>();
            }
            imagePaths.add(localPath);
            captureIndex = (imagePaths.size() - 1);
        } else {
            if(!faceDetection) {
                captureImage.setReload();
            } else {
                fdPicImage.setReload();
            }
        }
        MethodTrace.exit(44872);
    }

    /**
     * Result of an OriginalImageTask. Success shows the file and records originalIndex. Failure
     * shows a reload button.
     */
    @Override
    public void onOriginalImageLoaded(int code, String localPath) {
        MethodTrace.enter(44875);
        if (code == 0 && null != localPath) {
            originalImage.setShowImg();
            originalImage.setImageURI(Uri.fromFile(new File(localPath)));
            if (null == imagePaths) {
                imagePaths = new ArrayList<>();
            }
            imagePaths.add(localPath);
            originalIndex = (imagePaths.size() - 1);
        } else {
            originalImage.setReload();
        }
        MethodTrace.exit(44875);
    }

    /**
     * Result of a BaseImageTask. In detection mode the path is still recorded for the viewer but
     * is not drawn, because no database view is shown.
     */
    @Override
    public void onBaseImageLoaded(int code, String localPath) {
        MethodTrace.enter(44873);
        if (code == 0 && null != localPath) {
            if (!faceDetection) {
                databaseImage.setShowImg();
                databaseImage.setImageURI(Uri.fromFile(new File(localPath)));
            }
            if (null == imagePaths) {
                imagePaths = new ArrayList<>();
            }
            imagePaths.add(localPath);
            baseIndex = (imagePaths.size() - 1);
        } else {
            databaseImage.setReload();
        }
        MethodTrace.exit(44873);
    }

    /**
     * Handles one combined result for all three images. Successes are drawn and recorded like the
     * single callbacks. A failed capture or database image gets the no-picture drawable instead of
     * a reload button, and a failed original image leaves its view unchanged.
     */
    @Override
    public void onAllImagesLoaded(int captureImageCode, int baseImageCode, int originalImageCode, String pathOfCaptureImage, String pathOfBaseImage, String pathOfOriginalImage) {
        MethodTrace.enter(44863);
        if (captureImageCode == 0 && null != pathOfCaptureImage) {
            if (!faceDetection) {
                captureImage.setImageURI(Uri.fromFile(new File(pathOfCaptureImage)));
            } else {
                fdPicImage.setImageURI(Uri.fromFile(new File(pathOfCaptureImage)));
            }
            if (null == imagePaths) {
                imagePaths = new ArrayList<>();
            }
            imagePaths.add(pathOfCaptureImage);
            captureIndex = (imagePaths.size() - 1);
        } else if (!faceDetection) {
            captureImage.setImageResource(R.drawable.message_body_face_contrast_nopicture_n);
        } else {
            fdPicImage.setImageResource(R.drawable.message_body_face_contrast_nopicture_n);
        }
        if (baseImageCode == 0 && null != pathOfBaseImage) {
            if (!faceDetection) {
                databaseImage.setImageURI(Uri.fromFile(new File(pathOfBaseImage)));
            } else if(pathOfCaptureImage != null) {
                fdPicImage.setImageURI(Uri.fromFile(new File(pathOfCaptureImage)));
            }
            if (null == imagePaths) {
                imagePaths = new ArrayList<>();
            }
            imagePaths.add(pathOfBaseImage);
            baseIndex = (imagePaths.size() - 1);
        } else {
            databaseImage.setImageResource(R.drawable.message_body_face_contrast_nopicture_n);
        }
        if (originalImageCode == 0 && null != pathOfOriginalImage) {
            originalImage.setImageURI(Uri.fromFile(new File(pathOfOriginalImage)));
            if (null == imagePaths) {
                imagePaths = new ArrayList<>();
            }
            imagePaths.add(pathOfOriginalImage);
            originalIndex = (imagePaths.size() - 1);
        }
        MethodTrace.exit(44863);
    }

    /**
     * Tablets read faceDetection here to choose between two layouts, so initViews already sees the
     * right mode. Phones use one layout for both modes. initViews must come before parseMessage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodTrace.enter(44827);
        super.onCreate(savedInstanceState);
        if (ProviderLocator.getDmssCompatibleProvider().isPad()) {
            faceDetection = getIntent().getBooleanExtra("FaceDetection", false);
            if(faceDetection) {
                setContentView(R.layout.message_module_face_detect_stranger_detail_pad);
            } else {
                setContentView(R.layout.message_module_face_detect_stranger_detail_pad3);
            }
        } else {
            setContentView(R.layout.message_module_face_detect_stranger_detail);
        }
        initViews();
        parseMessage();
        MethodTrace.exit(44827);
    }

    /**
     * Adjusts the image widths on tablets each time focus changes, because by then the picture
     * area has been measured.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodTrace.enter(44860);
        if (ProviderLocator.getDmssCompatibleProvider().isPad()) {
            adjustImageWidth();
        }
        super.onWindowFocusChanged(hasFocus);
        MethodTrace.trackWindowFocus(this, hasFocus);
        MethodTrace.exit(44860);
    }

    /**
     * These base-class hooks are left empty. All setup happens in onCreate through initViews and
     * parseMessage.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
