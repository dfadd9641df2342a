/*
 * Redeem-screen data made of an availability status and a package list, both required. The
 * unavailability attributes and the default package id are optional and default to null when their
 * keys are absent.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import loyalty.ConversionAvailabilityStatus

@JsonClass(generateAdapter = true)
class RedeemPackagesData(
    @Json(name = "conversionAvailabilityStatus")
    val conversionAvailabilityStatus: ConversionAvailabilityStatus,
    @Json(name = "conversionUnavailabilityAttributes")
    val conversionUnavailabilityAttributes: ConversionUnavailabilityAttributes? = null,
    @Json(name = "pointConversionPackages")
    val pointConversionPackages: List<PointConversionPackage>,
    @Json(name = "defaultSelectedPackageId")
    val defaultSelectedPackageId: String? = null,
)
