/*
 * Maps C3PlaceholderBlock to and from a JSON object with five properties. fromJson decodes each
 * recognised name with its property's adapter, skips the rest, and uses a bitmask to record
 * whether the defaulted id was given. It then calls the constructor directly or through a cached
 * reflective defaults constructor. No property is required, so an empty object yields a block with
 * a default id and all other fields null.
 */
package com.ixbevex.coreentity.entity.catalog

import app.ui.style2.C3Background
import app.ui.style2.Id
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

    public class C3PlaceholderBlockJsonAdapter(
        moshi: Moshi,
    ) : JsonAdapter<C3PlaceholderBlock>() {
        /**
         * Indices 0 to 4 here are what selectName returns and what the when in fromJson switches
         * on.
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "background",
            "markerId",
            "staysOnTop",
            "alwaysStaysOnTop",
        )

        private val idAdapter: JsonAdapter<Id> = moshi.adapter<Id>(
            Id::class.java,
            emptySet(),
            "id",
        )

        private val backgroundAdapter: JsonAdapter<C3Background> = moshi.adapter<C3Background>(
            C3Background::class.java,
            emptySet(),
            "background",
        )

        private val markerIdAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "markerId",
        )

        /**
         * Shared by both flags since they have the same boxed, nullable type; the boxed class lets
         * JSON null reach the property.
         */
        private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "staysOnTop",
        )

        /**
         * 40 = 21 for the prefix + 18 for C3PlaceholderBlock + 1 for the parenthesis.
         */
        public override fun toString(): String = buildString(capacity = 40) {
            append("GeneratedJsonAdapter(").append("C3PlaceholderBlock").append(')')
        }

        /**
         * Filled on the first reflective build and reused afterwards.
         */
        @Volatile
        private var constructorRef: Constructor<C3PlaceholderBlock>? = null

        public override fun fromJson(reader: JsonReader): C3PlaceholderBlock {
            var id: Id? = null
            var background: C3Background? = null
            var markerId: String? = null
            var staysOnTop: Boolean? = null
            var alwaysStaysOnTop: Boolean? = null
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        // id may be omitted but not given as JSON null.
                        id = idAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }

                    // A null or absent background leaves the property null.
                    1 -> background = backgroundAdapter.fromJson(reader)
                    2 -> markerId = markerIdAdapter.fromJson(reader)
                    3 -> staysOnTop = booleanAdapter.fromJson(reader)
                    4 -> alwaysStaysOnTop = booleanAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Only id has a default, so clearing bit 0 from -1 gives -2, the value that means
            // every default was overridden.
            return if (mask0 == 0xfffffffe.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                C3PlaceholderBlock(
                    id = id as Id,
                    background = background,
                    markerId = markerId,
                    staysOnTop = staysOnTop,
                    alwaysStaysOnTop = alwaysStaysOnTop,
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                val localConstructor: Constructor<C3PlaceholderBlock> = this.constructorRef ?:
                    C3PlaceholderBlock::class.java.getDeclaredConstructor(
                        Id::class.java,
                        C3Background::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Integer.TYPE,
                        DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                // Arguments follow the lookup's order: the five properties, then the mask, whose
                // set bit 0 makes Kotlin substitute Id(), then null for the marker parameter.
                localConstructor.newInstance(
                    id,
                    background,
                    markerId,
                    staysOnTop,
                    alwaysStaysOnTop,
                    mask0,
                    null,
                )
            }
        }

        /**
         * A null block throws instead of producing JSON null; wrap with nullSafe() for that.
         */
        public override fun toJson(writer: JsonWriter, block: C3PlaceholderBlock?) {
            if (block == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.",
                )
            }
            // Writes all five names in declaration order, passing null fields to their adapters
            // unchanged.
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, block.id)
            writer.name("background")
            backgroundAdapter.toJson(writer, block.background)
            writer.name("markerId")
            markerIdAdapter.toJson(writer, block.markerId)
            writer.name("staysOnTop")
            booleanAdapter.toJson(writer, block.staysOnTop)
            writer.name("alwaysStaysOnTop")
            booleanAdapter.toJson(writer, block.alwaysStaysOnTop)
            writer.endObject()
        }
    }
