// Stand-in for a Mobile Ads internal state store (internal, the app never reaches it).
package state;

import java.io.Serializable;

public class StateStore {
    public void put(int key, Serializable value) {
    }
}
