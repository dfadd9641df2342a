/*
 * Defines how the add-member-to-group screen is wired: a fragment factory, a module that supplies
 * the screen key and the action listener, the dependency contract, the action types, and an
 * abstract activity base with its factory. Every action extends ProductListView, so actions are
 * the values a FeatureCoordinator<ProductListView> handles. The activity base must be subclassed
 * to create the presenter and to bind the fragment's arguments.
 */
package app.conversation.injection

import app.chat.addmember.GroupConversationAddMemberFragment
import app.chat.autosave.ChatInternalInteractor
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView
import app.route.AppScreen
import app.autosave.SupportTopic
import app.callbacks4.PhoneValidator
import app.error2.ErrorCallback
import order.progress.OrderProgressDispatcher
import app.paynow4.ComponentDependencies
import app.screen.ScreenComponents
import app.mvp2.BaseMvpFragment
import app.sheet.SheetModule
import app.component.PaymentMethodsContract
import app.inject.component2.PayNowSubscriptionFeature
import com.ixbevex.chat.presentation.conversationinfo.addmember.GroupConversationAddMemberPresenter
import payNow.PayNowHost

object AddMemberScreens {
    /**
     * Passes conversationId straight to the fragment's companion factory without checking it, so
     * an empty id reaches the fragment unchanged.
     */
    fun addMemberScreen(conversationId: String): BaseMvpFragment {
        return GroupConversationAddMemberFragment.Companion.createFragment(conversationId)
    }

    class AddMemberModule {
        fun provideScreen(): AppScreen {
            return AppScreen.LIST_OF_CONTACTS_ADD_MEMBER_TO_GROUP
        }

        /**
         * Returns the same dispatcher object, typed as the settings dialog listener, so the graph
         * can ask for the listener and receive the dispatcher.
         */
        fun provideActionHandler(actionHandlerCallback: OrderProgressDispatcher): SettingsDialogView.SettingsDialogListener {
            return actionHandlerCallback
        }
    }

    interface AddMemberDependencies : AddMemberBaseDependencies {
        fun getNotifier(): ScreenComponents
        fun getAnalytics(): ChatInternalInteractor
        fun getPhoneValidator(): PhoneValidator
        fun getChatRepository(): ErrorCallback
    }

    /**
     * The class is sealed, so a when over AddMemberAction can be exhaustive. Its subclasses are
     * plain classes, so equality is by reference and two Retry() instances are not equal.
     */
    sealed class AddMemberAction : ProductListView {
        class OrderSubmit(private val payload: SupportTopic?) : AddMemberAction() {
            fun getPayload(): SupportTopic? {
                return payload
            }
        }

        class OrderSelected(private val orderId: String) : AddMemberAction() {
            fun getOrderId(): String {
                return orderId
            }
        }

        class ProgressUpdate(private val progressInfo: OrderKind3) : AddMemberAction() {
            fun getProgressInfo(): OrderKind3 {
                return progressInfo
            }
        }

        class Retry : AddMemberAction()
        class Confirm : AddMemberAction()
        class InvitePhone(private val phoneNumber: String) : AddMemberAction() {
            fun getPhoneNumber(): String {
                return phoneNumber
            }
        }

        class Back : AddMemberAction()
        class Dismiss : AddMemberAction()
    }

    abstract class AddMemberScreenBase : BaseComponentActivity(), ComponentDependencies, PayNowHost,
        PaymentMethodsContract.Component, PayNowSubscriptionFeature.ParentComponent,
        SheetModule.SheetDependencies {
        abstract fun createPresenter(): GroupConversationAddMemberPresenter
        abstract fun bindArguments(fragment: GroupConversationAddMemberFragment)

        /**
         * conversationId is nullable here, unlike in addMemberScreen, so callers of create may
         * pass null.
         */
        interface Factory {
            fun create(
                conversationId: String?,
                dependencies: AddMemberDependencies
            ): AddMemberScreenBase
        }
    }
}
