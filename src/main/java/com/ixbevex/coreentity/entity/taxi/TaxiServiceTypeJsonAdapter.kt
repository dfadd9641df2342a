/*
 * Converts TaxiServiceType to and from a JSON object by hand, key by key. fromJson matches each
 * key to its index in options and keeps the last value seen when a key repeats. It skips unknown
 * keys, and only after the closing brace does it check that id and name arrived. toJson writes all
 * eight keys in a fixed order through the same three delegate adapters, which moshi resolves once
 * when this adapter is built.
 */
package com.ixbevex.coreentity.entity.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress(
	"RedundantNullableReturnType",
	"UNCHECKED_CAST",
)
public class TaxiServiceTypeJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TaxiServiceType>() {
	public override fun toString(): String = run {
		// Capacity 37 is exactly the output length: 20 for GeneratedJsonAdapter, 2 for the
		// parentheses and 15 for TaxiServiceType.
		val result = StringBuilder(37)
		result.append("GeneratedJsonAdapter")
		result.append('(')
		result.append("""TaxiServiceType""")
		result.append(')')
		result.toString()
	}

	/**
	 * selectName returns a key's position in this list, so the order here must match the when
	 * branches in fromJson: 0 is id and 7 is timeBasedRatePerMinute.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "imageUrl",
			"minimalDeliveryFee", "fixedFee", "carNumberOfSeats", "distanceBasedRatePerKm",
			"timeBasedRatePerMinute")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
			emptySet(), "id")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter<String?>(String::class.java, emptySet(), """imageUrl""")

	/**
	 * One BigDecimal adapter, whichever one moshi provides for that type, serves all four fee and
	 * rate fields.
	 */
	private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
			moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), """minimalDeliveryFee""")

	public override fun fromJson(reader: JsonReader): TaxiServiceType? = run {
		reader.beginObject()
		var id: String? = null
		var name: String? = null
		var imageUrl: String? = null
		var minimalDeliveryFee: BigDecimal? = null
		var fixedFee: BigDecimal? = null
		var carNumberOfSeats: String? = null
		var distanceBasedRatePerKm: BigDecimal? = null
		var timeBasedRatePerMinute: BigDecimal? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An id present with an explicit null value is rejected here by unexpectedNull; an
				// id that is absent is caught after the loop by missingProperty.
				0 -> id = stringAdapter.fromJson(reader) 
						?: throw Util.unexpectedNull("id", "id", reader)
				1 -> name = stringAdapter.fromJson(reader) 
						?: throw Util.unexpectedNull("name", "name", reader)
				2 -> imageUrl = nullableStringAdapter.fromJson(reader)
				3 ->  {
					minimalDeliveryFee = bigDecimalAdapter.fromJson(reader)
				}

				4 ->  {
					fixedFee = bigDecimalAdapter.fromJson(reader)
				}

				5 ->  {
					carNumberOfSeats = nullableStringAdapter.fromJson(reader)
				}

				6 ->  {
					distanceBasedRatePerKm = bigDecimalAdapter.fromJson(reader)
				}

				7 -> timeBasedRatePerMinute = bigDecimalAdapter.fromJson(reader)
				-1 ->  {
					// Unknown name, skip it.
					reader.skipName()
					// skipName runs first because the reader sits on the unknown name. skipValue
					// then discards the whole value, nested objects and arrays included, so the
					// loop stays aligned on the next key.
					reader.skipValue()
					continue
				}
			}
		}
		reader.endObject()
		// Example: {"id":"a"} reaches this point with name still null and throws missingProperty
		// for name, while the optional fields simply stay null. Keys are renamed on the way in:
		// carNumberOfSeats goes to seats, distanceBasedRatePerKm to ratePerKm and
		// timeBasedRatePerMinute to ratePerHour.
		return TaxiServiceType(id = id 
				?: throw Util.missingProperty("id", "id", reader),name = name 
				?: throw Util.missingProperty("name", "name", reader),imageUrl = imageUrl,minimalDeliveryFee
				= minimalDeliveryFee,fixedFee = fixedFee,seats =
				carNumberOfSeats,ratePerKm = distanceBasedRatePerKm,ratePerHour
				= timeBasedRatePerMinute)
	}

	public override fun toJson(writer: JsonWriter, value_: TaxiServiceType?): Unit = run {
		if (value_ == null) {
			// A null top-level value is refused; a caller that needs to write null must wrap the
			// adapter with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.name("imageUrl")
		nullableStringAdapter.toJson(writer, value_.imageUrl)
		writer.name("minimalDeliveryFee")
		// A null field still has its name written first. The writer's serializeNulls setting
		// decides whether that name-and-null pair appears in the output.
		bigDecimalAdapter.toJson(writer, value_.minimalDeliveryFee)
		writer.name("fixedFee")
		bigDecimalAdapter.toJson(writer, value_.fixedFee)
		writer.name("carNumberOfSeats")
		nullableStringAdapter.toJson(writer, value_.seats)
		writer.name("distanceBasedRatePerKm")
		bigDecimalAdapter.toJson(writer, value_.ratePerKm)
		writer.name("timeBasedRatePerMinute")
		bigDecimalAdapter.toJson(writer, value_.ratePerHour)
		writer.endObject()
	}
}
