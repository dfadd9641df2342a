/*
 * Holds a flat float buffer whose length is the product of the shape's dimensions; reshape swaps
 * in a new buffer, keeping the leading values that fit and leaving the rest zero.
 */
package tensor

class Tensor(shape: IntArray) {
    private var shape: IntArray = shape
    private var size: Int = sizeOf(shape)
    var data: FloatArray = FloatArray(size)
        private set

    val rank: Int
        get() = shape.size

    fun getDimension(i: Int): Int = shape[i]

    /**
     * Reshape the tensor to new dimensions.
     * @param newShape The new shape of the tensor.
     */
    fun reshape(newShape: IntArray) {
        shape = newShape
        val newSize = sizeOf(newShape)
        val newData = FloatArray(newSize)
        // Growing from [2, 3] to [4, 3] copies 6 values and leaves 6 zeros; shrinking to [2, 2]
        // keeps only the first 4.
        System.arraycopy(data, 0, newData, 0, minOf(size, newSize))
        data = newData
        size = newSize
    }

    companion object {
        private fun sizeOf(shape: IntArray): Int {
            // An empty shape throws, and any zero dimension gives size 0.
            return shape
                .reduceOrNull { acc, i -> acc * i }
                ?: throw UnsupportedOperationException("Empty array can't be reduced.")
        }
    }
}
