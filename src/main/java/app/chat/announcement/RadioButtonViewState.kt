/*
 * One answer option, selected when its id matches the chosen answer.
 */
package app.chat.announcement

internal data class RadioButtonViewState(
  val id: String,
  val text: String,
  val isSelected: Boolean,
)
