/*
 * Runs the loyalty flow as a navigation container. A view model built by Dagger serves as the
 * flow's component holder and provides a guest-mode view model. The guest-mode view model's state
 * picks the root screen. Each screen key maps to a child fragment. Actions from those children go
 * either to the local router or to the injected coordinator. In onCreate, the fragment is handed
 * to the flow and navigation-source holder before super.onCreate, and state observation starts
 * only after it.
 */
package app.component6

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics.events.SourceType
import app.card.openUrlInCustomTab
import app.core.args.ViewModelFactory
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.component4.ComponentHolder
import com.ixbevex.coredi.ComponentOwner
import app.di.components.FaqNavigator
import app.faq.FaqScreen
import app.guest.mode.GuestModeState
import app.guest.mode.GuestModeViewModel
import app.presenter.creator.NavigationSourceStateHolder
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import com.ixbevex.coreentity.entity.faq.FaqSource
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import loyalty.ui.main.MainFragmentFactory

class LoyaltyFragment : NavContainerFragment() {
    override val initialScreen: String?
        get() = null
    override val ciceroneHost: ComponentHolder
        get() = coordinatorViewModel

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var navigationSourceStateLegacyDelegate: NavigationSourceStateHolder

    /**
     * The factory runs only when no instance is stored yet, so start() is called once per view
     * model, not again after a configuration change.
     */
    private val loyaltyViewModel: GuestModeViewModel by viewModels {
        ViewModelFactory(this) { _: SavedStateHandle ->
            coordinatorViewModel.guestModeViewModel().apply { start() }
        }
    }
    /**
     * The Dagger-built flow object is itself the ViewModel, so its graph outlives configuration
     * changes. The unchecked cast relies on create returning a LoyaltyFlow.
     */
    private val coordinatorViewModel by viewModels<LoyaltyNavigator.LoyaltyFlow> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DaggerBuilder.builder()
                .create(requireParentDependencies()) as T
        }
    }

    // Looks up the dependencies in the parent fragment first, then in the activity
    private fun requireParentDependencies(): LoyaltyNavigator.LoyaltyDependencies =
        (parentFragment as? ComponentOwner)?.parentComponentOwner as? LoyaltyNavigator.LoyaltyDependencies
            ?: (activity as? ComponentOwner)?.parentComponentOwner as? LoyaltyNavigator.LoyaltyDependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    /**
     * A null or unknown key yields null. For "faq_screen", data must be a FaqSource, otherwise the
     * cast throws. Both navigateTo calls to that key pass action.source.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? = when (screenKey) {
        "main_loyalty_screen" -> {
            MainFragmentFactory.createFragment()
        }

        "guest_mode_screen" -> {
            val uiParams = FaqScreen.UiParams(
                getString(ResourceIds.loyalty_guest_title),
                getString(ResourceIds.loyalty_guest_description),
                true,
                false,
            )
            FaqScreen.createFragment(uiParams, SourceType.LOYALTY)
        }

        "faq_screen" -> FaqNavigator.createFragment(data as FaqSource)
        else -> null
    }

    /**
     * Actions of any other type are ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is MainFragmentFactory.Content -> handleMainLoyaltyAction(action)
            is FaqScreen.FaqAction -> handleGuestModeAction(action)
            is FaqNavigator.FaqTopicAction -> handleFaqAction(action)
        }
    }

    /**
     * Dismiss pops only this FAQ screen locally. Support conversations are delegated to the
     * coordinator outside this container.
     */
    private fun handleFaqAction(action: FaqNavigator.FaqTopicAction) {
        when (action) {
            is FaqNavigator.FaqTopicAction.Dismiss -> router.exit()
            is FaqNavigator.FaqTopicAction.OpenSupportConversation -> coordinator.execute(
                LoyaltyNavigator.Flow.OpenSupportConversation(action.trigger),
            )
        }
    }

    /**
     * OpenDialogAction and Closed are deliberately no-ops here.
     */
    private fun handleGuestModeAction(action: FaqScreen.FaqAction) {
        when (action) {
            is FaqScreen.FaqAction.AskQuestion -> coordinator.execute(LoyaltyNavigator.Flow.Start())
            is FaqScreen.FaqAction.Back -> router.exit()
            is FaqScreen.FaqAction.OpenDialogAction,
            is FaqScreen.FaqAction.Closed,
            -> Unit

            is FaqScreen.FaqAction.OpenFaq -> router.navigateTo("faq_screen", action.source)
        }
    }

    private fun handleMainLoyaltyAction(action: MainFragmentFactory.Content) {
        when (action) {
            is MainFragmentFactory.Content.OpenFaq -> router.navigateTo(
                "faq_screen",
                action.source,
            )

            is MainFragmentFactory.Content.OpenPromoCode -> {
                // If the fragment is detached, activity is null and nothing is opened.
                activity?.openUrlInCustomTab(action.url, errorHandler)
            }

            is MainFragmentFactory.Content.Questions -> coordinator.execute(
                LoyaltyNavigator.Flow.Exit(),
            )
        }
    }

    override fun provide(): Any = ciceroneHost
    /**
     * setContent and attachTo run before super.onCreate. Observation starts afterwards, so the
     * child fragment manager has already restored any previous children when observeLoyaltyEvents
     * checks them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        coordinatorViewModel.setContent(this)
        navigationSourceStateLegacyDelegate.attachTo(this, this)
        super.onCreate(savedInstanceState)
        observeLoyaltyEvents()
    }

    /**
     * Leaving the root screen ends the whole flow rather than just this container's stack.
     */
    override fun onRootScreenExit() {
        coordinator.execute(LoyaltyNavigator.Flow.Exit())
    }

    private fun observeLoyaltyEvents() {
        lifecycleScope.launch {
            // The CREATED threshold keeps collection alive while the fragment is merely stopped
            // and pauses it once destroyed. lifecycleScope launches on the main dispatcher, so the
            // drop count is read during onCreate. For example, after recreation with the FAQ
            // screen open there is one child, so one non-initial value is skipped instead of
            // resetting that stack.
            loyaltyViewModel.state.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .filter { state -> state !is GuestModeState.Initial }
                // Skip the current state when child screens already exist
                .drop(if (childFragmentManager.fragments.isEmpty()) 0 else 1)
                .collectLatest { event ->
                    when (event) {
                        is GuestModeState.Dismissed -> {
                            // newRootScreen clears the back stack, so the guest screen becomes the
                            // only entry.
                            router.newRootScreen("guest_mode_screen")
                        }

                        is GuestModeState.LoginRequired -> {
                            // replaceScreen swaps just the current entry, keeping anything beneath
                            // it.
                            router.replaceScreen("main_loyalty_screen")
                        }

                        is GuestModeState.Initial -> {}
                    }
                }
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads its dependencies from a parent fragment or
         * activity that owns a component.
         */
        fun newInstance(): LoyaltyFragment = LoyaltyFragment()
    }
}
