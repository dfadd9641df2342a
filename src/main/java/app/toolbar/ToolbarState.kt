package app.toolbar

import androidx.compose.ui.text.TextStyle
import ui.graphics.I_2

/**
 * Only title is required; every other field defaults to null.
 */
data class ToolbarViewState(
  val title: String,
  val titleTextStyle: TextStyle? = null,
  val subTitle: String? = null,
  val navigationIconBackground: I_2? = null,
  val navigationIconTint: I_2? = null,
  val navigationIconRes: Int? = null,
)
