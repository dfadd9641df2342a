/*
 * Converts PosRecommendationsResponse to and from JSON with Moshi, keeping one field adapter per
 * value type and sharing the PosRecommendation adapter between nearestPos and
 * maximumAvailabilityPos. fromJson reads keys in any order into nullable locals and skips unknown
 * keys. It throws if availability, merchant or payLaterBannerTypes is null or absent, while the
 * five nullable fields accept null. hideSeldeTo is tracked in a bit mask: when its key was read,
 * the ordinary constructor is called. When it was absent, a constructor taking the mask is found
 * by reflection, cached in constructorRef, and lets the class default apply. toJson writes all
 * nine keys in declaration order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.checkout.model2.InstallmentOption
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.delivery.PosRecommendation
import com.ixbevex.coreentity.entity.referral.ReferralConditions
import com.ixbevex.coreentity.entity.subscription.CheckoutSubscriptionBanner
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [PosRecommendationsResponse].
 */
@Suppress(
  "DEPRECATION", "UNCHECKED_CAST", "UNUSED_EXPRESSION",
  "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier"
)
public class PosRecommendationsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PosRecommendationsResponse>() {
  /**
   * The order here fixes the indices 0 to 8 used in fromJson; hideSeldeTo is index 8, which
   * matches bit 8 in the default mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availability", "merchant",
      "nearestPos", "maximumAvailabilityPos", "subscriptionBanner",
      "timeSlotAvailabilityTimeSpan", "payLaterBannerTypes", "referralConditions", "hideSeldeTo")

  private val availabilityAdapter: JsonAdapter<List<OrderItemAvailabilityResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OrderItemAvailabilityResponse::class.java), emptySet(), "availability")

  private val merchantAdapter: JsonAdapter<Merchant> = moshi.adapter(Merchant::class.java,
      emptySet(), "merchant")

  /**
   * One adapter serves both nearestPos and maximumAvailabilityPos, since they share the
   * PosRecommendation type.
   */
  private val posRecommendationAdapter: JsonAdapter<PosRecommendation?> =
      moshi.adapter(PosRecommendation::class.java, emptySet(), "nearestPos")

  private val nullableCheckoutSubscriptionBannerAdapter:
      JsonAdapter<CheckoutSubscriptionBanner?> =
      moshi.adapter(CheckoutSubscriptionBanner::class.java, emptySet(), "subscriptionBanner")

  /**
   * javaObjectType asks for the boxed Long adapter, matching the nullable Long? property.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timeSlotAvailabilityTimeSpan")

  private val listOfInstallmentOptionAdapter: JsonAdapter<List<InstallmentOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InstallmentOption::class.java),
      emptySet(), "payLaterBannerTypes")

  private val nullableReferralConditionsAdapter: JsonAdapter<ReferralConditions?> =
      moshi.adapter(ReferralConditions::class.java, emptySet(), "referralConditions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hideSeldeTo")

  @Volatile
  private var constructorRef: Constructor<PosRecommendationsResponse>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PosRecommendationsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PosRecommendationsResponse {
    var _reader: JsonReader = reader
    // All 32 bits start set, so each defaultable parameter is marked as using its default until
    // its key is read. Only bit 8 is ever cleared.
    var _mask0 = -1
    _reader.beginObject()
    var availability: List<OrderItemAvailabilityResponse>? = null
    var merchant: Merchant? = null
    var nearestPos: PosRecommendation? = null
    var maximumAvailabilityPos: PosRecommendation? = null
    var subscriptionBanner: CheckoutSubscriptionBanner? = null
    var timeSlotAvailabilityTimeSpan: Long? = null
    var payLaterBannerTypes: List<InstallmentOption>? = null
    var referralConditions: ReferralConditions? = null
    // Starts as false rather than null because the reflective path passes it to a primitive
    // boolean parameter. While bit 8 is still set, that false is ignored and the declared default
    // of true is used.
    var hideSeldeTo: Boolean? = false
    while (_reader.hasNext()) {
      // Returns the key's index in options, or -1 without consuming the name, which is why the -1
      // case skips both the name and its value.
      val _selectedName: Int = _reader.selectName(options)
      when (_selectedName) {
        -1 -> {
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> {
          val _result: List<OrderItemAvailabilityResponse>? = availabilityAdapter.fromJson(_reader)
          if (_result == null) {
            throw Util.unexpectedNull("availability", "availability", _reader)
          }
          availability = _result
        }
        1 -> {
          val _result: Merchant? = merchantAdapter.fromJson(_reader)
          if (_result == null) {
            throw Util.unexpectedNull("merchant", "merchant", _reader)
          }
          merchant = _result
        }
        2 -> {
          // Nullable fields take the adapter result as is, so a JSON null and a missing key both
          // leave null.
          nearestPos = posRecommendationAdapter.fromJson(_reader)
        }
        3 -> {
          maximumAvailabilityPos = posRecommendationAdapter.fromJson(_reader)
        }
        4 -> {
          subscriptionBanner = nullableCheckoutSubscriptionBannerAdapter.fromJson(_reader)
        }
        5 -> {
          val _result: Long? = nullableLongAdapter.fromJson(_reader)
          timeSlotAvailabilityTimeSpan = _result
        }
        6 -> {
          val _result: List<InstallmentOption>? = listOfInstallmentOptionAdapter.fromJson(_reader)
          if (_result == null) {
            throw Util.unexpectedNull("payLaterBannerTypes", "payLaterBannerTypes", _reader)
          }
          payLaterBannerTypes = _result
        }
        7 -> {
          referralConditions = nullableReferralConditionsAdapter.fromJson(_reader)
        }
        8 -> {
          val _result: Boolean? = booleanAdapter.fromJson(_reader)
          if (_result == null) {
            throw Util.unexpectedNull("hideSeldeTo", "hideSeldeTo", _reader)
          }
          hideSeldeTo = _result
          // hideSeldeTo was present, so its default value is not used.
          _mask0 = _mask0 and 0xfffffeff.toInt()
        }
      }
    }
    _reader.endObject()
    // Only hideSeldeTo has a default, so this equality means every defaulted parameter was
    // supplied and the plain constructor can be called without reflection.
    if (_mask0 == 0xfffffeff.toInt()) {
      return PosRecommendationsResponse(
        availability = availability ?: throw Util.missingProperty("availability", "availability", _reader),
        merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", _reader),
        nearestPos = nearestPos,
        maximumAvailabilityPos = maximumAvailabilityPos,
        subscriptionBanner = subscriptionBanner,
        timeSlotAvailabilityTimeSpan = timeSlotAvailabilityTimeSpan,
        payLaterBannerTypes = payLaterBannerTypes ?:
            throw Util.missingProperty("payLaterBannerTypes", "payLaterBannerTypes", _reader),
        referralConditions = referralConditions,
        hideSeldeTo = hideSeldeTo as Boolean
      )
    } else {
      // Parameter types must match the class's constructor that takes the nine properties plus an
      // Int mask and a DefaultConstructorMarker. Long is boxed and Boolean is primitive to match
      // the property types.
      val localConstructor: Constructor<PosRecommendationsResponse> =
          this.constructorRef ?:
          PosRecommendationsResponse::class.java.getDeclaredConstructor(List::class.java,
          Merchant::class.java, PosRecommendation::class.java,
          PosRecommendation::class.java, CheckoutSubscriptionBanner::class.java,
          Long::class.javaObjectType, List::class.java, ReferralConditions::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The last two arguments are the mask, which tells the constructor to substitute the default
      // for hideSeldeTo, and null for the marker parameter.
      return localConstructor.newInstance(
          availability ?: throw Util.missingProperty("availability", "availability", _reader),
          merchant ?: throw Util.missingProperty("merchant", "merchant", _reader),
          nearestPos,
          maximumAvailabilityPos,
          subscriptionBanner,
          timeSlotAvailabilityTimeSpan,
          payLaterBannerTypes ?:
              throw Util.missingProperty("payLaterBannerTypes", "payLaterBannerTypes", _reader),
          referralConditions,
          hideSeldeTo,
          _mask0,
          null
      )
    }
  }

  /**
   * Writes every property, including the nullable ones. Whether a null value keeps its key in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: PosRecommendationsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("availability")
    availabilityAdapter.toJson(writer, value.availability)

    writer.name("merchant")
    merchantAdapter.toJson(writer, value.merchant)

    writer.name("nearestPos")
    posRecommendationAdapter.toJson(writer, value.nearestPos)

    writer.name("maximumAvailabilityPos")
    posRecommendationAdapter.toJson(writer, value.maximumAvailabilityPos)

    writer.name("subscriptionBanner")
    nullableCheckoutSubscriptionBannerAdapter.toJson(writer, value.subscriptionBanner)

    writer.name("timeSlotAvailabilityTimeSpan")
    nullableLongAdapter.toJson(writer, value.timeSlotAvailabilityTimeSpan)

    writer.name("payLaterBannerTypes")
    listOfInstallmentOptionAdapter.toJson(writer, value.payLaterBannerTypes)

    writer.name("referralConditions")
    nullableReferralConditionsAdapter.toJson(writer, value.referralConditions)

    writer.name("hideSeldeTo")
    booleanAdapter.toJson(writer, value.hideSeldeTo)

    writer.endObject()
  }
}
