/*
 * Holder that pairs an order object with three Contact options and returns each one unchanged
 * through the OrderSummaries getters.
 */
package app.view.payment;

import app.errors.OrderSummaries;
import contact.Contact;

public final class PaymentOrderItem implements OrderSummaries {
    /**
     * Typed as Object, so callers of getOrder must cast it to whatever order type they expect.
     */
    private final Object order;
    private final Contact primary;
    private final Contact secondary;
    private final Contact tertiary;

    /**
     * No null checks are made, so whatever is passed, including null, is returned by the matching
     * getter.
     */
    public PaymentOrderItem(Object order, Contact primary, Contact secondary, Contact tertiary) {
        this.order = order;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override // app.errors.OrderSummaries
    public Contact getPrimaryOption() {
        return this.primary;
    }

    @Override // app.errors.OrderSummaries
    public Contact getSecondaryOption() {
        return this.secondary;
    }

    @Override // app.errors.OrderSummaries
    public Contact getTertiaryOption() {
        return this.tertiary;
    }

    @Override // app.errors.OrderSummaries
    public Object getOrder() {
        return this.order;
    }
}
