/*
 * Lets the user pick a chat conversation or a phone contact to share a SharedMessage with, then
 * shows a cancellable progress overlay while the share runs. onCreate builds the Dagger component
 * from the message and the host's dependencies, and the Moxy presenter comes from that component;
 * the presenter then drives the screen through the show and hide methods. showData fills an inner
 * async-diffing adapter with conversation rows followed by either alphabetised contact groups or a
 * single settings prompt. Row clicks go through showShareConfirmation before reaching
 * presenter.onShareClicked. Two flags are shared across callbacks: isSearch gates query forwarding
 * and is passed along with permission results, and isScrollToTopAfterDataChanged is set by search
 * events and consumed once the adapter commits its next list.
 */
package com.ixbevex.chatshare.ui.chatshare

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.chat.coreui.entity.ChatConversationHeader
import com.ixbevex.chatshare.ChatShareListFeature
import com.ixbevex.chatshare.DaggerChatShareListFeature_Component
import com.ixbevex.chatshare.R
import com.ixbevex.chatshare.databinding.FragmentChatShareBinding
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.chatshare.presentation.chatshare.ChatShareView
import com.ixbevex.contactlist.ContactAdapterDelegate
import com.ixbevex.contactlist.ContactHeaderAdapterDelegate
import com.ixbevex.contactlist.ContactHeaderItem
import com.ixbevex.contactlist.ContactItem
import com.ixbevex.contactlist.entity.header
import com.ixbevex.contactlist.utils.extensions.showSelectIxbevexContactUser
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreui.decorators.DividerItemDecoration
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.isPermissionGranted
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ToolbarSearchView
import com.ixbevex.coreui.views.showYouDontHaveToYouFriends
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.chatshare.ui.ChatPreviewDelegate
import app.chatshare.ui.GoToSettingsDelegate
import app.chatshare.ui.GoToSettingsItem
import app.chatshare.ui.ItemChatPreview

/**
 * As a PayNowHostFragment it exposes listComponent as its component and turns PayNow actions into
 * ChatShareListFeature actions for the coordinator.
 */
class ChatShareFragment : PayNowHostFragment(), ChatShareView {

    companion object {
        /**
         * create stores the message under this key and the message delegate reads it back under
         * the same key, so both must use this constant.
         */
        const val ARG_MESSAGE = "arg:message"
        fun create(message: SharedMessage) =
            ChatShareFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable(ARG_MESSAGE, message)
                    }
            }
    }

    override val layoutRes = R.layout.fragment_chat_share

    @Inject
    lateinit var phoneFormatter: PhoneFormatter

    @Inject
    lateinit var coordinator: FeatureCoordinator<ChatShareListFeature.Action>
    /**
     * Assigned at the start of onCreate; reading presenter, component or getComponent before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listComponent: ChatShareListFeature.Component

    private val presenter by moxyPresenter { listComponent.presenter }
    private val message: SharedMessage by argument(ARG_MESSAGE)

    /**
     * Created on first use from the main thread only, hence no locking. As an inner class it reads
     * the fragment's presenter, binding and flags directly.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { ChatShareAdapter() }
    private val binding by viewBindings { FragmentChatShareBinding.bind(requireContentView()) }
    /**
     * True from onSearchClicked until onCloseClicked; query events outside that window are
     * ignored.
     */
    private var isSearch = false
    /**
     * One-shot request: itemsChangedCallback resets it and scrolls to the top after the next list
     * commit.
     */
    private var isScrollToTopAfterDataChanged = false

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * Results are dispatched by permission name to onPermissionGranted or onPermissionDenied
     * below.
     */
    private val requestPermissionLauncher = registerForPermissionResult(::onPermissionGranted, ::onPermissionDenied)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component must exist before injection and before super.onCreate, because
        // moxyPresenter reads component.presenter when Moxy restores or creates the presenter
        // during super.onCreate. Dependencies come from the parent fragment first, then the
        // activity; if neither supplies them, creation fails with an exception.
        listComponent =
            DaggerChatShareListFeature_Component.factory()
                .create(
                    message,
                    (parentFragment as? ComponentOwner)?.component
                        as? ChatShareListFeature.Dependencies
                        ?: ((activity as? ComponentOwner)?.component as? ChatShareListFeature.Dependencies)
                        ?: throw Exception("ParentComponent not provided for ${this.javaClass.name}"),
                )
        // Injection fills phoneFormatter, coordinator and uiLocalizator, so it must run before any
        // of them is read.
        listComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val divider = requireContext().getCompatDrawable(R.drawable.divider)
        val dividerFull = requireContext().getCompatDrawable(com.ixbevex.coreui.R.drawable.divider_full)

        binding.recyclerView.adapter = adapter

        // Picks the drawable drawn between each adjacent pair. An inset divider goes between two
        // chats, two contacts, or a contact and the next header. The last chat above the settings
        // prompt gets a full-width divider. Any other pair, such as a header above its first
        // contact, gets none.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration { currentItem, nextItem ->
                when {
                    currentItem is ItemChatPreview && nextItem is ItemChatPreview -> divider
                    currentItem is ItemChatPreview && nextItem is GoToSettingsItem -> dividerFull
                    currentItem is ContactItem && nextItem is ContactItem -> divider
                    currentItem is ContactItem && nextItem is ContactHeaderItem -> divider
                    else -> null
                }
            },
        )
        binding.toolbar.setNavigationOnClickListener { presenter.onBackClicked() }
        // This when has no else branch, so a new SharedMessage subtype needs its own title here.
        binding.toolbarSearchView.setTitle(
            when (message) {
                is SharedMessage.Merchant -> com.ixbevex.coreui.R.string.common_chat_and_contact_selector_title_merchant
                is SharedMessage.Product -> com.ixbevex.coreui.R.string.common_chat_and_contact_selector_title_product
                is SharedMessage.Image -> com.ixbevex.coreui.R.string.common_chat_and_contact_selector_title_image
                is SharedMessage.Video -> com.ixbevex.coreui.R.string.common_chat_and_contact_selector_title_video
            },
        )
        binding.toolbarSearchView.setCallback(toolbarSearchCallback)
        binding.fileCopyingCancellationView.setThrottledClickListener { presenter.onInterruptSharing() }
        // Stays hidden until showSharingProgress; onBackPressed uses this visibility to decide
        // what back means.
        binding.fileCopyingProgressContainer.isVisible = false
    }

    /**
     * Posted so it runs after layout, when getHitRect returns real bounds. Each side grows by
     * 32dp, so a 24x24dp button becomes an 88x88dp touch target. getHitRect gives bounds in the
     * parent's coordinates and the delegate is installed on fileCopyingProgressContainer, so the
     * rect lines up only while that container is the button's direct parent.
     */
    private fun expandCopyingCancellationViewHitRect() {
        with(binding) {
            fileCopyingProgressContainer.post {
                val parentRect = Rect().apply { fileCopyingCancellationView.getHitRect(this) }
                val offset = requireContext().dpToPx(32f).toInt()
                parentRect.top -= offset
                parentRect.left -= offset
                parentRect.bottom += offset
                parentRect.right += offset
                fileCopyingProgressContainer.touchDelegate = TouchDelegate(parentRect, fileCopyingCancellationView)
            }
        }
    }

    /**
     * Only READ_CONTACTS is handled. The current search mode is passed on so the presenter can
     * reload the matching list.
     */
    private fun onPermissionGranted(permission: String) {
        if (permission == Manifest.permission.READ_CONTACTS) {
            presenter.onReadContactsPermissionGranted(isSearch)
        }
    }

    private fun onPermissionDenied(permission: String) {
        if (permission == Manifest.permission.READ_CONTACTS) {
            presenter.onReadContactsPermissionDenied(isSearch)
        }
    }

    /**
     * While sharing is in progress, back cancels the share instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (binding.fileCopyingProgressContainer.isVisible) {
            presenter.onInterruptSharing()
        } else {
            presenter.onBackClicked()
        }
    }

    /**
     * Shows data to user.
     */
    override fun showData(
        contacts: List<Contact>,
        conversations: List<ChatConversationHeader>,
    ) {
        // Permission is checked on every render rather than cached, so a permission granted later
        // in Settings shows up on the next showData.
        adapter.setData(
            contacts = contacts,
            conversations = conversations,
            isPermissionGranted = isPermissionGranted(Manifest.permission.READ_CONTACTS),
        )

        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.noFriendsErrorView.visibility = View.GONE
        // The search button is shown only while the search view is collapsed.
        binding.toolbarSearchView.isSearchButtonVisible(binding.toolbarSearchView.isIconified)
    }

    /**
     * Shows empty data state to user.
     */
    override fun showNoData() {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.noFriendsErrorView.visibility = View.VISIBLE
        binding.noFriendsErrorView.showYouDontHaveToYouFriends()
        binding.toolbarSearchView.isSearchButtonVisible(false)
    }

    /**
     * Shows loading state to user.
     */
    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.noFriendsErrorView.visibility = View.GONE
        binding.toolbarSearchView.isSearchButtonVisible(false)
    }

    override fun showSynchronizing(isShow: Boolean) {
        // Independent of the loading, list and empty states, so it can overlay any of them.
        binding.synchronizationView.isVisible = isShow
    }

    /**
     * Requests permission to read contacts.
     */
    @SuppressLint("MissingPermission")
    override fun showRequestReadContactsPermission() {
        // The outcome arrives through the launcher's callbacks, not through a return value.
        requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    private fun onContactClicked(contact: Contact) {
        // A contact may map to several app users. After the user picks one, the confirmation uses
        // the contact's name, but the share targets that user's id.
        showSelectIxbevexContactUser(contact, phoneFormatter) { contactUser ->
            showShareConfirmation(contact.name) {
                presenter.onShareClicked(contactUser.id)
            }
        }
    }

    private fun showShareConfirmation(
        conversationName: String,
        onConfirm: () -> Unit,
    ) {
        // Only images and videos ask for confirmation; products and merchants share at once. These
        // four types are the ones the title branch covers, so no subtype falls through silently.
        if (message is SharedMessage.Video || message is SharedMessage.Image) {
            AlertDialog
                .Builder(context)
                .setTitle(com.ixbevex.coreui.R.string.common_chat_share_confirmation_title)
                .setMessage(getString(com.ixbevex.coreui.R.string.common_chat_share_confirmation_message, conversationName))
                .setPositiveButton(com.ixbevex.coreui.R.string.common_button_send) { _, _ -> onConfirm() }
                .setNegativeButton(com.ixbevex.coreui.R.string.common_button_cancel) { dialog, _ -> dialog.cancel() }
                .show()
        } else if (message is SharedMessage.Product || message is SharedMessage.Merchant) {
            onConfirm()
        }
    }

    override fun showSharingProgress() {
        binding.fileCopyingProgressContainer.isVisible = true
        // Recomputed each time the overlay appears, so the enlarged area follows the button's
        // current layout.
        expandCopyingCancellationViewHitRect()
    }

    override fun hideSharingProgress() {
        binding.fileCopyingProgressContainer.isVisible = false
    }

    private val toolbarSearchCallback =
        object : ToolbarSearchView.Callback {
            override fun onSearchClicked() {
                isSearch = true
            }

            // Clears search mode and asks for a scroll to the top once the presenter's full list
            // arrives. Returning false leaves the view's own close handling in place.
            override fun onCloseClicked(): Boolean {
                isSearch = false
                isScrollToTopAfterDataChanged = true
                presenter.onCloseSearchClicked()
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                if (isSearch) {
                    presenter.onSearchQueryChanged(query)
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (isSearch) {
                    // Clearing the text brings back unfiltered results, so the list is scrolled to
                    // the top once they are committed.
                    if (newText.isNullOrEmpty()) {
                        isScrollToTopAfterDataChanged = true
                    }
                    presenter.onSearchQueryChanged(newText)
                }
                return false
            }
        }

    /**
     * Returns the same object as getComponent, so child fragments resolve their dependencies from
     * listComponent.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = listComponent

    /**
     * Each PayNow action is forwarded as the matching ChatShareListFeature action, carrying the
     * phone number or trigger along.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> {
                coordinator.execute(ChatShareListFeature.Action.OpenCallSupport(action.phoneNumber))
            }

            is PayNowFeature.Action.OpenSupportConversation -> coordinator.execute(
                ChatShareListFeature.Action.OpenSupportConversation(action.trigger),
            )
        }
    }

    private inner class ChatShareAdapter : AsyncListDifferDelegationAdapter<Any>(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any,
            ): Boolean =
                when {
                    // Chats match by conversation and contacts by contact identity. Any header
                    // matches any other header, so a header that changes from A to B in the same
                    // slot is animated as a content change rather than a remove plus insert.
                    oldItem is ItemChatPreview && newItem is ItemChatPreview -> oldItem.isSameConversation(newItem)
                    oldItem is ContactItem && newItem is ContactItem -> oldItem.isSame(newItem)
                    oldItem is ContactHeaderItem && newItem is ContactHeaderItem ||
                        oldItem is GoToSettingsItem && newItem is GoToSettingsItem -> true
                    else -> false
                }

            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any,
            ): Boolean = oldItem == newItem

            /**
             * Returning a non-null payload lets the animator reuse the existing ViewHolder for
             * changed rows, so they rebind in place instead of crossfading.
             */
            override fun getChangePayload(
                oldItem: Any,
                newItem: Any,
            ): Any = Any()
        },
    ) {
        // Runs after the differ applies a list. The flag is cleared first, and runCatching
        // swallows the exception thrown if the view binding is already gone, so a late commit
        // after the view is destroyed just skips the scroll.
        private val itemsChangedCallback: () -> Unit = {
            if (isScrollToTopAfterDataChanged) {
                isScrollToTopAfterDataChanged = false
                runCatching {
                    binding.recyclerView
                }.onSuccess {
                    it.scrollToPosition(0)
                }
            }
        }

        init {
            delegatesManager.addDelegate(
                ChatPreviewDelegate(uiLocalizator) { chatConversation ->
                    showShareConfirmation(chatConversation.name) { presenter.onShareClicked(chatConversation) }
                },
            )
            // Selecting a contact starts the user-pick and confirmation flow; the invite action is
            // left as a no-op.
            delegatesManager.addDelegate(
                ContactAdapterDelegate(
                    uiLocalizator = uiLocalizator,
                    onSelectClickListener = { contact -> this@ChatShareFragment.onContactClicked(contact) },
                    onInviteClickListener = {},
                ),
            )
            delegatesManager.addDelegate(ContactHeaderAdapterDelegate())
            delegatesManager.addDelegate(
                GoToSettingsDelegate {
                    presenter.onNoContactPermissionItemClicked()
                },
            )
        }

        override fun setItems(items: List<Any>) {
            // The commit callback is what makes the scroll-to-top request take effect after the
            // new rows are in place.
            differ.submitList(items, itemsChangedCallback)
        }

        // Conversations always come first. Without contact permission a single GoToSettingsItem
        // replaces the whole contact section, so an empty contact list with permission yields no
        // contact rows at all.
        fun setData(
            contacts: List<Contact>,
            conversations: List<ChatConversationHeader>,
            isPermissionGranted: Boolean,
        ) {
            val items =
                buildList<Any> {
                    conversations.forEach {
                        add(ItemChatPreview(it.conversation, it.lastMessage))
                    }
                    if (isPermissionGranted) {
                        addAll(createContactList(contacts))
                    } else {
                        add(GoToSettingsItem)
                    }
                }
            setItems(items)
        }

        // groupBy keeps each key's first-appearance order and each group's internal order, so
        // sections and contacts stay in the order sortedBy produced. That sort uses case-sensitive
        // String comparison, so "Bob" sorts before "alice".
        private fun createContactList(contacts: List<Contact>): List<Any> =
            buildList {
                contacts
                    .asSequence()
                    .sortedBy { it.name }
                    .groupBy { it.header }
                    .forEach { (header, contacts) ->
                        add(ContactHeaderItem(header))
                        addAll(contacts.map { ContactItem(it, null) })
                    }
            }
    }
}
