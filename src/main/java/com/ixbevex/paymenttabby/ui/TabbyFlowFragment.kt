/*
 * Hosts the payment flow as a nested navigation container. It builds its Dagger component from
 * whichever parent fragment or activity supplies the needed dependencies, and injects itself
 * before the base class's onCreate runs. It then turns screen keys into child fragments and turns
 * child feature actions into router calls. The flow starts on the info screen, using the source
 * passed through create(). Actions that leave the flow, such as login and exit, go up through the
 * coordinator.
 */
package com.ixbevex.paymenttabby.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.paymenttabby.DaggerTabbyFeature_Component
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature
import com.ixbevex.paymenttabby.ui.info.TabbyInfoFeature
import com.ixbevex.paymenttabby.ui.registration.TabbyRegistrationFeature
import com.ixbevex.paymenttabby.ui.result.TabbyResultFeature
import javax.inject.Inject

class TabbyFlowFragment : FlowFragment() {

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<TabbyFeature.Action>

    /**
     * This is read from the arguments bundle, which only create() fills, and is used only by the
     * info screen.
     */
    private val source by argument<TabbySource>(ARG_TABBY_SOURCE)

    private val featureComponent: TabbyFeature.Component by components {
        // The parent fragment is tried before the activity. If neither component implements
        // Dependencies, the lookup throws, so the flow can only be hosted by an owner that
        // supplies them.
        val parentComponent =
            (parentFragment as? ComponentOwner)?.component as? TabbyFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? TabbyFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")

        DaggerTabbyFeature_Component.factory().create(parentComponent)
    }

    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent {
        return featureComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the coordinator is ready before any
        // base-class setup runs.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The casts on data are unchecked: registration and help expect a String url, and result
     * expects Args. A wrong type throws ClassCastException, and an unknown key returns null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SCREEN_TABBY_INFO -> TabbyInfoFeature.createFragment(source = source)
            SCREEN_TABBY_REGISTRATION -> TabbyRegistrationFeature.createFragment(data as String)
            SCREEN_TABBY_RESULT -> TabbyResultFeature.createFragment(args = data as TabbyResultFeature.Args)
            SCREEN_TABBY_HELP -> TabbyHelpFeature.createFragment(url = data as String)
            else -> null
        }
    }

    /**
     * Each child feature's actions go to their own handler, matched by action type.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is TabbyInfoFeature.Action -> executeTabbyInfoFeatureAction(action)
            is TabbyRegistrationFeature.Action -> executeTabbyRegistrationFeatureAction(action)
            is TabbyResultFeature.Action -> executeTabbyResultFeatureAction(action)
            is TabbyHelpFeature.Action -> executeTabbyHelpFeatureAction(action)
        }
    }

    override fun getStartScreen(): String {
        return SCREEN_TABBY_INFO
    }

    /**
     * The registration form is pushed onto the stack, so going back returns to info. An
     * already-registered user has the stack replaced with the result screen, and login is handed
     * to the outer coordinator.
     */
    private fun executeTabbyInfoFeatureAction(action: TabbyInfoFeature.Action) {
        when (action) {
            is TabbyInfoFeature.Action.Exit -> router.exit()
            is TabbyInfoFeature.Action.ShowRegistrationForm -> router.navigateTo(
                SCREEN_TABBY_REGISTRATION, action.url
            )

            is TabbyInfoFeature.Action.ShowRegistrationSuccess -> router.newRootScreen(
                SCREEN_TABBY_RESULT, TabbyResultFeature.Args.AlreadyRegistered()
            )

            is TabbyInfoFeature.Action.OpenLogin -> coordinator.execute(TabbyFeature.Action.OpenLogin())
        }
    }

    private fun executeTabbyRegistrationFeatureAction(action: TabbyRegistrationFeature.Action) {
        when (action) {
            is TabbyRegistrationFeature.Action.Exit -> router.exit()
            is TabbyRegistrationFeature.Action.ShowRegistrationResult -> {
                // newRootScreen clears the stack, so going back from the result cannot reopen the
                // finished registration form.
                router.newRootScreen(
                    SCREEN_TABBY_RESULT,
                    TabbyResultFeature.Args.RegistrationResult(
                        sessionId = action.sessionId,
                        result = action.tabbyRegistrationResult,
                    )
                )
            }
        }
    }

    private fun executeTabbyResultFeatureAction(action: TabbyResultFeature.Action) {
        when (action) {
            is TabbyResultFeature.Action.Exit -> router.exit()
            is TabbyResultFeature.Action.ContactTabby -> {
                // Help is pushed on top of the result, so exiting help returns to the result
                // screen.
                router.navigateTo(SCREEN_TABBY_HELP, action.url)
            }
        }
    }

    private fun executeTabbyHelpFeatureAction(action: TabbyHelpFeature.Action) {
        when (action) {
            is TabbyHelpFeature.Action.Exit -> router.exit()
        }
    }

    /**
     * Exit is reported to the outer coordinator, which lets the host close the whole flow.
     */
    override fun onExit() {
        coordinator.execute(TabbyFeature.Action.Exit())
    }

    companion object {
        private const val SCREEN_TABBY_INFO = "screen_tabby_info"
        private const val SCREEN_TABBY_REGISTRATION = "screen_tabby_registration"
        private const val SCREEN_TABBY_RESULT = "screen_tabby_result"
        private const val SCREEN_TABBY_HELP = "screen_tabby_help"

        private const val ARG_TABBY_SOURCE = "arg_tabby_source"

        /**
         * Only this factory sets the source argument that the info screen needs.
         */
        fun create(source: TabbySource): TabbyFlowFragment {
            return TabbyFlowFragment().apply {
                arguments = bundleOf(ARG_TABBY_SOURCE to source)
            }
        }
    }
}
