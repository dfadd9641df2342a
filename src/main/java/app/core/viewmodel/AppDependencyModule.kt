/*
 * Wires the app's dependencies by hand. Each provide method either builds a concrete object from
 * its parameters or returns an injected implementation under an interface type. Several providers
 * take a ContextProvider, so the notification manager compat, the date formatter and the error
 * messenger all read their Context through whatever provideContextManager supplies. The class
 * holds no state: every method builds a new instance or passes its argument through on each call,
 * and two of them return fixed constants.
 */
package app.core.viewmodel

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.callbacks3.ScreenFeature
import app.callbacks4.RouterProvider
import app.callbacks4.UiError
import app.core.args.LauncherHolder
import app.core.args.ToastPresenter
import com.ixbevex.core.model.data.locale.LocaleManager
import app.meta.Environment2
import app.notification.NotificationProvider
import app.notification.migration.ChannelPruneMigrationV1
import app.notification.migration.ChannelPruneMigrationV2
import app.notification.migration.NotificationMigrator
import app.navigation4.ContextUriProvider
import app.navigation4.NotificationFacade
import app.navigation4.UriSource
import app.offline.OfflineStore
import app.offline.OfflineSyncSession
import app.liveactivity.LiveActivityRemoteViewsFactory
import app.liveactivity.LiveActivityRemoteViewsHelper
import app.liveactivity.NotificationBuilder
import app.liveactivity.NotificationItemFactory
import app.liveactivity.NotificationItemFactoryImpl
import app.ui.ContextProvider
import app.ui.DateFormatter
import app.ui.ErrorHandler
import app.ui.ErrorMessenger
import app.ui.LocalizedFormatter
import app.ui.ListTransformer
import app.ui.LocaleContextProvider
import app.ui.PaymentIconProvider
import app.ui.PaymentMethodUiMapper
import app.ui.PaymentPartFormatter
import app.ui.PaymentPartUiMapper
import com.ixbevex.coreui.ui.ResourceManager
import app.ui.TypeIconMapper
import com.ixbevex.coreui.notifications.system.custom.liveactivity.LiveActivityNotificationBuilder
import tags.NotificationChannels
import com.ixbevex.core.model.data.system.ContextHolder

class AppDependencyModule {


    /**
     * Returns a new anonymous ScreenFeature that overrides no members.
     */
    fun provideSmsRetrieverCallback(smsRetrieverActivityLauncherManager: LauncherHolder): ScreenFeature {
        return object : ScreenFeature {}
    }



    fun provideSmsRetrieverManager(contextManager: ContextProvider): ToastPresenter {
        return ToastPresenter(contextManager)
    }

    fun provideSmsLauncherManager(): LauncherHolder {
        return LauncherHolder()
    }

    /**
     * The anonymous ContextHolder reads contextManager.context on every access instead of storing
     * it once, so it follows whatever the ContextProvider returns at that moment.
     */
    fun provideContextProvider(contextManager: ContextProvider): ContextHolder {
        return object : ContextHolder {
                override val context: Context
                    get() = contextManager.context
        }
    }


    /**
     * Binds LocaleContextProvider to the ContextProvider type by returning the same instance
     * unchanged.
     */
    fun provideContextManager(impl: LocaleContextProvider): ContextProvider {
        return impl
    }


    fun provideNotifier(
        contextManager: ContextProvider,
        resourceManager: ResourceManager,
        notificationManager: OfflineSyncSession,
        uiLocalizator: DateFormatter,
        environment: Environment2,
        remoteLogger: UiError,
    ): ErrorHandler {
        // isDebug is true only when environment equals Environment2.SANDBOX, and false for any
        // other value. The OfflineSyncSession argument is passed in as the notificationManager.
        return ErrorMessenger(
            contextProvider = contextManager,
            resourceManager = resourceManager,
            notificationManager = notificationManager,
            localizator = uiLocalizator,
            remoteLogger = remoteLogger,
            isDebug = environment == Environment2.SANDBOX
        )
    }

    /**
     * Returns the same constant on every call.
     */
    fun provideRetryDelay(): Long = 400L

    fun provideLiveActivityItemsMapper(liveActivityItemsMapperImpl: NotificationItemFactoryImpl): NotificationItemFactory {
        return liveActivityItemsMapperImpl
    }

    fun provideLiveActivityTimeout(): Long {
        return 59000L
    }

    fun provideLiveActivityNotificationBuilder(liveActivityNotificationBuilderImpl: LiveActivityNotificationBuilder): NotificationBuilder {
        return liveActivityNotificationBuilderImpl
    }

    fun provideLiveActivityRemoteViews(liveActivityRemoteViewsHelper: LiveActivityRemoteViewsFactory): LiveActivityRemoteViewsHelper {
        return liveActivityRemoteViewsHelper
    }

    /**
     * Builds a new NotificationMigrator over the given NotificationChannels on each call. The two
     * channel-prune migrations are listed with V1 before V2.
     */
    fun provideNotificationChannels(notificationManagerWrapper: NotificationChannels): NotificationMigrator {
        return NotificationMigrator(
            repo = notificationManagerWrapper,
            migrations = listOf(
                ChannelPruneMigrationV1(),
                ChannelPruneMigrationV2(),
            )
        )
    }

    fun provideNotificationCleaner(appNotificationCleaner: NotificationFacade): OfflineStore {
        return appNotificationCleaner
    }

    /**
     * Wraps the Context that the ContextProvider returns at the time of this call.
     */
    fun provideNotificationCompat(contextManager: ContextProvider): NotificationManagerCompat {
        return NotificationManagerCompat.from(contextManager.context)
    }
    fun provideNotificationResources(notificationResourcesProviderImpl: ContextUriProvider): UriSource {
        return notificationResourcesProviderImpl
    }


    /**
     * Creates a fresh TypeIconMapper on each call instead of taking one as a parameter.
     */
    fun provideDefaultStore(): ListTransformer {
        return TypeIconMapper()
    }

    fun provideStoreImpl(impl: PaymentMethodUiMapper): PaymentIconProvider {
        return impl
    }

    fun provideStoreBinding(
        impl: PaymentPartUiMapper
    ): PaymentPartFormatter {
        return impl
    }

    /**
     * LocalizedFormatter takes the locale manager first and the context provider second, the
     * reverse of this method's parameter order.
     */
    fun provideLocalizator(contextHolder: ContextProvider, localeManager: LocaleManager): DateFormatter {
        return LocalizedFormatter(localeManager, contextHolder)
    }


    fun provideWorkerNotificationBuilder(workerNotificationBuilderImpl: NotificationProvider): RouterProvider {
        return workerNotificationBuilderImpl
    }
}
