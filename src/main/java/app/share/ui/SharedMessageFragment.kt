/*
 * Hosts a small navigation stack for sharing a message into chat. It starts on the share screen
 * built from the SharedMessage argument and moves to guest, permission-denied, contact-not-allowed
 * or update screens as child screens report actions. Every child action enters through onCommand,
 * which dispatches by type to a handler that either moves the router or wraps the payload in a
 * ShareAction for the coordinator. The view model also serves as the navigation host, and it must
 * be created and bound in onCreate before the base class setup runs.
 */
package app.share.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.events.SourceType
import app.chatshare.ChatShareFragmentFactory
import app.chatshare.ChatShareFragmentFactory.ChatShareAction
import app.chatshare.DaggerAppComponent
import app.chatshare.ShareFragmentFactory.ChatListener
import app.chatshare.ShareFragmentFactory.ShareAction
import app.chatshare.ShareFragmentFactory.ShareFeatureView
import app.contactnotallowed.ContactNotAllowedFactory
import app.contactnotallowed.ContactNotAllowedFactory.ContactNotAllowedAction
import app.core.args.arg
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.core.viewmodel.BaseComponentActivity
import app.faq.FaqScreen
import app.permissiondenied.contacts.PermissionDeniedFragments
import app.permissiondenied.contacts.ContactsPermissionDenied.DeniedAction
import app.resources.ResourceIds
import app.ui.NavContainerFragment
import app.update.dialog.ForceUpdateFeature
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf

class SharedMessageFragment : NavContainerFragment() {

    /**
     * Created lazily on first access; onCreate touches it first, so a missing or non-ChatListener
     * component makes onCreate throw.
     */
    private val screenViewModel by viewModels<ShareFeatureView> {
        viewModelFactoryOf {
            // The parent component comes from the parent fragment, or else from the activity.
            DaggerAppComponent.factory().create(
                (parentFragment as? ComponentProvider)?.component as? ChatListener
                    ?: (activity as? ComponentProvider)?.component as? ChatListener
                    ?: throw Exception("ParentComponent not provided for " + javaClass.name)
            )
        }
    }

    /**
     * Read lazily from the arguments under ARG_SHARED_MESSAGE, which newInstance fills.
     */
    private val sharedMessage by arg<SharedMessage>(ARG_SHARED_MESSAGE)
    /**
     * Lateinit: every handler that forwards a ShareAction throws if this was not assigned before
     * the first action arrives.
     */
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    /**
     * The view model itself is returned as the host, and provide() hands out the same object.
     */
    override val ciceroneHost: BaseComponentActivity
        get() = screenViewModel

    override val initialScreen: String
        get() = HOME_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding before super.onCreate means the view model exists and knows this fragment before
        // the base setup runs.
        screenViewModel.bindCoordinator(this)
        super.onCreate(savedInstanceState)
    }

    override fun provide(): Any {
        return ciceroneHost
    }

    /**
     * Payload-carrying actions are forwarded to the coordinator with the same payload;
     * VersionInfoAction passes its VersionInfo as navigation data, which createFragment later
     * casts for UPDATE_SCREEN.
     */
    private fun handleChatAction(action: ChatShareAction) {
        when (action) {
            is ChatShareAction.EmptyAction -> {
                router.exit()
            }
            is ChatShareAction.AttachmentAction -> coordinator.execute(ShareAction.AttachmentAction(action.attachment))
            is ChatShareAction.PhoneNumberAction -> coordinator.execute(ShareAction.PhoneNumberAction(action.phoneNumber))
            is ChatShareAction.VersionInfoAction -> router.navigateTo(UPDATE_SCREEN, action.versionInfo)
            is ChatShareAction.CloseAction -> coordinator.execute(ShareAction.CloseAction())
            is ChatShareAction.ClearAction -> router.navigateTo(PERMISSION_DENIED_SCREEN)
            is ChatShareAction.RetryAction -> router.navigateTo(GUEST_SCREEN)
            is ChatShareAction.DismissAction -> router.navigateTo(CONTACT_SCREEN)
            is ChatShareAction.OrderIdAction -> coordinator.execute(ShareAction.OrderIdAction(action.orderId))
            is ChatShareAction.OrderProgressAction -> coordinator.execute(ShareAction.OrderProgressAction(action.orderProgressInfo))
        }
    }

    /**
     * CartClick is ignored; only UpdateClick reaches the coordinator, carrying the url.
     */
    private fun handleVersionAction(action: ForceUpdateFeature.FeatureAction) {
        when (action) {
            is ForceUpdateFeature.FeatureAction.BackClick -> router.exit()
            is ForceUpdateFeature.FeatureAction.CartClick -> {}
            is ForceUpdateFeature.FeatureAction.UpdateClick -> coordinator.execute(ShareAction.UrlAction(action.url))
        }
    }

    /**
     * Used as a statement, this when ignores any action type not listed here.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is ChatShareAction -> handleChatAction(action)
            is ContactNotAllowedAction -> handleShareAction(action)
            is ForceUpdateFeature.FeatureAction -> handleVersionAction(action)
            is FaqScreen.FaqAction -> handleInviteAction(action)
            is DeniedAction -> handleContactAction(action)
        }
    }

    /**
     * Shown and OpenFaq do nothing, and Continue returns to the share screen.
     */
    private fun handleInviteAction(action: FaqScreen.FaqAction) {
        when (action) {
            is FaqScreen.FaqAction.Back -> router.exit()
            is FaqScreen.FaqAction.Shown -> { }
            is FaqScreen.FaqAction.Dismiss -> coordinator.execute(ShareAction.DismissAction())
            is FaqScreen.FaqAction.Continue -> router.navigateTo(HOME_SCREEN)
            is FaqScreen.FaqAction.OpenFaq -> { }
        }
    }

    /**
     * OpenSettings returns to the share screen rather than opening anything.
     */
    private fun handleContactAction(action: DeniedAction) {
        when (action) {
            is DeniedAction.Dismiss -> router.exit()
            is DeniedAction.OpenSettings -> router.navigateTo(HOME_SCREEN)
        }
    }

    /**
     * CloseAction returns to the share screen, while EmptyAction leaves the current screen.
     */
    private fun handleShareAction(action: ContactNotAllowedAction) {
        when (action) {
            is ContactNotAllowedAction.EmptyAction -> router.exit()
            is ContactNotAllowedAction.CloseAction -> router.navigateTo(HOME_SCREEN)
        }
    }

    /**
     * Maps each screen key the router uses to a new child fragment, and returns null for any
     * unknown key.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            // The source type follows the subtype of the shared message. For example, a
            // SharedMessage.Video yields SHARE_VIDEO. Because the when is used as an expression,
            // it must cover every subtype.
            GUEST_SCREEN -> FaqScreen.createFragment(
                FaqScreen.UiParams(
                    title = getString(ResourceIds.guest_title),
                    description = getString(ResourceIds.guest_description)
                ),
                when (sharedMessage) {
                    is SharedMessage.Merchant -> SourceType.SHARE_MERCHANT
                    is SharedMessage.Product -> SourceType.SHARE_PRODUCT
                    is SharedMessage.Image -> SourceType.SHARE_IMAGE
                    is SharedMessage.Video -> SourceType.SHARE_VIDEO
                    is SharedMessage.Text -> SourceType.SHARE_TEXT
                }
            )
            PERMISSION_DENIED_SCREEN -> PermissionDeniedFragments.createFragment(getString(ResourceIds.permission_denied_message))
            CONTACT_SCREEN -> ContactNotAllowedFactory.createFragment(true)
            HOME_SCREEN -> ChatShareFragmentFactory.createFragment(sharedMessage)
            // The cast throws if data is null or is not a VersionInfo. Only VersionInfoAction
            // navigates here, and it supplies that value.
            UPDATE_SCREEN -> ForceUpdateFeature.createUpdateFragmentWithParams(
                data as VersionInfo,
                ForceUpdateFeature.UiParams(true, isAlreadyHaveNum = false)
            )

            else -> null
        }
    }

    companion object {
        /**
         * These keys must stay identical to the ones passed to the router and matched in
         * createFragment.
         */
        private const val ARG_SHARED_MESSAGE = "arg:shared_message"
        private const val HOME_SCREEN = "share_screen"
        private const val GUEST_SCREEN = "guest_screen"
        private const val PERMISSION_DENIED_SCREEN = "permission_denied_screen"
        private const val CONTACT_SCREEN = "contact_not_allowed_screen"
        private const val UPDATE_SCREEN = "chat_update_screen"

        /**
         * Stores the message as a Serializable, so the lazy sharedMessage property can read it
         * after the fragment is recreated.
         */
        fun newInstance(sharedMessage: SharedMessage): SharedMessageFragment {
            val fragment = SharedMessageFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_SHARED_MESSAGE, sharedMessage)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Leaving the root screen is reported upward as an EmptyAction, so the coordinator decides
     * what happens next.
     */
    override fun onRootScreenExit() {
        coordinator.execute(ShareAction.EmptyAction())
    }

}
