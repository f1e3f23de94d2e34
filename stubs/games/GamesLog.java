// Stand-in for Play Games v1's internal logger (GmsLogger).
package games;

public final class GamesLog {
    public static final GamesLog logger = new GamesLog("Games");

    public final Object tag;

    public GamesLog(String tag) {
        this.tag = tag;
    }

    public static String tag(String name) {
        return "Games:" + name;
    }
}
