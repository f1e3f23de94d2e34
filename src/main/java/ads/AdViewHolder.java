/*
 * Shared state for one rewarded-ad attempt: five public Object fields that callers fill and cast
 * themselves. The class has no logic and performs no checks.
 */
package ads;

/**
 * State of one rewarded-ad attempt. Every field is typed Object; readers cast it: activity is the
 * Activity the ad shows on, storage the GameStorage the reward is credited to, contextBindable the
 * ContextBindable whose context holds the ADS prefs, button the watch-ad View to re-enable, toast
 * the loading Toast to cancel.
 */
public final class AdViewHolder {
    public Object activity;
    public Object storage;
    public Object contextBindable;
    public Object button;
    public Object toast;

    public AdViewHolder() {
    }
}
