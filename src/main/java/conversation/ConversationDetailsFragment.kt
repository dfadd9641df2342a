/*
 * Hosts a small screen stack for one conversation: it opens on the details screen, builds child
 * fragments from string keys, and routes the actions the children send back. Its view model is
 * built from dependencies found on the parent fragment or activity, and it also serves as the
 * navigation host that provide() hands out. Each action reaching onCommand either moves the router
 * between the details, add-member, contact-not-allowed and permission-denied screens, or is
 * rewrapped as a GroupMembersAction and passed to the coordinator. The conversation id and support
 * flag come from the arguments set by newInstance and are passed on to the child screens.
 */
package conversation

import Af.CiceroneHost
import Id.ResourceIds
import analytics2.ValueSource
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import Nf.ProductListView
import app.ui.NavContainerFragment
import app.core.args.LazyValue
import app.conversation.injection.AddMemberScreens
import app.conversation.injection.AddMemberScreens.AddMemberAction
import app.conversation.injection.GroupDetailsScreens
import app.conversation.injection.GroupDetailsScreens.GroupDetailsAction
import S5.GroupMembersComponents
import app.conversation.injection.GroupMembersScreens.GroupMembersAction
import app.conversation.injection.GroupMembersScreens.GroupMembersDependencies
import app.conversation.injection.GroupMembersScreenBase
import com.ixbevex.core.model.interactor.session.SessionInteractor
import Zn.PermissionDeniedFragments
import Zn.PermissionDeniedFragments.ContactDenyAction
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import k8.CreateConversationScreens
import com.ixbevex.toyou.android.app.ui.chat.conversations.CreateConversationAction

class ConversationDetailsFragment : NavContainerFragment() {

    /**
     * The factory runs only when the store holds no instance yet, on first access of viewModel, so
     * createComponent is not repeated when the fragment is recreated across configuration changes.
     */
    private val viewModel: GroupMembersScreenBase by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createComponent() as T
        }
    }

    /**
     * A missing or null argument passes the type check but then throws at the cast to String, so
     * the fragment must be created through newInstance or with an equivalent bundle.
     */
    private val conversationId: String by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_conversation_id")
        if (value != null && value !is String) {
            throw ClassCastException("Property arg_conversation_id has different class type")
        }
        value as String
    }
    /**
     * Same rule as conversationId: a value of another type throws ClassCastException, and a
     * missing one throws at the cast to Boolean.
     */
    private val isSupportConversation: Boolean by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_is_support_conversation")
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property arg_is_support_conversation has different class type")
        }
        value as Boolean
    }

    /**
     * Must be assigned before any action that forwards to the coordinator arrives and before the
     * root screen exits; otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    /**
     * This key must match a case in createFragment; if the two drift apart, createFragment returns
     * null for the first screen.
     */
    override val initialScreen: String
        get() = "create_conversation_details_screen"

    lateinit var screenRouter: SessionInteractor

    override val ciceroneHost: CiceroneHost get() = viewModel

    companion object Factory {
        /**
         * The bundle keys here are the ones the conversationId and isSupportConversation delegates
         * read back.
         */
        fun newInstance(conversationId: String, isSupportConversation: Boolean) =
            ConversationDetailsFragment().apply {
                arguments = bundleOf(
                    "arg_conversation_id" to conversationId,
                    "arg_is_support_conversation" to isSupportConversation
                )
            }
    }

    // Builds the component from the dependencies offered by the parent fragment, or else by the activity.
    private fun createComponent(): GroupMembersScreenBase {
        // The parent fragment is tried first; if it is not a ValueSource or provides something
        // other than GroupMembersDependencies, the activity is tried, and only when both fail does
        // creation throw.
        val dependencies = (parentFragment as? ValueSource)?.provide() as? GroupMembersDependencies
            ?: (activity as? ValueSource)?.provide() as? GroupMembersDependencies
            ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return GroupMembersComponents.factory().create(dependencies)
    }

    /**
     * Keys are the strings passed to router.navigateTo, and an unknown key yields null. The
     * permission-denied screen reads its text with getString, which needs the fragment attached to
     * a context.
     */
    override fun createFragment(key: String?, arg: Any?): Fragment? = when (key) {
        "create_conversation_add_member_screen" -> AddMemberScreens.addMemberScreen(
            conversationId
        )
        "create_conversation_details_screen" -> GroupDetailsScreens.createGroupDetailsScreen(
            conversationId,
            isSupportConversation
        )
        "contact_not_allowed_screen" -> CreateConversationScreens.createScreen(true)
        "contact_permission_denied_screen" -> PermissionDeniedFragments.createFragment(
            getString(ResourceIds.contact_permission_blocked_description)
        )

        else -> null
    }

    override fun onCommand(action: ProductListView) {
        // The when is a statement with no else, so an action of any other type is ignored.
        when (action) {
            is CreateConversationAction -> handleCreateConversationAction(action)
            is ContactDenyAction -> handleContactAction(action)
            is AddMemberAction -> handleAddMemberAction(action)
            is GroupDetailsAction -> handleConversationDetailsAction(action)
        }
    }

    /**
     * Both choices only move the router; neither reaches the coordinator.
     */
    private fun handleCreateConversationAction(action: CreateConversationAction) = when (action) {
        is CreateConversationAction.AddMemberSelected -> {
            router.navigateTo("create_conversation_add_member_screen")
        }
        is CreateConversationAction.DetailsSelected -> {
            router.navigateTo("create_conversation_details_screen")
        }
    }

    /**
     * Dismiss and Back both return to the details screen instead of calling router.exit().
     * InvitePhone, OrderSelected, OrderSubmit and ProgressUpdate are forwarded unchanged to the
     * coordinator.
     */
    private fun handleAddMemberAction(action: AddMemberAction) = when (action) {
        is AddMemberAction.Dismiss -> {
            router.navigateTo("create_conversation_details_screen")
        }
        is AddMemberAction.Back -> {
            router.navigateTo("create_conversation_details_screen")
        }
        is AddMemberAction.Confirm -> {
            // Confirm leads to the contact-not-allowed screen, which createFragment builds with
            // CreateConversationScreens.createScreen(true).
            router.navigateTo("contact_not_allowed_screen")
        }
        is AddMemberAction.Retry -> {
            router.navigateTo("contact_permission_denied_screen")
        }
        is AddMemberAction.InvitePhone -> {
            coordinator.execute(GroupMembersAction.PhoneCall(action.phoneNumber))
        }
        is AddMemberAction.OrderSelected -> {
            coordinator.execute(GroupMembersAction.OrderShow(action.orderId))
        }
        is AddMemberAction.OrderSubmit -> {
            coordinator.execute(GroupMembersAction.OrderAction(action.payload))
        }
        is AddMemberAction.ProgressUpdate -> {
            coordinator.execute(GroupMembersAction.ProgressShow(action.progressInfo))
        }
    }

    /**
     * Close moves forward to the add-member screen, and Back is the one action in this handler
     * that calls router.exit(); the other four are rewrapped with the same payload into the
     * matching GroupMembersAction.
     */
    private fun handleConversationDetailsAction(action: GroupDetailsAction) = when (action) {
        is GroupDetailsAction.Close -> {
            router.navigateTo("create_conversation_add_member_screen")
        }
        is GroupDetailsAction.Back -> {
            router.exit()
        }
        is GroupDetailsAction.PhoneCall -> {
            coordinator.execute(GroupMembersAction.PhoneCall(action.phoneNumber))
        }
        is GroupDetailsAction.OrderShow -> {
            coordinator.execute(GroupMembersAction.OrderShow(action.orderId))
        }
        is GroupDetailsAction.OrderAction -> {
            coordinator.execute(GroupMembersAction.OrderAction(action.payload))
        }
        is GroupDetailsAction.ProgressShow -> {
            coordinator.execute(GroupMembersAction.ProgressShow(action.progressInfo))
        }
    }

    /**
     * Neither choice leaves the stack: OpenSettings returns to the add-member screen and Dismiss
     * returns to the details screen.
     */
    private fun handleContactAction(action: ContactDenyAction) = when (action) {
        is ContactDenyAction.OpenSettings -> {
            router.navigateTo("create_conversation_add_member_screen")
        }
        is ContactDenyAction.Dismiss -> {
            router.navigateTo("create_conversation_details_screen")
        }
    }

    override fun onRootScreenExit() {
        // Leaving the root screen is turned into a Close for the coordinator, and this method does
        // nothing else.
        coordinator.execute(GroupMembersAction.Close())
    }

    /**
     * A caller that looks this fragment up as a ValueSource receives the view model through
     * ciceroneHost.
     */
    override fun provide(): Any = ciceroneHost

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading viewModel here creates it through the factory if needed, so the dependencies
        // must already be reachable from the parent fragment or activity. The arguments are bound
        // before the base onCreate runs.
        viewModel.bindArguments(this)
        super.onCreate(savedInstanceState)
    }
}
