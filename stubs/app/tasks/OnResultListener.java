// Stand-in for Play services Tasks' OnSuccessListener (com.google.android.gms.tasks).
package app.tasks;

public interface OnResultListener {
    void onResult(Object result);
}
