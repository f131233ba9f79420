package app.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Presenter contract of the favourites name dialogs: name checks, group and channel edits, intent
 * handling and pause and resume.
 */
public interface ActivityPresenter extends IBasePresenter {
    boolean isChannelNameExist(int channelId, String channelName);
    boolean isGroupNameValid(String groupName);
    boolean validateName(String name);
    boolean isNameUnused(String name);
    String removeSpecialChars(String inputValue);
    void handleIntent(Intent intent);
    void onPauseView();
    void onResumeView();
    void renameChannel(String channelName, int channelId, int channelType);
    void addGroup(String groupName, int devId, int devType);
    void renameGroup(String groupName, String newName);
}
