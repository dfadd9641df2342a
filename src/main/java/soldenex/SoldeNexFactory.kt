/*
 * Gives each screen name its own SoldeNexTracker, so every screen records separate traces.
 */
package soldenex

import app.callbacks5.Callbacks
import app.callbacks5.CallbacksFactory

class SoldeNexFactory : CallbacksFactory {

    override fun create(screenName: String): Callbacks {
        return SoldeNexTracker(screenName)
    }
}
