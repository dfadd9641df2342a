package app.checkout.util2

import android.graphics.Color

/**
 * Converts a hex color string to a `Color` integer, accepting strings with or without a leading '#'.
 * @return The integer value representing the parsed color.
 */
fun String.toColorInt(): Int {
    // A string that already starts with '#' is passed unchanged, so "ff0000" and "#ff0000" both
    // parse; an invalid string still makes parseColor throw.
    return Color.parseColor(if (this.startsWith("#")) this else "#$this")
}
