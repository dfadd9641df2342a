/*
 * Converts C3PromoCodeBanner to and from a JSON object with Moshi. fromJson matches each name
 * against a fixed options list and hands the value to a per-property delegate adapter, holding the
 * results in locals. A bitmask records whether id was seen. When id is present, the primary
 * constructor builds the banner directly; when it is absent, a synthetic defaults constructor is
 * looked up by reflection once, cached, and reused. toJson writes the same ten names back in the
 * options order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import com.ixbevex.coreentity.entity.catalog.revamp.content.C3PromoCode
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3Timer
import action.C3Action
import ui.image.Background
import attribute.C3Id
import attribute.TextColor
import image.C3Image
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class C3PromoCodeBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<C3PromoCodeBanner>() {
    /**
     * selectName returns the position of the matched name in this list, so this order must match
     * the numbered branches in fromJson. Names that are not in the list yield -1.
     */
    private val options = JsonReader.Options.of(
        "id", "action", "image", "background", "label", "message",
        "promoCode", "timer", "navIconColor", "counter"
    )
    /**
     * Each delegate adapter is resolved once, when this adapter is built, and then reused for
     * every read and write.
     */
    private val idAdapter = moshi.adapter<C3Id>(C3Id::class.java, emptySet(), "id")
    private val actionAdapter = moshi.adapter<C3Action?>(C3Action::class.java, emptySet(), "action")
    /**
     * This is built as the parameterized type List<C3Image>, so Moshi picks a list adapter whose
     * elements go through C3Image's adapter.
     */
    private val imagesAdapter = moshi.adapter<List<C3Image>?>(Types.newParameterizedType(List::class.java, C3Image::class.java), emptySet(), "image")
    private val backgroundAdapter = moshi.adapter<Background>(Background::class.java, emptySet(), "background")
    private val labelAdapter = moshi.adapter<C3TextAttributes?>(C3TextAttributes::class.java, emptySet(), "label")
    private val messageAdapter = moshi.adapter<C3TextAttributes>(C3TextAttributes::class.java, emptySet(), "message")
    private val promoCodeAdapter = moshi.adapter<C3PromoCode?>(C3PromoCode::class.java, emptySet(), "promoCode")
    private val timerAdapter = moshi.adapter<C3Timer?>(C3Timer::class.java, emptySet(), "timer")
    private val navIconColorAdapter = moshi.adapter<TextColor>(TextColor::class.java, emptySet(), "navIconColor")
    private val counterAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "counter")

    /**
     * Holds the synthetic defaults constructor after its first reflective lookup. It is volatile,
     * so a reference stored by one thread is seen by others; two threads racing on first use at
     * worst both repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<C3PromoCodeBanner>? = null

    override fun fromJson(reader: JsonReader): C3PromoCodeBanner {
        reader.beginObject()
        // Bit 0 set means id still needs its default, and reading id clears that bit. No other bit
        // is ever cleared, so the mask ends as -2 when id was present and -1 when it was absent.
        var mask = -1
        var id: C3Id? = null
        var action: C3Action? = null
        var images: List<C3Image>? = null
        var background: Background? = null
        var label: C3TextAttributes? = null
        var message: C3TextAttributes? = null
        var promoCode: C3PromoCode? = null
        var timer: C3Timer? = null
        var navIconColor: TextColor? = null
        var counter: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit null id fails here; the C3Id default applies only when the name is
                // missing altogether.
                0 -> { id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader); mask = mask and 0x1.inv() }
                1 -> action = actionAdapter.fromJson(reader)
                2 -> images = imagesAdapter.fromJson(reader)
                // Required properties reject an explicit null at once. Their absence is detected
                // only after the whole object has been read.
                3 -> background = backgroundAdapter.fromJson(reader) ?: throw unexpectedNull("background", "background", reader)
                4 -> label = labelAdapter.fromJson(reader)
                5 -> message = messageAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message", reader)
                6 -> promoCode = promoCodeAdapter.fromJson(reader)
                7 -> timer = timerAdapter.fromJson(reader)
                8 -> navIconColor = navIconColorAdapter.fromJson(reader) ?: throw unexpectedNull("navIconColor", "navIconColor", reader)
                9 -> counter = counterAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // On this path id was read, and case 0 either stored a non-null value or threw, so the
        // cast cannot see null.
        if (mask == -2) {
            return C3PromoCodeBanner(
                id = id as C3Id,
                action = action,
                image = images,
                background = background ?: throw missingProperty("background", "background", reader),
                label = label,
                message = message ?: throw missingProperty("message", "message", reader),
                promoCode = promoCode,
                timer = timer,
                navIconColor = navIconColor ?: throw missingProperty("navIconColor", "navIconColor", reader),
                counter = counter
            )
        }
        // The id was absent: use the synthetic constructor that applies its default
        val constructor = constructorRef ?: C3PromoCodeBanner::class.java.getDeclaredConstructor(
            C3Id::class.java, C3Action::class.java, List::class.java, Background::class.java,
            C3TextAttributes::class.java, C3TextAttributes::class.java, C3PromoCode::class.java,
            C3Timer::class.java, TextColor::class.java, String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // With mask -1, bit 0 tells the synthetic constructor to use the default for id, which is
        // passed here as null. The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot. A
        // missing required property still throws before the call is made.
        return constructor.newInstance(id, action, images, background ?: throw missingProperty("background", "background", reader),
            label, message ?: throw missingProperty("message", "message", reader),
            promoCode, timer, navIconColor ?: throw missingProperty("navIconColor", "navIconColor", reader), counter, mask, null)
    }

    /**
     * Names every one of the ten properties whatever its value, leaving each value to its delegate
     * adapter. A null banner is refused outright rather than written.
     */
    override fun toJson(writer: JsonWriter, value: C3PromoCodeBanner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); idAdapter.toJson(writer, value.id)
        writer.name("action"); actionAdapter.toJson(writer, value.action)
        writer.name("image"); imagesAdapter.toJson(writer, value.image)
        writer.name("background"); backgroundAdapter.toJson(writer, value.background)
        writer.name("label"); labelAdapter.toJson(writer, value.label)
        writer.name("message"); messageAdapter.toJson(writer, value.message)
        writer.name("promoCode"); promoCodeAdapter.toJson(writer, value.promoCode)
        writer.name("timer"); timerAdapter.toJson(writer, value.timer)
        writer.name("navIconColor"); navIconColorAdapter.toJson(writer, value.navIconColor)
        writer.name("counter"); counterAdapter.toJson(writer, value.counter)
        writer.endObject()
    }

    /**
     * The 39 is only an initial capacity for the builder.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter("); append("C3PromoCodeBanner"); append(')') }
}
