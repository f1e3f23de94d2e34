// Stands in for material SideSheetBehavior's state-settling tracker (private); internal, the app never reaches it.
package sheet;

public abstract class RequestBuilder {
    public boolean scheduled;
    public Object behavior;
    public int state;

    public abstract void settleTo(int state);
}
