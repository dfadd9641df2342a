/*
 * Turns a JSON array of objects into the list of their name strings, in array order.
 */
package app.di.context

import org.json.JSONArray

internal object RecentAreasParser {
    fun parseAreaNames(raw: String): List<String> = parseNames(raw)

    private fun parseNames(raw: String): List<String> =
        JSONArray(raw).let {
            (0 until it.length()).map { index ->
                it.getJSONObject(index).getString(AREA_NAME_KEY)
            }
        }

    private const val AREA_NAME_KEY = "name"
}
