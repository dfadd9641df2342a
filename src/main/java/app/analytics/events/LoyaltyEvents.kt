/*
 * Reports loyalty-program and redeem-sheet analytics by turning typed arguments into a
 * string-keyed property map and passing it, with a fixed event name, to
 * AnalyticsManager.trackEvent. Each function stands alone and keeps no state, so callers may fire
 * them in any order. A nullable loyalty level is left out of the map rather than sent as null, and
 * BigDecimal and numeric values are converted with toString before sending. Only the opened-screen
 * event derives a value, mapping its navigation source to a screen name.
 */
package app.analytics.events

import analytics5.AnalyticsManager
import app.route.AppScreen
import app.route.ScreenRoute
import java.math.BigDecimal

/**
 * The reason string is sent unchanged, and an empty reason still goes out as an empty property.
 */
fun AnalyticsManager.trackRedeemFailedShown(failReason: String) {
    trackEvent("Loyalty redeem action sheet: Failed screen shown", mapOf("Fail reason" to failReason))
}

fun AnalyticsManager.trackRedeemButtonTapped(
    loyaltyLevel: String?,
    pointBalance: BigDecimal,
    selectedPackageId: String,
    selectedPackageSarAmount: BigDecimal,
    selectedPackagePointsAmount: BigDecimal,
) {
    // buildMap lets the optional loyalty level be skipped, so with a null level the event carries
    // four properties instead of five. BigDecimal.toString keeps the scale, so an amount of 10.50
    // is sent as "10.50", not "10.5".
    trackEvent("Loyalty redeem action sheet: Tapped on Redeem button", buildMap {
        if (loyaltyLevel != null) put("Loyalty level", loyaltyLevel)
        put("Point balance", pointBalance.toString())
        put("Selected package id", selectedPackageId)
        put("Selected package SAR amount", selectedPackageSarAmount.toString())
        put("Selected package points amount", selectedPackagePointsAmount.toString())
    })
}

fun AnalyticsManager.trackLoyaltyProgramOpened(
    loyaltyLevel: String?,
    pointBalance: BigDecimal,
    loyaltyLevelExpiryDate: Long,
    daysToAchieveGoal: Int,
    pointsToNextLevel: BigDecimal,
    ordersToNextLevel: BigDecimal,
    performanceState: String,
    source: ScreenRoute,
) {
    trackEvent("Loyalty: Opened loyalty program screen", buildMap {
        if (loyaltyLevel != null) put("Loyalty level", loyaltyLevel)
        put("Point balance", pointBalance.toString())
        // The Long is sent as its raw decimal digits, with no date formatting applied.
        put("Loyalty level expiry date", loyaltyLevelExpiryDate.toString())
        put("Days to achieve goal", daysToAchieveGoal.toString())
        put("Points to next level", pointsToNextLevel.toString())
        put("Orders to next level", ordersToNextLevel.toString())
        put("Performance state", performanceState)
        // A ScreenRoute.Screen whose screen is AppScreen.MORE yields "More screen". Any other
        // route falls back to its routeName, including a Screen for a different AppScreen.
        put("Screen name", (source as? ScreenRoute.Screen)?.screen?.takeIf { it == AppScreen.MORE }
            ?.let { "More screen" } ?: source.routeName)
    })
}

fun AnalyticsManager.trackRedeemSheetClosed(closeWay: String) {
    trackEvent("Loyalty redeem action sheet: closed", mapOf(
        "Close way" to closeWay,
    ))
}

fun AnalyticsManager.trackRedeemLoadingFailed() {
    trackEvent("Loyalty program screen: Redeem action sheet loading failed")
}

/**
 * Carries the same package fields as the Redeem tap event plus the redeem state, so the two events
 * can be matched on package id and amounts.
 */
fun AnalyticsManager.trackRedeemSheetOpened(
    loyaltyLevel: String?,
    pointBalance: BigDecimal,
    redeemState: String,
    selectedPackageId: String,
    selectedPackageSarAmount: BigDecimal,
    selectedPackagePointsAmount: BigDecimal,
) {
    trackEvent("Loyalty redeem action sheet: opened", buildMap {
        if (loyaltyLevel != null) put("Loyalty level", loyaltyLevel)
        put("Point balance", pointBalance.toString())
        put("Redeem state", redeemState)
        put("Selected package id", selectedPackageId)
        put("Selected package SAR amount", selectedPackageSarAmount.toString())
        put("Selected package points amount", selectedPackagePointsAmount.toString())
    })
}

fun AnalyticsManager.trackRedeemInProgressShown(
    loyaltyLevel: String?,
    selectedPackageId: String,
) {
    trackEvent("Loyalty redeem action sheet: In progress screen shown", buildMap {
        if (loyaltyLevel != null) put("Loyalty level", loyaltyLevel)
        put("Selected package id", selectedPackageId)
    })
}

/**
 * All amounts arrive already formatted as strings and are passed through unchanged. The level is
 * added last and only when it is non-null.
 */
fun AnalyticsManager.trackRedeemSuccessShown(
    sarAmount: String,
    pointsAmount: String,
    balanceBeforeRedeem: String,
    balanceAfterRedeem: String,
    pointsBeforeRedeem: String,
    pointsAfterRedeem: String,
    loyaltyLevel: String?,
) {
    trackEvent("Loyalty redeem action sheet: Successful screen shown", buildMap {
        put("SAR amount", sarAmount)
        put("Points amount", pointsAmount)
        put("Balance before redeem", balanceBeforeRedeem)
        put("Balance after redeem", balanceAfterRedeem)
        put("Points before redeem", pointsBeforeRedeem)
        put("Points after redeem", pointsAfterRedeem)
        if (loyaltyLevel != null) put("Loyalty level", loyaltyLevel)
    })
}


/**
 * With a null level the event is still sent, but with an empty property map rather than no map.
 */
fun AnalyticsManager.trackLoyaltyBadgeTapped(loyaltyLevel: String?) {
    trackEvent("Loyalty: Tapped loyalty badge", buildMap {
        if (loyaltyLevel != null) put("Loyalty level", loyaltyLevel)
    })
}

fun AnalyticsManager.trackLoyaltyRedeemButtonTapped(
    loyaltyLevel: String?,
    pointBalance: BigDecimal,
) {
    trackEvent("Loyalty program screen: Tapped on Redeem button", buildMap {
        if (loyaltyLevel != null) put("Loyalty level", loyaltyLevel)
        put("Point balance", pointBalance.toString())
    })
}

fun AnalyticsManager.trackLoyaltySectionTapped(loyaltyLevel: String?, sectionName: String) {
    trackEvent("Loyalty program screen: Tapped on section", buildMap {
        if (loyaltyLevel != null) put("Loyalty level", loyaltyLevel)
        put("Section name", sectionName)
    })
}

fun AnalyticsManager.trackLoyaltyTermsTapped(loyaltyLevel: String?) {
    trackEvent("Loyalty program screen: Tapped on Terms and conditions", buildMap {
        if (loyaltyLevel != null) put("Loyalty level", loyaltyLevel)
    })
}

fun AnalyticsManager.trackLoyaltyFaqTapped() {
    trackEvent("Loyalty: Tapped upon FAQ button")
}
