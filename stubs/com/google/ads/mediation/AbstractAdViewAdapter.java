// Stand-in for Mobile Ads' AbstractAdViewAdapter (internal, no app job).
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
