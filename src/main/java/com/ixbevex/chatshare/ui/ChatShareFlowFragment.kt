/*
 * Runs a sharing flow for one SharedMessage, starting at the share list screen. It builds its DI
 * component once and keeps it in its ViewModelStore, then injects the coordinator into itself. It
 * maps screen keys to child fragments and routes each child feature's actions. Moves inside the
 * flow go through the router by replacing or exiting, while system-level requests are forwarded to
 * the root coordinator as ChatShareFeature actions. The message arrives through the arguments set
 * in create.
 */
package com.ixbevex.chatshare.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.chatshare.ChatShareFeature
import com.ixbevex.chatshare.ChatShareListFeature
import com.ixbevex.chatshare.DaggerChatShareFeature_Component
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.permissiondenied.PermissionDeniedFeature
import javax.inject.Inject

class ChatShareFlowFragment : FlowFragment() {

    /**
     * Assigned by featureComponent.inject in onCreate, so it must not be used before that call.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<ChatShareFeature.Action>

    // Dependencies come from the parent fragment first, then from the activity
    private val componentFactory: () -> ChatShareFeature.Component = {
        DaggerChatShareFeature_Component.factory().create(
            (parentFragment as? ComponentOwner)?.component as? ChatShareFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? ChatShareFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        )
    }

    /**
     * Built through the ViewModelStore, so the same component survives configuration changes. The
     * factory ignores modelClass and returns whatever componentFactory builds. The unchecked cast
     * holds only because the only class requested here is ChatShareFeature.Component.
     */
    private val featureComponent: ChatShareFeature.Component by createViewModelLazy(
        ChatShareFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = { object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = componentFactory() as T
        } }
    )

    /**
     * Read from the arguments on access. An argument of another type throws ClassCastException. A
     * missing argument makes the final cast fail, so the fragment must be built through create.
     */
    private val sharedMessage: SharedMessage by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_SHARED_MESSAGE)
        if (value != null && value !is SharedMessage) {
            throw ClassCastException("Property $ARG_SHARED_MESSAGE has different class type")
        }
        value as SharedMessage
    }
    /**
     * Both accessors expose the same feature component, so child fragments that look up their
     * parent as a ComponentOwner get these dependencies.
     */
    override val component: Any? get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    /**
     * Unknown keys return null. The data argument matters only for the update screen, where it
     * carries what OpenChatUpdate passes to replaceScreen.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? =
        when (screenKey) {
            CHAT_SHARE_SCREEN -> ChatShareListFeature.createChatShareListFragment(sharedMessage)
            // Data that is not a VersionInfo throws here. The cart button is hidden, which matches
            // OpenCart being ignored below.
            CHAT_UPDATE_SCREEN -> ForceUpdateFeature.createChatUpdateDialogFragment(
                versionInfo = data as VersionInfo,
                uiParams = ForceUpdateFeature.UIParams(showBackButton = true, showCartButton = false)
            )
            CONTACT_NOT_ALLOWED_SCREEN -> AllowContactFeature.createFragment(true)
            GUEST_SCREEN -> createGuestModeFragment()
            PERMISSION_DENIED_SCREEN -> PermissionDeniedFeature.createContactPermissionDeniedFragment(
                toolbarTitle = getString(com.ixbevex.coreui.R.string.common_sharing_contacts_title)
            )
            else -> null
        }

    private fun createGuestModeFragment(): Fragment {
        val title = getString(com.ixbevex.coreui.R.string.common_contact_selector_title)
        val message = getString(com.ixbevex.coreui.R.string.common_share_guest_mode_message)
        val params = GuestModeFeature.UIParams(title, message)
        // Maps each of the four message subtypes to an entrance source with no else branch, so a
        // new subtype has to be added here.
        val entranceSource = when(sharedMessage) {
            is SharedMessage.Merchant -> GuestModeEntranceSource.SHARE_MERCHANT
            is SharedMessage.Product -> GuestModeEntranceSource.SHARE_PRODUCT
            is SharedMessage.Image -> GuestModeEntranceSource.SHARE_IMAGE
            is SharedMessage.Video -> GuestModeEntranceSource.SHARE_VIDEO
        }
        return GuestModeFeature.createFragment(
            uiParams = params,
            source = entranceSource
        )
    }

    /**
     * Actions from any other feature fall to else and are dropped silently.
     */
    override fun executeFeatureAction(action: FeatureAction) =
        when(action) {
            is ChatShareListFeature.Action -> executeChatShareListAction(action)
            is AllowContactFeature.Action -> executeAllowContactAction(action)
            is ForceUpdateFeature.Action -> executeForceUpdateFeatureAction(action)
            is GuestModeFeature.Action -> executeGuestModeAction(action)
            is PermissionDeniedFeature.Action -> executePermissionDeniedAction(action)
            else -> Unit
        }

    /**
     * Leaving the flow is reported to the root coordinator rather than handled by the local
     * router.
     */
    override fun onExit() {
        coordinator.execute(ChatShareFeature.Action.Exit())
    }

    override fun getStartScreen(): String = CHAT_SHARE_SCREEN

    /**
     * Injection comes before super.onCreate so the coordinator is already assigned when the base
     * class setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)

    }

    /**
     * Screen changes replace the current screen instead of stacking on it. Requests this flow
     * cannot serve itself, such as settings, calls, or support chat, are translated into the
     * parent feature's actions.
     */
    private fun executeChatShareListAction(action: ChatShareListFeature.Action) {
        when(action) {
            is ChatShareListFeature.Action.Exit -> router.exit()
            is ChatShareListFeature.Action.OpenChatUpdate -> router.replaceScreen(CHAT_UPDATE_SCREEN, action.versionInfo)
            is ChatShareListFeature.Action.OpenContactsNotAllowed -> router.replaceScreen(CONTACT_NOT_ALLOWED_SCREEN)
            is ChatShareListFeature.Action.OpenGuestMode -> router.replaceScreen(GUEST_SCREEN)
            is ChatShareListFeature.Action.OpenPermissionDenied -> router.replaceScreen(PERMISSION_DENIED_SCREEN)
            // Communicate with a root coordinator
            is ChatShareListFeature.Action.OpenSystemPreferences -> coordinator.execute(ChatShareFeature.Action.OpenSystemPreferences())
            is ChatShareListFeature.Action.OpenCallSupport -> coordinator.execute(ChatShareFeature.Action.OpenCallSupport(action.phoneNumber))
            is ChatShareListFeature.Action.OpenSupportConversation -> coordinator.execute(ChatShareFeature.Action.OpenSupportConversation(action.trigger))
        }
    }

    /**
     * Access granted rebuilds the share list from the same sharedMessage, since the list fragment
     * is created anew by createFragment.
     */
    private fun executeAllowContactAction(action: AllowContactFeature.Action) {
        when(action) {
            is AllowContactFeature.Action.AccessAllowed -> router.replaceScreen(CHAT_SHARE_SCREEN)
            is AllowContactFeature.Action.Exit -> router.exit()
        }
    }

    /**
     * Only OpenUpdateApp leaves the flow. Its URL is passed up unchanged to the root coordinator.
     */
    private fun executeForceUpdateFeatureAction(action: ForceUpdateFeature.Action) {
        when(action) {
            is ForceUpdateFeature.Action.OpenCart -> { /* should not be handled */ }
            is ForceUpdateFeature.Action.OpenUpdateApp -> coordinator.execute(ChatShareFeature.Action.OpenUpdateApp(action.url))
            is ForceUpdateFeature.Action.Exit -> router.exit()
        }
    }

    /**
     * A user who authorizes from guest mode goes back to the share list. Login itself is delegated
     * upward.
     */
    private fun executeGuestModeAction(action: GuestModeFeature.Action) {
        when(action) {

            is GuestModeFeature.Action.OpenCart -> { /* should not be handled */ }
            // Communicate with a root coordinator
            is GuestModeFeature.Action.OpenLogin -> coordinator.execute(ChatShareFeature.Action.OpenLogin())

            is GuestModeFeature.Action.UserAuthorized -> router.replaceScreen(CHAT_SHARE_SCREEN)
            is GuestModeFeature.Action.Exit -> router.exit()
        }
    }

    /**
     * Once permission is granted, the share list screen replaces the denied screen.
     */
    private fun executePermissionDeniedAction(action: PermissionDeniedFeature.Action) {
        when(action) {
            is PermissionDeniedFeature.Action.PermissionGranted -> router.replaceScreen(CHAT_SHARE_SCREEN)
            is PermissionDeniedFeature.Action.Exit -> router.exit()

        }
    }

    companion object {
        /**
         * This is the only place the message argument is set. Other screens in the flow reread it
         * from these arguments.
         */
        fun create(sharedMessage: SharedMessage): ChatShareFlowFragment =
            ChatShareFlowFragment().apply {
                arguments = bundleOf(ARG_SHARED_MESSAGE to sharedMessage)
            }

        private const val ARG_SHARED_MESSAGE = "arg:shared_message"
        const val GUEST_SCREEN = "guest_screen"
        /**
         * Returned by getStartScreen, so the flow opens on the share list.
         */
        const val CHAT_SHARE_SCREEN = "share_screen"
        const val CHAT_UPDATE_SCREEN = "chat_update_screen"
        const val CONTACT_NOT_ALLOWED_SCREEN = "contact_not_allowed_screen"
        const val PERMISSION_DENIED_SCREEN = "permission_denied_screen"
    }
}
