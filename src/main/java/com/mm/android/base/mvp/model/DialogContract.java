package com.mm.android.base.mvp.model;

/**
 * Model contract of the favourites name dialogs: name checks, group and alarm channel renames.
 */
public interface DialogContract {
    boolean isChannelNameExist(int channelId, String channelName);

    void renameChannel(String channelName, int channelId, int channelType);

    String removeSpecialChars(String name);

    boolean isNameUnused(String groupName);

    void addGroup(String groupName, int devId, int devType);

    boolean isGroupNameValid(String groupName);

    void renameGroup(String groupName, String newName);

    boolean validateName(String name);
}
