// Stands in for the Google Mobile Ads overlay close listener (a marker); internal, the app never reaches it.
package app.adapter;

public interface CloseListener {
}
