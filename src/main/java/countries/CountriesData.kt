/*
 * Holds country cells split into a list that keeps its order and a list that may be sorted, with
 * value equality over both lists.
 */
package countries

internal class CountriesData(
    val notSortable: List<CountryPhoneCell?>,
    val sortable: List<CountryPhoneCell?>
) {
    /**
     * Two instances are equal only when both lists hold equal elements in the same order; null
     * entries match null entries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountriesData) return false

        if (notSortable != other.notSortable) return false
        if (sortable != other.sortable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = notSortable.hashCode()
        // Combining both list hashes with 31 keeps hashCode consistent with equals.
        result = 31 * result + sortable.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountriesData(notSortable=$notSortable, sortable=$sortable)"
    }
}
