// Stands in for the private state of material's TextDrawableHelper (text-width flag, delegate reference); internal, no job reaches it.
package P2;

import java.lang.ref.WeakReference;

public class i_2 {
    public boolean d;
    public WeakReference e;
}
