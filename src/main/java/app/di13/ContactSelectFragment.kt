/*
 * Runs a nested navigation flow for picking a contact, switching between three child screens keyed
 * by string constants. The view model is built lazily from a component supplied by the parent
 * fragment or activity, and it also serves as the navigation host. Child screens report actions
 * through onCommand, which sends each action type to a handler. A handler navigates to another
 * key, exits the router, or forwards a result to the injected coordinator. Exiting the root screen
 * sends a Back action to the coordinator.
 */
package app.di13

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.component.NotificationSource
import app.cart.component.SelectDeliveryFriendComponent
import app.cart.component.ShippingComponentFactory
import app.contactlist.ContactList
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.permissiondenied.contacts.PermissionDeniedFragments
import app.resources.ResourceIds
import com.ixbevex.core.model.interactor.session.SessionInteractor
import app.ui.DateFormatter
import app.ui.NavContainerFragment
import javax.inject.Inject

class ContactSelectFragment: NavContainerFragment() {

    companion object {

        /**
         * These keys are shared by initialScreen, createFragment and the navigateTo calls, so a
         * key that createFragment does not map yields no fragment.
         */
        private const val SELECT_CONTACT_SCREEN = "create_select_contact_screen"
        private const val CONTACT_NOT_ALLOWED_SCREEN = "contact_not_allowed_screen"
        private const val CONTACT_PERMISSION_DENIED_SCREEN = "contact_permission_denied_screen"

        fun createInstance() = ContactSelectFragment()

        // Looks up the parent component on the parent fragment first, then on the hosting activity.
        private fun createComponent(fragment: ContactSelectFragment): NotificationSource.ViewModel {
            // If neither source exposes a component of this type, the exception is thrown on the
            // first access of viewModel, which happens in onCreate.
            val component = (fragment.parentFragment as? ComponentProvider)?.component as? NotificationSource.Component
                    ?: (fragment.activity as? ComponentProvider)?.component as? NotificationSource.Component
                    ?: throw Exception("ParentComponent not provided for " + fragment.javaClass.name)
            return ShippingComponentFactory
                    .createFactory()
                    .create(component)
        }
    }

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var tracker: SessionInteractor

    /**
     * The factory ignores modelClass and casts whatever createComponent builds to the requested
     * type. The fragment's ViewModelStore caches the instance, so createComponent runs only when
     * the store holds none.
     */
    private val viewModel: NotificationSource.ViewModel by viewModels {
        object: ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return createComponent(this@ContactSelectFragment) as VM
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This first access creates the view model, including the parent component lookup, before
        // the base class's onCreate runs.
        viewModel.bind(this)
        super.onCreate(savedInstanceState)
    }

    override val initialScreen: String get() = SELECT_CONTACT_SCREEN

    override val ciceroneHost: BaseComponentActivity get() {
        return viewModel
    }

    /**
     * Each call builds a new fragment. The denied screen's message is read from resources at that
     * moment, and a null or unknown key returns null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SELECT_CONTACT_SCREEN -> SelectDeliveryFriendComponent.create()
            CONTACT_NOT_ALLOWED_SCREEN -> ContactList.Screens.create(true)
            CONTACT_PERMISSION_DENIED_SCREEN -> PermissionDeniedFragments.createFragment(getString(ResourceIds.contactPermissionDeniedMessage))
            else -> null
        }
    }

    override fun onCommand(action: ProductListView) {
        // Conditions are checked in order, and actions of any other type are ignored.
        when {
            action is ContactList.Action -> handleAddContactAction(action)
            action is PermissionDeniedFragments.DeniedAction -> handleContactAction(action)
            action is SelectDeliveryFriendComponent.Action -> handlePermissionResult(action)
        }
    }

    /**
     * Only Selected passes a result out, wrapping the contact in a coordinator action. Back exits,
     * and the other two cases open their screens.
     */
    private fun handlePermissionResult(action: SelectDeliveryFriendComponent.Action) = when (action) {
        is SelectDeliveryFriendComponent.Action.Selected -> coordinator.execute(NotificationSource.Action.Selected(action.contact))
        is SelectDeliveryFriendComponent.Action.Back -> router.exit()
        is SelectDeliveryFriendComponent.Action.ContactNotAllowed -> router.navigateTo(CONTACT_NOT_ALLOWED_SCREEN)
        is SelectDeliveryFriendComponent.Action.PermissionDenied -> router.navigateTo(CONTACT_PERMISSION_DENIED_SCREEN)
    }

    private fun handleContactAction(action: PermissionDeniedFragments.DeniedAction) = when (action) {
        PermissionDeniedFragments.DeniedAction.Dismiss -> router.exit()
        // OpenSettings leads to the selection screen, so the contact flow can be retried.
        PermissionDeniedFragments.DeniedAction.OpenSettings -> router.navigateTo(SELECT_CONTACT_SCREEN)
    }

    private fun handleAddContactAction(action: ContactList.Action) = when (action) {
        ContactList.Action.Close -> router.exit()
        // Open returns the user to the selection screen, and Close leaves the flow.
        ContactList.Action.Open -> router.navigateTo(SELECT_CONTACT_SCREEN)
    }

    /**
     * Leaving the first screen is reported upward as Back instead of being handled locally.
     */
    override fun onRootScreenExit() {
        coordinator.execute(NotificationSource.Action.Back())
    }

    /**
     * This returns the same object as ciceroneHost, which is the view model.
     */
    override fun provide(): Any = ciceroneHost
}
