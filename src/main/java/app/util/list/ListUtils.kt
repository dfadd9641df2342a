/*
 * Builds a changed list by editing a mutable copy, leaving the receiver unchanged.
 */
package app.util.list

fun <T> List<T>.applyToCopy(action: MutableList<T>.() -> Unit): List<T> {
    return toMutableList().apply(action).toList()
}
