/*
 * Holds one mutable CourierPaymentData reference, which is null until setTarget is called and has
 * no synchronization.
 */
package app.payment5;

public final class StateHolder {


    private CourierPaymentData target;

    public final CourierPaymentData getTarget() {
        return target;
    }

    public final void setTarget(CourierPaymentData target) {
        this.target = target;
    }
}
