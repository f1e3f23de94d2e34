// Stand-in for Play Games v1 SnapshotContents (an open file descriptor on the snapshot file).
package snapshots;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Opens the file read-write, creating it if needed; readBytes returns its bytes under a shared
 * lock, empty if missing.
 */
public final class SnapshotData {
    public static final Object LOCK = new Object();

    public Contents contents;
    private final File file;

    public SnapshotData(File file) throws IOException {
        this.file = file;
        Contents opened = new Contents();
        opened.descriptor = ParcelFileDescriptor.open(file,
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        this.contents = opened;
    }

    public byte[] readBytes() throws IOException {
        synchronized (LOCK) {
            return file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
        }
    }

    void close() {
        Contents open = contents;
        contents = null;
        if (open != null && open.descriptor != null) {
            try {
                open.descriptor.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static final class Contents {
        public ParcelFileDescriptor descriptor;
    }
}
