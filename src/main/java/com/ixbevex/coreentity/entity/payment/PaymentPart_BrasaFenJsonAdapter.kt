package com.ixbevex.coreentity.entity.payment

import com.ixbevex.coreentity.entity.payment.PaymentPart.BrasaFen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.math.BigDecimal

public class PaymentPart_BrasaFenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrasaFen>() {
  /**
   * "brasaFen" is index 1; the property it fills is brasaFenInfo, not a field named brasaFen.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "brasaFen")

  private val amountAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "amount")

  /**
   * The last argument is the Kotlin property name, used in error paths, not the JSON key.
   */
  private val brasaFenInfoAdapter: JsonAdapter<BrasaFenInfo?> =
      moshi.adapter<BrasaFenInfo?>(BrasaFenInfo::class.java, emptySet(), "brasaFenInfo")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PaymentPart.BrasaFen").append(')') }

  public override fun fromJson(reader: JsonReader): BrasaFen {
    var amount: BigDecimal? = null
    var brasaFenInfo: BrasaFenInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = amountAdapter.fromJson(reader)
        // An explicit JSON null under "brasaFen" throws, reporting property brasaFenInfo and key
        // brasaFen.
        1 -> brasaFenInfo = brasaFenInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "brasaFenInfo", "brasaFen", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping name and value together keeps the stream positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence of "brasaFen" throws a missing-property error; amount alone is not enough.
    return BrasaFen(
        amount = amount,
        brasaFenInfo = brasaFenInfo ?: throw Util.missingProperty("brasaFenInfo", "brasaFen", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: BrasaFen?): Unit {
    if (value == null) {
      // Refuses null input; nullable writes need nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("brasaFen")
    // Written back under "brasaFen", mirroring the read key so output round-trips.
    brasaFenInfoAdapter.toJson(writer, value.brasaFenInfo)
    writer.endObject()
  }
}
