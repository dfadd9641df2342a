package app.json.catalog

import com.squareup.moshi.JsonReader
import kotlin.jvm.internal.Ref

// Reads one entry of a text attributes object by forwarding it to C3TextAdapter.
internal class FieldReaderLambda(
    val text: Ref.ObjectRef<*>,
    val adapter: C3TextAdapter,
    val font: Ref.ObjectRef<*>,
    val fontSize: Ref.IntRef,
    val weight: Ref.ObjectRef<*>,
    val color: Ref.ObjectRef<*>,
    val align: Ref.ObjectRef<*>,
    val shadow: Ref.ObjectRef<*>
) : Function1<JsonReader, Unit> {
    /**
     * Each call handles one key and writes the parsed value into the shared Ref holders that the
     * caller reads afterwards.
     */
    override fun invoke(reader: JsonReader) {
        C3TextAdapter.readAttributeEntry(text, adapter, font, fontSize, weight, color, align, shadow, reader)
    }
}
