/*
 * Runs a small screen flow for one group conversation, starting on the details screen and building
 * each child screen from a string key. Child screens report feature actions, and
 * executeFeatureAction routes each one either to a router screen replacement inside this flow or
 * to the injected coordinator when it leaves the flow. The Dagger component is held through
 * viewModels, so the same instance is reused while this fragment's ViewModelStore lives. It also
 * injects this fragment and is exposed as the component that child fragments can read.
 */
package com.ixbevex.chat.ui.conversationinfo

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.chat.ChatGroupConversationAddMemberFeature
import com.ixbevex.chat.ChatGroupConversationDetailsFeature
import com.ixbevex.chat.ChatGroupConversationInfoFeature
import com.ixbevex.chat.DaggerChatGroupConversationInfoFeature_Component
import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.R
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.permissiondenied.PermissionDeniedFeature
import javax.inject.Inject

class GroupConversationInfoFlowFragment : FlowFragment() {

    /**
     * Receives the actions that leave this flow: Exit, Done, and requests to call support or open
     * a support conversation.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ChatGroupConversationInfoFeature.Action>

    @Inject
    internal lateinit var sessionInteractor: SessionInteractor

    /**
     * Built on first access. The factory ignores modelClass and always returns the result of
     * createComponent, so the cast only holds because this delegate asks for the component type.
     */
    private val featureComponent: ChatGroupConversationInfoFeature.Component by viewModels(
        factoryProducer = { object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return createComponent() as T
            }
        }}
    )

    // Dependencies come from the parent fragment first, then from the host activity.
    private fun createComponent(): ChatGroupConversationInfoFeature.Component =
        DaggerChatGroupConversationInfoFeature_Component.factory()
            .create(
                (parentFragment as? ComponentOwner)?.component as? ChatGroupConversationInfoFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? ChatGroupConversationInfoFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )

    /**
     * Read from the bundle that create writes under ARG_CONVERSATION_ID, and passed on to the
     * details and add-member screens.
     */
    private val conversationId: String by argument(ARG_CONVERSATION_ID)

    private val isSupportConversation: Boolean by argument(ARG_IS_SUPPORT_CONVERSATION)

    /**
     * Both this property and getComponent return featureComponent, so a child that looks up its
     * parent ComponentOwner finds this flow's component, the same lookup createComponent does one
     * level up.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    /**
     * Injection runs before super.onCreate so that coordinator and sessionInteractor are set
     * before any base-class creation logic runs. Keep this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * A new fragment is built on each call. Any key not listed here yields null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            CONVERSATION_DETAILS_SCREEN -> ChatGroupConversationDetailsFeature.createFragment(
                conversationId = conversationId,
                isSupportConversation = isSupportConversation
            )
            CONVERSATION_ADD_MEMBER_SCREEN -> ChatGroupConversationAddMemberFeature.createFragment(
                conversationId = conversationId
            )
            // The details screen also gets isSupportConversation, while the add-member screen gets
            // only the conversation id.
            CONTACT_NOT_ALLOWED_SCREEN -> AllowContactFeature.createFragment(true)
            CONTACT_PERMISSION_DENIED_SCREEN -> PermissionDeniedFeature.createContactPermissionDeniedFragment(
                getString(R.string.common_contact_selector_title)
            )
            else -> null
        }
    }

    /**
     * Because details is the first screen, the other screens return to it with replaceScreen
     * rather than going back.
     */
    override fun getStartScreen(): String = CONVERSATION_DETAILS_SCREEN

    override fun onExit() {
        coordinator.execute(ChatGroupConversationInfoFeature.Action.Exit())
    }

    /**
     * Actions from any other feature type match no branch and are dropped without effect.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is AllowContactFeature.Action -> executeAllowContactAction(action)
            is PermissionDeniedFeature.Action -> executePermissionDeniedAction(action)
            is ChatGroupConversationAddMemberFeature.Action ->
                executeChatGroupConversationAddMemberAction(action)
            is ChatGroupConversationDetailsFeature.Action ->
                executeChatGroupConversationDetailsAction(action)
        }
    }

    /**
     * Both outcomes replace the current screen, so the contact screens never pile up. For example,
     * AccessAllowed swaps the not-allowed screen for add-member, and Exit swaps it for details.
     */
    private fun executeAllowContactAction(action: AllowContactFeature.Action) {
        when (action) {
            is AllowContactFeature.Action.AccessAllowed -> {
                router.replaceScreen(CONVERSATION_ADD_MEMBER_SCREEN)
            }
            is AllowContactFeature.Action.Exit -> {
                router.replaceScreen(CONVERSATION_DETAILS_SCREEN)
            }
        }
    }

    /**
     * This mirrors executeAllowContactAction: a granted permission goes on to add-member, and
     * leaving goes back to details.
     */
    private fun executePermissionDeniedAction(action: PermissionDeniedFeature.Action) {
        when (action) {
            is PermissionDeniedFeature.Action.PermissionGranted -> {
                router.replaceScreen(CONVERSATION_ADD_MEMBER_SCREEN)
            }
            is PermissionDeniedFeature.Action.Exit -> {
                router.replaceScreen(CONVERSATION_DETAILS_SCREEN)
            }
        }
    }

    /**
     * Done and Exit both end on details. The two contact problems open their own screens in place
     * of add-member. Support requests leave the flow through the coordinator, carrying phoneNumber
     * or trigger unchanged.
     */
    private fun executeChatGroupConversationAddMemberAction(action: ChatGroupConversationAddMemberFeature.Action) {
        when (action) {
            is ChatGroupConversationAddMemberFeature.Action.Done -> {
                router.replaceScreen(CONVERSATION_DETAILS_SCREEN)
            }
            is ChatGroupConversationAddMemberFeature.Action.Exit -> {
                router.replaceScreen(CONVERSATION_DETAILS_SCREEN)
            }
            is ChatGroupConversationAddMemberFeature.Action.OpenContactNotAllowed -> {
                router.replaceScreen(CONTACT_NOT_ALLOWED_SCREEN)
            }
            is ChatGroupConversationAddMemberFeature.Action.OpenContactPermissionDenied -> {
                router.replaceScreen(CONTACT_PERMISSION_DENIED_SCREEN)
            }
            is ChatGroupConversationAddMemberFeature.Action.OpenCallSupport -> {
                coordinator.execute(ChatGroupConversationInfoFeature.Action.OpenCallSupport(action.phoneNumber))
            }
            is ChatGroupConversationAddMemberFeature.Action.OpenSupportConversation -> {
                coordinator.execute(ChatGroupConversationInfoFeature.Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    /**
     * Details is the start screen, so its Exit calls router.exit instead of replacing a screen.
     * Done is reported outward through the coordinator.
     */
    private fun executeChatGroupConversationDetailsAction(action: ChatGroupConversationDetailsFeature.Action) {
        when (action) {
            is ChatGroupConversationDetailsFeature.Action.AddMember -> {
                router.replaceScreen(CONVERSATION_ADD_MEMBER_SCREEN)
            }
            is ChatGroupConversationDetailsFeature.Action.Done -> {
                coordinator.execute(ChatGroupConversationInfoFeature.Action.Done())
            }
            is ChatGroupConversationDetailsFeature.Action.Exit -> {
                router.exit()
            }
            is ChatGroupConversationDetailsFeature.Action.OpenCallSupport -> {
                coordinator.execute(ChatGroupConversationInfoFeature.Action.OpenCallSupport(action.phoneNumber))
            }
            is ChatGroupConversationDetailsFeature.Action.OpenSupportConversation -> {
                coordinator.execute(ChatGroupConversationInfoFeature.Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    companion object {

        private const val ARG_CONVERSATION_ID = "arg_conversation_id"

        private const val ARG_IS_SUPPORT_CONVERSATION = "arg_is_support_conversation"

        /**
         * Each screen key is used both in createFragment and in the router calls, so the two must
         * stay in step.
         */
        private const val CONVERSATION_DETAILS_SCREEN = "create_conversation_details_screen"

        private const val CONVERSATION_ADD_MEMBER_SCREEN = "create_conversation_add_member_screen"

        private const val CONTACT_NOT_ALLOWED_SCREEN = "contact_not_allowed_screen"

        private const val CONTACT_PERMISSION_DENIED_SCREEN = "contact_permission_denied_screen"

        /**
         * This is the entry point for building the flow. The two values become the arguments that
         * the conversationId and isSupportConversation delegates read later.
         */
        fun create(
            conversationId: String,
            isSupportConversation: Boolean
        ): GroupConversationInfoFlowFragment =
            GroupConversationInfoFlowFragment().apply {
                arguments = bundleOf(
                    ARG_CONVERSATION_ID to conversationId,
                    ARG_IS_SUPPORT_CONVERSATION to isSupportConversation
                )
            }
    }
}
