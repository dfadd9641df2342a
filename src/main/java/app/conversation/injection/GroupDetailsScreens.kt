/*
 * Wires the group conversation settings screen: a fragment factory, a module that supplies the
 * screen key and the action listener, the dependency contract, the GroupDetailsAction types, and
 * an abstract activity base with a factory. It follows the shape of AddMemberScreens, using a
 * GroupConversationDetailsPresenter and fragment in place of the add-member ones. Subclasses of
 * the base must create the presenter and bind the fragment's arguments.
 */
package app.conversation.injection

import app.chat.autosave.ChatInternalInteractor
import com.ixbevex.chat.ui.conversationinfo.details.GroupConversationDetailsFragment
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.groupdetails.GroupDetailsActionHandler
import app.order5.OrderKind3
import app.autosave.SupportTopic
import app.error2.ErrorCallback
import app.paynow4.ComponentDependencies
import app.sheet.SheetModule
import app.component.PaymentMethodsContract
import app.inject.component2.PayNowSubscriptionFeature
import app.orders.listener.SettingsDialogView
import app.route.AppScreen
import app.mvp2.BaseMvpFragment
import com.ixbevex.chat.presentation.conversationinfo.details.GroupConversationDetailsPresenter
import payNow.PayNowHost
import com.ixbevex.coreentity.entity.catalog.Group

object GroupDetailsScreens {
    /**
     * isGroup is passed to the fragment along with the id, and this factory does not check that
     * the two agree.
     */
    fun createGroupDetailsScreen(conversationId: String, isGroup: Boolean): BaseMvpFragment {
        return GroupConversationDetailsFragment.Companion.createFragment(conversationId, isGroup)
    }

    class GroupDetailsModule {
        fun provideScreen(): AppScreen {
            // Returns the fixed GROUP_CONVERSATION_SETTINGS key on every call.
            return AppScreen.GROUP_CONVERSATION_SETTINGS
        }

        /**
         * Returns the handler itself, typed as the settings dialog listener.
         */
        fun provideActionHandler(actionHandlerCallback: GroupDetailsActionHandler): SettingsDialogView.SettingsDialogListener {
            return actionHandlerCallback
        }
    }

    /**
     * Its two accessors have the same names and return types as those in AddMemberDependencies. A
     * class that implements both, as GroupMembersScreenBase does, therefore needs only one body
     * for each.
     */
    interface GroupDetailsDependencies : GroupDetailsBaseDependencies {
        fun getAnalytics(): ChatInternalInteractor
        fun getChatRepository(): ErrorCallback
    }

    /**
     * The class is sealed and its members are plain classes, so when branches can be exhaustive
     * and equality is by reference.
     */
    sealed class GroupDetailsAction : ProductListView {
        class Close : GroupDetailsAction()
        class Back : GroupDetailsAction()
        class PhoneCall(private val phoneNumber: String) : GroupDetailsAction() {
            fun getPhoneNumber(): String {
                return phoneNumber
            }
        }

        class ProgressShow(private val progressInfo: OrderKind3) : GroupDetailsAction() {
            fun getProgressInfo(): OrderKind3 {
                return progressInfo
            }
        }

        class OrderShow(private val orderId: String) : GroupDetailsAction() {
            fun getOrderId(): String {
                return orderId
            }
        }

        class OrderAction(private val payload: SupportTopic?) : GroupDetailsAction() {
            fun getPayload(): SupportTopic? {
                return payload
            }
        }
    }

    abstract class GroupDetailsScreenBase : BaseComponentActivity(), ComponentDependencies, PayNowHost,
        PaymentMethodsContract.Component, PayNowSubscriptionFeature.ParentComponent,
        SheetModule.SheetDependencies {
        abstract fun createPresenter(): GroupConversationDetailsPresenter
        abstract fun bindArguments(fragment: GroupConversationDetailsFragment)

        /**
         * conversationId may be null here, although createGroupDetailsScreen needs a non-null one.
         */
        interface Factory {
            fun create(
                conversationId: String?,
                dependencies: GroupDetailsDependencies
            ): GroupDetailsScreenBase
        }
    }
}
