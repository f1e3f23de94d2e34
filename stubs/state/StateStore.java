// Stand-in for a Mobile Ads internal state store (internal, no app job).
package state;

import java.io.Serializable;

public class StateStore {
    public void put(int key, Serializable value) {
    }
}
