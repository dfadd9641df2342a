/*
 * Dagger bindings for the core UI layer, all held once per application scope. Several providers
 * wrap ContextManager or SmsRetrieverActivityLauncherManager in small adapters that read their
 * value on each access instead of at creation. Others bind concrete classes to core interfaces:
 * AppNotificationCleaner serves as NotificationCleaner and InAppNotificationShower as
 * NotificationDelayer. The error handler's behaviour depends on the app environment.
 */
package com.ixbevex.coreui.di

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.interactor.notification.NotificationCleaner
import com.ixbevex.core.model.interactor.notification.NotificationDelayer
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreui.notifications.AppNotificationCleaner
import com.ixbevex.coreui.notifications.inapp.InAppNotificationShower
import com.ixbevex.coreui.notifications.system.migration.MigrationHelper
import com.ixbevex.coreui.notifications.system.migration.Migration_v1_v2
import com.ixbevex.coreui.notifications.system.migration.Migration_v2_v3
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager
import com.ixbevex.universalsmsretriever.utils.ActivityResultLauncherProvider
import dagger.Module
import dagger.Provides

@Module
class CoreUiModule {

    @ApplicationScope
    @Provides
    fun provideUiLocalizator(
        contextHolder: ContextManager,
        localeManager: LocaleManager,
    ) = UiLocalizator(
        localeManager,
        contextHolder,
    )

    @ApplicationScope
    @Provides
    fun provideErrorHandler(
        contextManager: ContextManager,
        resourceManager: ResourceManager,
        notificationManager: NotificationManager,
        uiLocalizator: UiLocalizator,
        environment: AppEnvironment,
        remoteLogger: RemoteLogger,
    ): ErrorHandler {
        return ErrorHandler(
            contextManager = contextManager,
            resourceManager = resourceManager,
            notificationManager = notificationManager,
            uiLocalizator = uiLocalizator,
            remoteLogger = remoteLogger,
            showUnknownErrorMessages = environment == AppEnvironment.SANDBOX
        )
    }

    @ApplicationScope
    @Provides
    fun provideContextHolder(
        contextManager: ContextManager,
    ): ContextHolder {
        // The getter reads contextManager.context on every access, so holders see whatever
        // ContextManager returns at that time, not a value captured once.
        return object : ContextHolder {
            override val context: Context get() = contextManager.context
        }
    }

    @ApplicationScope
    @Provides
    fun provideNotificationMangerCompat(contextManager: ContextManager): NotificationManagerCompat {
        // The compat manager is built once from the context current at first injection and then
        // reused for the whole application scope.
        return NotificationManagerCompat.from(contextManager.context)
    }

    @ApplicationScope
    @Provides
    fun provideActivityLauncherProvider(
        smsRetrieverActivityLauncherManager: SmsRetrieverActivityLauncherManager
    ): ActivityResultLauncherProvider {
        // The launcher is looked up on each access, so this provider can be created before any
        // launcher is registered. Reading it while SmsRetrieverActivityLauncherManager holds null
        // throws IllegalStateException with the given message.
        return object : ActivityResultLauncherProvider {
            override val activityResultLauncher: ActivityResultLauncher<Intent>
                get() = checkNotNull(smsRetrieverActivityLauncherManager.activityResultLauncher) { "No activity result launcher is registered" }
        }
    }

    @ApplicationScope
    @Provides
    @JvmName("provideMigrationHelper\$core_ui_googleRelease")
    internal fun provideMigrationHelper(
        notificationManagerCompat: NotificationManagerCompat
    ) = MigrationHelper(
        notificationManagerCompat = notificationManagerCompat,
        migrationList = listOf(
            Migration_v1_v2(),
            Migration_v2_v3()
        )
    )

    @ApplicationScope
    @Provides
    @JvmName("provideNotificationCleaner\$core_ui_googleRelease")
    internal fun provideNotificationCleaner(
        appNotificationCleaner: AppNotificationCleaner,
    ): NotificationCleaner {
        // Exposes the AppNotificationCleaner instance itself under the core NotificationCleaner
        // interface.
        return appNotificationCleaner
    }

    @ApplicationScope
    @Provides
    @JvmName("provideNotificationDelayer\$core_ui_googleRelease")
    internal fun provideNotificationDelayer(
        inAppNotificationShower: InAppNotificationShower
    ): NotificationDelayer {
        // InAppNotificationShower is the NotificationDelayer, so delay requests and in-app display
        // go through one object.
        return inAppNotificationShower
    }

    @ApplicationScope
    @InAppNotificationAppearAnimationDuration
    @Provides
    @JvmName("provideInAppNotificationAppearAnimationDuration\$core_ui_googleRelease")
    internal fun provideInAppNotificationAppearAnimationDuration(): Long {
        // A 400 ms duration, bound under the qualifier that CoreUiDependencies exposes as
        // inAppNotificationAppearAnimationDurationMs.
        return 400L
    }

}
