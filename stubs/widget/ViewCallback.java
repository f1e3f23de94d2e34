// Stand-in for the Play Games v1 remote call behind GamesClient.setViewForPopups(view) (key 6617).
package widget;

import android.view.View;

public final class ViewCallback {
    public final View view;

    public ViewCallback(View view, int kind) {
        this.view = view;
    }
}
