/*
 * Builds and edits a two-level device and channel tree for choosing which channels belong to a
 * favorites group. Cloud devices come from DeviceDao and ChannelDao, and only when a cloud account
 * is set; local devices come from DeviceManager and ChannelManager. loadTree, loadDefaultTree or
 * loadFromIntent runs first: each appends device and channel nodes to the shared treeElements list
 * and returns only the device nodes, and loadTree and loadFromIntent also fetch currentGroup and
 * its channel map. toggleExpand later splices children from treeElements into the visible list,
 * and saveFavorites writes the checked leaves back into currentGroup and passes it to
 * GroupManager.updateGroup. Cloud device and channel ids carry a 1000000 offset wherever they are
 * stored or looked up.
 */
package com.mm.android.base.mvp.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.trace.MethodTrace;

import app.provider.ProviderLocator;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * MVP,Model,负责直接操作数据类
 * 仅仅需要专注提供数据,并不需要关注界面相关逻辑
 */
public class FavoriteTreeModel implements FavoriteTreeDataSource{
    /**
     * Passed to the DeviceDao, ChannelDao and GroupManager lookups in the load methods.
     */
    private Context context;
    /**
     * Set by loadTree and loadFromIntent, and null when no group matches the id. saveFavorites
     * dereferences it, so a load must come before a save; getGroup hands it out.
     */
    private Group currentGroup;//当前分组
    /**
     * Favorites of the current group, keyed by channel id, with cloud ids offset by 1000000. It is
     * the group's own map object, so when saveFavorites clears the group's map this reference is
     * emptied too. A load uses an empty map when the group is missing.
     */
    private Map<Integer, String> channelMap = null;//分组通道集合
    /**
     * Only read by isChannelSelected; the constructor starts it empty.
     */
    private ArrayList<Integer> selectedChannelIds;
    /**
     * Filled only by the devType 1 branch of loadFromIntent, and only with device nodes.
     */
    private ArrayList<ListElement> rootElements;//树所有根节点
    /**
     * Every device and channel node built by any load, each device followed by its channels. Loads
     * append to it without clearing, and toggleExpand searches it for a node's children.
     */
    private ArrayList<ListElement> treeElements;//整棵树需要显现的路线
    /**
     * Returned by loadFromIntent, which appends to it on every call; loadTree and loadDefaultTree
     * build their own local lists of the same name instead.
     */
    private ArrayList<ListElement> groupElements;//初始树根节点

    /**
     * Creates the element lists empty so the load methods can append at once; currentGroup and
     * channelMap stay null until a load runs.
     */
    public FavoriteTreeModel(Context context) {
        MethodTrace.B(362);
        groupElements = new ArrayList<>();
        treeElements = new ArrayList<>();
        selectedChannelIds = new ArrayList<>();
        rootElements = new ArrayList<>();
        this.context = context;
        MethodTrace.F(362);
    }

    /**
     * 判断当前通道是否已经在全局获取的选中集合中
     */
    private boolean isChannelSelected(int channelId) {
        // Linear scan. Each Integer item is unboxed for the == test, so values are compared as
        // numbers, not as references. Example: with ids [3, 1000007], a channelId of 1000007 gives
        // true.
        MethodTrace.B(372);
        //无选中集合直接返回false
        if (selectedChannelIds == null) {
            MethodTrace.F(372);
            return false;
        }

        //通过对比channelID判断
        for (Integer item : selectedChannelIds) {
            if (item == channelId) {
                MethodTrace.F(372);
                return true;
            }
        }
        MethodTrace.F(372);
        return false;
    }

    @Override
    public List<ListElement> getElementList(){
        // Returns the live treeElements list, not a copy, so it holds nodes from every load so
        // far, and the caller's edits change the model's list.
        return treeElements;//返回需要显现的树
    }

    @Override
    public void saveFavorites(List<ListElement> list) {
        // Needs currentGroup from loadTree or loadFromIntent. Only leaf rows with getIsFavorite()
        // not 0 are written, keyed by element id with the value name + "-" + parent name.
        MethodTrace.B(375);
        //1、清空原有数据
        currentGroup.getChannelMap().clear();

        //2、重新赋值keyid 和 name-parentname
        for (int i = 0, listLen = list.size(); i < listLen; i++) {
            ListElement listLeafElement = list.get(i);

            if (listLeafElement.isMhasChild()) {
                continue;//过滤非叶子节点
            }
            if (listLeafElement.getIsFavorite() == 0) {
                continue;//过滤未被勾选的条目
            }
            // When devType is 1 the map is cleared before every put, so only the last checked leaf
            // in list order survives: checking channels 5 and then 9 saves only 9.
            if (currentGroup.getDevType() == 1) {
                currentGroup.getChannelMap().clear();//devType为1时每次重新勾选都替换原有的勾选信息
            }
            currentGroup.getChannelMap().put(listLeafElement.getId(), listLeafElement.getName() + "-" + listLeafElement.getParentName());
        }

        //保存并更新分组信息
        GroupManager.instance().updateGroup(currentGroup);
        MethodTrace.F(375);
    }

    /**
     * Builds the tree for one saved group. A channel node is favorited when its id is in the
     * group's map, and a device node is favorited from the count of its favorited channels.
     */
    @Override
    public List<ListElement> loadTree(final int groupId){
        MethodTrace.B(373);
        // If no group is found, no channel counts as favorited.
        currentGroup = GroupManager.instance().getGroupById(groupId, context, ProviderLocator.getApiAccountCustomProvider().getUsername(3));
        if (currentGroup != null) {
            channelMap = currentGroup.getChannelMap();
        } else {
            channelMap = new HashMap<>();
        }

        // This local list shadows the field. It collects only device nodes and is returned, while
        // channel nodes go only into treeElements.
        ArrayList<ListElement> groupElements = new ArrayList<>();

        //判断是否展示云设备列表
        OEMMoudle.instance().isNeedCloudAccount();
        // Cloud devices are listed only when the user provider reports a non-empty cloud account;
        // otherwise only local devices appear.
        if (!TextUtils.isEmpty(ProviderLocator.getUserProvider().getCloudAccount())) {
            List<DeviceEntity> devices = DeviceDao.getInstance(context,
                    ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getDeviceList();
            //Cloud device;
            for (DeviceEntity device : devices) {
                // The cloud device node id is the device id plus 1000000, and its channel nodes
                // are built with that same offset device id and the device name.
                ListElement deviceLeaf = new ListElement(device.getId() + 1000000, -1, device.getDeviceName(), false, true,
                        -5, null, 0, false, 1, 0, -1);
                // Cloud device nodes are tagged with device type 2 here, local ones with 3 below.
                deviceLeaf.setDeviceType(2);
                treeElements.add(deviceLeaf);
                groupElements.add(deviceLeaf);

                List<ChannelEntity> allChannellist = ChannelDao.getInstance(context,
                        ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getChannelListBySN(device.getSN());
                List<ListElement> tmpElement = new ArrayList<>();
                int isFavoriteChannelNum = 0;
                for (int j = 0; j < allChannellist.size(); j++) {
                    ChannelEntity channel = allChannellist.get(j);
                    // The lookup key must carry the same 1000000 offset that saveFavorites stored
                    // through the element id, or no cloud channel could match.
                    boolean isFavorited = channelMap.containsKey(channel.getId() + 1000000);
                    if (isFavorited) {//如果通道是收藏夹中的
                        isFavoriteChannelNum++;
                    }
                    ListElement chanNameLeaf = new ListElement(channel.getId() + 1000000, channel.getNum(), channel.getName(), true,
                            false, device.getId() + 1000000, device.getDeviceName(), 1, false, 1,
                            isFavorited ? 1 : 0, -1);
                    tmpElement.add(chanNameLeaf);
                }
                treeElements.addAll(tmpElement);
                // A device is favorited when its favorited channels reach its channel count. For 4
                // channels, 4 favorited gives 1 and 3 gives 0, and a count of 0 always gives 1.
                deviceLeaf.setIsFavorite((isFavoriteChannelNum >= device.getChannelCount()) ? 1 : 0);
            }
        }

        //显示非云设备
        OEMMoudle.instance().isNeedCloudAccount();
        // getAllDevice(0) picks the local device set for this tree; the devType 1 path of
        // loadFromIntent passes 1 instead.
        List<Device> dbDevices = DeviceManager.instance().getAllDevice(0);
        for (int i = 0; i < dbDevices.size(); i++) {
            Device device = dbDevices.get(i);
            ListElement deviceNameLeaf = new ListElement(device.getId(), -1, device.getDeviceName(), false, true, -1, null,
                    0, false, 1, 0, -1);
            deviceNameLeaf.setDeviceType(3);
            groupElements.add(deviceNameLeaf);
            treeElements.add(deviceNameLeaf);

            List<ListElement> tmpElement = new ArrayList<ListElement>();
            List<Channel> channellist = ChannelManager.instance().getChannelsByDid(device.getId());
            int collectChannelCount = 0;
            for (int j = 0; j < channellist.size(); j++) {
                Channel channel = channellist.get(j);
                boolean isFavorited = channelMap.containsKey(channel.getId());
                if (isFavorited) {
                    collectChannelCount++;
                }
                ListElement chanNameLeaf = new ListElement(channel.getId(), channel.getNum(), channel.getName(), true,
                        false, device.getId(), device.getDeviceName(), 1, false, 1,
                        isFavorited ? 1 : 0, -1);

                chanNameLeaf.setPreviewNum(channel.getPreviewNo());
                int previewNo = channel.getPreviewNo();

                // Preview channels, those with previewNo other than -1, go into treeElements at
                // once, right after their device node. Other channels wait in tmpElement and are
                // appended after the loop, so channels [A, P, B] with P a preview channel are
                // stored as device, P, A, B.
                if (previewNo != -1) {//如果当前通道是预览通道
                    chanNameLeaf.setPreviewNum(previewNo);
                    treeElements.add(chanNameLeaf);
                } else {
                    tmpElement.add(chanNameLeaf);
                }
            }
            treeElements.addAll(tmpElement);

            //判断是否需要处理预览通道
            //有预览通道需要将大于等于全部通道条目变更为大于全部通道条目
            if (device.isSupportPreview()) {
                // With preview support the favorited count must exceed channelCount: for 4
                // channels, 4 favorited gives 0 and 5 gives 1.
                deviceNameLeaf.setIsFavorite((collectChannelCount > device.getChannelCount()) ? 1 : 0);
            } else {
                deviceNameLeaf.setIsFavorite((collectChannelCount >= device.getChannelCount()) ? 1 : 0);
            }
        }

        MethodTrace.F(373);
        return groupElements;
    }

    @Override
    public List<ListElement> loadDefaultTree(){
        // Builds the same node layout as loadTree with every channel unfavorited. No group is
        // read, so currentGroup and channelMap keep whatever the last load set.
        MethodTrace.B(374);
        ArrayList<ListElement> groupElements = new ArrayList<>();

        //判断是否展示云设备列表
        if (!TextUtils.isEmpty(ProviderLocator.getUserProvider().getCloudAccount())) {
            List<DeviceEntity> devices = DeviceDao.getInstance(context,
                    ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getDeviceList();
            //Cloud device;
            for (DeviceEntity device : devices) {
                ListElement deviceLeaf = new ListElement(device.getId() + 1000000, -1, device.getDeviceName(), false, true,
                        -5, null, 0, false, 1, 0, -1);
                deviceLeaf.setDeviceType(2);
                treeElements.add(deviceLeaf);
                groupElements.add(deviceLeaf);

                List<ChannelEntity> allChannellist = ChannelDao.getInstance(context,
                        ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getChannelListBySN(device.getSN());
                List<ListElement> tmpElement = new ArrayList<>();
                for (int j = 0; j < allChannellist.size(); j++) {
                    ChannelEntity channel = allChannellist.get(j);
                    ListElement chanNameLeaf = new ListElement(channel.getId() + 1000000, channel.getNum(), channel.getName(), true,
                            false, device.getId() + 1000000, device.getDeviceName(), 1, false, 1, 0, -1);
                    tmpElement.add(chanNameLeaf);
                }
                treeElements.addAll(tmpElement);
                // With no favorites, loadTree's rule becomes 0 >= channelCount, so only devices
                // whose count is 0 or less are marked favorite.
                deviceLeaf.setIsFavorite(device.getChannelCount() <= 0 ? 1 : 0);
            }
        }

        //显示非云设备
        List<Device> dbDevices = DeviceManager.instance().getAllDevice(0);
        for (int i = 0; i < dbDevices.size(); i++) {
            Device device = dbDevices.get(i);
            ListElement deviceNameLeaf = new ListElement(device.getId(), -1, device.getDeviceName(), false, true, -1, null,
                    0, false, 1, 0, -1);
            deviceNameLeaf.setDeviceType(3);
            groupElements.add(deviceNameLeaf);
            treeElements.add(deviceNameLeaf);

            List<ListElement> tmpElement = new ArrayList<ListElement>();
            List<Channel> channellist = ChannelManager.instance().getChannelsByDid(device.getId());
            for (int j = 0; j < channellist.size(); j++) {
                Channel channel = channellist.get(j);
                ListElement chanNameLeaf = new ListElement(channel.getId(), channel.getNum(), channel.getName(), true,
                        false, device.getId(), device.getDeviceName(), 1, false, 1, 0, -1);
                chanNameLeaf.setPreviewNum(channel.getPreviewNo());
                int previewNo = channel.getPreviewNo();

                if (previewNo != -1) {//如果当前通道是预览通道
                    chanNameLeaf.setPreviewNum(previewNo);
                    treeElements.add(chanNameLeaf);
                } else {
                    tmpElement.add(chanNameLeaf);
                }
            }
            treeElements.addAll(tmpElement);

            //判断是否需要处理预览通道
            //有预览通道需要将大于等于全部通道条目变更为大于全部通道条目
            if (device.isSupportPreview()) {
                // Preview devices use the strict form 0 > channelCount, which matches loadTree's
                // preview rule at a count of zero.
                deviceNameLeaf.setIsFavorite(device.getChannelCount() < 0 ? 1 : 0);
            } else {
                deviceNameLeaf.setIsFavorite(device.getChannelCount() <= 0 ? 1 : 0);
            }
        }

        MethodTrace.F(374);
        return groupElements;
    }

    @Override
    public List<ListElement> loadFromIntent(Intent intent){
        // The cloud account is read once here, and both branches use it to decide whether cloud
        // devices are listed.
        MethodTrace.B(367);
        String cloudAccount = ProviderLocator.getUserProvider().getCloudAccount();

        // Missing extras default to group 1 and devType 0. devType 1 builds from getDoorDeviceList
        // and getAllDevice(1) and sets select states; any other value builds the plain favorites
        // tree.
        final int groupId = intent.getIntExtra("groupId", 1);

        int devType = intent.getIntExtra("devType", 0);
        if (devType == 1) {
            List<Device> dbDevices = null;
            // Uses the same group lookup and empty-map fallback as loadTree, repeated in each
            // branch.
            currentGroup = GroupManager.instance().getGroupById(groupId, context, ProviderLocator.getApiAccountCustomProvider().getUsername(3));
            if (currentGroup != null) {
                channelMap = currentGroup.getChannelMap();
            } else {
                channelMap = new HashMap<>();
            }
            //云设备的处理
            if (!TextUtils.isEmpty(cloudAccount)) {
                List<DeviceEntity> devices = DeviceDao.getInstance(context,
                        ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getDoorDeviceList();
                //Cloud device;
                for (DeviceEntity device : devices) {
                    // Cloud devices whose getDeviceType() is 6 are left out entirely, along with
                    // their channels.
                    if (device.getDeviceType() == 6) {
                        continue;
                    }
                    // This branch uses the thirteen-argument constructor with a trailing 1. The
                    // node goes into rootElements as well as treeElements and the returned
                    // groupElements field.
                    ListElement deviceLeaf = new ListElement(device.getId() + 1000000, -1, device.getDeviceName(), false, true,
                            -5, null, 0, false, 1, 0, -1, 1);
                    // The shared flag is true only when getIsShared() is 1; any other value means
                    // not shared.
                    if (device.getIsShared() == 1)
                        deviceLeaf.setShared(true);
                    else
                        deviceLeaf.setShared(false);

                    rootElements.add(deviceLeaf);
                    treeElements.add(deviceLeaf);
                    groupElements.add(deviceLeaf);

                    List<ChannelEntity> allChannellist = ChannelDao.getInstance(context,
                            ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getChannelListBySN(device.getSN());
                    int collectChannelCount = 0;
                    List<ListElement> tmpElement = new ArrayList<>();
                    for (int i = 0; i < allChannellist.size(); i++) {
                        ChannelEntity channel = allChannellist.get(i);
                        boolean isFavorited = channelMap.containsKey(channel.getId() + 1000000);
                        if (isFavorited) {//如果通道是收藏夹中的
                            collectChannelCount++;
                        }
                        ListElement chanNameLeaf = new ListElement(channel.getId() + 1000000, channel.getNum(), channel.getName(), true,
                                false, device.getId() + 1000000, device.getDeviceName(), 1, false, 1,
                                isFavorited ? 1 : 0, -1, 1);
                        // The select state comes from selectedChannelIds and is independent of the
                        // favorite flag, which comes from channelMap.
                        if (isChannelSelected(channel.getId() + 1000000)) {
                            chanNameLeaf.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
                        } else {
                            chanNameLeaf.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
                        }

                        tmpElement.add(chanNameLeaf);
                    }
                    treeElements.addAll(tmpElement);
                    int isFavorite = (collectChannelCount >= device.getChannelCount()) ? 1 : 0;
                    deviceLeaf.setIsFavorite(isFavorite);
                    // Partial favorites give HALF_SELECTED. With 4 channels, 2 favorited gives
                    // isFavorite 0 and HALF_SELECTED, 0 favorited leaves the state untouched, and
                    // 4 favorited gives isFavorite 1.
                    if((isFavorite == 0)&&(collectChannelCount>0)){
                        deviceLeaf.setSelectState(ListElement.SELECT_STATE.HALF_SELECTED);
                    }
                }
            }

            {
                //非云设备的处理

                dbDevices = DeviceManager.instance().getAllDevice(1);
                for (int i = 0; i < dbDevices.size(); i++) {
                    Device device = dbDevices.get(i);
                    ListElement deviceNameLeaf = new ListElement(device.getId(), -1, device.getDeviceName(), false, true, -2, null,
                            0, false, 1, 0, -1, 1);
                    rootElements.add(deviceNameLeaf);
                    treeElements.add(deviceNameLeaf);
                    groupElements.add(deviceNameLeaf);

                    int collectChannelCount = 0;
                    List<Channel> channellist = ChannelManager.instance().getChannelsByDid(device.getId());
                    // A local device with no stored channels gets updateChannelNames with the
                    // single name "Channel 01", and its list is read again before nodes are built.
                    if (channellist.size() <= 0) {
                        ChannelManager.instance().updateChannelNames(device.getId(), new String[]{"Channel 01"});
                        channellist = ChannelManager.instance().getChannelsByDid(device.getId());
                    }
                    List<ListElement> tmpElement = new ArrayList<ListElement>();
                    for (int j = 0; j < channellist.size(); j++) {
                        Channel channel = channellist.get(j);
                        boolean isFavorited = channelMap.containsKey(channel.getId());
                        if (isFavorited) {
                            collectChannelCount++;
                        }

                        ListElement chanNameLeaf = new ListElement(channel.getId(), channel.getNum(), channel.getName(), true,
                                false, device.getId(), device.getDeviceName(), 1, false, 1,
                                isFavorited ? 1 : 0, -1, 1);
                        if (isChannelSelected(channel.getId())) {
                            chanNameLeaf.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
                        } else {
                            chanNameLeaf.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
                        }

                        // The same preview ordering as loadTree: preview channels directly after
                        // the device node, the rest after them.
                        int previewNo = channel.getPreviewNo();
                        if (previewNo != -1) {//如果当前通道是预览通道
                            chanNameLeaf.setPreviewNum(previewNo);
                            treeElements.add(chanNameLeaf);
                        } else {
                            tmpElement.add(chanNameLeaf);
                        }
                    }
                    treeElements.addAll(tmpElement);

                    //判断是否需要处理预览通道
                    //有预览通道需要将大于等于全部通道条目变更为大于全部通道条目
                    if (device.isSupportPreview()) {
                        // Preview-capable devices need more favorited channels than channelCount,
                        // as in loadTree; the HALF_SELECTED rule matches the cloud devices.
                        int isFavorite = (collectChannelCount > device.getChannelCount()) ? 1 : 0;
                        deviceNameLeaf.setIsFavorite(isFavorite);
                        if((isFavorite == 0)&&(collectChannelCount>0)){
                            deviceNameLeaf.setSelectState(ListElement.SELECT_STATE.HALF_SELECTED);
                        }
                    } else {
                        int isFavorite = (collectChannelCount >= device.getChannelCount()) ? 1 : 0;
                        deviceNameLeaf.setIsFavorite(isFavorite);
                        if((isFavorite == 0)&&(collectChannelCount>0)){
                            deviceNameLeaf.setSelectState(ListElement.SELECT_STATE.HALF_SELECTED);
                        }
                    }
                }
            }
        } else {
            // The plain branch is built like loadTree, but it also marks partly favorited devices
            // HALF_SELECTED and sets no device type on the nodes.
            currentGroup = GroupManager.instance().getGroupById(groupId, context, ProviderLocator.getApiAccountCustomProvider().getUsername(3));
            if (currentGroup != null) {
                channelMap = currentGroup.getChannelMap();
            } else {
                channelMap = new HashMap<>();
            }

            //云设备展示处理
            if (!TextUtils.isEmpty(cloudAccount)) {
                List<DeviceEntity> devices = DeviceDao.getInstance(context,
                        ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getDeviceList();
                //Cloud device;
                for (DeviceEntity device : devices) {
                    ListElement deviceLeaf = new ListElement(device.getId() + 1000000, -1, device.getDeviceName(), false, true,
                            -5, null, 0, false, 1, 0, -1);
                    treeElements.add(deviceLeaf);
                    groupElements.add(deviceLeaf);

                    List<ChannelEntity> allChannellist = ChannelDao.getInstance(context,
                            ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getChannelListBySN(device.getSN());
                    int collectChannelCount = 0;
                    List<ListElement> tmpElement = new ArrayList<>();
                    for (int i = 0; i < allChannellist.size(); i++) {
                        ChannelEntity channel = allChannellist.get(i);
                        boolean isFavorited = channelMap.containsKey(channel.getId() + 1000000);
                        if (isFavorited) {//如果通道是收藏夹中的
                            collectChannelCount++;
                        }
                        ListElement chanNameLeaf = new ListElement(channel.getId() + 1000000, channel.getNum(), channel.getName(), true,
                                false, device.getId() + 1000000, device.getDeviceName(), 1, false, 1,
                                isFavorited ? 1 : 0, -1);
                        tmpElement.add(chanNameLeaf);
                    }
                    treeElements.addAll(tmpElement);
                    int isFavorite = (collectChannelCount >= device.getChannelCount()) ? 1 : 0;
                    deviceLeaf.setIsFavorite(isFavorite);
                    if((isFavorite == 0)&&(collectChannelCount>0)){
                        deviceLeaf.setSelectState(ListElement.SELECT_STATE.HALF_SELECTED);
                    }
                }
            }

            {
                //非云设备展示处理
                List<Device> dbDevices = DeviceManager.instance().getAllDevice(0);
                for (int i = 0; i < dbDevices.size(); i++) {
                    Device device = dbDevices.get(i);
                    ListElement deviceNameLeaf = new ListElement(device.getId(), -1, device.getDeviceName(), false, true, -1, null,
                            0, false, 1, 0, -1);
                    groupElements.add(deviceNameLeaf);
                    treeElements.add(deviceNameLeaf);

                    List<ListElement> tmpElement = new ArrayList<ListElement>();
                    int collectChannelCount = 0;
                    List<Channel> channellist = ChannelManager.instance().getChannelsByDid(device.getId());
                    for (int j = 0; j < channellist.size(); j++) {
                        Channel channel = channellist.get(j);
                        boolean isFavorited = channelMap.containsKey(channel.getId());
                        if (isFavorited) {//如果通道是收藏夹中的
                            collectChannelCount++;
                        }
                        ListElement chanNameLeaf = new ListElement(channel.getId(), channel.getNum(), channel.getName(), true,
                                false, device.getId(), device.getDeviceName(), 1, false, 1,
                                isFavorited ? 1 : 0, -1);
                        chanNameLeaf.setPreviewNum(channel.getPreviewNo());
                        int previewNo = channel.getPreviewNo();

                        if (previewNo != -1) {//如果当前通道是预览通道
                            chanNameLeaf.setPreviewNum(previewNo);
                            treeElements.add(chanNameLeaf);
                        } else {
                            tmpElement.add(chanNameLeaf);
                        }
                    }
                    treeElements.addAll(tmpElement);

                    //判断是否需要处理预览通道
                    //有预览通道需要将大于等于全部通道条目变更为大于全部通道条目
                    if (device.isSupportPreview()) {
                        int isFavorite = (collectChannelCount > device.getChannelCount()) ? 1 : 0;
                        deviceNameLeaf.setIsFavorite(isFavorite);
                        if((isFavorite == 0)&&(collectChannelCount>0)){
                            deviceNameLeaf.setSelectState(ListElement.SELECT_STATE.HALF_SELECTED);
                        }
                    } else {
                        int isFavorite = (collectChannelCount >= device.getChannelCount()) ? 1 : 0;
                        deviceNameLeaf.setIsFavorite(isFavorite);
                        if((isFavorite == 0)&&(collectChannelCount>0)){
                            deviceNameLeaf.setSelectState(ListElement.SELECT_STATE.HALF_SELECTED);
                        }
                    }
                }
            }
        }
        MethodTrace.F(367);
        // Returns the groupElements field, which holds device nodes from every call so far, not
        // only this one.
        return groupElements;
    }

    @Override
    public List<ListElement> toggleExpand(List<ListElement> elementList, int position){
        // Changes elementList in place and returns the same list.
        MethodTrace.B(376);
        //1、收回已打开的蚕蛹
        ListElement temp = null;
        // Records the first expanded node before anything changes, so another open group can be
        // closed afterwards.
        for (ListElement element : elementList) {
            if (element.isExpanded()) {
                temp = element;
                break;
            }
        }
        // position must be a valid index into elementList, or get throws.
        ListElement listElement = elementList.get(position);
        //2、填充或删除已有的内容
        //根节点样式
        if (listElement.isMhasChild()) {
            // Collapsing removes the run of rows after position whose level is greater than this
            // node's, and stops at the first row whose level is not greater. Example: a level 0
            // device at 2, with level 1 channels at 3 to 5 and another device at 6, loses rows 3
            // to 5.
            if (listElement.isExpanded()) {
                listElement.setExpanded(false);
                List<ListElement> tmpList = new ArrayList<>();
                for (int i = position + 1; i < elementList.size(); i++) {
                    if (listElement.getLevel() >= elementList.get(i).getLevel()) {
                        break;
                    }
                    tmpList.add(elementList.get(i));
                }
                elementList.removeAll(tmpList);
            } else {
                listElement.setExpanded(true);
                int nextLevel = listElement.getLevel() + 1;
                // Walks treeElements backwards and inserts each child whose getParent() equals
                // this node's id at position + 1, so the children end up in their treeElements
                // order. Each child gets a level one deeper than this node and starts collapsed.
                for (int i = treeElements.size() - 1, length = 0; i > length; i--) {
                    if (listElement.getId() == treeElements.get(i).getParent()) {
                        treeElements.get(i).setLevel(nextLevel);
                        treeElements.get(i).setExpanded(false);
                        elementList.add(position + 1, treeElements.get(i));
                    }
                }
            }
        }
        // The old group is closed only when both it and the tapped node have no parent and are
        // different nodes. Its index is looked up again because the inserts may have moved it, and
        // its rows are removed by the same level rule.
        if (temp != null && temp.isExpanded() && !temp.isMhasParent() && !listElement.isMhasParent() && temp != listElement) {// 如果之前扩展了其他组，展开的是无关联的另外组
            temp.setExpanded(false);
            int tempPosition = elementList.indexOf(temp);
            List<ListElement> tmpList = new ArrayList<>();
            for (int i = tempPosition + 1; i < elementList.size(); i++) {
                if (temp.getLevel() >= elementList.get(i).getLevel()) {
                    break;
                }
                tmpList.add(elementList.get(i));
            }
            elementList.removeAll(tmpList);
        }
        MethodTrace.F(376);
        return elementList;
    }

    @Override
    public Group getGroup() {
        // Returns the group chosen by the last loadTree or loadFromIntent: null before either runs
        // or when no group matched the id.
        return currentGroup;
    }
}
