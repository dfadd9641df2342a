/*
 * Shows a contact list from which the user picks a delivery recipient, acting as a Moxy view whose
 * show* methods the presenter calls to switch between loading, list and empty states. The Dagger
 * component is obtained through viewModels, injected before super.onCreate, and supplies the
 * presenter. Toolbar search, permission results, back presses and row clicks are all forwarded to
 * the presenter. Two flags are shared between the search callback, the permission handler and the
 * adapter: isSearch controls whether query text is forwarded, and isScrollToTopAfterDataChanged
 * asks the adapter to scroll to the top once the next submitted list has been applied.
 */
package com.ixbevex.delivery.ui.selectdeliveryfriend

import android.Manifest
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackSelectedToInviteNewContactEvent
import com.ixbevex.contactlist.ContactAdapterDelegate
import com.ixbevex.contactlist.ContactHeaderAdapterDelegate
import com.ixbevex.contactlist.ContactHeaderItem
import com.ixbevex.contactlist.ContactItem
import com.ixbevex.contactlist.utils.createInviteContactList
import com.ixbevex.contactlist.utils.extensions.showSelectIxbevexContactUser
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreui.decorators.DividerItemDecoration
import com.ixbevex.coreui.model.share.ShareBroadcastReceiver
import ui.BaseFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.openShareTextChooser
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ToolbarSearchView
import com.ixbevex.delivery.DaggerSelectDeliveryFriendFeature_Component
import com.ixbevex.delivery.R
import com.ixbevex.delivery.SelectDeliveryFriendFeature
import com.ixbevex.delivery.databinding.FragmentSelectDeliveryFriendBinding
import com.ixbevex.delivery.presentation.delivertofriend.SelectDeliveryFriendPresenter
import com.ixbevex.delivery.presentation.delivertofriend.SelectDeliveryFriendView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import com.ixbevex.coreui.R as CoreUiR

class SelectDeliveryFriendFragment :
    BaseFragment(),
    SelectDeliveryFriendView {
    companion object {
        fun create() = SelectDeliveryFriendFragment()

        /**
         * Request code for the invite PendingIntent; with FLAG_CANCEL_CURRENT, each new share
         * cancels an earlier pending intent that has the same code and intent.
         */
        private const val SHARE_RC = 100
    }

    @Inject
    internal lateinit var errorHandler: ErrorHandler

    @Inject
    internal lateinit var phoneFormatter: PhoneFormatter

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    /**
     * True from onSearchClicked until onCloseClicked; outside that window, query callbacks are
     * ignored, and a permission grant passes the current value to the presenter.
     */
    private var isSearch = false
    /**
     * One-shot request: it is set when search closes or the query is cleared, and it is reset by
     * the adapter's itemsChangedCallback after the next list is committed.
     */
    private var isScrollToTopAfterDataChanged = false

    override val layoutRes: Int = R.layout.fragment_select_delivery_friend

    /**
     * Because it comes from viewModels, the component is kept in the fragment's ViewModel store
     * rather than rebuilt with each view; onCreate is its first use.
     */
    private val component: SelectDeliveryFriendFeature.Component by viewModels { component() }

    private fun component() = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            // The dependencies are looked up on the parent fragment first and then on the
            // activity; if neither owner exposes SelectDeliveryFriendFeature.Dependencies,
            // creation fails with an exception.
            val parent = (parentFragment as? ComponentOwner)?.component as? SelectDeliveryFriendFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? SelectDeliveryFriendFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${this@SelectDeliveryFriendFragment.javaClass.name}")
            @Suppress("UNCHECKED_CAST")
            return DaggerSelectDeliveryFriendFeature_Component.factory()
                .create(parent) as VM
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so errorHandler, phoneFormatter and
        // uiLocalizator are already set when the base class's onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        requireContext().run {
            val divider = getCompatDrawable(CoreUiR.drawable.divider)

            // A divider is drawn below a contact row only when the next item is a contact or a
            // header; a header followed by a contact, or any other pair, gets null and no divider.
            binding.recyclerView.addItemDecoration(
                DividerItemDecoration {
                        currentData, nextData ->
                    if (currentData is ContactItem && nextData is ContactItem) {
                        divider
                    } else if (currentData is ContactItem && nextData is ContactHeaderItem) {
                        divider
                    } else {
                        null
                    }
                },
            )
        }

        binding.toolbar.setNavigationOnClickListener { presenter.onExitClicked() }
        binding.toolbarSearchView.setTitle(CoreUiR.string.common_contact_selector_title)
        binding.toolbarSearchView.setCallback(toolbarSearchCallback)
    }

    private val toolbarSearchCallback =
        object : ToolbarSearchView.Callback {
            override fun onSearchClicked() {
                isSearch = true
                presenter.onOpenSearchClicked()
            }

            override fun onCloseClicked(): Boolean {
                isSearch = false
                // This makes the full list that the presenter reloads after search start from the
                // top.
                isScrollToTopAfterDataChanged = true
                presenter.onCloseSearchClicked()
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitted text is only forwarded while search is open, matching
                // onQueryTextChange.
                if (isSearch) {
                    presenter.onSearchQueryChanged(query)
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (isSearch) {
                    // newText is a non-null String, so this only checks for empty; clearing the
                    // query makes the list that follows scroll back to position 0.
                    if (newText.isNullOrEmpty()) {
                        isScrollToTopAfterDataChanged = true
                    }
                    presenter.onSearchQueryChanged(newText)
                }
                return false
            }
        }

    private val requestPermissionLauncher =
        registerForPermissionResult(
            onPermissionGranted = this::onPermissionGranted,
            onPermissionDenied = this::onPermissionDenied,
        )

    /**
     * Results for other permissions are ignored; only READ_CONTACTS reaches the presenter.
     */
    private fun onPermissionGranted(permission: String) {
        if (permission == Manifest.permission.READ_CONTACTS) {
            presenter.onReadContactsPermissionGranted(isSearch = isSearch)
        }
    }

    private fun onPermissionDenied(permission: String) {
        if (permission == Manifest.permission.READ_CONTACTS) {
            presenter.onReadContactsPermissionDenied()
        }
    }

    override fun onBackPressed() {
        presenter.onExitClicked()
    }

    /**
     * showData, showLoading and showEmptyState each leave exactly one of the progress bar, list
     * and empty view visible.
     */
    override fun showData(contacts: List<Contact>) {
        adapter.setData(contacts)
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.noContactsView.noContactsView.visibility =
            View.GONE
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.noContactsView.noContactsView.visibility =
            View.GONE
    }

    override fun showEmptyState() {
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.noContactsView.noContactsView.visibility =
            View.VISIBLE
    }

    override fun showSynchronizing(isShow: Boolean) {
        // The synchronization indicator is toggled independently of the three main states, so it
        // can appear over any of them.
        binding.synchronizationView.visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    override fun showRequestReadContactsPermission() {
        requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    override fun showShareInvite(inviteUrl: String) {
        // The broadcast PendingIntent is handed to the share chooser; the immutable flag keeps the
        // chooser from altering the intent that is built for ShareBroadcastReceiver's INVITE type.
        val invite = ShareBroadcastReceiver.createIntent(context = requireContext(), ShareBroadcastReceiver.ShareType.INVITE)
        val pIntent =
            PendingIntent.getBroadcast(
                requireContext(),
                SHARE_RC,
                invite,
                FLAG_CANCEL_CURRENT or FLAG_IMMUTABLE,
            )
        // If no activity can handle the share, the failure goes to errorHandler instead of being
        // thrown.
        requireActivity().openShareTextChooser(
            text = requireContext().getString(CoreUiR.string.common_contact_selector_share_invite, inviteUrl),
            pendingIntent = pIntent,
            onActivityNotFound = errorHandler::proceed,
        )
    }

    /**
     * The binding is bound to requireView, so it is only valid while the view exists;
     * itemsChangedCallback guards its access for that reason.
     */
    private val binding by viewBindings { FragmentSelectDeliveryFriendBinding.bind(requireView()) }

    private val presenter by moxyPresenter { component.presenter }

    /**
     * The adapter is created on first access in onViewCreated; NONE skips synchronization because
     * it is only touched on the main thread.
     */
    private val adapter by lazy(NONE) { CreateContactConversationAdapter() }

    private fun onSelectClicked(contact: Contact) =
        showSelectIxbevexContactUser(
            contact = contact,
            phoneFormatter = phoneFormatter,
        ) {
            // Only the id of the user chosen in the selection UI is passed on to the presenter.
            presenter.onFriendSelected(contactUserId = it.id)
        }

    private fun onInviteClicked() {
        Analytics.trackSelectedToInviteNewContactEvent()
        presenter.onInviteClicked()
    }

    private inner class CreateContactConversationAdapter :
        AsyncListDifferDelegationAdapter<Any>(
            object : DiffUtil.ItemCallback<Any>() {
                /**
                 * Contact rows are matched by isSame, while any two headers count as the same
                 * item, so a changed header title is handled as a content change rather than a
                 * move or insert.
                 */
                override fun areItemsTheSame(
                    oldItem: Any,
                    newItem: Any,
                ): Boolean =
                    if (oldItem is ContactItem &&
                        newItem is ContactItem
                    ) {
                        oldItem.isSame(newItem)
                    } else {
                        oldItem is ContactHeaderItem &&
                            newItem is ContactHeaderItem
                    }

                override fun areContentsTheSame(
                    oldItem: Any,
                    newItem: Any,
                ): Boolean = oldItem == newItem

                /**
                 * A non-null payload makes RecyclerView rebind the existing holder in place,
                 * instead of running the default cross-fade change animation.
                 */
                override fun getChangePayload(
                    oldItem: Any,
                    newItem: Any,
                ): Any = Any()
            },
        ) {
        // This runs after the differ has committed a list and consumes the scroll request once.
        // runCatching covers the case where an asynchronous diff finishes after the view is gone
        // and the binding throws.
        private val itemsChangedCallback: () -> Unit = {
            if (isScrollToTopAfterDataChanged) {
                isScrollToTopAfterDataChanged = false
                runCatching { binding.recyclerView }
                    .getOrNull()
                    ?.scrollToPosition(0)
            }
        }

        init {
            // View types are assigned in order of registration: contacts first, then headers.
            delegatesManager.apply {
                addDelegate(
                    ContactAdapterDelegate(
                        uiLocalizator = uiLocalizator,
                        onSelectClickListener = this@SelectDeliveryFriendFragment::onSelectClicked,
                        onInviteClickListener = this@SelectDeliveryFriendFragment::onInviteClicked,
                    ),
                )
                addDelegate(ContactHeaderAdapterDelegate())
            }
        }

        override fun setItems(items: List<Any>) {
            // The commit callback fires only after the background diff has been applied, so the
            // scroll to position 0 sees the new items.
            differ.submitList(items) {
                itemsChangedCallback()
            }
        }

        fun setData(contacts: List<Contact>) {
            // Contacts are expanded into the mixed list of ContactItem and ContactHeaderItem rows
            // that the two delegates render.
            setItems(createInviteContactList(contacts))
        }
    }
}
