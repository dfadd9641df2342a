/*
 * Groups the contact-conversation screen's pieces: a component interface, a fragment factory, an
 * abstract base type with its creation factory, and a sealed set of actions. createFragment hands
 * creation to ContactConversationFragment's companion object.
 */
package app.conversation.injection

import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import app.contacts.ContactsScreen
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.inject3.ContactConversationFragment
import app.order5.OrderKind3
import app.permissiondenied.contacts.PermissionDeniedFragments

object AllowContactScreen {

    interface AllowContactComponent : AppServices

    fun createFragment(): Fragment {
        return ContactConversationFragment.COMPANION.createFragment()
    }
    /**
     * Concrete subclasses must implement bindRouter; they are produced through AllowContactFactory
     * from an AllowContactComponent.
     */
    abstract class AllowContactFragmentBase: BaseComponentActivity(),
        CreatePeerToPeerFactory.CreatePeerToPeerDependencies,
        CreateGroupScreen.CreateGroupComponent,
        PermissionDeniedFragments.PresenterProvider,
        ContactsScreen.ParentComponent {
        abstract fun bindRouter(fragment: ContactConversationFragment)

        interface AllowContactFactory {
            fun create(component: AllowContactComponent): AllowContactFragmentBase
        }
    }

    /**
     * Each action is a separate class, and two of them carry only a String id. PhoneNumberSelected
     * is the one whose String is a phone number.
     */
    sealed class ContactsAction : ProductListView {

        class ContactsDismiss : ContactsAction()

        class PhoneNumberSelected(val phoneNumber: String) : ContactsAction()

        class ConversationOpened(val conversationId: String) : ContactsAction()

        class OrderProgressSelected(val orderProgressInfo: OrderKind3) : ContactsAction()

        class OrderSelected(val orderId: String) : ContactsAction()

        class ValueSelected(val value: SupportTopic?) : ContactsAction()
    }
}
