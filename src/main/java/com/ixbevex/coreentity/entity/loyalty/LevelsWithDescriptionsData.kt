/*
 * Holds the loyalty-levels screen data parsed from JSON; all properties are required except
 * minRedeemPackageInfo.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The default of null on minRedeemPackageInfo is what the adapter's reflective path relies on when
 * that key is absent.
 */
@JsonClass(generateAdapter = true)
class LevelsWithDescriptionsData(
    @Json(name = "customerPointInfo")
    val customerPointInfo: CustomerPointInfo,

    @Json(name = "minRedeemPackageInfo")
    val minRedeemPackageInfo: MinRedeemPackageInfo? = null,

    @Json(name = "customerLoyaltyProgress")
    val customerLoyaltyProgress: CustomerLoyaltyProgress,

    @Json(name = "howItWorks")
    val howItWorks: List<HowItWorksItem>,

    @Json(name = "howToEarnPoints")
    val howToEarnPoints: HowToEarnPoints,

    @Json(name = "benefits")
    val benefits: List<Benefit>,

    @Json(name = "termsAndConditionsLink")
    val termsAndConditionsLink: String

)
