// Stands in for the Google Mobile Ads close-button geometry (dp); internal, the app never reaches it.
package app.adapter;

public class CloseButtonParams {
    public int size;
    public int paddingLeft;
    public int paddingRight;
    public int paddingBottom;
}
