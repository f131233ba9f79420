/*
 * Talk contract on top of PlayPresenter, so implementers also supply every window playback method.
 * Devices are named by a String deviceId and a String code, which addTalkDevice, removeTalkDevice,
 * startTalk and startGroupTalk all take.
 */
package app.play.mvp;

import com.mm.android.mobilecommon.dmss.event.VKEvent;
import com.mm.android.mobilecommon.mm.db.Group;

import java.util.List;

public interface PlayTalkPresenter extends PlayPresenter{
    void setTalkType(int type);

    void setTalkMode(int mode);

    void setTalkVolume(int channel,int volume);

    void startTalk(String deviceId, String code, boolean b);

    void stopTalk();

    void onTalkEvent(VKEvent event);

    void setTalkChannel(int index);

    List<Group> getTalkGroups();

    void startTalkWithParams(String deviceId, int mode, int index, int type, boolean b);

    void addTalkDevice(String deviceId, int type, String code);

    void setTalkMembers(List<Integer> data);

    /**
     * Returns List<Integer>, the same type setTalkMembers accepts, so a group's members can be
     * passed straight through.
     */
    List<Integer> getGroupMembers(String code);

    void startGroupTalk(String deviceId, String code, int type, int index, int mode, boolean b);

    void removeTalkDevice(String deviceId, String code);

}
