/*
 * Models selection-list rows, where only Regular rows carry a selected flag.
 */
package ui.selection

sealed interface ListItem {
    val id: String
    val text: String

    data class Regular(override val id: String, override val text: String, val isSelected: Boolean): ListItem

    data class Clear(override val id: String, override val text: String): ListItem
}
