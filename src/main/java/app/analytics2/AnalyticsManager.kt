package app.analytics2

import analytics4.AnalyticsProfile
import app.auth.AuthState
import com.ixbevex.coreentity.entity.geo.Location
import kotlinx.coroutines.flow.SharedFlow

/**
 * The app's analytics: user and session properties that the trackers (Mixpanel, Adjust, Firebase,
 * Facebook) attach to the events they send.
 */
interface AnalyticsManager {

    /**
     * Emits after logout has cleared the analytics state.
     */
    val resetEvents: SharedFlow<Unit>

    fun trackDeliveryLocation(location: Location?)

    fun trackPushNotificationsEnabled()

    fun trackWelleLor(welleLor: InputState)

    fun trackLoyaltyLevel(loyaltyLevel: String?)

    fun updateProfile(profile: AnalyticsProfile)

    fun setCurrentWelleLor(id: String)

    fun onSessionModeChanged(sessionMode: AuthState, userId: String)

    fun setInstallationId(id: String)

    fun logout()

    /**
     * An optional or required input value as analytics reports it: missing, blank or filled.
     */
    sealed class InputState {
        object MissingRequired : InputState()
        object MissingOptional : InputState()
        object BlankValue : InputState()
        data class FilledValue(val value: String) : InputState()
    }
}
