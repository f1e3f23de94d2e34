// Stand-in for Play Billing's shaded ImmutableList (not served): an unmodifiable list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class D_2 extends AbstractList {
    public static A_2 p = new A_2();
    private final List items;

    D_2(List items) {
        this.items = items;
    }

    /** copyOf */
    public static List n(ArrayList list) {
        // Null elements are kept here; Guava's copyOf throws NullPointerException on them.
        return new D_2(Collections.unmodifiableList(new ArrayList(list)));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
