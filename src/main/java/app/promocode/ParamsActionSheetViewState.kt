/*
 * Describes every part the promocode action sheet can show. Each field is nullable, so the image,
 * timer, merchants, message, buttons and other parts can each be left empty on their own.
 */
package app.promocode

import ui.image.ImageViewState
import app.daltetia.infomessage.InfoMessageViewState
import app.ui.progress2.ProgressArcViewState

data class ParamsActionSheetViewState(
    val mainImageViewState: ImageViewState?,
    val mainImageRatio: Float?,
    val progressArcViewState: ProgressArcViewState?,
    val timerTextViewState: TimerTextViewState?,
    val selectedMerchantsViewState: SelectedMerchantsViewState?,
    val headerTextState: TextState?,
    val bodyState: BodyState?,
    val infoMessage: InfoMessageViewState?,
    val promocodeViewState: PromocodeState?,
    val actionButtons: List<*>?,
    val background: AppStateInfoWrapper?,
)
