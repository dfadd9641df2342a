package navigation

import app.action2.Destination
import app.results.ResultListener

/**
 * The navigator of an activity that hosts flows: a transition that a finished flow hands back is
 * routed by the activity itself (MainActivity turns it into a screen of its container).
 */
class ActivityNavigator(private val activity: ResultListener) : ResultListener {

    override fun onResult(result: Destination.Transition) {
        activity.onResult(result)
    }
}
