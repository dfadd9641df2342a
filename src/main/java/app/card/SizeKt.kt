/*
 * True only when neither side is zero, so 0x10 gives false.
 */
package app.card

import android.util.Size

fun Size.isNonEmpty(): Boolean = width != 0 && height != 0
