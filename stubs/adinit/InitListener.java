// Stand-in for Mobile Ads' OnInitializationCompleteListener (play-services-ads, not served).
package adinit;

public interface InitListener {
    /** status is the initialisation status (the stand-in passes null). */
    void onInitializationComplete(Object status);
}
