// Stand-in for UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener (not served).
package callbacks;

public interface ConsentCallback {
    void applyConsentSettings();
}
