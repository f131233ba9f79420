/*
 * Fetches the VK for a device or channel through the NetSDK and publishes it as a VKEvent on the
 * default EventBus. Both flows take the same path: find the Device, log in for a handle, stop
 * early when key-frame encryption is off, call GetVK, post the result, then AttachVK. The attach
 * makes the SDK call back into invoke with newer keys. addTask runs one device on an RxThread
 * pool; processTasks drains a shared queue on its own thread until stop sets the flag.
 * attachedHandles is shared by the attach steps, invoke and stop, which detaches every recorded
 * attach and then calls INetSDK.Cleanup.
 */
package com.mm.android.base.devicemain;

import android.content.Context;

import app.trace.MethodTrace;

import app.provider.ProviderLocator;

import com.company.NetSDK.CB_fAttachVK;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_ATTACH_VK;
import com.company.NetSDK.NET_IN_GET_VKINFO;
import com.company.NetSDK.NET_MEDIA_ENCRYPT_INFO;
import com.company.NetSDK.NET_OUT_ATTACH_VK;
import com.company.NetSDK.NET_OUT_GET_VKINFO;
import com.company.NetSDK.NET_VKINFO;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.event.VKEvent;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringUtility;
import com.mm.ralbeRaApi.RalbeRaComponentApi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the single instance passed to AttachVK as the callback, so every attach made by either
 * flow reports back through invoke on this object.
 */
public class VKManager implements CB_fAttachVK {
    /**
     * Runs each addTask job; its createThreadWithThreadPool call puts the work off the caller's
     * thread.
     */
    RxThread rxThread;

    /**
     * Holder idiom: the JVM runs this static initializer once, on first use, so the instance is
     * built lazily and only once without explicit locking.
     */
    private static class InstanceHolder {

        private static final VKManager instance;

        static {
            MethodTrace.enter(218);
            instance = new VKManager();
            MethodTrace.exit(218);
        }
    }

    /**
     * Channel id to last fetched VK string, written only by the processTasks loop.
     */
    private HashMap<Integer, String> channelVkMap;
    /**
     * Channel id to "loginHandle,attachHandle"; the comma format is what invoke matches against
     * and what stop splits on. It is concurrent because the add and process threads write it while
     * invoke and stop iterate it.
     */
    private ConcurrentHashMap<Integer, String> attachedHandles;
    /**
     * FIFO of channel ids drained by processTasks; the head is removed only after it is fully
     * handled.
     */
    private LinkedList<Integer> pendingChannelIds;

    /**
     * Checked once per loop pass in processTasks and set by stop.
     */
    private boolean stopped;
    /**
     * Returns the holder's instance, built the first time this is called.
     */
    public static VKManager getInstance() {
        MethodTrace.enter(252);
        VKManager instance = InstanceHolder.instance;
        MethodTrace.exit(252);
        return instance;
    }

    /**
     * Private so that the holder's single instance is the only one built.
     */
    private VKManager() {
        MethodTrace.enter(251);
        pendingChannelIds = new LinkedList<>();
        channelVkMap = new HashMap<>();
        attachedHandles = new ConcurrentHashMap<>();
        Executors.newCachedThreadPool();
        stopped = false;
        rxThread = new RxThread();
        MethodTrace.exit(251);
    }

    /**
     * Fetches the VK for one device id on a pool thread and posts it with the three-argument
     * VKEvent constructor. Every early exit posts an empty VK, or "getcapsbutclosed" when GetVK
     * fails, so listeners get an event on each path except an exception. Integer.valueOf throws
     * NumberFormatException for a non-numeric id.
     */
    public void addTask(String channelId) {
        MethodTrace.enter(257);
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(null) {
            @Override
            public void doTask() throws BusinessException {
                MethodTrace.enter(216);
                boolean isDevUserCloud;
                Context context = ProviderLocator.getAppProvider().getAppContext();
                Device device = null;
                int channelID = Integer.valueOf(channelId);
                // Ids of 1000000 and up are read from the DeviceDao of the user name from
                // getUsername(3). Lower ids come from DeviceManager and are never treated as
                // platform 2.
                if (channelID >= 1000000) {
                    String userName = ProviderLocator.getApiAccountCustomProvider().getUsername(3);
                    DeviceEntity deviceEntity = DeviceDao.getInstance(context, userName).getDeviceById(channelID);
                    if (deviceEntity != null) {
                        // Devices on platform 2 are skipped later with an empty VK, even when the
                        // entity was found.
                        isDevUserCloud = deviceEntity.getDevPlatform() == 2;
                        device = deviceEntity.toDevice();
                    } else {
                        isDevUserCloud = false;
                    }
                } else {
                    device = DeviceManager.instance().getDeviceByID(channelID);
                    isDevUserCloud = false;
                }
                // A missing device is reported the same way as a platform-2 device: an empty VK
                // and no SDK calls.
                if (device == null || isDevUserCloud) {
                    EventBus.getDefault().post(new VKEvent(0, channelID, ""));
                    MethodTrace.exit(216);
                    return;
                }
                // For ids of 1000000 and up the stored password is replaced by AesDecrypt256 of it
                // keyed by the current user token, before login uses it.
                if (device.getId() >= 1000000) {
                    String token = ProviderLocator.getUserProvider().getToken();
                    device.setPassWord(RalbeRaComponentApi.instance().AesDecrypt256(token, device.getPassWord()));
                }
                // A handle of 0 means login failed; that path posts an empty VK and returns.
                LoginHandle loginHandle = LoginModule.instance().getLoginHandle(device);
                if (loginHandle.handle == 0L) {
                    LogHelper.d("dmssopt", "BasePreviewPresenter, login device failed...", null);
                    EventBus.getDefault().post(new VKEvent(0, channelID, ""));
                    MethodTrace.exit(216);
                    return;
                }
                {
                    NET_MEDIA_ENCRYPT_INFO netMediaEncryptInfo = new NET_MEDIA_ENCRYPT_INFO();
                    LogHelper.d("dmssopt", "BasePreviewPresenter, before call GetConfig...", null);
                    // config type 9 reads the media encryption settings
                    boolean ret = INetSDK.GetConfig(loginHandle.handle, 9, -1, netMediaEncryptInfo, 5000, null);
                    LogHelper.d("dmssopt", "BasePreviewPresenter, after call GetConfig...", null);
                    if (ret) {
                        LogHelper.d("dmssopt", "BasePreviewPresenter, GetConfig output: " + netMediaEncryptInfo.toString(), null);
                        // When the config is read and key-frame encryption is off, there is no key
                        // to fetch, so an empty VK is posted.
                        if (!netMediaEncryptInfo.bKeyFrameEncryptEnable) {
                            LogHelper.d("dmssopt", "BasePreviewPresenter, frame encrypt DISABLE", null);
                            EventBus.getDefault().post(new VKEvent(0, channelID, ""));
                            MethodTrace.exit(216);
                            return;
                        }
                        LogHelper.d("dmssopt", "BasePreviewPresenter, frame encrypt ENABLE", null);
                    } else {
                        // The SDK error is turned into hex text, which the check below compares
                        // with the string "80000015".
                        String errorString = Integer.toHexString(INetSDK.GetLastError());
                        LogHelper.d("dmssopt", "BasePreviewPresenter, GetConfig return error:" + errorString, null);
                        // Any other GetConfig error falls through and the code still tries GetVK.
                        if (errorString.equals("80000015")) {
                            EventBus.getDefault().post(new VKEvent(0, channelID, ""));
                            MethodTrace.exit(216);
                            return;
                        }
                    }
                }
                NET_IN_GET_VKINFO netInGetVkInfo = new NET_IN_GET_VKINFO();
                // This flow always asks for channel 0 of the device; processTasks passes the
                // channel's own number instead.
                netInGetVkInfo.nChannelID = 0;
                NET_OUT_GET_VKINFO netOutGetVkInfo = new NET_OUT_GET_VKINFO();
                LogHelper.d("dmssopt", "VKManager.addTask, before call GetVK...", null);
                boolean getVkRet = INetSDK.GetVK(loginHandle.handle, netInGetVkInfo, netOutGetVkInfo, 5000);
                LogHelper.d("dmssopt", "VKManager.addTask, after call GetVK...", null);
                if (!getVkRet) {
                    EventBus.getDefault().post(new VKEvent(0, channelID, "getcapsbutclosed"));
                    MethodTrace.exit(216);
                    return;
                }
                NET_VKINFO stuVKInfo = netOutGetVkInfo.stuVKInfo;
                // Builds the VK text from the VK id and key fields of the returned info.
                String vk = StringUtility.getVk(stuVKInfo.szVKID, stuVKInfo.szVK);
                // The VK is posted before AttachVK runs, so listeners get the first key even if
                // the attach fails.
                EventBus.getDefault().post(new VKEvent(0, channelID, vk));


                NET_IN_ATTACH_VK attachVK = new NET_IN_ATTACH_VK();
                attachVK.nChannelID = 0;
                // Registers this singleton so that key updates for this attach arrive in invoke.
                attachVK.cbAttachVK = VKManager.this;
                NET_OUT_ATTACH_VK netOutAttachVK = new NET_OUT_ATTACH_VK();
                LogHelper.d("dmssopt", "VKManager, before call AttachVK...", null);
                long attachVKId = INetSDK.AttachVK(loginHandle.handle, attachVK, netOutAttachVK, 5000);
                LogHelper.d("dmssopt", "VKManager, after call AttachVK...", null);
                // An attach id of 0 is not recorded, so invoke will ignore callbacks for it and
                // stop will not detach it.
                if (attachVKId != 0) {
                    attachedHandles.put(channelID, loginHandle.handle + "," + attachVKId);
                }
                MethodTrace.exit(216);
            }
        };
        // Schedules the job and returns at once; results arrive only through EventBus.
        rxThread.createThreadWithThreadPool(baseRxOnSubscribe);
        MethodTrace.exit(257);
    }

    /**
     * Starts a new background thread that polls pendingChannelIds every 200 ms until stopped is
     * set. Each call starts another thread.
     */
    public void processTasks(final Context context) {
        MethodTrace.enter(253);
        new Thread(new Runnable() {
            @Override
            public void run() {
                MethodTrace.enter(205);
                // The flag is read only between items, so stop takes effect after the item in
                // progress has finished.
                while (!stopped) {
                    // Locks on the class for the whole item, including up to three SDK calls with
                    // 5000 ms timeouts each. Code that locks the same monitor waits that long.
                    synchronized (VKManager.class) {
                        try {
                            if (pendingChannelIds.size() > 0) {
                                // Peeks rather than polls, so the id stays at the head while it is
                                // processed; each exit path below removes it before continuing.
                                int currentChannelId = pendingChannelIds.getFirst();
                                boolean isDevUserCloud = false;
                                Channel currentChannel;
                                Device currentDevice;
                                // Here the test is strictly greater, unlike the >= in addTask. For
                                // example, id 1000000 goes to ChannelManager here but to DeviceDao
                                // in addTask.
                                if (currentChannelId > 1000000) {
                                    String userName = ProviderLocator.getApiAccountCustomProvider().getUsername(3);
                                    ChannelEntity tempChannel = ChannelDao.getInstance(context,
                                            userName).getChannelEntityById(currentChannelId - 1000000);
                                    if (tempChannel != null) {
                                        currentChannel = tempChannel.toChannel();
                                    } else {
                                        currentChannel = null;
                                    }
                                    if (currentChannel != null) {
                                        DeviceEntity tempDevice = DeviceDao.getInstance(context,
                                                ProviderLocator.getApiAccountCustomProvider().getUsername(3))
                                                .getDeviceBySN(currentChannel.getChannelEntity().getDeviceSN());
                                        if (tempDevice != null) {
                                            isDevUserCloud = tempDevice.getDevPlatform() == 2;
                                            currentDevice = tempDevice.toDevice();
                                        } else {
                                            currentDevice = null;
                                        }
                                    } else {
                                        currentDevice = null;
                                    }
                                } else {
                                    currentChannel = ChannelManager.instance().getChannelByID(currentChannelId);
                                    currentDevice = DeviceManager.instance().getDeviceByChannelID(currentChannelId);
                                }
                                // An empty VK is posted, the item is dropped and the loop goes
                                // straight to the next one, skipping the sleep.
                                if (currentChannel == null || currentDevice == null || isDevUserCloud) {
                                    EventBus.getDefault().post(new VKEvent(currentChannelId, ""));
                                    pendingChannelIds.removeFirst();
                                    continue;
                                }
                                if (currentDevice.getId() >= 1000000) {
                                    String token = ProviderLocator.getUserProvider().getToken();
                                    currentDevice.setPassWord(RalbeRaComponentApi.instance().AesDecrypt256(token, currentDevice.getPassWord()));
                                }
                                LoginHandle loginHandle = LoginModule.instance().getLoginHandle(currentDevice);
                                if (loginHandle.handle == 0L) {
                                    LogHelper.d("dmssopt", "BasePreviewPresenter, login device failed...", null);
                                    EventBus.getDefault().post(new VKEvent(currentChannelId, ""));
                                    pendingChannelIds.removeFirst();
                                    continue;
                                }
                                {
                                    NET_MEDIA_ENCRYPT_INFO netMediaEncryptInfo = new NET_MEDIA_ENCRYPT_INFO();
                                    LogHelper.d("dmssopt", "BasePreviewPresenter, before call GetConfig...", null);
                                    // config type 9 reads the media encryption settings
                                    boolean ret = INetSDK.GetConfig(loginHandle.handle, 9, -1, netMediaEncryptInfo, 5000, null);
                                    LogHelper.d("dmssopt", "BasePreviewPresenter, after call GetConfig...", null);
                                    if (ret) {
                                        LogHelper.d("dmssopt", "BasePreviewPresenter, GetConfig output: " + netMediaEncryptInfo.toString(), null);
                                        if (!netMediaEncryptInfo.bKeyFrameEncryptEnable) {
                                            LogHelper.d("dmssopt", "BasePreviewPresenter, frame encrypt DISABLE", null);
                                            EventBus.getDefault().post(new VKEvent(currentChannelId, ""));
                                            pendingChannelIds.removeFirst();
                                            continue;
                                        }
                                        LogHelper.d("dmssopt", "BasePreviewPresenter, frame encrypt ENABLE", null);
                                    } else {
                                        String errorString = Integer.toHexString(INetSDK.GetLastError());
                                        LogHelper.d("dmssopt", "BasePreviewPresenter, GetConfig return error:" + errorString, null);
                                        if (errorString.equals("80000015")) {
                                            EventBus.getDefault().post(new VKEvent(currentChannelId, ""));
                                            pendingChannelIds.removeFirst();
                                            continue;
                                        }
                                    }
                                }
                                NET_IN_GET_VKINFO netInGetVkInfo = new NET_IN_GET_VKINFO();
                                // Uses the channel's number on its device, so a multi-channel
                                // device gets the key for this channel.
                                netInGetVkInfo.nChannelID = currentChannel.getNum();
                                NET_OUT_GET_VKINFO netOutGetVkInfo = new NET_OUT_GET_VKINFO();
                                LogHelper.d("dmssopt", "VKManager, before call GetVK...", null);
                                boolean getVkRet = INetSDK.GetVK(loginHandle.handle, netInGetVkInfo, netOutGetVkInfo, 5000);
                                LogHelper.d("dmssopt", "VKManager, after call GetVK...", null);
                                if (!getVkRet) {
                                    EventBus.getDefault().post(new VKEvent(currentChannelId, "getcapsbutclosed"));
                                    pendingChannelIds.removeFirst();
                                    continue;
                                }
                                NET_VKINFO stuVKInfo = netOutGetVkInfo.stuVKInfo;
                                String vk = StringUtility.getVk(stuVKInfo.szVKID, stuVKInfo.szVK);
                                // The map is written before the event is posted, so a listener
                                // that reads it sees the new VK.
                                channelVkMap.put(currentChannelId, vk);
                                EventBus.getDefault().post(new VKEvent(currentChannelId, vk));


                                NET_IN_ATTACH_VK attachVK = new NET_IN_ATTACH_VK();
                                attachVK.nChannelID = currentChannel.getNum();
                                attachVK.cbAttachVK = VKManager.this;
                                NET_OUT_ATTACH_VK netOutAttachVK = new NET_OUT_ATTACH_VK();
                                LogHelper.d("dmssopt", "VKManager, before call AttachVK...", null);
                                long attachVKId = INetSDK.AttachVK(loginHandle.handle, attachVK, netOutAttachVK, 5000);
                                LogHelper.d("dmssopt", "VKManager, after call AttachVK...", null);
                                if (attachVKId != 0) {
                                    attachedHandles.put(currentChannelId, loginHandle.handle + "," + attachVKId);
                                }

                                // Reached only on full success, whether or not the attach id was
                                // recorded.
                                pendingChannelIds.removeFirst();
                            }
                        } catch (Throwable th) {
                            MethodTrace.exit(205);
                            throw th;
                        }
                    }
                    // Sleeps outside the lock so that other threads can take the monitor between
                    // passes.
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                MethodTrace.exit(205);
            }
        }).start();
        MethodTrace.exit(253);
    }

    /**
     * Sets the flag and then, on a new thread, detaches and shuts down the SDK, so the caller does
     * not wait on the DetachVK timeouts.
     */
    public void stop() {
        MethodTrace.enter(255);
        // The processTasks loop exits at its next check, but it may still be inside an item while
        // the detach thread runs.
        stopped = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                MethodTrace.enter(190);
                // Entries are detached in map order; the map itself is left as it is.
                if (attachedHandles.size() > 0) {
                    Iterator<Map.Entry<Integer, String>> iterator = attachedHandles.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, String> entry = iterator.next();
                        // Only a value of exactly two parts is used. The second part is the attach
                        // handle that DetachVK needs; the login handle is not used here.
                        String[] handles = entry.getValue().split(",");
                        // Values with any other number of parts are skipped without an error.
                        if (handles.length == 2) {
                            try {
                                long vkAttachHandle = Long.parseLong(handles[1]);
                                INetSDK.DetachVK(vkAttachHandle, 5000);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Runs after every detach has been tried, whether or not any were recorded.
                INetSDK.Cleanup();
                MethodTrace.exit(190);
            }
        }).start();

        MethodTrace.exit(255);
    }

    /**
     * SDK callback for an attach made by either flow. It maps the connection and attach handles
     * back to a channel id and posts the new VK.
     */
    @Override
    public void invoke(long lConnHandle, long lAttachHandle, int nSequence, NET_VKINFO pVKInfo) {
        MethodTrace.enter(254);
        int currentChannelId = -1;
        // Linear scan that rebuilds the same "login,attach" string stored at attach time. The
        // first entry that matches wins.
        Iterator<Map.Entry<Integer, String>> iterator = attachedHandles.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, String> entry = iterator.next();
            if (entry.getValue().equals(lConnHandle + "," + lAttachHandle)) {
                currentChannelId = entry.getKey();
                break;
            }
        }
        // A callback for an attach that was never recorded, such as one with attach id 0, is
        // dropped without an event.
        if (currentChannelId == -1) {
            MethodTrace.exit(254);
            return;
        }

        String vk = StringUtility.getVk(pVKInfo.szVKID, pVKInfo.szVK);
        // The channel id is passed in both of the first two arguments, unlike the 0 that addTask
        // passes first.
        EventBus.getDefault().post(new VKEvent(currentChannelId, currentChannelId, vk));
        MethodTrace.exit(254);
    }

}
