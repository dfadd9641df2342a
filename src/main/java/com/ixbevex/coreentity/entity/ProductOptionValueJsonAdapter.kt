/*
 * Converts ProductOptionValue to and from a JSON object with the keys id, name, price,
 * availabilityStatus and nutrient. The constructor takes each field adapter from Moshi once.
 * Reading walks the object's keys in any order and keeps each known value in a local. It skips
 * unknown keys and checks that id, name and availabilityStatus were present only after the object
 * has closed. Writing emits all five keys in a fixed order, passing each field to its adapter.
 * Each call works only on its own locals plus the adapters and the key table.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

import media.ProductAvailability

import com.ixbevex.coreentity.entity.product.Nutrient

import java.math.BigDecimal

class ProductOptionValueJsonAdapter (
    moshi: Moshi
) : JsonAdapter<ProductOptionValue>() {
    /**
     * selectName matches keys against this table, and the index of each string is the branch
     * number used in fromJson. Reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price",
        "availabilityStatus", "nutrient")

    /**
     * This one String adapter reads and writes both the id key and the name key.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val priceAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "price")

    private val availabilityStatusAdapter: JsonAdapter<ProductAvailability> =
        moshi.adapter(ProductAvailability::class.java, emptySet(), "availabilityStatus")

    private val nutrientAdapter: JsonAdapter<Nutrient?> = moshi.adapter(Nutrient::class.java,
        emptySet(), "nutrient")

    /**
     * Locals start as null so that an absent key can be detected after the loop. If a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ProductOptionValue {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var price: BigDecimal? = null
        var availabilityStatus: ProductAvailability? = null
        var nutrient: Nutrient? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, meaning the key is not in the table, so the name and
                    // its whole value are skipped, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, inside the loop. A key
                    // that is missing altogether is caught only after endObject.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = idAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    // price and nutrient may be null or absent; either way they stay null and no
                    // error is raised.
                    price = priceAdapter.fromJson(reader)
                }
                3 -> {
                    availabilityStatus = availabilityStatusAdapter.fromJson(reader)
                    if (availabilityStatus == null) {
                        throw Util.unexpectedNull("availabilityStatus", "availabilityStatus",
                            reader)
                    }
                }
                4 -> {
                    nutrient = nutrientAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // These checks run after the whole object has been consumed. For example,
        // {"id":"a","price":1} passes the id check and then fails at the name check.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (availabilityStatus == null) {
            throw Util.missingProperty("availabilityStatus", "availabilityStatus",
                reader)
        }
        return ProductOptionValue(id, name, price, availabilityStatus, nutrient)
    }

    /**
     * A null value is rejected outright; the message points callers who need to write null to
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProductOptionValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        idAdapter.toJson(writer, value_.name)
        // The price key is written even when price is null. The null goes to priceAdapter, and
        // whether the key then appears depends on that adapter and the writer's settings.
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("availabilityStatus")
        availabilityStatusAdapter.toJson(writer, value_.availabilityStatus)
        writer.name("nutrient")
        nutrientAdapter.toJson(writer, value_.nutrient)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductOptionValue)"
    }
}
