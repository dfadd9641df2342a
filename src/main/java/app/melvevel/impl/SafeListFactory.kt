/*
 * Supplies a SafeListAdapter for types annotated with SafeList whose raw type is List, building
 * the element adapter from the list's element type. Any other type gets null, which leaves it to
 * other factories.
 */
package app.melvevel.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.ixbevex.core.api.melvevel.SafeList
import java.lang.reflect.Type

class SafeListFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.none { it is SafeList }) return null
        val raw = Types.getRawType(type)
        if (raw != List::class.java && raw != List::class.java) return null
        val mType: Type = Types.collectionElementType(type, raw)
        val elementAdapter = moshi.adapter<Any?>(mType)!!
        return SafeListAdapter(elementAdapter)
    }
}
