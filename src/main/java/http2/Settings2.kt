/*
 * Stores up to ten integer settings by id in an array, with a bitmask recording which ids have
 * been set. Typed getters return the stored value only when its bit is present, and otherwise fall
 * back to a default.
 */
package http2

class Settings2 {
    /**
     * Bit i is set once set(i, ...) has stored values[i].
     */
    private var presence = 0

    private val values = IntArray(10)

    /**
     * Does not check presence, so an unset id returns 0. An id outside 0..9 throws
     * ArrayIndexOutOfBoundsException.
     */
    fun getValue(id: Int): Int {
        return values[id]
    }


    fun getHeaderTableSize(): Int {
        val bit = 1
        return when {
            presence and (1 shl bit) != 0 -> values[bit]
            else -> -1
        }
    }

    fun getInitialWindowSize(): Int {
        val bit = 7
        return when {
            presence and (1 shl bit) != 0 -> values[bit]
            else -> 65535
        }
    }

    fun getMaxConcurrentStreams(): Int {
        val bit = 4

        return when {
            presence and (1 shl bit) != 0 -> values[bit]
            else -> Int.MAX_VALUE
        }
    }

    fun getMaxFrameSize(defaultValue: Int): Int {
        val bit = 5
        return when {
            presence and (1 shl bit) != 0 -> values[bit]
            else -> defaultValue
        }
    }

    fun isSet(id: Int): Boolean {
        return presence and (1 shl id) != 0
    }


    /**
     * Copies only the ids set in other, overwriting any local value, and leaves ids that other
     * lacks untouched.
     */
    fun merge(other: Settings2) {
        for (i in 0 until 10) {
            if (other.isSet(i)) set(i, other.getValue(i))
        }
    }

    /**
     * For example, set(7, 32768) sets bit 128, and getInitialWindowSize then returns 32768 instead
     * of 65535. Ids -1 or 10 are ignored.
     */
    fun set(id: Int, value: Int): Settings2 {
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings.
        }

        presence = presence or (1 shl id)
        values[id] = value
        return this
    }


    /**
     * Counts the set bits, so ids 1 and 4 give 2.
     */
    fun size(): Int {
        return Integer.bitCount(presence)
    }

    companion object {
    }
}
