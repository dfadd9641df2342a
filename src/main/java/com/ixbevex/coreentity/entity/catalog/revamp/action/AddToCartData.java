/*
 * Carries the product details for an add-to-cart action: merchant, name, product options, price,
 * image, availability status, an availability instant and a discounted price, all fixed at
 * construction. AddToCartDataJsonAdapter builds it from JSON and writes it back through the
 * getters. merchantId, name, options, price and availabilityStatus are required; image,
 * availableSince and discountedPrice may be null.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.action;

import com.ixbevex.coreentity.entity.AvailabilityStatus;

import com.ixbevex.coreentity.entity.ProductOption;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.time.Instant;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class AddToCartData {
    private final String merchantId;
    private final String name;
    private final List options;
    private final BigDecimal price;
    private final String image;
    private final AvailabilityStatus availabilityStatus;
    private final Instant availableSince;
    private final BigDecimal discountedPrice;

    /**
     * The five required arguments are checked before any field is assigned, so a null among them
     * throws without storing anything. The remaining three are stored as given, null included.
     */
    public AddToCartData(@Json(name = "merchantId") String merchantId, @Json(name = "name") String name, @Json(name = "options") List<ProductOption> options, @Json(name = "price") BigDecimal price, @Json(name = "image") String image, @Json(name = "availabilityStatus") AvailabilityStatus availabilityStatus, @Json(name = "availableSince") Instant availableSince, @Json(name = "discountedPrice") BigDecimal discountedPrice) {
        Intrinsics.checkNotNullParameter(merchantId, "merchantId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(availabilityStatus, "availabilityStatus");
        this.merchantId = merchantId;
        this.name = name;
        this.options = options;
        this.price = price;
        this.image = image;
        this.availabilityStatus = availabilityStatus;
        this.availableSince = availableSince;
        this.discountedPrice = discountedPrice;
    }

    public final AvailabilityStatus getAvailabilityStatus() {
        return this.availabilityStatus;
    }

    /**
     * Null when the JSON lacked availableSince or held null for it, unlike availabilityStatus,
     * which is always present.
     */
    public final Instant getAvailableSince() {
        return this.availableSince;
    }

    /**
     * Null when absent or explicitly null in the JSON; price, by contrast, is never null.
     */
    public final BigDecimal getDiscountedPrice() {
        return this.discountedPrice;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final String getName() {
        return this.name;
    }

    public final List getOptions() {
        return this.options;
    }

    public final BigDecimal getPrice() {
        return this.price;
    }
}
