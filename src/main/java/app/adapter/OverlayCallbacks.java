/*
 * Callbacks an overlay reports: show, error, dismiss, progress, and page start and finish.
 */
package app.adapter;

public interface OverlayCallbacks {
    void onShow();

    void onError();

    void onDismiss();

    void onProgressChanged(int progress);

    void onPageStarted();

    void onPageFinished();
}
