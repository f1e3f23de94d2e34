// Stand-in for the Play Games v1 remote call behind AchievementsClient.getAchievementsIntent() (key 6601).
package games;

public final class AchievementsIntentCall {
    public static final Object INSTANCE = new AchievementsIntentCall();

    private AchievementsIntentCall() {
    }
}
