/*
 * Reads the installation id and the first-launch flag together, then sends two analytics events
 * and marks the first launch done when the flag is set, or completes at once when it is not. The
 * Android id is read synchronously inside that step, and the result is passed through compatAdapt
 * before it is returned.
 */
package app.identity2

import analytics5.AnalyticsManager
import com.ixbevex.analytics.events.AppEvents
import app.identity.AndroidIdProvider
import app.firstlaunch.FirstLaunchInteractor
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import app.util3.compatAdapt
import rx.Completable
import rx.Single

/**
 * On the first launch, reports the installation id and the Android id to analytics
 * and marks the first launch as done.
 */
class DeviceRegistration(
  private val firstLaunchInteractor: FirstLaunchInteractor,
  private val androidIdInteractor: AndroidIdProvider,
  private val installationIdInteractor: InstallationIdInteractor
) {

  fun register(): Completable {
    // Zip waits for both values, so if either source fails the returned Completable fails and no
    // event is tracked.
    return Single.zip(
        installationIdInteractor.getInstallationId(),
        firstLaunchInteractor.isFirstLaunch(),
        ::Pair)
        .flatMapCompletable { (installationId, isFirstLaunch) ->
          val androidId = androidIdInteractor.getAndroidId()
          val onFirstLaunch = if (isFirstLaunch) {
            // Both events are sent as soon as this lambda runs, before complete() is subscribed,
            // so they are still sent if complete() fails.
            AppEvents.trackNewInstallationId(AnalyticsManager, installationId, androidId)
            AppEvents.trackFirstAppOpen(AnalyticsManager)
            firstLaunchInteractor.complete()
          } else {
            Completable.complete()
          }
          onFirstLaunch
        }
        .compatAdapt()
  }
}
