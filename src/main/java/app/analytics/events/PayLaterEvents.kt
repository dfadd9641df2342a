/*
 * Reports pay-later analytics for installment providers, checkout banners, provider contact, and
 * Tabby checkout and payment-method outcomes. Provider lists and single providers are turned into
 * names through ProviderMapper and PayLaterTypeMapper before sending. The source of a banner or
 * contact tap is sent as the id of the given CheckoutType or PaymentError. Each call sends one
 * event and keeps no state.
 */
package app.analytics.events

import analytics.mappers.PayLaterTypeMapper
import analytics.mappers.ProviderMapper
import analytics5.AnalyticsManager
import app.checkout.model2.InstallmentProvider

/**
 * The selected provider is sent as the caller gives it, not mapped like the available list.
 */
fun AnalyticsManager.trackLearnMoreSelectTapped(
    types: Iterable<InstallmentProvider>,
    selected: String,
) {
    trackEvent("PayLater: Learn more: Tapped upon Select", mapOf(
        "Available providers" to ProviderMapper.toProviderNames(types),
        "Selected provider" to selected,
    ))
}

fun AnalyticsManager.trackTabbyCheckoutCancel() {
    trackEvent("Tabby: Checkout Session Cancel")
}

fun AnalyticsManager.trackTabbyCheckoutFailure() {
    trackEvent("Tabby: Checkout Session Failure")
}

fun AnalyticsManager.trackTabbyCheckoutSuccess() {
    trackEvent("Tabby: Checkout Session Success")
}

/**
 * The shown and tapped banner events send identical properties, so they can be paired by source
 * and provider list.
 */
fun AnalyticsManager.trackPayLaterBannerShown(source: CheckoutType, payLaterBannerTypes: Iterable<InstallmentProvider>) {
    trackEvent("PayLater: Banner shown", mapOf(
        "Source" to source.id,
        "Available providers" to ProviderMapper.toProviderNames(payLaterBannerTypes),
    ))
}

fun AnalyticsManager.trackPayLaterBannerTapped(source: CheckoutType, payLaterBannerTypes: Iterable<InstallmentProvider>) {
    trackEvent("PayLater: Tapped upon banner", mapOf(
        "Source" to source.id,
        "Available providers" to ProviderMapper.toProviderNames(payLaterBannerTypes),
    ))
}

fun AnalyticsManager.trackTabbyPaymentMethodDeletedByUser() {
    trackEvent("Tabby: Deleted as payment method by user")
}

fun AnalyticsManager.trackTabbyPaymentMethodDeleted() {
    trackEvent("Tabby: Payment method deleted")
}

fun AnalyticsManager.trackPayLaterProviderContactTapped(
    payLaterType: InstallmentProvider,
    source: PaymentError,
) {
    trackEvent("PayLater: Tapped upon Contact provider", mapOf(
        "Provider" to PayLaterTypeMapper.toProviderName(payLaterType),
        "Source" to source.id,
    ))
}
