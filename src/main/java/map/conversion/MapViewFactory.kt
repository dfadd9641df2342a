/*
 * Creates a map view by fetching a view factory from the application's dependency graph and
 * delegating to it.
 */
package map.conversion

import android.content.Context
import android.util.AttributeSet
import providers.DependencyProvider
import app.map.BooleanValue
import app.maps2.LifecycleDelegate
import app.maps2.ViewFactoryHost

fun Context.createMapView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    mapOptions: BooleanValue?
): LifecycleDelegate {
    // The receiver's applicationContext must be a DependencyProvider whose dependencies are a
    // ViewFactorySource; otherwise this throws IllegalStateException. The context parameter, not
    // the receiver, goes to the factory.
    val source = (applicationContext as? DependencyProvider)
        ?.dependencies as? ViewFactoryHost.ViewFactorySource
        ?: throw IllegalStateException(
            "Application must provide dependencies for ${ViewFactoryHost.ViewFactorySource::class.java.name}"
        )
    return source.viewFactory.create(context, attrs, defStyleAttr, mapOptions)
}
