/*
 * Catalog data plus an optional search hint for the main screen.
 */
package app.catalog.model

data class C3MainScreenData(val searchHint: String?, val data: C3Data)
