/*
 * Logs the user out by chaining the cleanup of delivery locations, cart, driver location
 * connection, chat session, core session, user data, local services and caches into one
 * Completable. Steps run strictly in list order, each starting only after the previous one
 * completes. An error from any step ends the chain, so the later steps do not run. The chain is
 * subscribed on the cache store scheduler and delivers its result on the remote store scheduler.
 */
package app.session3

import kotlinx.coroutines.rx2.rxCompletable
import io.reactivex.Completable
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager
import announcements.AnnouncementsShowLimitsInteractor
import app.callbacks4.ProviderSet
import app.callbacks4.ServiceProvider
import launcher.badge.BadgeCounter
import cache.LoyaltyInfoCache
import app.cart2.CartContentsInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import app.wallet.api.WalletDataSource
import app.repository3.FavoritesRepository
import loyalty.LoyaltyRewardInteractor
import app.keystore.KeyStore2
import tags.NotificationSettingsSource
import app.push5.PushTokenInteractor
import session.ChatSessionInteractor
import session.LogoutInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import app.driver.DriverLocationService
import stories.StoriesInteractor
import app.offline.OfflineSyncSession
import user.UserInteractor
import app.util3.CompletableAdapter
import worker.PeriodicWorkerTaskManager

class LogoutManager(
    private val pushTokenInteractor: PushTokenInteractor,
    private val userInteractor: UserInteractor,
    private val favoritesInteractor: FavoritesRepository,
    private val cartContentsInteractor: CartContentsInteractor,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val sessionInteractor: SessionInteractor,
    private val chatSessionInteractor: ChatSessionInteractor,
    private val loyaltyRewardInteractor: LoyaltyRewardInteractor,
    private val stompService: DriverLocationService,
    private val notificationManager: OfflineSyncSession,
    private val analyticsManager: AnalyticsManager,
    private val badgeCounter: BadgeCounter,
    private val schedulerProvider: ProviderSet,
    private val coroutineDispatcherProvider: ServiceProvider,
    private val announcementsShowLimitsInteractor: AnnouncementsShowLimitsInteractor,
    private val storiesInteractor: StoriesInteractor,
    private val chatAnnouncementMemoryCache: WalletDataSource,
    private val periodicWorkerTaskManager: PeriodicWorkerTaskManager,
    private val pushNotificationInteractor: NotificationSettingsSource,
    private val navigationSourceCache: KeyStore2,
    private val loyaltyInfoCache: LoyaltyInfoCache
) : LogoutInteractor {

    // Runs every cleanup step one after another.
    override fun logout(): Completable {
        // The list is built when logout is called; the steps wrapped in fromAction and
        // rxCompletable do no work until the concatenated chain reaches them.
        val actions = listOf(
            deliveryLocationsInteractor.reset(),
            rxCompletable(coroutineDispatcherProvider.settingsService) {
                cartContentsInteractor.clearCart()
            },
            stompService.disconnect(),
            chatSessionInteractor.resetSession(),
            sessionInteractor.logout(),
            userInteractor.clear(),
            Completable.fromAction { releaseResources() },
            rxCompletable {
                favoritesInteractor.clearFavorites()
                announcementsShowLimitsInteractor.clearShownLimits()
                chatAnnouncementMemoryCache.load()
                pushNotificationInteractor.reset()
                navigationSourceCache.clear()
                loyaltyRewardInteractor.clear()
            }
        )
        return CompletableAdapter.adapt(Completable.concatArray(*actions.toTypedArray()))
            .subscribeOn(schedulerProvider.cacheStoreScheduler)
            .observeOn(schedulerProvider.remoteStoreScheduler)
    }

    private fun releaseResources() {
        // Pending notification data is flushed before the service is released; any call here that
        // throws fails this step and stops the steps after it.
        notificationManager.flush()
        notificationManager.release()
        analyticsManager.logout()
        pushTokenInteractor.unregister()
        storiesInteractor.logout()
        periodicWorkerTaskManager.cancelAll()
        badgeCounter.reset()
        loyaltyInfoCache.clear()
    }
}
