/*
 * Fetches an image by URL through Universal Image Loader and, when loading completes, stores it as
 * the current user's thumbnail. On completion it saves the bitmap as "<userId>.0" in the thumbnail
 * folder and removes any "<userId>.jpg" there. It then records the avatar MD5 from the current
 * user info and hands the bitmap to the callback. Start, failure and cancel events are ignored, so
 * the callback fires only on success.
 */
package app.cache.thumb;

import android.graphics.Bitmap;
import android.view.View;

import app.provider.ProviderLocator;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;

public class ThumbnailLoader {

    public interface ThumbnailCallback {
        void onThumbnailLoaded(Bitmap bitmap);
    }

    public static void loadThumbnail(final ThumbnailCallback callback, String url) {
        ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                LogHelper.d("blue", "onLoadingComplete", null);
                String userId = String.valueOf(ProviderLocator.getUserProvider().getUserId());
                // The user id is turned into a lower-cased string. For user 42 this gives "42.0"
                // for the new file and "42.jpg" for the one removed below.
                String name = userId.toLowerCase() + ".0";
                saveBitmap(SDCardUtil.getThumbPath(), loadedImage, name);
                LogHelper.d("blue", "start delete old", null);
                name = userId.toLowerCase() + ".jpg";
                File file = new File(SDCardUtil.getThumbPath(), name);
                if (file.exists()) {
                    LogHelper.d("blue", "old exist", null);
                    if (!file.delete()) {
                        LogHelper.d("blue", "delete old later", null);
                        // When immediate deletion fails, the file is scheduled for removal at JVM
                        // exit instead.
                        file.deleteOnExit();
                    } else {
                        LogHelper.d("blue", "delete old success", null);
                    }
                }

                // The MD5 is taken from the current user info's icon and saved only after the new
                // file has been written.
                ProviderLocator.getUserProvider().setAvatarMd5(ProviderLocator.getUserProvider().getUserInfo().getUserIcon().avatarMD5);
                // A null callback is allowed; the file work above happens either way.
                if (callback != null) {
                    callback.onThumbnailLoaded(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under the given name. An existing file is deleted
     * first; if it cannot be deleted, the method returns without writing. Exceptions are printed
     * and swallowed, so the caller never learns whether the write succeeded.
     */
    private static void saveBitmap(String folder, Bitmap bitmap, String name) {
        File file = new File(folder, name);
        if (file.exists()) {
            if (!file.delete())
                return;
        }
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
