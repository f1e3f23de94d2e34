// Stand-in for Play services' PlatformVersion / instant-app check (internal: the app never reaches it).
package platform;

public final class VersionSupport {
    private VersionSupport() {
    }

    public static boolean supportsInstantApps() {
        return false;
    }
}
