/*
 * Runs a contact-selection flow made of three child screens, each built from a string key, and
 * switches between them as those screens report actions. Child actions come in through
 * executeFeatureAction and are sorted by feature type. Screen changes and exits stay inside this
 * flow's router, while a chosen contact is sent on to the injected coordinator. Injection must
 * happen before super.onCreate, and the Dagger component is kept through a viewModels delegate so
 * it survives configuration changes.
 */
package com.ixbevex.delivery.ui.selectdeliveryfriend

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.delivery.DaggerSelectDeliveryFriendFlowFeature_Component
import com.ixbevex.delivery.SelectDeliveryFriendFeature
import com.ixbevex.delivery.SelectDeliveryFriendFlowFeature
import com.ixbevex.permissiondenied.PermissionDeniedFeature
import javax.inject.Inject

class SelectDeliveryFriendFlowFragment : FlowFragment() {

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action>

    @Inject
    internal lateinit var sessionInteractor: SessionInteractor

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    companion object {

        private const val SELECT_CONTACT_SCREEN = "create_select_contact_screen"

        private const val CONTACT_NOT_ALLOWED_SCREEN = "contact_not_allowed_screen"

        private const val CONTACT_PERMISSION_DENIED_SCREEN = "contact_permission_denied_screen"

        fun create() = SelectDeliveryFriendFlowFragment()

    }

    /**
     * The flow always opens on the contact selection screen; the other two screens are reached
     * only by replacing it.
     */
    override fun getStartScreen() = SELECT_CONTACT_SCREEN

    override fun executeFeatureAction(action: FeatureAction) {
        // This when has no else branch, so an action from any other feature is silently ignored.
        when (action) {
            is AllowContactFeature.Action -> executeAllowContactAction(action)
            is PermissionDeniedFeature.Action -> executePermissionDeniedAction(action)
            is SelectDeliveryFriendFeature.Action -> executeSelectDeliveryFriendAction(action)
        }
    }

    /**
     * Leaving the flow is reported to the coordinator, not handled by this fragment's router.
     */
    override fun onExit() {
        coordinator.execute(SelectDeliveryFriendFlowFeature.Action.Exit())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before super.onCreate so the lateinit fields are set before
        // any base-class setup reads them; reading one before injection throws.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }


    /**
     * An unknown or null key gives null, so only these three keys can produce a screen.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SELECT_CONTACT_SCREEN -> SelectDeliveryFriendFeature.createFragment()
            CONTACT_NOT_ALLOWED_SCREEN -> AllowContactFeature.createFragment(true)
            // The denied screen gets its title from a shared string resource, resolved here with
            // the fragment's context.
            CONTACT_PERMISSION_DENIED_SCREEN -> PermissionDeniedFeature.createContactPermissionDeniedFragment(
                getString(com.ixbevex.coreui.R.string.common_contact_selector_title)
            )
            else -> null
        }
    }

    private fun executeSelectDeliveryFriendAction(action: SelectDeliveryFriendFeature.Action) {
        when (action) {
            is SelectDeliveryFriendFeature.Action.OpenContactNotAllowed -> {
                // replaceScreen swaps out the selection screen instead of stacking on it, so going
                // back does not return to it.
                router.replaceScreen(CONTACT_NOT_ALLOWED_SCREEN)
            }
            is SelectDeliveryFriendFeature.Action.OpenContactPermissionDenied -> {
                router.replaceScreen(CONTACT_PERMISSION_DENIED_SCREEN)
            }
            is SelectDeliveryFriendFeature.Action.SelectContact -> {
                // The contact id is passed on unchanged, and the flow's own screen stack is left
                // as it is.
                coordinator.execute(
                    SelectDeliveryFriendFlowFeature.Action.SelectContact(action.ixbevexContactId)
                )
            }
            is SelectDeliveryFriendFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    private fun executeAllowContactAction(action: AllowContactFeature.Action) {
        when (action) {
            is AllowContactFeature.Action.AccessAllowed -> {
                // Once access is allowed, a new selection screen replaces the not-allowed screen.
                router.replaceScreen(SELECT_CONTACT_SCREEN)
            }
            is AllowContactFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    private fun executePermissionDeniedAction(action: PermissionDeniedFeature.Action) {
        when (action) {
            is PermissionDeniedFeature.Action.PermissionGranted -> {
                // When the permission is granted, the denied screen is replaced by a new selection
                // screen, as in the allowed-access case.
                router.replaceScreen(SELECT_CONTACT_SCREEN)
            }
            is PermissionDeniedFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    // Dependencies come from the parent fragment first, then from the hosting activity.
    private val featureComponent: SelectDeliveryFriendFlowFeature.Component by viewModels {
        // The factory ignores modelClass and always builds the Dagger component, which is then
        // cast to the requested type without a check.
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                @Suppress("UNCHECKED_CAST")
                return DaggerSelectDeliveryFriendFlowFeature_Component.factory().create(
                    dependencies = (parentFragment as? ComponentOwner)?.component as? SelectDeliveryFriendFlowFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? SelectDeliveryFriendFlowFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${this@SelectDeliveryFriendFlowFragment::class.java.name}")
                ) as VM
            }
        }
    }

    /**
     * Both accessors return the same featureComponent, so callers see a single component however
     * they ask for it.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

}
