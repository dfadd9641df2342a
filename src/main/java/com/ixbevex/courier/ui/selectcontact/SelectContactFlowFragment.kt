/*
 * Runs a contact-picking flow made of three screens, starting on the contact list. Its Dagger
 * component is kept as a ViewModel in this fragment's store and is first needed in onCreate, where
 * it injects the coordinator before the base class's onCreate runs. Actions from the child screens
 * arrive in executeFeatureAction. Each action either swaps the current screen through the router
 * or hands a chosen contact to the coordinator.
 */
package com.ixbevex.courier.ui.selectcontact

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.courier.ui.selectcontact.contactlist.ContactListFeature
import com.ixbevex.permissiondenied.PermissionDeniedFeature
import javax.inject.Inject

class SelectContactFlowFragment : FlowFragment() {

    companion object {

        fun create() = SelectContactFlowFragment()

        private const val CONTACT_LIST_SCREEN = "contact_list_screen"
        private const val PERMISSION_DENIED_SCREEN = "permission_denied_screen"
        private const val CONTACTS_NOT_ALLOWED_SCREEN = "contacts_not_allowed_screen"
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<SelectContactFeature.Action>

    /**
     * Because the component lives in viewModelStore, the same instance is reused across
     * configuration changes. The factory ignores modelClass and always returns buildComponent(),
     * which is why the unchecked cast is needed.
     */
    private val componentDelegate: Lazy<SelectContactFeature.Component> = createViewModelLazy(
        viewModelClass = SelectContactFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) = buildComponent() as T
            }
        }
    )

    // Dependencies come from the parent fragment's component, falling back to the activity's.
    private fun buildComponent(): SelectContactFeature.Component {
        // Looks first at the parent fragment, then at the activity. A source counts only if it is
        // a ComponentOwner whose component is also a SelectContactFeature.Dependencies; if neither
        // qualifies, creation fails with an exception.
        val dependencies =
            (parentFragment as? ComponentOwner)?.component as? SelectContactFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? SelectContactFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

        return DaggerSelectContactFeature_Component.factory().create(dependencies)
    }

    private fun selectContactComponent() = componentDelegate.value

    /**
     * Both accessors resolve to the same lazily built component, so it is never created twice.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = selectContactComponent()

    override fun getStartScreen(): String = CONTACT_LIST_SCREEN

    /**
     * An unknown key, including null, yields null instead of a fragment.
     */
    override fun createFragment(screenKey: String?, data: Any?) =
        when (screenKey) {
            CONTACT_LIST_SCREEN -> ContactListFeature.createFragment()
            PERMISSION_DENIED_SCREEN -> PermissionDeniedFeature.createContactPermissionDeniedFragment()
            CONTACTS_NOT_ALLOWED_SCREEN -> AllowContactFeature.createFragment(isShowToolbar = false)
            else -> null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting first means coordinator is already set when the base class's onCreate runs.
        selectContactComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * An action of any other type falls through every branch and is ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is AllowContactFeature.Action -> executeAllowContactAction(action)
            is PermissionDeniedFeature.Action -> executePermissionDeniedAction(action)
            is ContactListFeature.Action -> executeContactListAction(action)
        }
    }

    override fun onExit() {

    }

    /**
     * Only AccessAllowed causes navigation, back to the contact list; Exit and any other action do
     * nothing here.
     */
    private fun executeAllowContactAction(action: AllowContactFeature.Action) {
        when (action) {
            is AllowContactFeature.Action.AccessAllowed -> router.replaceScreen(CONTACT_LIST_SCREEN)
            is AllowContactFeature.Action.Exit -> Unit
            else -> Unit
        }
    }

    /**
     * Like the allow-contact handler, only PermissionGranted navigates, returning to the contact
     * list.
     */
    private fun executePermissionDeniedAction(action: PermissionDeniedFeature.Action) {
        when (action) {
            is PermissionDeniedFeature.Action.PermissionGranted -> router.replaceScreen(CONTACT_LIST_SCREEN)
            is PermissionDeniedFeature.Action.Exit -> Unit
            else -> Unit
        }
    }

    /**
     * The two Open actions swap the list for an explanatory screen. SelectContact is rewrapped as
     * this feature's own action and passed to the coordinator with its contact unchanged.
     */
    private fun executeContactListAction(action: ContactListFeature.Action) {
        when (action) {
            is ContactListFeature.Action.OpenContactNotAllowed -> router.replaceScreen(
                CONTACTS_NOT_ALLOWED_SCREEN
            )
            is ContactListFeature.Action.OpenContactPermissionDenied -> router.replaceScreen(
                PERMISSION_DENIED_SCREEN
            )
            is ContactListFeature.Action.SelectContact -> coordinator.execute(
                SelectContactFeature.Action.SelectContact(action.contact)
            )

        }
    }
}
