/*
 * Defines the chat conversation flow feature: a fragment entry point, the dependencies it needs
 * from its host, the navigation actions it can emit, and a Dagger component that wires the
 * conversation screen and its child features together. The component factory takes a
 * ConversationKind, and the module derives the conversation id, the support-conversation flag and
 * the optional support trigger from it. The module also binds the chat interactor as every message
 * sender and builds the message display plugins, the editor action elements and the day delimiter
 * strings. Every module binding is FeatureRetainScope, so each object is created once per
 * component.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation

import androidx.fragment.app.Fragment

import com.ixbevex.acceptorder.AcceptOrderFeature
import com.ixbevex.addresspicker.LocationMapPickerFeature
import com.ixbevex.chat.ChatConversationFeature
import com.ixbevex.chat.ChatGroupConversationInfoFeature
import com.ixbevex.chat.DamagedItemsFeature
import com.ixbevex.chat.MeltaDexFeature
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.coreui.model.TextMessageSender
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFeature
import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin
import com.ixbevex.chat.coreui.ui.editor.MessageEditorWidget
import com.ixbevex.chat.entity.content.ProductContent
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.ui.conversation.DamagedItemsAnswerPlugin
import com.ixbevex.chat.ui.conversation.DamagedItemsQuestionPlugin
import com.ixbevex.chat.ui.conversation.MerchantMessagePlugin
import com.ixbevex.chat.ui.conversation.MissingItemsAnswerPlugin
import com.ixbevex.chat.ui.conversation.MissingItemsQuestionPlugin
import com.ixbevex.chat.ui.conversation.OrderMessagePlugin
import com.ixbevex.chat.ui.conversation.ProductMessagePlugin
import com.ixbevex.chat.ui.entity.TextFormatter
import com.ixbevex.chat.ui.missingitems.MissingItemsFeature
import com.ixbevex.chat.ui.newmessage.ProductsActionElement
import com.ixbevex.chat.ui.newmessage.location.LocationActionElement
import com.ixbevex.chat.ui.newmessage.location.LocationMessageSender
import com.ixbevex.chat.ui.newmessage.location.LocationStateModel
import com.ixbevex.chat.ui.newmessage.media.MediaActionElement
import com.ixbevex.chat.ui.newmessage.media.MediaMessageSender
import com.ixbevex.chat.ui.newmessage.media.MediaUriStateModel
import com.ixbevex.chat.ui.newmessage.media.PermissionResolver
import com.ixbevex.chat.ui.plugin.ImageMessagePlugin
import com.ixbevex.chat.ui.plugin.LocationMessagePlugin
import com.ixbevex.chat.ui.plugin.SelectorAnswerPlugin
import com.ixbevex.chat.ui.plugin.SelectorQuestionInactivePlugin
import com.ixbevex.chat.ui.plugin.SelectorQuestionPlugin
import com.ixbevex.chat.ui.plugin.ServiceMessagePlugin
import com.ixbevex.chat.ui.plugin.TextMessagePlugin
import com.ixbevex.chat.ui.plugin.UnknownMessagePlugin
import com.ixbevex.chat.ui.plugin.UrlMessagePlugin
import com.ixbevex.chat.ui.plugin.VideoMessagePlugin
import com.ixbevex.chat.ui.util.ChatEnvironment
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.R
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.ixbevex.productoptions.ProductDataCache
import com.ixbevex.productoptions.ProductOptionsDialogDataStore
import com.ixbevex.productoptions.ProductOptionsDialogFeature
import com.ixbevex.toyou.android.app.presentation.chat.conversation.ChatConversationFlowPresenter

import dagger.BindsInstance
import dagger.Provides

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

import javax.inject.Named

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

object ChatConversationFlowFeature {

    /**
     * Delegates to the fragment's own factory, which receives the conversation kind unchanged.
     */
    fun createFragment(conversationKind: ConversationKind): Fragment =
        ChatConversationFlowFragment.create(conversationKind)

    /**
     * Host-supplied services needed by this flow. It re-declares sessionInteractor from
     * ChatConversationFlowFeatureDependencies as an override so the property is also declared
     * here.
     */
    interface Dependencies : ChatConversationFlowFeatureDependencies {
        val contextHolder: ContextHolder
        val chatEnvironment: ChatEnvironment
        val favoritesInteractor: FavoritesInteractor
        val appInfo: AppInfo
        val appUpdateInteractor: AppUpdateInteractor
        override val sessionInteractor: SessionInteractor
    }

    /**
     * Outcomes the flow reports to its host as FeatureAction values. Being sealed, a when over
     * Action can list every subtype without an else branch.
     */
    sealed class Action : FeatureAction {
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class OpenCatalogMerchantToTagsScreen(val merchant: Merchant) : Action()
        class OpenAppUpdate(val url: String) : Action()
        class OpenProduct(val productContent: ProductContent) : Action()
        class OpenDelivery() : Action()
        class OpenOrder(val orderId: String) : Action()
        class Exit() : Action()
    }

    /**
     * One component instance owns all FeatureRetainScope bindings below. It implements the
     * Dependencies interfaces of the listed child features, so the same object can be passed to
     * each of them.
     */
    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [
            Module::class,
            ChatConversationFlowFeatureCoordinatorModule::class
        ]
    )
    abstract class Component : HostComponent(),
        ChatConversationFeature.Dependencies,
        ChatGroupConversationInfoFeature.Dependencies,
        LocationMapPickerFeature.Dependencies,
        ProductOptionsDialogFeature.Dependencies,
        ForceUpdateFeature.Dependencies,
        MeltaDexFeature.Dependencies,
        MediaCaptureFeature.Dependencies,
        DamagedItemsFeature.Dependencies,
        MissingItemsFeature.Dependencies,
        AcceptOrderFeature.Dependencies {

        abstract fun getPresenter(): ChatConversationFlowPresenter

        abstract fun inject(fragment: ChatConversationFlowFragment)

        @dagger.Component.Factory
        interface Factory {
            // ConversationKind is bound as an instance here, and every module provider that takes
            // it reads this value.
            fun create(
                @BindsInstance conversationKind: ConversationKind,
                dependencies: Dependencies
            ): Component
        }
    }

    @dagger.Module
    class Module {

        @FeatureRetainScope
        @Provides
        fun provideRouter(cicerone: Cicerone<HostRouter>): Router = cicerone.router

        @FeatureRetainScope
        @Provides
        fun provideConversationId(
            conversationKind: ConversationKind,
            sessionInteractor: SessionInteractor,
        ): String =
            when (conversationKind) {
                is ConversationKind.Conversation -> conversationKind.conversationId
                is ConversationKind.SupportConversation -> sessionInteractor.getSupportConversationIdValue()!!
            }

        @FeatureRetainScope
        @Provides
        fun provideSupportConversationTrigger(
            conversationKind: ConversationKind,
        ): SupportConversationTrigger? =
            (conversationKind as? ConversationKind.SupportConversation)?.supportConversationTrigger

        @FeatureRetainScope
        @Provides
        fun provideIsSupportConversation(
            conversationId: String,
            sessionInteractor: SessionInteractor,
        ): Boolean =
            conversationId == sessionInteractor.getSupportConversationIdValue()

        @FeatureRetainScope
        @Provides
        fun provideLocationActionElementCoordinator(
            router: Router,
        ): LocationActionElement.Coordinator = object : LocationActionElement.Coordinator {
            override fun openLocationPicker() {
                router.navigateTo("location_picker_screen")
            }
        }

        @FeatureRetainScope
        @Provides
        fun provideMediaActionElementCoordinator(
            router: Router,
        ): MediaActionElement.Coordinator = object : MediaActionElement.Coordinator {
            override fun takePicture() {
                router.navigateTo("camera_picture_screen")
            }

            override fun makeVideo() {
                router.navigateTo("camera_video_screen")
            }
        }

        @FeatureRetainScope
        @Provides
        fun provideLocationStateModel(): LocationStateModel =
            LocationStateModel()

        @FeatureRetainScope
        @Provides
        @Named("TakenPicture")
        fun provideTakenPictureStateModel(): MediaUriStateModel =
            MediaUriStateModel()


        @FeatureRetainScope
        @Provides
        @Named("MadeVideo")
        fun provideMadeVideoStateModel(): MediaUriStateModel =
            MediaUriStateModel()

        @FeatureRetainScope
        @Provides
        fun providePermissionResolver(): ChatPermissionResolver =
            ChatPermissionResolver()

        @FeatureRetainScope
        @Provides
        fun provideChatPermissionResolver(
            chatPermissionResolver: ChatPermissionResolver
        ): PermissionResolver =
            chatPermissionResolver

        @FeatureRetainScope
        @Provides
        fun provideLocationMessageSender(
            chatInteractor: ChatInteractor,
        ): LocationMessageSender = chatInteractor

        /**
         * Text messages from the editor are sent through the same ChatInteractor.
         */
        @FeatureRetainScope
        @Provides
        fun provideTextMessageSender(
            chatInteractor: ChatInteractor,
        ): TextMessageSender = chatInteractor

        @FeatureRetainScope
        @Provides
        fun provideMediaMessageSender(
            chatInteractor: ChatInteractor,
        ): MediaMessageSender = chatInteractor

        @FeatureRetainScope
        @Provides
        fun provideActionElementsList(
            mediaActionElement: MediaActionElement,
            locationActionElement: LocationActionElement,
            productsActionElement: ProductsActionElement,
        ): List<MessageEditorWidget.ActionElement> =
            listOf(
                productsActionElement,
                mediaActionElement,
                locationActionElement,
            )

        @FeatureRetainScope
        @Provides
        fun provideChatTextFormatter(
            uiLocalizator: UiLocalizator
        ): TextFormatter {
            // Time and number formatting is forwarded unchanged to UiLocalizator, so the chat
            // plugins follow the app's localisation.
            return object : TextFormatter {
                override fun formatTime(instant: Instant): String {
                    return uiLocalizator.formatTime(instant)
                }

                override fun formatNumber(number: Int): String {
                    return uiLocalizator.formatNumber(number)
                }
            }
        }

        @FeatureRetainScope
        @Provides
        fun provideMessageDisplayPlugins(
            textFormatter: TextFormatter,
            uiLocalizator: UiLocalizator,
            chatEnvironment: ChatEnvironment,
        ): List<MessageDisplayPlugin> {
            return listOf(
                ServiceMessagePlugin(),
                TextMessagePlugin(textFormatter),
                UrlMessagePlugin(textFormatter),
                LocationMessagePlugin(textFormatter, chatEnvironment),
                ImageMessagePlugin(textFormatter),
                VideoMessagePlugin(textFormatter),
                ProductMessagePlugin(uiLocalizator),
                OrderMessagePlugin(uiLocalizator),
                MerchantMessagePlugin(uiLocalizator),
                SelectorQuestionPlugin(),
                SelectorQuestionInactivePlugin(textFormatter),
                SelectorAnswerPlugin(textFormatter),
                DamagedItemsQuestionPlugin(uiLocalizator),
                DamagedItemsAnswerPlugin(uiLocalizator),
                MissingItemsQuestionPlugin(uiLocalizator),
                MissingItemsAnswerPlugin(uiLocalizator),
            )
        }

        @FeatureRetainScope
        @Provides
        fun provideUnknownMessageTypeDisplayPlugin(
            textFormatter: TextFormatter
        ): MessageDisplayPlugin {
            return UnknownMessagePlugin(textFormatter)
        }

        @FeatureRetainScope
        @Provides
        fun provideStringsProvider(
            contextHolder: ContextHolder,
            uiLocalizator: UiLocalizator,
        ): ConversationWidgetFeature.StringsProvider {
            return object : ConversationWidgetFeature.StringsProvider {
                /**
                 * Builds local-midnight boundaries for yesterday, today, tomorrow and the day
                 * after. It converts the message's created epoch millis in the system zone, the
                 * same zone LocalDate.now() uses, so the two sides are comparable.
                 */
                override fun getDelimiterString(chatMessage: ChatMessage): String {
                    val today = LocalDate.now().atStartOfDay()
                    val yesterday = today.minusDays(1)
                    val tomorrow = today.plusDays(1)
                    val afterTomorrow = today.plusDays(2)
                    val chatMessageDate =
                        LocalDateTime.ofInstant(
                            Instant.ofEpochMilli(chatMessage.created),
                            ZoneId.systemDefault(),
                        )
                    // Each day range includes its start and excludes its end
                    return when {
                        // A message created 30 minutes before today's midnight lies in [yesterday,
                        // today) and gets the yesterday label, while one created exactly at
                        // today's midnight matches the next branch instead.
                        chatMessageDate >= yesterday && chatMessageDate < today -> contextHolder.context.getString(R.string.messages_chat_date_yesterday)
                        chatMessageDate >= today && chatMessageDate < tomorrow -> contextHolder.context.getString(R.string.messages_chat_date_today)
                        // A created time up to a day ahead of local midnight, for example a device
                        // clock behind the server clock, gets the tomorrow label.
                        chatMessageDate >= tomorrow && chatMessageDate < afterTomorrow -> contextHolder.context.getString(
                            R.string.messages_chat_date_tomorrow
                        )

                        // Anything outside the three-day window falls through to here. If it is
                        // still in the current calendar year, the day-of-year format is used; a
                        // message from an earlier or later year goes to formatDay.
                        chatMessageDate.year == today.year ->
                            uiLocalizator.formatDayOfYear(
                                Instant.ofEpochMilli(
                                    chatMessage.created
                                ), true
                            )

                        else -> uiLocalizator.formatDay(Instant.ofEpochMilli(chatMessage.created), true)
                    }
                }
            }
        }

        @FeatureRetainScope
        @Provides
        fun provideProductOptionsDialogDataStore(
            productDataCache: ProductDataCache,
        ): ProductOptionsDialogDataStore =
            ProductOptionsDialogDataStore {
                productDataCache.data
            }
    }
}
