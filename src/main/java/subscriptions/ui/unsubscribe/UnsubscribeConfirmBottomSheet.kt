/*
 * Shows the unsubscribe confirmation as a Compose bottom sheet. Its view model is built from a
 * component taken from the parent fragment or the activity. When the view model's state emits
 * Confirmed while the view is resumed, the sheet marks itself confirmed and dismisses. onDismiss
 * then uses that flag and isDismissed to choose which close event to log.
 */
package subscriptions.ui.unsubscribe

import analytics2.ValueSource
import analytics5.AnalyticsManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixbevex.analytics.events.SubscriptionEvents
import app.core.args.ViewModelFactory
import bottomsheet.ComposeBottomSheetFragment
import kotlinx.coroutines.launch
import sheets.bottomSheetStyle
import subscriptions.unsubscribe.UnsubscribeEvent
import subscriptions.unsubscribe.UnsubscribeViewModel

internal class UnsubscribeConfirmBottomSheet : ComposeBottomSheetFragment() {

    private val viewModel by viewModels<UnsubscribeViewModel>(
        factoryProducer = { ViewModelFactory(this, ::createViewModel) },
    )

    private var confirmed = false

    /**
     * Checks the parent fragment first, then the activity, and throws if neither provides a
     * ConversationComponent. The SavedStateHandle is ignored.
     */
    private fun createViewModel(
        @Suppress("UNUSED_PARAMETER") provider: SavedStateHandle,
    ): UnsubscribeViewModel = FragmentBuilder.builder()
        .component(
            (parentFragment as? ValueSource<*>)?.provide() as? ConfirmUnsubscriptionComponent.ConversationComponent
                ?: (activity as? ValueSource<*>)?.provide() as? ConfirmUnsubscriptionComponent.ConversationComponent
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}"),
        )
        .build()

    @Composable
    override fun Content() {
        Decorator(style = bottomSheetStyle()) {
            ConfirmUnsubscriptionScreen(onUnsubscriptionConfirm = viewModel::onUnsubscriptionConfirm)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        when {
            // The branches are checked in order. When isDismissed is true, the swipe event is
            // logged. Otherwise the tap event is logged only if the user did not confirm, so a
            // confirmed close logs nothing.
            isDismissed -> SubscriptionEvents.logUnsubscribeSheetClosedBySwipe(AnalyticsManager)
            !confirmed -> SubscriptionEvents.logUnsubscribeSheetClosedByTap(AnalyticsManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops whenever the view drops below RESUMED and starts again on each
            // resume.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect {
                    when (it) {
                        is UnsubscribeEvent.Confirmed -> {
                            // This is set before dismiss so that onDismiss sees it and skips the
                            // tap-close event.
                            confirmed = true
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun create(): DialogFragment = UnsubscribeConfirmBottomSheet()
    }
}
