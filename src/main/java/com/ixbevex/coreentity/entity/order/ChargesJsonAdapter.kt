/*
 * Reads and writes Charges JSON objects through Moshi using three shared delegates: one for
 * CostValue, one for BigDecimal and one for Boolean. fromJson has no required keys, so any absent
 * or null field simply stays null, and unknown keys are skipped. The item is built after the
 * object closes, and isDebtZero is derived there from debt. toJson writes the six stored fields in
 * a fixed order and never writes isDebtZero.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class ChargesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Charges>() {
  /**
   * Index order must match the branch numbers 0 to 5 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chargeFromBalance",
      "walletBalance", "debt", "toCharge", "useWalletBalance", "toChargeIncludingDebt")

  /**
   * Shared by chargeFromBalance, toCharge and toChargeIncludingDebt.
   */
  private val costValueAdapter: JsonAdapter<CostValue?> = moshi.adapter(CostValue::class.java,
      emptySet(), "chargeFromBalance")

  /**
   * Shared by walletBalance and debt.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "walletBalance")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null instead of
   * failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isUseWalletBalance")

  override fun fromJson(reader: JsonReader): Charges {
    var chargeFromBalance: CostValue? = null
    var walletBalance: BigDecimal? = null
    var debt: BigDecimal? = null
    var toCharge: CostValue? = null
    var useWalletBalance: Boolean? = null
    var toChargeIncludingDebt: CostValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> chargeFromBalance = costValueAdapter.fromJson(reader)
        1 -> walletBalance = bigDecimalAdapter.fromJson(reader)
        2 -> debt = bigDecimalAdapter.fromJson(reader)
        3 -> toCharge = costValueAdapter.fromJson(reader)
        // The JSON key useWalletBalance fills the constructor parameter isUseWalletBalance.
        4 -> useWalletBalance = booleanAdapter.fromJson(reader)
        5 -> toChargeIncludingDebt = costValueAdapter.fromJson(reader)
        -1 -> {
          // Skipping both the name and the value keeps the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value; building Charges here computes isDebtZero from whatever
    // debt was read.
    return Charges(
        chargeFromBalance = chargeFromBalance,
        walletBalance = walletBalance,
        debt = debt,
        toCharge = toCharge,
        isUseWalletBalance = useWalletBalance,
        toChargeIncludingDebt = toChargeIncludingDebt
    )
  }

  override fun toJson(writer: JsonWriter, value: Charges?) {
    // Null items are rejected; wrap with nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chargeFromBalance")
    costValueAdapter.toJson(writer, value.chargeFromBalance)
    writer.name("walletBalance")
    bigDecimalAdapter.toJson(writer, value.walletBalance)
    writer.name("debt")
    bigDecimalAdapter.toJson(writer, value.debt)
    writer.name("toCharge")
    costValueAdapter.toJson(writer, value.toCharge)
    writer.name("useWalletBalance")
    booleanAdapter.toJson(writer, value.isUseWalletBalance)
    writer.name("toChargeIncludingDebt")
    costValueAdapter.toJson(writer, value.toChargeIncludingDebt)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Charges").append(')')
  }
}
