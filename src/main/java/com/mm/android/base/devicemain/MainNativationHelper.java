package com.mm.android.base.devicemain;

/**
 * The pages of the main screen. The ordinal is the page position that "mainPageData" and
 * GO_MAIN_PAGE_ACTION bundles carry.
 */
public class MainNativationHelper {
    public enum FunctionMode {
        preivew, playback, message, settings, cloud, favorite, devicemanager, door, alarmbox, localfile, user,
        cloud_playback, file_play, message_playback
    }
}
