/*
 * Shows an announcement as a Compose bottom sheet and sends the user's taps to a view model. Rule
 * and mode are read from the arguments set by newInstance and used to build the dependency
 * component. The component is kept in a view model, and it injects this fragment's fields and
 * supplies the sheet's view model. Each button tap is recorded and then either opens a deeplink or
 * marks the action as taken before the sheet is dismissed. onDestroy reports a close unless a
 * plain action was taken.
 */
package announcements.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import announcement3.AnnouncementRule
import announcements.di.AnnouncementsComponentProvider
import announcements.di.AnnouncementsFeature.Component
import announcements.di.AnnouncementsFeature.Dependencies
import app.callbacks4.LifecycleHandler
import app.core.args.LazyValue
import app.core.args.ViewModelFactory
import app.promocode.ParamsActionSheetScreen
import app.rules2.AnnouncementMode
import app.rules2.DeeplinkNavigator
import bottomsheet.ComposeBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixbevex.coredi.ComponentOwner

class AnnouncementsBottomSheetDialogFragment : ComposeBottomSheetFragment(), ComponentOwner {

    /**
     * Set only by plain action buttons; link buttons leave it false, so onDestroy still reports
     * their dismissal as a close.
     */
    private var actionTaken: Boolean = false

    /**
     * Obtained through viewModels, so the built component is reused across configuration changes;
     * the first read runs createComponent.
     */
    private val component: Component by viewModels { ComponentViewModelFactory { createComponent() } }

    private val viewModel: ParamsActionSheetViewModel
            by viewModels { ViewModelFactory(this) { component.paramsActionSheetViewModel() } }

    private val rule: AnnouncementRule
            by LazyValue(RuleArgumentProvider(CONN_ARG_ANNOUNCEMENT_RULE))

    private val mode: AnnouncementMode
            by LazyValue(ModeArgumentProvider(CONN_ARG_ANNOUNCEMENT_MODE))

    lateinit var announcementsDeeplinkActionProcessor: DeeplinkNavigator

    lateinit var bottomSheetLifecycleEventHandler: LifecycleHandler

    /**
     * Needs the arguments already set and the fragment attached, because it reads rule and mode
     * and casts the application's provided object to Dependencies.
     */
    private fun createComponent(): Component =
        AnnouncementsComponentProvider
            .factory()
            .create(rule, mode, (activity?.application as ComponentOwner).provide() as Dependencies)

    private fun openDeeplink(buttonName: String, link: String) {
        // The result of running the link against the activity is passed on together with the rule,
        // button name and link, and then the sheet closes.
        viewModel.onResultAction(
            announcementsDeeplinkActionProcessor.process(
                link,
                requireActivity()
            ),
            rule,
            buttonName,
            link
        )
        dismiss()
    }

    private fun onAnnouncementTapped(text: String) {
        viewModel.onPromocodeCopied(text)
    }

    private fun onActionWithLinkClicked(idx: Int, buttonName: String, link: String) {
        viewModel.onButtonClicked(idx)
        openDeeplink(buttonName, link)
    }

    private fun onActionClicked(idx: Int, buttonName: String) {
        viewModel.onButtonClicked(idx)
        actionTaken = true
        dismiss()
    }

    @Composable
    override fun SheetContent() {
        val state by viewModel.state.collectAsState()

        ParamsActionSheetScreen(
            state = state,
            sheetContent = { Pin() },
            onAnnouncementTapped = ::onAnnouncementTapped,
            onActionWithLinkClicked = ::onActionWithLinkClicked,
            onActionClicked = ::onActionClicked
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection fills the lateinit handler used below, so it has to come first; reading that
        // handler earlier would throw.
        component.inject(this)

        super.onCreate(savedInstanceState)

        bottomSheetLifecycleEventHandler.addObserver(this)
    }

    override fun onDestroy() {
        // Closing is reported only when no action button dismissed the sheet
        if (!actionTaken) {
            viewModel.onClose()
        }
        super.onDestroy()
    }

    override fun provide(): Any = component

    companion object {
        private const val CONN_ARG_ANNOUNCEMENT_RULE = "arg_rule"
        private const val CONN_ARG_ANNOUNCEMENT_MODE = "arg_mode"

        fun newInstance(rule: AnnouncementRule, mode: AnnouncementMode): BottomSheetDialogFragment =
            AnnouncementsBottomSheetDialogFragment().apply {
                // These keys are the same ones the argument providers read back for rule and mode.
                arguments = bundleOf(
                    CONN_ARG_ANNOUNCEMENT_RULE to rule,
                    CONN_ARG_ANNOUNCEMENT_MODE to mode
                )
            }
    }
}
