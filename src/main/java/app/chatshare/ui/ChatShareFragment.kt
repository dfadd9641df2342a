/*
 * Shows a screen where the user picks a chat conversation or a phone contact to share a
 * `SharedMessage` with. `onCreate` builds the dependency component from the message and a parent
 * component and injects the fields. The presenter then drives the view through the `SyncView`
 * callbacks: loading, no data, data and sharing progress. The inner adapter puts conversation
 * previews first, then either letter-grouped contacts or a placeholder. Search input,
 * contact-permission results and row taps go back to the presenter, and taps on link or URI
 * messages pass through a confirmation dialog first.
 */
package app.chatshare.ui

import analytics2.ValueSource
import android.Manifest
import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.delegate.DelegateListAdapter
import com.ixbevex.coreui.utils.argument
import app.card.dpToPx
import app.card.getTintedDrawable
import app.card.hasPermission
import app.card.registerPermissionHandler
import app.card.launchPermission
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.callbacks4.PhoneValidator
import app.chat.model2.ChatConversation
import app.chat.model2.ChatConversationHeader
import app.chatshare.ChatShareFragmentFactory.ChatShareAction
import app.chatshare.ChatShareFragmentFactory.ChatShareComponent
import app.chatshare.ChatShareFragmentFactory.ParentComponent
import app.chatshare.DaggerChatShareComponent
import app.chatshare.R
import app.contacts.index.indexLetter
import app.contacts.list.ContactDelegate
import app.contacts.list.ContactFooterDelegate
import app.contacts.list.ContactRow
import app.contacts.list.ContactSection
import app.action.Action
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseComponent
import app.decoration.DividerDecoration
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.navigation8.toRoute
import app.orders.listener.PayNowActionHandler
import app.orders.listener.dismissOrFallback
import app.paynow.PayNowDialogAction
import app.paynow.confirmation.ConfirmationAction
import app.paynow.inject.BaseScreenFragment
import app.paynow.status.StatusAction
import app.paynow4.PayNowAction
import app.resources.R as ResourcesR
import app.route.AppScreen
import app.sync.view.SyncView
import app.theme3.showNoOrders
import app.ui.DateFormatter
import chat.ui.contactpicker.selectContactUser
import com.ixbevex.chatshare.databinding.FragmentChatShareBinding
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.coreui.views.ToolbarSearchView
import contact.Contact
import contact.ContactIdentity
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class ChatShareFragment : BaseScreenFragment(), SyncView {
	companion object {
		/**
		 * The message is stored under `"arg:message"`, the same key the `message` delegate reads,
		 * so the two keys must stay in step.
		 */
		fun newInstance(message: SharedMessage): ChatShareFragment {
			return ChatShareFragment().apply {
				arguments = Bundle().apply { putSerializable("arg:message", message) }
			}
		}
	}

	/**
	 * This is assigned in `onCreate`. The presenter delegate and `ciceroneHost` both read it, so
	 * touching either one before `onCreate` throws.
	 */
	private lateinit var component: ChatShareComponent
	private val message: SharedMessage by argument("arg:message")
	private val binding by viewBoundValue { FragmentChatShareBinding.bind(requireContentView()) }
	/**
	 * Uses `NONE` because the adapter is only created and read from fragment callbacks. It is
	 * first created in `onViewCreated` or `showData`, whichever comes first.
	 */
	private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { ChatShareAdapter() }
	private val presenter by moxyPresenter { component.provideChatSharePresenter() }
	/**
	 * This is true between `onSearchOpened` and `onSearchClosed`. It gates the query callbacks and
	 * is also passed to the presenter with the contact-permission result.
	 */
	private var searchActive = false
	/**
	 * Set when the search is closed or an empty query is submitted. It is consumed by the
	 * adapter's `scrollAction` after the next list commit.
	 */
	private var scrollPending = false
	@Inject lateinit var uiLocalizator: DateFormatter
	@Inject lateinit var phoneFormatter: PhoneValidator
	@Inject lateinit var payNowActionHandler: PayNowActionHandler
	@Inject lateinit var coordinator: FeatureCoordinator<FeatureAction>

	@Inject
	lateinit var appScreen: AppScreen

	override val layoutId: Int = R.layout.fragment_chat_share

	override val ciceroneHost: BaseComponent
		get() = component

	private val searchCallback = object : ToolbarSearchView.SearchCallback {
		override fun onSearchClosed(): Boolean {
			searchActive = false
			scrollPending = true
			presenter.resetSearch()
			return false
		}

		override fun onQueryTextSubmit(s1: String?): Boolean {
			if (searchActive) {
				// An empty submit clears the filter, so the restored full list is scrolled back to
				// the top. A plain text change does not request a scroll.
				if (s1.isNullOrEmpty()) scrollPending = true
				presenter.search(s1)
			}
			return false
		}

		override fun onQueryTextChange(s1: String?): Boolean {
			if (searchActive) {
				presenter.search(s1)
			}
			return false
		}

		override fun onSearchOpened() {
			searchActive = true
		}
	}
	/**
	 * Created at construction time. Both callbacks react only to `READ_CONTACTS`, and results for
	 * any other permission are ignored.
	 */
	private val permissionLauncher = registerPermissionHandler(
		::onPermissionGranted,
		::onPermissionDenied
	)

	private fun onPermissionGranted(permission: String) {
		if (permission == Manifest.permission.READ_CONTACTS) {
			presenter.onContactsPermissionGranted(searchActive)
		}
	}

	private fun onPermissionDenied(permission: String) {
		if (permission == Manifest.permission.READ_CONTACTS) {
			presenter.onContactsPermissionDenied(searchActive)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// The parent component is looked up on the parent fragment first, then on the activity. If
		// neither provides a `ParentComponent`, creation fails with an exception.
		component = DaggerChatShareComponent.factory().create(
			message,
			(parentFragment as? ComponentProvider)?.component as? ParentComponent
				?: (activity as? ComponentProvider)?.component as? ParentComponent
				?: throw Exception("ParentComponent not provided for " + javaClass.name)
		)
		component.inject(this)
		// Runs after the component and injected fields are set, so base-class code that reaches
		// the presenter or `ciceroneHost` finds them ready.
		super.onCreate(savedInstanceState)
	}

	override fun onStart() {
		super.onStart()
		// The session is checked on every start, not only on the first creation.
		presenter.checkSession()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val imgDrawable = getTintedDrawable(requireContext(), R.drawable.ic_video)
		val fileDrawable = getTintedDrawable(requireContext(), ResourcesR.drawable.ic_file)
		binding.recyclerView.adapter = adapterLazy.value
		// Picks a divider drawable for each adjacent pair of items. Two previews get
		// `imgDrawable`, and the last preview before the placeholder gets `fileDrawable`. A
		// contact row followed by a row or a section gets `imgDrawable`. Every other pair, such as
		// a section followed by a row, gets no divider.
		binding.recyclerView.addItemDecoration(
			DividerDecoration { currentItem, nextItem ->
				when {
					currentItem is ItemChatPreview && nextItem is ItemChatPreview -> imgDrawable
					currentItem is ItemChatPreview && nextItem is ContactsPlaceholder -> fileDrawable
					currentItem is ContactRow && (nextItem is ContactRow || nextItem is ContactSection) -> imgDrawable
					else -> null
				}
			}
		)
		binding.toolbar.setNavigationOnClickListener(::onNavigationBack)
		// This `when` is used as a value without `else`. Adding a new `SharedMessage` subtype
		// therefore needs a new title here before the code compiles.
		val title = when (message) {
			is SharedMessage.OpenItem -> ResourcesR.string.open_copy_chat
			is SharedMessage.SelectOptions -> ResourcesR.string.file_copy_chat
			is SharedMessage.OpenUri -> ResourcesR.string.open_uri_chat
			is SharedMessage.OpenLink -> ResourcesR.string.link_copy_chat
			is SharedMessage.ShowText -> ResourcesR.string.text_copy_chat
		}
		binding.toolbarSearchView.setTitle(title)
		binding.toolbarSearchView.setCallback(searchCallback)
		binding.fileCopyingCancellationView.setDebouncedClickListener(action = ::onCancelCopyClicked)
		// Hidden at first. Only `showSharingProgress` makes it visible.
		binding.fileCopyingProgressContainer.visibility = View.GONE
		binding.payNowWidget.inject(component, mvpDelegate)
	}

	private fun onCancelCopyClicked(view: View) {
		presenter.cancelSend()
	}

	override fun onNextAction(action: Action) {
		// Only pay-now dialog, confirmation-show and status-show actions are forwarded. Every
		// other action is dropped here.
		if (action is PayNowDialogAction || action is ConfirmationAction.Show || action is StatusAction.Show) {
			payNowActionHandler.handle(action, lifecycleScope, childFragmentManager)
		}
	}

	override fun onPayNowAction(action: PayNowAction) {
		when (action) {
			is PayNowAction.OpenScreen -> coordinator.execute(ChatShareAction.OpenPayNowScreen(action.screen))
			is PayNowAction.OpenLink -> coordinator.execute(ChatShareAction.OpenPayNowLink(action.url))
		}
	}

	override suspend fun provideValueSource(): ValueSource {
		return appScreen.toRoute()
	}

	override fun onBackPressed() {
		// `onOutsideClick` is passed as the fallback for when the pay-now handler does not take
		// the back press.
		payNowActionHandler.dismissOrFallback(childFragmentManager) {
			onOutsideClick()
		}
	}

	private fun onOutsideClick() {
		// Visibility of the progress container stands in for "sharing in progress". While it
		// shows, back cancels the send instead of returning to the share sheet.
		if (binding.fileCopyingProgressContainer.isVisible) {
			presenter.cancelSend()
		} else {
			presenter.openShareSheet()
		}
	}

	private fun onNavigationBack(view: View) {
		presenter.openShareSheet()
	}

	// Enlarges the tap area of the cancel button by 32dp on each side
	private fun expandTouchArea(viewBinding: FragmentChatShareBinding) {
		// `getHitRect` gives bounds in the cancel view's parent coordinates. The rect therefore
		// fits the container's `TouchDelegate` only while the container is that parent. Example: a
		// hit rect of 100,100–148,148 at density 2 has 64px padding and becomes 36,36–212,212.
		val smallImageInfo = Rect()
		viewBinding.fileCopyingCancellationView.getHitRect(smallImageInfo)
		val padding = requireContext().dpToPx(32f).toInt()
		smallImageInfo.top -= padding
		smallImageInfo.left -= padding
		smallImageInfo.bottom += padding
		smallImageInfo.right += padding
		viewBinding.fileCopyingProgressContainer.touchDelegate =
			TouchDelegate(smallImageInfo, viewBinding.fileCopyingCancellationView)
	}

	private fun scheduleTouchDelegate() {
		val viewBinding = binding
		// Posting waits until the just-shown container has been laid out, so the hit rect has its
		// real size. The runnable keeps the binding captured at scheduling time.
		viewBinding.fileCopyingProgressContainer.post { expandTouchArea(viewBinding) }
	}

	// Asks for confirmation only for link and URI messages; other messages run the action directly
	private fun requestActionConfirmation(permissionMessage: String, requestAction: () -> Unit) {
		when (message) {
			is SharedMessage.OpenLink, is SharedMessage.OpenUri -> {
				// Cancel or dismissing the dialog skips `requestAction`, so nothing is shared.
				AlertDialog.Builder(context)
					.setTitle(ResourcesR.string.chat_share_confirmation_title)
					.setMessage(getString(ResourcesR.string.chat_share_confirmation_message, permissionMessage))
					.setPositiveButton(ResourcesR.string.chat_share_confirmation_send) { _, _ -> requestAction() }
					.setNegativeButton(ResourcesR.string.cancel) { dialog, _ -> dialog.cancel() }
					.show()
			}

			is SharedMessage.SelectOptions, is SharedMessage.OpenItem, is SharedMessage.ShowText -> requestAction()
		}
	}

	override fun showLoading() {
		binding.progressBar.visibility = View.VISIBLE
		binding.recyclerView.visibility = View.GONE
		binding.noFriendsErrorView.visibility = View.GONE
		// The search button is hidden while loading or empty. `showData` is the only method here
		// that turns it back on.
		binding.toolbarSearchView.isSearchButtonVisible = false
	}

	override fun showNoData() {
		binding.progressBar.visibility = View.GONE
		binding.recyclerView.visibility = View.GONE
		binding.noFriendsErrorView.visibility = View.VISIBLE
		binding.noFriendsErrorView.showNoOrders()
		binding.toolbarSearchView.isSearchButtonVisible = false
	}

	override fun showData(
		allContacts: List<Contact>,
		chats: List<ChatConversationHeader>
	) {
		// Whether `READ_CONTACTS` is granted decides between the grouped contacts and the
		// placeholder.
		adapterLazy.value.updateItems(
			allContacts,
			chats,
			hasPermission(this, Manifest.permission.READ_CONTACTS)
		)
		binding.progressBar.visibility = View.GONE
		binding.recyclerView.visibility = View.VISIBLE
		binding.noFriendsErrorView.visibility = View.GONE
		// The button shows only when the search view is iconified, so no second search button
		// appears while a search is open.
		binding.toolbarSearchView.run { isSearchButtonVisible = isIconified }
	}

	override fun showRequestReadContactsPermission() {
		permissionLauncher.launchPermission(Manifest.permission.READ_CONTACTS)
	}

	override fun showSharingProgress() {
		binding.fileCopyingProgressContainer.visibility = View.VISIBLE
		// The touch delegate is set up each time progress is shown, after the container becomes
		// visible.
		scheduleTouchDelegate()
	}

	override fun showSynchronizing(visible: Boolean) {
		binding.synchronizationView.isVisible = visible
	}

	override fun hideSharingProgress() {
		binding.fileCopyingProgressContainer.visibility = View.GONE
	}

	private inner class ChatShareAdapter : DelegateListAdapter(
		object : DiffUtil.ItemCallback<Any>() {
			/**
			 * Previews match by conversation and rows by contact. Any two sections count as the
			 * same item, and so do any two placeholders. Items of different types never match.
			 */
			override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
				return if (oldItem is ItemChatPreview && newItem is ItemChatPreview) {
					oldItem.isSameConversation(newItem)
				} else if (oldItem is ContactRow && newItem is ContactRow) {
					oldItem.isSameContact(newItem)
				} else (oldItem is ContactSection && newItem is ContactSection)
					|| (oldItem is ContactsPlaceholder && newItem is ContactsPlaceholder)
			}

			override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
				return oldItem == newItem
			}

			/**
			 * Returning a non-null payload makes `DiffUtil` report changed items as payload
			 * updates. The default item animator then rebinds the existing holder instead of
			 * cross-fading.
			 */
			override fun getChangePayload(oldItem: Any, newItem: Any): Any {
				return Any()
			}
		}
	) {
		// Scrolls back to the top once the new list is committed, if a scroll was requested
		private val scrollAction: () -> Unit = {
			if (scrollPending) {
				scrollPending = false
				// The list can commit after the view is gone. `runCatching` skips the scroll when
				// reading `binding` fails.
				runCatching { binding.recyclerView }.onSuccess { it.scrollToPosition(0) }
			}
		}

		init {
			// A conversation tap goes through `requestActionConfirmation` with the conversation
			// title before `shareConversation` runs.
			registry.register(
				ChatPreviewDelegate(
					uiLocalizator = uiLocalizator
				) { conversation ->
					requestActionConfirmation(
						permissionMessage = conversation.displayTitle,
						requestAction = { openConversation(conversation) }
					)
				}
			)
			registry.register(
				ContactDelegate(
					dateFormatter = uiLocalizator,
					onStartAppMessage = { c -> startContactShare(c) },
					onStartContact = {}
				)
			)
			registry.register(
				ContactFooterDelegate()
			)
			registry.register(
				GoToSettingsDelegate {
					presenter.openNewChat()
				}
			)
		}

		private fun openConversation(conv: ChatConversation) {
			presenter.shareConversation(conv)
		}

		private fun startContactShare(contact: Contact) {
			// `selectContactUser` resolves the tapped contact to a `ContactIdentity` using
			// `phoneFormatter`. Confirmation uses the contact's name, and the share then goes to
			// that identity's id.
			selectContactUser(contact, phoneFormatter) { contactUser ->
				requestActionConfirmation(
					permissionMessage = contact.contactName,
					requestAction = { sendContact(contactUser) }
				)
			}
		}

		private fun sendContact(contactUser: ContactIdentity) {
			presenter.shareToContact(contactUser.id)
		}

		private fun groupContacts(contacts: List<Contact>): List<Any> {
			val result = mutableListOf<Any>()
			return result.apply {
				// Contacts are sorted by name, then grouped by `indexLetter`. `groupBy` keeps
				// first-seen key order. Example: Bob, Anna, Ben with letters A, A→Anna, B→Ben and
				// Bob give Section A, Anna, Section B, Ben, Bob. An empty contact list yields no
				// sections.
				contacts.asSequence().sortedBy { it.contactName }.groupBy { it.indexLetter() }
					.forEach { (letter, group) ->
						add(ContactSection(letter))
						addAll(group.map { user -> ContactRow(user, null) })
					}
			}
		}

		override fun submitList(list: MutableList<Any>?) {
			// `scrollAction` runs only after the differ has applied this list, so scrolling to
			// position 0 sees the new items.
			differ.submitList(list, scrollAction)
		}

		fun updateItems(
			contacts: List<Contact>,
			conversations: List<ChatConversationHeader>,
			hasContacts: Boolean
		) {
			// Conversations always come first. Example: two chats without permission give Preview,
			// Preview, Placeholder, which draws `imgDrawable` between the previews and
			// `fileDrawable` before the placeholder.
			mutableListOf<Any>().apply {
				addAll(conversations.map { c -> ItemChatPreview(c.conversation, c.lastMessage) })
				if (hasContacts) {
					addAll(groupContacts(contacts))
				} else {
					add(ContactsPlaceholder)
				}
			}.also(::submitList)
		}
	}

	/**
	 * Returns the same object as `ciceroneHost`, which is the screen's component.
	 */
	override fun provide(): Any {
		return ciceroneHost
	}
}
