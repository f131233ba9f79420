/*
 * Shows local image files in image views through Universal Image Loader, configuring the shared
 * loader the first time displayImage is called. Callers pass a plain file path, which is turned
 * into a file URI before loading.
 */
package com.mm.android.base.devicemain;

import android.widget.ImageView;

import app.trace.MethodTrace;

import com.mm.android.direct.gdmssphone.MyApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderHelper {

    /**
     * Holds the loader singleton; it is null until the first displayImage call, so it also acts as
     * the "configured yet" flag.
     */
    private static ImageLoader imageLoader = null;

    private static void initImageLoader() {
        MethodTrace.enter(56);
        imageLoader = ImageLoader.getInstance();
        // Disk cache file names are MD5 hashes of the URI, the memory cache is 3 * 1024 * 1024 =
        // 3,145,728 bytes, and queued loads start in the order they arrive.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(MyApplication.getInstance())
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .threadPriority(Thread.NORM_PRIORITY)
                .memoryCacheSize(3 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .build();
        ImageLoader.getInstance().init(config);
        MethodTrace.exit(56);
    }

    public static void displayImage(ImageView imageView, String uri, DisplayImageOptions option){
        MethodTrace.enter(59);
        if (imageLoader == null) {
            initImageLoader();
        }
        uri = "file://" + uri;
        imageLoader.displayImage(uri, imageView, option);
        MethodTrace.exit(59);
    }

}
