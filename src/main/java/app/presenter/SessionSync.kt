/*
 * Reads the current session mode once and runs the matching follow-up as a single Completable. For
 * authorized users it pushes the first user profile into analytics. For unauthorized users it logs
 * a location-permission event and loads a session. For guests it completes at once.
 */
package app.presenter

import com.ixbevex.core.model.interactor.session.SessionInteractor
import analytics.AnalyticsManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import analytics4.AnalyticsProfile
import app.auth.AuthState
import app.callbacks4.FlagSource
import app.callbacks4.StateResolver
import app.util3.CompletableAdapter
import app.profile.provider.UserInteractor
import com.ixbevex.coreentity.entity.location.LocationStatus

class SessionSync(
    private val sessionInteractor: SessionInteractor,
    private val userInteractor: UserInteractor,
    private val analyticsManager: AnalyticsManager,
    private val locationAllowedHelper: FlagSource,
) {
    fun syncSessionMode(): Completable =
        CompletableAdapter.adapt(
            sessionInteractor
                .observeSessionMode()
                .firstOrError()
                .flatMapCompletable {
                    when (it) {
                        AuthState.AUTHORIZED -> observeUserProfile()
                        AuthState.UNAUTHORIZED -> deferredSessionCompletable()
                        AuthState.GUEST -> Completable.complete()
                    }
                },
        )

    private fun deferredSessionCompletable(): Completable =
        Completable.defer {
            trackLocationAndLoadSession()
        }

    private fun trackLocationAndLoadSession(): CompletableSource {
        // The event reflects whether the flag source reports LocationNotAllowed; any other status
        // is passed as not denied.
        val locationEvent =
            StateResolver.resolve(
                isLocationDenied = locationAllowedHelper.isValid() is LocationStatus.LocationNotAllowed,
                null,
            )
        analyticsManager.trackEvent(locationEvent)
        return sessionInteractor.loadSession()
    }

    /**
     * Only the first emitted profile is used; its fields go to analytics and ignoreElement drops
     * the value itself.
     */
    private fun observeUserProfile(): Completable =
        userInteractor
            .userProfile()
            .firstOrError()
            .doOnSuccess { profile ->
                analyticsManager.setAuthState(AuthState.AUTHORIZED, profile.id)
                analyticsManager.setUserProfile(
                    AnalyticsProfile(
                        accountId = profile.id,
                        email = profile.email,
                        phone = profile.phoneNumber,
                        name = profile.fullName,
                    ),
                )
            }.ignoreElement()
}
