package daltetia.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

// Kotlin form of DpExtensionsKt.java: conversions between dp and px at the current composition
// density.

/**
 * Turns pixels into dp using the current composition density.
 */
@Composable
fun Float.floatPxToDp(): Dp = with(LocalDensity.current) { this@floatPxToDp.toDp() }

/**
 * The int overload does the same as floatPxToDp for whole pixel counts.
 */
@Composable
fun Int.intPxToDp(): Dp = with(LocalDensity.current) { this@intPxToDp.toDp() }

/**
 * Multiplies by density, so 10 dp at density 2.75 gives 27.5 px.
 */
@Composable
fun Float.dpToPx(): Float = this * LocalDensity.current.density

/**
 * Gives the same result as dpToPx; both read density from the same composition local.
 */
@Composable
fun dpToPxRaw(dp: Float): Float = dp * LocalDensity.current.density
