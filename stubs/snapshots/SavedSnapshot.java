// Stand-in for Play Games v1 Snapshot (backed by a file of the app).
package snapshots;

import java.io.File;
import java.io.IOException;

public final class SavedSnapshot {
    private final SnapshotData contents;

    public SavedSnapshot(File file) throws IOException {
        this.contents = new SnapshotData(file);
    }

    public SnapshotData getContents() {
        return contents;
    }

    public void close() {
        contents.close();
    }
}
