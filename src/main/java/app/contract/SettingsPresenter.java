package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Settings are read and removed by a string, reset together or saved.
 */
public interface SettingsPresenter extends IBasePresenter {
    void removeSetting(String str);
    void resetSettings();
    String readSetting(String str);
    void saveSettings();
}
