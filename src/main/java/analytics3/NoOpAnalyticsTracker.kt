/*
 * Implements AnalyticsManager with every method body left empty, so session, identity, profile and
 * location calls through it record nothing. Nothing in this class emits to its events flow.
 */
package analytics3

import analytics4.AnalyticsProfile
import app.auth.AuthState
import com.ixbevex.coreentity.entity.geo.Location
import kotlinx.coroutines.flow.MutableSharedFlow
import tracking.AnalyticsManager

class NoOpAnalyticsTracker : AnalyticsManager {
    /**
     * Created with default settings, so no values are replayed and a collector would see only
     * later emissions.
     */
    override val events = MutableSharedFlow<Any>()

    override fun startSession(sessionMode: AuthState, userId: String) {
        // no-op
    }

    override fun setDeviceId(id: String) {
        // no-op
    }

    override fun reset() {
        // no-op
    }

    override fun logout() {
        // no-op
    }

    override fun setWelleLor(welleLor: AnalyticsManager.InputState) {
        // no-op
    }

    override fun setDeviceToken(deviceToken: String?) {
        // no-op
    }

    override fun setProfile(profile: AnalyticsProfile) {
        // no-op
    }

    override fun setLocation(location: Location?) {
        // no-op
    }

    override fun identify(id: String) {
        // no-op
    }
}
