// Stands in for material SideSheetBehavior's private StateSettlingTracker; internal, the app never reaches it.
package sheet;

public abstract class StateSettlingTracker {
    public boolean scheduled;
    public Object behavior;
    public int state;

    public abstract void settleTo(int state);
}
