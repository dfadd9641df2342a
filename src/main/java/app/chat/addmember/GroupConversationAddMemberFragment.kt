/*
 * Shows a screen for choosing contacts to add to a group conversation. The fragment builds its
 * component from the parent fragment's or activity's dependencies and creates its Moxy presenter
 * from that component. The presenter then drives the view through showLoading, showNoContacts,
 * showData and showSynchronizing. The chosen user ids live in a fragment-level set. That set is
 * handed to the adapter whenever data arrives and to the presenter when the toolbar confirm item
 * is clicked. Contacts permission results lead either to loading contacts or to the invite flow,
 * and pay-now actions are passed to a dialog handler.
 */
package app.chat.addmember

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.callbacks4.PhoneValidator
import app.card.PermissionLauncherFactory
import app.card.getTintedDrawable
import app.card.requestPermission
import app.card.setDebouncedMenuItemClick
import app.card.viewBoundValue
import app.component.PaymentMethodsContract
import app.contacts.adapter.ContactDivider
import app.contacts.adapter.ContactInviteRow
import app.contacts.adapter.ContactRow
import app.contacts.adapter.ContactSection
import app.contacts.groupContactsBySelection
import app.conversation.injection.AddMemberComponents
import app.conversation.injection.AddMemberScreens
import app.conversation.injection.AddMemberScreens.AddMemberAction
import app.conversation.injection.AddMemberScreens.AddMemberScreenBase
import app.conversation.injection.DrawableIds
import app.conversation.injection.StringIds
import app.conversation.injection.StyleIds
import app.conversation.injection.ViewIds
import app.core.action.BoundAction
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.provider.ScreenComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.decoration.LoadMoreDecoration
import app.inject.component2.PayNowSubscriptionFeature
import app.navigation8.toRoute
import app.orders.listener.SettingsDialogView
import app.orders.listener.dismissOrFallback
import app.paynow.inject.BaseScreenFragment
import app.recycler.ListAdapter
import app.route.AppScreen
import com.ixbevex.coreui.ui.UiLocalizator
import chat.ui.contactpicker.selectContactUser
import com.ixbevex.chat.databinding.FragmentGroupConversationAddMemberBinding
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import payNow.PayNowAction

class GroupConversationAddMemberFragment : BaseScreenFragment(), AddMemberView {

    companion object {

        private const val ARG_CONVERSATION_ID = "arg_conversation_id"

        /**
         * This is the only place that stores the conversation id argument, so the argument
         * delegate below has nothing to read unless the fragment is built here.
         */
        fun newInstance(conversationId: String) = GroupConversationAddMemberFragment().apply {
            arguments = bundleOf(ARG_CONVERSATION_ID to conversationId)
        }
    }

    override val layoutRes: Int = StringIds.h

    /**
     * The component is held through viewModels, so it lives in the fragment's ViewModel store. The
     * dependencies are taken from the parent fragment first and from the activity second; if
     * neither provides them, creating the component throws.
     */
    private val component by viewModels<AddMemberScreenBase> {
        viewModelFactoryOf {
            AddMemberComponents.factory()
                .create(
                    conversationId,
                    (parentFragment as? ComponentProvider)?.component as? AddMemberScreens.Dependencies
                        ?: (activity as? ComponentProvider)?.component as? AddMemberScreens.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
                )
        }
    }

    private val conversationId: String by argument(ARG_CONVERSATION_ID)

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var phoneFormatter: PhoneValidator

    @Inject
    lateinit var payNowActionHandler: SettingsDialogView

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    lateinit var appScreen: AppScreen

    private val adapter by lazy(mode = LazyThreadSafetyMode.NONE) { AddMemberAdapter() }

    private val binding by viewBoundValue { FragmentGroupConversationAddMemberBinding.bind(contentView) }

    /**
     * This set is the only record of which users are chosen. Every toggle changes it, and both the
     * adapter and addMembers read it directly.
     */
    private val selectedUsers = mutableSetOf<String>()

    /**
     * The launcher is created in a field initializer, so it exists before onCreate runs and both
     * result callbacks are wired up front.
     */
    private val permissionRequester = PermissionLauncherFactory.create(
        this,
        ::onPermissionGranted,
        ::onPermissionDenied
    )

    private val presenter by moxyPresenter {
        component.createPresenter()
    }

    override fun provide(): ScreenComponent = component

    override suspend fun check() = appScreen.toRoute()

    /**
     * bindArguments is called before super.onCreate, so the component is bound to this fragment
     * before the base class setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component.bindArguments(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerView.adapter = adapter
            // The divider drawable is tinted once per view creation and shared by every pair of
            // items the decoration checks.
            val dividerDecoration = requireContext().getTintedDrawable(DrawableIds.b)
            recyclerView.addItemDecoration(LoadMoreDecoration { currentItem, secondItem ->
                getDividerForItems(dividerDecoration, currentItem, secondItem)
            })
            toolbar.setNavigationOnClickListener(::onNavigationClick)
            toolbar.inflateMenu(StyleIds.a)
            toolbar.setDebouncedMenuItemClick { item -> onMenuItemClick(item) }
            payNowWidget.attach(component, mvpDelegate)
        }
    }

    override fun onBackPressed() {
        // An open pay-now dialog in the child fragment manager is dismissed first; the usual back
        // handling runs only through the fallback lambda.
        payNowActionHandler.dismissOrFallback(childFragmentManager) { super.onBackPressed() }
    }

    override fun onUnhandledAction(action: ProductListView) {
        // The when has no else branch, so any action outside these three pay-now types is silently
        // ignored.
        when (action) {
            is PayNowAction,
            is PaymentMethodsContract.PaymentSelectionAction,
            is PayNowSubscriptionFeature.Action -> payNowActionHandler.showDetails(
                action,
                lifecycleScope,
                childFragmentManager
            )
        }
    }

    override fun onBoundAction(action: BoundAction) {
        // Phone numbers and orders from bound views are wrapped in AddMemberAction values and run
        // through the coordinator, not the presenter.
        when (action) {
            is BoundAction.PhoneNumberAction -> coordinator.execute(AddMemberAction.InvitePhone(action.phoneNumber))
            is BoundAction.OrderAction -> coordinator.execute(AddMemberAction.OrderSubmit(action.order))
        }
    }

    override fun showNoContacts() {
        with(binding) {
            progressBar.isVisible = false
            searchBarBinding.noContactsView.isVisible = true
            recyclerView.isVisible = false
        }
    }

    override fun showLoading() {
        with(binding) {
            progressBar.isVisible = true
            searchBarBinding.noContactsView.isVisible = false
            recyclerView.isVisible = false
        }
    }

    override fun showSynchronizing(isViewVisible: Boolean) {
        binding.synchronizationView.isVisible = isViewVisible
    }

    override fun showRequestReadContactsPermission() {
        permissionRequester.requestPermission(Manifest.permission.READ_CONTACTS)
    }

    override fun showData(contacts: List<Contact>) {
        adapter.submitContacts(contacts, selectedUsers)
        with(binding) {
            progressBar.isVisible = false
            searchBarBinding.noContactsView.isVisible = false
            recyclerView.isVisible = true
        }
    }

    // Deselects the contact's users if any of them were selected, otherwise lets the user pick one to add
    private fun toggleContact(contact: Contact) {
        // Only ContactUser.Dexter entries give ids; a contact with two Dexter users and one other
        // user yields two ids. The sequence is lazy and is used up by removeAll.
        val userIds = contact.users.asSequence()
            .filter { it is ContactUser.Dexter }
            .map(ContactUser::id)

        // removeAll returns true if it removed at least one id. For example, with {a, b} selected
        // and contact ids [b, c], b is removed and the list reloads; with none of the ids
        // selected, the picker opens.
        if (selectedUsers.removeAll(userIds)) {
            presenter.retryLoadContacts()
            updateMenuEnabled()
        } else {
            selectContactUser(this, contact, phoneFormatter) { contactUser ->
                onContactUserAdded(contactUser)
            }
        }
    }

    private fun onContactUserAdded(contactUser: ContactUser.Dexter) {
        // Because this is a set, adding an id that is already selected changes nothing, but the
        // refresh and the menu update still run.
        selectedUsers.add(contactUser.id)
        presenter.refreshContacts()
        updateMenuEnabled()
    }

    /**
     * Only READ_CONTACTS is handled here; a denial sends the user to the invite flow instead of
     * the contact list.
     */
    private fun onPermissionDenied(permission: String) {
        when (permission) {
            Manifest.permission.READ_CONTACTS -> presenter.navigateToInvite()
        }
    }

    private fun onPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.READ_CONTACTS -> presenter.loadContactsIfNeeded()
        }
    }

    /**
     * The diff treats two rows as the same item when isSameAs agrees, any two sections as the same
     * item, and mixed types as different items. Contents are compared with equals. Returning a
     * fresh Any as the payload gives every changed item a non-null payload, so RecyclerView
     * rebinds it with a partial bind and no full change animation.
     */
    private inner class AddMemberAdapter : ListAdapter<Any>(object: DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is ContactRow && newItem is ContactRow -> oldItem.isSameAs(newItem)
            oldItem is ContactSection && newItem is ContactSection -> true
            else -> false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any {
            return Any()
        }
    }) {
        init {
            // Contact clicks go to toggleContact, while the row's menu click does nothing.
            adapterRegistry.add(
                ContactInviteRow(
                    uiLocalizator,
                    onContactClick = { contact -> toggleContact(contact) },
                    onMenuClick = {}
                )
            )

            adapterRegistry.add(ContactDivider())
        }

        // The live selection set is passed to groupContactsBySelection, and its result becomes the
        // list that is submitted.
        fun submitContacts(contacts: List<Contact>, selectedUsersId: Set<String>) {
            val selected = groupContactsBySelection(
                contacts = contacts,
                selectedUsersId = selectedUsersId
            )
            submitList(selected)
        }
    }

    // A contact row is followed by a divider when the next item is another contact row or a section
    private fun getDividerForItems(divider: Drawable?, currentItem: Any, secondItem: Any?): Drawable? {
        return when {
            // For items [Row, Row, Section, Row], dividers follow the first and second rows. None
            // follows the section, and none follows the last row because its secondItem is null.
            currentItem is ContactRow && secondItem is ContactRow -> divider

            currentItem is ContactRow && secondItem is ContactSection -> divider

            else -> null
        }
    }

    /**
     * The toolbar's navigation icon opens search instead of going back.
     */
    private fun onNavigationClick(view: View) {
        presenter.navigateToSearch()
    }

    /**
     * Only the confirm item consumes the click. It returns true, and every other item returns
     * false so its click stays unhandled.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean = when (item.itemId) {
        ViewIds.e -> {
            // The fragment's own mutable set is passed here, not a snapshot built for the call.
            presenter.addMembers(selectedUsers)
            true
        }

        else -> false
    }

    private fun updateMenuEnabled() {
        // Both the add path and the deselect path call this after changing the set, so the confirm
        // item is enabled only while at least one user is selected.
        binding.toolbar.menu.findItem(ViewIds.e).isEnabled = selectedUsers.isNotEmpty()
    }
}
