/*
 * Turns a comma-separated string into a list of trimmed, non-empty names, and returns an empty
 * list for null input.
 */
package com.mm.android.mobilecommon.entity;

import java.util.ArrayList;
import java.util.List;

public class RestApiUtil {
    /** Splits a comma-separated function list ("videoMonitor,configure,...") into its names. */
    public static List<String> StringToFunction(String functions) {
        List<String> list = new ArrayList<>();
        if (functions == null) {
            return list;
        }
        // Example: " a, ,b" splits into " a", " " and "b", which gives [a, b].
        for (String item : functions.split(",")) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }
}
