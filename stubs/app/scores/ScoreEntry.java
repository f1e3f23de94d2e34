// Stand-in for Play Games v1 LeaderboardScore.
package app.scores;

public final class ScoreEntry {
    private final long value;

    public ScoreEntry(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
