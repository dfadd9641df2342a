/*
 * Groups the create-group screen's pieces: a component interface that exposes dependencies, a
 * module with two provider methods, a screen factory, an abstract base type with its factory, and
 * a sealed action hierarchy. The action hierarchy has the same shape as
 * AllowContactScreen.ContactsAction, with each class name prefixed by Group.
 */
package app.conversation.injection

import app.action2.ActionHandlerCallback
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import groupcreate.ui.CreateGroupConversationFragment
import app.autosave.SupportTopic
import app.callbacks4.PhoneValidator
import app.chat.autosave.ChatInternalInteractor
import app.paynow4.ComponentDependencies
import app.error2.ErrorCallback
import app.order5.OrderKind3
import app.route.AppScreen
import app.screen.ScreenComponents
import app.mvp2.BaseMvpFragment
import app.inject.component2.PayNowSubscriptionFeature
import app.component.PaymentMethodsContract
import app.sheet.SheetModule.SheetDependencies
import app.orders.listener.SettingsDialogView
import com.ixbevex.core.model.interactor.user.UserInteractor
import payNow.PayNowActionHandler
import com.ixbevex.chat.presentation.createconversation.group.CreateGroupConversationPresenter

object CreateGroupScreen {

    /**
     * Each getter returns one dependency type that CreateGroupComponent adds on top of
     * ApplicationComponent.
     */
    interface CreateGroupComponent : ApplicationComponent {
        fun getSessionStore(): ScreenComponents

        fun getNetworkClient(): ErrorCallback

        fun getResourceProvider(): PhoneValidator

        fun getImageLoader(): ChatInternalInteractor

        fun getAnalyticsTracker(): UserInteractor

    }

    class GroupChatModule {

        /**
         * Returns the same callback object as its listener type, which compiles only because
         * ActionHandlerCallback is a subtype of SettingsDialogListener.
         */
        fun toActionHandler(actionHandlerCallback: ActionHandlerCallback): SettingsDialogView.SettingsDialogListener {
            return actionHandlerCallback
        }

        /**
         * Always yields the fixed screen constant for group creation from the contact list.
         */
        fun createGroupSource(): AppScreen {
            return AppScreen.LIST_OF_CONTACTS_CREATE_GROUP_CHAT
        }
    }

    /**
     * Creation is delegated to the fragment's FACTORY object.
     */
    fun createScreen(): BaseMvpFragment {
        return CreateGroupConversationFragment.FACTORY.createScreen()
    }

    /**
     * Subclasses must supply the presenter and bind themselves to the screen, and they are built
     * through CreateGroupFactory.
     */
    abstract class CreateGroupFragmentBase : BaseComponentActivity(),
        ComponentDependencies, PayNowActionHandler,
        PaymentMethodsContract.Component, PayNowSubscriptionFeature.ParentComponent, SheetDependencies {

        abstract fun getPresenter(): CreateGroupConversationPresenter

        abstract fun bindScreen(screen: CreateGroupConversationFragment)

        interface CreateGroupFactory {
            fun create(component: CreateGroupComponent): CreateGroupFragmentBase
        }
    }


    /**
     * GroupValueSelected accepts a null topic. All the other payloads are non-null.
     */
    sealed class GroupChatAction : ProductListView {

        class GroupChatDismiss : GroupChatAction()

        class GroupPhoneNumberSelected(val phoneNumber: String) : GroupChatAction()

        class GroupConversationOpened(val conversationId: String) : GroupChatAction()

        class GroupOrderProgressSelected(val orderProgressInfo: OrderKind3) : GroupChatAction()

        class GroupOrderSelected(val orderId: String) : GroupChatAction()

        class GroupValueSelected(val value: SupportTopic?) : GroupChatAction()
    }
}
