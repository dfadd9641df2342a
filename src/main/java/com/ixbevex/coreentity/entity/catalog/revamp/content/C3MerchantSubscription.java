/*
 * Immutable value holding a subscription's text color, name and optional discounted delivery fee.
 * Equality, hashing and the text form are built from all three fields. The constructor and copy
 * reject a null color or name but accept a null fee, and the @Json annotations bind each parameter
 * to its JSON key.
 */
package com.ixbevex.coreentity.entity.catalog.revamp.content;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import color.TextColor;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * With generateAdapter set, Moshi's code-generation lookup uses C3MerchantSubscriptionJsonAdapter
 * for this type instead of reflection.
 */
@JsonClass(
   generateAdapter = true
)
public final class C3MerchantSubscription {
   private final TextColor color;
   private final String name;
   private final BigDecimal discountedDeliveryFee;

   public C3MerchantSubscription(@Json(name = "color") TextColor color, @Json(name = "name") String name, @Json(name = "discountedDeliveryFee") BigDecimal discountedDeliveryFee) {
      super();
      // A null color or name throws here, so getColor and getName never return null.
      Intrinsics.checkNotNullParameter(color, "color");
      Intrinsics.checkNotNullParameter(name, "name");
      this.color = color;
      this.name = name;
      this.discountedDeliveryFee = discountedDeliveryFee;
   }

   /**
    * Builds a new instance entirely from the three arguments; nothing is carried over from this
    * instance.
    */
   public final C3MerchantSubscription copy(@Json(name = "color") TextColor color, @Json(name = "name") String name, @Json(name = "discountedDeliveryFee") BigDecimal discountedDeliveryFee) {
      Intrinsics.checkNotNullParameter(color, "color");
      Intrinsics.checkNotNullParameter(name, "name");
      return new C3MerchantSubscription(color, name, discountedDeliveryFee);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof C3MerchantSubscription)) {
         return false;
      } else {
         C3MerchantSubscription subscription = (C3MerchantSubscription)other;
         // Intrinsics.areEqual tolerates null, which the fee needs. BigDecimal equality also
         // compares scale, so a fee of 1.0 differs from 1.00.
         if (!Intrinsics.areEqual(this.color, subscription.color)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, subscription.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.discountedDeliveryFee, subscription.discountedDeliveryFee)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final TextColor getColor() {
      return this.color;
   }

   public final BigDecimal getDiscountedDeliveryFee() {
      return this.discountedDeliveryFee;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public int hashCode() {
      // Follows the usual 31-multiplier scheme, (color*31 + name)*31 + fee, with 0 for a null fee.
      // For example, hashes of 1 and 2 with no fee give (31 + 2) * 31 = 1023.
      int result = (this.color.hashCode() * 31 + this.name.hashCode()) * 31;
      BigDecimal fee = this.discountedDeliveryFee;
      int feeHash;
      if (fee == null) {
         feeHash = 0;
      } else {
         feeHash = fee.hashCode();
      }

      return result + feeHash;
   }

   @Override
   public String toString() {
      TextColor color = this.color;
      String name = this.name;
      BigDecimal discountedDeliveryFee = this.discountedDeliveryFee;
      StringBuilder builder = new StringBuilder();
      builder.append("C3MerchantSubscription(color=");
      // StringBuilder.append prints a null fee as "null".
      builder.append(color);
      builder.append(", name=");
      builder.append(name);
      builder.append(", discountedDeliveryFee=");
      builder.append(discountedDeliveryFee);
      builder.append(")");
      return builder.toString();
   }
}
