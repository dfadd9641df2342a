/*
 * Hosts a small screen flow in its own nested navigation stack. createFragment maps four private
 * string keys to child fragments, and the router moves between them, starting from
 * CREATE_CONTACT_CONVERSATION_SCREEN. Child screens report back as ProductListView actions through
 * onCommand, which sorts them by type into four private handlers. Each handler either moves within
 * this stack with router.navigateTo or router.exit, or forwards the event outward as an
 * AllowContactScreen.ContactsAction through the injected coordinator. The component lives in a
 * viewModels-scoped holder, and onCreate injects from it first, so coordinator is set before a
 * handler can use it.
 */
package app.inject3

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.card.initFullScreen
import app.conversation.injection.AllowContactScreen
import app.conversation.injection.CreateGroupScreen
import app.conversation.injection.CreateGroupScreen.GroupChatAction
import app.conversation.injection.CreatePeerToPeerFactory
import app.conversation.injection.CreatePeerToPeerFactory.CreateChatAction
import app.conversation.injection.ProfileComponents
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.permissiondenied.contacts.PermissionDeniedFragments
import app.permissiondenied.contacts.DeniedAction
import app.resources.ResourceIds
import app.ui.NavContainerFragment
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import contacts.ContactNavigator
import com.ixbevex.coredi.ComponentOwner as ComponentProvider

class ContactConversationFragment : NavContainerFragment() {
    // The component is built from the ParentComponent exposed by the parent fragment or, failing that, the activity.
    private val contactOrdersComponent: AllowContactScreen.AllowContactFragmentBase by viewModels {
        viewModelFactoryOf {
            val factory = ProfileComponents.factory()
            // Lookup order matters: a matching ParentComponent from the parent fragment wins over
            // the activity's; if neither offers one of that type, the lambda throws on first
            // access of contactOrdersComponent, which is the inject call in onCreate.
            val parentComponent =
                ((parentFragment as? ComponentProvider)?.component as? AllowContactScreen.ParentComponent)
                    ?: ((activity as? ComponentProvider)?.component as? AllowContactScreen.ParentComponent)
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            factory.create(parentComponent)
        }
    }
    /**
     * lateinit, so any handler that calls coordinator.execute before onCreate has run inject would
     * throw UninitializedPropertyAccessException.
     */
    internal lateinit var coordinator: FeatureCoordinator<FeatureAction>

    /**
     * The navigation host handed to NavContainerFragment is the injected component itself.
     */
    override val ciceroneHost: BaseComponentActivity
        get() = contactOrdersComponent

    override val initialScreen: String?
        get() = CREATE_CONTACT_CONVERSATION_SCREEN

    /**
     * Resolves a screen key to a new child fragment; any key other than the four constants yields
     * null. The data argument is ignored, so no screen here receives navigation arguments.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            CREATE_CONTACT_CONVERSATION_SCREEN -> CreatePeerToPeerFactory.createFragment()
            // The message text is resolved from this fragment's resources at creation time, so
            // getString needs the fragment attached to a context.
            CONTACT_PERMISSION_DENIED_SCREEN -> PermissionDeniedFragments.createFragment(
                getString(ResourceIds.contact_permission_denied_message)
            )
            CONTACT_NOT_ALLOWED_SCREEN -> ContactNavigator.createFragment(true)
            CREATE_GROUP_CONVERSATION_SCREEN -> CreateGroupScreen.createFragment()
            else -> null
        }
    }

    /**
     * Dispatches by runtime type; actions of any other type fall into the empty else branch and
     * have no effect.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is ContactNavigator.ContactAction -> handleAuthAction(action)
            is PermissionDeniedFragments.DeniedAction -> handlePermissionAction(action)
            is CreatePeerToPeerFactory.CreateChatAction -> handleSingleChatAction(action)
            is CreateGroupScreen.GroupChatAction -> handleGroupChatAction(action)
            else -> {}
        }
    }

    /**
     * inject comes before super.onCreate so coordinator is set before any work the base class does
     * during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        contactOrdersComponent.inject(this)
        super.onCreate(savedInstanceState)
        initFullScreen()
    }

    /**
     * Leaving the flow is reported to the coordinator as a Close action; this method does not
     * remove the fragment itself.
     */
    override fun onRootScreenExit() {
        coordinator.execute(AllowContactScreen.ContactsAction.Close())
    }

    /**
     * Neither ContactAction reaches the coordinator: the default action opens the chat creation
     * screen and OpenDialerAction pops the current screen.
     */
    private fun handleAuthAction(action: ContactNavigator.ContactAction) {
        when (action) {
            is ContactNavigator.ContactAction.ContactsDefaultAction -> {
                router.navigateTo(CREATE_CONTACT_CONVERSATION_SCREEN)
            }

            is ContactNavigator.ContactAction.OpenDialerAction -> {
                router.exit()
            }
        }
    }

    /**
     * Dismiss returns to the chat creation screen by navigating forward to it, not by popping;
     * every other group event becomes a ContactsAction carrying the same payload.
     */
    private fun handleGroupChatAction(action: CreateGroupScreen.GroupChatAction) {
        when (action) {
            is GroupChatAction.GroupChatDismiss -> {
                router.navigateTo(CREATE_CONTACT_CONVERSATION_SCREEN)
            }

            is GroupChatAction.GroupConversationOpened -> {
                coordinator.execute(
                    AllowContactScreen.ContactsAction.ConversationOpened(
                        conversationId = action.conversationId
                    )
                )
            }

            is GroupChatAction.GroupPhoneNumberSelected -> {
                coordinator.execute(
                    AllowContactScreen.ContactsAction.PhoneNumberSelected(
                        phoneNumber = action.phoneNumber
                    )
                )
            }

            is GroupChatAction.GroupValueSelected -> {
                coordinator.execute(
                    AllowContactScreen.ContactsAction.ValueSelected(
                        item = action.value
                    )
                )
            }

            is GroupChatAction.GroupOrderProgressSelected -> {
                coordinator.execute(
                    AllowContactScreen.ContactsAction.OrderProgressSelected(
                        orderProgressInfo = action.orderProgressInfo
                    )
                )
            }

            is GroupChatAction.GroupOrderSelected -> {
                coordinator.execute(
                    AllowContactScreen.ContactsAction.OrderSelected(
                        orderId = action.orderId
                    )
                )
            }
        }
    }

    /**
     * Navigation events change screens in this stack, while selection events carry their payload
     * outward. For example, ConversationSelectedAction with conversationId "c1" becomes
     * ContactsAction.ConversationOpened(conversationId = "c1"), the same action the group screen's
     * GroupConversationOpened produces.
     */
    private fun handleSingleChatAction(action: CreateChatAction) {
        when (action) {
            is CreateChatAction.ChatDismissAction -> {
                router.exit()
            }

            is CreateChatAction.NewGroupAction -> {
                // NewGroupAction opens the screen keyed CONTACT_NOT_ALLOWED_SCREEN, which
                // createFragment builds from ContactNavigator.
                router.navigateTo(CONTACT_NOT_ALLOWED_SCREEN)
            }

            is CreateChatAction.NewChatAction ->{
                // NewChatAction leads to the permission denied screen.
                router.navigateTo(CONTACT_PERMISSION_DENIED_SCREEN)
            }

            is CreateChatAction.ConversationSelectedAction -> {
                coordinator.execute(
                    AllowContactScreen.ContactsAction.ConversationOpened(
                        conversationId = action.conversationId
                    )
                )
            }

            is CreateChatAction.ChatCloseAction -> {
                // ChatCloseAction moves on to the group creation screen instead of leaving the
                // flow.
                router.navigateTo(CREATE_GROUP_CONVERSATION_SCREEN)
            }

            is CreateChatAction.PhoneNumberSelected -> {
                coordinator.execute(
                    AllowContactScreen.ContactsAction.PhoneNumberSelected(
                        phoneNumber = action.phoneNumber
                    )
                )
            }

            is CreateChatAction.ItemSelected -> {
                // Forwarded as ValueSelected, the same outward action the group screen's
                // GroupValueSelected produces.
                coordinator.execute(
                    AllowContactScreen.ContactsAction.ValueSelected(
                        item = action.item
                    )
                )
            }

            is CreateChatAction.OrderProgressSelected -> {
                coordinator.execute(
                    AllowContactScreen.ContactsAction.OrderProgressSelected(
                        orderProgressInfo = action.orderProgressInfo
                    )
                )
            }

            is CreateChatAction.OrderSelected -> {
                coordinator.execute(
                    AllowContactScreen.ContactsAction.OrderSelected(
                        orderId = action.orderId
                    )
                )
            }
        }
    }

    /**
     * Both outcomes stay inside this stack: OpenSettingsAction navigates to the chat creation
     * screen and DismissAction pops the denied screen.
     */
    private fun handlePermissionAction(action: PermissionDeniedFragments.DeniedAction) {
        when (action) {
            is DeniedAction.OpenSettingsAction -> {
                router.navigateTo(CREATE_CONTACT_CONVERSATION_SCREEN)
            }

            is DeniedAction.DismissAction -> {
                router.exit()
            }
        }
    }

    /**
     * Returns the same component object as ciceroneHost.
     */
    override fun provide(): Any {
        return ciceroneHost
    }

    companion object {
        /**
         * Each key must stay distinct, since createFragment matches on string equality and the
         * first matching branch wins.
         */
        private const val CREATE_CONTACT_CONVERSATION_SCREEN = "create_contact_conversation_screen"
        private const val CONTACT_PERMISSION_DENIED_SCREEN = "contact_permission_denied_screen"
        private const val CONTACT_NOT_ALLOWED_SCREEN = "contact_not_allowed_screen"
        private const val CREATE_GROUP_CONVERSATION_SCREEN = "create_group_conversation_screen"

        /**
         * Takes no arguments; what the fragment needs comes from the parent component lookup when
         * the component is first built.
         */
        fun newInstance(): ContactConversationFragment {
            return ContactConversationFragment()
        }
    }
}
