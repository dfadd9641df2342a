/*
 * Reads a JSON value through nextString into BigDecimal, so the decimal text never passes through
 * a double, and writes it back as a number.
 */
package app.payment.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

class BigDecimalAdapter : JsonAdapter<BigDecimal>() {

    override fun fromJson(reader: JsonReader): BigDecimal {
        return BigDecimal(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, decimal: BigDecimal?) {
        writer.value(decimal)
    }
}
