package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mm.android.mobilecommon.entity.MenuItem;

import java.util.ArrayList;
import java.util.List;

/** The user's order of the main menu items, kept as a list of item ids in "dss_config". */
public class DssConfigPreferencesUtils {

    private static final String PREFS_NAME = "dss_config";
    private static final String KEY_MENU_ORDER = "menu_item_order";

    private final SharedPreferences prefs;

    private DssConfigPreferencesUtils(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static DssConfigPreferencesUtils getInstance(Context context) {
        return new DssConfigPreferencesUtils(context);
    }

    public void setMenuItemList(List<MenuItem> items) {
        StringBuilder order = new StringBuilder();
        for (MenuItem item : items) {
            if (order.length() > 0) {
                order.append(',');
            }
            order.append(item.id);
        }
        prefs.edit().putString(KEY_MENU_ORDER, order.toString()).apply();
    }

    /**
     * Returns the given items in the saved order. Items without a saved position follow in their
     * given order; saved ids that are not among the items are dropped.
     */
    public List<MenuItem> getMenuItemList(List<MenuItem> items) {
        List<MenuItem> rest = new ArrayList<>(items);
        List<MenuItem> result = new ArrayList<>();
        String order = prefs.getString(KEY_MENU_ORDER, "");
        if (!TextUtils.isEmpty(order)) {
            for (String id : order.split(",")) {
                for (MenuItem item : rest) {
                    if (String.valueOf(item.id).equals(id)) {
                        result.add(item);
                        rest.remove(item);
                        break;
                    }
                }
            }
        }
        result.addAll(rest);
        return result;
    }
}
