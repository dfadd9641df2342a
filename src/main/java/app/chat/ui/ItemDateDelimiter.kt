/*
 * Date separator item. Two delimiters count as the same date when their formatted strings are
 * equal.
 */
package app.chat.ui

internal data class ItemDateDelimiter(val formattedDate: String) {
    fun isSameDateAs(itemDateDelimiter: ItemDateDelimiter): Boolean {
        return this.formattedDate == itemDateDelimiter.formattedDate
    }
}
