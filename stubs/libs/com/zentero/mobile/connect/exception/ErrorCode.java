// Stand-in for the payment SDK com.zentero.mobile.connect (not served by the registry; the tree holds only a few
// of its classes). Written from the app's callers (LormeRixService, ThreeDSWorkflowListenerImpl, CoreModule).
// No payment service is reached: every transaction and request fails; nothing is ever reported paid.
package com.zentero.mobile.connect.exception;

public enum ErrorCode {
    ERROR_CODE_PAYMENT_PARAMS_CARD_HOLDER_INVALID,
    ERROR_CODE_PAYMENT_PARAMS_CARD_EXPIRED,
    ERROR_CODE_PAYMENT_PARAMS_CARD_MONTH_INVALID,
    ERROR_CODE_PAYMENT_PARAMS_CARD_YEAR_INVALID,
    ERROR_CODE_PAYMENT_PARAMS_CARD_CVV_INVALID,
    ERROR_CODE_PAYMENT_PARAMS_CARD_NUMBER_INVALID,
    /** The stand-in's own code: no payment service is reachable. */
    ERROR_CODE_PROVIDER_UNAVAILABLE
}
