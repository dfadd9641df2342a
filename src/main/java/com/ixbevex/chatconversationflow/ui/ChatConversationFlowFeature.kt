/*
 * Sets up the chat conversation screen: it creates the fragment for a SettingScope and defines the
 * dependency graph, the parent dependencies and the Dagger module behind that screen. The graph is
 * built by its Factory from a SettingScope and a parent Component. The module's providers turn
 * those inputs into what the screen consumes: editor action elements, text and date formatters,
 * the conversation id, navigation, media pickers and the list of message renderers. The scope
 * chosen at creation decides how the conversation id and the support topic are derived. Effect
 * lists the one-shot UI effects the screen can receive.
 */
package com.ixbevex.chatconversationflow.ui

import app.analytics.events.ChargeRequest
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import announcements.AnnouncementFilterRegistryApi
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import app.device.BaseComponent
import app.meta.AppInfo
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import app.navigation5.ChatConversationFlowComposables
import app.navigation5.MediaActionForwarder
import app.navigation5.PermissionRequester
import app.chat.autosave.ChatInternalInteractor
import com.ixbevex.toyou.android.model.chat.ChatLogger
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import chatnavigation.ChatNavigation
import chatnavigation.ChatStateHolder
import app.conversation.injection.ConversationScreens
import app.conversation.injection.NormeLixFactory
import app.conversation.injection.MeltaDexFactory
import addresspicker.SimpleMapPickerScreens
import app.media.strip.EventChannel
import app.media.strip.MediaUploader
import com.ixbevex.chat.ui.newmessage.media.PermissionResolver
import app.inject.component.CheckoutFlowFactory
import com.ixbevex.chat.api.entity.content.ProductContent
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory
import com.ixbevex.chat.coreui.ui.editor.MessageEditorWidget
import com.ixbevex.chat.ui.newmessage.ProductsActionElement
import com.ixbevex.chat.ui.newmessage.location.LocationActionElement
import com.ixbevex.chat.ui.newmessage.media.MediaActionElement
import com.ixbevex.chatconversationflow.presentation.ChatConversationFlowPresenter
import com.ixbevex.coreentity.entity.catalog.Merchant
import valvovex.AudioContentFactory
import valvovex.DownloadContentFactory
import valvovex.FileContentFactory
import valvovex.ImageContentFactory
import valvovex.LinkContentFactory
import valvovex.LocationContentFactory
import valvovex.QuickReplyContentFactory
import contentfactories.StickerContentFactory
import contentfactories.SystemContentFactory
import valvovex.VideoContentFactory
import app.autosave.SettingScope
import app.autosave.SupportTopic
import dagger.Provides
import effect.UiEffect
import app.repository3.FavoritesRepository
import app.callbacks4.MediaStorage
import app.callbacks4.ServiceProvider
import app.update.dialog.ForceUpdateFeature
import gallery.GalleryPageLoader
import app.conversation.injection.GroupMembersScreens
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import app.keystore.KeyStore2
import app.ui.DateFormatter
import app.compose.LanveViaColors
import app.merchant4.MerchantApi
import app.chat.ui.MessageTextFormatter
import missingitems.MissingItemsSheetFactory
import app.order5.OrderKind3
import app.component5.OrderDetailsScreens
import app.productoptions.ProductOptionsDataHolder
import app.productoptions.ProductOptionsModule
import app.productoptions.ProductOptionsViewModel
import app.checkout.contract.ProductScreens
import app.resources.ResourceIds
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.chat.ui.entity.TextFormatter
import app.theme5.AppTheme
import app.platform.Vendor
import app.conversation.widgets.AddItemsWidgetProvider
import widgets.ConversationEventWidgetProvider
import app.conversation.widgets.DigitalProductOrderWidgetProvider
import app.conversation.widgets.MerchantWidgetProvider
import app.conversation.widgets.NullWidgetProvider
import app.conversation.widgets.OrderPhotosWidgetProvider
import app.conversation.widgets.OrderWidgetProvider
import app.conversation.widgets.ProductWidgetFactory
import app.conversation.widgets.RatingWidgetFactory
import app.conversation.widgets.TextWidgetProvider

object ChatConversationFlowFeature {

    /**
     * Passes the scope unchanged to ChatConversationFlowFragment.newInstance, so the fragment
     * carries the same SettingScope that later builds the graph.
     */
    fun newFragment(conversationKind: SettingScope): Fragment =
        ChatConversationFlowFragment.newInstance(conversationKind)

    /** Component graph of the chat conversation flow, created through [Factory]. */
    abstract class ChatConversationFlowViewBase : BaseComponent(),
        ConversationScreens.ConversationDependencies,
        SimpleMapPickerScreens.SimpleMapPickerComponent,
        GroupMembersScreens.GroupMembersDependencies,
        ProductOptionsModule.ProductOptionsDependencies,
        ForceUpdateFeature.ComponentDependencies,
        MeltaDexFactory.MeltaDexComponent,
        NormeLixFactory.NormeLixComponent,
        MissingItemsSheetFactory.MissingItemsParentComponent,
        CheckoutFlowFactory.CheckoutFlowComponent,
        OrderDetailsScreens.OrderDetailsDependencies,
        ProductScreens.ProductKey {

        // Presenter that the bound fragment reads from the graph.
        abstract val presenter: ChatConversationFlowPresenter

        abstract fun bindFragment(fragment: ChatConversationFlowFragment)

        // The SettingScope passed to create is the value that provideConversationId and
        // provideConversationAction branch on. The parent Component supplies every upstream
        // dependency.
        interface Factory {
            fun create(
                conversationKind: SettingScope,
                component: Component
            ): ChatConversationFlowViewBase
        }
    }


    /**
     * Effects are plain classes rather than data classes or objects, so they compare by identity.
     * Two Idle or Close instances are never equal, and emitting a second one is not seen as a
     * duplicate of the first.
     */
    sealed class Effect : UiEffect {
        class OpenMerchant(val merchant: Merchant) : Effect()
        /**
         * label is nullable, so consumers must handle a product opened without one.
         */
        class OpenProduct(val productContent: ProductContent, val label: String?) : Effect()
        class OpenOrder(val orderId: String) : Effect()
        class OpenUrl(val url: String) : Effect()
        class OpenOrderProgress(val orderProgressInfo: OrderKind3) : Effect()
        /**
         * action is nullable, matching provideConversationAction, which yields null outside a
         * support scope.
         */
        class OpenOrderReview(val action: SupportTopic?) : Effect()
        class Dial(val phoneNumber: String) : Effect()
        /**
         * Carries the picked media's Uri, an enabled flag and the ChargeRequest source the pick
         * came from.
         */
        class MediaSelected(
            val uri: Uri,
            val enabled: Boolean,
            val source: ChargeRequest.ChargeSource
        ) : Effect()

        class Idle : Effect()
        class Dismiss : Effect()
        class Reload : Effect()
        class Close : Effect()
        /**
         * Opening a payment needs all three ids together: the order, the task within it and the
         * payment request.
         */
        class OpenPayment(
            val orderId: String,
            val taskId: String,
            val paymentRequestId: String
        ) : Effect()

        /**
         * Same order and task pair as OpenPayment, without a payment request id.
         */
        class OpenTask(
            val orderId: String,
            val taskId: String
        ) : Effect()
    }

    /**
     * Everything the feature needs from its parent graph, on top of ChatConversationFlowComponent.
     * Factory.create takes one instance of it, and property types are as declared here, whatever
     * their names suggest.
     */
    interface Component : ChatConversationFlowComponent {
        val httpClient2: KeyStore2
        val catalogInteractor: CatalogInteractor
        val chatEventsSource: Vendor
        val notificationsSource: AnnouncementFilterRegistryApi
        val analyticsTracker2: FavoritesRepository
        val contextHolder: ContextHolder
        val sessionInteractor: SessionInteractor
        val appInfo: AppInfo
        val paymentInteractor: MerchantApi
        val featureFlags: GalleryPageLoader
        val deepLinkParser: ServiceProvider
        val appUpdateInteractor: AppUpdateInteractor
    }

    /**
     * Bindings for the conversation graph. None of the providers carries a scope annotation, so
     * each injection point gets a fresh result.
     */
    @dagger.Module
    class Module {

        /**
         * The returned order is products, media, location, whatever the parameter order. The
         * editor receives the actions in exactly this list order, so reordering the list changes
         * what the user sees.
         */
        @Provides
        fun provideActions(
            mediaActionElement: MediaActionElement,
            locationActionElement: LocationActionElement,
            productsActionElement: ProductsActionElement
        ): List<MessageEditorWidget.ActionElement> {
            return listOf(productsActionElement, mediaActionElement, locationActionElement)
        }

        /**
         * Binds the PermissionRequester it is given as the PermissionResolver, with no wrapping.
         */
        @Provides
        fun providePermissionResolver(chatPermissionResolver: PermissionRequester):
                PermissionResolver {
            return chatPermissionResolver
        }

        /**
         * Adapter that forwards each TextFormatter call to the matching DateFormatter method with
         * the same argument. It adds no formatting of its own, so locale rules live entirely in
         * DateFormatter.
         */
        @Provides
        fun provideTextFormatter(uiLocalizator: DateFormatter):
                TextFormatter {
            return object : TextFormatter {
                override fun formatInt(value: Int): String {
                    return uiLocalizator.formatInt(value)
                }

                override fun formatLongCompact(value: Long): String {
                    return uiLocalizator.formatLongCompact(value)
                }

                override fun formatInstant(instant: Instant): String {
                    return uiLocalizator.formatInstant(instant)
                }
            }
        }

        /**
         * A ConversationScope supplies its own id. A SupportScope reads the session's support
         * conversation id, and the !! throws NullPointerException when that id is null. The when
         * has no else branch, so adding a SettingScope subtype breaks compilation here until it is
         * handled.
         */
        @Provides
        fun provideConversationId(
            conversationKind: SettingScope,
            sessionInteractor: SessionInteractor
        ): String {
            return when (conversationKind) {
                is SettingScope.ConversationScope -> {
                    conversationKind.conversationId
                }

                is SettingScope.SupportScope -> {
                    sessionInteractor.supportConversationId!!
                }
            }
        }

        /**
         * True only when the provided id equals the session's support id. For a SupportScope that
         * holds by construction, since provideConversationId returned that same id. For a
         * ConversationScope whose id is "abc", it is true only if the support id is also "abc",
         * and false when the support id is null.
         */
        @Provides
        fun isCurrentConversation(
            conversationId: String,
            sessionInteractor: SessionInteractor
        ): Boolean {
            return conversationId == sessionInteractor.supportConversationId
        }

        /**
         * Choosing a location calls router.g with the "location_picker_screen" key; nothing else
         * happens on that callback.
         */
        @Provides
        fun provideLocationPicker(
            router: ru.terrakok.cicerone.Router,
        ): LocationActionElement.LocationCoordinator {
            return object : LocationActionElement.LocationCoordinator {
                override fun onLocationChosen() {
                    router.g("location_picker_screen")
                }
            }
        }

        /**
         * ChatInternalInteractor is exposed under three interfaces: ChatNavigation here,
         * MediaUploader and ChatLogger below.
         */
        @Provides
        fun provideChatNavigation(
            chatInternalInteractor: ChatInternalInteractor,
        ): ChatNavigation {
            return chatInternalInteractor
        }

        /**
         * Unscoped, so every consumer that injects ChatStateHolder gets its own new instance
         * rather than shared state.
         */
        @Provides
        fun provideChatStateHolder(): ChatStateHolder {
            return ChatStateHolder()
        }

        /**
         * Binds the forwarder it is given directly as the media action coordinator.
         */
        @Provides
        fun provideMediaPicker(impl: MediaActionForwarder):
                MediaActionElement.MediaActionCoordinator {
            return impl
        }

        /**
         * Both methods suspend while MediaStorage creates the target file. Camera requests get the
         * Uri from createVideoFile, and gallery requests get the Uri from createImageFile.
         */
        @Provides
        fun provideMediaFileSource(
            fileHelper: MediaStorage
        ):
                MediaActionElement.FileUriProvider {
            return object : MediaActionElement.FileUriProvider {
                override suspend fun provideCameraUri(): Uri {
                    return fileHelper.createVideoFile()
                }

                override suspend fun provideGalleryUri(): Uri {
                    return fileHelper.createImageFile()
                }
            }
        }

        /**
         * Both members are getters, so each read calls getComposableContent again rather than
         * caching a value.
         */
        @Provides
        fun provideMediaActionElementLanveViaParamsProvider():
                MediaActionElement.LanveViaParamsProvider {
            return object : MediaActionElement.LanveViaParamsProvider {

                override val stripParams
                    get() = ChatConversationFlowComposables.getComposableContent()

                /**
                 * Returns a composable lambda, so AppTheme.colorScheme is read during composition
                 * and follows the theme active at that point. The LanveViaColors arguments are
                 * positional: surface, accent, onSurface, divider.
                 */
                override val lanveViaColors: @Composable () -> LanveViaColors
                    get() = {
                        val colorScheme = AppTheme.colorScheme
                        LanveViaColors(
                            colorScheme.surface,
                            colorScheme.accent,
                            colorScheme.onSurface,
                            colorScheme.divider
                        )
                    }
            }
        }

        /**
         * Unscoped like ChatStateHolder: each injection gets a separate EventChannel, so two
         * consumers share events only if they receive the same injected instance.
         */
        @Provides
        fun provideTypingState(): EventChannel {
            return EventChannel()
        }

        @Provides
        fun provideChatEvents(
            chatInternalInteractor: ChatInternalInteractor,
        ): MediaUploader {
            return chatInternalInteractor
        }

        /**
         * Renderers are handed over in this fixed list order. Most take TextFormatter or
         * DateFormatter; DownloadContentFactory, QuickReplyContentFactory and RatingWidgetFactory
         * take none. SystemContentFactory is not in this list but is bound separately below as a
         * single ConversationWidgetFactory.
         */
        @Provides
        fun provideMessageRenderers(
            textFormatter: TextFormatter,
            uiLocalizator: DateFormatter
        ): List<ConversationWidgetFactory> {
            return listOf(
                DownloadContentFactory(),
                LinkContentFactory(textFormatter),
                AddItemsWidgetProvider(textFormatter),
                TextWidgetProvider(textFormatter),
                OrderPhotosWidgetProvider(uiLocalizator),
                StickerContentFactory(textFormatter),
                LocationContentFactory(textFormatter),
                ImageContentFactory(textFormatter),
                VideoContentFactory(textFormatter),
                ProductWidgetFactory(uiLocalizator),
                OrderWidgetProvider(uiLocalizator),
                MerchantWidgetProvider(uiLocalizator),
                QuickReplyContentFactory(),
                AudioContentFactory(textFormatter),
                FileContentFactory(textFormatter),
                ConversationEventWidgetProvider(uiLocalizator),
                NullWidgetProvider(uiLocalizator),
                DigitalProductOrderWidgetProvider(uiLocalizator),
                RatingWidgetFactory()
            )
        }

        /**
         * A new PermissionRequester on each injection; providePermissionResolver receives one such
         * instance.
         */
        @Provides
        fun provideMessageBuilder(): PermissionRequester {
            return PermissionRequester()
        }

        @Provides
        fun provideProductOptionsData(
            productOptionsDialogDataCache: ProductOptionsViewModel
        ): ProductOptionsDataHolder {
            // The bound reference productOptionsDialogDataCache::data reads the view model's data
            // property at each access. The holder therefore sees the current value, not a copy
            // taken at construction.
            return ProductOptionsDataHolder(productOptionsDialogDataCache::data)
        }

        @Provides
        fun provideRouter(
            cicerone: ru.terrakok.cicerone.Cicerone<*>,
        ): ru.terrakok.cicerone.Router {
            // The unchecked cast fails with ClassCastException if the holder's router is not an
            // ru.terrakok.cicerone.Router.
            return cicerone.router as ru.terrakok.cicerone.Router
        }

        /**
         * Labels a message's day relative to now, with both the message time and today resolved in
         * the system default zone.
         */
        @Provides
        fun provideChatMessageDateFormatter(
            contextHolder: ContextHolder,
            uiLocalizator: DateFormatter
        ): MessageTextFormatter {
            return object : MessageTextFormatter {
                override fun format(chatMessage: ChatMessage): String {
                    // timestamp is treated as epoch milliseconds.
                    val instant = Instant.ofEpochMilli(chatMessage.timestamp)
                    val time = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())

                    val today: LocalDate = LocalDate.now()
                    val startOfDay = today.atStartOfDay()
                    // The windows are half-open: midnight today counts as today, and 23:59 the
                    // previous day counts as yesterday.
                    val startOfYesterday: LocalDateTime = startOfDay.minusDays(1)
                    val startOfTomorrow: LocalDateTime = startOfDay.plusDays(1)
                    return when {
                        time >= startOfYesterday && time < startOfDay -> {
                            contextHolder.context.getString(ResourceIds.yesterday)
                        }

                        time >= startOfDay && time < startOfTomorrow -> {
                            contextHolder.context
                                .getString(ResourceIds.today)
                        }

                        // startOfDay.plusDays(1) equals startOfTomorrow, so this window covers the
                        // whole of tomorrow.
                        time >= startOfDay.plusDays(1) && time < startOfDay.plusDays(2) -> {
                            contextHolder.context
                                .getString(ResourceIds.tomorrow)
                        }

                        // Anything outside the three named days, past or future, in the current
                        // year goes to formatInstantOptional. A message two days ago in the same
                        // year ends up here; one from last year falls to formatDay.
                        time.year == startOfDay.year -> {
                            uiLocalizator.formatInstantOptional(instant, true)
                        }

                        else -> {
                            uiLocalizator.formatDay(instant, true)
                        }
                    }
                }
            }
        }

        /**
         * Only a SupportScope carries a topic; a ConversationScope always yields null.
         */
        @Provides
        fun provideConversationAction(
            conversationKind: SettingScope,
        ): SupportTopic? {
            return if (conversationKind is SettingScope.SupportScope) {
                conversationKind.topic
            } else {
                null
            }
        }

        @Provides
        fun provideChatLogger(
            chatInternalInteractor: ChatInternalInteractor,
        ): ChatLogger {
            return chatInternalInteractor
        }

        /**
         * Binds SystemContentFactory as the single ConversationWidgetFactory, separate from the
         * list provided by provideMessageRenderers.
         */
        @Provides
        fun provideMessageRenderer(
            textFormatter: TextFormatter,
        ): ConversationWidgetFactory {
            return SystemContentFactory(textFormatter)
        }
    }

}
