/*
 * Exposes the tracker's session id as the distinct id, read afresh on each access rather than
 * cached.
 */
package analytics

import app.analytics.distinct.DistinctIdInteractor
import app.analytics3.AnalyticsTracker

class MixpanelIdentityProvider(
        private val mixpanelApiWrapper: AnalyticsTracker
) : DistinctIdInteractor {

    override val distinctId: String
        get() = mixpanelApiWrapper.sessionId
}
