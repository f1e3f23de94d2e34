// Stand-in for Mobile Ads' MediationInterstitialListener (internal, no app job).
package ads;

public interface MediationListener {
}
