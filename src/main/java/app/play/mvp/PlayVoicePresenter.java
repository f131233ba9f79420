/*
 * Adds a voice path setter to the PlayWindowPresenter and PlayPresenter chain.
 */
package app.play.mvp;

public interface PlayVoicePresenter extends PlayWindowPresenter{
    void setVoicePath(String path);
}
