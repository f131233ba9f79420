package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Presenter of the country picker: it shows the country list and names, looks a country's name up
 * by its code and selects a country.
 */
public interface SettingsPresenter extends IBasePresenter {
    void selectCountry(String countryCode);
    void loadCountryNames();
    String getCountryName(String countryCode);
    void loadCountryList();
}
