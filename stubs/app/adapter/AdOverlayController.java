// Stands in for the Google Mobile Ads overlay controller of an ad activity; internal, the app never reaches it.
package app.adapter;

import android.app.Activity;

public class AdOverlayController implements CloseListener {
    public int resultCode;
    public Activity activity;
}
