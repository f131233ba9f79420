/*
 * Supplies account details and opens policy pages for the account module. Usernames depend on an
 * account type code and come from the user provider, as does the email; the country comes from
 * stored preferences. Each go method builds an https URL from the stored view-web address, falling
 * back to a fixed host when that is empty. It appends a page path chosen by the first selected
 * country, adds the OEM client id, and opens the URL in CommonWebViewActivity. init must run
 * before uninit, because uninit calls the RxThread that init creates.
 */
package app.provider.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.ralbera.util.AppPrefs;
import app.ralbera.util.RalberaStore;

import app.provider.ProviderLocator;

import app.account.api.AccountCustomProvider;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.views.CommonWebViewActivity;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;

public class AccountInfoProvider implements AccountCustomProvider {
    RxThread rxThread;

    @Override
    public String getUsername(int accountType) {
        MethodTrace.begin(530);
        String accountName;
        // Type 3 yields the raw user id, and type 4 prefixes it with uuid and a backslash, so id
        // abc becomes uuid\abc. Any other type is logged and yields an empty string.
        if (3 == accountType) {
            accountName = ProviderLocator.getUserProvider().getUserId();
        } else if (4 == accountType) {
            accountName = "uuid\\" + ProviderLocator.getUserProvider().getUserId();
        } else {
            LogUtil.e("devlog", "AccountCustomProvider.getUsername, invalid usage:" + accountType);
            accountName = "";
        }
        MethodTrace.end(530);
        return accountName;
    }

    @Override
    public String getAccountEmail() {
        MethodTrace.begin(531);
        String email = ProviderLocator.getUserProvider().getAccountEmail();
        MethodTrace.end(531);
        return email;
    }

    @Override
    public void getEncryptPermisson(Handler handler) {
    }

    @Override
    public void setEncryptPermisson(boolean ecrySt, Handler handler) {
    }

    @Override
    public void init(Context context) {
        MethodTrace.begin(496);
        this.rxThread = new RxThread();
        MethodTrace.end(496);
    }

    @Override
    public void uninit() {
        MethodTrace.begin(494);
        this.rxThread.uninit();
        MethodTrace.end(494);
    }

    @Override
    public void goPrivacyPolicy(Context context) {
        MethodTrace.begin(499);
        Intent intent = new Intent();
        intent.putExtra("title_center", R.string.user_register_privacy_policy);
        String viewAddr = RalberaStore.getServiceAddress().getViewWeb_Addr();
        // TextUtils.isEmpty treats both null and an empty string as missing, so either case uses
        // the fallback host.
        if (TextUtils.isEmpty(viewAddr)) {
            viewAddr = "app.cloudservice.example:443";
        }
        String firstCountryCode = AppPrefs.getFirstSelectCountry(context);
        // Region suffix: CN, HK, MO and TW map to CN; CA and US map to USA; every other code maps
        // to EU, so DE gives privacy_policy_dmss_enEU.html. The country must be non-null, because
        // equals is called on it.
        String url = "/Base_newdmssbaseapp_viewWeb/privacy_policy_dmss_en" + (firstCountryCode.equals("CN") || firstCountryCode.equals("HK") || firstCountryCode.equals("MO") || firstCountryCode.equals("TW") ? "CN" : firstCountryCode.equals("CA") || firstCountryCode.equals("US") ? "USA" : "EU") + ".html?client-id=" + OEMMoudle.instance().getClientId();
        LogHelper.i("info", "pri=https://" + viewAddr + url, null);
        intent.putExtra("URL", "https://" + viewAddr + url);
        intent.setClass(context, CommonWebViewActivity.class);
        context.startActivity(intent);
        MethodTrace.end(499);
    }

    @Override
    public void goUserPolicy(Context context) {
        MethodTrace.begin(497);
        Intent intent = new Intent();
        String firstCountryCode = AppPrefs.getFirstSelectCountry(context);
        // Only CA and US get the terms-and-conditions title. The page suffix below follows the
        // same region rules as the privacy page, so US gives register_privacy_dmss_enUSA.html.
        if (firstCountryCode.equals("CA") || firstCountryCode.equals("US")) {
            intent.putExtra("title_center", R.string.terms_Conditions);
        } else {
            intent.putExtra("title_center", R.string.user_register_service_policy);
        }
        String viewAddr = RalberaStore.getServiceAddress().getViewWeb_Addr();
        if (TextUtils.isEmpty(viewAddr)) {
            viewAddr = "app.cloudservice.example:443";
        }
        String url = "/Base_newdmssbaseapp_viewWeb/register_privacy_dmss_en" + (firstCountryCode.equals("CN") || firstCountryCode.equals("HK") || firstCountryCode.equals("MO") || firstCountryCode.equals("TW") ? "CN" : firstCountryCode.equals("CA") || firstCountryCode.equals("US") ? "USA" : "EU") + ".html?client-id=" + OEMMoudle.instance().getClientId();
        LogHelper.i("info", "user=https://" + viewAddr + url, null);
        intent.putExtra("URL", "https://" + viewAddr + url);
        intent.setClass(context, CommonWebViewActivity.class);
        context.startActivity(intent);
        MethodTrace.end(497);
    }

    @Override
    public String getCountry(Context context) {
        MethodTrace.begin(532);
        String country = AppPrefs.getFirstSelectCountry(context);
        MethodTrace.end(532);
        return country;
    }

    @Override
    public void goCCPAPrivacyNotice(Context mContext) {
        MethodTrace.begin(500);
        Intent intent = new Intent();
        String viewAddr = RalberaStore.getServiceAddress().getViewWeb_Addr();
        if (TextUtils.isEmpty(viewAddr)) {
            viewAddr = "app.cloudservice.example:443";
        }
        // Unlike the other pages, this path is fixed to the USA variant, and no title extra is
        // set.
        String url = "/Base_newdmssbaseapp_viewWeb/ccpa_privacy_dmss_enUSA.html?client-id=" + OEMMoudle.instance().getClientId();
        LogHelper.i("info", "pri=https://" + viewAddr + url, null);
        intent.putExtra("URL", "https://" + viewAddr + url);
        intent.setClass(mContext, CommonWebViewActivity.class);
        mContext.startActivity(intent);
        MethodTrace.end(500);
    }
}
