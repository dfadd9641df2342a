/*
 * Builds a SafeNonNullableFieldAdapter for types marked SafeNonNullableField. It uses a delegate
 * for the same type without that annotation and takes defaults from the annotation's provider
 * class.
 */
package app.melvevel.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.ixbevex.core.api.melvevel.SafeNonNullableField
import com.ixbevex.core.api.melvevel.utils.DefaultValueProvider
import java.lang.reflect.Type

class SafeNonNullableFieldFactory : JsonAdapter.Factory {
    private fun createDefaultValue(annotation: SafeNonNullableField): Any {
        val providerClass = annotation.provider
        // A new provider instance is made by reflection on every call, so the provider class needs
        // a no-argument constructor, and provide() is called again for each default.
        val provider = providerClass.java.getDeclaredConstructor().newInstance() as DefaultValueProvider<Any>
        return provider.provide()
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val annotation = annotations.filterIsInstance<SafeNonNullableField>().firstOrNull() ?: return null
        val otherAnnotations = annotations.filterNot { it is SafeNonNullableField }.toSet()
        val delegate = moshi.adapter<Any?>(type, otherAnnotations)!!
        val supplier: () -> Any = { createDefaultValue(annotation) }
        return SafeNonNullableFieldAdapter(delegate, type, supplier)
    }
}
