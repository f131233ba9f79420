/*
 * Reads a whole file into a byte array and writes a byte array out as a whole file, replacing any
 * earlier contents.
 */
package com.mm.android.mobilecommon.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/** Whole-file reads and writes. */
public class FileStorageUtil {

    public static byte[] fileToByteArray(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }

    public static boolean byteArrayToFile(String path, byte[] data) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            // The mkdirs result is ignored; if the folder cannot be made, opening the stream fails
            // and the method returns false.
            parent.mkdirs();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
