// Stand-in for GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.
package app.availability;

public final class ApiVersion {
    public static final int REQUIRED = 12451000;

    private ApiVersion() {
    }
}
