/*
 * Mutable holder of account strings and an embedded UserIcon. userId, nickName, email and
 * headIconUrl start as empty strings rather than null.
 */
package com.mm.android.mobilecommon.entity.user;

/** The signed-in user's account facts. */
public class UniUserInfo {
    private String userId = "";
    private String nickName = "";
    private String email = "";
    /**
     * Unlike the fields initialised to "", phone starts null, so callers must handle null here as
     * well as empty.
     */
    private String phone;
    private String headIconUrl = "";
    /**
     * Also starts null, not "".
     */
    private String entryUrl;
    /**
     * Starts as a fresh UserIcon, so getUserIcon returns non-null until setUserIcon is given null.
     */
    private UserIcon userIcon = new UserIcon();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public String getEntryUrl() {
        return entryUrl;
    }

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }

    public UserIcon getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(UserIcon userIcon) {
        this.userIcon = userIcon;
    }

    public static class UserIcon {
        /**
         * A public field with no accessor, null until assigned.
         */
        public String avatarMD5;
    }
}
