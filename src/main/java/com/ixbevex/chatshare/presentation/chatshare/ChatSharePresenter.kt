/*
 * Drives the screen that shares one SharedMessage (image, video, merchant or product) into a chat.
 * onStart checks the session mode, then whether a chat update exists, then whether contacts may be
 * uploaded, and only then asks the view for the contacts permission. The permission handlers set
 * forwarding and run loadShareTargets, which combines filtered contacts with shareable
 * conversation headers; search changes rerun the same load with query filtering. Picking a contact
 * first creates a peer-to-peer conversation, and both share paths end in sendToConversation, which
 * sends, posts a chat notification and exits. The contacts and send subscriptions are kept in
 * fields so that each new run cancels the previous one.
 */
package com.ixbevex.chatshare.presentation.chatshare

import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import timber.log.Timber
import io.reactivex.disposables.Disposable
import com.ixbevex.chatshare.ChatShareListFeature
import com.ixbevex.chatshare.ChatShareListFeature.Action.OpenPermissionDenied
import com.ixbevex.chatshare.ChatShareListFeature.Action.OpenSystemPreferences
import com.ixbevex.chatshare.ChatShareListFeature.Action.OpenContactsNotAllowed
import com.ixbevex.chatshare.ChatShareListFeature.Action.Exit
import com.ixbevex.chatshare.ChatShareListFeature.Action.OpenGuestMode
import com.ixbevex.chatshare.ChatShareListFeature.Action.OpenChatUpdate
import com.ixbevex.chatshare.entity.SharedMessage
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.entity.ChatConversationHeader
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.ChatEventMessageType
import com.ixbevex.analytics.events.trackMessageSentEvent
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.notification.Notification
import app.resources.ResourceIds
import app.conversation.filter.filterOutPeerConflicts
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.chat.entity.content.ProductContent
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser
import moxy.InjectViewState

@InjectViewState
class ChatSharePresenter(
  private val contactInteractor: ContactInteractor,
  private val chatInteractor: ChatInteractor,
  private val catalogInteractor: CatalogInteractor,
  private val sessionInteractor: SessionInteractor,
  private val appUpdateInteractor: AppUpdateInteractor,
  private val appInfo: AppInfo,
  private val localeManager: LocaleManager,
  private val errorHandler: ErrorHandler,
  private val notificationManager: NotificationManager,
  private val resourceManager: ResourceManager,
  private val payNowManager: PayNowManager,
  private val payNowService: PayNowService,
  private val coordinator: FeatureCoordinator<ChatShareListFeature.Action>,
  private val message: SharedMessage,
  private val fileHelper: FileHelper
) : RxMvpPresenter<ChatShareView>() {

  /**
   * Kept outside disposeOnDestroy so loadShareTargets can cancel the previous load before starting
   * another; onDestroy disposes it.
   */
  private var contactsDisposable: Disposable? = null
  private var sendDisposable: Disposable? = null
  /**
   * True only after the contacts permission was granted. It picks between showNoData and
   * OpenPermissionDenied when nothing is found, and it decides whether reloads show the
   * synchronizing indicator.
   */
  private var forwarding = false
  /**
   * Set after the first successful load. Until then each load shows the full loading state instead
   * of only the synchronizing indicator.
   */
  var contactsLoaded = false
  /**
   * Read once per load. Null is treated as an empty query, which matches every name.
   */
  private var searchQuery: String? = null

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // Both PayNow calls run once per presenter, not on every reattach.
    payNowService.loadBelsaRen()
    payNowManager.showPayNow()
  }

  override fun attachView(view: ChatShareView) {
    super.attachView(view)
    // PayNow analytics is on only while a view is attached; detachView turns it off again.
    payNowManager.enableAnalytics()
  }

  override fun detachView(view: ChatShareView) {
    super.detachView(view)
    payNowManager.disableAnalytics()
  }

  override fun onDestroy() {
    super.onDestroy()
    // These two are managed by hand, unlike the subscriptions passed to disposeOnDestroy.
    contactsDisposable?.dispose()
    sendDisposable?.dispose()
  }

  fun onBackClicked() {
    coordinator.execute(Exit())
  }

  fun onCloseSearchClicked() {
    searchQuery = null
    // Passing false turns query filtering off, so the full list comes back and an empty result
    // again leads to the no-data or permission-denied handling.
    loadShareTargets(false)
  }

  fun onInterruptSharing() {
    // Cancels a running send. For image and video, the doFinally in uploadFile still hides the
    // sharing progress.
    sendDisposable?.dispose()
  }

  fun onNoContactPermissionItemClicked() {
    coordinator.execute(OpenSystemPreferences())
  }

  fun onReadContactsPermissionDenied(contactsOnly: Boolean) {
    forwarding = false
    loadShareTargets(contactsOnly)
  }

  fun onReadContactsPermissionGranted(contactsOnly: Boolean) {
    forwarding = true
    loadShareTargets(contactsOnly)
  }

  /**
   * with captures searchQuery at call time, so a later query change does not alter this run's
   * filtering. contactsOnly also switches query filtering on and suppresses the empty-result
   * screens.
   */
  private fun loadShareTargets(contactsOnly: Boolean) = with(searchQuery) {
    if (!contactsLoaded) viewState.showLoading()
    // Example: after a first load with the permission granted, a reload from onCloseSearchClicked
    // shows the indicator, while a search reload (contactsOnly true) does not.
    viewState.showSynchronizing(contactsLoaded && !contactsOnly && forwarding)
    contactsDisposable?.dispose()
    // switchMap drops the header lookup of an older contacts emission once a new contact list
    // arrives.
    contactsDisposable = loadContactsOrEmpty()
      .switchMap { contacts ->
        loadConversationHeaders().map { chatConversationHeaders ->
          buildShareTargets(contacts, chatConversationHeaders, contactsOnly, this.orEmpty())
        }
      }
      .subscribe({ (shareableContacts, shareableConversations) ->
        contactsLoaded = true
        // During a search an empty result reaches showData with two empty lists.
        if (shareableContacts.isEmpty() && shareableConversations.isEmpty() && !contactsOnly) {
          // In forwarding mode the view shows an empty state, otherwise the permission-denied
          // screen is opened.
          if (forwarding) viewState.showNoData() else coordinator.execute(OpenPermissionDenied())
        } else {
          viewState.showData(shareableContacts, shareableConversations)
        }
        viewState.showSynchronizing(false)
      }, {
        viewState.showSynchronizing(false)
        // Contact errors never reach here, because loadContactsOrEmpty turns them into an empty
        // list.
        errorHandler.handle(it)
      })
  }

  private fun buildShareTargets(
    contacts: List<Contact>,
    headers: List<ChatConversationHeader>,
    filterByQuery: Boolean,
    query: String,
  ): Pair<List<Contact>, List<ChatConversationHeader>> {
    // Contacts are checked against the conversation list before any query filter, so the query
    // applies to the already reduced list.
    val dedupedSupportContacts = contacts.filterOutPeerConflicts(headers.map { it.conversation })
    return if (filterByQuery) {
      // Case-insensitive substring match on names: the query "an" keeps "Anna" and "Ivan", and an
      // empty query keeps everything.
      dedupedSupportContacts.filter { it.name.contains(query, ignoreCase = true) } to
          headers.filter { it.conversation.name.contains(query, ignoreCase = true) }
    } else {
      dedupedSupportContacts to headers
    }
  }

  fun onSearchQueryChanged(query: String?) {
    searchQuery = query
    // Every query change restarts the load, and loadShareTargets disposes the previous one first.
    loadShareTargets(true)
  }

  fun onShareClicked(chatConversation: ChatConversation) {
    sendToConversation(chatConversation, message)
  }

  fun onShareClicked(contactId: String) {
    // The new conversation's id is used to fetch the full ChatConversation, whose name
    // sendToConversation uses for the notification.
    chatInteractor.createPeerToPeerConversation(contactId).flatMap { chatInteractor.getConversation(it) }
      .subscribe({
        sendToConversation(it, message)
      }, errorHandler::handle).disposeOnDestroy()
  }

  fun onStart() {
    // Only the current session mode is checked; any mode but AUTHORIZED, or an error, leads to
    // OpenGuestMode.
    sessionInteractor.getSessionMode().firstOrError().subscribe({ sessionMode ->
      when (sessionMode) {
        SessionMode.AUTHORIZED -> observeClientUpdates()
        else -> {
          coordinator.execute(OpenGuestMode())
        }
      }
    }, {
      Timber.e(it)
      coordinator.execute(OpenGuestMode())
    }).disposeOnDestroy()
  }

  private fun observeClientUpdates() {
    // Errors from the update lookup fall through to the permission check, so a failed update
    // lookup never blocks sharing.
    appUpdateInteractor.chatUpdateInfo
      .subscribe({ info: VersionInfo ->
        if (info.isNewerThan(appInfo.applicationVersion)) coordinator.execute(OpenChatUpdate(info))
        else requestPermission()
      }, {
        requestPermission()
      }).disposeOnDestroy()
  }

  /**
   * Keeps only contacts with at least one ContactUser.Ixbevex entry. A failed lookup yields an
   * empty list, so conversations can still be shown.
   */
  private fun loadContactsOrEmpty() = contactInteractor.getContacts()
    .map { contactList ->
      contactList.filter { contact -> contact.users.any { it is ContactUser.Ixbevex } }
    }
    .onErrorReturnItem(emptyList())

  /**
   * Passes null straight to getConversations, keeps only conversations with isSharingAllowed, and
   * converts the result to an Observable for the switchMap in loadShareTargets.
   */
  private fun loadConversationHeaders() = chatInteractor.getConversations(null)
    .map { conversationHeaders ->
      conversationHeaders.filter { it.conversation.isSharingAllowed }
    }
    .toObservable()

  private fun sendToConversation(conversation: ChatConversation, action: SharedMessage) {
    val conversationId = conversation.id
    // Any earlier send subscription is disposed before assigning, so cancelSend and onDestroy
    // always reach the running one.
    sendDisposable?.dispose()
    sendDisposable = sessionInteractor.getSupportConversationId()
      .flatMapSingle { optionalSupportConversationId ->
        val isSupportConversation = conversationId == optionalSupportConversationId.orElse(null)
        // Its value is returned from the lambda and it has no else branch, so it must cover every
        // SharedMessage subtype. Each branch tracks the event and then turns its Completable into
        // a Single that carries the success text.
        when (action) {
          is SharedMessage.Image -> {
            // The sent event is tracked when the branch is built, before the send has succeeded.
            Analytics.trackMessageSentEvent(
              messageType = ChatEventMessageType.IMAGE,
              conversationId = conversationId,
              isSupportConversation = isSupportConversation,
            )
            // The text is resolved before sending and is shown only if the send completes.
            val successNotificationText = resourceManager.getString(ResourceIds.shareImage)
            buildImageSend(
              conversationId,
              isSupportConversation,
              action,
            ).toSingleDefault(successNotificationText)
          }

          is SharedMessage.Video -> {
            Analytics.trackMessageSentEvent(
              messageType = ChatEventMessageType.VIDEO,
              conversationId = conversationId,
              isSupportConversation = isSupportConversation,
            )
            val successNotificationText = resourceManager.getString(ResourceIds.shareVideo)
            buildVideoSend(
              conversationId,
              isSupportConversation,
              action,
            ).toSingleDefault(successNotificationText)
          }

          is SharedMessage.Merchant -> {
            Analytics.trackMessageSentEvent(
              messageType = ChatEventMessageType.MERCHANT,
              conversationId = conversationId,
              isSupportConversation = isSupportConversation,
            )
            val successNotificationText = resourceManager.getString(ResourceIds.shareMerchant)
            // Merchant and product sends do not use isSupportConversation and show no sharing
            // progress.
            buildMerchantSend(conversationId, action).toSingleDefault(successNotificationText)
          }

          is SharedMessage.Product -> {
            Analytics.trackMessageSentEvent(
              messageType = ChatEventMessageType.PRODUCT,
              conversationId = conversationId,
              isSupportConversation = isSupportConversation,
            )
            val successNotificationText = resourceManager.getString(ResourceIds.shareProduct)
            buildProductSend(conversationId, action).toSingleDefault(successNotificationText)
          }
        }
      }.subscribe({ successNotificationText ->
        notificationManager.notify(
          Notification.Chat(
            conversation.name,
            successNotificationText,
            null,
            conversation.id,
            null,
            null,
          ),
        )
        // Exit after a successful send is the same action that onBackClicked issues.
        coordinator.execute(Exit())
      }, errorHandler::handle)
  }

  /**
   * Fetches the merchant in the current language, sends it, and drops the send result so that only
   * completion matters.
   */
  private fun buildMerchantSend(
    conversationId: String,
    action: SharedMessage.Merchant,
  ) = catalogInteractor.getMerchant(
    merchantId = action.id,
    language = localeManager.language,
  ).flatMap {
    chatInteractor.sendMerchantMessage(conversationId = conversationId, merchant = it)
  }.ignoreElement()

  private fun buildProductSend(
    conversationId: String,
    action: SharedMessage.Product,
  ) = catalogInteractor.getProduct(
    productId = action.id,
    language = localeManager.language,
  ).flatMap {
    chatInteractor.sendProductMessage(
      conversationId = conversationId,
      productContent = with(action) {
        // Combines the catalog product with the current currency code and with the options, note
        // and quantity carried by the shared message.
        ProductContent(it, localeManager.currency.code, selectedOptions, note, quantity)
      },
    )
  }.ignoreElement()

  /**
   * The two media paths differ only in the file extension passed to uploadFile. The url it returns
   * is what sendMediaMessage receives.
   */
  private fun buildImageSend(conversationId: String, isSupportConversation: Boolean, action: SharedMessage.Image) =
    uploadFile(action.uriStr, ".jpg").flatMapCompletable { url ->
      chatInteractor.sendMediaMessage(url, conversationId, isSupportConversation)
    }

  private fun buildVideoSend(conversationId: String, isSupportConversation: Boolean, action: SharedMessage.Video) =
    uploadFile(action.uriStr, ".mp4").flatMapCompletable { url ->
      chatInteractor.sendMediaMessage(url, conversationId, isSupportConversation)
    }

  /**
   * Last step of the onStart chain. The view is asked for the contacts permission only if
   * uploading contacts is allowed, and loading itself starts in the onReadContactsPermission
   * handlers.
   */
  private fun requestPermission() {
    sessionInteractor.isAllowUploadContacts().firstOrError()
      .subscribe({ isAllowed ->
        if (!isAllowed) coordinator.execute(OpenContactsNotAllowed()) else viewState.showRequestReadContactsPermission()
      }, errorHandler::handle)
      .disposeOnDestroy()
  }

  /**
   * Wraps createLocalCopy so that sharing progress is shown on subscribe and hidden on success,
   * error or disposal, since doFinally runs in all three cases.
   */
  private fun uploadFile(uri: String, fileExtension: String) =
    fileHelper.createLocalCopy(uri, fileExtension).doOnSubscribe {
      viewState.showSharingProgress()
    }.doFinally {
      viewState.hideSharingProgress()
    }

}
