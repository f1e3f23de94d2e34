// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served): maps the tagged views of an inflated layout, watches the registered observables and reruns executeBindings when they change.
package androidx.databinding;

import com.dralenia.zahlenspiel2.lars.R;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import app.io.ToggleGroupAction;

/**
 * Base of every binding. The layout root carries the tag "layout/&lt;name&gt;_0" (any folder before
 * the slash), a view with a binding expression carries "binding_N", and a view only named by id is
 * found through the binding's id table. Index N is the view's slot in the array that i returns.
 */
public abstract class ViewDataBinding extends BaseObservable {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * Tag key under which a binding is kept on its root view: R.id.dataBinding (0x7f0900cd), the
     * key the app's mapper was built with. The view holds its binding, as in the library.
     */
    private static final int BINDING_TAG_KEY = R.id.dataBinding;

    private static Handler mainHandler;

    /**
     * The root view of the layout.
     */
    private final View mRoot;

    /**
     * The binding of the layout that includes this one, or null. Rebind requests go to it.
     */
    public ViewDataBinding mContainingBinding;

    private final FieldListener[] localFieldObservers;

    private boolean pendingRebind;

    private boolean executing;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // Runs even while the root is detached. The library waits in that case until the root
            // is attached to a window again.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // bindingComponent is ignored here. The library keeps it for the binding adapters and for
        // included bindings.
        this.mRoot = root;
        this.localFieldObservers = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /**
     * Called when the observable registered in slot localFieldId reports property fieldId. True
     * marks the binding dirty, so a rebind is requested.
     */
    protected abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    /**
     * Runs executeBindings now if anything is dirty. A call made while the bindings run only
     * schedules another pass.
     */
    public void executePendingBindings() {
        // Runs this binding's own bindings even when it is included. The library forwards the call
        // to the containing binding, and it also lets rebind callbacks cancel the pass first.
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Schedules executePendingBindings on the main thread, once per batch of changes. An included
     * binding asks its containing binding, which flushes it.
     */
    public void requestRebind() {
        ViewDataBinding containing = mContainingBinding;
        if (containing != null) {
            containing.requestRebind();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // Always posts to a main-looper Handler. The library posts a Choreographer frame callback
        // on API 16 and later, and skips the request while its lifecycle owner is below STARTED.
        mainHandler().post(rebindRunnable);
    }

    /**
     * Watches observable in slot localFieldId instead of whatever the slot watched before. Returns
     * true when the registration changed.
     */
    public boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener listener = localFieldObservers[localFieldId];
        if (observable == null) {
            if (listener == null) {
                return false;
            }
            listener.unregister();
            localFieldObservers[localFieldId] = null;
            return true;
        }
        if (listener != null) {
            if (listener.target == observable) {
                return false;
            }
            listener.unregister();
        }
        listener = new FieldListener(this, localFieldId, observable);
        localFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, fieldId, object)) {
            requestRebind();
        }
    }

    /**
     * Remembers this binding as the binding of its root view (see DataBindingUtil.getBinding).
     */
    public void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object tag = view.getTag(BINDING_TAG_KEY);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Calls Context.getColor on every API level. The library falls back to Resources.getColor
        // below API 23, where Context.getColor does not exist.
        return view.getContext().getColor(resourceId);
    }

    /**
     * Walks the inflated tree from root and returns its views by slot: the root at the index of its
     * layout tag, views tagged binding_N at N, views whose id is in viewsWithIds at the mapped
     * index. includes (a ToggleGroupAction include table, or null) names the layouts included under
     * a slot; each such include is bound through DataBindingUtil and its binding stored at the
     * listed index.
     */
    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, (ToggleGroupAction) includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, ToggleGroupAction includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                int index = Integer.parseInt(tag.substring(underscore + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX) && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = index;
            isBound = true;
        }
        if (!isBound) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        String[] includeNames = null;
        if (includes != null && indexInIncludes >= 0) {
            String[][] allNames = (String[][]) includes.includes;
            if (indexInIncludes < allNames.length) {
                includeNames = allNames[indexInIncludes];
            }
        }
        int minInclude = 0;
        int count = viewGroup.getChildCount();
        for (int c = 0; c < count; c++) {
            View child = viewGroup.getChildAt(c);
            boolean isInclude = false;
            if (includeNames != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                int slash = childTag.indexOf('/');
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && slash > 0) {
                    String name = childTag.substring(slash + 1, childTag.length() - 2);
                    for (int n = minInclude; n < includeNames.length; n++) {
                        if (name.equals(includeNames[n])) {
                            int index = ((int[][]) includes.indexes)[indexInIncludes][n];
                            int layoutId = ((int[][]) includes.layouts)[indexInIncludes][n];
                            if (bindings[index] == null) {
                                // Binds only this one child. For an included merge layout, the
                                // library also gathers the sibling views that carry the same tag
                                // and binds them together as one layout.
                                bindings[index] = DataBindingUtil.bind(child, layoutId);
                            }
                            minInclude = n + 1;
                            isInclude = true;
                            break;
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String text, int start) {
        if (start >= text.length()) {
            return false;
        }
        for (int c = start; c < text.length(); c++) {
            if (!Character.isDigit(text.charAt(c))) {
                return false;
            }
        }
        return true;
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Callback on one watched observable. Holds the binding weakly, so a view model that outlives
     * its screen does not keep the views alive.
     */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback {

        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Observable target;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<ViewDataBinding>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void unregister() {
            target.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                unregister();
                return;
            }
            // Passes on a change from any sender. The library drops a change whose sender is not
            // the watched target.
            owner.handleFieldChange(localFieldId, sender, propertyId);
        }
    }
}
