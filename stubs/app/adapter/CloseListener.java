// Stands in for the Google Mobile Ads overlay close listener (a marker); internal, no job reaches it.
package app.adapter;

public interface CloseListener {
}
