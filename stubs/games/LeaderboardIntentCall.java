// Stand-in for the Play Games v1 remote call behind LeaderboardsClient.getLeaderboardIntent(id, timeSpan) (key 6631).
package games;

public final class LeaderboardIntentCall {
    public final String leaderboardId;
    public final int timeSpan;

    public LeaderboardIntentCall(String leaderboardId, int timeSpan) {
        this.leaderboardId = leaderboardId;
        this.timeSpan = timeSpan;
    }
}
