/*
 * Serves three unrelated roles, chosen by the constructor, that reuse the same two long fields and
 * one object field. The no-argument form collects repeated errors and decides when to give up. The
 * long form reports whether a fixed interval has passed since the last granted attempt. The
 * channel form exposes a file region for size queries and digesting.
 */
package app.io;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.AudioTrackReleases;
import com.google.android.gms.internal.ads.DataSource;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

// Depending on the constructor, holds an error retry window, a rate-limit interval or a mapped file region.
public final class RetryingFileSource implements DataSource {

    /**
     * The value -9223372036854775807L marks the error window's deadline and next attempt as unset.
     */
    public long deadline = -9223372036854775807L;

    public long nextAttempt = -9223372036854775807L;

    // Lock object, pending error or file channel, depending on the constructor.
    public Object lock;

    @Override
    public long size() {
        return nextAttempt;
    }

    public void setOffset(long offset) {
        synchronized (lock) {
            this.deadline = offset;
        }
    }

    @Override
    public void feedIntoMessageDigests(MessageDigest[] digests, long start, int length) throws IOException {
        // The mapped region begins deadline + start bytes into the file, so start is relative to
        // the offset given to the constructor.
        MappedByteBuffer buf = ((FileChannel) lock).map(FileChannel.MapMode.READ_ONLY, this.deadline + start, length);
        buf.load();
        for (int i = 0; i < digests.length; i++) {
            MessageDigest digest = digests[i];
            // update advances the buffer to its limit, so rewinding before each call lets every
            // digest consume the same bytes.
            buf.position(0);
            digest.update(buf);
        }
    }

    public void onError(Exception error) {
        long now = SystemClock.elapsedRealtime();
        if (lock == null) {
            lock = error;
        }
        // A 200 ms deadline starts only while AudioTrackReleases.pendingCount is not positive.
        if (deadline == -9223372036854775807L) {
            boolean pending;
            synchronized (AudioTrackReleases.lock) {
                pending = AudioTrackReleases.pendingCount > 0;
            }
            if (!pending) {
                deadline = now + 200L;
            }
        }
        // Example: a first error at 1000 ms with nothing pending sets the deadline to 1200 and
        // asks for a retry at 1050. A later error at 1250 falls through and is thrown.
        if (deadline == -9223372036854775807L || now < deadline) {
            nextAttempt = now + 50L;
            return;
        }
        Exception stored = (Exception) lock;
        if (stored != error) {
            stored.addSuppressed(error);
        }
        // Clearing all three fields lets the next error start a fresh window.
        lock = null;
        deadline = -9223372036854775807L;
        nextAttempt = -9223372036854775807L;
        throw sneakyThrow(stored);
    }

    public boolean isRetryDue() {
        synchronized (lock) {
            long now = SystemClock.elapsedRealtime();
            // After the long constructor nextAttempt is Long.MIN_VALUE, so with a non-negative
            // interval the first call returns true. Later calls return true only once the interval
            // has passed since the last true.
            if (nextAttempt + deadline <= now) {
                nextAttempt = now;
                return true;
            }
        }
        return false;
    }

    public RetryingFileSource() {
    }

    public RetryingFileSource(long offset) {
        this.lock = new Object();
        this.nextAttempt = Long.MIN_VALUE;
        this.deadline = offset;
    }

    public RetryingFileSource(FileChannel channel, long start, long size) {
        this.lock = channel;
        this.deadline = start;
        this.nextAttempt = size;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
