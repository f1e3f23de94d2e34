// Stand-in for Play Billing's BillingFlowParams (not served): a holder.
package purchase;

import java.util.ArrayList;

public class FlowParams {
    public boolean hasLabel;
    public String accountTag;
    public String profileTag;
    public UpdateParams updateParams;
    public ArrayList extras;
    public boolean personalized;
    /** The ProductParams of the flow (a List). */
    public Object products;

    public FlowParams() {
    }
}
