// Stand-in for the Play Games v1 remote call behind AchievementsClient.unlock(id) (key 6607).
package calls;

public final class CallbackAdapter {
    public final String achievementId;

    public CallbackAdapter(String achievementId, int kind) {
        this.achievementId = achievementId;
    }
}
