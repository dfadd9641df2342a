/*
 * Label and enabled flag for an announcement screen button.
 */
package app.chat.announcement

internal data class ButtonViewState(
  val text: String,
  val isEnabled: Boolean
)
