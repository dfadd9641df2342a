package com.ixbevex.toyou.android.model.client.order.orderitems.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

/**
 * Reads and writes MerchantSchedule (the merchant schedule a product carries); all four fields are
 * required and none may be null.
 */
class MerchantScheduleJsonAdapter (
    moshi: Moshi
) : JsonAdapter<MerchantSchedule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name",
        "workTimes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "displayName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val listOfProductScheduleAdapter: JsonAdapter<List<ProductSchedule>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductSchedule::class.java),
        emptySet(), "workTimes")

    override fun fromJson(reader: JsonReader): MerchantSchedule {
        reader.beginObject()
        var displayName: String? = null
        var id: Int? = null
        var name: String? = null
        var workTimes: List<ProductSchedule>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayName", "displayName", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                3 -> workTimes = listOfProductScheduleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("workTimes", "workTimes", reader)
            }
        }
        reader.endObject()
        return MerchantSchedule(
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            workTimes = workTimes ?: throw Util.missingProperty("workTimes", "workTimes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MerchantSchedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("workTimes")
        listOfProductScheduleAdapter.toJson(writer, value_.workTimes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MerchantSchedule)"
}
