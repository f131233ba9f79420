package com.mm.android.messagemodule.common;

/**
 * Callbacks for a screen that gets the capture, base and original pictures of one alarm together.
 */
public class ImageResultCallbacks {

    public interface ImageResultListener {
        void onAllImagesLoaded(int captureImageCode, int baseImageCode, int originalImageCode,
                               String pathOfCaptureImage, String pathOfBaseImage, String pathOfOriginalImage);
    }
}
