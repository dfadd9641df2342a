/*
 * Moshi adapter that turns a JSON object into an AlsalorDelivery and back. Reading fills one local
 * variable per key, in any key order, then checks the required amounts after the object closes.
 * Writing always emits the four keys in a fixed order. A single BigDecimal adapter serves both
 * required amounts. The JSON key promotionsList feeds the promotions property.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.PromotionInfo
import java.math.BigDecimal

/**
 * Reads and writes AlsalorDelivery as a JSON object; basketCostFrom and deliveryFee are
 * required, basketCostTo and promotions may be null or absent.
 */
class AlsalorDeliveryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlsalorDelivery>() {
  /**
   * selectName returns the position in this list, so fromJson's when branches depend on it: 0
   * basketCostFrom, 1 basketCostTo, 2 deliveryFee, 3 promotionsList; reordering these strings
   * needs matching branch changes.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("basketCostFrom", "basketCostTo", "deliveryFee", "promotionsList")

  // Shared by basketCostFrom and deliveryFee
  private val basketCostFromAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "basketCostFrom")

  /**
   * No null check follows its reads, so a JSON null or an absent key leaves basketCostTo null.
   */
  private val basketCostToAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "basketCostTo")

  private val promotionsListAdapter: JsonAdapter<List<PromotionInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionInfo::class.java), emptySet(), "promotions")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AlsalorDelivery").append(')')
  }

  /**
   * A repeated key overwrites the earlier value, so the last one wins; for example
   * {"deliveryFee":1} with no basketCostFrom reaches construction and throws missingProperty for
   * basketCostFrom.
   */
  override fun fromJson(reader: JsonReader): AlsalorDelivery {
    var basketCostFrom: BigDecimal? = null
    var basketCostTo: BigDecimal? = null
    var deliveryFee: BigDecimal? = null
    var promotionsList: List<PromotionInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required amount fails here with unexpectedNull, which is a
        // different error from the key being absent.
        0 -> basketCostFrom = basketCostFromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basketCostFrom", "basketCostFrom", reader)
        1 -> basketCostTo = basketCostToAdapter.fromJson(reader)
        2 -> deliveryFee = basketCostFromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryFee", "deliveryFee", reader)
        3 -> promotionsList = promotionsListAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before required fields are checked, so a missing key only
    // surfaces here, after every key has been read.
    reader.endObject()
    return AlsalorDelivery(
        basketCostFrom = basketCostFrom ?: throw Util.missingProperty("basketCostFrom", "basketCostFrom",
            reader),
        basketCostTo = basketCostTo,
        deliveryFee = deliveryFee ?: throw Util.missingProperty("deliveryFee", "deliveryFee", reader),
        promotions = promotionsList
    )
  }

  /**
   * Null properties are written as JSON null; whether those entries survive depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: AlsalorDelivery?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("basketCostFrom")
    basketCostFromAdapter.toJson(writer, value.basketCostFrom)
    writer.name("basketCostTo")
    basketCostToAdapter.toJson(writer, value.basketCostTo)
    writer.name("deliveryFee")
    basketCostFromAdapter.toJson(writer, value.deliveryFee)
    writer.name("promotionsList")
    promotionsListAdapter.toJson(writer, value.promotions)
    writer.endObject()
  }
}
