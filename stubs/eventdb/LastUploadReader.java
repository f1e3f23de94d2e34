// Stands in for a Google DataTransport cursor reader of the last metrics upload time; internal, the app never reaches it.
package eventdb;

import metrics.UploadWindow;

public class LastUploadReader implements StoreFunction {
    public final long now;

    public LastUploadReader(long now) {
        this.now = now;
    }

    @Override
    public Object apply(Object cursor) {
        // Ignores the cursor and now, which DataTransport builds the window from.
        return new UploadWindow();
    }
}
