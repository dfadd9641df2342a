/*
 * Converts WalletTopUps to and from JSON, mapping the Kotlin property availableWalletTopUps to the
 * key availableTopUps. fromJson requires the list but accepts a null or absent infoSection, and
 * toJson writes both keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.payment.InfoSection

class WalletTopUpsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WalletTopUps>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availableTopUps", "infoSection")

  /**
   * The parameterized List<WalletTopUp> type makes Moshi read a JSON array and convert each
   * element with its WalletTopUp adapter; an empty array gives an empty list.
   */
  private val availableWalletTopUpsAdapter: JsonAdapter<List<WalletTopUp>> =
      moshi.adapter<List<WalletTopUp>>(Types.newParameterizedType(List::class.java,
      WalletTopUp::class.java), emptySet(), "availableWalletTopUps")

  private val infoSectionAdapter: JsonAdapter<InfoSection?> =
      moshi.adapter<InfoSection?>(InfoSection::class.java, emptySet(), "infoSection")

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("WalletTopUps").append(')')
  }

  override fun fromJson(reader: JsonReader): WalletTopUps {
    var availableWalletTopUps: List<WalletTopUp>? = null
    var infoSection: InfoSection? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Error messages name both the Kotlin property and the JSON key, since the two differ
          // for this field.
          availableWalletTopUps = availableWalletTopUpsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("availableWalletTopUps", "availableTopUps", reader)
        }
        1 -> {
          infoSection = infoSectionAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent availableTopUps throws after the whole object is consumed, while an absent
    // infoSection simply leaves it null.
    return WalletTopUps(
        availableWalletTopUps = availableWalletTopUps ?: throw Util.missingProperty("availableWalletTopUps",
            "availableTopUps", reader),
        infoSection = infoSection,
    )
  }

  override fun toJson(writer: JsonWriter, value: WalletTopUps?) {
    // A null top-level value is refused; wrapping this adapter with nullSafe is required to write
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableTopUps")
    availableWalletTopUpsAdapter.toJson(writer, value.availableWalletTopUps)
    writer.name("infoSection")
    infoSectionAdapter.toJson(writer, value.infoSection)
    writer.endObject()
  }
}
