/*
 * Pairs a payment request id with an untyped state value. Equality and hashing use both fields, so
 * two notifications with the same id and an equal state compare equal.
 */
package payment

class PaymentState(val paymentRequestId: String, val paymentState: Any?) {
    fun getStateValue(): Any? = paymentState

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentState) return false

        return this.paymentRequestId == other.paymentRequestId && this.paymentState == other.paymentState
    }

    override fun hashCode(): Int {
        var result = paymentRequestId.hashCode()
        // A null state contributes 0, so a null-state instance hashes to 31 times the id's hash.
        result = 31 * result + (paymentState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentState(paymentRequestId=$paymentRequestId, paymentState=$paymentState)"
    }
}
