/*
 * Toolbar display data: only the title is required, and every other field defaults to null.
 */
package app.toolbar

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color

data class ToolbarViewState(
  val title: String,
  val titleTextStyle: TextStyle? = null,
  val subTitle: String? = null,
  val navigationIconBackground: Color? = null,
  val navigationIconTint: Color? = null,
  val navigationIconRes: Int? = null,
)
