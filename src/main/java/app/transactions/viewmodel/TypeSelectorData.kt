/*
 * Pairs the chosen filter set with the list of available types.
 */
package app.transactions.viewmodel

data class TypeSelectorData(
    val selectedFiltersSet: Set<String>,
    val types: List<String>
)
