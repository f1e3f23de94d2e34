// Stands in for the Custom Tabs session binder; internal, the app never reaches it.
package browser;

import android.os.Binder;

public class SessionBinder extends Binder {
}
