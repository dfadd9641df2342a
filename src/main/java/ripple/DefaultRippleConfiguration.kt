package ripple

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable

/**
 * The ripple that buttons show when they are not transparent: material's default, drawn in the
 * current content colour with the default alpha.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun getDefaultRippleConfiguration(): RippleConfiguration = RippleConfiguration()
