// Stand-in for the Play Games v1 remote call behind SnapshotsClient.commitAndClose(snapshot, change) (key 6672).
package games;

import snapshots.SnapshotChange;

public final class CommitAndCloseCall {
    public final Object snapshot;
    public final SnapshotChange change;

    public CommitAndCloseCall(Object snapshot, SnapshotChange change, int kind) {
        this.snapshot = snapshot;
        this.change = change;
    }
}
