/*
 * Binds a Context to navigation components: bindService returns a SettingsChecker as the
 * ScreenResolver and bindSession a FusedLocationSource as the ScreenFactory, each a new instance
 * per call.
 */
package app.context4

import android.content.Context
import app.navigation11.FusedLocationSource
import app.navigation11.ScreenFactory
import app.navigation11.ScreenResolver
import app.navigation11.SettingsChecker

object ContextComponentFactory : ContextBinder {

    override fun bindService(context: Context): ScreenResolver {
        return SettingsChecker(context)
    }

    override fun bindSession(context: Context): ScreenFactory {
        return FusedLocationSource(context)
    }
}
