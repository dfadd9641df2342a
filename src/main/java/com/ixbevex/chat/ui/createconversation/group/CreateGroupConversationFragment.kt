/*
 * Shows a screen for creating a group conversation, where the user types a group name and picks
 * contacts before tapping the create menu item. A Dagger feature component is kept in the
 * fragment's ViewModelStore and injects the formatter, localizer and coordinator, and it also
 * supplies the Moxy presenter. The presenter drives the screen through showLoading, showData and
 * showSynchronizing. The fragment holds the name and the selected ids itself, hands the ids to the
 * adapter on each showData, and sends both to the presenter when create is tapped.
 */
package com.ixbevex.chat.ui.createconversation.group

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.chat.ChatCreateGroupConversationFeature
import com.ixbevex.chat.DaggerChatCreateGroupConversationFeature_Component
import com.ixbevex.chat.R
import com.ixbevex.chat.databinding.FragmentCreateGroupConversationBinding
import com.ixbevex.chat.presentation.createconversation.group.CreateGroupConversationPresenter
import com.ixbevex.chat.presentation.createconversation.group.CreateGroupConversationView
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
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Overrides executePayNowFeatureAction so that PayNow actions are turned into this feature's own
 * coordinator actions.
 */
class CreateGroupConversationFragment :
    PayNowHostFragment(), CreateGroupConversationView {

    @Inject
    internal lateinit var phoneFormatter: PhoneFormatter
    @Inject
    internal lateinit var uiLocalizator: UiLocalizator
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ChatCreateGroupConversationFeature.Action>

    override val layoutRes: Int = R.layout.fragment_create_group_conversation

    // The component lives in this fragment's ViewModelStore; its dependencies come
    // from the parent fragment or, failing that, from the host activity.
    private val featureComponent: ChatCreateGroupConversationFeature.Component by createViewModelLazy(
        ChatCreateGroupConversationFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and returns the Dagger component, so the cast
                 * holds only because this factory serves only the featureComponent lazy.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // A parent fragment's component is preferred over the activity's. If neither
                    // owner's component implements Dependencies, creation throws, which first
                    // happens when onCreate reads featureComponent.
                    val dependencies =
                        ((parentFragment as? ComponentOwner)?.component as? ChatCreateGroupConversationFeature.Dependencies)
                            ?: ((activity as? ComponentOwner)?.component as? ChatCreateGroupConversationFeature.Dependencies)
                            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
                    return DaggerChatCreateGroupConversationFeature_Component.factory().create(dependencies) as VM
                }
            }
        }
    )
    /**
     * Exposes this feature's component through the same component property that the factory above
     * reads on parent fragments and activities.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    /**
     * This is an inner class, so its delegates can call the fragment's handlers for name changes
     * and contact taps.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CreateGroupConversationAdapter()
    }

    /**
     * Stays null until the name field first reports a change, and a create click does nothing
     * while it is null.
     */
    private var groupName: String? = null
    /**
     * Holds the ids of the chosen ContactUser.Ixbevex entries. It is a fragment field, so it is
     * passed to the adapter on each showData and to the presenter on create.
     */
    private val selectedUsersId = mutableSetOf<String>()

    /**
     * The presenter is taken from the feature component, so the component must be resolvable
     * whenever Moxy first asks for the presenter.
     */
    private val presenter by moxyPresenter { featureComponent.presenter }

    private val binding by viewBindings { FragmentCreateGroupConversationBinding.bind(requireContentView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before anything the
        // base class does during creation.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(DividerItemDecoration(requireContext()))

            toolbar.setNavigationOnClickListener {
                presenter.onExitClicked()
            }
            toolbar.inflateMenu(R.menu.menu_new_group)
            toolbar.setThrottledOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.createNewGroup -> {
                        // Hands the presenter the fragment's own mutable selection set and returns
                        // true, so the click counts as handled even when the name is null.
                        groupName?.let { presenter.onCreateGroupClicked(it, selectedUsersId) }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    /**
     * System back behaves the same as the toolbar's navigation icon.
     */
    override fun onBackPressed() {
        presenter.onExitClicked()
    }

    /**
     * Each PayNow action is re-wrapped as the matching feature action with the same phone number
     * or trigger.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> coordinator.execute(ChatCreateGroupConversationFeature.Action.OpenCallSupport(action.phoneNumber))
            is PayNowFeature.Action.OpenSupportConversation -> coordinator.execute(ChatCreateGroupConversationFeature.Action.OpenSupportConversation(action.trigger))
        }
    }

    override fun showData(userProfile: UserProfile, contacts: List<Contact>) {
        // The list is rebuilt from the current selection and only then made visible, the reverse
        // of what showLoading does.
        adapter.setData(userProfile, contacts, selectedUsersId)
        binding.progressBar.isVisible = false
        binding.recyclerView.isVisible = true
    }

    override fun showLoading() {
        binding.progressBar.isVisible = true
        binding.recyclerView.isVisible = false
    }

    override fun showSynchronizing(isShow: Boolean) {
        binding.synchronizationView.isVisible = isShow
    }

    private fun onContactSelectClicked(contact: Contact) {
        // Example: a contact has Ixbevex ids a and b and the selection is {b}. removeAll drops b
        // and returns true, so the contact is deselected. With an empty selection it returns false
        // and the picker opens.
        val ixbevexIds = contact.users.asSequence().filterIsInstance<ContactUser.Ixbevex>()
            .map { it.id }

        // removeAll is true if any of this contact's Ixbevex ids was selected, so a tap on a
        // selected contact clears all of its ids at once. Otherwise the user is asked to pick
        // exactly one of the contact's Ixbevex users.
        if (selectedUsersId.removeAll(ixbevexIds)) {
            presenter.onContactRemoved()
            updateToolbarButton()
        } else {
            showSelectIxbevexContactUser(contact, phoneFormatter) { contactUser: ContactUser.Ixbevex ->
                selectedUsersId.add(contactUser.id)
                presenter.onContactSelected()
                updateToolbarButton()
            }
        }
    }

    private fun onGroupNameChanged(name: String) {
        groupName = name
        updateToolbarButton()
    }

    /**
     * Example: a name of "" keeps the button disabled, while the name "Team" with one selected id
     * enables it.
     */
    private fun updateToolbarButton() {
        binding.toolbar.menu.findItem(R.id.createNewGroup).isEnabled =
            !groupName.orEmpty().isNullOrEmpty() && !selectedUsersId.isEmpty()
    }

    private inner class CreateGroupConversationAdapter : AsyncListDifferDelegationAdapter<Any>(object :
            DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                // Contact items are matched with isSame. The group-name item and the header item
                // are each treated as a single slot, so any two items of the same type of these
                // count as the same item.
                oldItem is ContactItem && newItem is ContactItem -> oldItem.isSame(newItem)
                else -> oldItem is GroupNameItem && newItem is GroupNameItem ||
                        oldItem is ContactHeaderItem && newItem is ContactHeaderItem
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem == newItem

        /**
         * Returning a new object instead of null makes each content change bind on the existing
         * holder with a payload.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any =
            Any()
    }) {
        init {
            // Each delegate reports taps or edits back to the fragment, which updates the
            // selection state and the toolbar button.
            delegatesManager.addDelegate(GroupNameAdapterDelegate(uiLocalizator) { name ->
                onGroupNameChanged(name)
            })
            // The third argument is an empty callback, so that contact event is ignored on this
            // screen.
            delegatesManager.addDelegate(ContactAdapterDelegate(uiLocalizator, { onContactSelectClicked(it) }, {}))
            delegatesManager.addDelegate(ContactHeaderAdapterDelegate())
        }

        fun setData(userProfile: UserProfile, contacts: List<Contact>, selectedUsersId: Set<String>) {
            val res = mutableListOf<Any>()

            // Example: if contacts X and Y exist and only one of Y's users is selected, the
            // group-name item receives the profile and [Y].
            res += GroupNameItem(userProfile,
                contacts.asSequence().filter { contact -> contact.users.any { it.id in selectedUsersId } }
                    .toList())

            res.addAll(createSelectorContactList(contacts, selectedUsersId))

            // setItems diffs against the previous list on the AsyncListDiffer's background
            // executor before it updates the rows.
            setItems(res)
        }
    }

    companion object {

        /**
         * Takes no arguments, because everything the screen needs comes from the injected
         * component.
         */
        fun create(): CreateGroupConversationFragment = CreateGroupConversationFragment()
    }
}
