package app.ui.style2

/**
 * A colour as sent by the catalog backend: a hex string such as "#RRGGBB" or "#AARRGGBB"
 * (ColorAdapter normalizes the server forms to this).
 */
data class Color2(val hex: String)
