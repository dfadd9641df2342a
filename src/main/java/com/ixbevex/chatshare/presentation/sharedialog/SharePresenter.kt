/*
 * Runs a share dialog for a merchant or product item read from ShareDataStore. On first attach it
 * reads the item and mobile settings, shows a share URL, and for authorized sessions loads
 * contacts and shareable conversations in parallel to offer sharing with friends. Choosing a
 * conversation sends the item as a chat message, then closes the dialog and posts a local chat
 * notification; choosing a contact first creates a peer-to-peer conversation. itemData and
 * mobileSettings must be assigned in onFirstViewAttach before any URL building or sharing runs.
 */
package com.ixbevex.chatshare.presentation.sharedialog

import com.ixbevex.chatshare.ShareDialogFeature
import com.ixbevex.chatshare.model.store.ShareDataStore
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import app.conversation.filter.filterOutPeerConflicts
import app.catalog.model.isDigital
import io.reactivex.Completable
import io.reactivex.Single
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.core.model.interactor.notification.NotificationManager
import app.resources.ResourceIds
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.ChatEventMessageType
import com.ixbevex.analytics.events.trackMessageSentEvent
import com.ixbevex.coreentity.entity.notification.Notification
import android.net.Uri
import com.ixbevex.chat.entity.content.ProductContent
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.exception.UploadContactsIsNotAllowedException
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser
import timber.log.Timber
import moxy.InjectViewState

@InjectViewState
class SharePresenter(
    private val contactInteractor: ContactInteractor,
    private val chatInteractor: ChatInteractor,
    private val sessionInteractor: SessionInteractor,
    private val shareDataStore: ShareDataStore,
    private val resourceManager: ResourceManager,
    private val localeManager: LocaleManager,
    private val errorHandler: ErrorHandler,
    private val notificationManager: NotificationManager,
    private val coordinator: FeatureCoordinator<ShareDialogFeature.Action>,
) : RxMvpPresenter<ShareView>() {
    /**
     * Assigned only in onFirstViewAttach when the store returns both item and settings; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var itemData: ShareDataStore.Data
    private lateinit var mobileSettings: MobileSettings

    private fun buildMerchantUrl(merchant: Merchant): String {
        val baseUri = Uri.parse(mobileSettings.sharingBaseUrl)
        return Uri.Builder()
            .scheme(baseUri.scheme)
            .authority(baseUri.authority)
            .path("/catalog/digitalProducts")
            .apply {
                appendQueryParameter("merchantId", merchant.id)
            }
            .build()
            .toString()
    }

    /**
     * Same construction as buildMerchantUrl, but with the singular product path and a productId
     * parameter.
     */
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

    /**
     * Emits the contacts that have at least one Ixbevex identity, paired with the flag the view
     * receives as isUploadContactsAllowed.
     */
    private fun loadContacts(): Single<Pair<List<Contact>, Boolean>> =
        contactInteractor.getContacts()
            .map { contacts ->
                val appUserContacts = contacts
                    .filter { it.users.any { identity -> identity is ContactUser.Ixbevex } }
                // A successful load always reports true; firstOrError takes only the first
                // emission, and an empty stream errors and falls through to the handler below.
                return@map Pair(appUserContacts, true)
            }
            .firstOrError()
            // On failure: no contacts; the flag is false only when contacts upload is not allowed
            .onErrorResumeNext {
                Single.just(Pair(emptyList<Contact>(), it !is UploadContactsIsNotAllowedException))
            }

    /**
     * Keeps only conversations whose isSharingAllowed is set; any error becomes an empty list, so
     * this source never fails the zip in loadShareData.
     */
    private fun loadConversations(): Single<List<ChatConversation>> =
        chatInteractor.getConversations(null)
            .map { data ->
                data.asSequence()
                    .filter { it.conversation.isSharingAllowed }
                    .map { it.conversation }
                    .toList()
            }.onErrorReturnItem(emptyList())

    /**
     * Digital items link to the in-app catalog URLs built above; every other item uses the
     * settings' formatting for its id.
     */
    private fun buildShareUrl() = when (val data = itemData) {
        is ShareDataStore.Data.MerchantItem -> {
            if (data.merchant.isDigital()) {
                buildMerchantUrl(data.merchant)
            } else {
                mobileSettings.formatShareMerchantUrl(data.merchant.id)
            }
        }

        is ShareDataStore.Data.ProductItem -> {
            if (data.product.isDigital) {
                buildProductUrl(data.product)
            } else {
                mobileSettings.formatShareProductUrl(data.product.id)
            }
        }
    }

    /**
     * zip waits for both loads; since each source recovers from its own errors, the view gets a
     * result even when contacts or conversations fail to load.
     */
    private fun loadShareData() {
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
                viewState.showShareWithFriends(
                    contacts = contacts.filterOutPeerConflicts(conversations),
                    isUploadContactsAllowed = isInitialContactsUploaded,
                    conversations = conversations,
                )
            }
            .disposeOnDestroy()
    }

    /**
     * Tracks analytics, sends the item and notifies on success; analytics are recorded before the
     * send finishes, so a failed send is still counted.
     */
    private fun shareToConversation(conversation: ChatConversation) {
        val conversationId = conversation.id

        sessionInteractor.getSupportConversationId()
            .flatMapSingle { supportConversationId ->
                // True when the target conversation is the support conversation
                val isSent = (conversationId == supportConversationId.orElse(null))

                // Destructures a text-to-Completable pair chosen by item type, letting one success
                // path serve both merchants and products.
                val (successNotificationText: String, shareCompletable: Completable) = when (
                    val selectedItem = itemData
                ) {
                    is ShareDataStore.Data.MerchantItem -> {
                        Analytics.trackMessageSentEvent(
                            messageType = ChatEventMessageType.MERCHANT,
                            conversationId = conversationId,
                            isSupportConversation = isSent,
                        )
                        resourceManager.getString(ResourceIds.sharedMerchantText) to
                            sendMerchantContent(conversationId, selectedItem)
                    }

                    is ShareDataStore.Data.ProductItem -> {
                        Analytics.trackMessageSentEvent(
                            messageType = ChatEventMessageType.PRODUCT,
                            conversationId = conversationId,
                            isSupportConversation = isSent,
                        )
                        resourceManager.getString(ResourceIds.sharedProductText) to
                            sendProductContent(conversationId, selectedItem)
                    }
                }
                // toSingleDefault emits the notification text only after the send completes, so
                // close and notify run only on success.
                shareCompletable
                    .toSingleDefault(successNotificationText)
            }
            .subscribe({ successNotificationText ->
                viewState.close()
                // The notification uses the conversation's name and id with the chosen text; the
                // remaining arguments are null.
                notificationManager.notify(
                    Notification.Chat(
                        conversation.name,
                        successNotificationText,
                        null,
                        conversation.id,
                        null,
                        null,
                    )
                )
            }, { errorHandler.handle(it) })
            .disposeOnDestroy()
    }

    /**
     * ignoreElement discards the sent message and keeps only completion or error.
     */
    private fun sendMerchantContent(conversationId: String, item: ShareDataStore.Data.MerchantItem): Completable {
        return chatInteractor.sendMerchantMessage(conversationId, item.merchant)
            .ignoreElement()
    }

    private fun sendProductContent(conversationId: String, item: ShareDataStore.Data.ProductItem): Completable {
        // The currency is read from localeManager at send time, not when the dialog opened.
        val productContent = ProductContent(
            product = item.product,
            currency = localeManager.currency.code,
            selectedOptions = item.selectedOptions,
            note = item.note,
            quantity = item.quantity,
        )
        return chatInteractor.sendProductMessage(conversationId, productContent)
            .ignoreElement()
    }

    /**
     * Closes the view on every detach, before the base class releases it.
     */
    override fun detachView(view: ShareView?) {
        viewState.close()
        super.detachView(view)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val item = shareDataStore.getItem()
        val settings = shareDataStore.getMobileSettings()
        // Both values are required; if either is missing the dialog closes and the error handler
        // is given an IllegalStateException.
        if (item != null && settings != null) {
            itemData = item
            mobileSettings = settings
            // The share URL is shown before the session check, so it appears whether or not the
            // user is signed in.
            viewState.prepareUi(item, buildShareUrl())
            // firstOrError takes only the current mode; a later change of mode does not update the
            // dialog.
            sessionInteractor.getSessionMode()
                .firstOrError()
                .subscribe(
                    {
                        if (it == SessionMode.AUTHORIZED) {
                            viewState.showLoadingFriends()
                            loadShareData()
                        } else {
                            viewState.hideShareWithFriends()
                        }
                    }, {
                        // A failed session lookup is logged and handled like an unauthorized
                        // session.
                        Timber.e(it)
                        viewState.hideShareWithFriends()
                    }
                )
                .disposeOnDestroy()
        } else {
            viewState.close()
            errorHandler.handle(IllegalStateException("Can not show dialog because data and settings are null"))
        }
    }

    /**
     * Navigation is left to the coordinator; the presenter only emits the action.
     */
    fun onShareWithFriendsClicked() {
        coordinator.execute(ShareDialogFeature.Action.OnShareWithFriendsClicked())
    }

    fun onShareClicked(conversation: ChatConversation) {
        shareToConversation(conversation)
    }

    /**
     * first throws NoSuchElementException outside the Rx chain if the contact has no Ixbevex
     * identity; contacts listed by loadContacts always have one.
     */
    fun onShareClicked(contact: Contact) {
        contact.users
            .first { it is ContactUser.Ixbevex }
            .let { identity ->
                chatInteractor.createPeerToPeerConversation(identity.id)
                    .flatMap { chatInteractor.getConversation(it) }
            }
            .subscribe({
                shareToConversation(it)
            }, {
                errorHandler.handle(it)
            })
            .disposeOnDestroy()
    }

    /**
     * Closes the view before telling the coordinator to exit the feature.
     */
    fun onDialogDismissed() {
        viewState.close()
        coordinator.execute(ShareDialogFeature.Action.Exit())
    }
}
