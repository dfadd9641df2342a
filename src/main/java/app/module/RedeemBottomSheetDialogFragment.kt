package app.module

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics.events.LoyaltyEvents
import app.analytics.events.trackRedeemSheetClosed
import app.error.RedeemPackagesUiEvent
import app.error.RedeemViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import analytics2.ValueSource

/**
 * Bottom sheet for loyalty reward redemption.
 *
 * Its content is rendered with Compose through
 * [bottomsheet.ComposeBottomSheetFragment].
 */
class RedeemBottomSheetDialogFragment :
    bottomsheet.ComposeBottomSheetFragment() {
    // region Public API
    /**
     * Creates new instances of the sheet.
     */
    companion object DialogFactory {
        fun createDialog(): BottomSheetDialogFragment {
            return RedeemBottomSheetDialogFragment()
        }
    }
    // endregion

    // region Event callback handlers
    private fun handleUiEvent(intent: RedeemPackagesUiEvent) {
        when (intent) {
            is RedeemPackagesUiEvent.NoNewPackages -> {
                // The sheet is closed by the event, so the close is not tracked as a tap above the sheet.
                handledByUiEvent = true
                // The flag is set before dismiss so onDestroy sees it and skips the "above the
                // sheet" tracking event.
                dismiss()
            }
        }
    }
    // endregion

    // region Private data and infrastructure
    // Flag to know whether sheet was dismissed by tap on close button to not track
    // backdrop click source.
    private var closedByCloseButton = false

    // Set when a UI event dismissed the sheet, so the close is not tracked.
    private var handledByUiEvent = false

    private val viewModel: RedeemViewModel by viewModels { createViewModelFactory() }
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The unchecked cast holds because this factory is only used for RedeemViewModel
                // through the viewModels delegate.
                return createViewModel() as T
            }
        }
    }

    /**
     * The parent fragment is asked first, then the activity; if neither provides a
     * RedeemSheetModule.ParentComponent, creation throws.
     */
    private fun createViewModel(): RedeemViewModel {
        val factory: RedeemSheetModule.SheetComponent.SheetComponentFactory =
            DaggerRedeemSheetModule_SheetComponent.factory()
        // Obtain the parent component
        val parentComponent = (parentFragment as? ValueSource)
            ?.provide() as? RedeemSheetModule.ParentComponent
            ?: (activity as? ValueSource)?.provide() as? RedeemSheetModule.ParentComponent
            ?: throw Exception("ParentComponent not provided for ${this.javaClass.name}")

        // refresh runs once, when the factory first builds the view model, not on every
        // configuration change.
        return factory.createComponent(parentComponent).getSheetViewModel().apply {
            refresh()
        }
    }

    @Composable
    override fun SheetContent() {
        // Tapping the close button tracks the close itself and sets its flag before dismiss, so
        // onDestroy does not track it again.
        RedeemScreen(
            viewModel = viewModel,
            onRetryClicked = { viewModel.exchangePoints() },
            onPackageSelected = { packageId: String -> viewModel.dismissNotification(packageId) },
            onCloseButtonClicked = {
                LoyaltyEvents.trackRedeemSheetClosed("By tap on the close button")
                closedByCloseButton = true
                dismiss()
            }
        )
    }

    /**
     * A close is reported here only when neither the close button nor a UI event set its flag, so
     * each dismissal is tracked at most once.
     */
    override fun onDestroy() {
        // Track close from above bottom sheet.
        if (!closedByCloseButton && !handledByUiEvent) {
            LoyaltyEvents.trackRedeemSheetClosed("By tap above the sheet")
        }
        super.onDestroy()
    }
    // endregion

    // region Fragment lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects UI events while the sheet is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; collectLatest cancels an
            // unfinished handler when a newer event arrives.
            viewModel.eventFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest(::handleUiEvent)
        }
    }
    // endregion
}
