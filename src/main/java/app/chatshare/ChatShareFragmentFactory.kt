/*
 * Groups the wiring for the chat share feature: a fragment factory, the sealed set of actions it
 * reports, an abstract component, the dependency interface its factory consumes, and a Dagger
 * module. The component supplies the presenter and binds a coordinator to the fragment. Building a
 * feature view needs both an Action and a ChatShareComponent, passed together to
 * ChatShareFeatureView.Factory.create.
 */
package app.chatshare

import chatexternal.ChatExternalInteractor
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import androidx.fragment.app.Fragment
import app.action.Action
import app.action2.ActionHandlerCallback
import app.autosave.SupportTopic
import app.callbacks4.MediaStorage
import app.callbacks4.PhoneValidator
import app.chat4.ChatRepository
import app.component.PaymentMethodsContract.Component
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.merchant4.MerchantRepository
import app.meta.AppInfo
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView.SettingsDialogListener
import app.paynow4.ComponentDependencies
import app.route.AppScreen
import app.screen.ScreenComponents
import app.chatshare.ui.ChatShareFragment
import com.ixbevex.chatshare.presentation.chatshare.ChatSharePresenter
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import dagger.Module
import dagger.Provides

/**
 * Factory for creating ChatShareFragment instances
 */
object ChatShareFragmentFactory {

    /**
     * Creates a new instance of ChatShareFragment with the given share message
     */
    fun createFragment(shareMessage: Action): Fragment {
        // Delegates entirely to ChatShareFragment and forwards the action unchanged.
        return ChatShareFragment.createFragment(shareMessage)
    }

    /**
     * Actions for the chat share feature
     */
    sealed class ChatShareAction : ProductListView {
        /**
         * None of these subclasses are data classes or objects, so equality is by identity. Two
         * separate EmptyAction instances are not equal, and checks should use is rather than
         * comparing values.
         */
        class EmptyAction : ChatShareAction()
        class PhoneNumberAction(val phoneNumber: String) : ChatShareAction()
        class VersionInfoAction(val versionInfo: VersionInfo) : ChatShareAction()
        class DismissAction : ChatShareAction()
        class RetryAction : ChatShareAction()
        class OrderProgressAction(val orderProgressInfo: OrderKind3) : ChatShareAction()
        class OrderIdAction(val orderId: String) : ChatShareAction()
        class ClearAction : ChatShareAction()
        /**
         * The attachment may be null, so handlers must accept this action with no topic.
         */
        class AttachmentAction(val attachment: SupportTopic?) : ChatShareAction()
        class CloseAction : ChatShareAction()
    }

    /**
     * Abstract component of the chat share feature
     */
    abstract class ChatShareFeatureView : BaseComponentActivity(),
        ComponentDependencies,
        app.paynow4.PayNowDependencies,
        Component,
        app.inject.component2.PayNowSubscriptionFeature.ParentComponent,
        app.sheet.SheetModule.SheetDependencies {

        abstract val chatSharePresenter: ChatSharePresenter

        abstract fun bindCoordinator(fragment: ChatShareFragment)

        /**
         * The factory needs both the triggering action and the dependency component, and neither
         * has a default.
         */
        interface Factory {
            fun create(
                action: Action,
                component: ChatShareComponent
            ): ChatShareFeatureView
        }
    }

    /**
     * Interface for dependency injection of the share feature
     */
    interface ChatShareComponent : SubComponent {
        val analytics: ScreenComponents
        val imageLoader: ChatRepository
        val preferences: MerchantRepository
        val networkState: MediaStorage
        val navigationHost: AppInfo
        val contactsRepository: PhoneValidator
        val logger: ChatExternalInteractor
        val notifier: AppUpdateInteractor
    }

    @Module
    class ChatShareModule() {
        /**
         * Dagger binds every AppScreen request in a graph that uses this module to
         * LIST_OF_CONTACTS_SHARING. A second AppScreen binding in the same graph would be a
         * duplicate-binding error.
         */
        @Provides
        fun provideShareSource(): AppScreen = AppScreen.LIST_OF_CONTACTS_SHARING

        /**
         * Exposes the injected ActionHandlerCallback under the SettingsDialogListener type, so
         * consumers of that listener reach the same callback object. This compiles only because
         * ActionHandlerCallback is a SettingsDialogListener.
         */
        @Provides
        fun provideActionHandler(
            actionHandlerCallback: ActionHandlerCallback
        ): SettingsDialogListener = actionHandlerCallback

    }
}
