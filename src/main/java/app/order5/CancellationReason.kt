package app.order5

import com.squareup.moshi.Json

/**
 * Why a digital product order (TeldaNor) was cancelled, as the backend sends it.
 */
enum class CancellationReason {
    @Json(name = "PAYMENT_FAILED")
    PAYMENT_FAILED,
    @Json(name = "PAYMENT_UNAVAILABLE")
    PAYMENT_UNAVAILABLE,
    @Json(name = "PAID_ORDER_DELIVERY_FAILED")
    PAID_ORDER_DELIVERY_FAILED,
    @Json(name = "PRODUCT_UNAVAILABLE")
    PRODUCT_UNAVAILABLE,
    @Json(name = "DIGITAL_ORDER_CREATION_FORBIDDEN")
    DIGITAL_ORDER_CREATION_FORBIDDEN,
    @Json(name = "SERVER_ERROR")
    SERVER_ERROR,
    @Json(name = "STC_PAY_INSUFFICIENT_FUNDS")
    STC_PAY_INSUFFICIENT_FUNDS,
    @Json(name = "STC_PAY_INVALID_PHONE_NUMBER")
    STC_PAY_INVALID_PHONE_NUMBER,
    @Json(name = "TABBY_NOT_APPROVED")
    TABBY_NOT_APPROVED,
    @Json(name = "TABBY_LOW_ORDER_AMOUNT")
    TABBY_LOW_ORDER_AMOUNT,
    @Json(name = "TABBY_HIGH_ORDER_AMOUNT")
    TABBY_HIGH_ORDER_AMOUNT,
    @Json(name = "TABBY_OVERDUE_PAYMENTS")
    TABBY_OVERDUE_PAYMENTS,
    @Json(name = "TAMARA_NOT_APPROVED")
    TAMARA_NOT_APPROVED,
    @Json(name = "TAMARA_LOW_ORDER_AMOUNT")
    TAMARA_LOW_ORDER_AMOUNT,
    @Json(name = "TAMARA_HIGH_ORDER_AMOUNT")
    TAMARA_HIGH_ORDER_AMOUNT
}
