/*
 * Snapshot contract built on PlayPresenter, so implementers must also provide the full
 * multi-window player methods. It reads a Device from a Bundle and builds an Intent from byte[][]
 * data.
 */
package app.play.mvp;

import android.content.Intent;
import android.os.Bundle;

import com.mm.android.mobilecommon.entity.db.Device;

public interface PlaySnapshotView extends PlayPresenter{
    Device parseDevice(Bundle bundle);

    int[] getResolution();

    boolean isSnapshotSaved();

    boolean isCapturing();

    boolean isSupported();

    void showDevice(Device device);

    void hideSnapshot();

    void onSnapshotDone();

    Intent buildShareIntent(byte[][] data);
}
