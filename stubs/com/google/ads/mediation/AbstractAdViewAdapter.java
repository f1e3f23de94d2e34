// Stand-in for Mobile Ads' AbstractAdViewAdapter (internal, the app never reaches it).
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
