/*
 * Converts Subscription to and from JSON with Moshi and delegates nested values to the adapters
 * Moshi resolves for their types. Those nested values are upgrade plans, details, payment status,
 * limit state, active subscription info and bundles. fromJson collects the eleven keys in any
 * order. It throws as soon as a required property holds JSON null, and again after the object
 * closes if a required property never appeared. It then uses the primary constructor when
 * "upgradePlans" was read, or the cached synthetic default-argument constructor when it was not.
 * toJson writes all eleven properties back under the same key names.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Subscription].
 */
class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {

  /**
   * Positions match the when branches in fromJson: "id" is 0 and "bundles" is 10.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "preselectedBundleId", "name", "termsAndConditionsLink", "cardColor", "upgradePlans", "details", "paymentStatus", "limitState", "activeSubscriptionInfo", "bundles")

  /**
   * This adapter is reused for id, name, termsAndConditionsLink and cardColor; each one is checked
   * for null right after it is read.
   */
  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Kept separate because preselectedBundleId may be null and is read without a null check.
   */
  private val preselectedBundleIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "preselectedBundleId")

  private val nullableListOfUpgradePlanAdapter: JsonAdapter<List<UpgradePlan>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UpgradePlan::class.java),
      emptySet(), "upgradePlans")

  /**
   * Nested "details" objects are parsed by the adapter Moshi resolves for SubscriptionDetails, and
   * a JSON null there is rejected in fromJson.
   */
  private val nullableSubscriptionDetailsAdapter: JsonAdapter<SubscriptionDetails> =
      moshi.adapter(SubscriptionDetails::class.java, emptySet(), "details")

  private val subscriptionPaymentStatusAdapter: JsonAdapter<Subscription.PaymentStatus> = moshi.adapter(Subscription.PaymentStatus::class.java, emptySet(), "paymentStatus")

  private val subscriptionLimitStateAdapter: JsonAdapter<Subscription.LimitState> = moshi.adapter(Subscription.LimitState::class.java, emptySet(), "limitState")

  /**
   * activeSubscriptionInfo is optional, so no null check follows its use in fromJson.
   */
  private val activeSubscriptionInfoAdapter: JsonAdapter<ActiveSubscriptionInfo?> = moshi.adapter(
      ActiveSubscriptionInfo::class.java, emptySet(), "activeSubscriptionInfo")

  private val listOfSubscriptionBundleAdapter: JsonAdapter<List<SubscriptionBundle>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionBundle::class.java), emptySet(), "bundles")

  /**
   * Holds the reflective default-argument constructor after its first lookup; concurrent first
   * calls may each look it up, and all of them store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Subscription>? = null

  /**
   * The capacity 34 is 21 characters of "GeneratedJsonAdapter(", 12 of "Subscription" and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Subscription").append(')')
  }

  override fun fromJson(reader: JsonReader): Subscription {
    var id: String? = null
    var preselectedBundleId: String? = null
    var name: String? = null
    var termsAndConditionsLink: String? = null
    var cardColor: String? = null
    var upgradePlans: List<UpgradePlan>? = null
    var details: SubscriptionDetails? = null
    var paymentStatus: Subscription.PaymentStatus? = null
    var limitState: Subscription.LimitState? = null
    var activeSubscriptionInfo: ActiveSubscriptionInfo? = null
    var bundles: List<SubscriptionBundle>? = null
    // Bit 5 stands for upgradePlans, the sixth constructor parameter; all bits start set, which
    // means "use the default".
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped by both name and value, so the loop resumes at the next key; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> reader.apply {
          skipName()
          skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        // JSON null and a missing key both leave preselectedBundleId null, and the constructor
        // accepts that.
        1 -> preselectedBundleId = preselectedBundleIdAdapter.fromJson(reader)
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        3 -> {
          termsAndConditionsLink = nullableStringAdapter.fromJson(reader)
          if (termsAndConditionsLink == null) {
            throw Util.unexpectedNull("termsAndConditionsLink",
                "termsAndConditionsLink", reader)
          }
        }
        4 -> {
          cardColor = nullableStringAdapter.fromJson(reader)
          if (cardColor == null) {
            throw Util.unexpectedNull("cardColor", "cardColor", reader)
          }
        }
        5 -> {
          upgradePlans = nullableListOfUpgradePlanAdapter.fromJson(reader)
          if (upgradePlans == null) {
            throw Util.unexpectedNull("upgradePlans", "upgradePlans", reader)
          }
          // Clearing bit 5 marks upgradePlans as supplied: -1 (0xffffffff) becomes 0xffffffdf.
          mask = mask and 0xffffffdfu.toInt()
        }
        6 -> {
          details = nullableSubscriptionDetailsAdapter.fromJson(reader)
          if (details == null) {
            throw Util.unexpectedNull("details", "details", reader)
          }
        }
        7 -> {
          paymentStatus = subscriptionPaymentStatusAdapter.fromJson(reader)
          if (paymentStatus == null) {
            throw Util.unexpectedNull("paymentStatus", "paymentStatus", reader)
          }
        }
        8 -> {
          limitState = subscriptionLimitStateAdapter.fromJson(reader)
          if (limitState == null) {
            throw Util.unexpectedNull("limitState", "limitState", reader)
          }
        }
        9 -> {
          activeSubscriptionInfo = activeSubscriptionInfoAdapter.fromJson(reader)
        }
        10 -> {
          bundles = listOfSubscriptionBundleAdapter.fromJson(reader)
          if (bundles == null) {
            throw Util.unexpectedNull("bundles", "bundles", reader)
          }
        }
      }
    }
    reader.endObject()
    // Only bit 5 is ever cleared, so this equality holds exactly when upgradePlans was read, and
    // the cast of upgradePlans to a non-null list then holds.
    if (mask == 0xffffffdf.toInt()) {
      // The defaulted parameter was read, so the constructor is called directly
      return Subscription(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          preselectedBundleId = preselectedBundleId,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          termsAndConditionsLink = termsAndConditionsLink ?: throw Util.missingProperty("termsAndConditionsLink", "termsAndConditionsLink", reader),
          cardColor = cardColor ?: throw Util.missingProperty("cardColor", "cardColor", reader),
          upgradePlans = upgradePlans as List<UpgradePlan>,
          details = details ?: throw Util.missingProperty("details", "details", reader),
          paymentStatus = paymentStatus ?: throw Util.missingProperty("paymentStatus", "paymentStatus", reader),
          limitState = limitState ?: throw Util.missingProperty("limitState", "limitState", reader),
          activeSubscriptionInfo = activeSubscriptionInfo,
          bundles = bundles ?: throw Util.missingProperty("bundles", "bundles", reader)
      )
    } else {
      // The argument types mirror the constructor's eleven parameters, followed by the int mask
      // and the marker type that Kotlin adds to default-argument constructors; reordering the
      // constructor requires changing this list.
      val localConstructor: Constructor<Subscription> =
          this.constructorRef ?:
          Subscription::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, SubscriptionDetails::class.java,
          Subscription.PaymentStatus::class.java, Subscription.LimitState::class.java,
          ActiveSubscriptionInfo::class.java, List::class.java, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // upgradePlans is null in this branch, and bit 5 still being set tells the constructor to
      // substitute its declared default; the final null fills the marker slot.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          preselectedBundleId,
          name ?: throw Util.missingProperty("name", "name", reader),
          termsAndConditionsLink ?: throw Util.missingProperty("termsAndConditionsLink", "termsAndConditionsLink", reader),
          cardColor ?: throw Util.missingProperty("cardColor", "cardColor", reader),
          upgradePlans,
          details ?: throw Util.missingProperty("details", "details", reader),
          paymentStatus ?: throw Util.missingProperty("paymentStatus", "paymentStatus", reader),
          limitState ?: throw Util.missingProperty("limitState", "limitState", reader),
          activeSubscriptionInfo,
          bundles ?: throw Util.missingProperty("bundles", "bundles", reader),
          mask,
          null
      )
    }
  }

  /**
   * A null value is rejected with an exception; use nullSafe() for nullable output. Otherwise the
   * keys are written in the fixed order of the options list.
   */
  override fun toJson(writer: JsonWriter, value: Subscription?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("preselectedBundleId")
    preselectedBundleIdAdapter.toJson(writer, value.preselectedBundleId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("termsAndConditionsLink")
    nullableStringAdapter.toJson(writer, value.termsAndConditionsLink)
    writer.name("cardColor")
    nullableStringAdapter.toJson(writer, value.cardColor)
    writer.name("upgradePlans")
    nullableListOfUpgradePlanAdapter.toJson(writer, value.upgradePlans)
    writer.name("details")
    nullableSubscriptionDetailsAdapter.toJson(writer, value.details)
    writer.name("paymentStatus")
    subscriptionPaymentStatusAdapter.toJson(writer, value.paymentStatus)
    writer.name("limitState")
    subscriptionLimitStateAdapter.toJson(writer, value.limitState)
    writer.name("activeSubscriptionInfo")
    activeSubscriptionInfoAdapter.toJson(writer, value.activeSubscriptionInfo)
    writer.name("bundles")
    listOfSubscriptionBundleAdapter.toJson(writer, value.bundles)
    writer.endObject()
  }
}
