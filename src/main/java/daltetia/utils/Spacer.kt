package daltetia.utils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Empty boxes that keep a gap in a row or a column.
 * (Kotlin form of SpacerKt.java, the decompiled Compose code of the same functions.)
 */

// Draws an empty box of the given width and zero height.
@Composable
fun HorizontalSpacer(width: Dp) = Spacer(Modifier.size(width, 0.dp))

// Same as HorizontalSpacer but with zero width and the given height.
@Composable
fun VerticalSpacer(height: Dp) = Spacer(Modifier.size(0.dp, height))
