package app.payment.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

/**
 * Delegates to Moshi's adapter for a [List] of the given element class and returns a copy of the read list.
 */
class ListAdapter(
    private val moshi: Moshi,
    clazz: Class<*>,
    annotations: Set<Annotation>,
) : JsonAdapter<List<*>>() {
    /**
     * Builds List<clazz> so Moshi selects the element adapter and keeps the given qualifier
     * annotations.
     */
    val listType = Types.newParameterizedType(List::class.java, clazz)
    private val elementAdapter = moshi.adapter<List<*>?>(listType, annotations)

    private fun writeList(writer: JsonWriter, value: List<*>?) {
        elementAdapter.toJson(writer, value)
    }

    override fun fromJson(reader: JsonReader): List<*> {
        // A JSON null list throws here; toList gives the caller a separate list from the one the
        // delegate built.
        return elementAdapter.fromJson(reader)!!.toList()
    }

    override fun toJson(writer: JsonWriter, value: List<*>?) = writeList(writer, value)
}
