/*
 * Static file helpers for moving a file into a possibly new folder, collecting file paths under a
 * folder tree, reading an asset as text and copying a folder tree. The asset reader and the folder
 * copy both stream bytes through the private copy loop, which moves 8 KB at a time and leaves
 * closing the streams to its callers.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** File helpers. */
public class FileUtils {

    public static boolean renameFile(File oldFile, File newFile) {
        // Returns false without touching the disk when either file is null or the source does not
        // exist.
        if (oldFile == null || newFile == null || !oldFile.exists()) {
            return false;
        }
        File parent = newFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // renameTo can still fail, for example across file systems, and its result is returned as
        // is.
        return oldFile.renameTo(newFile);
    }

    /** Adds to out the path of every file under root (recursively) whose path contains filter. */
    public static void getFilePath(String root, ArrayList<String> out, String filter) {
        // listFiles gives null when the path is not a readable folder, so an unreadable subfolder
        // is skipped rather than stopping the walk.
        File[] files = new File(root).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                getFilePath(file.getPath(), out, filter);
            } else if (filter == null || file.getPath().contains(filter)) {
                out.add(file.getPath());
            }
        }
    }

    /** Reads an asset as UTF-8 text. */
    public static String readAssetFile(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /** Copies the contents of one folder into another, recursively. */
    public static void copyFolder(String from, String to) throws IOException {
        File source = new File(from);
        File[] files = source.listFiles();
        if (files == null) {
            return;
        }
        File target = new File(to);
        // The target folder is made even when the source folder is empty, and files already in it
        // with the same names are overwritten.
        target.mkdirs();
        for (File file : files) {
            File dest = new File(target, file.getName());
            if (file.isDirectory()) {
                copyFolder(file.getPath(), dest.getPath());
            } else {
                InputStream in = new FileInputStream(file);
                try {
                    OutputStream out = new FileOutputStream(dest);
                    try {
                        copy(in, out);
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            }
        }
    }

    /**
     * Reads until end of stream (-1) and writes only the n bytes each read returned, since the
     * last chunk is usually shorter than the buffer.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
