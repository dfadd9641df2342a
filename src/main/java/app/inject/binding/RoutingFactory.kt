/*
 * Supplies an ExternalIntentHandler by returning a new DefaultFeatureScreen on every bind call,
 * ignoring the context.
 */
package app.inject.binding

import android.content.Context
import app.launch.DefaultFeatureScreen
import app.launch.ExternalIntentHandler

object RoutingFactory : ContextBinder {
    override fun bind(context: Context) : ExternalIntentHandler {
        return DefaultFeatureScreen()
    }
}
