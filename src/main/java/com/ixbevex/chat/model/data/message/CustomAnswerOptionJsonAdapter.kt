/*
 * Converts AnswerOption values to and from JSON with Moshi. Top-level "id" and "text" are read,
 * and so is a nested "action" object whose "type" string picks one of two action classes. fromJson
 * first gathers every field into nullable locals, so key order in the JSON does not matter. After
 * the whole object is read, it checks the fields and builds the result. toJson writes id and text,
 * and for the two known action classes it writes a nested action object with the keys fromJson
 * reads.
 */
package com.ixbevex.chat.model.data.message

import com.ixbevex.chat.domain.entity.content.AnswerOption
import com.ixbevex.chat.domain.entity.content.AnswerOptionAction
import com.ixbevex.chat.entity.message.AnswerOptionsActionType
import com.ixbevex.chat.entity.message.DamagedItemsAnswerOptionAction
import com.ixbevex.chat.entity.message.MissingItemsAnswerOptionAction
import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.locale.Language
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class CustomAnswerOptionJsonAdapter : JsonAdapter<AnswerOption>() {
    override fun fromJson(reader: JsonReader): AnswerOption {
        var id: String? = null
        var text: String? = null
        var actionType: String? = null
        var orderId: String? = null
        // Read with nextInt, so a non-integer value such as "three" or 2.5 makes parsing fail.
        var maxNumberOfPhotos: Int? = null
        var languageCode: String? = null

        reader.obj {
            when (nextName()) {
                "id" -> id = nextString()
                "text" -> text = nextString()
                "action" -> obj {
                    when (nextName()) {
                        "type" -> actionType = nextString()
                        "orderId" -> orderId = nextString()
                        "language" -> languageCode = nextString()
                        "maxNumberOfPhotos" -> maxNumberOfPhotos = nextInt()
                        // the name is already consumed, only the value is left to skip
                        else -> skipValue()
                    }
                }
                else -> skipValue()
            }
        }

        // A missing action gives a null action. An unrecognised type string also gives null
        // instead of an error, so such options still parse as plain text options. The match is
        // against enum names, e.g. "MISSING_ITEMS".
        val action: AnswerOptionAction? = when (actionType) {
            null -> null
            AnswerOptionsActionType.MISSING_ITEMS.name -> {
                val orderIdLocal = orderId ?: throw JsonDataException("order id is null for MISSING_ITEMS")
                // Only the EN and AR codes are accepted; a missing language (null) or any other
                // code throws.
                val language = when (languageCode) {
                    Language.EN.code -> Language.EN
                    Language.AR.code -> Language.AR
                    else -> throw JsonDataException("language is $languageCode for MISSING_ITEMS")
                }
                MissingItemsAnswerOptionAction(
                    orderIdLocal, language
                )
            }
            AnswerOptionsActionType.DAMAGED_ITEMS.name -> {
                val orderIdLocal = orderId ?: throw JsonDataException("order id is null for DAMAGED_ITEMS")
                // Only DAMAGED_ITEMS needs maxNumberOfPhotos. Fields a type does not use are
                // dropped, e.g. maxNumberOfPhotos sent with MISSING_ITEMS is ignored.
                val maxNumberOfPhotosLocal = maxNumberOfPhotos ?: throw JsonDataException("maxNumberOfPhotos id is null for DAMAGED_ITEMS")
                val language = when (languageCode) {
                    Language.EN.code -> Language.EN
                    Language.AR.code -> Language.AR
                    else -> throw JsonDataException("language is $languageCode for DAMAGED_ITEMS")
                }
                DamagedItemsAnswerOptionAction(
                    orderIdLocal, maxNumberOfPhotosLocal, language
                )
            }
            else -> null
        }

        // These are checked after the action is built, so an invalid action is reported before a
        // missing id or text.
        val idLocal = id ?: throw JsonDataException("id is null")
        val textLocal = text ?: throw JsonDataException("text is null")

        // The third argument is always null here; nothing in the JSON fills it.
        return AnswerOption(
            idLocal, textLocal, null, action
        )
    }

    override fun toJson(writer: JsonWriter, value: AnswerOption?) {
        // A null value throws NullPointerException instead of writing JSON null.
        val answerOption = value!!
        writer.obj {
            name("id").value(answerOption.id)
            name("text").value(answerOption.text)
            val action = answerOption.action
            when (action) {

                is MissingItemsAnswerOptionAction -> {
                    name("action")
                    obj {
                        // fromJson recognises the action on read-back only if this string equals
                        // the matching AnswerOptionsActionType name.
                        name("type")
                            .value(action.type)
                        name("orderId")
                            .value(action.orderId)
                        name("language")
                            .value(action.language.code)
                    }
                }

                is DamagedItemsAnswerOptionAction -> {
                    name("action")
                    obj {
                        name("type")
                            .value(action.type)
                        name("orderId")
                            .value(action.orderId)
                        name("maxNumberOfPhotos")
                            .value(action.maxNumberOfPhotos)
                        name("language")
                            .value(action.language.code)
                    }
                }
                else -> Unit
            }
        }
    }
}
