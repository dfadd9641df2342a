/*
 * Date delimiter list item; isTheSame compares only the formatted date text.
 */
package com.ixbevex.chat.coreui.ui.conversation

data class ItemDateDelimiter(val formattedDate: String) {

    fun isTheSame(itemDateDelimiter: ItemDateDelimiter) = itemDateDelimiter.formattedDate == formattedDate

}
