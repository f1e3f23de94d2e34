// Stand-in for a Play services internal connection manager (internal, the app never reaches it).
package connection;

import android.os.Handler;
import android.os.Looper;

public class ConnectionManager {
    public static class Owner {
        public final Handler handler = new Handler(Looper.getMainLooper());
    }

    public final Owner owner = new Owner();
}
