/*
 * Extends PlayPresenter with one call that takes a saved Bundle together with a stream type and a
 * window index.
 */
package app.play.mvp;

import android.os.Bundle;

public interface PlayWindowPresenter extends PlayPresenter{
    void restoreWindowState(Bundle bundle, int streamType, int windowIndex);

}
