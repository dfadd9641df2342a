/*
 * Pairs loaded catalog data with optional parameters for a screen.
 */
package app.catalog.model

data class C3AnyScreenData(
    val data: C3Data,
    val screenParameters: C3ScreenParameters?,
)
