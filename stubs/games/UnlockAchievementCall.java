// Stand-in for the Play Games v1 remote call behind AchievementsClient.unlock(id) (keys 6605 and 6607).
package games;

public final class UnlockAchievementCall {
    public final String achievementId;

    public UnlockAchievementCall(String achievementId, int kind) {
        this.achievementId = achievementId;
    }
}
