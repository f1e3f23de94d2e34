// Stand-in for the Play Games v1 remote call behind GamesClient.setViewForPopups(view) (key 6617).
package games;

import android.view.View;

public final class SetViewForPopupsCall {
    public final View view;

    public SetViewForPopupsCall(View view, int kind) {
        this.view = view;
    }
}
