/*
 * Implements login, guest entry and logout as ordered RxJava chains of Completable and Single
 * steps. Both token logins load the profile and then run a shared flow. That flow registers the
 * push token, fetches free drivers, saves the profile and authorized status, and sets the
 * operation area. It then resets and reloads delivery locations unless a saved selection can be
 * kept. If any step of a token login fails, the session is cleared before the original error is
 * re-emitted. Logout disconnects support, unregisters push, logs out and can then open a fresh
 * guest session.
 */
package app.auth5

import android.net.Uri
import app.auth2.AuthTokens
import app.availability.LocationSelection
import app.callbacks4.NullableWrapper
import app.driver.DriverLocationService
import app.profile.ProfileConnector
import app.util3.adapt
import area.service.AreaService
import authorization.AuthInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.user.UserProfile
import experiments.MixpanelExperimentsInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxCompletable
import login.AuthState
import login.OperationAreaData
import app.push5.PushTokenInteractor
import session.LogoutInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import status.AuthorizationStatus
import user.UserInteractor

class AuthSessionManager(
    private val sessionInteractor: SessionInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val pushTokenInteractor: PushTokenInteractor,
    private val welleLorInteractor: AreaService,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val userInteractor: UserInteractor,
    private val stompService: DriverLocationService,
    private val mixpanelExperimentsInteractor: MixpanelExperimentsInteractor,
    private val supportInteractor: ProfileConnector
) : AuthInteractor {

    override fun authorize(
        authTokens: AuthTokens,
        welleLorData: OperationAreaData,
        avatarImagePath: Uri?
    ): Single<AuthState> = sessionInteractor.loginWithTokens(authTokens)
        .flatMap { profile ->
            Completable.defer {
                // Deferred so the branch is picked at subscription; the avatar upload finishes
                // before the shared auth flow starts, and a failed upload skips that flow.
                if (avatarImagePath != null) {
                    userInteractor.updateAvatar(avatarImagePath).adapt()
                } else {
                    Completable.complete()
                }
            }.andThen(buildAuthFlow(welleLorData, profile, resetSelection = false))
        }
        .onErrorResumeNext {
            // Catches failures from the login, avatar upload and shared flow alike; the error is
            // re-emitted only after clearing completes, and a failing clear replaces it.
            sessionInteractor.clearSession().andThen(Single.error(it))
        }
        .map {
            // isNewUser is fixed to true on this path, while hadDeliveryLocation reflects whether
            // a saved delivery location survived the shared flow.
            AuthState.AuthSuccessData(
                area = welleLorData.welleLor,
                user = it.userProfile,
                isNewUser = true,
                hadDeliveryLocation = it.isDeliveryAddressSelected
            )
        }

    /**
     * Passes resetSelection = true, so any saved delivery selection is always reset and reloaded,
     * and the result always reports hadDeliveryLocation as false.
     */
    override fun authorizeKeepingSelection(
        authTokens: AuthTokens,
        welleLorData: OperationAreaData,
    ): Single<AuthState> = sessionInteractor.loginWithTokens(authTokens)
        .flatMap { profile ->
            buildAuthFlow(
                welleLorData = welleLorData,
                profile = profile,
                resetSelection = true
            )
        }
        .onErrorResumeNext {
            sessionInteractor.clearSession().andThen(Single.error(it))
        }
        .map {
            AuthState.AuthSuccessData(
                area = welleLorData.welleLor,
                user = it.userProfile,
                isNewUser = false,
                hadDeliveryLocation = false
            )
        }

    /**
     * Unlike token logins, the area is set without comparing it to the current one, and delivery
     * locations are loaded without a reset before GUEST status is stored.
     */
    override fun loginAsGuest(
        welleLorData: OperationAreaData
    ): Single<AuthState> = sessionInteractor.beginSession()
        .andThen(
            welleLorInteractor.setUserWelleLor(
                welleLorData.welleLor,
                welleLorData.location
            )
        )
        .andThen(deliveryLocationsInteractor.load())
        .andThen(sessionInteractor.setAuthState(AuthorizationStatus.GUEST))
        .andThen(supportInteractor.connect())
        .andThen(
            Single.just(
                AuthState.GuestAuthState(welleLorData.welleLor) as AuthState
            )
        )

    /**
     * Support disconnects first and logout runs last; the guest step is deferred so it is built
     * only after logout completes.
     */
    override fun logout(asGuest: Boolean) = supportInteractor.disconnect()
        .adapt()
        .andThen(pushTokenInteractor.unregister().adapt())
        .andThen(logoutInteractor.logout().adapt())
        .andThen(Completable.defer { authorizeGuest(asGuest) })

    private fun buildAuthFlow(
        welleLorData: OperationAreaData,
        profile: UserProfile,
        resetSelection: Boolean
    ) = pushTokenInteractor
        .register(force = true)
        .adapt()
        .andThen(stompService.getFreeDrivers())
        .andThen(
            saveSessionProfile(profile)
                .andThen(
                    welleLorInteractor.getCurrent()
                        .toMaybe()
                        .defaultIfEmpty(NullableWrapper(null))
                        .flatMap { currentUserWelleLor ->
                            val hasChangedCurrentArea =
                                welleLorData.welleLor.id != currentUserWelleLor.value?.id

                            // An empty current area becomes a null wrapper, so any new id counts
                            // as a change. For example, current id 5 and new id 5 give false, and
                            // no current area gives true.
                            welleLorInteractor.setUserWelleLor(
                                welleLorData.welleLor,
                                welleLorData.location
                            ).andThen(Single.just(hasChangedCurrentArea))
                        }
                )
                .flatMap { hasChangedCurrentArea ->
                    deliveryLocationsInteractor.observeSelection()
                        .toMaybe()
                        .defaultIfEmpty(LocationSelection.Unselected)
                        .flatMapCompletable {
                            // A saved selection is kept only when no reset is forced and the area stays the same
                            if (
                                resetSelection ||
                                hasChangedCurrentArea ||
                                it !is LocationSelection.SavedLocation
                            ) {
                                // An empty selection defaults to Unselected, so it also lands here
                                // and triggers a reset followed by a fresh load.
                                deliveryLocationsInteractor.reset().andThen(deliveryLocationsInteractor.load())
                            } else {
                                // Keeps the existing saved selection untouched.
                                Completable.complete()
                            }
                        }
                        .andThen(
                            rxCompletable {
                                // Runs only when the area id changed.
                                if (hasChangedCurrentArea) {
                                    // This runs inside rxCompletable, so an exception thrown here
                                    // fails the chain and, through the callers, clears the
                                    // session.
                                    mixpanelExperimentsInteractor
                                        .trackWelleLorChange(welleLorData.welleLor)
                                }
                            }
                        )
                        .andThen(deliveryLocationsInteractor.loadSelection())
                        .map { location ->
                            AuthContainer(
                                userProfile = profile,
                                isDeliveryAddressSelected = location is LocationSelection.SavedLocation
                            )
                        }
                }
        )

    /**
     * Each step waits on the previous one, so AUTHORIZED status is stored only after the profile,
     * user id and support connection have succeeded.
     */
    private fun saveSessionProfile(profile: UserProfile) = sessionInteractor.saveProfile(profile)
        .andThen(sessionInteractor.setUserId(profile.id))
        .andThen(supportInteractor.connectProfile(profile))
        .andThen(sessionInteractor.setAuthState(AuthorizationStatus.AUTHORIZED))

    /**
     * When asGuest is false, logout leaves no session in place.
     */
    private fun authorizeGuest(asGuest: Boolean) = if (asGuest) {
        sessionInteractor.beginSession()
            .andThen(sessionInteractor.setAuthState(AuthorizationStatus.GUEST))
    } else {
        Completable.complete()
    }

    /**
     * Carries the profile and the saved-selection flag from the shared flow to the public
     * mappings.
     */
    private data class AuthContainer(
        val userProfile: UserProfile,
        val isDeliveryAddressSelected: Boolean
    )
}
