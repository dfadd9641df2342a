/*
 * Maps a descriptor to a KClass, asks the ContextualProvider for a contextual serializer, and
 * returns its descriptor or null.
 */
package app.serialization.descriptor

import app.serialization.context.ContextualProvider
import kotlin.reflect.KClass

fun ClassDescriptors.getClassDescriptor(): KClass<*>? = null

fun ContextualProvider.findBaseClassSerializer(
    descriptor: ClassDescriptors
): ClassDescriptors? = descriptor.getClassDescriptor()?.let {
    getContextual(it)
}?.descriptor
