/*
 * Carries a purchase's product ID, which PurchaseTriggerCondition compares, and passes the
 * properties and listener up to c6; d() returns the fixed string "purchase".
 */
package bo.app;

import com.braze.models.outgoing.BrazeProperties;

public class PurchaseEvent extends c6 {

    private final String productId;

    public PurchaseEvent(String productId, BrazeProperties properties, r1 internalPurchaseListener) {
        super(properties, internalPurchaseListener);
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String d() {
        return "purchase";
    }
}
