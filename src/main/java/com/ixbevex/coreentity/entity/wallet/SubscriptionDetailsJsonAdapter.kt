/*
 * Converts SubscriptionDetails to and from JSON objects with Moshi. fromJson reads the keys in any
 * order into local nullable variables and rejects JSON null or a missing value for every required
 * property. It then builds the object through the primary constructor when
 * "selectedMerchantsLogos" was present. Otherwise it uses Kotlin's synthetic default-argument
 * constructor, which is looked up by reflection and cached in constructorRef. toJson writes the
 * same keys, with includesAllMerchants stored as "allMerchants".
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
 * JsonAdapter for [SubscriptionDetails].
 */
class SubscriptionDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionDetails>() {

  /**
   * Each name's position is the branch number used in fromJson, so reordering these names requires
   * renumbering the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("whatsIncluded", "termsOfUse", "includedMerchantsTotal",
      "selectedMerchantsLogos", "allMerchants")

  /**
   * This adapter serves both whatsIncluded and selectedMerchantsLogos; the last argument only
   * names the property in Moshi's error reporting.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "whatsIncluded")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "termsOfUse")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "includedMerchantsTotal")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "includesAllMerchants")

  @Volatile
  private var constructorRef: Constructor<SubscriptionDetails>? = null

  /**
   * The capacity 41 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 19 of
   * the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SubscriptionDetails").append(')')
  }

  override fun fromJson(reader: JsonReader): SubscriptionDetails {
    var whatsIncluded: List<String>? = null
    var termsOfUse: String? = null
    var includedMerchantsTotal: Int? = null
    var selectedMerchantsLogos: List<String>? = null
    var includesAllMerchants: Boolean? = null
    // Bit 3 stands for selectedMerchantsLogos, the fourth constructor parameter; a set bit asks
    // the synthetic constructor to use that parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching option index, or -1 for an unknown name; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> reader.apply {
          skipName()
          skipValue()
        }
        0 -> {
          whatsIncluded = nullableListOfStringAdapter.fromJson(reader)
          if (whatsIncluded == null) {
            throw Util.unexpectedNull("whatsIncluded", "whatsIncluded", reader)
          }
        }
        1 -> {
          termsOfUse = nullableStringAdapter.fromJson(reader)
          if (termsOfUse == null) {
            throw Util.unexpectedNull("termsOfUse", "termsOfUse", reader)
          }
        }
        // Only includedMerchantsTotal accepts JSON null, and it also stays null when the key is
        // absent.
        2 -> includedMerchantsTotal = nullableIntAdapter.fromJson(reader)
        3 -> {
          selectedMerchantsLogos = nullableListOfStringAdapter.fromJson(reader)
          if (selectedMerchantsLogos == null) {
            throw Util.unexpectedNull("selectedMerchantsLogos",
                "selectedMerchantsLogos", reader)
          }
          // Records that the logos were supplied, e.g. -1 (0xffffffff) becomes 0xfffffff7.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          includesAllMerchants = booleanAdapter.fromJson(reader)
          if (includesAllMerchants == null) {
            throw Util.unexpectedNull("includesAllMerchants", "allMerchants",
                reader)
          }
        }
      }
    }
    reader.endObject()
    // Bit 3 is the only bit ever cleared, so mask is either -1 or 0xfffffff7, and this branch runs
    // exactly when the logos were read.
    if (mask == 0xfffffff7.toInt()) {
      // The defaulted parameter was read, so the constructor is called directly
      @Suppress("UNCHECKED_CAST")
      return SubscriptionDetails(
          whatsIncluded = whatsIncluded ?: throw Util.missingProperty("whatsIncluded", "whatsIncluded", reader),
          termsOfUse = termsOfUse ?: throw Util.missingProperty("termsOfUse", "termsOfUse", reader),
          includedMerchantsTotal = includedMerchantsTotal,
          selectedMerchantsLogos = selectedMerchantsLogos as List<String>,
          includesAllMerchants = includesAllMerchants ?: throw Util.missingProperty("includesAllMerchants", "allMerchants", reader)
      )
    } else {
      // The parameter types follow constructor order, then the int mask and the marker type that
      // Kotlin appends; the trailing null passed to newInstance fills the marker slot.
      val localConstructor: Constructor<SubscriptionDetails> =
          this.constructorRef ?:
          SubscriptionDetails::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Integer::class.java, List::class.java, Boolean::class.java,
          Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          whatsIncluded ?: throw Util.missingProperty("whatsIncluded", "whatsIncluded", reader),
          termsOfUse ?: throw Util.missingProperty("termsOfUse", "termsOfUse", reader),
          includedMerchantsTotal,
          selectedMerchantsLogos,
          includesAllMerchants ?: throw Util.missingProperty("includesAllMerchants", "allMerchants", reader),
          mask,
          null
      )
    }
  }

  /**
   * A null value is rejected here, so callers that need nullable output wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SubscriptionDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("whatsIncluded")
    nullableListOfStringAdapter.toJson(writer, value.whatsIncluded)
    writer.name("termsOfUse")
    nullableStringAdapter.toJson(writer, value.termsOfUse)
    writer.name("includedMerchantsTotal")
    nullableIntAdapter.toJson(writer, value.includedMerchantsTotal)
    writer.name("selectedMerchantsLogos")
    nullableListOfStringAdapter.toJson(writer, value.selectedMerchantsLogos)
    writer.name("allMerchants")
    booleanAdapter.toJson(writer, value.includesAllMerchants)
    writer.endObject()
  }
}
