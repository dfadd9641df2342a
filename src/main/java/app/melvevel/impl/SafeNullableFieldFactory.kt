/*
 * Builds a SafeFieldAdapter for types annotated with SafeNullableField, so their values read as
 * null when parsing fails.
 */
package app.melvevel.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.ixbevex.core.api.melvevel.SafeNullableField
import java.lang.reflect.Type

class SafeNullableFieldFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val hasSafe = annotations.any { it is SafeNullableField }
        if (!hasSafe) return null
        // SafeNullableField is dropped before moshi is asked for the delegate, which stops this
        // factory from matching its own delegate request.
        val others: Set<Annotation> = Types.nextAnnotations(annotations, SafeNullableField::class.java) ?: annotations
        val delegate = moshi.adapter<Any>(type, others)!!
        return SafeFieldAdapter(delegate, type)
    }
}
