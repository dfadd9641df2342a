/*
 * Runs the group-creation screen, which shows a header item and a contact list, collects picked
 * app-user ids and a group name, and asks the presenter to create the group. The presenter drives
 * the view through showLoading and showData, and showData rebuilds the adapter list from the
 * current selection. Each selection or name change re-checks the create menu item, and a selection
 * change also asks the presenter to reload or retry. The view model is built from a component
 * supplied by the parent fragment or activity and also serves as this screen's component. Pay-now
 * actions are mapped for the coordinator or passed on to the injected handler.
 */
package groupcreate.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.paynow.inject.BaseScreenFragment
import app.card.setDebouncedMenuItemClick
import app.card.viewBoundValue
import app.conversation.injection.ConversationComponents
import app.conversation.injection.CreateGroupScreen
import com.ixbevex.toyou.android.R.layout as LayoutIds
import app.conversation.injection.StyleIds
import app.conversation.injection.ViewIds
import app.provider.ScreenComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.component4.ComponentHolder
import app.navigation8.toRoute
import app.orders.listener.SettingsDialogView
import app.orders.listener.dismissOrFallback
import app.callbacks4.PhoneValidator
import app.route.AppScreen
import app.ui.DateFormatter
import app.component.PaymentMethodsContract
import app.inject.component2.PayNowSubscriptionFeature
import app.paynow4.PayNowAction
import app.app.paynowflow.PayNowFlowAction
import app.contacts.groupContactsBySelection
import app.chat.ui.contactpicker.selectContactUser
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import contact.Contact
import contact.ContactIdentity
import com.ixbevex.contactlist.ContactAdapterDelegate
import app.contactlist.ContactRow
import app.contactlist.ContactSection
import app.contactlist.SectionAdapterDelegate
import app.userprofile.view.UserDataView
import com.ixbevex.chat.databinding.FragmentCreateGroupConversationBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class CreateGroupConversationFragment : BaseScreenFragment(), UserDataView {
    /**
     * Passed to selectContactUser when a contact has to go through the user picker.
     */
    @Inject
    lateinit var phoneFormatter: PhoneValidator
    /**
     * Receives the back-press handling and the pay-now actions that this screen does not map
     * itself.
     */
    @Inject
    lateinit var payNowActionHandler: SettingsDialogView
    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>
    @Inject
    lateinit var appScreen: AppScreen
    /**
     * Shared by the header and contact delegates created in the adapter's init.
     */
    @Inject
    lateinit var uiLocalizator: DateFormatter
    override val layoutRes: Int = LayoutIds.fragment_create_group_conversation

    /**
     * The first access runs the factory, which calls createComponent.
     */
    private val viewModel by viewModels<CreateGroupScreen.CreateGroupFragmentBase>(
            factoryProducer = { viewModelFactoryOf { createComponent() } })
   private val presenter by moxyPresenter {
        viewModel.presenter
    }

    /**
     * The lazy is unsynchronized and is first read either while the view is set up or when data
     * arrives.
     */
    private val adapter: ContactsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ContactsAdapter()
    }

    private val binding by viewBoundValue { FragmentCreateGroupConversationBinding.bind(requireContentView()) }
    /**
     * Set through the header delegate's callback. Together with selectedUsersIds, it decides
     * whether the create item is enabled.
     */
    private var groupName:String ?= null

    /**
     * Back and the toolbar navigation both end in presenter.openNextScreen(). Here that call is
     * the lambda handed to dismissOrFallback along with the child fragment manager.
     */
    override fun onBackPressed() {
        payNowActionHandler.dismissOrFallback(childFragmentManager) {
            presenter.openNextScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading viewModel here builds it, and with it the parent-supplied component, before the
        // base class's onCreate runs.
        viewModel.bindScreen(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The view model is returned both as the screen component and as the provided component.
     */
    override fun screenComponent(): ScreenComponent = viewModel

    override fun provideComponent(): Any = screenComponent()

    /**
     * Throws when neither the parent fragment nor the activity is a ComponentHolder providing a
     * CreateGroupComponent.
     */
    private fun createComponent(): CreateGroupScreen.CreateGroupFragmentBase {
        val factory = ConversationComponents.newBuilder()
        // The parent component comes from the parent fragment, else from the activity
        val parentComponent =
            (parentFragment as? ComponentHolder)?.provideComponent() as? CreateGroupScreen.CreateGroupComponent
                ?: (activity as? ComponentHolder)?.provideComponent() as? CreateGroupScreen.CreateGroupComponent
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return factory.create(parentComponent)
    }

    override fun showData(
        userProfile: UserProfile,
        contacts: List<Contact>,
    ) {
        // The current selection is passed in so that the header and the grouped list reflect it.
        adapter.updateItems(userProfile, contacts, selectedUsersIds)
        with(binding.progressBar) {
            isVisible = false
        }
        with(binding.recyclerView){
            isVisible = true
        }
    }

    override fun showLoading() {
        with(binding.progressBar) {
            isVisible = true
        }
        with(binding.recyclerView){
            isVisible = false
        }
    }

    /**
     * Ids of the app users picked for the group. It is a set, so adding the same user twice keeps
     * one entry.
     */
    private val selectedUsersIds = mutableSetOf<String>()

    // A contact whose app users were selected gets deselected; any other goes through the user picker
    private fun onContactSelected(contact: Contact) {
        // removeAll is true when any of the contact's app-user ids was selected, and it drops all
        // of them. With users A and B and a selection of {A, C}, the selection becomes {C}.
        if (selectedUsersIds.removeAll(contact.users.asSequence()
                .filter { user -> user is ContactIdentity.AppUser }
                .map { user -> user.id })) {
            presenter.retry()
            updateMenuState()
            return
        }

            selectContactUser(this, contact, phoneFormatter, ::onContactAdded)
    }

    override fun showSynchronizing(show: Boolean) {
        binding.synchronizationView.isVisible = show
    }

    private fun onContactAdded(contactUser: ContactIdentity.AppUser) {
        selectedUsersIds += contactUser.id
        presenter.reload()
        updateMenuState()
    }

    private inner class ContactsAdapter : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
        /**
         * UserContactsItem has no equals, so each rebuilt header compares unequal to the old one
         * and is rebound.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        /**
         * Any two sections, and any two headers, count as the same item. Only rows are matched one
         * by one through isSameAs.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is ContactRow && newItem is ContactRow) oldItem.isSameAs(newItem)
            else oldItem is UserContactsItem && newItem is UserContactsItem ||
                oldItem is ContactSection && newItem is ContactSection

        // A non-null payload lets changed items be rebound in place
        override fun getChangePayload(oldItem: Any, newItem: Any): Any = Any()
    }) {
        init {
            // The header delegate reports group-name changes through setGroupName.
            delegatesManager.addDelegate(CityChangeSource(uiLocalizator, this@CreateGroupConversationFragment::setGroupName))
            delegatesManager.addDelegate(ContactAdapterDelegate(uiLocalizator, this@CreateGroupConversationFragment::onContactSelected, {}))
            delegatesManager.addDelegate(SectionAdapterDelegate())
        }

        fun updateItems(
            userProfile: UserProfile,
            contacts: List<Contact>,
            selectedUsersIds: Set<String>,
        ) {
            // setItems hands the list to the async differ, which computes the diff off the main
            // thread before updating the list.
            setItems(mutableListOf<Any>().apply {
                // The header takes contacts with any user, of any kind, in the selection. For the
                // selection {7}, contacts with users [7] and [9] give a header holding only the
                // first.
                add(UserContactsItem(userProfile, contacts.asSequence().filter { contact ->
                    contact.users.any { user -> selectedUsersIds.contains(user.id) }
                }.toList()))
                addAll(contacts.groupContactsBySelection(selectedUsersIds))
            })
        }

    }

    private fun setGroupName(name: String) {
        groupName = name
        updateMenuState()
    }

    private fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            ViewIds.action_create_group -> {
                // With no name nothing is sent, but the click still counts as handled.
                groupName?.let { presenter.createGroup(it, selectedUsersIds) }
                true
            }
            else -> false
        }
    }

    private fun updateMenuState() {
        // For example, the name "Team" with no users leaves the item disabled, and adding one user
        // enables it.
        binding.toolbar.menu.findItem(ViewIds.action_create_group).isEnabled = !groupName.isNullOrEmpty() && selectedUsersIds.isNotEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(ContactDividerDecoration(context = requireContext()))
            toolbar.setNavigationOnClickListener {
                presenter.openNextScreen()
            }
            // Until updateMenuState first runs, the create item keeps the enabled state declared
            // by the inflated menu.
            toolbar.inflateMenu(StyleIds.create_group_conversation)
            toolbar.setDebouncedMenuItemClick { onMenuItemSelected(it) }
            // Ties the pay-now widget to the view model and to this fragment's Moxy delegate.
            payNowWidget.init(viewModel, mvpDelegate)
        }
    }

    /**
     * Each PayNowAction variant becomes the matching group-chat action, run by the coordinator.
     */
    override fun onBoundAction(action: PayNowAction) =
        when (action) {
            is PayNowAction.PhoneNumberAction -> {
                coordinator.execute(CreateGroupScreen.GroupChatAction.GroupPhoneNumberSelected(action.phoneNumber))
            }
            is PayNowAction.OrderAction -> {
                coordinator.execute(CreateGroupScreen.GroupChatAction.GroupValueSelected(action.order))
            }
        }

    /**
     * Only these three action families reach the handler, and any other action is ignored.
     */
    override fun onUnhandledAction(action: ProductListView) {
        when (action) {
            is PayNowFlowAction, is PaymentMethodsContract.Action,
            is PayNowSubscriptionFeature.Action
                -> payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
        }
    }

    /**
     * Resolves to the route of the injected app screen.
     */
    override suspend fun check() = appScreen.toRoute()

    companion object {
        fun newInstance() = CreateGroupConversationFragment()
    }
}
