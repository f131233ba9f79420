package app.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Broad presenter contract covering checks, titles, intent handling and pause and resume. Playback
 * and preview both take a string and two ints.
 */
public interface ActivityPresenter extends IBasePresenter {
    boolean checkPermission(int i, String str);
    boolean isEnabled(String str);
    boolean isSupported(String str);
    boolean isValid(String str);
    String getTitle(String str);
    void handleIntent(Intent intent);
    void onPauseView();
    void onResumeView();
    void startPlayback(String str, int i, int i2);
    void startPreview(String str, int i, int i2);
    void updateItem(String str, String str2);
}
