/*
 * Loading, pause and enable setters layered on the time-bar contract of PlayTimeView.
 */
package app.play.mvp;

public interface PlayStateView extends PlayTimeView {
    void setLoading(boolean loading);

    void setPaused(boolean loading);

    void setPlayEnabled(boolean enable);

    void clearState();

}
