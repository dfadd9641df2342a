/*
 * Hosts the referral flow as a navigation container that picks its root screen from the user's
 * guest-mode state. It builds a DI component from the parent fragment or activity, injects itself
 * before the superclass onCreate, then watches the guest-mode view model. Guests are sent to a
 * FAQ-style guest screen and registered users to the main referral screen. Child screens report
 * actions through onCommand, which routes each one to the router, a custom tab or the injected
 * coordinator.
 */
package app.coordinator2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.core.args.ViewModelFactory
import app.card.openUrlInCustomTab
import app.analytics.events.SourceType
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.di.components.FaqNavigator
import app.faq.FaqScreen
import app.guestmode.GuestModeViewModel
import app.guestmode.UserState
import app.resources.ResourceIds
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import app.component4.ComponentHolder
import app.nav.FaqSource
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import referral.ui.main.ScreenModule

class ReferralFragment : NavContainerFragment() {

    companion object {
        fun newInstance(): ReferralFragment =
            ReferralFragment()
    }

    /**
     * The component lives in a view model, so it is kept across configuration changes and the
     * factory runs only on first creation.
     */
    private val componentViewModel: FragmentSingleton.FragmentComponentBase by viewModels {
        viewModelFactoryOf {
            createComponent(this@ReferralFragment)
        }
    }

    /**
     * Built from the component, so the component must exist first; checkGuestMode is called once,
     * when the view model is created.
     */
    private val referralViewModel: GuestModeViewModel by viewModels<GuestModeViewModel> {
        ViewModelFactory(this@ReferralFragment) {
            componentViewModel.referralViewModel().apply {
                checkGuestMode()
            }
        }
    }

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * No fixed start screen: the root is chosen later by observeCreatedState from the user state.
     */
    override val initialScreen: String? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that coordinator and errorHandler are set
        // before the superclass's creation work runs.
        componentViewModel.injectMembers(this)

        super.onCreate(savedInstanceState)

        observeCreatedState()
    }

    /**
     * The component view model also serves as the navigation host, and provide hands out the same
     * object.
     */
    override val ciceroneHost: BaseComponentActivity get() = componentViewModel

    override fun provide(): Any = ciceroneHost

    private fun observeCreatedState() {
        lifecycleScope.launch {
            // Skip the first state when child screens are already restored
            val skipCount = if (childFragmentManager.fragments.isEmpty()) 0 else 1
            // Loading is filtered out before drop, so the skip counts only settled states: with
            // restored children, Loading, Registered, Guest becomes Registered, Guest, and only
            // Guest navigates.
            referralViewModel.state.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .filter { it !is UserState.Loading }
                .drop(skipCount)
                .collectLatest {
                    // Guest pushes the guest screen on top, while Registered replaces the current
                    // screen; collectLatest cancels unfinished handling when a newer state
                    // arrives.
                    when (it) {
                        is UserState.Guest -> getRouter().navigateTo("guest_mode_screen")
                        is UserState.Registered -> getRouter().replaceWith("main_referral_screen")
                        is UserState.Loading -> Unit
                    }
                }
        }
    }

    private fun createComponent(fragment: ReferralFragment): FragmentSingleton.FragmentComponentBase {
        // The parent fragment is tried before the activity; each must be a ComponentHolder whose
        // component is FragmentDependencies, otherwise creation fails with an exception.
        val parentComponent =
            (fragment.parentFragment as? ComponentHolder)?.provideComponent() as? FragmentSingleton.FragmentDependencies
                ?: (fragment.activity as? ComponentHolder)?.provideComponent() as? FragmentSingleton.FragmentDependencies
                ?: throw Exception("ParentComponent not provided for ${fragment::class.java.name}")
        return FragmentModuleFactory.newFactory().create(parentComponent)
    }

    /**
     * Unknown names yield null; "faq_screen" requires data to be a FaqSource, or the cast throws.
     */
    override fun createFragment(screenName: String?, data: Any?): Fragment? =
        when (screenName) {
            "main_referral_screen" -> ScreenModule.createFragment()
            "guest_mode_screen" -> FaqScreen.create(
                FaqScreen.FaqUiParams(
                    getString(ResourceIds.referral_guest_title),
                    getString(ResourceIds.referral_guest_subtitle),
                    true,
                    false
                ),
                SourceType.REFERRAL
            )
            "faq_screen" -> FaqNavigator.createFragment(data as FaqSource)
            else -> null
        }

    /**
     * Actions of any other type match no branch and are ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is ScreenModule.ScreenSource -> handleReferralAction(action)
            is FaqNavigator.FaqTopicAction -> handleFaqAction(action)
            is FaqScreen.FaqAction -> handleGuestModeAction(action)
        }
    }

    /**
     * A URL opens only while the fragment is attached to an activity; EmptySource sends the same
     * stub event as onRootScreenExit.
     */
    private fun handleReferralAction(action: ScreenModule.ScreenSource) {
        when (action) {
            is ScreenModule.ScreenSource.DataSource -> getRouter().openScreen("faq_screen", action.source)
            is ScreenModule.ScreenSource.UrlSource -> activity?.openUrlInCustomTab(action.url, errorHandler)
            is ScreenModule.ScreenSource.EmptySource -> coordinator.execute(FragmentSingleton.Event.FragmentComponentStub())
        }
    }

    private fun handleFaqAction(action: FaqNavigator.FaqTopicAction) =
        when (action) {
            is FaqNavigator.FaqTopicAction.OpenSupportConversation -> coordinator.execute(FragmentSingleton.Event.FragmentComponentHolder(action.trigger))
            is FaqNavigator.FaqTopicAction.Dismiss -> getRouter().goBack()
        }

    /**
     * Displayed and Hidden need no reaction; SignIn is handed to the coordinator instead of the
     * local router.
     */
    private fun handleGuestModeAction(action: FaqScreen.FaqAction) {
        when (action) {
            is FaqScreen.FaqAction.Back -> getRouter().goBack()
            is FaqScreen.FaqAction.Displayed -> Unit
            is FaqScreen.FaqAction.OpenFaq -> getRouter().openScreen("faq_screen", action.faqSource)
            is FaqScreen.FaqAction.SignIn -> coordinator.execute(FragmentSingleton.Event.FragmentComponentAlt())
            is FaqScreen.FaqAction.Hidden -> Unit
        }
    }

    /**
     * Leaving the root screen emits the same stub event that EmptySource triggers.
     */
    override fun onRootScreenExit() {
        coordinator.execute(FragmentSingleton.Event.FragmentComponentStub())
    }
}
