/*
 * Converts PaymentRequest.Tabby to and from a JSON object whose single key, useWalletBalance,
 * carries its Boolean through a Boolean adapter taken from the Moshi instance. Reading requires
 * the key to be present and non-null, and writing refuses a null object.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentRequest_TabbyJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRequest.Tabby>() {
	/**
	 * selectName returns 0 for useWalletBalance and -1 for any other key.
	 */
	private val fieldNames = JsonReader.Options.of("useWalletBalance")
	private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isUseWalletBalance")
	override fun toJson(writer: JsonWriter, value_: PaymentRequest.Tabby?) {
		writeTabby(writer, value_)
	}

	override fun fromJson(reader: JsonReader): PaymentRequest.Tabby {
		reader.beginObject()
		var isUseWalletBalance: Boolean? = null
		while (reader.hasNext()) {
			when (reader.selectName(fieldNames)) {
				0 -> {
					isUseWalletBalance = booleanAdapter.fromJson(reader)
					// An explicit JSON null fails here instead of being treated as an absent key.
					isUseWalletBalance ?: throw Util.unexpectedNull("isUseWalletBalance", "useWalletBalance", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A missing key fails once the object is closed, so {"other":1} throws rather than
		// defaulting to false.
		return PaymentRequest.Tabby(isUseWalletBalance = isUseWalletBalance ?: throw Util.missingProperty("isUseWalletBalance", "useWalletBalance", reader))
	}

	fun writeTabby(writer: JsonWriter, value_: PaymentRequest.Tabby?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("useWalletBalance")
		booleanAdapter.toJson(writer, value_.isUseWalletBalance)
		writer.endObject()
	}

	override fun toString(): String {
		return buildString(42) {
			append("GeneratedJsonAdapter(").append("PaymentRequest.Tabby").append(')')
		}
	}
}
