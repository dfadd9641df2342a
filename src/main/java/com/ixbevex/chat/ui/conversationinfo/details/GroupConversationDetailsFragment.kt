/*
 * Shows a group conversation's details as a list with one header item for the conversation's
 * properties, followed by its members sorted by name. A Dagger component is built once and kept in
 * this fragment's ViewModel store. It injects the coordinator and supplies the Moxy presenter.
 * User input (back, the save-name menu item, name edits, adding or removing members) goes to the
 * presenter, and the presenter sends data back through showConversationProperties. PayNow actions
 * are turned into this feature's actions and run by the coordinator.
 */
package com.ixbevex.chat.ui.conversationinfo.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackConversationDetailsShownEvent
import com.ixbevex.chat.ChatGroupConversationDetailsFeature
import com.ixbevex.chat.ChatGroupConversationDetailsFeature.Action
import com.ixbevex.chat.DaggerChatGroupConversationDetailsFeature_Component
import com.ixbevex.chat.R
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.entity.ChatUser
import com.ixbevex.chat.databinding.FragmentGroupConversationDetailsBinding
import com.ixbevex.chat.presentation.conversationinfo.details.GroupConversationDetailsPresenter
import com.ixbevex.chat.presentation.conversationinfo.details.GroupConversationDetailsView
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import moxy.ktx.moxyPresenter
import javax.inject.Inject

class GroupConversationDetailsFragment : PayNowHostFragment(), GroupConversationDetailsView {

    override val layoutRes = R.layout.fragment_group_conversation_details

    /**
     * Held through viewModels so the component outlives configuration changes. The factory ignores
     * modelClass and returns the built component, so createComponent runs only when this
     * fragment's store has none yet.
     */
    private val daggerComponent: ChatGroupConversationDetailsFeature.Component by viewModels {
        object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return createComponent() as VM
            }
        }
    }

    private fun createComponent(): ChatGroupConversationDetailsFeature.Component {
        // Dependencies are taken from the parent fragment's component first, then from the
        // activity's. If neither exposes a matching component, the exception is thrown.
        // conversationId is read from the arguments here, so the arguments must already be set, as
        // create does.
        return DaggerChatGroupConversationDetailsFeature_Component.factory().create(
            conversationId = conversationId,
            dependencies = (parentFragment as? ComponentOwner)?.component as? ChatGroupConversationDetailsFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? ChatGroupConversationDetailsFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        )
    }

    private var conversationId: String by BundleExtractorDelegate { thisRef ->
        val value = thisRef.arguments?.get(ARG_CONVERSATION_ID)
        // A value of another type fails here. A missing argument is null and fails at the cast
        // below, since the property is a non-null String.
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_CONVERSATION_ID has different class type")
        }
        value as String
    }

    /**
     * Follows the same rules as conversationId. It is read when DetailsAdapter is first built,
     * because its init passes the value to the member delegate.
     */
    private var isSupportConversation: Boolean by BundleExtractorDelegate { thisRef ->
        val value = thisRef.arguments?.get(ARG_IS_SUPPORT_CONVERSATION)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_IS_SUPPORT_CONVERSATION has different class type")
        }
        value as Boolean
    }

    private val adapter by lazy {
        DetailsAdapter()
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<Action>

    override val component: Any?
        get() = getComponent()

    /**
     * component returns this same object, so child fragments that look up this fragment as a
     * ComponentOwner get the feature component.
     */
    override fun getComponent(): HostComponent = daggerComponent

    private val presenter by moxyPresenter { daggerComponent.getPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting first makes coordinator usable before the base class's onCreate runs.
        daggerComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including when the view is recreated after a return
        // from the back stack.
        Analytics.trackConversationDetailsShownEvent(conversationId)
        viewBinding.recyclerView.apply {
            adapter = this@GroupConversationDetailsFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        viewBinding.toolbar.apply {
            setNavigationOnClickListener {
                presenter.onBackClicked()
            }
            inflateMenu(R.menu.menu_group_details)
            // Only saveName is consumed (true). Other items return false and stay unhandled here.
            setThrottledOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.saveName) {
                    presenter.onSaveNamePressed()
                    true
                } else {
                    false
                }
            }
        }
    }

    override fun showConversationProperties(conversation: ChatConversation) {
        adapter.conversation = conversation
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        // Copies the phone number or trigger into the matching feature Action and hands it to the
        // coordinator.
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> {
                coordinator.execute(Action.OpenCallSupport(action.phoneNumber))
            }

            is PayNowFeature.Action.OpenSupportConversation -> {
                coordinator.execute(Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    private val viewBinding by viewBindings {
        FragmentGroupConversationDetailsBinding.bind(requireContentView())
    }

    internal inner class DetailsAdapter : AsyncListDifferDelegationAdapter<Any>(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Users match through isTheSame. Any two ChatConversation items count as the same
                // item, since the list holds at most one header, so a renamed conversation is
                // updated in place rather than removed and reinserted. Items of mixed types never
                // match.
                return if (oldItem is ChatUser && newItem is ChatUser) {
                    oldItem.isTheSame(newItem)
                } else {
                    oldItem is ChatConversation && newItem is ChatConversation
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: Any, newItem: Any): Any {
                // A non-null payload on every content change lets the default item animator reuse
                // the existing view holder instead of cross-fading a new one.
                return Any()
            }
        }
    ) {

        // Every assignment rebuilds the list, even one with an unchanged value. Null produces an
        // empty list.
        var conversation: ChatConversation? = null
            set(value) {
                field = value
                updateItems()
            }

        init {
            delegatesManager.apply {
                addDelegate(
                    ConversationPropertiesAdapterDelegate(
                        onNameChanged = {
                            presenter.onConversationNameChanged(it)
                        },
                        onAddMemberPressed = {
                            presenter.onAddMemberClicked()
                        },
                    )
                )
                addDelegate(
                    ChatUserAdapterDelegate(
                        isSupportConversation = isSupportConversation,
                        onRemoveMemberSelectedListener = {
                            presenter.onRemoveMemberClicked(it)
                        }
                    )
                )
            }
        }

        private fun updateItems() {
            val items = mutableListOf<Any>()
            conversation?.let {
                items.add(it)
                // Each name is compared with only its first letter uppercased. For example,
                // "alice", "Bob", "carl" sort as alice, Bob, carl, but "bOB" still sorts before
                // "bob" because the remaining letters keep their case.
                items.addAll(it.members
                    .map { it.user }
                    .sortedBy { it.name.capitalize() }
                )
            }
            // AsyncListDiffer compares the new list with the current one off the main thread and
            // then applies only the differences.
            this.setItems(items)
        }
    }

    companion object {

        private const val ARG_CONVERSATION_ID = "arg_conversation_id"
        private const val ARG_IS_SUPPORT_CONVERSATION = "arg_is_support_conversation"

        /**
         * Stores both values in the arguments bundle. The property delegates read them back under
         * these keys, so they survive fragment recreation.
         */
        fun create(
            conversationId: String,
            isSupportConversation: Boolean,
        ) = GroupConversationDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CONVERSATION_ID, conversationId)
                putBoolean(ARG_IS_SUPPORT_CONVERSATION, isSupportConversation)
            }
        }
    }

}
