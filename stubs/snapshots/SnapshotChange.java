// Stand-in for Play Games v1 SnapshotMetadataChange.
package snapshots;

public final class SnapshotChange {
    public final String description;

    public SnapshotChange(String description, Object playedTime, Object progress, Object coverImage, Object coverUri) {
        // Only the description is kept, while the real change also carries played time, progress
        // and cover image.
        this.description = description;
    }
}
