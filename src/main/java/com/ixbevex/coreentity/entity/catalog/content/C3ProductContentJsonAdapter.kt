/*
 * Converts C3ProductContent to and from JSON by matching field names against a fixed option table.
 * fromJson reads each known field into a local and rejects a JSON null for any non-null property.
 * It also records in a bit mask which defaulted parameters were seen. Afterwards it calls either
 * the primary constructor or, when a default is needed, Kotlin's synthetic defaults constructor,
 * which it looks up by reflection and caches. toJson writes every property under its JSON name in
 * declaration order, and all per-type adapters are obtained once from the Moshi instance and
 * reused.
 */
package com.ixbevex.coreentity.entity.catalog.content

import app.ui.promo.AvailabilityStatus
import app.ui.promo.CartAction
import app.ui.promo.LayoutStyle
import app.ui.promo.PromotionMark
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [C3ProductContent].
 *
 * isFavoriteShown defaults to false when the JSON field is absent.
 */
class C3ProductContentJsonAdapter(moshi: Moshi) : JsonAdapter<C3ProductContent>() {

    /**
     * Each name's position is the index selectName returns, so this order must match the when
     * branches in fromJson; for example "favoriteShown" is index 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "uiKind", "name", "note", "image", "logoImage",
        "price", "actionButton", "availability", "availabilityDate", "favoriteShown", "mark",
    )

    /**
     * The last argument names the property in Moshi's error messages. stringAdapter and
     * nullableStringAdapter resolve the same String type, and only the explicit check in fromJson
     * makes id non-null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val layoutStyleAdapter = moshi.adapter<LayoutStyle>(LayoutStyle::class.java, emptySet(), "uiKind")
    private val attributesAdapter = moshi.adapter<C3TextAttributes>(C3TextAttributes::class.java, emptySet(), "name")
    /**
     * Same type as attributesAdapter; the difference is that fromJson lets note be null but not
     * name.
     */
    private val nullableAttributesAdapter = moshi.adapter<C3TextAttributes>(C3TextAttributes::class.java, emptySet(), "note")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "image")

    private val priceAdapter = moshi.adapter<C3Price>(C3Price::class.java, emptySet(), "price")
    private val nullableCartActionAdapter = moshi.adapter<CartAction>(CartAction::class.java, emptySet(), "actionButton")
    private val availabilityAdapter = moshi.adapter<AvailabilityStatus>(AvailabilityStatus::class.java, emptySet(), "availability")
    /**
     * The boxed Long type lets availabilityDate come back as null, whereas isFavoriteShown uses
     * the primitive boolean type and a null result for it is rejected in fromJson.
     */
    private val nullableLongAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "availabilityDate")
    private val booleanPrimitiveAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isFavoriteShown")
    private val nullableMarkAdapter = moshi.adapter<PromotionMark>(PromotionMark::class.java, emptySet(), "promotionMark")

    @Volatile
    private var constructorRef: Constructor<C3ProductContent>? = null

    override fun fromJson(reader: JsonReader): C3ProductContent {
        reader.beginObject()

        // Each property is staged in a nullable local so that a missing field can still be
        // detected after the whole object is read; a repeated name overwrites the earlier value.
        var productId: String? = null
        var uiKind: LayoutStyle? = null
        var displayName: C3TextAttributes? = null
        var description: C3TextAttributes? = null
        var image: String? = null
        var logoImage: String? = null
        var price: C3Price? = null
        var actionButton: CartAction? = null
        var availability: AvailabilityStatus? = null
        var availabilityDate: Long? = null

        // false when the field is absent
        var favoriteShown: Boolean? = false
        var promotionMark: PromotionMark? = null

        // Cleared bits mark the defaulted parameters that were present in the JSON
        var mask = -1

        // Fields may arrive in any order. Each step consumes one name and its value, and names not
        // in options are skipped together with their values, so unknown fields are ignored.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // For each required property, a JSON null fails here with unexpectedNull, while a
                // field left out entirely fails after the loop with missingProperty.
                0 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    uiKind = layoutStyleAdapter.fromJson(reader)
                    if (uiKind == null) {
                        throw Util.unexpectedNull(
                            "uiKind",
                            "uiKind",
                            reader
                        )
                    }
                }
                2 -> {
                    displayName = attributesAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }
                3 -> {
                    description = nullableAttributesAdapter.fromJson(reader)
                }
                4 -> {
                    image = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    logoImage = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    price = priceAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull(
                            "price",
                            "price",
                            reader
                        )
                    }
                }
                7 -> {
                    actionButton = nullableCartActionAdapter.fromJson(reader)
                }
                8 -> {
                    availability = availabilityAdapter.fromJson(reader)
                    if (availability == null) {
                        throw Util.unexpectedNull(
                            "availability",
                            "availability",
                            reader
                        )
                    }
                    // 0xFFFFFEFF clears bit 8, matching availability's position 8 among the
                    // constructor parameters.
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    availabilityDate = nullableLongAdapter.fromJson(reader)
                }
                10 -> {
                    favoriteShown = booleanPrimitiveAdapter.fromJson(reader)
                    if (favoriteShown == null) throw Util.unexpectedNull(
                            "isFavoriteShown",
                            "favoriteShown",
                            reader
                        )
                    // 0xFFFFFBFF clears bit 10, the position of isFavoriteShown.
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    promotionMark = nullableMarkAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // 0xFFFFFAFF is -1 with bits 8 and 10 cleared, so this branch runs only when both
        // defaulted fields were present and no default is needed. The non-null assertions hold
        // because both of those values were checked when read.
        return if (mask == 0xFFFFFAFF.toInt()) {
            C3ProductContent(
                id = productId ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                uiKind = uiKind ?: throw Util.missingProperty(
                    "uiKind",
                    "uiKind",
                    reader
                ),
                name = displayName ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader
                ),
                note = description,
                image = image,
                logoImage = logoImage,
                price = price ?: throw Util.missingProperty(
                    "price",
                    "price",
                    reader
                ),
                actionButton = actionButton,
                availability = availability!!,
                availabilityDate = availabilityDate,
                isFavoriteShown = favoriteShown!!,
                promotionMark = promotionMark,
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the twelve properties, then an int
            // mask and a DefaultConstructorMarker, and a set bit makes it use the declared default
            // for that position. For example, JSON with availability but no favoriteShown leaves
            // mask 0xFFFFFEFF. Bit 10 is still set, so isFavoriteShown becomes false.
            val ctor = constructorRef ?: C3ProductContent::class.java.getDeclaredConstructor(
                String::class.java /* id */,
                LayoutStyle::class.java /* uiKind */,
                C3TextAttributes::class.java /* name */,
                C3TextAttributes::class.java /* note */,
                String::class.java /* image */,
                String::class.java /* logoImage */,
                C3Price::class.java /* price */,
                CartAction::class.java /* actionButton */,
                AvailabilityStatus::class.java /* availability */,
                Long::class.javaObjectType /* availabilityDate */,
                Boolean::class.javaPrimitiveType!! /* isFavoriteShown */,
                PromotionMark::class.java /* promotionMark */,
                Int::class.javaPrimitiveType!! /* mask */,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }

            // availability may be passed as null and favoriteShown as its placeholder false,
            // because the constructor ignores arguments whose mask bit is set. Missing required
            // fields still throw before the call, and the trailing null fills the marker slot.
            return ctor.newInstance(
                productId ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader
                ),
                uiKind ?: throw Util.missingProperty(
                    "uiKind",
                    "uiKind",
                    reader
                ),
                displayName ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader
                ),
                description,
                image,
                logoImage,
                price ?: throw Util.missingProperty(
                    "price",
                    "price",
                    reader
                ),
                actionButton,
                availability,
                availabilityDate,
                favoriteShown,
                promotionMark,
                mask,
                null /* DefaultConstructorMarker */,
            )
        }
    }

    /**
     * Writes each property under the same name fromJson reads, so the output can be parsed back by
     * this adapter; a null value itself is refused.
     */
    override fun toJson(writer: JsonWriter, value: C3ProductContent?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("uiKind")
        layoutStyleAdapter.toJson(writer, value.uiKind)

        writer.name("name")
        attributesAdapter.toJson(writer, value.name)

        writer.name("note")
        nullableAttributesAdapter.toJson(writer, value.note)

        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)

        writer.name("logoImage")
        nullableStringAdapter.toJson(writer, value.logoImage)

        writer.name("price")
        priceAdapter.toJson(writer, value.price)

        writer.name("actionButton")
        nullableCartActionAdapter.toJson(writer, value.actionButton)

        // availability and favoriteShown are always written, so reading this output back clears
        // both mask bits and takes the primary-constructor path.
        writer.name("availability")
        availabilityAdapter.toJson(writer, value.availability)

        writer.name("availabilityDate")
        nullableLongAdapter.toJson(writer, value.availabilityDate)

        writer.name("favoriteShown")
        booleanPrimitiveAdapter.toJson(writer, value.isFavoriteShown)

        writer.name("mark")
        nullableMarkAdapter.toJson(writer, value.promotionMark)

        writer.endObject()
    }

    /**
     * The capacity of 38 is exactly the length of "GeneratedJsonAdapter(C3ProductContent)": 21 +
     * 16 + 1 characters.
     */
    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(")
        .append("C3ProductContent")
        .append(')')
        .toString()
}
