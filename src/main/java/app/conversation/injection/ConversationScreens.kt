/*
 * Wires the conversation screen: a fragment factory, a UI module that makes an event channel, and
 * a module that supplies the screen key, the listener, the navigator, the chat error handler and
 * the presenter refresh hook. It also declares the dependency contract, an abstract activity base
 * and the ConversationAction types. Navigation runs from the ValueCallback built by
 * provideNavigator into a FeatureCoordinator<ProductListView>, which receives each command wrapped
 * as a NavigateCommand with the screen's route. ConversationScreenBase must be subclassed to
 * create the ConversationPresenter and to bind the fragment's arguments.
 */
package app.conversation.injection

import androidx.fragment.app.Fragment
import app.chat4.ChatRepository
import app.conversation.widgets.ConversationFragment
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.availability.LocationSelection
import app.analytics.ChatBotFlowStarter
import app.autosave.SupportTopic
import app.chat.ui.ConversationState
import app.component.PaymentMethodsContract
import app.selsatec.OrderSource
import app.inject.component2.PayNowSubscriptionFeature
import app.order.events.OrderEventForwarder
import app.orders.listener.SettingsDialogView
import app.paynow4.ComponentDependencies
import app.route.AppScreen
import app.route.ScreenRoute
import app.sheet.SheetModule
import app.chat.ui.ValueCallback
import app.error2.ChatConnectionErrorHandler
import app.chat.autosave.ChatInternalInteractor
import app.cart2.CartContentsInteractor
import app.order5.OrderKind3
import app.conversation.injection.PresenterRefresher
import app.navigation6.OrderDependencies
import contacts.EventChannel
import contacts.EventSource
import com.ixbevex.chat.coreui.ui.editor.MessageEditorDependencies
import com.ixbevex.chat.presentation.conversation.ConversationPresenter
import com.ixbevex.coreentity.entity.order.TeldaNorDetails
import com.ixbevex.coreentity.entity.order.Order
import payNow.PayNowHost

object ConversationScreens {
    /**
     * Takes no conversation id, unlike the factories for the group screens.
     */
    fun createFragment(): Fragment {
        return ConversationFragment.Companion.createFragment()
    }

    class ConversationUiModule {
        /**
         * Each call makes a new EventChannel<Any?>. A caller that needs one shared stream must
         * keep the returned instance rather than call this again.
         */
        fun createInputComponent(): EventSource {
            return EventChannel<Any?>()
        }
    }

    class ConversationModule {
        fun provideScreen(): AppScreen {
            return AppScreen.CONVERSATION
        }

        /**
         * Returns the forwarder itself, typed as the listener.
         */
        fun provideActionHandler(actionHandlerCallback: OrderEventForwarder): SettingsDialogView.SettingsDialogListener {
            return actionHandlerCallback
        }

        /**
         * Each accept call wraps the raw command with a NamedScreenRoute for appScreen and
         * executes it at once. For example, accept(x) with CONVERSATION runs
         * execute(NavigateCommand(x, NamedScreenRoute(CONVERSATION))). The command is typed Any
         * and passes through unchecked, and a new route object is made on every call.
         */
        fun provideNavigator(
            coordinator: FeatureCoordinator<ProductListView>,
            appScreen: AppScreen
        ): ValueCallback {
            return object : ValueCallback {
                override fun accept(command: Any) {
                    coordinator.execute(
                        ConversationAction.NavigateCommand(
                            command,
                            ScreenRoute.NamedScreenRoute(appScreen)
                        )
                    )
                }
            }
        }

        /**
         * Builds a new handler on every call, passing the chat repository and then the interactor
         * in the constructor's order.
         */
        fun provideChatHandler(
            chatInteractor: ChatRepository,
            chatErrorHandler: ChatInternalInteractor
        ): ChatConnectionErrorHandler {
            return ChatConnectionErrorHandler(chatInteractor, chatErrorHandler)
        }

        /**
         * Adapts the presenter to PresenterRefresher. The returned object keeps a reference to the
         * presenter and forwards each refresh call to it.
         */
        fun provideConversationActions(presenter: ConversationPresenter): PresenterRefresher {
            return object : PresenterRefresher {
                override fun refresh() {
                    presenter.refresh()
                }
            }
        }
    }

    /**
     * Extends ConversationComponent with four more accessors that the graph must supply.
     */
    interface ConversationDependencies : ConversationComponent {
        fun getCartContentsInteractor(): CartContentsInteractor
        fun getMediaPicker(): EventSource
        fun getChatBotFlowStarter(): ChatBotFlowStarter
        fun getOrderRepository(): SupportTopic
    }

    abstract class ConversationScreenBase : BaseComponentActivity(), OrderDependencies,
        MessageEditorDependencies, ConversationState, ComponentDependencies, PayNowHost, PaymentMethodsContract.Component, PayNowSubscriptionFeature.ParentComponent, SheetModule.SheetDependencies, OrderSource {
        abstract fun createPresenter(): ConversationPresenter
        abstract fun bindArguments(fragment: ConversationFragment)

        interface Factory {
            fun create(dependencies: ConversationDependencies): ConversationScreenBase
        }
    }

    /**
     * The class is sealed and its members are plain classes, so when branches can be exhaustive
     * and instances compare by reference, not by their fields.
     */
    sealed class ConversationAction : ProductListView {
        class OrderAction(private val payload: SupportTopic?) : ConversationAction() {
            fun getPayload(): SupportTopic? {
                return payload
            }
        }

        class OrderShow(private val orderId: String) : ConversationAction() {
            fun getOrderId(): String {
                return orderId
            }
        }

        class ProgressShow(private val progressInfo: OrderKind3) : ConversationAction() {
            fun getProgressInfo(): OrderKind3 {
                return progressInfo
            }
        }

        class ConversationOpen(private val conversationId: String) : ConversationAction() {
            fun getConversationId(): String {
                return conversationId
            }
        }

        class TeldaNorDetailsShow(private val orderDetails: TeldaNorDetails) :
            ConversationAction() {
            fun getOrderDetails(): TeldaNorDetails {
                return orderDetails
            }
        }

        class Refresh : ConversationAction()
        class PhoneCall(private val phoneNumber: String) : ConversationAction() {
            fun getPhoneNumber(): String {
                return phoneNumber
            }
        }

        /**
         * Carries an order, the current user's id and a callback, which may be null.
         */
        class OrderCardAction(
            private val order: Order,
            private val currentUserId: String,
            private val callback: LocationSelection.SavedLocation?
        ) : ConversationAction() {
            fun getOrder(): Order {
                return order
            }

            fun getCurrentUserId(): String {
                return currentUserId
            }

            fun getCallback(): LocationSelection.SavedLocation? {
                return callback
            }
        }

        class Close : ConversationAction()
        /**
         * Built by the callback from provideNavigator; navigationSource holds the named route of
         * the screen that issued the command.
         */
        class NavigateCommand(
            private val command: Any,
            private val navigationSource: ScreenRoute
        ) : ConversationAction() {
            fun getCommand(): Any {
                return command
            }

            fun getNavigationSource(): ScreenRoute {
                return navigationSource
            }
        }
    }
}
