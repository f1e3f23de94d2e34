/*
 * Ignores a consent-form dismissal, including any error.
 */
package app.ui2;

public final class NoopResultCallback implements callbacks.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(errors.ErrorInfo error) {
    }
}
