/*
 * Shows a full-screen bottom sheet about precise location with close, go-to-settings and allow
 * controls. Each control logs its PreciseLocationAction for the given screen, dismisses the sheet,
 * then runs the matching callback passed in at construction; the close callback defaults to doing
 * nothing.
 */
package app.ui

import analytics5.AnalyticsManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.analytics.events.PreciseLocationAction
import app.analytics.events.trackPreciseLocationActionSelected
import app.card.setDebouncedClickListener
import app.route.AppScreen
import app.ui.binding9.ButtonRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class PermissionBottomSheet(
    context: Context,
    private val appScreen: AppScreen,
    private val onGoToSettingsClicked: () -> Unit,
    private val onAllowButtonClicked: () -> Unit,
    private val onCloseButtonClicked: () -> Unit = ::noOp
) : BottomSheetDialog(context, R.style.AppTheme_FullScreenDialog) {

    private val binding = ButtonRowBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        // A tap outside the sheet does not dismiss it, so no close happens there without its
        // analytics event and callback.
        setCanceledOnTouchOutside(false)

        binding.closeImageButton.setDebouncedClickListener(::handleClose)
        binding.goToSettingsTextView.setDebouncedClickListener(::handleGoToSettings)
        binding.allowButton.setDebouncedClickListener(::handleAllow)
    }

    private fun trackAction(action: PreciseLocationAction) {
        trackPreciseLocationActionSelected(
            analytics = AnalyticsManager,
            screen = appScreen,
            action = action,
        )
    }

    private fun handleGoToSettings(view: View) {
        trackAction(PreciseLocationAction.GO_TO_SETTINGS)
        // Dismissal comes before the callback, so a callback that opens another screen or dialog
        // runs with this sheet already closing.
        dismiss()
        onGoToSettingsClicked.invoke()
    }

    private fun handleAllow(view: View) {
        trackAction(PreciseLocationAction.ALLOW)
        dismiss()
        onAllowButtonClicked.invoke()
    }

    private fun handleClose(view: View) {
        trackAction(PreciseLocationAction.CLOSE)
        dismiss()
        onCloseButtonClicked.invoke()
    }

    private companion object {
        private fun noOp() = Unit
    }
}
