/*
 * An immutable value holding whether a pay button is enabled and an int for its text, with
 * equality and hashing over both fields.
 */
package app.payment.state;

public final class PaymentFailedPayButtonState {

    private final boolean isEnabled;
    private final int buttonText;

    public PaymentFailedPayButtonState(boolean enabled, int buttonText) {
        this.isEnabled = enabled;
        this.buttonText = buttonText;
    }

    public final int getButtonText() {
        return this.buttonText;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentFailedPayButtonState)) {
            return false;
        }
        PaymentFailedPayButtonState paymentFailedPayButtonState = (PaymentFailedPayButtonState) obj;
        // Equal only when both the flag and the int match. Any other class, including null, is
        // unequal.
        if (this.isEnabled == paymentFailedPayButtonState.isEnabled) {
            return this.buttonText == paymentFailedPayButtonState.buttonText;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the usual multiply-by-31 combination. Boolean.hashCode gives 1231 for true and 1237
        // for false, so (true, 5) hashes to 1231 * 31 + 5 = 38166.
        return (Boolean.hashCode(this.isEnabled) * 31) + Integer.hashCode(this.buttonText);
    }

    @Override // java.lang.Object
    public String toString() {
        return "PaymentFailedPayButtonState(isEnabled=" + this.isEnabled + ", buttonText=" + this.buttonText + ")";
    }
}
