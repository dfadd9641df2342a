/*
 * Wires the group members screen: a fragment factory, a dependency contract that adds nothing, the
 * action types and an abstract activity base. The base implements the dependency contracts of
 * AddMemberScreens and GroupDetailsScreens, plus the contact list and permission-denied parent
 * components, so one activity can supply the dependencies of each of those screens.
 */
package app.conversation.injection

import androidx.fragment.app.Fragment
import conversation.ConversationDetailsFragment
import com.ixbevex.courier.ui.selectcontact.contactlist.ContactListFeature
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.order5.OrderKind3
import app.autosave.SupportTopic
import app.permissiondenied.contacts.PermissionDeniedFragments
import com.ixbevex.coreentity.entity.catalog.Group

object GroupMembersScreens {
    /**
     * Returns a plain Fragment, not a BaseMvpFragment like the other group factories.
     */
    fun createGroupMembersScreen(conversationId: String, isGroup: Boolean): Fragment {
        return ConversationDetailsFragment.Companion.createFragment(conversationId, isGroup)
    }

    interface GroupMembersDependencies : GroupMembersBaseDependencies

    sealed class GroupMembersAction : ProductListView {
        class OrderAction(private val payload: SupportTopic?) : GroupMembersAction() {
            fun getPayload(): SupportTopic? {
                return payload
            }
        }

        class OrderShow(private val orderId: String) : GroupMembersAction() {
            fun getOrderId(): String {
                return orderId
            }
        }

        class ProgressShow(private val progressInfo: OrderKind3) : GroupMembersAction() {
            fun getProgressInfo(): OrderKind3 {
                return progressInfo
            }
        }

        class PhoneCall(private val phoneNumber: String) : GroupMembersAction() {
            fun getPhoneNumber(): String {
                return phoneNumber
            }
        }

        class Close : GroupMembersAction()
        /**
         * This subclass is abstract, not sealed, and has a protected constructor, so further
         * actions can extend it outside this file. A when over GroupMembersAction then needs a
         * branch for GroupMembersActionBase.
         */
        abstract class GroupMembersActionBase protected constructor() : GroupMembersAction()
    }

    abstract class GroupMembersScreenBase : BaseComponentActivity(),
        AddMemberScreens.AddMemberDependencies, GroupDetailsScreens.GroupDetailsDependencies,
        ContactListFeature.ParentComponent, PermissionDeniedFragments.ParentComponent {
        abstract fun bindArguments(fragment: ConversationDetailsFragment)

        interface Factory {
            fun create(
                dependencies: GroupMembersDependencies?
            ): GroupMembersScreenBase
        }
    }
}
