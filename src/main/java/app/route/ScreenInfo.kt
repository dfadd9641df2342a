/*
 * Pairs a screen name with its ordered list of parameter values, any of which may be null.
 */
package app.route

data class ScreenInfo(
    val name: String,
    val params: List<Any?>
)
