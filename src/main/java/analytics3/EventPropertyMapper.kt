/*
 * Copies selected entries of an event's params into a JSON object, renaming each key from the
 * pair's first element to its second and skipping keys the event lacks.
 */
package analytics3

import analytics5.AnalyticsEvent
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
internal fun AnalyticsEvent.copyEventProperties(
    target: JSONObject,
    paramNames: List<Pair<String, String>>
) {
    for (i in paramNames) {
        if (params.containsKey(i.first)) {
            target.put(i.second, params[i.first])
        }
    }
}
