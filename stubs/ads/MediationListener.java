// Stand-in for Mobile Ads' MediationInterstitialListener (internal, the app never reaches it).
package ads;

public interface MediationListener {
}
