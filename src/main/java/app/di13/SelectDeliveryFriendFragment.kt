/*
 * Shows the phone's contacts in a searchable list so the user can pick one as the delivery friend
 * or invite someone instead. The presenter drives the screen through the InviteView callbacks for
 * loading, data, empty state, sync indicator, permission request and share sheet. The fragment
 * sends clicks, search text and permission results back to the presenter. The component lives in a
 * ViewModel and is built from whichever parent fragment or activity holds the parent component.
 * The flags searchOpen and scrollToTopPending are shared by the search callback and the adapter:
 * search actions set the pending scroll, and the adapter clears it after the next list is
 * committed.
 */
package app.di13

import android.Manifest
import android.app.PendingIntent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import analytics5.AnalyticsManager
import app.adapters.ListAdapter
import app.analytics.events.ContactInviteAnalytics
import app.callbacks4.PhoneValidator
import app.card.PermissionLauncherFactory
import app.card.getTintedDrawable
import app.card.viewBoundValue
import app.cart.component.FriendDeliveryComponentFactory
import app.cart.component.LayoutIds
import app.cart.component.SelectDeliveryFriendComponent
import app.contacts.groupContacts
import app.core.args.shareText
import app.decoration.LoadMoreDecoration
import app.component4.ComponentHolder
import app.invite.view.InviteView
import app.items.ContactRow
import app.items.ContactSection
import app.items.ContactSectionDelegate
import app.items.InviteRowDelegate
import app.resources.DrawableIds
import app.resources.ResourceIds
import ui.BaseFragment
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import chat.ui.contactpicker.selectContactUser
import contact.Contact
import contact.ContactIdentity
import com.ixbevex.coreui.model.share.ShareBroadcastReceiver
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.views.ToolbarSearchView
import com.ixbevex.delivery.databinding.FragmentSelectDeliveryFriendBinding
import com.ixbevex.delivery.presentation.delivertofriend.SelectDeliveryFriendPresenter
import moxy.ktx.moxyPresenter

class SelectDeliveryFriendFragment : BaseFragment(), InviteView {

    /**
     * Injected in onCreate and passed to selectContactUser when a contact is tapped.
     */
    lateinit var phoneFormatter: PhoneValidator

    /**
     * Gates presenter.search in both query callbacks, and is passed to reloadContacts after the
     * contacts permission is granted.
     */
    private var searchOpen = false
    /**
     * Set by search actions and cleared by the adapter's commit callback, which then scrolls the
     * list to position 0.
     */
    private var scrollToTopPending = false
    lateinit var uiLocalizator: DateFormatter
    lateinit var errorHandler: ErrorHandler

    override val layoutRes = LayoutIds.fragmentSelectDeliveryFriend

    /**
     * Held as a ViewModel, so the same component, and the presenter it provides, lasts across
     * configuration changes; built on first access by createFactory.
     */
    private val component by viewModels<SelectDeliveryFriendComponent.Component> {
        viewModelFactoryOf { createFactory() }
    }

    /**
     * Built on first use without synchronization, so it must only be touched on the main thread;
     * it reads uiLocalizator, which is set in onCreate.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

    private val toolbarCallback = object : ToolbarSearchView.SearchCallback {

        // Returns false whatever happens; an empty or null query also marks a scroll to the top,
        // so clearing the text shows the list from its start.
        override fun onQueryTextSubmit(query: String?) = false.also {
            if (searchOpen) {
                if (query.isNullOrEmpty()) {
                    scrollToTopPending = true
                }
                presenter.search(query)
            }
        }

        override fun onQueryTextChange(newText: String?) = false.also {
            if (searchOpen) {
                presenter.search(newText)
            }
        }

        // Returns false after setting searchOpen to false, marking a scroll to top and clearing
        // the presenter's search.
        override fun isSearchExpanded() = false.also {
            searchOpen = false
            scrollToTopPending = true
            presenter.clearSearch()
        }

        // Sets searchOpen to true, so later query text reaches the presenter, and refreshes the
        // contacts.
        override fun onSearchCollapsed() {
            searchOpen = true
            presenter.refreshContacts()
        }
    }

    /**
     * Registered as a field so the result launcher exists before the fragment is started; results
     * go to onPermissionGranted or onPermissionDenied.
     */
    private val contactsPermission =
        PermissionLauncherFactory.create(this, ::onPermissionGranted, ::onPermissionDenied)

    private val presenter by moxyPresenter { createPresenter() }
    private val binding by viewBoundValue { bindView() }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.toolbarLayout.noContactsView.visibility = View.GONE
    }

    override fun showSynchronizing(show: Boolean) {
        binding.synchronizationView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showContactsPermission() {
        PermissionLauncherFactory.launch(contactsPermission, Manifest.permission.READ_CONTACTS)
    }

    override fun showData(contacts: List<Contact>) {
        adapter.setContacts(contacts)
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.toolbarLayout.noContactsView.visibility = View.GONE
    }

    override fun showShareInvite(inviteUrl: String) {
        val context = requireContext()
        val requestCode = REQUEST_CODE_INVITE
        val intent = ShareBroadcastReceiver.createIntent(context, ShareBroadcastReceiver.ShareType.INVITE)
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions;
        // FLAG_UPDATE_CURRENT reuses a PendingIntent that has the same request code and refreshes
        // its extras.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val reportIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags)
        // The PendingIntent is passed as the sender so ShareBroadcastReceiver is told about the
        // share; share failures go to errorHandler.
        requireActivity().shareText(context.getString(ResourceIds.inviteFriendMessage, inviteUrl), sender = reportIntent, onError = errorHandler::proceed)
    }

    override fun showEmptyState() {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.toolbarLayout.noContactsView.visibility = View.VISIBLE
    }

    override fun onBackPressed() = presenter.openAddFriend()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before the base
        // class starts up and before the adapter reads uiLocalizator.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        val requireContext = requireContext()
        val dividerDrawable = requireContext.getTintedDrawable(DrawableIds.listDivider)
        // For each adjacent pair of items, the decoration draws the drawable that
        // shouldDrawDivider returns, or nothing when it returns null.
        binding.recyclerView.addItemDecoration(LoadMoreDecoration { currentItem, nextItem ->
            shouldDrawDivider(
                dividerDrawable, currentItem, nextItem
            )
        })
        binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
        binding.searchView.setTitle(ResourceIds.selectFriendTitle)
        binding.searchView.setCallback(toolbarCallback)
    }

    private fun bindView() = FragmentSelectDeliveryFriendBinding.bind(requireView())

    private fun createAdapter(): ContactsAdapter {
        return ContactsAdapter()
    }

    private fun createPresenter(): SelectDeliveryFriendPresenter {
        return component.providePresenter()
    }

    private fun createFactory(): SelectDeliveryFriendComponent.Component {
        // Throws when neither the parent fragment nor the activity holds a
        // SelectDeliveryFriendComponent.ParentComponent, so the fragment must be attached under
        // such a host before component is first read.
        val factory = FriendDeliveryComponentFactory.createFactory()
        // The parent component comes from the parent fragment, else from the activity
        val parentComponent =
            (parentFragment as? ComponentHolder)?.component as? SelectDeliveryFriendComponent.ParentComponent
                ?: (activity as? ComponentHolder)?.component as? SelectDeliveryFriendComponent.ParentComponent
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return factory.create(parentComponent)
    }

    private fun onInviteClicked() {
        ContactInviteAnalytics.trackInviteContactSelected(AnalyticsManager)
        // Logs the analytics event before the presenter acts, so every invite tap is counted.
        presenter.showSettingsHint()
    }

    private fun onPermissionDenied(permission: String) {
        if (permission == Manifest.permission.READ_CONTACTS) {
            // Denial of the contacts permission falls back to the invite flow.
            presenter.openInvite()
        }
    }

    private fun onPermissionGranted(permission: String) {
        if (permission == Manifest.permission.READ_CONTACTS) {
            presenter.reloadContacts(searchOpen)
        }
    }

    private fun onSelectClicked(contact: Contact) {
        selectContactUser(this, contact, phoneFormatter, ::onPhoneSelected)
    }

    private fun onPhoneSelected(contactUser: ContactIdentity.User) {
        presenter.onContactSelected(contactUser.id)
    }

    /**
     * A divider follows a ContactRow only when the next item is a row or a section. For example,
     * row then section draws one; section then row draws none; the last row (nextItem null) draws
     * none.
     */
    private fun shouldDrawDivider(dividerDrawable: Drawable, currentItem: Any, nextItem: Any?): Drawable? {
        val isSectionSeparator = currentItem is ContactRow && nextItem is ContactSection
        val isContactDivider = currentItem is ContactRow && nextItem is ContactRow
        return dividerDrawable.takeIf { isSectionSeparator || isContactDivider }
    }

    private fun onNavigationClicked(view: View) {
        presenter.openAddFriend()
    }

    inner class ContactsAdapter : ListAdapter<Any>(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when {
                    oldItem is ContactRow && newItem is ContactRow -> oldItem.isSameItem(newItem)
                    // Any two sections count as the same item; whether one changed is left to
                    // areContentsTheSame, which uses equals.
                    oldItem is ContactSection && newItem is ContactSection -> true
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                // A non-null payload makes RecyclerView rebind the existing holder with a payload
                // rather than cross-fade to a new one.
                return Any()
            }
        }
    ) {

        // Created once, so the same commit callback is passed to every submitList call.
        private val scrollToTop: () -> Unit = { scrollToTopIfPending() }

        init {
            registry.register(ContactSectionDelegate(uiLocalizator, ::onSelectClicked, ::onInviteClicked))
            registry.register(InviteRowDelegate())
        }

        private fun scrollToTopIfPending() {
            if (scrollToTopPending) {
                scrollToTopPending = false
                // The callback may run after the view is destroyed; reading binding could then
                // throw, so that case is caught and the scroll is skipped.
                runCatching { binding.recyclerView }.getOrNull()?.scrollToPosition(0)
            }
        }

        fun setContacts(contacts: List<Contact>) {
            // The grouped list mixes ContactRow and ContactSection items, which is why the
            // adapter's item type is Any.
            submitList(groupContacts(contacts))
        }

        override fun submitList(list: List<Any>?) {
            // Goes through the differ so scrollToTop runs only after the new list has been
            // applied.
            differ.submitList(list, scrollToTop)
        }
    }

    companion object {
        /**
         * Fixed request code, so each invite share reuses and updates the same broadcast
         * PendingIntent.
         */
        private const val REQUEST_CODE_INVITE = 100

        fun create() = SelectDeliveryFriendFragment()
    }
}
