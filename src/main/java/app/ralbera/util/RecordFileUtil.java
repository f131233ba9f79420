/*
 * Builds local record file paths and turns stored record paths back into short display names.
 * createRecordFileNames makes a timestamped base name under the app storage path, creates its
 * parent directories through makeDirs, and returns paired .mp4 and .jpg paths. listRecordNames
 * collects matching files and reduces each path to the underscore-separated tail that
 * extractFileName keeps.
 */
package app.ralbera.util;

import android.os.Environment;

import app.provider.ProviderLocator;
import app.trace.MethodTrace;
import com.mm.android.mobilecommon.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RecordFileUtil {
    public static final String rootDir;

    static {
        MethodTrace.enter(733);
        rootDir = Environment.getExternalStorageDirectory().getPath();
        String tmpDir = rootDir + "/LeChangeDownloadTmp/";
        MethodTrace.exit(733);
    }

    public RecordFileUtil() {
    }

    /**
     * Creates one directory per recursive call for each segment that ends in "/", never the final
     * segment; for "a/b/c.mp4" it makes "a", then "a/b", then stops because "c.mp4" has no slash.
     * A leading "/" is dropped first. Returns false for a path with no slash or when mkdir fails
     * at this level; the result of deeper calls is not checked.
     */
    public static boolean makeDirs(File parentDir, String dir) {
        MethodTrace.enter(677);
        int index = dir.indexOf("/");
        if (index == -1) {
            MethodTrace.exit(677);
            return false;
        }

        if (index == 0) {
            dir = dir.substring(index + 1, dir.length());
            index = dir.indexOf("/");
        }

        String newDirName = dir.substring(0, index);

        File newFile;
        if (parentDir == null) {
            newFile = new File(newDirName);
        } else {
            newFile = new File(parentDir.getPath() + "/" + newDirName);
        }

        if (!newFile.exists()) {
            if (!newFile.mkdir()) {
                MethodTrace.exit(677);
                return false;
            }
        }

        if (index < dir.length() - 1) {
            makeDirs(newFile, dir.substring(index + 1, dir.length()));
        }

        MethodTrace.exit(677);
        return true;
    }

    public static String extractFileName(String fileName) {
        MethodTrace.enter(726);
        String name = "";
        // After ".mp4" is removed, parts from index 4 on are rejoined with "_": "A_B_C_D_E_F.mp4"
        // gives "E_F", and fewer than five parts give an empty string. An underscore inside the
        // prefix shifts the parts and changes the result.
        String record = fileName.replace(".mp4", "");
        String[] names = record.split("_");
        StringBuffer fb = new StringBuffer();
        for (int i = 4; i < names.length; i++) {
            fb.append(names[i] + "_");
        }
        if (fb.length() > 0) {
            name = fb.substring(0, fb.length() - 1);
        }
        MethodTrace.exit(726);
        return name;
    }

    public static String extractRecordName(String fileName) {
        MethodTrace.enter(714);
        String recordDir = ProviderLocator.getAppProvider().getStoragePath();
        // Drops as many leading characters as the storage path has, so the input is expected to
        // start with that path.
        String name = fileName.substring(recordDir.length());
        String str = extractFileName(name);
        MethodTrace.exit(714);
        return str;
    }

    public static ArrayList<String> listRecordNames(String rootpath, String deviceUuid) {
        MethodTrace.enter(723);
        ArrayList<String> fileList = new ArrayList<>();
        FileUtils.getFilePath(rootpath, fileList, deviceUuid);// 用sn去过滤文件路径
        ArrayList<String> result = toRecordNames(fileList);
        MethodTrace.exit(723);
        return result;
    }

    public static ArrayList<String> toRecordNames(ArrayList<String> origin) {
        MethodTrace.enter(718);
        ArrayList<String> result = new ArrayList<>();
        for (String name : origin) {
            result.add(extractRecordName(name));
        }
        MethodTrace.exit(718);
        return result;
    }

    public static String[] createRecordFileNames(String prefix, String channelIndex, long timeInMillis) {
        MethodTrace.enter(675);
        String[] outFile = new String[2];

        Date startDate = new Date(timeInMillis);
        Date endDate = new Date(timeInMillis);
        SimpleDateFormat sdffistfile = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        SimpleDateFormat sdfSedfile = new SimpleDateFormat("MMddHHmmss");

        int line4 = 0;
        // getYear() counts from 1900, so a value of 124 gives 10; the result is padded to two
        // digits, so 9 becomes "09".
        int year = startDate.getYear() - 115 + 1;
        String year_str = String.format("%02d", year);

        // Both dates hold the same instant. The base name joins the millisecond timestamp, prefix,
        // channel and a fixed 0, then channel, two-digit year and MMddHHmmss with no separators.
        String firstfileFormat = ProviderLocator.getAppProvider().getStoragePath() + sdffistfile.format(startDate) + "_" + prefix +
                "_" + channelIndex + "_" + line4 + "_" + channelIndex + year_str + sdfSedfile.format(endDate);
        outFile[0] = firstfileFormat + ".mp4";
        outFile[1] = firstfileFormat + ".jpg";
        // Running makeDirs on both paths makes sure their shared parent exists before anything is
        // written.
        makeDirs(null, outFile[0]);
        makeDirs(null, outFile[1]);

        MethodTrace.exit(675);
        return outFile;
    }
}
