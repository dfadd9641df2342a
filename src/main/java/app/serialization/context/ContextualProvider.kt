/*
 * Defines a closed set of lookups that map a class to a contextual serializer, or null when none
 * applies.
 */
package app.serialization.context

import app.serialization.ContextualSerializer
import kotlin.reflect.KClass

public sealed class ContextualProvider {

    /**
     * Looks up the contextual serializer for [serializableClass].
     */
    public abstract fun getContextual(
        serializableClass: KClass<*>,
        contexts: List<ContextualSerializer> = emptyList()
    ): ContextualSerializer?
}
