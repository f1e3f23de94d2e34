// Stand-in for Play Billing's null check of the flow's products (internal).
package purchase;

import java.util.function.Consumer;

public class ProductParamsCheck implements Consumer {
    public ProductParamsCheck() {
    }

    @Override
    public void accept(Object o) {
    }
}
