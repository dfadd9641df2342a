/*
 * Runs a multi-screen flow for starting a conversation. It builds a Dagger component from
 * dependencies supplied by the parent fragment or the activity, injects itself with it, and maps
 * screen keys to child fragments. Child screens report FeatureActions, which executeFeatureAction
 * sorts by feature type. Actions that stay inside the flow switch screens through the router,
 * while opening a conversation, call support or a support conversation is passed up to the
 * injected coordinator. The flow starts on the peer-to-peer screen, and every screen switch here
 * uses replaceScreen.
 */
package com.ixbevex.chat.ui.createconversation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.chat.ChatCreateConversationFeature
import com.ixbevex.chat.ChatCreateGroupConversationFeature
import com.ixbevex.chat.ChatCreatePeerToPeerConversationFeature
import com.ixbevex.chat.DaggerChatCreateConversationFeature_Component
import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.permissiondenied.PermissionDeniedFeature
import javax.inject.Inject

/**
 * Flow fragment hosting the screens for creating a peer-to-peer or group conversation.
 */

class CreateConversationFlowFragment : FlowFragment() {

    /**
     * Assigned only by featureComponent.inject in onCreate, so being lateinit, reading it before
     * then throws.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ChatCreateConversationFeature.Action>

    // The Dagger component is kept in the fragment's ViewModelStore so it survives configuration changes.
    @Suppress("UNCHECKED_CAST")
    private val featureComponent: ChatCreateConversationFeature.Component by createViewModelLazy(
        viewModelClass = ChatCreateConversationFeature.Component::class,
        storeProducer = { viewModelStore },
    ) {
        // The factory ignores modelClass and always returns a freshly built component; the store
        // calls it only when no entry exists yet, so after a configuration change the stored
        // component is reused and buildComponent is not run again.
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                buildComponent() as ScopedComponent as T
        }
    }

    /**
     * Both accessors resolve to the lazy featureComponent, so the first read of either one builds
     * the component.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the coordinator is set before the base class's
        // creation logic runs and before any restored child fragments are recreated.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * A null or unknown key yields null; each key here must match one of the companion constants
     * used with the router.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            CREATE_CONTACT_CONVERSATION_SCREEN -> ChatCreatePeerToPeerConversationFeature.createCreateConversationFragment()
            CREATE_GROUP_CONVERSATION_SCREEN -> ChatCreateGroupConversationFeature.createCreateGroupConversationFragment()
            // The screen title comes from the core UI string resources rather than this module's
            // own.
            CONTACT_PERMISSION_DENIED_SCREEN -> PermissionDeniedFeature.createContactPermissionDeniedFragment(getString(com.ixbevex.coreui.R.string.common_contact_selector_title))
            CONTACT_NOT_ALLOWED_SCREEN -> AllowContactFeature.createFragment(true)
            else -> null
        }
    }

    /**
     * Both the initial screen and the target of every "return" action below.
     */
    override fun getStartScreen(): String = CREATE_CONTACT_CONVERSATION_SCREEN

    override fun onExit() {
        // Leaving the flow is delegated to the coordinator instead of the router.
        coordinator.execute(ChatCreateConversationFeature.Action.Exit())
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // This when has no else branch, so an action of any other feature type is ignored without
        // error.
        when (action) {
            is AllowContactFeature.Action -> executeAllowContactAction(action)
            is PermissionDeniedFeature.Action -> executePermissionDeniedAction(action)
            is ChatCreatePeerToPeerConversationFeature.Action -> {
                executeChatCreatePeerToPeerConversationAction(
                    action
                )
            }
            is ChatCreateGroupConversationFeature.Action -> executeChatCreateGroupConversationAction(
                action
            )
        }
    }

    private fun executeAllowContactAction(action: AllowContactFeature.Action) {
        // Granted access replaces the not-allowed screen with the peer-to-peer screen so the user
        // resumes the flow.
        when (action) {
            is AllowContactFeature.Action.AccessAllowed -> router.replaceScreen(CREATE_CONTACT_CONVERSATION_SCREEN)
            is AllowContactFeature.Action.Exit -> router.exit()
        }
    }

    private fun executePermissionDeniedAction(action: PermissionDeniedFeature.Action) {
        // The permission-denied screen follows the same pattern: success goes back to the
        // peer-to-peer screen, while Exit leaves the flow.
        when (action) {
            is PermissionDeniedFeature.Action.PermissionGranted -> router.replaceScreen(
                CREATE_CONTACT_CONVERSATION_SCREEN
            )

            is PermissionDeniedFeature.Action.Exit -> router.exit()
        }
    }

    private fun executeChatCreatePeerToPeerConversationAction(action: ChatCreatePeerToPeerConversationFeature.Action) {
        // Navigation between this flow's own screens goes to the router; results meant for the
        // outside go to the coordinator.
        when (action) {

            is ChatCreatePeerToPeerConversationFeature.Action.Exit -> {
                router.exit()
            }

            is ChatCreatePeerToPeerConversationFeature.Action.OpenContactNotAllowed -> {
                router.replaceScreen(CONTACT_NOT_ALLOWED_SCREEN)
            }

            is ChatCreatePeerToPeerConversationFeature.Action.OpenContactPermissionDenied -> {
                router.replaceScreen(CONTACT_PERMISSION_DENIED_SCREEN)
            }

            is ChatCreatePeerToPeerConversationFeature.Action.OpenConversation -> {
                // The child's conversation id is forwarded unchanged inside the flow-level action.
                coordinator.execute(
                    ChatCreateConversationFeature.Action.OpenConversation(
                        action.conversationId,
                    ),
                )
            }

            is ChatCreatePeerToPeerConversationFeature.Action.ShowCreateGroup -> {
                router.replaceScreen(CREATE_GROUP_CONVERSATION_SCREEN)
            }

            is ChatCreatePeerToPeerConversationFeature.Action.OpenCallSupport -> {
                coordinator.execute(
                    ChatCreateConversationFeature.Action.OpenCallSupport(
                        action.phoneNumber,
                    ),
                )
            }

            is ChatCreatePeerToPeerConversationFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    ChatCreateConversationFeature.Action.OpenSupportConversation(
                        action.trigger,
                    ),
                )
            }
        }
    }

    private fun executeChatCreateGroupConversationAction(action: ChatCreateGroupConversationFeature.Action) {
        when (action) {
            is ChatCreateGroupConversationFeature.Action.Exit -> {
                // Unlike the peer-to-peer Exit, which calls router.exit, leaving the group screen
                // only returns to the peer-to-peer screen and keeps the flow open.
                router.replaceScreen(CREATE_CONTACT_CONVERSATION_SCREEN)
            }

            is ChatCreateGroupConversationFeature.Action.OpenConversation -> {
                coordinator.execute(
                    ChatCreateConversationFeature.Action.OpenConversation(
                        action.conversationId,
                    ),
                )
            }

            is ChatCreateGroupConversationFeature.Action.OpenCallSupport -> {
                coordinator.execute(
                    ChatCreateConversationFeature.Action.OpenCallSupport(
                        action.phoneNumber,
                    ),
                )
            }

            is ChatCreateGroupConversationFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    ChatCreateConversationFeature.Action.OpenSupportConversation(
                        action.trigger,
                    ),
                )
            }
        }
    }

    /**
     * The parent fragment is tried first and the activity second. For example, if the parent is a
     * ComponentOwner whose component is not a Dependencies, the activity's component is used; if
     * neither matches, an Exception is thrown on first access to featureComponent.
     */
    private fun buildComponent(): ChatCreateConversationFeature.Component =
        DaggerChatCreateConversationFeature_Component.factory().create(
            (parentFragment as? ComponentOwner)?.component as? ChatCreateConversationFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? ChatCreateConversationFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        )

    companion object {

        // These strings are router keys; renaming one requires no other change as long as
        // createFragment and the router calls all use the constant.
        const val CREATE_CONTACT_CONVERSATION_SCREEN = "create_contact_conversation_screen"
        const val CREATE_GROUP_CONVERSATION_SCREEN = "create_group_conversation_screen"
        const val CONTACT_PERMISSION_DENIED_SCREEN = "contact_permission_denied_screen"
        const val CONTACT_NOT_ALLOWED_SCREEN = "contact_not_allowed_screen"

        // No arguments are passed; all state comes from the component and child screens.
        fun create(): CreateConversationFlowFragment = CreateConversationFlowFragment()
    }
}
