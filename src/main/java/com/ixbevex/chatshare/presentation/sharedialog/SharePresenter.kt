package com.ixbevex.chatshare.presentation.sharedialog

import app.chatshare.ShareDialogFactory
import sharedata.UseCase
import app.chatshare.ShareDialogView
import com.ixbevex.core.model.interactor.session.SessionInteractor
import chatexternal.ChatExternalInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import app.conversation.filter.ConversationFilters
import merchantutil.isDigital
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.auth.AuthState
import app.offline.OfflineSyncSession
import app.resources.ResourceIds
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.chat.model2.ChatConversation
import app.chat4.ChatRepository
import analytics5.AnalyticsManager
import app.analytics.events.ConversationEvents
import app.analytics.events.MessageType
import app.push4.AppNotification
import app.screen.ScreenComponents
import android.net.Uri
import com.ixbevex.chat.api.entity.content.ProductContent
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.exception.UploadContactsIsNotAllowedException
import com.ixbevex.coreui.presentation.RxMvpPresenter
import contact.Contact
import contact.ContactIdentity
import logging.Logger
import moxy.InjectViewState

@InjectViewState
class SharePresenter(
    private val contactInteractor: ScreenComponents,
    private val chatExternalInteractor: ChatExternalInteractor,
    private val coreChatInteractor: ChatRepository,
    private val sessionInteractor: SessionInteractor,
    private val shareDataStore: UseCase,
    private val resourceManager: StringResolver,
    private val localeManager: LocaleManager,
    private val errorHandler: ErrorHandler,
    private val notificationManager: OfflineSyncSession,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<ShareDialogView>() {
    lateinit var itemData: UseCase.ShareItem
    private lateinit var mobileSettings: MobileSettings

    private fun buildMerchantUrl(merchant: Merchant, groupId: String?, tagId: String?): String {
        // Only the scheme and authority of sharingBaseUrl are kept; any path or query in it is
        // replaced.
        val baseUri = Uri.parse(mobileSettings.sharingBaseUrl)
        return Uri.Builder()
            .scheme(baseUri.scheme)
            .authority(baseUri.authority)
            .path("/catalog/digitalProducts")
            .apply {
                appendQueryParameter("merchantId", merchant.id)
                // Null ids are left out instead of being added as empty parameters.
                if (groupId != null) appendQueryParameter("groupId", groupId)
                if (tagId != null) appendQueryParameter("tagId", tagId)
            }
            .build()
            .toString()
    }

    private fun buildProductUrl(product: Product): String {
        val baseUri = Uri.parse(mobileSettings.sharingBaseUrl)
        return Uri.Builder()
            .scheme(baseUri.scheme)
            .authority(baseUri.authority)
            .path("/catalog/digitalProduct")
            .apply {
                appendQueryParameter("productId", product.id)
            }
            .build()
            .toString()
    }

    private fun loadContacts(): Single<Pair<List<Contact>, Boolean>> =
        contactInteractor.getContacts()
            .map { contacts ->
                val appUserContacts = contacts
                    .filter { it.users.any { identity -> identity is ContactIdentity.AppUserIdentity } }
                // The second value is always true on success; it only becomes false in
                // onErrorResumeNext below.
                return@map Pair(appUserContacts, true)
            }
            .firstOrError()
            // On failure: no contacts; the flag is false only when contacts upload is not allowed
            .onErrorResumeNext {
                // Any error other than UploadContactsIsNotAllowedException also yields an empty
                // list, but with the flag true, so the view is told the initial upload happened.
                Single.just(Pair(emptyList<Contact>(), it !is UploadContactsIsNotAllowedException))
            }

    private fun loadConversations(): Single<List<ChatConversation>> =
        coreChatInteractor.getConversationAndMessages(null)
            .map { data ->
                data.asSequence()
                    .filter { it.conversation.isSharingAllowed }
                    .map { it.conversation }
                    .toList()
            }.onErrorReturnItem(emptyList())

    private fun buildShareUrl() = when (val data = itemData) {
        is UseCase.ShareItem.MerchantItem -> {
            // Digital merchants get a catalog deep link built here, and other merchants use the
            // settings URL template.
            if (data.merchant.isDigital) {
                buildMerchantUrl(data.merchant, data.groupId, data.tagId)
            } else {
                mobileSettings.formatShareMerchantUrl(data.merchant.id)
            }
        }

        is UseCase.ShareItem.ProductItem -> {
            if (data.product.isDigital) {
                buildProductUrl(data.product)
            } else {
                mobileSettings.formatShareProductUrl(data.product.id)
            }
        }
    }

    private fun loadShareData() {
        // zip waits for both sources; since each has its own error fallback, the combined Single
        // does not fail from loading.
        Single
            .zip(
                loadContacts(),
                loadConversations()
            ) { contacts, conversations ->
                Triple(
                    contacts.first,
                    contacts.second,
                    conversations
                )
            }
            .subscribe { (contacts, isInitialContactsUploaded, conversations) ->
                viewState.showContactsAndConversations(
                    contactsData = ConversationFilters.filterOutPeerConflicts(contacts, conversations),
                    isInitialContactsUploaded = isInitialContactsUploaded,
                    conversationsData = conversations,
                )
            }
            .collect()
    }

    private fun shareToConversation(conversation: ChatConversation) {
        val conversationId = conversation.conversationId

        sessionInteractor.getSupportConversationId()
            .flatMapSingle { supportConversationId ->
                // True when the target conversation is the support conversation
                val isSent = (conversationId == supportConversationId.orElse(null))

                // The analytics event is sent while the share is being built, before the send
                // completes, so it is recorded even when sending later fails.
                val (successNotificationText: String, shareCompletable: Completable) = when (
                    val selectedItem = itemData
                ) {
                    is UseCase.ShareItem.MerchantItem -> {
                        ConversationEvents.sendMessage(
                            analytics = AnalyticsManager,
                            messageType = MessageType.MERCHANT,
                            conversationId = conversationId,
                            isSentToSupport = isSent,
                        )
                        resourceManager.getString(ResourceIds.sharedMerchantText) to
                            sendMerchantContent(conversationId, selectedItem)
                    }

                    is UseCase.ShareItem.ProductItem -> {
                        ConversationEvents.sendMessage(
                            analytics = AnalyticsManager,
                            messageType = MessageType.PRODUCT,
                            conversationId = conversationId,
                            isSentToSupport = isSent,
                        )
                        resourceManager.getString(ResourceIds.sharedProductText) to
                            sendProductContent(conversationId, selectedItem)
                    }
                }
                // The completion is mapped to the notification text so that the success callback
                // can enqueue it; an empty completion would carry no text.
                shareCompletable
                    .toSingleDefault(successNotificationText)
            }
            .subscribe({ successNotificationText ->
                viewState.close()
                // The notification is enqueued only after the send succeeds and the dialog has
                // closed.
                notificationManager.enqueue(
                    AppNotification.ConversationNotification(
                        conversation.displayTitle,
                        successNotificationText,
                        null,
                        conversation.conversationId,
                        null,
                        null,
                    )
                )
            }, { errorHandler.handle(it) })
            .collect()
    }

    private fun sendMerchantContent(conversationId: String, item: UseCase.ShareItem.MerchantItem): Completable {
        return chatExternalInteractor.sendMerchant(conversationId, item.merchant)
            .ignoreElement()
    }

    private fun sendProductContent(conversationId: String, item: UseCase.ShareItem.ProductItem): Completable {
        val productContent = ProductContent(
            product = item.product,
            language = localeManager.currency.code,
            options = item.selectedOptions,
            message = item.note,
            quantity = item.quantity,
        )
        return chatExternalInteractor.sendProduct(conversationId, productContent)
            .ignoreElement()
    }

    override fun detachView(view: ShareDialogView?) {
        // Closing here makes sure the dialog is dismissed whenever the view detaches.
        viewState.close()
        super.detachView(view)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val item = shareDataStore.getItem()
        val settings = shareDataStore.getSettings()
        if (item != null && settings != null) {
            // itemData and mobileSettings are lateinit and read by buildShareUrl and the share
            // flow, so they must be set here before showItem builds the URL; on the else branch
            // they stay unset.
            itemData = item
            mobileSettings = settings
            viewState.showItem(item, buildShareUrl())
            sessionInteractor.observeSessionMode()
                .firstOrError()
                .subscribe(
                    {
                        // Only the first session mode is used; a later login does not reload the
                        // dialog.
                        if (it == AuthState.AUTHORIZED) {
                            viewState.showShareContent()
                            loadShareData()
                        } else {
                            viewState.showNotAuthorized()
                        }
                    }, {
                        // A failure reading the session is treated the same as not being
                        // authorized.
                        Logger.e(it)
                        viewState.showNotAuthorized()
                    }
                )
                .collect()
        } else {
            viewState.close()
            // The dialog cannot work without both the item and the settings, so it closes and
            // reports the error.
            errorHandler.handle(IllegalStateException("Can not show dialog because data and settings are null"))
        }
    }

    fun onNewChatClick() {
        coordinator.execute(ShareDialogFactory.ShareDialogAction.EmptyAction())
    }

    fun onConversationSelected(conversation: ChatConversation) {
        shareToConversation(conversation)
    }

    fun onContactSelected(contact: Contact) {
        // first() throws if there is no app user identity; this is kept from happening by the
        // filtering in loadContacts.
        contact.users
            .first { it is ContactIdentity.AppUserIdentity }
            .let { identity ->
                coreChatInteractor.getConversation(identity.id)
                    .flatMap { coreChatInteractor.getConversationDetails(it) }
            }
            .subscribe({
                // The resolved conversation goes through the same send path as choosing it
                // directly.
                shareToConversation(it)
            }, {
                errorHandler.handle(it)
            })
            .collect()
    }

    fun onCancelClicked() {
        viewState.close()
        // The view is closed before the close action is passed to the coordinator.
        coordinator.execute(ShareDialogFactory.ShareDialogAction.CloseAction())
    }
}
