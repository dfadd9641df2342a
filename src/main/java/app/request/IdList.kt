/*
 * Wraps ids so that toString joins them with commas, so ids 1, 2, 3 become "1,2,3". Equality and
 * the hash code follow the wrapped Iterable's own equals and hashCode.
 */
package app.request

class IdList(ids: Iterable<Any>) {
    private val ids = ids
    override fun toString(): String {
        return ids.joinToString(",")
    }

    override fun hashCode(): Int {
        return ids.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IdList) {
            return false
        }
        if (ids != other.ids) {
            return false
        }
        return true
    }


}
