package com.app.message.image.face;

import android.os.Handler;

import com.company.NetSDK.INetSDK;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Downloads the pictures of one face alarm from the device at ip. The device keeps them in one
 * file, srcImageArray; imageDescOffset is a JSON object that gives each picture's key its
 * {"offset", "length"} in that file. Each picture is saved as saveDir/guid_key.jpg. The handler gets
 * what 1 with a HashMap from key to local path, or what 2 when nothing could be read.
 */
public class FaceImageLoader {
    private static final int TIMEOUT = 10000;

    private final String ip;
    private final String password;
    private final String imageDescOffset;
    private final String srcImageArray;
    private final String saveDir;
    private final String guid;
    private final Handler handler;

    public FaceImageLoader(String ip, String password, String imageDescOffset, String srcImageArray,
                           String saveDir, String guid, Handler handler) {
        this.ip = ip;
        this.password = password;
        this.imageDescOffset = imageDescOffset;
        this.srcImageArray = srcImageArray;
        this.saveDir = saveDir;
        this.guid = guid;
        this.handler = handler;
    }

    public void startDownload() {
        HashMap<String, String> result = new HashMap<>();
        File dir = new File(saveDir);
        dir.mkdirs();
        File whole = new File(dir, guid + ".dat");
        long handle = 0;
        try {
            handle = INetSDK.Login(ip, password);
            if (handle != 0 && INetSDK.DownloadRemoteFile(handle, srcImageArray, whole.getAbsolutePath(), TIMEOUT)) {
                JSONObject desc = new JSONObject(imageDescOffset);
                RandomAccessFile in = new RandomAccessFile(whole, "r");
                try {
                    Iterator<String> keys = desc.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        JSONObject part = desc.getJSONObject(key);
                        byte[] data = new byte[part.getInt("length")];
                        in.seek(part.getLong("offset"));
                        in.readFully(data);
                        File picture = new File(dir, guid + "_" + key + ".jpg");
                        OutputStream out = new FileOutputStream(picture);
                        try {
                            out.write(data);
                        } finally {
                            out.close();
                        }
                        result.put(key, picture.getAbsolutePath());
                    }
                } finally {
                    in.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            whole.delete();
            if (handle != 0) {
                INetSDK.Logout(handle);
            }
        }
        if (result.isEmpty()) {
            handler.obtainMessage(2).sendToTarget();
        } else {
            handler.obtainMessage(1, result).sendToTarget();
        }
    }
}
