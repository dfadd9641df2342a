/*
 * A single shared host that always returns the same MapViewFactory and starts the Huawei maps SDK
 * for a context.
 */
package app.maps2

import android.content.Context
import com.huawei.hms.maps.MapsInitializer

object MapsSdkInitializer: ViewFactoryHost {

    private val factory: ViewCreator = MapViewFactory()

    override fun getViewFactory(): ViewCreator = factory

    override fun initialize(context: Context) {
        MapsInitializer.initialize(context)
    }
}
