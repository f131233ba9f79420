/*
 * Declares the message-center side of the provider layer: caching and deleting messages, paged
 * loading, per-channel read and mute state, polling and sync control, badge reset, and the
 * Fragments that show lists and details. Results come back through an android Handler, through an
 * rx Subscriber for the two subscribe calls, or as a direct return value, as with
 * getLatestMessages and the boolean checks. pauseSync and resumeSync, like startPolling and
 * stopPolling, are declared as pairs.
 */
package app.message.api;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;

import java.util.Date;
import java.util.List;

import rx.Subscriber;

public abstract interface MessageProvider extends IBaseProvider {
    public abstract void addMessage(UniChannelLatestMessageInfo message);

    public abstract void cacheMessages(List<UniChannelLatestMessageInfo> messages);

    public abstract void clearMessages();

    /**
     * deleteBefore takes a long time, while deleteByIds takes Long ids with a type int and
     * deleteMessages takes String ids.
     */
    public abstract void deleteBefore(long time);

    public abstract void deleteByIds(int type, List<Long> ids);

    public abstract void deleteMessages(List<String> ids);

    public abstract void markRead(int type, String deviceId, String channelId, Handler handler);

    public abstract void onEvent(Object event);

    public abstract void pauseSync();

    public abstract void queryAfter(String deviceId, String channelId, long time, Handler handler);

    public abstract void queryByIds(List<Long> ids, Handler handler);

    /**
     * createDetailFragment takes the channel identity, a name, a type string, a Date and a
     * boolean; the other two factories take only a Bundle of arguments.
     */
    public abstract Fragment createDetailFragment(String deviceId, String channelId, String name, String type, Date date, boolean flag);

    public abstract Fragment createListFragment(Bundle args);

    public abstract Fragment createMessageFragment(Bundle args);

    public abstract boolean hasNewMessage();

    public abstract boolean isChannelMuted(int type, String channelId);

    public abstract boolean isSyncing();

    public abstract void loadFirstPage(Handler handler);

    public abstract void loadHistory(Handler handler);

    public abstract void loadLatest(Handler handler);

    public abstract void loadMessageDetail(long id, Handler handler);

    public abstract void loadOlderMessages(long time, Handler handler);

    /**
     * Its two booleans are named refresh and all; what they change is defined by the
     * implementation.
     */
    public abstract List<UniChannelLatestMessageInfo> getLatestMessages(boolean refresh, boolean all);

    public abstract void queryUnread(Handler handler);

    public abstract void refreshMessages(Handler handler);

    public abstract void removeChannel(String channelId);

    public abstract void requestChannel(String deviceId, String channelId, Handler handler);

    public abstract void resetBadge();

    public abstract void resumeSync();

    public abstract void selectChannel(String channelId);

    public abstract void sendMessage(String target, String content, Handler handler);

    public abstract void setChannelId(String channelId);

    public abstract void setNotifyEnabled(boolean enabled);

    public abstract void setVisible(boolean visible);

    public abstract void startPolling();

    public abstract void stopPolling();

    public abstract void subscribeChannel(int type, String deviceId, String channelId, String name, String extra, Subscriber subscriber);

    public abstract void subscribeMessages(Subscriber subscriber);

    public abstract void submitParams(List<UniChannelLatestMessageParams> params, Handler handler);

    public abstract void updateCount(String channelId, int count);
}
