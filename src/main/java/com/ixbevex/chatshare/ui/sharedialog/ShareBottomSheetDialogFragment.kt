/*
 * Shows a bottom-sheet share dialog with two rows: installed apps that accept plain-text sends,
 * and friends or conversations supplied by the presenter. The presenter drives the fragment
 * through the ShareView callbacks; prepareUi stores the shared item and URL that the app and
 * copy-link actions later read. Tapping an app closes the sheet and opens a chooser aimed at that
 * app's activity, with a broadcast PendingIntent tagged as product or merchant. The Dagger
 * component is built from the parent fragment's or activity's dependencies and must inject before
 * the base onCreate runs.
 */
package com.ixbevex.chatshare.ui.sharedialog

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chatshare.DaggerShareDialogFeature_Component
import com.ixbevex.chatshare.R
import com.ixbevex.chatshare.ShareDialogFeature
import com.ixbevex.chatshare.databinding.FragmentDialogShareBinding
import com.ixbevex.chatshare.model.store.ShareDataStore
import com.ixbevex.chatshare.presentation.sharedialog.ShareView
import com.ixbevex.chatshare.ui.sharedialog.adapter.ShareFriendsAdapter
import com.ixbevex.chatshare.ui.sharedialog.adapter.ShareViaAdapter
import com.ixbevex.chatshare.ui.sharedialog.adapter.delegate.ShareItem
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.decorators.LinearLayoutMarginItemDecoration
import com.ixbevex.coreui.model.share.ShareBroadcastReceiver
import com.ixbevex.coreui.model.share.ShareBroadcastReceiver.ShareType
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.BaseBottomSheetDialogFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.utils.openShareTextChooser
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.utils.extensions.copyTextToClipboard
import com.ixbevex.coreui.utils.extensions.dpToPx
import app.di.providers.hide
import com.ixbevex.coreui.utils.extensions.isPermissionGranted
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import app.di.providers.show
import com.ixbevex.universalcore.model.extension.getSmsAppId
import moxy.ktx.moxyPresenter
import javax.inject.Inject

class ShareBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), ShareView {

  /**
   * Set only by prepareUi; getTextToShare and getPendingIntent read it, so an app or copy-link tap
   * before prepareUi throws UninitializedPropertyAccessException.
   */
  private lateinit var shareData: ShareDataStore.Data
  private lateinit var shareUrl: String

  /**
   * The parent fragment's component is tried first, then the activity's; if neither owns a
   * component exposing ShareDialogFeature.Dependencies, building fails with an exception naming
   * this class.
   */
  private val component by components {
    val parent = parentFragment as? ComponentOwner
    val dependencies = parent?.component as? ShareDialogFeature.Dependencies
      ?: (activity as? ComponentOwner)?.component as? ShareDialogFeature.Dependencies
      ?: throw Exception("ParentComponent not provided for ${this@ShareBottomSheetDialogFragment.javaClass.name}")

    DaggerShareDialogFeature_Component.factory().create(dependencies)
  }

  private val presenter by moxyPresenter { component.presenter }

  @Inject lateinit var coordinator: FeatureCoordinator<ShareDialogFeature.Action>
  @Inject lateinit var errorHandler: ErrorHandler
  @Inject lateinit var localeManager: LocaleManager
  @Inject lateinit var notificationManager: NotificationManager

  private val binding by viewBindings { FragmentDialogShareBinding.bind(requireView()) }

  /**
   * Built on first use, which needs an attached context because requireContext throws otherwise.
   */
  private val shareViaAdapter: ShareViaAdapter by lazy(LazyThreadSafetyMode.NONE) {
    ShareViaAdapter(
      requireContext(),
      ::onAppClicked,
      ::onCopyLinkClicked
    )
  }
  private val shareWithFriendsAdapter: ShareFriendsAdapter by lazy(LazyThreadSafetyMode.NONE) {
    // Both share callbacks go to the presenter's onShareClicked, and the third opens the
    // presenter's share-with-friends flow.
    ShareFriendsAdapter(
      requireContext(),
      presenter::onShareClicked,
      presenter::onShareClicked,
      presenter::onShareWithFriendsClicked
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection happens before super.onCreate so the injected fields are already set when the base
    // class's creation logic runs.
    component.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun getTheme(): Int {
    return CoreUiR.style.Theme_ToYou_BottomSheet
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_dialog_share, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val context = requireContext()

    binding.closeImageView.setThrottledClickListener {
      close()
    }
    with(binding.shareViaAppRecyclerView) {
      adapter = shareViaAdapter
      (layoutManager as LinearLayoutManager).stackFromEnd = localeManager.isRtl

      // 18dp converted to pixels for the current density, truncated to an int.
      val defaultSpacing = context.dpToPx(18f).toInt()

      addItemDecoration(
        LinearLayoutMarginItemDecoration(
          Rect(), Rect(defaultSpacing, defaultSpacing, defaultSpacing, 0)
        ) { true }
      )
    }
    with(binding.shareWithFriendsRecyclerView) {
      adapter = shareWithFriendsAdapter
      (layoutManager as LinearLayoutManager).stackFromEnd = localeManager.isRtl

      val defaultSpacing = context.dpToPx(18f).toInt()

      addItemDecoration(
        LinearLayoutMarginItemDecoration(
          Rect(), Rect(defaultSpacing, defaultSpacing, defaultSpacing, 0)
        ) { true }
      )
    }

    // The app row is built once, from the package manager, when the view is created; the friends
    // row waits for presenter callbacks.
    shareViaAdapter.setData(createShareViaAppItems())
    binding.shareViaAppRecyclerView.scrollToPosition(0)
  }

  override fun prepareUi(shareData: ShareDataStore.Data, shareUrl: String) {
    this.shareData = shareData
    this.shareUrl = shareUrl
  }

  override fun showLoadingFriends() {
    with(binding) {
      shareWithFriendsTextView.hide()
      shareWithFriendsRecyclerView.hide()
      noContactsViewHelper.hide()

      progressBar.show()
    }
  }

  override fun showShareWithFriends(
    contacts: List<Contact>,
    isUploadContactsAllowed: Boolean,
    conversations: List<ChatConversation>
  ) {
    // Contacts count as accessible only when both the runtime READ_CONTACTS permission and the
    // presenter's upload flag allow it.
    val isAccessToContactsAllowed = isPermissionGranted(Manifest.permission.READ_CONTACTS) && isUploadContactsAllowed

    // The empty placeholder is shown only when access is granted and both lists are empty; without
    // access, empty lists still go to the list with the access hint.
    if (isAccessToContactsAllowed && contacts.isEmpty() && conversations.isEmpty()) {
      showNoFriends()
    } else {
      showShareWithFriendsInternal(contacts, conversations, isAccessToContactsAllowed)
    }
  }

  override fun hideShareWithFriends() {
    with(binding) {
      shareWithFriendsTextView.hide()
      shareWithFriendsRecyclerView.hide()
      noContactsViewHelper.hide()
      progressBar.hide()
    }
  }

  override fun close() {
    dismissAllowingStateLoss()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    presenter.onDialogDismissed()
  }

  private fun showShareWithFriendsInternal(
    contacts: List<Contact>,
    conversations: List<ChatConversation>,
    isAccessToContactsAllowed: Boolean,
  ) {
    // The hint is true unless access is allowed, conversations are non-empty and contacts are
    // empty. For example, access allowed, two conversations and zero contacts gives false, while
    // access allowed, zero conversations and zero contacts gives true.
    val showGrantAccessToContactsHint = !isAccessToContactsAllowed ||
      !conversations.isNotEmpty() ||
      contacts.isNotEmpty()

    with(binding) {
      shareWithFriendsAdapter.setData(
        contacts, conversations, showGrantAccessToContactsHint
      )

      shareWithFriendsTextView.show()
      shareWithFriendsRecyclerView.show()

      noContactsViewHelper.hide()
      progressBar.hide()

      shareWithFriendsRecyclerView.scrollToPosition(0)
    }
  }

  private fun showNoFriends() {
    with(binding) {
      shareWithFriendsTextView.show()
      shareWithFriendsRecyclerView.hide()

      noContactsViewHelper.show()
      progressBar.hide()
    }
  }

  /**
   * Filters every activity that handles a plain-text ACTION_SEND down to the preferred packages,
   * then orders the results by the preferred-list order.
   */
  private fun createShareViaAppItems(): List<ShareItem.App> {
    val result: MutableList<ShareItem.App> = mutableListOf()

    val pm = requireContext().packageManager
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
    val appIds = getAppForShareOrdered()
    val resolvedInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

    resolvedInfos.forEach {
      val packageName = it.activityInfo.packageName

      // A package can expose several matching activities; each one passes this check and becomes
      // its own item.
      if (packageName !in appIds) {
        return@forEach
      }

      result.add(
        ShareItem.App(
          it.activityInfo.loadIcon(pm),
          it.activityInfo.loadLabel(pm),
          ComponentName.createRelative(packageName, it.activityInfo.name)
        )
      )
    }

    // Sort key is the package's index in appIds, so a Telegram item (index 3) lands after a
    // WhatsApp item (index 0). sortBy is stable, so several activities from one package keep their
    // query order.
    if (result.size > 1) {
      result.sortBy {
        appIds.indexOf(it.componentName.packageName)
      }
    }

    return result
  }

  fun onAppClicked(item: ShareItem.App) {
    // The sheet is dismissed first, then the chooser is started for the chosen component; a
    // missing activity is handed to the error handler instead of crashing.
    close()

    requireActivity().openShareTextChooser(
      text = getTextToShare(),
      componentName = item.componentName,
      pendingIntent = getPendingIntent(),
      onActivityNotFound = { errorHandler.proceed(it) }
    )
  }

  /**
   * Copies the same share text the apps would receive, then confirms with an in-app text banner.
   */
  fun onCopyLinkClicked() {
    close()

    requireContext().copyTextToClipboard(getTextToShare())

    val message = getString(CoreUiR.string.common_sharing_copied_link_banner_title)
    notificationManager.notify(
      Notification.Text(message)
    )
  }

  private fun getPendingIntent(): PendingIntent {
    val context = requireContext()

    // The when over shareData has no else branch, so every Data subtype must be listed here; a new
    // subtype stops this code compiling until it is added.
    val type = when (shareData) {
      is ShareDataStore.Data.ProductItem -> ShareType.PRODUCT
      is ShareDataStore.Data.MerchantItem -> ShareType.MERCHANT
    }

    val intent = ShareBroadcastReceiver.createIntent(context, type)

    // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code SHARE_RC and replaces its
    // extras, so the latest share type wins. FLAG_IMMUTABLE stops receivers of the PendingIntent
    // from changing it.
    return PendingIntent.getBroadcast(
      context,
      SHARE_RC,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }

  private fun getTextToShare(): String {
    val textId = when (shareData) {
      is ShareDataStore.Data.ProductItem -> CoreUiR.string.common_sharing_product_text_to_share
      is ShareDataStore.Data.MerchantItem -> CoreUiR.string.common_sharing_merchant_text_to_share
    }

    // The share URL fills the string resource's format argument.
    return getString(textId, shareUrl)
  }

  /**
   * The list order is the display order used by createShareViaAppItems; the SMS entry is looked up
   * from the device at call time.
   */
  private fun getAppForShareOrdered() = listOf(
    WHATSAPP_APP_ID, TWITTER_APP_ID, requireContext().getSmsAppId(), TELEGRAM_APP_ID
  )

  companion object {

    fun create(): ShareBottomSheetDialogFragment {
      return ShareBottomSheetDialogFragment()
    }

    // Request code that identifies the share-callback PendingIntent; it is the same for product
    // and merchant shares.
    private const val SHARE_RC = 100
    // Package names are matched exactly against each resolved activity's packageName.
    private const val TELEGRAM_APP_ID = "org.telegram.messenger"
    private const val TWITTER_APP_ID = "com.twitter.android"
    private const val WHATSAPP_APP_ID = "com.whatsapp"
  }
}
