// Stands in for a Google Mobile Ads internal event handler (only named as a type); internal, the app never reaches it.
package app.adapter;

public class AdEventHandler {
}
