/*
 * Holds untyped fields that other code fills for a cloud-restore request, a binding's include
 * table or a TransportContext, and clears three toggle groups when a prompt is dismissed.
 * setBackendName and build act as a small builder: build copies backendName, priority and extras
 * into a new TransportContext, casting priority to EventPriority and extras to byte[]. onDismiss
 * walks the three LinearLayouts that are set and marks each child unselected.
 */
package app.io;

import android.view.View;
import android.widget.LinearLayout;

import dismiss.DismissListener;
import transport.EventPriority;
import transport.TransportContext;

/**
 * Shared holder with several roles. With no arguments it carries a cloud-restore request
 * (activity, client, storage) or builds a TransportContext (backend name, priority, extras). With an
 * int it is the include table of a binding (layout names, view indexes and layout ids per slot).
 * With three LinearLayouts it resets the tour's toggle groups when a prompt is dismissed.
 */
public final class ToggleGroupAction implements DismissListener {

    public Object activity;
    public Object client;
    public Object storage;

    public Object includes;
    public Object indexes;
    public Object layouts;

    public Object priority;
    public Object extras;
    public String backendName;

    public final LinearLayout firstGroup;
    public final LinearLayout secondGroup;
    public final LinearLayout thirdGroup;

    /**
     * The three groups are final, so every constructor must assign them; here they are null, which
     * makes onDismiss do nothing for such an instance.
     */
    public ToggleGroupAction() {
        this.firstGroup = null;
        this.secondGroup = null;
        this.thirdGroup = null;
    }

    /**
     * Include table with bindingCount slots. Only the slots that hold includes are filled later.
     */
    public ToggleGroupAction(int bindingCount) {
        // Calling this() first sets the three groups to null before the tables are made.
        this();
        // Each outer array gets one null row per slot; for example bindingCount 3 gives three null
        // rows in each of the three tables.
        this.includes = new String[bindingCount][];
        this.indexes = new int[bindingCount][];
        this.layouts = new int[bindingCount][];
    }

    public ToggleGroupAction(LinearLayout firstGroup, LinearLayout secondGroup, LinearLayout thirdGroup) {
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
    }

    public final ToggleGroupAction setBackendName(String name) {
        // A null name is rejected with a NullPointerException; returning this lets the call be
        // chained before build.
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    public final TransportContext build() {
        // priority and extras must hold an EventPriority and a byte[] (or null), or the casts
        // below throw ClassCastException.
        TransportContext context = new TransportContext();
        context.backendName = backendName;
        context.priority = (EventPriority) priority;
        context.extras = (byte[]) extras;
        return context;
    }

    /**
     * The tour moved on: every toggle in the three groups is shown unselected again.
     */
    @Override
    public final void onDismiss() {
        LinearLayout[] groups = {firstGroup, secondGroup, thirdGroup};
        for (LinearLayout group : groups) {
            // Any group may be null, for example on instances built by the other constructors, so
            // it is skipped.
            if (group == null) {
                continue;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                child.setSelected(false);
            }
        }
    }
}
