// Stand-in for the Play Games v1 remote call behind LeaderboardsClient.submitScore(id, score) (key 6637).
package app.games;

public final class SubmitRequest {
    public final String leaderboardId;
    public final long score;

    public SubmitRequest(String leaderboardId, int kind, long score) {
        this.leaderboardId = leaderboardId;
        this.score = score;
    }
}
