/*
 * Layout parameters for children of a coordinator layout. They extend margin parameters with a
 * target id, two gravities, an index, edge values, per-type flags and an optional Behavior. Every
 * constructor starts from the same defaults: gravities 0, target id and index -1, and edge values
 * 0. Only the Context and AttributeSet constructor reads XML attributes. It may create a Behavior
 * by class name through reflection, cache the constructor per thread, and attach the Behavior to
 * these parameters.
 */
package coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import helpers.PathBuilder;

import attrs.Attrs;

public final class CoordinatorLayoutParams
extends ViewGroup.MarginLayoutParams {

    public View targetView;

    public View targetChild;

    public int lineIndex;

    /**
     * Resource id read from attribute index 1. The value -1 means none was given.
     */
    public int targetId;

    public int edge;

    public int edgeMask;

    public int offsetX;

    public int offsetY;

    public int gravity;

    public int targetGravity;

    /**
     * True when the XML declared a behavior attribute, even if the name was empty and no Behavior
     * was created.
     */
    public boolean behaviorSet = false;

    /**
     * Attached to these parameters right after XML parsing when it is non-null.
     */
    public Behavior behavior;

    public boolean changed;

    /**
     * Reported by isSetForType for type 0, and setForTypeOne for type 1.
     */
    public boolean setForTypeZero;

    public boolean setForTypeOne;

    /**
     * Allocated by every constructor and final, so the same Rect is reused rather than replaced.
     */
    public final Rect rect;

    /* Behavior constructors by class name, one map per thread (CoordinatorLayout keeps its own private). */
    static final ThreadLocal constructorCache = new ThreadLocal();

    public CoordinatorLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.gravity = 0;
        this.targetGravity = 0;
        this.lineIndex = -1;
        this.targetId = -1;
        this.edge = 0;
        this.edgeMask = 0;
        this.rect = new Rect();
    }

    /* Only types 0 and 1 have a flag; any other type reports false. */
    public final boolean isSetForType(int type) {
        if (type != 0) {
            if (type != 1) {
                return false;
            }
            return this.setForTypeOne;
        }
        return this.setForTypeZero;
    }

    /**
     * Only the base width and height carry over. All coordinator fields start at the defaults.
     */
    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
        this.targetGravity = 0;
        this.lineIndex = -1;
        this.targetId = -1;
        this.edge = 0;
        this.edgeMask = 0;
        this.rect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.gravity = 0;
        this.targetGravity = 0;
        this.lineIndex = -1;
        this.targetId = -1;
        this.edge = 0;
        this.edgeMask = 0;
        this.rect = new Rect();
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.gravity = 0;
        this.targetGravity = 0;
        this.lineIndex = -1;
        this.targetId = -1;
        this.edge = 0;
        this.edgeMask = 0;
        this.rect = new Rect();
        // Attribute indices in Attrs.layoutAttrs are 0 gravity, 1 target id, 2 target gravity, 3
        // behavior class, 4 edge mask, 5 edge and 6 index. The fallback values match the defaults
        // set above.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Attrs.layoutAttrs);
        this.gravity = typedArray.getInteger(0, 0);
        this.targetId = typedArray.getResourceId(1, -1);
        this.targetGravity = typedArray.getInteger(2, 0);
        this.lineIndex = typedArray.getInteger(6, -1);
        this.edge = typedArray.getInt(5, 0);
        this.edgeMask = typedArray.getInt(4, 0);
        boolean hasBehavior = typedArray.hasValue(3);
        this.behaviorSet = hasBehavior;
        if (hasBehavior) {
            Behavior behavior;
            String className = typedArray.getString(3);
            String widgetPackage = CoordinatorLayout.class.getPackage().getName();
            // An empty class name leaves behavior null without raising an error.
            if (TextUtils.isEmpty(className)) {
                behavior = null;
            } else {
                // Relative class names resolve against the app package or the widget package.
                if (className.startsWith(".")) {
                    // For example ".Foo" becomes the package name plus ".Foo". A bare "Foo"
                    // becomes widgetPackage plus ".Foo" when widgetPackage is non-empty. A name already holding a dot
                    // is used as is.
                    className = context.getPackageName() + className;
                } else if (className.indexOf('.') < 0 && !TextUtils.isEmpty(widgetPackage = CoordinatorLayout.class.getPackage().getName())) {
                    className = widgetPackage + '.' + className;
                }
                try {
                    // The map is created on first use in each thread, so each class name goes
                    // through Class.forName at most once per thread.
                    ThreadLocal threadLocal = constructorCache;
                    Map map = (Map)threadLocal.get();
                    if (map == null) {
                        map = new HashMap();
                        threadLocal.set(map);
                    }
                    Constructor constructor = (Constructor)map.get(className);
                    if (constructor == null) {
                        // Loaded with the context's class loader without initializing the class,
                        // and it must have a public constructor taking Context and AttributeSet.
                        constructor = Class.forName(className, false, context.getClassLoader()).getConstructor(Context.class, AttributeSet.class);
                        // Lets newInstance proceed even when the Behavior class itself is not
                        // public.
                        constructor.setAccessible(true);
                        map.put(className, constructor);
                    }
                    behavior = (Behavior)constructor.newInstance(new Object[]{context, attributeSet});
                }
                catch (Exception exception) {
                    // Any failure, from a missing class to a throwing constructor, is rethrown
                    // unchecked with the resolved class name in the message.
                    throw new RuntimeException(PathBuilder.concat("Could not inflate Behavior subclass ", className), exception);
                }
            }
            this.behavior = behavior;
        }
        typedArray.recycle();
        Behavior behavior = this.behavior;
        // Runs only for a reflected Behavior. An absent or empty class name skips it.
        if (behavior != null) {
            behavior.attach(this);
        }
    }

    /**
     * Copies the base size and margins only. Gravity, target id, behavior and the flags are not
     * taken from the source.
     */
    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        super(coordinatorLayoutParams);
        this.gravity = 0;
        this.targetGravity = 0;
        this.lineIndex = -1;
        this.targetId = -1;
        this.edge = 0;
        this.edgeMask = 0;
        this.rect = new Rect();
    }
}
