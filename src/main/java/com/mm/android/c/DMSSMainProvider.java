/*
 * Implements the main provider with fixed answers except for two behaviours: it keeps an engineer
 * rank list in memory, and it opens a web page screen for a link. Every other getter returns null
 * or false, and every other action does nothing. setEngineerRank and getEngineerRanks share the
 * rank list by reference. openSaasLink builds an Intent for CommonWebViewActivity that carries the
 * link, a dynamic-title flag and a title.
 */
package com.mm.android.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.provider.common.DmssMainProvider;
import com.mm.android.base.views.CommonWebViewActivity;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import java.util.ArrayList;
import java.util.List;

/** SaaS pages and engineer ranks at /MainModule/provider/DMSSMainProvider. */
public class DMSSMainProvider implements DmssMainProvider {
    /**
     * Starts as an empty list, so getEngineerRanks does not return null before the first set.
     * setEngineerRank(null) replaces it, and the getter then returns null.
     */
    private List<ShowEngineerRankBean> engineerRanks = new ArrayList<>();

    @Override
    public void showActivityForResult(FragmentActivity activity, String tag, int requestCode) {
    }

    @Override
    public void setSaasToken(String token) {
    }

    @Override
    public void showSaasToast(Context context, String message, int fromPage) {
    }

    @Override
    public boolean isSaasEnabled() {
        return false;
    }

    @Override
    public boolean isSaasActive() {
        return false;
    }

    @Override
    public void startSaasActivity(Activity activity, int requestCode, String action) {
    }

    @Override
    public String getSaasText(String text) {
        return null;
    }

    @Override
    public List<ShowEngineerRankBean> getEngineerRanks() {
        // Returns the held list itself, so a caller that changes it changes what later calls see.
        return engineerRanks;
    }

    @Override
    public void setEngineerRank(List<ShowEngineerRankBean> rankList) {
        // Keeps the caller's list by reference; later changes the caller makes to it show up in
        // getEngineerRanks.
        engineerRanks = rankList;
    }

    @Override
    public void resetSaasSession() {
    }

    @Override
    public void openSaasPage(Activity activity, String page, int requestCode) {
    }

    @Override
    public void setSaasCredentials(String phone, String email) {
    }

    /**
     * Reports false whatever the event's fields are.
     */
    @Override
    public boolean reportSaasEvent(long eventTime, String userId, String eventName, long recordTime, int status, String recordType, String entryId, String url) {
        return false;
    }

    /**
     * Returns null, not an empty array, so callers must check before iterating.
     */
    @Override
    public String[] getSaasList(String listType, boolean getName) {
        return null;
    }

    @Override
    public String getSaasServerName() {
        return null;
    }

    @Override
    public String getSaasMessage(Context context, int messageId, String language) {
        return null;
    }

    @Override
    public void startSaasActivityForResult(Activity activity, Bundle bundle, int requestCode) {
    }

    @Override
    public boolean isDCloud() {
        return false;
    }

    @Override
    public void openSaasLink(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        // Extras for the web page screen: the address under "URL", "dynamic_title" set to true and
        // the given title under "title_center".
        intent.putExtra("URL", url);
        intent.putExtra("dynamic_title", true);
        intent.putExtra("title_center", title);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application or a service, or startActivity throws. An Activity
        // context starts the page in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public String getSaasAccessKey() {
        return null;
    }

    @Override
    public void replaceSaasFragment(Fragment fragment, int containerId, String tag) {
    }

    @Override
    public void finishSaas(Activity activity) {
    }

    @Override
    public String getSaasRegionCode() {
        return null;
    }

    @Override
    public boolean isSaasLoggedIn() {
        return false;
    }

    @Override
    public String getSaasUserId() {
        return null;
    }

    @Override
    public void setSaasRegion(String region) {
    }

    @Override
    public void attachFragment(Fragment fragment) {
    }

    @Override
    public void saveState(Bundle bundle) {
    }

    @Override
    public boolean isSaasReady() {
        return false;
    }

    @Override
    public void showSaasDialog(Activity activity, int dialogId, int messageId) {
    }

    @Override
    public void bindSaasAccount(Context context, String account, String password) {
    }

    @Override
    public void showFragmentWithIds(Fragment fragment, List<Integer> ids, String tag, boolean refresh) {
    }

    @Override
    public Class getSaasPageClass() {
        return null;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void parseBinaryParams(Bundle bundle, byte[][] params) {
    }

    @Override
    public void refreshSaasToken() {
    }

    @Override
    public boolean hasSaasPermission() {
        return false;
    }

    @Override
    public boolean isSaasSupported() {
        return false;
    }

    @Override
    public void onSaasResume(Activity activity, Bundle bundle) {
    }

    @Override
    public void detachFragment(Fragment fragment) {
    }

    @Override
    public Class getSaasClass() {
        return null;
    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    /**
     * Returns no dialog, so callers must handle null before showing it.
     */
    @Override
    public DialogFragment createLoginDialog() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * No setup: the rank list and openSaasLink both work without init.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void uninit() {
    }
}
