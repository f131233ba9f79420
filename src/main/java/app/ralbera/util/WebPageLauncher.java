/*
 * Opens pages from the view-web host in CommonWebViewActivity, passing the built URL and title
 * settings as intent extras. Each URL starts from RalberaStore's service address and carries the
 * country code from RegionAuthHelper. The cloud and order pages also add the OEM client id, the
 * username prefix from AppUtils, the account username and RegionAuthHelper.buildAuthQuery().
 */
package app.ralbera.util;

import android.app.Activity;
import android.content.Intent;

import com.mm.android.DMSSHD.R;
import com.mm.android.base.views.CommonWebViewActivity;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;

import app.trace.MethodTrace;
import app.provider.ProviderLocator;

public class WebPageLauncher {

    public static void openHelpPage(Activity activity) {
        MethodTrace.enter(754);
        String lan = RegionAuthHelper.getCountryCode(activity);
        String url = "https://" + RalberaStore.getServiceAddress().getViewWeb_Addr() + "/Base_dmssbaseapp_viewWeb/help_" + lan + ".html?lan=" + lan;
        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("URL", url);
        // HELP is false for this page and true for the cloud and order pages, which also set
        // needClose.
        intent.putExtra("HELP", false);
        intent.putExtra("title_center", R.string.fun_help);
        activity.startActivity(intent);
        MethodTrace.exit(754);
    }

    public static void openCloudPage(Activity activity, int channelId, String deviceId) {
        MethodTrace.enter(757);
        // Looks up the channel by device serial number and channel number in the current account's
        // channel store; when none matches, no page is opened.
        ChannelEntity channel = ChannelDao.getInstance(activity, ProviderLocator.getApiAccountCustomProvider().getUsername(3))
                .getChannelBySNAndNum(deviceId, channelId);
        if (channel == null) {
            MethodTrace.exit(757);
            return;
        }
        int cloudStatus = channel.getCloudState();
        String lan = RegionAuthHelper.getCountryCode(activity);
        String cloudUrl = "https://" + RalberaStore.getServiceAddress().getViewWeb_Addr() + "/Base_dmssbaseapp_viewWeb/cloudPage.html?client-id="
                + OEMMoudle.instance().getClientId() + "&";
        // The state parameter puts a literal 0 before the cloud state, so a state of 1 is sent as
        // state=01.
        cloudUrl = cloudUrl + AppUtils.getUsernameParam() + ProviderLocator.getApiAccountCustomProvider().getUsername(3)
                + "&device=" + channel.getDeviceSN() + "&channel=" + channel.getNum() + "&state=0" + cloudStatus + "&lan=" + lan + RegionAuthHelper.buildAuthQuery() + "&appId=dmssbaseapp&projectId=Base";

        Intent intent = new Intent(activity, CommonWebViewActivity.class);

        intent.putExtra("WEBTITLE", channel.getName());
        intent.putExtra("URL", cloudUrl);
        intent.putExtra("HELP", true);
        intent.putExtra("title_center", R.string.cloud_storage_order_details);
        intent.putExtra("needClose", true);
        activity.startActivity(intent);
        MethodTrace.exit(757);
    }

    public static void openOrderPage(Activity activity) {
        MethodTrace.enter(753);
        String lan = RegionAuthHelper.getCountryCode(activity);
        String orderUrl = "https://" + RalberaStore.getServiceAddress().getViewWeb_Addr() + "/Base_dmssbaseapp_viewWeb/orderPage.html?client-id="
                + OEMMoudle.instance().getClientId() + "&";
        orderUrl = orderUrl + AppUtils.getUsernameParam() + ProviderLocator.getApiAccountCustomProvider().getUsername(3)
                + "&lan=" + lan + RegionAuthHelper.buildAuthQuery() + "&appId=dmssbaseapp&projectId=Base";

        Intent intent = new Intent(activity, CommonWebViewActivity.class);
        intent.putExtra("URL", orderUrl);
        intent.putExtra("HELP", true);
        intent.putExtra("title_center", R.string.cloud_storage_my_order);
        intent.putExtra("needClose", true);
        activity.startActivity(intent);
        MethodTrace.exit(753);
    }
}
