package geometry

@JvmInline
value class CornerRadius(val packedValue: Long) {

    val x: Float
        /**
         * The radius in the horizontal direction, stored in the upper 32 bits.
         */
        get() {
            // shr sign-extends, but toInt keeps only the low 32 bits, so x's raw float bits come
            // through unchanged.
            val bits = (packedValue shr 32).toInt()
            return Float.fromBits(bits)
        }
    val y: Float
        /**
         * The radius in the vertical direction, stored in the lower 32 bits.
         */
        get() {
            val bits = (packedValue and 0xffffffffL).toInt()
            return Float.fromBits(bits)
        }

    override fun toString(): String {
        // Exact float comparison. NaN radii never compare equal, so they always print as
        // elliptical.
        return if (x == y) {
            "CornerRadius.circular(${x.toStringAsFixed(1)})"
        } else {
            "CornerRadius.elliptical(${x.toStringAsFixed(1)}, ${y.toStringAsFixed(1)})"
        }
    }

    companion object {
        /**
         * An empty [CornerRadius]: No corners are rounded (the radius in both
         * directions is zero).
         */
        val Zero: CornerRadius = CornerRadius(0.0f)
    }
}
