/*
 * Walks a ClassDescriptors by index, counting remaining elements down.
 */
package app.serialization.descriptor

class ReversedIterator(
    private val source: ClassDescriptors
) : Iterator<ClassDescriptors> {
    private var remaining = source.size

    override fun hasNext(): Boolean = remaining > 0

    /**
     * For size 3, remaining runs 3, 2, 1, which reads indices 0, 1, 2.
     */
    override fun next(): ClassDescriptors = source[source.size - remaining--]
}
