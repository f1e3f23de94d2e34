package app.ui2;

/**
 * Result callback that ignores both success and error.
 */
public final class NoopResultCallback implements b3.a_2 {
    @Override
    public final void a(errors.ErrorInfo error) {
    }
}
