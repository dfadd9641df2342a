package checkout

/**
 * Result from [AvailabilityResolver.resolve].
 * Carries only flags and enums, no display text and no Android resources.
 */
sealed interface PaymentDecision {
    object Allowed : PaymentDecision

    /** [reason] tells why the option is restricted. */
    class Restricted(val reason: Reason) : PaymentDecision

    object Unavailable : PaymentDecision

    /**
     * Only restricted decisions carry a reason; allowed and unavailable ones carry none.
     */
    enum class Reason {
        DUE_DEBT,
        CART_CAP,
        ORDER_TYPE,
        HIGH_RISK_ITEM,
    }
}
