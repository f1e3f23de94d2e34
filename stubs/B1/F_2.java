// Stand-in for the Play Games v1 remote call behind AchievementsClient.unlock(id) (key 6605).
package B1;

public final class F_2 {
    public final String achievementId;

    public F_2(String achievementId, int kind) {
        this.achievementId = achievementId;
    }
}
