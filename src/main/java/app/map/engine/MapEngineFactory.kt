/*
 * Supplies an HmsPushTokenProvider, built from the given context, as this engine's
 * PushTokenSource.
 */
package app.map.engine

import android.content.Context
import app.push.HmsPushTokenProvider
import app.push.PushTokenSource

object MapEngineFactory : EngineFactory {
    override fun createEngine(context: Context): PushTokenSource {
        return HmsPushTokenProvider(context)
    }
}
