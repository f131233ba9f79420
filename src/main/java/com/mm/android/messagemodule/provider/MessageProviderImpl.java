/*
 * Implements the message provider interface with no working behaviour. Each void method returns at
 * once, ignoring its handler, subscriber and other arguments. The three fragment factories and
 * getLatestMessages return null, and the three boolean queries return false. No field is kept, so
 * calls have no effect on one another and may come in any order.
 */
package com.mm.android.messagemodule.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import app.message.api.MessageProvider;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import java.util.Date;
import java.util.List;
import rx.Subscriber;

/** The message module's provider at /MessageModule/provider/MessageProvider. */
public class MessageProviderImpl implements MessageProvider {
    /**
     * Nothing is stored, so getLatestMessages still returns null and hasNewMessage false after
     * messages are added or cached.
     */
    @Override
    public void addMessage(UniChannelLatestMessageInfo message) {
    }

    @Override
    public void cacheMessages(List<UniChannelLatestMessageInfo> messages) {
    }

    @Override
    public void clearMessages() {
    }

    @Override
    public void deleteBefore(long time) {
    }

    @Override
    public void deleteByIds(int type, List<Long> ids) {
    }

    @Override
    public void deleteMessages(List<String> ids) {
    }

    /**
     * The handler receives no message, so a caller waiting on it for the read result gets no
     * reply.
     */
    @Override
    public void markRead(int type, String deviceId, String channelId, Handler handler) {
    }

    @Override
    public void onEvent(Object event) {
    }

    @Override
    public void pauseSync() {
    }

    @Override
    public void queryAfter(String deviceId, String channelId, long time, Handler handler) {
    }

    @Override
    public void queryByIds(List<Long> ids, Handler handler) {
    }

    /**
     * Returns null, so a caller must check before putting the fragment into a layout.
     */
    @Override
    public Fragment createDetailFragment(String deviceId, String channelId, String name, String type, Date date, boolean flag) {
        return null;
    }

    @Override
    public Fragment createListFragment(Bundle args) {
        return null;
    }

    @Override
    public Fragment createMessageFragment(Bundle args) {
        return null;
    }

    /**
     * Stays false no matter what was added or cached, since no method keeps state.
     */
    @Override
    public boolean hasNewMessage() {
        return false;
    }

    @Override
    public boolean isChannelMuted(int type, String channelId) {
        return false;
    }

    /**
     * Stays false even after resumeSync or startPolling, which keep no state.
     */
    @Override
    public boolean isSyncing() {
        return false;
    }

    @Override
    public void loadFirstPage(Handler handler) {
    }

    @Override
    public void loadHistory(Handler handler) {
    }

    @Override
    public void loadLatest(Handler handler) {
    }

    @Override
    public void loadMessageDetail(long id, Handler handler) {
    }

    @Override
    public void loadOlderMessages(long time, Handler handler) {
    }

    /**
     * Returns null rather than an empty list, whatever the refresh and all flags are.
     */
    @Override
    public List<UniChannelLatestMessageInfo> getLatestMessages(boolean refresh, boolean all) {
        return null;
    }

    @Override
    public void queryUnread(Handler handler) {
    }

    @Override
    public void refreshMessages(Handler handler) {
    }

    @Override
    public void removeChannel(String channelId) {
    }

    @Override
    public void requestChannel(String deviceId, String channelId, Handler handler) {
    }

    @Override
    public void resetBadge() {
    }

    @Override
    public void resumeSync() {
    }

    @Override
    public void selectChannel(String channelId) {
    }

    @Override
    public void sendMessage(String target, String content, Handler handler) {
    }

    @Override
    public void setChannelId(String channelId) {
    }

    @Override
    public void setNotifyEnabled(boolean enabled) {
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public void startPolling() {
    }

    @Override
    public void stopPolling() {
    }

    /**
     * The subscriber is never called here, so it receives no item, completion or error from this
     * provider.
     */
    @Override
    public void subscribeChannel(int type, String deviceId, String channelId, String name, String extra, Subscriber subscriber) {
    }

    @Override
    public void subscribeMessages(Subscriber subscriber) {
    }

    @Override
    public void submitParams(List<UniChannelLatestMessageParams> params, Handler handler) {
    }

    @Override
    public void updateCount(String channelId, int count) {
    }

    /**
     * init keeps no Context, and uninit has nothing to release.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void uninit() {
    }
}
