/*
 * Fetches settings for the given area and sets their experiments, wrapped in a JSONObject, as the
 * analytics user property "Experiments".
 */
package analytics.experiments

import app.analytics3.AnalyticsTracker
import com.ixbevex.coreentity.entity.bff.MelneRo
import com.ixbevex.coreentity.entity.locale.WelleLor
import org.json.JSONObject

class MixpanelExperimentsSyncer(
    private val mixpanelApiWrapper: AnalyticsTracker,
    private val melneRoInteractor: MelneRoInteractor,
) : ExperimentsSyncer {

    override suspend fun syncExperiments(area: WelleLor) {
        // When getOrNull yields null, nothing is sent and no user property changes.
        melneRoInteractor.fetchSettings(area = area).getOrNull()?.let {
            mixpanelApiWrapper.setUserProperties(
                mapOf(
                    "Experiments" to JSONObject(it.experiments),
                ),
            )
        }
    }
}
