/*
 * Describes what the announcement screen renders, as a plain-text variant or a selector-question
 * variant. Both share the header, info message, optional body text and two buttons, and the
 * question variant adds a selectable answer list. Because the class is sealed, a when over it
 * needs no else branch.
 */
package app.chat.announcement

import app.ui.chat.OrderHeaderViewState
import daltetia.text.TextViewState

sealed class AnnouncementViewState {

  abstract val orderHeaderViewState: OrderHeaderViewState?
  abstract val infoMessageViewState: TextViewState
  /**
   * Null when the announcement carries no text.
   */
  abstract val textViewState: TextViewState?
  abstract val actionButtonViewState: ButtonViewState
  abstract val supportButtonViewState: ButtonViewState

  data class PlainText(
    override val orderHeaderViewState: OrderHeaderViewState?,
    override val infoMessageViewState: TextViewState,
    override val textViewState: TextViewState?,
    override val actionButtonViewState: ButtonViewState,
    override val supportButtonViewState: ButtonViewState,
  ) : AnnouncementViewState()

  data class SelectorQuestion(
    override val orderHeaderViewState: OrderHeaderViewState?,
    override val infoMessageViewState: TextViewState,
    override val textViewState: TextViewState?,
    override val actionButtonViewState: ButtonViewState,
    override val supportButtonViewState: ButtonViewState,
    val selectorQuestionViewState: SelectorQuestionViewState,
  ) : AnnouncementViewState()
}
