/*
 * Groups the wiring for the shared message feature: a fragment factory, its action set, and an
 * abstract component whose factory takes a ChatListener. The component also implements
 * ChatShareComponent, so it must supply every dependency the chat share feature lists, plus those
 * of the other interfaces it inherits.
 */
package app.chatshare

import androidx.fragment.app.Fragment
import app.action.Action
import app.autosave.SupportTopic
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.faq.FaqScreen.FaqDependencies
import app.order5.OrderKind3
import app.permissiondenied.contacts.PermissionDeniedFragments.PresenterProvider
import app.share.ui.SharedMessageFragment
import app.update.dialog.ForceUpdateFeature.ComponentDependencies
import com.ixbevex.toyou.android.ui.screens.sharemedia.ShareActivity.ShareComponent

/**
 * Factory for creating SharedMessageFragment instances
 */
object ShareFragmentFactory {

    /**
     * Creates a new instance of SharedMessageFragment with the given share message
     */
    fun createFragment(shareMessage: Action): Fragment {
        // Forwards the action unchanged to SharedMessageFragment.
        return SharedMessageFragment.createFragment(shareMessage)
    }

    /**
     * Actions for the share feature
     */
    sealed class ShareAction : ProductListView {
        class EmptyAction : ShareAction()
        class PhoneNumberAction(val phoneNumber: String) : ShareAction()
        class DismissAction : ShareAction()
        class OrderProgressAction(val orderProgressInfo: OrderKind3) : ShareAction()
        class OrderIdAction(val orderId: String) : ShareAction()
        class AttachmentAction(val attachment: SupportTopic?) : ShareAction()
        class RetryAction : ShareAction()
        /**
         * Compared with ChatShareAction, this set adds UrlAction and has no version, clear or
         * close cases, so code handling both sets cannot share one exhaustive when.
         */
        class UrlAction(val url: String) : ShareAction()
    }

    /**
     * Abstract component of the share feature
     */
    abstract class ShareFeatureView : BaseComponentActivity(),
        ChatShareFragmentFactory.ChatShareComponent,
        ShareComponent,
        FaqDependencies,
        ComponentDependencies,
        PresenterProvider {

        abstract fun bindCoordinator(fragment: SharedMessageFragment)

        interface Factory {
            fun create(component: ChatListener): ShareFeatureView
        }
    }

    /**
     * Interface for dependency injection of the share feature
     */
    interface ChatListener : AppComponent
}
