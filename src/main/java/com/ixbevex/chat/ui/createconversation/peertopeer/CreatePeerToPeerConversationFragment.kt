/*
 * Shows the user's contacts so they can open a one-to-one conversation, invite someone, or start a
 * group conversation. A Moxy presenter drives it through the view methods (loading, data, empty,
 * syncing, share sheet, permission request), and the fragment sends toolbar, list, back and
 * permission events back to the presenter. The Dagger feature component lives in a ViewModel, is
 * built from the parent fragment's or activity's dependencies, and must inject this fragment
 * before super.onCreate. Two flags are shared: isSearch, set by the search toolbar and read by
 * showData and the permission result, and isScrollToTopAfterDataChanged, cleared once a new list
 * is committed.
 */
package com.ixbevex.chat.ui.createconversation.peertopeer

import android.Manifest
import android.app.PendingIntent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackSelectedToInviteNewContactEvent
import com.ixbevex.chat.ChatCreatePeerToPeerConversationFeature
import com.ixbevex.chat.ChatCreatePeerToPeerConversationFeature.Action
import com.ixbevex.chat.ChatCreatePeerToPeerConversationFeature.Component
import com.ixbevex.chat.DaggerChatCreatePeerToPeerConversationFeature_Component
import com.ixbevex.chat.R
import com.ixbevex.chat.databinding.FragmentCreatePeerToPeerConversationBinding
import com.ixbevex.chat.presentation.createconversation.peertopeer.CreatePeerToPeerConversationPresenter
import com.ixbevex.chat.presentation.createconversation.peertopeer.CreatePeerToPeerConversationView
import com.ixbevex.contactlist.ContactAdapterDelegate
import com.ixbevex.contactlist.ContactHeaderAdapterDelegate
import com.ixbevex.contactlist.ContactHeaderItem
import com.ixbevex.contactlist.ContactItem
import com.ixbevex.contactlist.utils.createInviteContactList
import com.ixbevex.contactlist.utils.extensions.showSelectIxbevexContactUser
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.model.share.ShareBroadcastReceiver
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.utils.openShareTextChooser
import com.ixbevex.coreui.views.ToolbarSearchView
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class CreatePeerToPeerConversationFragment : PayNowHostFragment(), CreatePeerToPeerConversationView {

    companion object {
        /**
         * Request code of the share PendingIntent; with FLAG_UPDATE_CURRENT, a later invite reuses
         * the matching pending intent and replaces its extras.
         */
        private const val SHARE_RC = 100

        fun create(): CreatePeerToPeerConversationFragment = CreatePeerToPeerConversationFragment()
    }

    override val layoutRes = R.layout.fragment_create_peer_to_peer_conversation

    /**
     * Held by a ViewModel, so the factory runs once per ViewModelStore and the component, with the
     * presenter it provides, lives through configuration changes.
     */
    private val featureComponent: Component by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                val fragment = this@CreatePeerToPeerConversationFragment
                // Dependencies come from the parent fragment, falling back to the host activity
                val dependencies =
                    (fragment.parentFragment as? ComponentOwner)?.component
                        as? ChatCreatePeerToPeerConversationFeature.Dependencies
                        ?: (fragment.activity as? ComponentOwner)?.component
                            as? ChatCreatePeerToPeerConversationFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${fragment.javaClass.name}")
                // The unchecked cast holds because this factory is only ever asked for the
                // component type.
                return DaggerChatCreatePeerToPeerConversationFeature_Component.factory().create(dependencies) as VM
            }
        }
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<Action>

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    @Inject
    internal lateinit var phoneFormatter: PhoneFormatter

    @Inject
    internal lateinit var errorHandler: ErrorHandler

    private val adapter: CreateContactConversationAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CreateContactConversationAdapter()
    }

    private val binding by viewBindings { FragmentCreatePeerToPeerConversationBinding.bind(requireContentView()) }

    /**
     * True from onSearchClicked until onCloseClicked; it gates query forwarding and hides the
     * create-group row while searching.
     */
    private var isSearch = false

    /**
     * One-shot request to jump to the top after the next list commit; set when search closes or
     * the query becomes empty, cleared by itemsChangedCallback.
     */
    private var isScrollToTopAfterDataChanged = false

    private val toolbarSearchCallback = object : ToolbarSearchView.Callback {
        override fun onSearchClicked() {
            isSearch = true
            presenter.onOpenSearchClicked()
        }

        override fun onCloseClicked(): Boolean {
            isSearch = false
            isScrollToTopAfterDataChanged = true
            presenter.onCloseSearchClicked()
            return false
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            // Submitted text is ignored unless search mode is open.
            if (isSearch) {
                presenter.onSearchQueryChanged(query)
            }
            return false
        }

        override fun onQueryTextChange(newText: String): Boolean {
            if (isSearch) {
                // Example: deleting "ab" down to "" sets the flag, so the fuller list that comes
                // back starts at its first row instead of keeping the old scroll offset.
                if (newText.isNullOrEmpty()) {
                    isScrollToTopAfterDataChanged = true
                }
                presenter.onSearchQueryChanged(newText)
            }
            return false
        }
    }

    /**
     * Created as a property initializer, so the launcher exists before the fragment is created;
     * results come back through the two handlers below.
     */
    private val requestPermissionLauncher = registerForPermissionResult(
        onPermissionGranted = ::onPermissionGranted,
        onPermissionDenied = ::onPermissionDenied
    )

    /**
     * The presenter instance is supplied by the feature component rather than constructed here.
     */
    private val presenter by moxyPresenter { featureComponent.presenter }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before the base
        // class's onCreate; reading one earlier would throw UninitializedPropertyAccessException.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext())
        )
        binding.toolbar.setNavigationOnClickListener {
            presenter.onExitClicked()
        }
        binding.toolbarSearchView.setTitle(CoreUiR.string.common_contact_selector_title)
        binding.toolbarSearchView.setCallback(toolbarSearchCallback)
    }

    private fun onPermissionGranted(permission: String) {
        when (permission) {
            // The current search mode is passed on so the presenter reloads the matching list;
            // results for any other permission are ignored.
            Manifest.permission.READ_CONTACTS -> presenter.onReadContactsPermissionGranted(isSearch = isSearch)
        }
    }

    private fun onPermissionDenied(permission: String) {
        when (permission) {
            Manifest.permission.READ_CONTACTS -> presenter.onReadContactsPermissionDenied()
        }
    }

    override fun onBackPressed() {
        presenter.onExitClicked()
    }

    /**
     * Translates PayNow requests into this feature's own actions and runs them through the
     * coordinator.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport ->
                coordinator.execute(Action.OpenCallSupport(action.phoneNumber))

            is PayNowFeature.Action.OpenSupportConversation ->
                coordinator.execute(Action.OpenSupportConversation(action.trigger))
        }

    }

    override fun showData(contacts: List<Contact>) {
        // The create-group row appears only outside search mode; each of the three state methods
        // shows exactly one of progress, list or empty view.
        adapter.setData(contacts, isAddCreateGroup = !isSearch)
        binding.progressBar.isVisible = false
        binding.recyclerView.isVisible = true
        binding.noContactsView.noContactsView.isVisible = false
    }

    override fun showLoading() {
        binding.progressBar.isVisible = true
        binding.recyclerView.isVisible = false
        binding.noContactsView.noContactsView.isVisible = false
    }

    override fun showEmptyState() {
        binding.progressBar.isVisible = false
        binding.recyclerView.isVisible = false
        binding.noContactsView.noContactsView.isVisible = true
    }

    /**
     * The sync indicator is toggled on its own and does not affect the other three views.
     */
    override fun showSynchronizing(isShow: Boolean) {
        binding.synchronizationView.isVisible = isShow
    }

    override fun showShareInvite(inviteUrl: String) {
        val context = requireContext()

        // The broadcast goes to ShareBroadcastReceiver tagged as an invite share; FLAG_IMMUTABLE
        // keeps the receiving app from altering the intent.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            SHARE_RC,
            ShareBroadcastReceiver.createIntent(
                context = context,
                shareType = ShareBroadcastReceiver.ShareType.INVITE
            ),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The invite URL is inserted into a localized message; if no app can handle the share, the
        // error is passed to errorHandler.
        requireActivity().openShareTextChooser(
            text = context.getString(CoreUiR.string.common_contact_selector_share_invite, inviteUrl),
            pendingIntent = pendingIntent,
            onActivityNotFound = { errorHandler.proceed(it) }
        )
    }

    override fun showRequestReadContactsPermission() {
        // The outcome arrives in onPermissionGranted or onPermissionDenied.
        requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Both accessors return the feature component, so child screens that look up a ComponentOwner
     * parent resolve to it.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    private fun onSelectClicked(contact: Contact) {
        // Lets the user pick one of the contact's app users; only the picked user's id reaches the
        // presenter.
        showSelectIxbevexContactUser(contact, phoneFormatter) { contactUser ->
            presenter.onCreateConversationClicked(contactUser.id)
        }
    }

    private fun onInviteClicked() {
        // The analytics event is recorded before the presenter handles the invite.
        Analytics.trackSelectedToInviteNewContactEvent()
        presenter.onInviteClicked()
    }

    private inner class CreateContactConversationAdapter :
        AsyncListDifferDelegationAdapter<Any>(
            object : DiffUtil.ItemCallback<Any>() {
                /**
                 * Contacts match by isSame; any two headers and any two create-group rows count as
                 * the same item, and mixed types never match.
                 */
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                    when {
                        oldItem is ContactItem && newItem is ContactItem -> oldItem.isSame(newItem)
                        oldItem is ContactHeaderItem && newItem is ContactHeaderItem -> true
                        oldItem is CreateGroupItem && newItem is CreateGroupItem -> true
                        else -> false
                    }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    // Relies on equals, so item classes without value equality are seen as changed
                    // on every update.
                    return oldItem == newItem
                }

                /**
                 * A non-null payload makes RecyclerView rebind changed rows with payloads, which
                 * avoids the default cross-fade change animation.
                 */
                override fun getChangePayload(oldItem: Any, newItem: Any): Any {
                    return Any()
                }
            }
        ) {

        // Passed to submitList, so it runs only after the diffed list is committed, when scrolling
        // to position 0 reaches the new first row.
        private val itemsChangedCallback = {
            if (isScrollToTopAfterDataChanged) {
                isScrollToTopAfterDataChanged = false

                // The binding is read inside runCatching so a commit landing after the view is
                // destroyed does nothing instead of throwing.
                runCatching { binding.recyclerView }.getOrNull()?.scrollToPosition(0)
            }
        }

        init {
            // Each delegate claims its own item type: contact rows with select and invite
            // handlers, section headers, and the create-group row.
            delegatesManager.apply {
                addDelegate(
                    ContactAdapterDelegate(
                        uiLocalizator,
                        this@CreatePeerToPeerConversationFragment::onSelectClicked,
                        this@CreatePeerToPeerConversationFragment::onInviteClicked
                    )
                )
                addDelegate(ContactHeaderAdapterDelegate())
                addDelegate(CreateGroupAdapterDelegate { presenter.onCreateGroupConversationClicked() })
            }
        }

        override fun setItems(items: MutableList<out Any>) {
            // Every update, including setData, goes through the differ with the scroll callback
            // attached.
            differ.submitList(items, itemsChangedCallback)
        }

        // Example: with isSearch false the list is CreateGroupItem followed by the output of
        // createInviteContactList; with isSearch true it holds that output only.
        fun setData(contacts: List<Contact>, isAddCreateGroup: Boolean) {
            val list = mutableListOf<Any>()
            if (isAddCreateGroup) {
                list.add(CreateGroupItem)
            }
            list.addAll(createInviteContactList(contacts))
            setItems(list)
        }
    }
}
