// Stand-in for Play services Tasks' OnFailureListener (com.google.android.gms.tasks).
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
