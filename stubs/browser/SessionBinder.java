// Stands in for the Custom Tabs session binder; internal, no job reaches it.
package browser;

import android.os.Binder;

public class SessionBinder extends Binder {
}
