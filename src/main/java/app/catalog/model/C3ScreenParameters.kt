/*
 * Groups search parameters with an optional screen name and an optional header control kind.
 */
package app.catalog.model

data class C3ScreenParameters(
    val searchParam: ScreenSearch,
    val screenName: String?,
    val trailingBarButtonKind: HeaderControl?,
)
