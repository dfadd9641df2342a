package app.toolbar

import D1.W_2
import ui.graphics.I_2

/**
 * Only title is required; every other field defaults to null.
 */
data class ToolbarViewState(
  val title: String,
  val titleTextStyle: W_2? = null,
  val subTitle: String? = null,
  val navigationIconBackground: I_2? = null,
  val navigationIconTint: I_2? = null,
  val navigationIconRes: Int? = null,
)
