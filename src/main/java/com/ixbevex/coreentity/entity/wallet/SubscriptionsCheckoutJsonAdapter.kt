/*
 * Converts SubscriptionsCheckout to and from a JSON object with Moshi. fromJson reads keys in any
 * order, dispatches each to its property's adapter by its index in options and keeps the result in
 * a nullable local, skipping unknown keys; after endObject it builds the object, failing if any of
 * the nine keys is absent. Nested objects and lists go to other adapters from the same Moshi
 * instance, so their own rules apply inside bundleInfo, receipt and the two lists. toJson writes
 * all nine keys in options order.
 */
package com.ixbevex.coreentity.entity.wallet

import app.checkout.model2.InstallmentOption
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SubscriptionsCheckoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionsCheckout>() {
  /**
   * A name's position here is its branch number in fromJson, so names and branches must be changed
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionName",
      "termsAndConditionsUrl", "bundleInfo", "receipt", "paymentParts", "walletBalance",
      "vatPercent", "payLaterBannerTypes", "chargeDate")

  /**
   * Used for both subscriptionName and termsAndConditionsUrl; like every adapter here it is looked
   * up once in the constructor, so a type with no adapter on the Moshi instance fails at
   * construction.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "subscriptionName")

  private val bundleInfoAdapter: JsonAdapter<SubscriptionsCheckoutBundleInfo> =
      moshi.adapter<SubscriptionsCheckoutBundleInfo>(SubscriptionsCheckoutBundleInfo::class.java,
      emptySet(), "bundleInfo")

  private val receiptAdapter: JsonAdapter<SubscriptionsCheckoutReceipt> =
      moshi.adapter<SubscriptionsCheckoutReceipt>(SubscriptionsCheckoutReceipt::class.java,
      emptySet(), "receipt")

  /**
   * MutableList::class.java is java.util.List, so this asks Moshi for a List<PaymentPart> adapter;
   * the InstallmentOption list below is built the same way.
   */
  private val paymentPartsAdapter: JsonAdapter<List<PaymentPart>> =
      moshi.adapter<List<PaymentPart>>(Types.newParameterizedType(MutableList::class.java,
      PaymentPart::class.java), emptySet(), "paymentParts")

  /**
   * Shared by walletBalance and vatPercent; both are read by whatever BigDecimal adapter the Moshi
   * instance supplies.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "walletBalance")

  private val payLaterBannerTypesAdapter: JsonAdapter<List<InstallmentOption>> =
      moshi.adapter<List<InstallmentOption>>(Types.newParameterizedType(MutableList::class.java,
      InstallmentOption::class.java), emptySet(), "payLaterBannerTypes")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "chargeDate")

  /**
   * 43 = 21 for the prefix with its parenthesis, 21 for the type name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SubscriptionsCheckout").append(')')
      }


  override fun fromJson(reader: JsonReader): SubscriptionsCheckout {
    var subscriptionName: String? = null
    var termsAndConditionsUrl: String? = null
    var bundleInfo: SubscriptionsCheckoutBundleInfo? = null
    var receipt: SubscriptionsCheckoutReceipt? = null
    var paymentParts: List<PaymentPart>? = null
    var walletBalance: BigDecimal? = null
    var vatPercent: BigDecimal? = null
    var payLaterBannerTypes: List<InstallmentOption>? = null
    var chargeDate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a key not in options selectName gives -1 and leaves the name unread, so skipName must
      // come before skipValue; a key seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> subscriptionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionName",
            "subscriptionName", reader)
        1 -> termsAndConditionsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsAndConditionsUrl",
            "termsAndConditionsUrl", reader)
        // Each non-null property turns an explicit JSON null into a JsonDataException naming the
        // key and path, before the remaining keys are read.
        2 -> bundleInfo = bundleInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleInfo",
            "bundleInfo", reader)
        3 -> receipt = receiptAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipt",
            "receipt", reader)
        4 -> paymentParts = paymentPartsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentParts",
            "paymentParts", reader)
        5 -> walletBalance = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("walletBalance",
            "walletBalance", reader)
        6 -> vatPercent = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vatPercent",
            "vatPercent", reader)
        7 -> payLaterBannerTypes = payLaterBannerTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payLaterBannerTypes",
            "payLaterBannerTypes", reader)
        8 -> chargeDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chargeDate",
            "chargeDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated in written order, so with several keys absent the error names
    // the first: for an object with only subscriptionName it reports termsAndConditionsUrl.
    return SubscriptionsCheckout(
        subscriptionName = subscriptionName ?: throw Util.missingProperty("subscriptionName",
            "subscriptionName", reader),
        termsAndConditionsUrl = termsAndConditionsUrl ?: throw Util.missingProperty("termsAndConditionsUrl",
            "termsAndConditionsUrl", reader),
        bundleInfo = bundleInfo ?: throw Util.missingProperty("bundleInfo", "bundleInfo", reader),
        receipt = receipt ?: throw Util.missingProperty("receipt", "receipt", reader),
        paymentParts = paymentParts ?: throw Util.missingProperty("paymentParts", "paymentParts",
            reader),
        walletBalance = walletBalance ?: throw Util.missingProperty("walletBalance",
            "walletBalance", reader),
        vatPercent = vatPercent ?: throw Util.missingProperty("vatPercent", "vatPercent", reader),
        payLaterBannerTypes = payLaterBannerTypes ?: throw Util.missingProperty("payLaterBannerTypes",
            "payLaterBannerTypes", reader),
        chargeDate = chargeDate ?: throw Util.missingProperty("chargeDate", "chargeDate", reader),
    )
  }


  override fun toJson(writer: JsonWriter, value: SubscriptionsCheckout?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("subscriptionName")
    stringAdapter.toJson(writer, value.subscriptionName)
    writer.name("termsAndConditionsUrl")
    stringAdapter.toJson(writer, value.termsAndConditionsUrl)
    writer.name("bundleInfo")
    // Written by the adapter Moshi returns for SubscriptionsCheckoutBundleInfo, so its keys and
    // null rules come from there.
    bundleInfoAdapter.toJson(writer, value.bundleInfo)
    writer.name("receipt")
    receiptAdapter.toJson(writer, value.receipt)
    writer.name("paymentParts")
    paymentPartsAdapter.toJson(writer, value.paymentParts)
    writer.name("walletBalance")
    bigDecimalAdapter.toJson(writer, value.walletBalance)
    writer.name("vatPercent")
    bigDecimalAdapter.toJson(writer, value.vatPercent)
    writer.name("payLaterBannerTypes")
    payLaterBannerTypesAdapter.toJson(writer, value.payLaterBannerTypes)
    writer.name("chargeDate")
    longAdapter.toJson(writer, value.chargeDate)
    writer.endObject()
  }
}
