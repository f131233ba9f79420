/*
 * Presents a received personal push message and sends the user's accept or refuse decision for it
 * to the server. dispatchIntentData must run first: it reads the message from the Intent, parses
 * its JSON content, fills the view, and stores the ids and values that onAccept and onRefuse later
 * read. Those two methods pick a handler from the message type or its msgSubType. Each network
 * handler shows a progress dialog and hands a blocking provider call to rxThread. The result comes
 * back through an LCBusinessHandler, which posts a UniMessageEvent on success or shows an error
 * tip on failure.
 */
package app.message.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.message.ApplyPermissionBean;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.message.UniMessageEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.trace.MethodTrace;
import com.mm.android.DMSSHD.R;
import app.main.common.message.personal.contract.MessagePresenterContract;
import app.main.common.message.personal.contract.PersonalMessageView;
import app.provider.ProviderLocator;

/**
 * Holds all per-message state in fields, so one instance serves one message; calling
 * dispatchIntentData again overwrites only the fields that the new message's branch sets.
 */
public class MessagePersonalPresenter<T extends PersonalMessageView> extends BasePresenter<T> implements MessagePresenterContract {


    /**
     * The message taken from the Intent; onAccept and onRefuse do nothing while it is null.
     */
    private UniUserPushMessageInfo pushMessage;
    private Context context;
    private RxThread rxThread;
    private String companyId;
    private String companyName;
    private String companyEmail;
    private String ownerId;
    private String authType;
    private String applyId;
    private String sharePeriod;
    private String power;
    private long endTime;
    /**
     * Built only by the reverseShareDevice branch of dispatchIntentData, and stays null for every
     * other message type.
     */
    private List<ApplyPermissionBean> applyPermissionList;
    private String remainHours;
    private String remark;
    private String deviceId;
    private String deviceName;
    /**
     * Copied from the status argument inside each doTask just before the provider call uses it.
     */
    private boolean shareStatus;
    /**
     * Starts at -1 and changes only for deleteB2CDevice messages; optLong gives 0 when the key is
     * absent, so a message without uuid sends 0, not -1.
     */
    private long uuid = -1L;
    /**
     * True when the reverseShareDevice content has a sharePeriod key, even if its value is empty;
     * onAccept uses it to choose between a direct server update and the device selection screen.
     */
    private boolean hasSharePeriod = false;
    private String cosOpenUserId;

    /**
     * Keeps the Context for string resources, the DeviceDao and the handlers, and creates the
     * RxThread that runs every network task until release.
     */
    public MessagePersonalPresenter(T view, Context context) {
        super(view);
        MethodTrace.enter(40406);
        this.context = context;
        this.rxThread = new RxThread();
        MethodTrace.exit(40406);
    }

    /**
     * Branches are tested in order and the first match wins, so a type check placed earlier takes
     * precedence over a later msgSubType check. A missing required key makes getString throw
     * JSONException, which is only printed; view calls made before the throw stay applied. For
     * example, an applyPermission message without messageStatus gets its title set but keeps its
     * previous operate visibility.
     */
    @Override
    public void dispatchIntentData(Intent intent) {
        MethodTrace.enter(40419);
        super.dispatchIntentData(intent);
        if (intent != null) {
            // The message arrives as a Serializable extra under "detail"; a missing extra leaves
            // pushMessage null and the view untouched.
            pushMessage = (UniUserPushMessageInfo)intent.getSerializableExtra("detail");
            if (pushMessage != null) {
                try {
                    String date = TimeUtils.long2String(pushMessage.getTime(), "yy/MM/dd HH:mm:ss");
                    mView.get().showTime(date);
                    // optString fills these fields with "" when a key is absent, so they are never
                    // null for later requests.
                    JSONObject json = new JSONObject(pushMessage.getContent());
                    companyId = json.optString("companyId");
                    companyEmail = json.optString("companyEmail");
                    companyName = json.optString("companyName");
                    deviceId = json.optString("deviceId");
                    deviceName = json.optString("deviceName");
                    // The type is compared case-sensitively here, while onAccept and onRefuse
                    // compare it ignoring case.
                    if ("applyPermission".equals(pushMessage.getType())) {
                        ownerId = json.getString("ownerId");
                        authType = json.getString("authType");
                        remainHours = json.getString("remainHours");
                        // -1 selects the open-ended title; any other number, for example "24", is
                        // inserted as text into the hours title together with companyName and
                        // deviceName.
                        int hours = Integer.parseInt(remainHours);
                        if (hours == -1) {
                            mView.get().setTitle(String.format(context.getString(R.string.apply_permission_hours_forever), companyName, deviceName));
                        } else {
                            mView.get().setTitle(String.format(context.getString(R.string.apply_permission_hours), companyName, deviceName, remainHours));
                        }
                        // Passing false with null hides the device list; every branch except
                        // reverseShareDevice does this.
                        mView.get().showApplyPermissionList(false, null);
                        String messageStatus = json.getString("messageStatus");
                        // The accept and refuse buttons show only when messageStatus is exactly
                        // "00"; any other value hides them.
                        mView.get().setOperateVisibility("00".equals(messageStatus) ? View.VISIBLE : View.GONE);
                    } else if ("browToClientDeviceShare".equals(pushMessage.getType())) {
                        String deviceCatalog = json.optString("deviceCatalog");
                        String sharePeriod = json.optString("sharePeriod");
                        mView.get().setTitle(String.format(context.getString(R.string.message_brow_share_title), companyName, deviceName));
                        mView.get().showDeviceInfo(deviceId, deviceCatalog, sharePeriod);
                        mView.get().showApplyPermissionList(false, null);
                        String messageStatus = json.getString("messageStatus");
                        mView.get().setOperateVisibility("00".equals(messageStatus) ? View.VISIBLE : View.GONE);
                    } else if ("deleteB2CDevice".equalsIgnoreCase(getMsgSubType(pushMessage.getContent()))) {
                        uuid = json.optLong("uuid");
                        cosOpenUserId = json.optString("cosOpenUserId");
                        String deviceCatalog = json.optString("deviceCatalog");
                        String sharePeriod = json.optString("sharePeriod");
                        mView.get().setTitle(String.format(context.getString(R.string.message_cancel_brow_share_title), companyName, deviceName));
                        mView.get().showDeviceInfo(deviceId, deviceCatalog, sharePeriod);
                        mView.get().showApplyPermissionList(false, null);
                        String messageStatus = json.getString("messageStatus");
                        mView.get().setOperateVisibility("00".equals(messageStatus) ? View.VISIBLE : View.GONE);
                    } else if ("loanExpirationNotice".equalsIgnoreCase(getMsgSubType(pushMessage.getContent()))) {
                        String deviceCatalog = json.optString("deviceCatalog");
                        String sharePeriod = json.optString("sharePeriod");
                        mView.get().setTitle(String.format(context.getString(R.string.message_brow_date_expire_title), companyName, deviceName));
                        mView.get().showDeviceInfo(deviceId, deviceCatalog, sharePeriod);
                        mView.get().showApplyPermissionList(false, null);
                        mView.get().setOperateVisibility(View.GONE);
                    } else if ("companyDeleteDeviceShare".equals(pushMessage.getType())) {
                        mView.get().setTitle(String.format(context.getString(R.string.bshare_cancel_msg), companyName, deviceId));
                        mView.get().showApplyPermissionList(false, null);
                        mView.get().setOperateVisibility(View.GONE);
                    } else if ("storageFormatNotice".equalsIgnoreCase(getMsgSubType(pushMessage.getContent()))) {
                        String deviceCatalog = json.optString("deviceCatalog");
                        mView.get().setTitle(String.format(context.getString(R.string.message_format_storage_title), companyName));
                        mView.get().showDeviceInfo(deviceId, deviceCatalog, "");
                        mView.get().showApplyPermissionList(false, null);
                        mView.get().setOperateVisibility(View.GONE);
                    } else if ("reverseShareDevice".equalsIgnoreCase(pushMessage.getType())) {
                        mView.get().setTitle(String.format(context.getString(R.string.apply_permission), companyName));
                        applyId = json.optString("applyId");
                        hasSharePeriod = json.has("sharePeriod");
                        sharePeriod = json.optString("sharePeriod");
                        power = json.optString("power");
                        endTime = json.optLong("endTime");
                        applyPermissionList = new ArrayList<>();
                        // Opens the device database of the current account, so requested devices
                        // can be matched against devices already stored on this phone.
                        DeviceDao deviceDao = DeviceDao.getInstance(context, ProviderLocator.getApiAccountCustomProvider().getUsername(3));
                        // deviceList is read as text and then parsed as a JSON array; a missing
                        // key throws, and the exception skips the rest of the branch.
                        JSONArray deviceArray = new JSONArray(json.getString("deviceList"));
                        for (int i = 0; i < deviceArray.length(); i++) {
                            JSONObject object = deviceArray.getJSONObject(i);
                            ApplyPermissionBean bean = new ApplyPermissionBean();
                            // Absent keys become "" rather than an exception, so a device entry
                            // with no deviceCode still yields a bean, with an empty serial number.
                            String deviceSN = object.has("deviceCode") ? object.getString("deviceCode") : "";
                            bean.setDeviceSN(deviceSN);
                            bean.setDeviceCatalog(object.has("deviceCatalog") ? object.getString("deviceCatalog") : "");
                            String deviceName = object.has("deviceName") ? object.getString("deviceName") : "";
                            bean.setDeviceName(deviceName);
                            // cosDeviceName keeps the name from the message while deviceName may
                            // be replaced below; every bean gets the same power string as its
                            // functions.
                            bean.setCosDeviceName(deviceName);
                            bean.setFunctions(power);

                            // When the serial number is known locally, the bean takes the stored
                            // name and the credentials of that device; unknown devices keep only
                            // the message data.
                            DeviceEntity device = deviceDao.getDeviceBySN(deviceSN);
                            if (device != null) {
                                bean.setDeviceName(device.getDeviceName());
                                bean.setDevName(device.getUserName());
                                bean.setDevPassword(device.getRealPwd());
                            }
                            applyPermissionList.add(bean);
                        }
                        // Every reverse share message hides the share tip and shows the parsed
                        // period and power beside the device list.
                        mView.get().setShareTipVisible(false);
                        mView.get().showSharePeriod(hasSharePeriod, sharePeriod, power);
                        mView.get().showApplyPermissionList(true, applyPermissionList);
                        mView.get().setOperateVisibility("00".equals(json.getString("messageStatus")) ? View.VISIBLE : View.GONE);
                    } else {
                        mView.get().showApplyPermissionList(false, null);
                        mView.get().setOperateVisibility(View.GONE);
                    }
                } catch (JSONException ex) {
                    // A parse failure leaves any fields and view state assigned before it in
                    // place.
                    ex.printStackTrace();
                }
            }
        }
        MethodTrace.exit(40419);
    }

    /**
     * Returns "" when the content is not valid JSON or has no msgSubType, so callers comparing
     * with equalsIgnoreCase treat that message as having no subtype.
     */
    private String getMsgSubType(String content) {
        MethodTrace.enter(40424);
        String subType = "";
        try {
            JSONObject object = new JSONObject(content);
            subType = object.optString("msgSubType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTrace.exit(40424);
        return subType;
    }

    /**
     * Sends the negative decision for the same message kinds that onAccept handles; other kinds
     * are ignored. For reverseShareDevice the refusal always goes through
     * handleReverseShareDevice's network path and never opens the selection screen.
     */
    @Override
    public void onRefuse() {
        MethodTrace.enter(40429);
        if (pushMessage == null) {
            MethodTrace.exit(40429);
            return;
        }
        if ("applyPermission".equalsIgnoreCase(pushMessage.getType())) {
            handleApplyPermission(false);
        } else if ("browToClientDeviceShare".equalsIgnoreCase(pushMessage.getType())) {
            handleBrowShare(false);
        } else if ("reverseShareDevice".equalsIgnoreCase(pushMessage.getType())) {
            handleReverseShareDevice(false);
        } else if ("deleteB2CDevice".equalsIgnoreCase(getMsgSubType(pushMessage.getContent()))) {
            updateB2CStatus(false);
        }
        MethodTrace.exit(40429);
    }

    /*
    更新B2C分享返回结果
     */
    private void updateB2CStatus(final boolean status) {
        // Requires the fields from the deleteB2CDevice branch of dispatchIntentData: deviceId,
        // deviceName, companyId, companyName, companyEmail, cosOpenUserId and uuid.
        MethodTrace.enter(40433);
        mView.get().showProgressDialog(R.string.common_msg_wait, false);
        // Bound to the looper of the calling thread, so handleBusiness and its view calls run on
        // that thread.
        LCBusinessHandler businessHandler = new LCBusinessHandler(this.context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                MethodTrace.enter(42581);
                mView.get().hideProgressDialog();
                // A what value of 1 is success and anything else is failure; on failure arg1 is
                // mapped to a tip string.
                if (msg.what == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("b2cStatus", status);
                    bundle.putLong("msgId", pushMessage.getId());
                    // Other parts of the app can update this message from the event, which carries
                    // the decision and the message id.
                    EventBus.getDefault().post(new UniMessageEvent("event_message_personal_b2c", bundle));
                    mView.get().onOperationSuccess();
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                }
                MethodTrace.exit(42581);
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                MethodTrace.enter(18736);
                shareStatus = status;
                // The account email identifies the user; when it is empty, the account phone
                // number is sent instead.
                String email = ProviderLocator.getUserProvider().getAccountEmail();
                if (TextUtils.isEmpty(email)) {
                    email = ProviderLocator.getUserProvider().getAccountPhone();
                }
                // companyId must parse as a long at this point.
                ProviderLocator.getSaasProvider().updateB2CShare(deviceId, deviceName,
                    Long.parseLong(companyId), companyName, companyEmail, cosOpenUserId, email,
                    uuid, shareStatus, 30000);
                // Success is reported only after the provider call returns; if it throws
                // BusinessException, no what value of 1 is sent from here.
                businessHandler
                    .obtainMessage(1, businessHandler).sendToTarget();
                MethodTrace.exit(18736);
            }
        };
        this.rxThread.createThread(task);
        MethodTrace.exit(40433);
    }

    /*
   更新反向分享返回结果
    */
    private void updateReverseShareStatus(final boolean status) {
        // Sends the reverse share decision without device selection. onAccept calls it when the
        // message carried a sharePeriod key. It reads applyId, companyId, companyEmail,
        // sharePeriod, endTime and applyPermissionList from the reverseShareDevice branch.
        MethodTrace.enter(40453);
        mView.get().showProgressDialog(R.string.common_msg_wait, false);
        LCBusinessHandler businessHandler = new LCBusinessHandler(this.context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                MethodTrace.enter(44492);
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("reverseStatus", status);
                    bundle.putLong("msgId", pushMessage.getId());
                    EventBus.getDefault().post(new UniMessageEvent("event_message_personal_reverse_share_device", bundle));
                    mView.get().onOperationSuccess();
                } else {
                    // Unlike updateB2CStatus, the error tip here is built from the
                    // BusinessException carried in msg.obj rather than from arg1.
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, MessagePersonalPresenter.this.context), 0);
                }
                MethodTrace.exit(44492);
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                MethodTrace.enter(42609);
                long msgId = pushMessage.getId();
                // Sends the whole device list prepared in dispatchIntentData together with the
                // parsed share period and end time; sharePeriod must parse as an int here.
                boolean result = ProviderLocator.getSaasProvider()
                    .reverseShareDevice(msgId, applyId, Long.parseLong(companyId), companyEmail,
                        Integer.parseInt(sharePeriod), endTime, 1, applyPermissionList, 30000);
                // The boolean from the provider travels in obj, but handleBusiness checks only
                // what.
                businessHandler
                    .obtainMessage(1, result).sendToTarget();
                MethodTrace.exit(42609);
            }
        };
        this.rxThread.createThread(task);
        MethodTrace.exit(40453);
    }

    /*
        处理权限申请消息
     */
    public void handleApplyPermission(final boolean status) {
        // Sends the accept or refuse answer for an applyPermission message using ownerId,
        // authType, remainHours and deviceId from dispatchIntentData, with an empty remark.
        MethodTrace.enter(40437);
        mView.get().showProgressDialog(R.string.common_msg_wait, false);
        LCBusinessHandler businessHandler = new LCBusinessHandler(this.context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                MethodTrace.enter(46710);
                mView.get().hideProgressDialog();
                // Same success and failure handling as updateB2CStatus, but the event name and
                // bundle key mark it as an apply permission result.
                if (msg.what == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("applyPermissionStatus", status);
                    bundle.putLong("msgId", pushMessage.getId());
                    EventBus.getDefault().post(new UniMessageEvent("event_message_personal_apply_permission", bundle));
                    mView.get().onOperationSuccess();
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                }
                MethodTrace.exit(46710);
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                MethodTrace.enter(44176);
                shareStatus = status;
                remark = "";
                // The message id is sent as a string; remainHours is passed in the same form it
                // had in the content.
                ProviderLocator.getSaasProvider().applyPermission(String.valueOf(pushMessage.getId()), ownerId, companyId, authType, shareStatus,
                    remainHours, remark, deviceId, 30000);
                businessHandler
                    .obtainMessage(1, businessHandler).sendToTarget();
                MethodTrace.exit(44176);
            }
        };
        this.rxThread.createThread(task);
        MethodTrace.exit(40437);
    }

    /*
    处理设备分享消息
     */
    public void handleBrowShare(final boolean status) {
        // Sends the answer for a browToClientDeviceShare message; its success event reuses the B2C
        // event name and the "b2cStatus" key, so subscribers cannot tell it apart from
        // updateB2CStatus by name.
        MethodTrace.enter(40441);
        mView.get().showProgressDialog(R.string.common_msg_wait, false);
        LCBusinessHandler businessHandler = new LCBusinessHandler(this.context, Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                MethodTrace.enter(46978);
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("b2cStatus", status);
                    bundle.putLong("msgId", pushMessage.getId());
                    EventBus.getDefault().post(new UniMessageEvent("event_message_personal_b2c", bundle));
                    mView.get().onOperationSuccess();
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTipInt(msg.arg1));
                }
                MethodTrace.exit(46978);
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                MethodTrace.enter(46724);
                shareStatus = status;
                remark = "";
                // Only the message id, the empty remark, the decision and deviceId are sent.
                ProviderLocator.getSaasProvider().updateBrowShare(String.valueOf(pushMessage.getId()), remark, shareStatus, deviceId, 30000);
                businessHandler
                    .obtainMessage(1, businessHandler).sendToTarget();
                MethodTrace.exit(46724);
            }
        };
        this.rxThread.createThread(task);
        MethodTrace.exit(40441);
    }

    /*
    反向分享分享返回结果
     */
    public void handleReverseShareDevice(final boolean status) {
        // Accepting opens the device selection screen and makes no request here. Refusing sends
        // the refusal to the server directly. applyPermissionList must already be built by
        // dispatchIntentData, or the loop cannot run.
        MethodTrace.enter(40450);
        if (status) {
            ArrayList<Object> devices = new ArrayList<>();
            ArrayList<String> deleteDevices = new ArrayList<>();
            DeviceDao deviceDao = DeviceDao.getInstance(ProviderLocator.getAppProvider().getAppContext(), ProviderLocator.getApiAccountCustomProvider().getUsername(3));
            // Splits the requested devices by local presence: devices stored on the phone are
            // passed as converted objects, while unknown serial numbers are passed separately as
            // deleteDevices.
            for (ApplyPermissionBean bean : applyPermissionList) {
                DeviceEntity device = deviceDao.getDeviceBySN(bean.getDeviceSN());
                if (device != null) {
                    devices.add(device.toDevice());
                } else {
                    deleteDevices.add(bean.getDeviceSN());
                }
            }

            // The selection screen receives the company, the message id and both lists, and
            // returns its result to the view under request code 99.
            Intent intent = new Intent();
            intent.putExtra("devices", devices);
            intent.putExtra("companyId", companyId);
            intent.putExtra("companyName", companyName);
            intent.putExtra("msgId", pushMessage.getId());
            intent.putExtra("deleteDevices", deleteDevices);
            intent.setClass(context, ProviderLocator.getDmssDeviceCompatibleProvider().getSelectDeviceActivityClass());
            mView.get().startActivityForResult(intent, 99);
        } else {
            mView.get().showProgressDialog(R.string.common_msg_wait, false);
            LCBusinessHandler businessHandler = new LCBusinessHandler(this.context, Looper.myLooper()) {
                @Override
                public void handleBusiness(Message msg) {
                    MethodTrace.enter(4657);
                    mView.get().hideProgressDialog();
                    if (msg.what == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("reverseStatus", status);
                        bundle.putLong("msgId", pushMessage.getId());
                        EventBus.getDefault().post(new UniMessageEvent("event_message_personal_reverse_share_device", bundle));
                        mView.get().onOperationSuccess();
                    } else {
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, MessagePersonalPresenter.this.context), 0);
                    }
                    MethodTrace.exit(4657);
                }
            };

            BaseRxOnSubscribe task = new BaseRxOnSubscribe(businessHandler) {
                @Override
                public void doTask() throws BusinessException {
                    MethodTrace.enter(42601);
                    // The user is named by email; the phone number replaces it only when the email
                    // is empty and a phone number exists.
                    UniUserInfo userInfo = ProviderLocator.getUserProvider().getUserInfo();
                    String userName = userInfo.getEmail();
                    if (TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userInfo.getPhone())) {
                        userName = userInfo.getPhone();
                    }
                    // "01" stands for acceptance and "02" for refusal of the reverse share
                    // request.
                    String applyType = status ? "01" : "02";
                    boolean result = ProviderLocator.getSaasProvider()
                        .updateReverseShare(userName, applyType, applyId, String.valueOf(pushMessage.getId()), 30000);
                    businessHandler
                        .obtainMessage(1, result).sendToTarget();
                    MethodTrace.exit(42601);
                }
            };
            this.rxThread.createThread(task);
        }
        MethodTrace.exit(40450);
    }

    /**
     * Runs the positive action for the current message. reverseShareDevice takes one of two paths:
     * with a share period it updates the server at once, and without one it first lets the user
     * choose devices.
     */
    @Override
    public void onAccept() {
        MethodTrace.enter(40426);
        if (pushMessage == null) {
            MethodTrace.exit(40426);
            return;
        }
        if ("applyPermission".equalsIgnoreCase(pushMessage.getType())) {
            handleApplyPermission(true);
        } else if ("browToClientDeviceShare".equalsIgnoreCase(pushMessage.getType())) {
            handleBrowShare(true);
        } else if ("reverseShareDevice".equalsIgnoreCase(pushMessage.getType())) {
            if (hasSharePeriod) {
                updateReverseShareStatus(true);
            } else {
                handleReverseShareDevice(true);
            }
        } else if ("deleteB2CDevice".equalsIgnoreCase(getMsgSubType(pushMessage.getContent()))) {
            updateB2CStatus(true);
        }
        MethodTrace.exit(40426);
    }

    @Override
    public void release() {
        MethodTrace.enter(40454);
        if (this.rxThread != null) {
            this.rxThread.uninit();
        }
        MethodTrace.exit(40454);
    }
}
