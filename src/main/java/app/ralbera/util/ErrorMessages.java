/*
 * Maps integer error codes to localized messages from the app's string resources. getErrorString
 * covers the general codes and falls back to the connection-failed message for any code it does
 * not list. getTalkErrorString covers talk codes and falls back to the talk-failed message. Both
 * methods read strings through the Context passed in and keep no state.
 */
package app.ralbera.util;

import android.content.Context;

import com.mm.android.DMSSHD.R;
import com.mm.android.mobilecommon.utils.LogHelper;

import app.trace.MethodTrace;

/**
 * Error strings
 */

public class ErrorMessages {

    /**
     * Returns an empty string when no Context is given; otherwise every code yields some message.
     */
    public static String getErrorString(int errorCode, Context ctx) {
        MethodTrace.enter(657);
        if (ctx == null) {
            MethodTrace.exit(657);
            return "";
        }

        // Every branch of the switch, default included, assigns id, so this initial value never
        // reaches getString unchanged.
        int id = R.string.login_timeout;
        // Many codes share one message, across both the negative and positive ranges: 201, 217 and
        // -2147483531 all give the password-modify login error, and 205, 13031 and -2147483544 all
        // give the device lock message.
        switch (errorCode) {
            case -2147483548:
                id = R.string.common_msg_pwd_modify_login_error;
                break;
            case 205:
            case 13031:
                id = R.string.device_add_lock_tag;
                break;
            case -2147483546:
            case -2147483541:
                id = R.string.login_timeout;
                break;
            case -2147483545:
                id = R.string.login_user_logined;
                break;
            case -2147483543:
                id = R.string.login_user_in_black_list;
                break;
            case -2147483542:
                id = R.string.login_system_busy;
                break;
            case -2147483540:
                id = R.string.common_connect_failed;
                break;
            case -2147483538:
            case 210:
                id = R.string.login_out_of_max_con;
                break;
            case -2147483499:
                id = R.string.common_msg_pwd_modify_not_allowed;
                break;
            case -2147483498:
                id = R.string.common_msg_pwd_modify_pwd_error;
                break;
            case -2147483497:
                id = R.string.common_msg_pwd_modify_dif_pwd;
                break;
            case -2147483531:
            case -2147483547:
            case 201:
            case 217:
                id = R.string.common_msg_pwd_modify_login_error;
                break;
            case -2147483569:
            case 3001:
                id = R.string.common_msg_dev_not_supported;
                break;
            case 20001:
                id = R.string.common_msg_unknow_error;
                break;
            case -2147483544:
                id = R.string.device_add_lock_tag;
                break;
            case 8001:
            case -2147483624:
                id = R.string.pb_no_record;
                break;
            case -2147483562:
                id = R.string.common_msg_pwd_modify_exceed_times;
                break;
            case -2147483623:
            case 8003:
            case -2147483269:
                id = R.string.common_msg_no_permission;
                break;
            case 1008:
                id = R.string.play_error_camera_offline;
                break;
            case 1009:
                id = R.string.play_error_no_camera;
                break;
            case -2147483135:
                id = R.string.common_msg_pwd_modify_low_safe;
                break;
            case -2147483136:
                id = R.string.common_msg_no_permission;
                break;
            case 20003:
                id = R.string.common_msg_get_cfg_failed;
                break;
            case 20004:
                id = R.string.common_msg_save_cfg_failed;
                break;
            case 20005:
                id = R.string.remote_no_alarm_out;
                break;
            case 199:
                id = R.string.gx_play_with_safe_mode_fail;
                break;
            case 220:
                id = R.string.gx_play_with_compatible_mode_fail;
                break;
            default:
                // Unknown codes are logged twice, once as the raw value and once as its low 16
                // bits, so 65537 logs "65537" and then "1".
                LogHelper.d("errorcode", "" + errorCode, null);
                LogHelper.d("errorcode", "" + (errorCode & 0xffff), null);
                // -1 is a sentinel, not a resource id; it is turned into the connection-failed
                // message below.
                id = -1;
                break;
        }

        if (id == -1) {
            String string = ctx.getString(R.string.common_connect_failed);
            MethodTrace.exit(657);
            return string;
        }

        String string = ctx.getString(id);
        MethodTrace.exit(657);
        return string;
    }

    /**
     * Codes 2 to 4 get their own messages; code 1 and any unlisted code give the generic
     * talk-failed message.
     */
    public static String getTalkErrorString(int error, Context ctx) {
        MethodTrace.enter(659);
        int id = R.string.preview_talk_failed;
        switch (error) {
            case 1:
                id = R.string.preview_talk_failed;
                break;
            case 2:
                id = R.string.preview_talk_not_supportd;
                break;
            case 3:
                id = R.string.preview_talk_format_not_support;
                break;
            case 4:
                id = R.string.talk_session_existed;
                break;

            default:
                break;
        }

        String string = ctx.getString(id);
        MethodTrace.exit(659);
        return string;
    }
}
