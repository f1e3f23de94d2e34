// Stands in for a Google Mobile Ads internal ad configuration (only named as a type); internal, no job reaches it.
package client;

public class AdConfig {
}
