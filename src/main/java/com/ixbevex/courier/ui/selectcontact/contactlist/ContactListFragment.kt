package com.ixbevex.courier.ui.selectcontact.contactlist

import android.Manifest
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_CANCEL_CURRENT
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.contactlist.ContactAdapterDelegate
import com.ixbevex.contactlist.ContactHeaderAdapterDelegate
import com.ixbevex.contactlist.ContactHeaderItem
import com.ixbevex.contactlist.ContactItem
import com.ixbevex.contactlist.utils.createInviteContactList
import com.ixbevex.contactlist.utils.extensions.showSelectIxbevexContactUser
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreui.model.share.ShareBroadcastReceiver
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.utils.openShareTextChooser
import com.ixbevex.courier.R
import com.ixbevex.courier.databinding.FragmentCourierSelectContactListBinding
import com.ixbevex.courier.presentation.selectcontact.contactlist.ContactListPresenter
import com.ixbevex.courier.presentation.selectcontact.contactlist.ContactListView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import moxy.ktx.moxyPresenter
import ui.BaseFragment
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import com.ixbevex.coreui.R as CoreUiR

/**
 * Courier contact picker: lists the phone book contacts (Ixbevex users first, then people to
 * invite), filters them by the search field and hands the chosen Ixbevex user back as a contact
 * place.
 */
class ContactListFragment : BaseFragment(), ContactListView {

    companion object {
        fun create() = ContactListFragment()

        private const val SHARE_RC = 101
    }

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    @Inject
    internal lateinit var errorHandler: ErrorHandler

    @Inject
    internal lateinit var phoneFormatter: PhoneFormatter

    override val layoutRes: Int = R.layout.fragment_courier_select_contact_list

    /**
     * Kept in a ViewModel so the presenter survives configuration changes.
     */
    private val component: ContactListFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                val dependencies = (parentFragment as? ComponentOwner)?.component as? ContactListFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? ContactListFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${this@ContactListFragment.javaClass.name}")
                @Suppress("UNCHECKED_CAST")
                return DaggerContactListFeature_Component.factory().create(dependencies) as VM
            }
        }
    }

    private val presenter by moxyPresenter { component.getPresenter() }

    private val binding by viewBindings { FragmentCourierSelectContactListBinding.bind(requireView()) }

    private val adapter by lazy(NONE) { ContactsAdapter() }

    private val requestPermissionLauncher =
        registerForPermissionResult(
            onPermissionGranted = { permission ->
                if (permission == Manifest.permission.READ_CONTACTS) presenter.refresh()
            },
            onPermissionDenied = { permission ->
                if (permission == Manifest.permission.READ_CONTACTS) presenter.onReadContactsPermissionDenied()
            },
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.searchEditText.doAfterTextChanged { text ->
            binding.clearImageView.isVisible = !text.isNullOrEmpty()
            presenter.search(text?.toString())
        }
        binding.clearImageView.setOnClickListener { binding.searchEditText.text = null }
    }

    override fun showData(contacts: List<Contact>) {
        adapter.setItems(createInviteContactList(contacts))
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

    override fun showSynchronizing(isShow: Boolean) {
        binding.synchronizationView.isVisible = isShow
    }

    override fun showRequestReadContactsPermission() {
        requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    override fun showShareInvite(inviteUrl: String) {
        val invite = ShareBroadcastReceiver.createIntent(requireContext(), ShareBroadcastReceiver.ShareType.INVITE)
        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(),
            SHARE_RC,
            invite,
            FLAG_CANCEL_CURRENT or FLAG_IMMUTABLE,
        )
        requireActivity().openShareTextChooser(
            text = getString(CoreUiR.string.common_contact_selector_share_invite, inviteUrl),
            pendingIntent = pendingIntent,
            onActivityNotFound = errorHandler::proceed,
        )
    }

    private fun onSelectClicked(contact: Contact) =
        showSelectIxbevexContactUser(contact = contact, phoneFormatter = phoneFormatter) {
            presenter.onContactSelected(contact.name, contact.avatarUri, it)
        }

    private fun onInviteClicked() {
        presenter.showMobileSettings()
    }

    private inner class ContactsAdapter : AsyncListDifferDelegationAdapter<Any>(
        object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is ContactItem && newItem is ContactItem) {
                    oldItem.isSame(newItem)
                } else {
                    oldItem is ContactHeaderItem && newItem is ContactHeaderItem
                }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        },
    ) {
        init {
            delegatesManager.apply {
                addDelegate(
                    ContactAdapterDelegate(
                        uiLocalizator = uiLocalizator,
                        onSelectClickListener = this@ContactListFragment::onSelectClicked,
                        onInviteClickListener = this@ContactListFragment::onInviteClicked,
                    ),
                )
                addDelegate(ContactHeaderAdapterDelegate())
            }
        }
    }
}
