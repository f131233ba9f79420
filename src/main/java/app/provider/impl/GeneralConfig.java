/*
 * Keeps app-wide playback, picture-in-picture, message-filter and page settings in the
 * SharedPreferences file "dss_general_config", behind one shared instance. getInstance must be
 * called first, because it binds that instance to the file through the given Context. Until then
 * every getter returns a fixed fallback and every setter returns without writing. Each getter
 * reads one key with its own default, and each setter writes one key, some through commit and some
 * through apply. Every public method except getInstance and getLeaveWordPath brackets its work in
 * MethodTrace.begin/end with a matching id, and calls end on each return path.
 */
package app.provider.impl;

import android.content.Context;
import android.content.SharedPreferences;

import app.trace.MethodTrace;

import com.mm.android.mobilecommon.utils.SDCardUtil;

public class GeneralConfig {
    /**
     * Null until the first getInstance call and rebound on each later call; the null checks in
     * every accessor exist for calls made before that binding.
     */
    private SharedPreferences preferences;

    private GeneralConfig() {
    }

    /**
     * Returns the single Holder instance and rebinds its preferences on each call; the file name
     * is fixed, so each call points it at the same file. The first reference to Holder here runs
     * Holder's static initializer.
     */
    public static GeneralConfig getInstance(Context context) {
        MethodTrace.begin(540);
        GeneralConfig config = Holder.instance;
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        config.preferences = context.getSharedPreferences("dss_general_config", 0);
        MethodTrace.end(540);
        return config;
    }

    public boolean isAutoPlayback() {
        MethodTrace.begin(546);
        if (this.preferences == null) {
            MethodTrace.end(546);
            return false;
        } else {
            // A missing key reads as false, the same as the unbound case.
            boolean autoPlayback = this.preferences.getBoolean("auto_playback", false);
            MethodTrace.end(546);
            return autoPlayback;
        }
    }

    public int getCloudMessageFilterType() {
        MethodTrace.begin(575);
        if (this.preferences == null) {
            MethodTrace.end(575);
            return 0;
        } else {
            int cloudMessageFilterType = this.preferences.getInt("cloud_message_filter_type", 0);
            MethodTrace.end(575);
            return cloudMessageFilterType;
        }
    }

    public boolean isFirstClosePicInPic() {
        MethodTrace.begin(557);
        if (this.preferences == null) {
            MethodTrace.end(557);
            return false;
        } else {
            // A missing key reads as true, while an unbound instance returns false, so the two
            // cases give opposite answers here.
            boolean firstClosePicInPic = this.preferences.getBoolean("first_close_pic_in_pic", true);
            MethodTrace.end(557);
            return firstClosePicInPic;
        }
    }

    public int getLastPageIndex() {
        MethodTrace.begin(578);
        if (this.preferences == null) {
            MethodTrace.end(578);
            // -1 is returned only when unbound; a bound file with no stored index yields 0, so
            // callers can tell the two apart.
            return -1;
        } else {
            int lastPageIndex = this.preferences.getInt("last_page_index", 0);
            MethodTrace.end(578);
            return lastPageIndex;
        }
    }

    public String getLeaveWordPath() {
        MethodTrace.begin(581);
        // Never touches preferences, so this works even before getInstance has been called; the
        // path comes straight from SDCardUtil.
        String leaveWordPath = SDCardUtil.getLeaveWordPath();
        MethodTrace.end(581);
        return leaveWordPath;
    }

    public int getLocalMessageFilterType() {
        MethodTrace.begin(569);
        if (this.preferences == null) {
            MethodTrace.end(569);
            return 0;
        } else {
            int localMessageFilterType = this.preferences.getInt("local_message_filter_type", 0);
            MethodTrace.end(569);
            return localMessageFilterType;
        }
    }

    public boolean isMemoryPlay() {
        MethodTrace.begin(550);
        if (this.preferences == null) {
            MethodTrace.end(550);
            return false;
        } else {
            // A missing key reads as false.
            boolean memoryPlay = this.preferences.getBoolean("memory_play", false);
            MethodTrace.end(550);
            return memoryPlay;
        }
    }

    public int getMessageFilterType() {
        MethodTrace.begin(580);
        if (this.preferences == null) {
            MethodTrace.end(580);
            return 0;
        } else {
            int messageFilterType = this.preferences.getInt("message_filter_type", 0);
            MethodTrace.end(580);
            return messageFilterType;
        }
    }

    public boolean isPictureInPicture() {
        MethodTrace.begin(552);
        if (this.preferences == null) {
            MethodTrace.end(552);
            return false;
        } else {
            // Like first_close_pic_in_pic, a missing key reads as true but an unbound instance
            // gives false.
            boolean pictureInPicture = this.preferences.getBoolean("picture_in_picture", true);
            MethodTrace.end(552);
            return pictureInPicture;
        }
    }

    public void setCloudMessageFilterType(int value) {
        MethodTrace.begin(571);
        if (this.preferences == null) {
            MethodTrace.end(571);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putInt("cloud_message_filter_type", value);
            // commit writes to disk synchronously on the calling thread; its boolean success
            // result is not checked here.
            edit.commit();
            MethodTrace.end(571);
        }
    }

    public void setLocalMessageFilterType(int value) {
        MethodTrace.begin(567);
        if (this.preferences == null) {
            MethodTrace.end(567);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putInt("local_message_filter_type", value);
            // Synchronous commit, like the other int setters in this class.
            edit.commit();
            MethodTrace.end(567);
        }
    }

    public void setAutoPlayback(boolean value) {
        MethodTrace.begin(543);
        if (this.preferences == null) {
            MethodTrace.end(543);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putBoolean("auto_playback", value);
            // apply updates the in-memory map at once and writes to disk in the background, so a
            // following getter already sees the new value.
            edit.apply();
            MethodTrace.end(543);
        }
    }

    public void setFirstClosePicInPic(boolean value) {
        MethodTrace.begin(559);
        if (this.preferences == null) {
            MethodTrace.end(559);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putBoolean("first_close_pic_in_pic", value);
            edit.apply();
            MethodTrace.end(559);
        }
    }

    public void setLastPageIndex(int value) {
        MethodTrace.begin(576);
        if (this.preferences == null) {
            MethodTrace.end(576);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putInt("last_page_index", value);
            // Stores the value as given; a stored -1 becomes indistinguishable from the unbound
            // fallback of getLastPageIndex.
            edit.commit();
            MethodTrace.end(576);
        }
    }

    public void setMemoryPlay(boolean value) {
        MethodTrace.begin(548);
        if (this.preferences == null) {
            MethodTrace.end(548);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putBoolean("memory_play", value);
            edit.apply();
            MethodTrace.end(548);
        }
    }

    public void setMessageFilterType(int value) {
        MethodTrace.begin(579);
        if (this.preferences == null) {
            MethodTrace.end(579);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putInt("message_filter_type", value);
            edit.commit();
            MethodTrace.end(579);
        }
    }

    public void setPictureInPicture(boolean value) {
        MethodTrace.begin(555);
        if (this.preferences == null) {
            MethodTrace.end(555);
        } else {
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putBoolean("picture_in_picture", value);
            edit.apply();
            MethodTrace.end(555);
        }
    }

    // Lazily created singleton holder.
    private static class Holder {
        /**
         * Assigned once by the static initializer, which the JVM runs at most once even when
         * several threads touch Holder together.
         */
        private static final GeneralConfig instance;

        static {
            MethodTrace.begin(574);
            instance = new GeneralConfig();
            MethodTrace.end(574);
        }

        private Holder() {
        }
    }
}
