/*
 * Converts AnswerOption to and from JSON with Moshi, including an optional nested "action" object.
 * fromJson first stores every known key in a local variable, so keys may arrive in any order. It
 * then picks the action subtype from "type" and builds the option. toJson writes the plain fields
 * and, for the two known action subtypes only, an "action" object whose keys match what fromJson
 * reads.
 */
package answer

import app.callbacks4.readObject
import app.callbacks4.writeObject
import app.chat.message.DamagedItemsAnswerOptionAction
import app.chat.message.MissingItemsAnswerOptionAction
import com.ixbevex.coreentity.entity.locale.Language
import app.media.content.OrderAction
import com.ixbevex.chat.domain.entity.content.AnswerOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class AnswerOptionAdapter : JsonAdapter<AnswerOption>() {
    override fun toJson(writer: JsonWriter, item: AnswerOption?) {
        // A null item fails here with a NullPointerException instead of being written as JSON
        // null.
        item!!
        writer.writeObject {
            writeOptionFields(item, this)
        }
    }

    /**
     * Unlisted keys are skipped, so extra payload fields are ignored. If id or text is missing,
     * JsonDataException is thrown only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): AnswerOption {
        var id: String? = null
        var text: String? = null
        var statBotAnswerId: String? = null
        var actionOrderId: String? = null
        var actionType: String? = null
        var actionMaxNumberOfPhotos: Int? = null
        // Defaults to false when "allowsGalleryImages" is absent. By contrast, a missing
        // maxNumberOfPhotos is an error for DAMAGED_ITEMS.
        var actionAllowsGalleryImages = false
        var actionLanguage: String? = null

        reader.readObject {
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "id" -> id = reader.nextString()
                    "text" -> text = reader.nextString()
                    "statBotAnswerId" -> statBotAnswerId = reader.nextString()
                    "action" -> {
                        // Action fields are collected whatever the type is. Which ones matter is
                        // decided later, at the type switch.
                        reader.readObject {
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "orderId" -> actionOrderId = reader.nextString()
                                    "type" -> actionType = reader.nextString()
                                    "maxNumberOfPhotos" -> actionMaxNumberOfPhotos = reader.nextInt()
                                    "allowsGalleryImages" -> actionAllowsGalleryImages = reader.nextBoolean()
                                    "language" -> actionLanguage = reader.nextString()
                                    else -> reader.skipValue()
                                }
                            }
                        }
                    }
                    else -> reader.skipValue()
                }
            }
        }

        // A missing or unknown type gives a null action, not an error. The language must equal the
        // EN or AR code, and anything else, even an absent value, throws. For example,
        // DAMAGED_ITEMS with an orderId, maxNumberOfPhotos 3, the EN code and no gallery flag
        // gives 3 photos, gallery off and English.
        val action = when (actionType) {
            "MISSING_ITEMS" -> MissingItemsAnswerOptionAction(
                orderId = actionOrderId ?: throw JsonDataException("order id is null for MISSING_ITEMS"),
                language = if (actionLanguage == Language.EN.code) Language.EN else if (actionLanguage == Language.AR.code) Language.AR else throw JsonDataException("language is $actionLanguage for MISSING_ITEMS")
            )
            "DAMAGED_ITEMS" -> DamagedItemsAnswerOptionAction(
                orderId = actionOrderId ?: throw JsonDataException("order id is null for DAMAGED_ITEMS"),
                maxNumberOfPhotos = actionMaxNumberOfPhotos ?: throw JsonDataException("maxNumberOfPhotos id is null for DAMAGED_ITEMS"),
                allowsGalleryImages = actionAllowsGalleryImages,
                language = if (actionLanguage == Language.EN.code) Language.EN else if (actionLanguage == Language.AR.code) Language.AR else throw JsonDataException("language is $actionLanguage for DAMAGED_ITEMS")
            )
            else -> null
        }

        return AnswerOption(
            id = id ?: throw JsonDataException("id is null"),
            text = text ?: throw JsonDataException("text is null"),
            statBotAnswerId = statBotAnswerId,
            action = action
        )
    }

    private fun writeOptionFields(item: AnswerOption, jsonWriter: JsonWriter) {
        jsonWriter.name("id").value(item.id)
        jsonWriter.name("text").value(item.text)
        // A null statBotAnswerId goes to value as null. Moshi then writes null or drops the key,
        // depending on serializeNulls.
        jsonWriter.name("statBotAnswerId").value(item.statBotAnswerId)
        // There is no else branch, so any other action, or null, leaves "action" out. Reading such
        // an option back gives a null action.
        when (item.action) {
            is MissingItemsAnswerOptionAction -> {
                jsonWriter.name("action").writeObject {
                    writeMissingItemsAction(item.action, this)
                }
            }
            is DamagedItemsAnswerOptionAction -> {
                jsonWriter.name("action").writeObject {
                    writeDamagedItemsAction(item.action, this)
                }
            }
        }
    }

    private fun writeMissingItemsAction(action: OrderAction, jsonWriter: JsonWriter) {
        // The cast relies on the caller's is-check. Any other OrderAction would throw
        // ClassCastException.
        action as MissingItemsAnswerOptionAction
        jsonWriter.name("type").value("MISSING_ITEMS")
        jsonWriter.name("orderId").value(action.orderId)
        jsonWriter.name("language").value(action.language.code)
    }

    private fun writeDamagedItemsAction(action: OrderAction, jsonWriter: JsonWriter) {
        action as DamagedItemsAnswerOptionAction
        jsonWriter.name("type").value("DAMAGED_ITEMS")
        jsonWriter.name("orderId").value(action.orderId)
        // Only DAMAGED_ITEMS writes the photo limit and gallery flag, which matches what fromJson
        // requires for that type.
        jsonWriter.name("maxNumberOfPhotos").value(action.maxNumberOfPhotos)
        jsonWriter.name("allowsGalleryImages").value(action.allowsGalleryImages)
        jsonWriter.name("language").value(action.language.code)
    }
}
