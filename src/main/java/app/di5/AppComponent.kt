/*
 * Declares the contracts of the contact-picking feature: the dependencies it needs from a parent
 * component, the action it sends outward when a contact is chosen, and an abstract base component
 * that is also the Cicerone host and supplies the dependencies of all three child screens.
 * createFragment is the entry point and returns a new FeatureTarget.
 */
package app.di5

import androidx.fragment.app.Fragment
import app.injection4.SelectContactScreen
import app.contactsnotallowed.ContactsNotAllowedFeature
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.permissiondenied.contacts.PermissionDeniedFragments
import contact.model.ContactPlace
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin

object AppComponent {

    interface ComponentDependencies : MessageDisplayPlugin

    sealed class ContactAction : ProductListView {
        data class SelectContact(val contact: ContactPlace) : ContactAction()
    }

    abstract class ComponentBase :
        BaseComponentActivity(),
        PermissionDeniedFragments.PresenterProvider,
        ContactsNotAllowedFeature.ContactsNotAllowedDependencies,
        SelectContactScreen.ContactSelectDependencies {
         /**
          * FeatureTarget calls this from onCreate, before super.onCreate, passing itself.
          */
         abstract fun attachFragment(target: FeatureTarget)

        interface ComponentBuilder {
             fun create(dependencies: ComponentDependencies): ComponentBase
        }
    }

    fun createFragment(): Fragment {
        return FeatureTarget.create()
    }
}
