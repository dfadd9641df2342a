/*
 * The question title plus one radio button per offered answer.
 */
package app.chat.announcement

import daltetia.text.TextViewState

internal data class SelectorQuestionViewState(
  val title: TextViewState,
  val radioButtonsViewState: List<RadioButtonViewState>
)
