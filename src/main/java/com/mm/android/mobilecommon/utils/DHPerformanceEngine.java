package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.util.Log;

/** Usage events (which page or action the user opened). */
public class DHPerformanceEngine {

    private static final String TAG = "PerformanceEvent";

    public enum EventID {
        mine_login,
        mine_account_manager,
        mine_qr_code,
        mine_setting,
        mine_general_setting,
        mine_maintain_service,
        mine_help,
        mine_privacy,
        mine_about,
        mine_tool_housekeeper,
        mine_device_share,
        mine_batch_managed,
        mine_device_export,
        mine_files,
        home_menu_favorite,
        account_device_add_ddns,
        local_device_add_ddns,
        account_device_add_ddns_save,
        local_device_add_ddns_save,
        account_device_add_upnp,
        local_device_add_upnp
    }

    /** Reports one event; there is no report server, so the event goes to the log. */
    public static void uploadEventReport(Context context, String eventId) {
        Log.i(TAG, String.valueOf(eventId));
    }
}
