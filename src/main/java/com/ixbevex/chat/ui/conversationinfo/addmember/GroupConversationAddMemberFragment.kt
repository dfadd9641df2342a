/*
 * A screen for choosing contacts to add to an existing group conversation. It builds a Dagger
 * feature component for the conversation id, keeps it in the fragment's ViewModel store, injects
 * itself from it and takes its Moxy presenter from it. The presenter switches the screen between
 * loading, contact-list and no-contacts states and can ask for READ_CONTACTS, whose result is sent
 * back to it. Tapping a contact toggles its Ixbevex user ids in selectedUsersId. The adapter
 * renders from that set, and the toolbar add action passes the set to the presenter. PayNow
 * actions are turned into this feature's actions and run through the coordinator.
 */
package com.ixbevex.chat.ui.conversationinfo.addmember

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.chat.ChatGroupConversationAddMemberFeature
import com.ixbevex.chat.DaggerChatGroupConversationAddMemberFeature_Component
import com.ixbevex.chat.R
import com.ixbevex.chat.databinding.FragmentGroupConversationAddMemberBinding
import com.ixbevex.chat.presentation.conversationinfo.addmember.GroupConversationAddMemberView
import com.ixbevex.contactlist.ContactAdapterDelegate
import com.ixbevex.contactlist.ContactHeaderAdapterDelegate
import com.ixbevex.contactlist.ContactHeaderItem
import com.ixbevex.contactlist.ContactItem
import com.ixbevex.contactlist.utils.createSelectorContactList
import com.ixbevex.contactlist.utils.extensions.showSelectIxbevexContactUser
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser
import com.ixbevex.coreui.decorators.DividerItemDecoration
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class GroupConversationAddMemberFragment :
    PayNowHostFragment(),
    GroupConversationAddMemberView {

    /**
     * Read from the arguments bundle that create fills; it is needed when the component is built,
     * so the fragment must come from create or carry the same key.
     */
    private val conversationId: String by argument(ARG_CONVERSATION_ID)

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    override val layoutRes: Int = R.layout.fragment_group_conversation_add_member

    /**
     * Built on first access in onViewCreated; as an inner class it reads uiLocalizator, which is
     * only set once onCreate has injected the fragment.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CreateGroupConversationAdapter()
    }
    private val binding by viewBindings {
        FragmentGroupConversationAddMemberBinding.bind(requireContentView())
    }
    /**
     * Ignores modelClass and always returns a new feature component through an unchecked cast, so
     * the viewModels store below keeps one component per fragment store across configuration
     * changes.
     */
    private val componentFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = createComponent() as T
    }
    private val featureComponent by viewModels<ChatGroupConversationAddMemberFeature.Component>(
        factoryProducer = { componentFactory },
    )
    /**
     * Ids of the chosen ContactUser.Ixbevex entries; the click handler changes it, setData renders
     * from it, and the add action passes this same set object, not a copy, to the presenter.
     */
    private val selectedUsersId = mutableSetOf<String>()
    /**
     * Registered while the fragment is being constructed, because result launchers have to be
     * registered before the fragment reaches the started state.
     */
    private val requestPermissionLauncher = registerForPermissionResult(
        onPermissionGranted = ::onPermissionGranted,
        onPermissionDenied = ::onPermissionDenied,
    )

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ChatGroupConversationAddMemberFeature.Action>

    @Inject
    internal lateinit var phoneFormatter: PhoneFormatter

    /**
     * The presenter belongs to featureComponent, so the first read of either one builds the
     * component through componentFactory.
     */
    private val presenter by moxyPresenter {
        featureComponent.presenter
    }

    /**
     * Returns the same featureComponent that getComponent exposes as a HostComponent.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    /**
     * The component receives the conversation id and the dependencies found by parentComponentOf,
     * which throws if neither the parent fragment nor the activity supplies them.
     */
    private fun createComponent(): ChatGroupConversationAddMemberFeature.Component =
        DaggerChatGroupConversationAddMemberFeature_Component.factory()
            .create(
                conversationId,
                parentComponentOf(),
            )

    // Dependencies come from the parent fragment's component, falling back to the activity's one.
    private fun parentComponentOf(): ChatGroupConversationAddMemberFeature.Dependencies =
        (parentFragment as? ComponentOwner)?.component as? ChatGroupConversationAddMemberFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? ChatGroupConversationAddMemberFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    /**
     * Injection runs before super.onCreate, so uiLocalizator, coordinator and phoneFormatter are
     * set before later lifecycle steps and the adapter read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        featureComponent.inject(fragment = this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        val divider = requireContext().getCompatDrawable(R.drawable.divider)
        // A divider is drawn below a contact row only when another contact or a header follows it;
        // after a header, or in any other pairing, no divider is drawn.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration { current, next ->
                when {
                    current is ContactItem && next is ContactItem -> {
                        divider
                    }
                    current is ContactItem && next is ContactHeaderItem -> {
                        divider
                    }
                    else -> {
                        null
                    }
                }
            },
        )
        with(binding.toolbar) {
            setNavigationOnClickListener {
                presenter.onExitClicked()
            }
            inflateMenu(R.menu.menu_add_new_member)
            // Returns true only for the add item, which marks the click as handled; any other menu
            // item is left unhandled.
            setThrottledOnMenuItemClickListener { item ->
                if (item.itemId == R.id.add) {
                    presenter.onAddUsers(selectedUsersId)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Only READ_CONTACTS is forwarded; grants for any other permission are ignored.
     */
    private fun onPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.READ_CONTACTS -> presenter.onReadContactsPermissionGranted()
        }
    }

    /**
     * As with grants, a denial is reported to the presenter only for READ_CONTACTS.
     */
    private fun onPermissionDenied(permission: String) {
        when (permission) {
            Manifest.permission.READ_CONTACTS -> presenter.onReadContactsPermissionDenied()
        }
    }

    /**
     * Each of the three state methods sets the progress bar, the empty view and the list together,
     * so only one of them is visible at a time.
     */
    override fun showData(contacts: List<Contact>) {
        adapter.setData(contacts, selectedUsersId)
        binding.progressBar.isVisible = false
        binding.noContactsView.noContactsView.isVisible = false
        binding.recyclerView.isVisible = true
    }

    override fun showLoading() {
        binding.progressBar.isVisible = true
        binding.noContactsView.noContactsView.isVisible = false
        binding.recyclerView.isVisible = false
    }

    override fun showNoContacts() {
        binding.progressBar.isVisible = false
        binding.noContactsView.noContactsView.isVisible = true
        binding.recyclerView.isVisible = false
    }

    /**
     * The synchronization banner is independent of those three states and can be shown alongside
     * any of them.
     */
    override fun showSynchronizing(isShow: Boolean) {
        binding.synchronizationView.isVisible = isShow
    }

    /**
     * Each PayNow action becomes the matching feature action, with the phone number or trigger
     * passed on unchanged.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> {
                coordinator.execute(
                    ChatGroupConversationAddMemberFeature.Action.OpenCallSupport(action.phoneNumber),
                )
            }
            is PayNowFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    ChatGroupConversationAddMemberFeature.Action.OpenSupportConversation(action.trigger),
                )
            }
        }
    }

    override fun showRequestReadContactsPermission() {
        requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Works as a toggle. If any Ixbevex user of the contact is selected, removeAll drops all of
     * that contact's ids and returns true. For example, with users u1 and u2 and only u2 selected,
     * u2 is removed and the contact counts as deselected. Otherwise a picker is shown and only the
     * single user chosen there is added.
     */
    private fun onContactSelectClicked(contact: Contact) {
        if (selectedUsersId.removeAll(contact.users.asSequence().filterIsInstance<ContactUser.Ixbevex>().map { it.id })) {
            presenter.onContactRemoved()
            updateToolbarButton()
        } else {
            showSelectIxbevexContactUser(contact, phoneFormatter) {contactUser ->
                selectedUsersId.add(contactUser.id)
                presenter.onContactSelected()
                updateToolbarButton()
            }
        }
    }

    /**
     * Enables the add action only while at least one user id is selected.
     */
    private fun updateToolbarButton() {
        binding.toolbar.menu.findItem(R.id.add).isEnabled = selectedUsersId.isNotEmpty()
    }

    /**
     * Inner so that its contact delegate can call onContactSelectClicked and use uiLocalizator;
     * the delegate's second callback is a no-op.
     */
    private inner class CreateGroupConversationAdapter :
        AsyncListDifferDelegationAdapter<Any>(DiffCallback()) {

        init {
            delegatesManager.addDelegate(
                ContactAdapterDelegate(uiLocalizator, ::onContactSelectClicked, {}),
            )
            delegatesManager.addDelegate(ContactHeaderAdapterDelegate())
        }

        fun setData(
            contacts: List<Contact>,
            selectedUsersId: Set<String>,
        ) {
            // Setting items starts an asynchronous diff against the previous list, using
            // DiffCallback.
            items = createSelectorContactList(contacts, selectedUsersId)
        }
    }

    /**
     * Contact rows are matched with isSame, any two headers count as the same item, and items of
     * different types never match.
     */
    private class DiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            when {
                oldItem is ContactItem && newItem is ContactItem -> {
                    oldItem.isSame(contact = newItem)
                }
                oldItem is ContactHeaderItem && newItem is ContactHeaderItem -> true
                else -> false
            }

        /**
         * Relies on the equals of the item types to find rows whose content changed.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        // A non-null payload lets changed items be rebound in place.
        override fun getChangePayload(oldItem: Any, newItem: Any): Any = Any()
    }

    companion object {

        private const val ARG_CONVERSATION_ID = "arg_conversation_id"

        /**
         * Stores the conversation id under the key that the conversationId argument delegate
         * reads.
         */
        fun create(conversationId: String) = GroupConversationAddMemberFragment().apply {
            arguments = bundleOf(ARG_CONVERSATION_ID to conversationId)
        }
    }
}
