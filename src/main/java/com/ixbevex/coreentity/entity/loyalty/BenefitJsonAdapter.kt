/*
 * Converts Benefit to and from a two-key JSON object. fromJson gathers both values into locals,
 * then calls the constructor after the object closes. It rejects an explicit null at once and an
 * absent key only after the object closes. toJson writes both keys in the order of options, each
 * through its own delegate fetched once from Moshi.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BenefitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Benefit>() {
  /**
   * Positions here are the case numbers in fromJson: 0 for loyaltyLevelInfo and 1 for
   * benefitDescription.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loyaltyLevelInfo",
      "benefitDescription")

  private val loyaltyLevelInfoAdapter: JsonAdapter<LoyaltyLevelInfo> =
      moshi.adapter(LoyaltyLevelInfo::class.java, emptySet(), "loyaltyLevelInfo")

  private val benefitDescriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "benefitDescription")

  /**
   * A repeated key keeps its last value, and unknown keys are skipped, so an object with extra
   * fields still parses.
   */
  override fun fromJson(reader: JsonReader): Benefit {
    var loyaltyLevelInfo: LoyaltyLevelInfo? = null
    var benefitDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          loyaltyLevelInfo = loyaltyLevelInfoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("loyaltyLevelInfo", "loyaltyLevelInfo",
              reader)
        }

        1 -> {
          benefitDescription =
              benefitDescriptionAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("benefitDescription",
                  "benefitDescription", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Benefit(
        loyaltyLevelInfo = loyaltyLevelInfo ?: throw Util.missingProperty("loyaltyLevelInfo",
            "loyaltyLevelInfo", reader),
        benefitDescription = benefitDescription ?: throw
            Util.missingProperty("benefitDescription", "benefitDescription", reader)
    )
  }

  /**
   * Both keys are always written, loyaltyLevelInfo first; a null Benefit throws instead of
   * producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Benefit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loyaltyLevelInfo")
    loyaltyLevelInfoAdapter.toJson(writer, value_.loyaltyLevelInfo)
    writer.name("benefitDescription")
    benefitDescriptionAdapter.toJson(writer, value_.benefitDescription)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Benefit").append(')')
  }
}
