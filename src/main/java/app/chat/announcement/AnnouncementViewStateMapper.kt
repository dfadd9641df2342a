/*
 * Builds the announcement screen state from the current announcement and the answer the user has
 * picked. The order header is built once from optional details and shared by both variants. The
 * content subtype then chooses between plain text and a bot question with radio buttons. Labels
 * come from the string resolver and the order cost from the formatter.
 */
package app.chat.announcement

import android.net.Uri
import app.resources.ResourceIds
import announcement3.AnnouncementContent
import app.ui.DateFormatter
import app.ui.StringResolver
import app.ui.chat.OrderHeaderViewState
import layout.ContentScale
import app.ui.bottombar.Alignment
import ui.image.ImagePosition
import ui.image.ImageViewState
import daltetia.text.TextViewState

class AnnouncementViewStateMapper(
  private val resourceManager: StringResolver,
  private val uiLocalizator: DateFormatter
) {

  fun toViewState(
    viewModelState: ChatAnnouncementsViewModelState
  ): AnnouncementViewState {
    // Without details there is no header at all. Each header field is also null when its source is
    // missing, and the status text is null when the status is UNKNOWN.
    val orderHeaderViewState = viewModelState.announcement.details?.let { details ->
      OrderHeaderViewState(
        statusIconRes = details.status.getStatusIcon(),
        statusText = details.status.getStatusText()?.run {
          // run passes the resource id as this, so getString turns it into display text.
          resourceManager.getString(this)
        },
        cost = details.orderCost?.let { cost ->
          uiLocalizator.formatAmount(cost)
        },
        merchantName = details.merchantName,
        merchantLogo = details.merchantLogo?.let { merchantLogo ->
          ImageViewState.Url(
            position = ImagePosition(
              contentScale = ContentScale.defaultScale(),
              alignment = Alignment.centerAlignment()
            ),
            uri = Uri.parse(merchantLogo)
          )
        }
      )
    }
    val announcementContent = viewModelState.announcement.content
    // This when has no else branch, so a new content subtype needs its own branch here to compile.
    return when (announcementContent) {
      is AnnouncementContent.PlainTextAnnouncement -> AnnouncementViewState.PlainText(
        orderHeaderViewState = orderHeaderViewState,
        infoMessageViewState = TextViewState(
          text = resourceManager.getString(ResourceIds.infoMessageTextRes)
        ),
        textViewState = announcementContent.text?.run {
          TextViewState(this)
        },
        actionButtonViewState = ButtonViewState(
          text = resourceManager.getString(ResourceIds.actionButtonTextRes),
          isEnabled = true
        ),
        supportButtonViewState = ButtonViewState(
          text = resourceManager.getString(ResourceIds.supportButtonTextRes),
          isEnabled = true
        )
      )
      is AnnouncementContent.BotQuestionAnnouncement -> {
        // Submit is enabled only when the answer list is non-empty and some answer is selected.
        // For example, answers a and b with selectedAnswer null give a disabled button until the
        // user picks one. Each radio button is marked selected when its id equals selectedAnswer,
        // and the button label comes from the content, not from resources.
        AnnouncementViewState.SelectorQuestion(
          orderHeaderViewState = orderHeaderViewState,
          infoMessageViewState = TextViewState(
            text = resourceManager.getString(ResourceIds.infoMessageTextRes)
          ),
          textViewState = announcementContent.text?.run {
            // An empty string still produces a text view state; only a null text leaves it out.
            TextViewState(this)
          },
          actionButtonViewState = ButtonViewState(
            text = announcementContent.submitButtonText,
            isEnabled = announcementContent.answers.isNotEmpty() && viewModelState.selectedAnswer != null
          ),
          supportButtonViewState = ButtonViewState(
            text = resourceManager.getString(ResourceIds.supportButtonTextRes),
            isEnabled = true
          ),
          selectorQuestionViewState = SelectorQuestionViewState(
            title = TextViewState(
              text = announcementContent.title
            ),
            radioButtonsViewState = announcementContent.answers.map { answer ->
              RadioButtonViewState(
                id = answer.id,
                text = answer.text,
                isSelected = answer.id == viewModelState.selectedAnswer
              )
            }
          )
        )
      }
    }
  }
}
