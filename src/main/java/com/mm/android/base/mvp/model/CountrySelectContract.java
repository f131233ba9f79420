package com.mm.android.base.mvp.model;

import java.util.List;
import java.util.Map;

/**
 * Model of the country/region picker.
 */
public interface CountrySelectContract {
    /** Rows with "name" (display text) and "value" (country code, or "title" for a header). */
    List<Map<String, String>> getCountryList();

    /** Names of the countries that support device deposit. */
    List<String> loadCountryNames();

    String getCountryName(String code);

    /** Stores the country and resets logins and relay settings for it. */
    void handleLogout(String code);
}
