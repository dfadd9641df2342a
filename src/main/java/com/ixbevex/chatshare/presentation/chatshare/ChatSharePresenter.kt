package com.ixbevex.chatshare.presentation.chatshare

import chatexternal.ChatExternalInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import logging.Logger
import io.reactivex.disposables.Disposable
import app.action.Action
import app.auth.AuthState
import app.callbacks4.MediaStorage
import app.chat.model2.ChatConversation
import app.chat.model2.ChatConversationHeader
import app.chat4.ChatRepository
import app.chatshare.ChatShareFragmentFactory.ChatShareAction.ClearAction
import app.chatshare.ChatShareFragmentFactory.ChatShareAction.CloseAction
import app.chatshare.ChatShareFragmentFactory.ChatShareAction.DismissAction
import app.chatshare.ChatShareFragmentFactory.ChatShareAction.EmptyAction
import app.chatshare.ChatShareFragmentFactory.ChatShareAction.RetryAction
import app.chatshare.VersionInfoAction
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.analytics.events.MessageType
import chatanalytics.sendMessage
import analytics5.AnalyticsManager
import com.ixbevex.core.model.data.locale.LocaleManager
import app.merchant4.MerchantRepository
import app.meta.AppInfo
import app.offline.OfflineSyncSession
import app.push4.AppNotification.ConversationNotification
import app.resources.ResourceIds
import app.screen.ScreenComponents
import contactmerge.filterOutPeerConflicts
import app.sync.view.SyncView
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import versioning.isUpdateRequired
import com.ixbevex.chat.api.entity.content.ProductContent
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreui.presentation.RxMvpPresenter
import contact.Contact
import contact.ContactIdentity
import android.net.Uri
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ChatSharePresenter(
  private val contactInteractor: ScreenComponents,
  private val chatExternalInteractor: ChatExternalInteractor,
  private val coreChatInteractor: ChatRepository,
  private val catalogInteractor: MerchantRepository,
  private val sessionInteractor: SessionInteractor,
  private val appUpdateInteractor: AppUpdateInteractor,
  private val appInfo: AppInfo,
  private val localeManager: LocaleManager,
  private val errorHandler: ErrorHandler,
  private val notificationManager: OfflineSyncSession,
  private val resourceManager: StringResolver,
  private val payNowManager: PayNowManager,
  private val payNowService: PayNowService,
  private val coordinator: FeatureCoordinator<FeatureAction>,
  private val message: Action,
  private val fileHelper: MediaStorage
) : RxMvpPresenter<SyncView>() {

  private var contactsDisposable: Disposable? = null
  private var sendDisposable: Disposable? = null
  private var forwarding = false
  var contactsLoaded = false
  private var searchQuery: String? = null

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    payNowService.start()
    payNowManager.onFirstAttached()
  }

  override fun attachView(view: SyncView) {
    super.attachView(view)
    payNowManager.onAttached()
  }

  override fun detachView(view: SyncView) {
    super.detachView(view)
    payNowManager.onDetached()
  }

  override fun onDestroy() {
    super.onDestroy()
    contactsDisposable?.dispose()
    sendDisposable?.dispose()
  }

  fun openShareSheet() {
    coordinator.execute(EmptyAction())
  }

  fun resetSearch() {
    searchQuery = null
    loadShareTargets(false)
  }

  fun cancelSend() {
    sendDisposable?.dispose()
  }

  fun openNewChat() {
    coordinator.execute(CloseAction())
  }

  fun loadAllContacts(contactsOnly: Boolean) {
    forwarding = false
    loadShareTargets(contactsOnly)
  }

  fun loadSupportContacts(contactsOnly: Boolean) {
    forwarding = true
    loadShareTargets(contactsOnly)
  }

  /**
   * Searching reuses this method with the current searchQuery as the receiver, so a null query
   * becomes "" and matches every name and title.
   */
  private fun loadShareTargets(contactsOnly: Boolean) = with(searchQuery) {
    if (!contactsLoaded) viewState.showLoading()
    // The synchronizing indicator only shows on a reload in forwarding mode once contacts have
    // already loaded and the call is not a search.
    viewState.showSynchronizing(contactsLoaded && !contactsOnly && forwarding)
    // Only one contacts subscription is kept; a new load cancels the previous one so stale results
    // never reach the view.
    contactsDisposable?.dispose()
    // switchMap drops the pending headers request whenever the contacts stream emits again, so
    // each contact list pairs with fresh headers.
    contactsDisposable = loadContactsOrEmpty()
      .switchMap { contacts ->
        loadConversationHeaders().map { chatConversationHeaders ->
          buildShareTargets(contacts, chatConversationHeaders, contactsOnly, this.orEmpty())
        }
      }
      .subscribe({ (shareableContacts, shareableConversations) ->
        contactsLoaded = true
        // An empty result is only treated as "nothing to share" outside a search; an empty search
        // result still goes to showData so the list clears.
        if (shareableContacts.isEmpty() && shareableConversations.isEmpty() && !contactsOnly) {
          // In forwarding mode the view shows an empty state, otherwise the screen is closed
          // through ClearAction.
          if (forwarding) viewState.showNoData() else coordinator.execute(ClearAction())
        } else {
          viewState.showData(shareableContacts, shareableConversations)
        }
        viewState.showSynchronizing(false)
      }, {
        viewState.showSynchronizing(false)
        errorHandler.handle(it)
      })
  }

  private fun buildShareTargets(
    contacts: List<Contact>,
    headers: List<ChatConversationHeader>,
    filterByQuery: Boolean,
    query: String,
  ): Pair<List<Contact>, List<ChatConversationHeader>> {
    // Contacts that conflict with an existing peer conversation are removed before filtering, so a
    // person is not offered twice.
    val dedupedSupportContacts = filterOutPeerConflicts(contacts, headers.map { it.conversation })
    // The filterByQuery flag is the contactsOnly flag, so query matching only happens for search
    // calls.
    return if (filterByQuery) {
      dedupedSupportContacts.filter { it.contactName.contains(query, ignoreCase = true) } to
          headers.filter { it.conversation.displayTitle.contains(query, ignoreCase = true) }
    } else {
      dedupedSupportContacts to headers
    }
  }

  fun search(query: String?) {
    searchQuery = query
    loadShareTargets(true)
  }

  fun shareConversation(chatConversation: ChatConversation) {
    sendToConversation(chatConversation, message)
  }

  fun shareToContact(contactId: String) {
    // A peer-to-peer conversation is created or looked up first, then its details are fetched,
    // because sending needs a full ChatConversation.
    coreChatInteractor.createPeerToPeerConversation(contactId).flatMap { coreChatInteractor.getConversationDetails(it) }
      .subscribe({
        sendToConversation(it, message)
      }, errorHandler::handle).bindLifecycle()
  }

  fun checkSession() {
    // Only the current auth state is checked; any state but AUTHORIZED, or an error, leads to
    // RetryAction.
    sessionInteractor.observeAuthState().firstOrError().subscribe({ sessionMode ->
      when (sessionMode) {
        AuthState.AUTHORIZED -> observeClientUpdates()
        else -> {
          coordinator.execute(RetryAction())
        }
      }
    }, {
      Logger.sink.e(it)
      coordinator.execute(RetryAction())
    }).bindLifecycle()
  }

  private fun observeClientUpdates() {
    presenterScope.launch {
      // Errors from the update stream fall through to the permission check, so a failed update
      // lookup never blocks sharing.
      appUpdateInteractor.clientUpdates()
        .map { clientUpdates ->
          clientUpdates.chat
        }
        .catch {
          requestPermission()
        }
        .collect { info: VersionInfo ->
          if (info.isUpdateRequired(appInfo)) coordinator.execute(VersionInfoAction(info))
          else requestPermission()
        }
    }
  }

  /**
   * Only contacts with an app-user identity can receive a share; a failed contacts load yields an
   * empty list instead of failing the whole load.
   */
  private fun loadContactsOrEmpty() = contactInteractor.observeContacts()
    .map { contactList ->
      contactList.filter { contact -> contact.identities.any { it is ContactIdentity.AppUser } }
    }
    .onErrorReturnItem(emptyList())

  /**
   * Conversations that do not allow sharing are dropped here, before deduplication and search.
   */
  private fun loadConversationHeaders() = coreChatInteractor.getConversationAndMessages(null)
    .map { conversationHeaders ->
      conversationHeaders.filter { it.conversation.isSharingAllowed }
    }
    .toObservable()

  private fun sendToConversation(conversation: ChatConversation, action: Action) {
    val conversationId = conversation.conversationId
    // Assigning here overwrites any earlier send subscription without disposing it; cancelSend and
    // onDestroy only reach the latest one.
    sendDisposable = sessionInteractor.observeSupportConversationId()
      .flatMapSingle { optionalSupportConversationId ->
        val isSupportConversation = conversationId == optionalSupportConversationId.orElse(null)
        // Each branch records analytics before building its send, and maps success to the matching
        // notification text.
        when (action) {
          is Action.OpenUri -> {
            AnalyticsManager.sendMessage(
              messageType = MessageType.IMAGE,
              conversationId = conversationId,
              isSupportConversation = isSupportConversation,
            )
            val successNotificationText = resourceManager.getString2(ResourceIds.shareImage)
            buildImageSend(
              conversationId,
              isSupportConversation,
              action,
            ).toSingleDefault(successNotificationText)
          }

          is Action.OpenLink -> {
            AnalyticsManager.sendMessage(
              messageType = MessageType.VIDEO,
              conversationId = conversationId,
              isSupportConversation = isSupportConversation,
            )
            val successNotificationText = resourceManager.getString2(ResourceIds.shareVideo)
            buildVideoSend(
              conversationId,
              isSupportConversation,
              action,
            ).toSingleDefault(successNotificationText)
          }

          is Action.ShowText -> {
            AnalyticsManager.sendMessage(
              messageType = MessageType.TEXT,
              conversationId = conversationId,
              isSupportConversation = isSupportConversation,
            )
            val successNotificationText = resourceManager.getString2(ResourceIds.shareText)
            buildTextSend(
              conversationId,
              isSupportConversation,
              action,
            ).toSingleDefault(successNotificationText)
          }

          is Action.OpenItem -> {
            AnalyticsManager.sendMessage(
              messageType = MessageType.MERCHANT,
              conversationId = conversationId,
              isSupportConversation = isSupportConversation,
            )
            val successNotificationText = resourceManager.getString2(ResourceIds.shareMerchant)
            // Merchant and product sends take no support flag, unlike text and media.
            buildMerchantSend(conversationId, action).toSingleDefault(successNotificationText)
          }

          is Action.SelectOptions -> {
            AnalyticsManager.sendMessage(
              messageType = MessageType.PRODUCT,
              conversationId = conversationId,
              isSupportConversation = isSupportConversation,
            )
            val successNotificationText = resourceManager.getString2(ResourceIds.shareProduct)
            buildProductSend(conversationId, action).toSingleDefault(successNotificationText)
          }
        }
      }.subscribe({ successNotificationText ->
        notificationManager.enqueue(
          ConversationNotification(
            conversation.displayTitle,
            successNotificationText,
            null,
            conversation.conversationId,
            null,
            null,
          ),
        )
        // EmptyAction after a successful send is the same action that openShareSheet issues.
        coordinator.execute(EmptyAction())
      }, errorHandler::handle)
  }

  private fun buildMerchantSend(
    conversationId: String,
    action: Action.OpenItem,
  ) = catalogInteractor.getMerchant(
    merchantId = action.id,
    languageCode = localeManager.language,
  ).flatMap {
    chatExternalInteractor.sendMerchant(conversationId = conversationId, merchant = it)
  }.ignoreElement()

  private fun buildProductSend(
    conversationId: String,
    action: Action.SelectOptions,
  ) = catalogInteractor.getProduct(
    productId = action.id,
    languageCode = localeManager.language,
  ).flatMap {
    chatExternalInteractor.sendProduct(
      conversationId = conversationId,
      content = with(action) {
        // The product content combines the fetched product with the option selection, note and
        // count carried by the action.
        ProductContent(it, localeManager.currency.code, selectedOptions, note, count)
      },
    )
  }.ignoreElement()

  private fun buildTextSend(conversationId: String, isSupportConversation: Boolean, action: Action.ShowText) =
    chatExternalInteractor.sendText(action.text, conversationId, isSupportConversation)

  private fun buildImageSend(conversationId: String, isSupportConversation: Boolean, action: Action.OpenUri) =
    uploadFile(action.uri, ".jpg").flatMapCompletable { url ->
      chatExternalInteractor.sendMedia(Uri.parse(url), conversationId, isSupportConversation)
    }

  private fun buildVideoSend(conversationId: String, isSupportConversation: Boolean, action: Action.OpenLink) =
    uploadFile(action.uri, ".mp4").flatMapCompletable { url ->
      chatExternalInteractor.sendMedia(Uri.parse(url), conversationId, isSupportConversation)
    }

  private fun requestPermission() {
    sessionInteractor.observeContactsPermission().firstOrError()
      .subscribe({ isAllowed ->
        if (!isAllowed) coordinator.execute(DismissAction()) else viewState.showRequestReadContactsPermission()
      }, errorHandler::handle)
      .bindLifecycle()
  }

  private fun uploadFile(uri: String, fileExtension: String) =
    fileHelper.fetchMediaAsFile(uri, fileExtension).doOnSubscribe {
      viewState.showSharingProgress()
    }.doFinally {
      viewState.hideSharingProgress()
    }

}
