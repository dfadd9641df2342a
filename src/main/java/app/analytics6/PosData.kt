/*
 * Bundles the nearest-pos flag, the pos count and nullable lists of unavailable products and
 * options.
 */
package app.analytics6

internal data class PosData(
    val isNearestPos: Boolean?,
    val posQuantity: Int,
    val unavailableProducts: List<Any>?,
    val unavailableOptions: List<Any>?
)
