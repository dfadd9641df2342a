/*
 * A bottom-sheet dialog for sharing a product or merchant link in three ways: through a short
 * ranked list of installed external apps, by copying the message, or with in-app contacts and
 * conversations. The dependency component is built lazily from the parent fragment or the
 * activity, and it supplies the presenter. The presenter switches the friends section between
 * hidden, loading, empty and list states through onGetBound, showProgress and showFriends.
 * setShareData must run before any app or copy-link click, because both clicks build the message
 * and callback from shareData and shareUrl.
 */
package share.dialog

import android.Manifest
import android.app.PendingIntent
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.ActionModel
import app.card.copyToClipboard
import app.card.dpToPx
import app.card.hasPermission
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.component.HasSharedDialogComponent
import app.core.args.shareText
import app.decoration.EdgeSpacingDecoration
import com.ixbevex.core.model.data.locale.LocaleManager
import app.notification.AppNotificationManager
import app.push4.AppNotification
import app.platform.AppIdProvider
import app.resources.R as ResourcesR
import app.theme.R as ThemeR
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.MvpBottomSheetFragment
import chatshare.R
import chatshare.ShareDialogDi.ParentComponent
import app.chatshare.ShareDialogFactory.ShareDialogComponent
import chatshare.ShareDialogInjector
import app.chat.model2.ChatConversation
import com.ixbevex.chatshare.databinding.FragmentDialogShareBinding
import com.ixbevex.chatshare.presentation.sharedialog.SharePresenter
import sharedialog.adapter.delegate.ShareItem
import contact.Contact
import com.ixbevex.coreui.model.share.ShareBroadcastReceiver
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import sharedialog.adapter.ShareTargetAdapter
import sharedialog.adapter.ShareViaAppAdapter
import share.model.ShareContent.ShareData
import app.chatshare.ShareDialogView

/**
 * A dialog fragment to show options to share merchant / product in dialog mode.
 * It displays a list of apps/channels to share and friends to share product.
 *
 * Usage:
 * @see ShareDialogFragment.Companion.newInstance
 */
class ShareDialogFragment : MvpBottomSheetFragment(), ShareDialogView {

    /**
     * newInstance takes no arguments. The content to share arrives later through setShareData.
     */
    companion object {
        /**
         * Create a new dialog to share the product.
         */
        fun newInstance(): ShareDialogFragment = ShareDialogFragment()
    }

    /**
     * Both fields are lateinit, so reading either one before setShareData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareUrl: String
    private lateinit var shareData: ShareData

    @Inject
    lateinit var actionModel: ActionModel

    @Inject
    lateinit var notificationManager: AppNotificationManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * getId() fills the third slot of the preferred-package list, so that app ranks after WhatsApp
     * and Twitter.
     */
    @Inject
    lateinit var smsAppIdProvider: AppIdProvider

    /**
     * viewModels keeps the component in this fragment's ViewModelStore. It survives configuration
     * changes, and createComponent runs only when no stored instance exists.
     */
    private val componentLazy by viewModels<ShareDialogComponent> {
        viewModelFactoryOf { createComponent() }
    }

    /** Presenter to handle business logic of [ShareDialogView] */
    private val presenter by MoxyKtxDelegate(
        mvpDelegate, SharePresenter::class.java.name + ".presenter"
    ) {
        // The key ties the presenter to Moxy's store, so a recreated fragment gets the same
        // presenter back instead of asking the component for a new one.
        componentLazy.sharePresenter
    }

    /**
     * The binding wraps the already inflated view, so it can only be used while a view exists;
     * requireView throws outside that window.
     */
    private val binding by viewBoundValue { FragmentDialogShareBinding.bind(requireView()) }

    /**
     * NONE skips synchronization. The adapter is first built in onViewCreated, where
     * requireContext can succeed.
     */
    private val appsAdapter: ShareViaAppAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ShareViaAppAdapter(
            context = requireContext(),
            appClicked = this::onAppClicked,
            copyLinkClicked = this::onCopyLinkClicked
        )
    }

    /**
     * Contact and conversation taps go to the matching onShareClicked overload, and the third
     * callback goes to onShareWithFriendsClicked.
     */
    private val friendsAdapter: ShareTargetAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ShareTargetAdapter(
            requireContext(),
            { contact: Contact ->
                presenter.onShareClicked(contact)
            },
            { conversation: ChatConversation ->
                presenter.onShareClicked(conversation)
            },
            {
                presenter.onShareWithFriendsClicked()
            }
        )
    }

    /**
     * The method keeps only the preferred apps that can receive plain text, ordered by their
     * preference rank. For example, if Telegram (index 3) and WhatsApp (index 0) both resolve,
     * WhatsApp comes first. Preferred packages that are not installed simply produce no item.
     */
    private fun loadShareApps(): List<ShareItem.App> {
        val resolveInfo = mutableListOf<ShareItem.App>()
        val packageManager = requireContext().packageManager
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
        }
        /** Grab the primary packages */
        val packages = getPreferredPackages()
        // MATCH_DEFAULT_ONLY limits results to activities that accept CATEGORY_DEFAULT, which is
        // what an implicit startActivity would reach.
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).forEach {
            val packageName = it.activityInfo.packageName
            if (packages.contains(packageName)) {
                resolveInfo.add(
                    ShareItem.App(
                        icon = it.activityInfo.loadIcon(packageManager),
                        label = it.activityInfo.loadLabel(packageManager),
                        componentName = ComponentName.createRelative(packageName, it.activityInfo.name)
                    )
                )
            }
        }
        /** Sort the primary apps in the order given in #packages */
        if (resolveInfo.size>1) {
            // sortBy is stable, so one package exposing several send activities keeps them in
            // query order under the same rank.
            resolveInfo.sortBy {
                packages.indexOf(it.componentName.packageName)
            }
        }
        return resolveInfo
    }

    /**
     * Index order in this list is the display order used by loadShareApps.
     */
    private fun getPreferredPackages() = mutableListOf(
        "com.whatsapp", "com.twitter.android",
        smsAppIdProvider.getId(),
        "org.telegram.messenger"
    )

    /**
     * Hides the share-with-friends section and the progress bar
     */
    override fun onGetBound() {
        binding.run{
            shareWithFriendsTextView.goneView()
            shareWithFriendsRecyclerView.goneView()
            noContactsViewHelper.goneView()
            progressBar.goneView()
        }
    }

    override fun close() {
        // dismissAllowingStateLoss does not throw if close runs after the fragment's state has
        // been saved.
        dismissAllowingStateLoss()
    }

    override fun showProgress() {
        binding.run {
            shareWithFriendsTextView.goneView()
            shareWithFriendsRecyclerView.goneView()
            noContactsViewHelper.goneView()
            progressBar.showView()
        }
    }

    /**
     * flag only counts when READ_CONTACTS is granted. The empty state appears only when that
     * combined flag is true and both lists are empty. If flag is false, the list branch runs even
     * with empty lists, showing the add button. showAddButton is false only when the combined flag
     * is true, conversations are present and contacts are empty.
     */
    override fun showFriends(
        contacts: List<Contact>, flag: Boolean,
        conversations: List<ChatConversation>
    ) {
        /** Contacts only count when the flag is set and the permission is granted */
        val flag1 = when (flag) {
            // The permission is rechecked on each call, so a grant made while the dialog is open
            // takes effect on the next showFriends.
            true -> hasPermission(Manifest.permission.READ_CONTACTS)
            else -> flag
        }
        when {
            flag1 && contacts.isEmpty() && conversations.isEmpty() ->{
                binding.run {
                    shareWithFriendsTextView.showView()
                    shareWithFriendsRecyclerView.goneView()
                    noContactsViewHelper.showView()
                    progressBar.goneView()
                }
            }
            else -> {
                friendsAdapter.updateItems(
                    contacts = contacts,
                    conversations = conversations,
                    showAddButton = !flag1 || conversations.isEmpty() || contacts.isNotEmpty()
                )
                binding.run {
                    shareWithFriendsTextView.showView()
                    shareWithFriendsRecyclerView.showView()
                    noContactsViewHelper.goneView()
                    progressBar.goneView()
                    // Resets the scroll position after the items are replaced, so the list starts
                    // at its first entry.
                    shareWithFriendsRecyclerView.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Function to handle user click on an app item
     */
    private fun onAppClicked(app: ShareItem.App) {
        // Dismissing first means onDismiss, and with it onCancelClicked, fires before the share
        // sheet starts. shareText gets the PendingIntent from createShareCallback, which is
        // triggered after the target is picked.
        close()
        requireActivity().shareText(
            text = getShareMessage(),
            target = app.componentName,
            callback = createShareCallback(),
            onError = errorHandler::proceed
        )
    }

    /**
     * Injects the dependencies before the presenter is created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading componentLazy here is what first builds the component through createComponent.
        // It throws if neither the parent fragment nor the activity provides a ParentComponent.
        componentLazy.bindCoordinator(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Function to handle user click on the copy link item
     */
    private fun onCopyLinkClicked() {
        close()
        // Copies the same text the app targets would receive, then confirms with an in-app
        // notification instead of a system toast.
        requireContext().copyToClipboard(getShareMessage())
        notificationManager.show(
            AppNotification.Message(getString(ResourcesR.string.share_link_copied))
        )
    }

    /** Custom fragment theme */
    override fun getTheme(): Int = ThemeR.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_share, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including those caused by close() after an app or
        // copy-link click, not only the close button.
        presenter.onCancelClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        binding.run {
            closeImageView.setDebouncedClickListener { close() }
            appsRecyclerView.run {
                adapter = appsAdapter
                (layoutManager as LinearLayoutManager).stackFromEnd = localeManager.isRTL
                // 18dp is converted to pixels, e.g. 36px at density 2.0. It is applied as left,
                // top and right spacing with no bottom spacing.
                val spacing = context.dpToPx(18f).toInt()
                // Spacing is applied to every item
                addItemDecoration(
                    EdgeSpacingDecoration(Rect(), Rect(spacing, spacing, spacing, 0)) { true }
                )
            }
            with(shareWithFriendsRecyclerView) {
                adapter = friendsAdapter
                (layoutManager as LinearLayoutManager).stackFromEnd = localeManager.isRTL
                val spacing = context.dpToPx(18f).toInt()
                addItemDecoration(
                    EdgeSpacingDecoration(Rect(), Rect(spacing, spacing, spacing, 0)) { true }
                )
            }
            // The PackageManager query runs synchronously on the main thread each time the view is
            // created.
            appsAdapter.updateItems(loadShareApps())
            binding.appsRecyclerView.scrollToPosition(0)
        }
    }

    override fun setShareData(shareData: ShareData, shareUrl: String) {
        this.shareData = shareData
        this.shareUrl = shareUrl
    }

    /**
     * The parent fragment is checked before the activity. A provider whose provide() result is not
     * a ParentComponent is treated as missing and falls through.
     */
    private fun createComponent(): ShareDialogComponent =
        ShareDialogInjector.factory()
            .create(
                (parentFragment as? HasSharedDialogComponent)?.provide() as? ParentComponent
                    ?: (activity as? HasSharedDialogComponent)?.provide() as? ParentComponent
                    ?: throw Exception("ParentComponent not provided for " + javaClass.name)
            )

    private fun createShareCallback() =
        shareData.let{
            // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot and replaces
            // its extras on each share. The product or merchant type is chosen from the ShareData
            // subtype.
            PendingIntent.getBroadcast(
                requireContext(), 100,
                ShareBroadcastReceiver.getBroadcast(
                    requireContext(), when(it){
                        is ShareData.Product -> ShareBroadcastReceiver.ShareType.PRODUCT
                        is ShareData.Merchant -> ShareBroadcastReceiver.ShareType.MERCHANT
                    }
                ),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

    /**
     * The share URL is formatted into a product or merchant message resource, chosen by the
     * ShareData subtype.
     */
    private fun getShareMessage(): String =
        shareData.let{
            getString(
                when(it){
                    is ShareData.Product -> ResourcesR.string.product_share_message
                    is ShareData.Merchant -> ResourcesR.string.merchant_share_message
                }, shareUrl
            )
        }
}
