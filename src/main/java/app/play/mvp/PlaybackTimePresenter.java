/*
 * Playback time presenter on IBasePresenter that takes a Date to seek to and a window range,
 * returns a list of PBRecordType values depending on a clear flag, and returns an Intent.
 */
package app.play.mvp;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.playmodule.base.PBRecordType;

import java.util.Date;
import java.util.List;

public interface PlaybackTimePresenter extends IBasePresenter{

    void seekToDate(Date date);

    List<PBRecordType> getPlaybackTypes(boolean clear);

    void setPlaybackRange(int windowIndex, int position);

    void stopPlayback();

    Intent getPlaybackIntent();

}
