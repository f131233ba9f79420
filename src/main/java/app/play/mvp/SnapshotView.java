/*
 * Snapshot view contract on IBaseView that works with NET_TIME values and Bitmaps for preview,
 * visibility, counts and errors.
 */
package app.play.mvp;

import android.graphics.Bitmap;
import android.util.Pair;

import com.company.NetSDK.NET_TIME;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;

public interface SnapshotView extends IBaseView {

    void setSnapshotAllowed(boolean visible);
    void setSnapshotVisible(boolean visible);

    void setSnapshotState(boolean showLive, int init);

    void setSnapshotCount(int count);
    void showSnapshotPath(String path);

    /**
     * Takes overall minimum and maximum NET_TIME bounds plus an ArrayList of NET_TIME pairs, each
     * pair holding two times.
     */
    void setSnapshotRange(NET_TIME min, NET_TIME max, ArrayList<Pair<NET_TIME, NET_TIME>> timeList);
    void showSnapshotPreview(Bitmap bitmap, boolean isShare);

    void showSnapshotTime(NET_TIME time);

    /**
     * type and msg are ints passed alongside a free-text String.
     */
    void showSnapshotError(int type, int msg, String text);

    void showSnapshot(Bitmap bitmap);
}
