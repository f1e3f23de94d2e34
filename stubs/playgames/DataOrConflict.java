// Stand-in for Play Games v1 SnapshotsClient.DataOrConflict.
package playgames;

public final class DataOrConflict {
    public final Object data;
    public final Object conflict;

    public DataOrConflict(Object data, Object conflict) {
        this.data = data;
        this.conflict = conflict;
    }
}
