/*
 * Hosts the contact-picking flow as a navigation container fragment. It builds its component
 * through a ViewModel factory from the parent fragment's or the activity's component, uses that
 * component as the Cicerone host, and registers itself with it before the base onCreate runs.
 * Screen keys map to the contact list, the not-allowed screen and the permission-denied screen.
 * Actions from the child screens either move between these screens or, when a contact is selected,
 * are wrapped and sent upward through coordinator.
 */
package app.di5

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.injection4.SelectContactScreen
import app.contactsnotallowed.ContactsNotAllowedFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.core.viewmodel.BaseComponentActivity
import app.permissiondenied.contacts.PermissionDeniedFragments
import app.ui.NavContainerFragment

class FeatureTarget : NavContainerFragment() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; here it is
     * read only when a contact is selected.
     */
    lateinit var coordinator: FeatureCoordinator<ProductListView>

    /**
     * The factory runs only when this fragment's ViewModelStore has no instance yet, so later
     * reads return the same component.
     */
    private val viewModel: AppComponent.ComponentBase by
        viewModels(factoryProducer = { ViewModelFactory { createViewModel(this) } })

    private fun getViewModel(): AppComponent.ComponentBase = viewModel

    override val initialScreen: String get() = Screen.CONTACTS

    /**
     * The same component is returned by provide(), so child screens look up their dependencies
     * from this host.
     */
    override val ciceroneHost: BaseComponentActivity get() = getViewModel()

    override fun provide(): Any? = ciceroneHost

    override fun onRootScreenExit() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading viewModel here builds the component on first use, and that needs parentFragment
        // or activity to be set. Calling it before super.onCreate means the component already has
        // this fragment when the base class's onCreate runs.
        getViewModel().attachFragment(this)
        super.onCreate(savedInstanceState)
    }


    /**
     * Actions of any other type are ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is PermissionDeniedFragments.DeniedAction -> {
                handlePermissionDeniedAction(action)
            }

            is ContactsNotAllowedFeature.ContactsNotAllowedAction -> {
                handleAllowContactAction(action)
            }

            is SelectContactScreen.ContactSelectAction -> {
                handleContactSelectAction(action)
            }

            else -> {

            }
        }
    }

    private object Screen {
        const val CONTACTS = "contact_list_screen"
        const val NOT_ALLOWED = "contacts_not_allowed_screen"
        const val DENIED = "permission_denied_screen"
    }

    /**
     * The requested modelClass is ignored and the cast is unchecked, so asking this factory for
     * any class other than the one provide builds fails when the result is used.
     */
    private class ViewModelFactory(private val provide: () -> ViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return provide() as T
        }
    }

    companion object {
        // The parent component comes from the parent fragment first, then from the hosting activity.
        private fun createViewModel(target: FeatureTarget): AppComponent.ComponentBase {
            val builder = DaggerComponents.builder()
            // A parent fragment whose component implements ComponentDependencies wins over the
            // activity. If neither provides one, creation throws and names this fragment's class.
            val parentComponentProvider =
                (target.parentFragment as? ComponentProvider)?.component as? AppComponent.ComponentDependencies
                    ?: ((target.activity as? ComponentProvider)?.component as? AppComponent.ComponentDependencies)
                    ?: throw Exception("ParentComponent not provided for ${target.javaClass.name}")
            return builder.create(parentComponentProvider)
        }

        fun create(): FeatureTarget {
            return FeatureTarget()
        }

    }

    /**
     * Returns null for a null or unknown key.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            Screen.CONTACTS -> SelectContactScreen.createFragment()
            Screen.NOT_ALLOWED -> ContactsNotAllowedFeature.createFragment(false)
            Screen.DENIED -> PermissionDeniedFragments.createFragment()
            else -> null
        }
    }

    /**
     * Dismiss does nothing, and OpenSettings navigates back to the contact list.
     */
    private fun handlePermissionDeniedAction(action: PermissionDeniedFragments.DeniedAction) {
        when (action) {
            is PermissionDeniedFragments.DeniedAction.Dismiss -> {}
            is PermissionDeniedFragments.DeniedAction.OpenSettings -> router.navigateTo(Screen.CONTACTS)
        }
    }

    private fun handleAllowContactAction(action: ContactsNotAllowedFeature.ContactsNotAllowedAction) {
        when (action) {
            is ContactsNotAllowedFeature.ContactsNotAllowedAction.Back -> router.navigateTo(Screen.CONTACTS)
            is ContactsNotAllowedFeature.ContactsNotAllowedAction.Dismiss -> {}
        }
    }

    /**
     * Back leads to the permission-denied screen, Empty leads to the not-allowed screen, and
     * Selected wraps the contact in ContactAction.SelectContact and passes it to the parent
     * coordinator.
     */
    private fun handleContactSelectAction(action: SelectContactScreen.ContactSelectAction) {
        when (action) {
            is SelectContactScreen.ContactSelectAction.Back -> router.navigateTo(Screen.DENIED)
            is SelectContactScreen.ContactSelectAction.Empty -> router.navigateTo(Screen.NOT_ALLOWED)
            is SelectContactScreen.ContactSelectAction.Selected -> coordinator.execute(
                AppComponent.ContactAction.SelectContact(
                    action.contact
                )
            )
        }
    }
}
