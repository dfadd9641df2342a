/*
 * Describes one merchant entry as Moshi decodes it from JSON. It holds nested delivery, fees and
 * subscription objects alongside banners, a promotion mark, an open/closed timestamp and a UI
 * kind. The JSON keys backgroundImage and logoImage fill the background and logo properties.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.banner.Banner
import com.ixbevex.coreentity.entity.PromotionMark
import merchant.UiKind

/**
 * Moshi's generated adapter rejects the payload if id, name or uiKind is missing or null. isClosed
 * and isOnlyScheduledOrders fall back to false only when their keys are absent; an explicit null
 * for them also fails.
 */
@JsonClass(generateAdapter = true)
data class C3MerchantContent (
    @param:Json(name =  "backgroundImage" )
    val background: String?,
    @param:Json(name =  "banners" )
    val banners: List<Banner>?,
    @param:Json(name =  "delivery" )
    val delivery: C3MerchantDelivery?,
    @param:Json(name =  "fees" )
    val fees: C3MerchantFees?,
    @param:Json(name =  "id" )
    val id: String,
    @param:Json(name =  "logoImage" )
    val logo: String?,
    @param:Json(name =  "mark" )
    val mark: PromotionMark?,
    @param:Json(name =  "name" )
    val name: String,
    @param:Json(name =  "openClosedNearestDate" )
    val openClosedNearestDate: Long?,
    @param:Json(name =  "rating" )
    val rating: Float?,
    @param:Json(name =  "subscription" )
    val subscription: C3MerchantSubscription?,
    @param:Json(name =  "uiKind" )
    val uiKind: UiKind,
    @param:Json(name = "isClosed")
    val isClosed: Boolean = false,
    @param:Json(name = "isOnlyScheduledOrders")
    val isOnlyScheduledOrders: Boolean = false,
)
