/*
 * Shows contacts for starting a one-to-one chat and acts as the Moxy view for
 * CreatePeerToPeerConversationPresenter. A Dagger component is resolved from the parent fragment
 * or activity, held through viewModels, injected into this fragment in onCreate and then used to
 * build the presenter. The presenter drives the screen through the show methods, and contact lists
 * pass through ContactsAdapter, which may prepend an action row, groups the contacts and diffs
 * them asynchronously. Search callbacks set isSearchMode and isResetToTopRequested, which the
 * adapter reads after each commit. Pay-now actions go to the handler or the coordinator.
 */
package chat.peertopeer

import android.Manifest
import android.app.PendingIntent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.analytics.events.ContactInviteAnalytics
import app.analytics.track
import app.device.BaseComponent
import app.contactpicker.selectContactUser
import app.contacts.groupContacts
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.actions2.ScreenAction
import com.ixbevex.toyou.android.ui.common.view.PaymentSelection
import app.paynow.PayNowActionHandler
import payNow.PayNowAction
import app.orders.listener.dismissOrFallback
import app.paynow.navigation.PayNowNavigationAction
import app.callbacks4.PhoneValidator
import app.route.AppScreen
import app.screen.toScreenName
import app.share.shareText
import app.subscription.Subscription
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import app.paynow.inject.BaseScreenFragment
import app.ui.extensions.registerPermissionLauncher
import app.ui.extensions.requestPermission
import com.ixbevex.coreui.utils.extensions.viewBindings
import app.resources.R as ResourcesR
import chat.contacts.ContactRow
import chat.contacts.ContactRowDelegate
import chat.contacts.ContactSection
import chat.contacts.ContactSectionDelegate
import chat.di.ChatFeature
import chat.di.DaggerChatFeature_Component
import presenter.views.ProfileView
import com.ixbevex.chat.R
import com.ixbevex.chat.databinding.FragmentCreatePeerToPeerConversationBinding
import com.ixbevex.chat.presentation.createconversation.peertopeer.CreatePeerToPeerConversationPresenter
import contact.Contact
import com.ixbevex.coreui.model.share.ShareBroadcastReceiver
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.views.ToolbarSearchView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class PeerToPeerConversationFragment : BaseScreenFragment(), ProfileView {

    companion object {
        fun create(): PeerToPeerConversationFragment {
            return PeerToPeerConversationFragment();
        }
    }

    override val layoutId: Int = R.layout.fragment_create_peer_to_peer_conversation

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var phoneFormatter: PhoneValidator

    @Inject
    lateinit var payNowActionHandler: PayNowActionHandler

    /**
     * Turns the tapped contact into a contact user through selectContactUser with the injected
     * validator, then opens a chat by that user's cacheId; nothing opens unless the callback runs.
     */
    private fun onSelectClicked(contact: Contact) {
        selectContactUser(contact, phoneFormatter) { contactUser ->
            presenter.openPeerChat(contactUser.cacheId)
        }
    }

    private fun onInviteClicked() {
        track(ContactInviteAnalytics)
        presenter.showSettingsDetail()
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created;
     * results go to the two handlers below, which act only on READ_CONTACTS.
     */
    private val permissionLauncher = registerPermissionLauncher(
        ::onPermissionGranted,
        ::onPermissionDenied
    )

    /**
     * Held through viewModels, so resolveComponent runs only when no stored instance exists and
     * the same component is reused while this fragment's ViewModel store lives.
     */
    private val component: ChatFeature.Component by viewModels { viewModelFactoryOf { resolveComponent() } }

    /**
     * Built on first access without locking, so it must only be reached from one thread.
     */
    private val adapter: ContactsAdapter by lazy(LazyThreadSafetyMode.NONE) { ContactsAdapter() }

    private val presenter: CreatePeerToPeerConversationPresenter by moxyPresenter { component.presenter }

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var appScreen: AppScreen

    private val binding: FragmentCreatePeerToPeerConversationBinding by viewBindings {
        FragmentCreatePeerToPeerConversationBinding.bind(requireContentView())
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.layoutNoContacts.noContactsView.visibility = View.GONE
    }

    override fun showSynchronizing(show: Boolean) {
        binding.synchronizationView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun provide(): BaseComponent = component

    override fun showRequestReadContactsPermission() {
        permissionLauncher.requestPermission(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Invite actions are allowed only outside search mode; like showLoading and showEmptyState,
     * this sets all three views so no earlier state is left visible.
     */
    override fun showData(contacts: List<Any>) {
        adapter.submitContacts(contacts, !isSearchMode)
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.layoutNoContacts.noContactsView.visibility = View.GONE
    }

    override fun showShareInvite(inviteUrl: String) {
        val context = requireContext();

        // Request code 100 with FLAG_UPDATE_CURRENT means a later invite share reuses and updates
        // the same broadcast rather than adding another.
        val pendingIntent = PendingIntent.getBroadcast(
        context,
            100,
            ShareBroadcastReceiver.share(context, ShareBroadcastReceiver.ShareType.INVITE),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        requireActivity().shareText(
        context.getString(ResourcesR.string.text_share_invite, inviteUrl),
            pendingIntent = pendingIntent,
            onError = errorHandler::proceed
        )
    }

    override fun showEmptyState() {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.layoutNoContacts.noContactsView.visibility = View.VISIBLE
    }

    /**
     * presenter.openInvite runs only as the fallback passed to dismissOrFallback.
     */
    override fun onBackPressed() {
        payNowActionHandler.dismissOrFallback(childFragmentManager) {
            presenter.openInvite()
        }
    }

    /**
     * Read by showData and the permission callback; isResetToTopRequested is cleared by the
     * adapter once it has scrolled.
     */
    private var isSearchMode: Boolean = false
    private var isResetToTopRequested: Boolean = false

    private val searchViewQueryHandler = object : ToolbarSearchView.SearchCallback {
        // Leaves search mode, asks for a scroll to the top on the next commit and opens the
        // contact picker; false is returned in every case.
        override fun isSearchExpanded(): Boolean {
            isSearchMode = false
            isResetToTopRequested = true
            presenter.openContactPicker()
            return false
        }

        // Queries are forwarded only in search mode; a null or empty submit also requests a scroll
        // to the top once the results are committed.
        override fun onQueryTextSubmit(query: String?): Boolean {
            if (isSearchMode) {
                if (query.isNullOrEmpty())
                    isResetToTopRequested = true

                presenter.search(query)
            }

            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            if (isSearchMode)
                presenter.search(newText)

            return false
        }

        // Enters search mode and reloads, so the next showData drops the action row.
        override fun onSearchCollapsed() {
            isSearchMode = true
            presenter.refresh()
        }
    }

    private fun onPermissionGranted(permission: String) {
        if (permission == Manifest.permission.READ_CONTACTS) {
            presenter.onReadContactsPermissionGranted(isSearchMode)
        }
    }

    private fun onPermissionDenied(permission: String) {
        if (permission == Manifest.permission.READ_CONTACTS) {
            presenter.onReadContactsPermissionDenied()
        }
    }

    /**
     * Injection runs before super.onCreate, so the lateinit fields are set when the base class's
     * creation code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component.bind(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(ContactItemDecoration(requireContext()))
            toolbar.setNavigationOnClickListener { presenter.openInvite() }
            searchView.setTitle(ResourcesR.string.title_create_conversation)
            searchView.setCallback(searchViewQueryHandler)
            payNowView.attach(component, mvpDelegate)
        }
    }

    // The parent fragment is asked first, then the hosting activity.
    private fun resolveComponent(): ChatFeature.Component {
        val factory = DaggerChatFeature_Component.factory()
        // A candidate that is not a ValueSourceAlias, or whose provide() result is not
        // ChatFeature.Dependencies, is skipped; if both are skipped a plain Exception naming this
        // class is thrown.
        val parentComponent = (parentFragment as? ValueSourceAlias)?.provide() as? ChatFeature.Dependencies
            ?: (activity as? ValueSourceAlias)?.provide() as? ChatFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return factory.create(parentComponent)
    }

    /**
     * Only the three listed action types are shown; any other action is ignored.
     */
    override fun onActionInspected(action: ScreenAction) {
        when (action) {
            is PayNowAction,
            is PaymentSelection.Action,
            is Subscription.Action -> payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
        }
    }

    /**
     * Converts each navigation result into a ChatFeature action carrying its phone number or
     * order, and executes it on the coordinator.
     */
    override fun onActionApplied(action: PayNowNavigationAction) {
        when (action) {
            is PayNowNavigationAction.PhoneNumberAction ->
                coordinator.execute(ChatFeature.Action.OpenPhoneNumber(action.phoneNumber))
            is PayNowNavigationAction.OrderAction ->
                coordinator.execute(ChatFeature.Action.OpenOrder(action.order))
        }
    }

    override suspend fun screenName() = appScreen.toScreenName()

    /**
     * Inner class, so delegates and the scroll callback reach the fragment's presenter, binding
     * and flags directly.
     */
    inner class ContactsAdapter : AsyncListDifferDelegationAdapter<Any>(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when {
                    oldItem is ContactRow && newItem is ContactRow -> oldItem.isSameItem(newItem)
                    // Any two sections, or any two action rows, count as the same item, so only
                    // their contents decide whether they change.
                    oldItem is ContactSection && newItem is ContactSection -> true
                    oldItem is ActionModel && newItem is ActionModel -> true
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem == newItem
            }

            // A non-null payload for every change makes DiffUtil report changed rows with a
            // payload, so holders are rebound in place instead of being replaced.
            override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                return Any()
            }
        }
    ) {
        // Runs after each list commit and scrolls to the top when a reset was requested.
        private val scrollToTopRunnable: () -> Unit = {
            if (isResetToTopRequested) {
                // Cleared before scrolling, so one request yields at most one scroll.
                isResetToTopRequested = false
                // Any exception from reading the binding is caught and the scroll is skipped.
                runCatching { binding.recyclerView }.onSuccess { it.scrollToPosition(0) }
            }
        }

        init {
            // The two callbacks in the contact row delegate are fragment methods, so taps go
            // through the same presenter calls as elsewhere.
            val adapter = delegatesManager
            adapter.addDelegate(
                ContactRowDelegate(
                    uiLocalizator,
                    this@PeerToPeerConversationFragment::onSelectClicked,
                    this@PeerToPeerConversationFragment::onInviteClicked
                )
            )
            adapter.addDelegate(ContactSectionDelegate())
            adapter.addDelegate(GroupHeaderDelegate { presenter.onActionItemClicked() })
        }

        override fun setItems(items: List<Any>?) {
            // Every list, including the one from submitContacts, commits with the scroll callback.
            differ.submitList(items, scrollToTopRunnable)
        }

        // With three contacts outside search mode, the list becomes ActionModel followed by the
        // output of groupContacts; in search mode ActionModel is left out.
        fun submitContacts(list: List<Any>, allowInvites: Boolean) {
            val processedList = mutableListOf<Any>()
            if (allowInvites)
                processedList.add(ActionModel)

            processedList.addAll(list.groupContacts())
            setItems(processedList)
        }
    }
}

/**
 * Used only by resolveComponent to read provide() from the parent fragment or activity.
 */
private typealias ValueSourceAlias = analytics2.ValueSource
