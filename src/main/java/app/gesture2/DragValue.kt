/*
 * Names three drag positions backed by the integers 0, 1 and 2.
 */
package app.gesture2

@JvmInline
value class DragValue(private val value: Int) {
    companion object {
        val start = DragValue(0)
        val center = DragValue(1)
        val end = DragValue(2)
    }
}
