// Stands in for a Google Mobile Ads internal event handler (only named as a type); internal, no job reaches it.
package app.adapter;

public class AdEventHandler {
}
