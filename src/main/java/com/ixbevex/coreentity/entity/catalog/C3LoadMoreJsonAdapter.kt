/*
 * Converts between JSON objects and C3LoadMore with Moshi. fromJson gathers the four known keys
 * into locals, skips any others, and requires a title. When no id key appears, it builds the
 * instance through Kotlin's synthetic default-argument constructor, found by reflection and
 * cached, so that the class's default Id() fills the id. When an id is read, it calls the primary
 * constructor directly. toJson writes all four keys in a fixed order and throws when given a null
 * value.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class C3LoadMoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<C3LoadMore>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * below test, so this order and those branch numbers must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "action",
            "title",
            "analyticsData",
        )

    private val idAdapter: JsonAdapter<Id> =
        moshi.adapter(Id::class.java, emptySet(), "id")

    private val actionAdapter: JsonAdapter<UiAction?> =
        moshi.adapter(UiAction::class.java, emptySet(), "action")

    private val titleAdapter: JsonAdapter<C3TextAttributes> =
        moshi.adapter(C3TextAttributes::class.java, emptySet(), "title")

    private val analyticsDataAdapter: JsonAdapter<C3ItemAnalyticsData?> =
        moshi.adapter(C3ItemAnalyticsData::class.java, emptySet(), "analyticsData")

    @Volatile
    private var cachedConstructor: Constructor<C3LoadMore>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"C3LoadMore"})"

    override fun fromJson(reader: JsonReader): C3LoadMore {
        var id: Id? = null
        var action: UiAction? = null
        var title: C3TextAttributes? = null
        var analyticsData: C3ItemAnalyticsData? = null

        // This is the mask for the synthetic constructor, and -1 sets every bit. Only id declares
        // a default, so only id is replaced by Id(), while action, title and analyticsData take
        // the values passed in. Reading an id switches the mask to -2, which picks the direct
        // call.
        var constructorIndex: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for id throws instead of falling back to Id(); only an
                    // absent key gets the default.
                    id =
                        idAdapter.fromJson(reader)
                            ?: throw unexpectedNull("id", "id", reader)
                    constructorIndex = -2
                }

                1 -> {
                    action = actionAdapter.fromJson(reader)
                }

                2 -> {
                    title =
                        titleAdapter.fromJson(reader)
                            ?: throw unexpectedNull("title", "title", reader)
                }

                3 -> {
                    analyticsData = analyticsDataAdapter.fromJson(reader)
                }

                else -> {}
            }
        }

        reader.endObject()

        // The cast holds because -2 is set only after a non-null id was stored.
        if (constructorIndex == -2) {
            return C3LoadMore(
                id = id as Id,
                action = action,
                title = title ?: throw missingProperty("title", "title", reader),
                analyticsData = analyticsData,
            )
        }

        // Example: an object with only a title key leaves constructorIndex at -1 and id null, so
        // this path passes null with mask -1 and the instance gets a fresh Id().
        val localConstructor: Constructor<C3LoadMore> =
            this.cachedConstructor
                ?: C3LoadMore::class.java.getDeclaredConstructor(
                    Id::class.java,
                    UiAction::class.java,
                    C3TextAttributes::class.java, // Parameter 2
                    C3ItemAnalyticsData::class.java, // Parameter 3 (nullable)
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.cachedConstructor = it }

        // A missing title throws missingProperty on this path just as on the direct one, before
        // the constructor runs.
        return localConstructor.newInstance(
            id,
            action,
            title ?: throw missingProperty("title", "title", reader),
            analyticsData,
            constructorIndex,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: C3LoadMore?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // id is always written, so reading this output back finds an id key and uses the direct
        // constructor.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("analyticsData")
        analyticsDataAdapter.toJson(writer, value.analyticsData)
        writer.endObject()
    }
}
