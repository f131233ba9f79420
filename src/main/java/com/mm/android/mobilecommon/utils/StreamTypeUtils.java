package com.mm.android.mobilecommon.utils;

/** Main (0) and extra (1) stream playback types. */
public class StreamTypeUtils {

    /** The other of the two playback types. */
    public static int getAnotherPlaybackType(int playbackType) {
        return playbackType == 0 ? 1 : 0;
    }
}
