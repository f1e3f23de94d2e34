// Stands in for a Google Mobile Ads internal ad configuration (only named as a type); internal, the app never reaches it.
package client;

public class AdConfig {
}
