/*
 * Supplies country data and the logout that follows a country change. getCountryList and
 * getCountryName both walk the R.xml.countries resource, reading each item element's name
 * attribute and text and turning them into display text through resolveText. loadCountryNames
 * reads FullName values from the depositCountry.json asset on ThreadPool, but the caller waits for
 * the result. handleLogout saves the chosen code, resets NameSolution and relay state and logs
 * out. When the OEM setup needs no cloud account but one is stored, it also blanks that account
 * and starts a background thread that runs clearGroupsAndDevices.
 */
package com.mm.android.base.mvp.model;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import app.ralbera.util.AppPrefs;
import app.ralbera.util.AppUtils;
import app.ralbera.util.LogoutHelper;
import app.provider.ProviderLocator;
import app.trace.MethodTrace;

import com.mm.Component.NameSolution.NameSolution;
import com.mm.android.DMSSHD.R;
import com.mm.android.messagemodule.common.PushMessageManager;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.mm.db.TcpRelayCache;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.FileUtils;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CountrySelectModel implements CountrySelectContract {
    /**
     * Used for resources, assets, preferences and the per-user group and device stores; held for
     * the object's whole lifetime.
     */
    private Context context;

    public CountrySelectModel(Context context) {
        this.context = context;
    }

    /**
     * When text equals "title" in any case, name is returned as it is. Otherwise it must name a
     * string resource in this package: getIdentifier returns 0 for an unknown name, and
     * getString(0) then throws Resources.NotFoundException.
     */
    private String resolveText(String name, String text) {
        MethodTrace.begin(338);
        if (text.equalsIgnoreCase("title")) {
            MethodTrace.end(338);
            return name;
        }
        int identifier = this.context.getResources().getIdentifier(name, "string", this.context.getPackageName());
        String result = this.context.getString(identifier);
        MethodTrace.end(338);
        return result;
    }

    /**
     * Collects the FullName string of each array element, in order. On malformed JSON or a missing
     * FullName key, the JSONException is printed and the names read before the failure are
     * returned, which may be an empty list. Anything thrown while reading the asset propagates to
     * the caller.
     */
    private List readDepositCountries() throws Exception {
        MethodTrace.begin(351);
        ArrayList depositCountries = new ArrayList();
        String json = FileUtils.readAssetFile(this.context, "depositCountry.json");
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                depositCountries.add(jsonArray.getJSONObject(i).getString("FullName"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTrace.end(351);
        return depositCountries;
    }

    @Override
    public List<Map<String, String>> getCountryList() {
        MethodTrace.begin(335);
        ArrayList countries = new ArrayList();
        // Both scanning methods open a fresh parser on the compiled XML resource, so there is no
        // shared parser position between calls.
        XmlResourceParser xml = this.context.getResources().getXml(R.xml.countries);
        if (xml != null) {
            try {
                while (xml.getEventType() != XmlPullParser.END_DOCUMENT) {
                    if (xml.getEventType() == XmlPullParser.START_TAG && xml.getName().equals("item")) {
                        HashMap item = new HashMap();
                        String attributeValue = xml.getAttributeValue(null, "name");
                        // nextText must run before resolveText because the text chooses how the
                        // name is resolved. It also leaves the parser on the item's END_TAG, so
                        // the next() below moves past the item instead of re-entering it.
                        String nextText = xml.nextText();
                        // "name" holds the display text and "value" holds the raw element text.
                        // For example, an item whose text is "title" shows its name attribute as
                        // is; any other item has its name attribute looked up as a string
                        // resource.
                        item.put("name", resolveText(attributeValue, nextText));
                        item.put("value", nextText);
                        countries.add(item);
                    }
                    xml.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable t) {
                if (xml != null) {
                    xml.close();
                }
                MethodTrace.end(335);
                throw t;
            }
            // Closes the parser after a normal end of document or a handled checked exception.
            if (xml != null) {
                xml.close();
            }
        }
        MethodTrace.end(335);
        return countries;
    }

    @Override
    public List<String> loadCountryNames() {
        MethodTrace.begin(350);
        FutureTask futureTask = new FutureTask(new Callable() {
            @Override
            public Object call() throws Exception {
                return readDepositCountries();
            }
        });
        // get below blocks the calling thread until the pooled task finishes, so the method
        // returns only after the asset has been parsed.
        ThreadPool.submit(futureTask);
        try {
            List<String> list = (List) futureTask.get();
            MethodTrace.end(350);
            return list;
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            MethodTrace.end(350);
            return null;
        }
    }

    /**
     * Returns the display text of the first item whose element text equals code. It returns "" when
     * nothing matches or any exception occurs during the scan.
     */
    @Override
    public String getCountryName(String code) {
        MethodTrace.begin(342);
        String result = "";
        XmlResourceParser xmlResourceParser = this.context.getResources().getXml(R.xml.countries);
        if (xmlResourceParser != null) {
            try {
                // The loop stops at the first item whose text equals code, and only that item's
                // name is resolved. Here a NotFoundException is caught by the Exception branch, so
                // the result stays "".
                while (xmlResourceParser.getEventType() != XmlPullParser.END_DOCUMENT) {
                    if (xmlResourceParser.getEventType() == XmlPullParser.START_TAG && xmlResourceParser.getName().equals("item")) {
                        String attributeValue = xmlResourceParser.getAttributeValue(null, "name");
                        String nextText = xmlResourceParser.nextText();
                        if (nextText.equals(code)) {
                            result = resolveText(attributeValue, nextText);
                            break;
                        }
                    }
                    xmlResourceParser.next();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable t) {
                if (xmlResourceParser != null) {
                    xmlResourceParser.close();
                }
                MethodTrace.end(342);
                throw t;
            }
            if (xmlResourceParser != null) {
                xmlResourceParser.close();
            }
        }
        MethodTrace.end(342);
        return result;
    }

    /**
     * Runs on the thread started by handleLogout. It first prunes high channel ids from every
     * group of the current user, then deletes push messages and push records for each stored
     * device, and only then calls logoutAndReset.
     */
    public void clearGroupsAndDevices() {
        MethodTrace.begin(345);
        for (Group group : GroupManager.instance().getAllGroups(this.context, ProviderLocator.getApiAccountCustomProvider().getUsername(3))) {
            Map<Integer, String> channelMap = group.getChannelMap();
            // channel ids above 1000000 belong to cloud devices
            List<Integer> cloudChannels = new ArrayList<>();
            for (Integer channelId : channelMap.keySet()) {
                // The test is strictly greater, so an id of exactly 1000000 stays in the group.
                if (channelId.intValue() > 1000000) {
                    cloudChannels.add(channelId);
                }
            }
            for (Integer channelId : cloudChannels) {
                channelMap.remove(channelId);
            }
            // The edited map is set back on the group before updateGroup persists it.
            group.setChannelMap(channelMap);
            GroupManager.instance().updateGroup(group);
        }
        LogHelper.i("blue", "onHandleLogout delete message", null);
        for (DeviceEntity entity : DeviceDao.getInstance(this.context, ProviderLocator.getApiAccountCustomProvider().getUsername(3)).getDeviceList()) {
            PushMessageManager.getInstance(this.context).deleteDeviceMessages(entity.toDevice().getId());
            // Push records are removed by entity id plus 1000000 (id 5 becomes 1000005), while
            // messages are deleted by the id of the converted device.
            PushManager.instance().delPushByDeviceId(entity.getId() + 1000000);
        }
        LogHelper.i("blue", "onHandleLogout logout", null);
        LogoutHelper.logoutAndReset(this.context);
        MethodTrace.end(345);
    }

    @Override
    public void handleLogout(String code) {
        MethodTrace.begin(348);
        // The new country code is saved first so that the reset steps below see it.
        AppPrefs.setFirstSelectCountry(this.context, code);
        NameSolution.instance().resetAllPolicy();
        // The cached relay info is cleared before NameSolution receives relay info for the new
        // code.
        TcpRelayCache.newInstance().clearTcpRelayInfo();
        NameSolution.instance().setTcpRelayInfo(LoginModule.P2P_STRATEGY, code);
        LoginModule.instance().logOutAll();
        String cloudAccount = ProviderLocator.getUserProvider().getCloudAccount();
        // Runs only when the OEM setup needs no cloud account and a non-empty one is stored;
        // otherwise groups and devices are left untouched.
        if (!OEMMoudle.instance().isNeedCloudAccount() && !TextUtils.isEmpty(cloudAccount)) {
            ProviderLocator.getUserProvider().saveCloudAccount("", "");
            // The thread is not joined, so configureOem and resetApp below can run before or while
            // groups and devices are being cleared.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MethodTrace.begin(336);
                    LogHelper.i("blue", "onHandleLogout delete group", null);
                    CountrySelectModel.this.clearGroupsAndDevices();
                    MethodTrace.end(336);
                }
            }).start();
        }
        AppUtils.configureOem(this.context);
        ProviderLocator.getAppProvider().resetApp();
        MethodTrace.end(348);
    }
}
