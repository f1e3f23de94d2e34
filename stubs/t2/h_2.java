// Stand-in for the Play Games v1 remote call behind AchievementsClient.getAchievementsIntent() (key 6601).
package t2;

public final class h_2 {
    public static final Object o = new h_2();

    private h_2() {
    }
}
