/*
 * Exposes ClassDescriptors as an Iterable, where each iterator() call starts a new
 * ReversedIterator.
 */
package app.serialization.descriptor

fun ClassDescriptors.reversedIterable(): Iterable<ClassDescriptors> = object : Iterable<ClassDescriptors> {
    override fun iterator(): Iterator<ClassDescriptors> = ReversedIterator(this@reversedIterable)
}
