/*
 * Bottom sheet that asks the user to turn on precise location and offers close, go-to-settings and
 * allow actions. Each action logs an analytics event tagged with appScreen, dismisses the sheet,
 * then runs the matching caller callback, in that order. Only the close callback defaults to a
 * no-op.
 */
package com.ixbevex.coreui.ui

import android.content.Context
import android.view.LayoutInflater
import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.events.TurnOnPreciseLocationBottomSheetAction
import com.ixbevex.analytics.events.trackTurnOnPreciseLocationBottomSheetActionEvent
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.BottomSheetTurnOnPreciseLocationBinding
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class TurnOnPreciseLocationBottomSheetDialog(
    context: Context,
    val appScreen: AppScreen,
    val onGoToSettingsClicked: () -> Unit,
    val onAllowButtonClicked: () -> Unit,
    val onCloseButtonClicked: () -> Unit = {},
) : BottomSheetDialog(context, R.style.Theme_ToYou_BottomSheet) {

    private val binding = BottomSheetTurnOnPreciseLocationBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // Touches outside the sheet do not dismiss it, so a tap outside cannot bypass the buttons'
        // tracking and callbacks.
        setCanceledOnTouchOutside(false)

        binding.closeImageButton.setThrottledClickListener {
            trackActionEvent(TurnOnPreciseLocationBottomSheetAction.CLOSE)
            // The sheet is dismissed before the callback runs, so anything the callback opens
            // appears after this sheet has started closing.
            dismiss()
            onCloseButtonClicked()
        }

        binding.goToSettingsTextView.setThrottledClickListener {
            trackActionEvent(TurnOnPreciseLocationBottomSheetAction.GO_TO_SETTINGS)
            dismiss()
            onGoToSettingsClicked()
        }

        binding.allowButton.setThrottledClickListener {
            trackActionEvent(TurnOnPreciseLocationBottomSheetAction.ALLOW)
            dismiss()
            onAllowButtonClicked()
        }
    }

    private fun trackActionEvent(
        action: TurnOnPreciseLocationBottomSheetAction
    ) {
        Analytics.trackTurnOnPreciseLocationBottomSheetActionEvent(
            appScreen = appScreen,
            action = action,
        )
    }
}
