/*
 * Adds a single int status code setter to the PlayStateView, PlayTimeView and PlayWindowView
 * chain.
 */
package app.play.mvp;

public interface PlayStatusView extends PlayStateView {

    void setStatusCode(int code);
}
