/*
 * Sends session-related analytics for a given profile: switchSession reports the mode after a
 * referral refresh, and observeSessionMode re-reports the mode for the stored profile. Both first
 * send a StateResolver event built from welleLor.id and whether the FlagSource config is
 * LocationBlocked. That event is sent synchronously when the method is called, so it fires even if
 * the returned Completable is never subscribed. The deferred work passes the session mode and
 * profile into AnalyticsManager.
 */
package app.navigation

import PB.c
import io.reactivex.Completable
import io.reactivex.Single
import analytics.AnalyticsManager
import analytics4.AnalyticsProfile
import app.auth.AuthState
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.user.UserProfile
import io.reactivex.functions.BiFunction
import app.analytics.events.logPushTokenSet
import app.analytics.events.trackSignUpCompleted
import app.analytics.events.trackUserAuthorized
import com.ixbevex.coreentity.entity.location.LocationStatus
import app.callbacks4.FlagSource
import app.callbacks4.StateResolver
import app.profile.provider.UserInteractor
import referral.ReferralRepository
import rxutils.asCompletable
import com.ixbevex.core.model.interactor.session.SessionInteractor
import app.tracking.EventTracker

class SessionSwitcher(
    private val sessionInteractor: SessionInteractor,
    private val userInteractor: UserInteractor,
    private val analyticsManager: AnalyticsManager,
    private val locationAllowedHelper: FlagSource,
    private val referralInteractor: ReferralRepository,
) {
    /**
     * Refreshes referrals, then resolves the session mode for the profile and reports it to analytics.
     */
    fun switchSession(
        userProfile: UserProfile,
        welleLor: WelleLor,
        isSignUp: Boolean
    ): Completable {
        analyticsManager.track(
            StateResolver.resolve(
                locationAllowedHelper.getConfig() is LocationStatus.LocationBlocked,
                welleLor.id
            )
        )
        return c {
            referralInteractor.refresh()
        }.asCompletable()
            .d(
                sessionInteractor.sessionModeFor(userProfile)
                    .g(sessionInteractor.modeChanges().P())
                    .z { sessionMode ->
                        analyticsManager.setSessionMode(sessionMode, userProfile.id)
                        // Sets the profile's id, name, email and phone in the same callback as the
                        // mode, so both describe the same userProfile.
                        analyticsManager.setProfile(
                            AnalyticsProfile(
                                userProfile.id,
                                userProfile.name,
                                userProfile.email,
                                userProfile.phone
                            )
                        )
                        // Only sign-ups are tracked here. getConfig is read again at this point,
                        // so the value reflects the location config when the callback runs, not
                        // when switchSession was called.
                        if (isSignUp) {
                            EventTracker.trackSignUpCompleted(locationAllowedHelper.getConfig())
                        }
                        EventTracker.trackUserAuthorized()
                    }
                    .x()
            )

    }

    /**
     * Unlike switchSession, this skips the referral refresh and reads the profile from
     * userInteractor. The push-token event is also sent eagerly, at call time.
     */
    fun observeSessionMode(welleLor: WelleLor): Completable {
        analyticsManager.track(
            StateResolver.resolve(
                locationAllowedHelper.getConfig() is LocationStatus.LocationBlocked,
                welleLor.id
            )
        )
        EventTracker.logPushTokenSet()
        // Single.zip pairs one value from each source through ProfileModePairer. If either source
        // errors, the zip errors and setSessionMode is not called.
        return Single.zip(
            userInteractor.getUserProfile().P(),
            sessionInteractor.modeChanges().P(),
            ProfileModePairer
        ).map { (profile, mode) ->
            analyticsManager.setSessionMode(mode, userProfileId = profile.id)
        }.ignoreElement().asCompletable()
    }

    /**
     * Stateless zipper; the resulting Pair lets the map below destructure it as (profile, mode).
     */
    private object ProfileModePairer : BiFunction<UserProfile, AuthState, Pair<UserProfile, AuthState>> {
        override fun apply(profile: UserProfile, sessionMode: AuthState): Pair<UserProfile, AuthState> {
            return profile to sessionMode
        }

    }
}
