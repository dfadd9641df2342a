/*
 * Builds a HuaweiMapView through one of three constructors: options win over XML attributes,
 * defStyle is used only with the attributes, and with neither input the context alone is used.
 */
package app.maps2

import android.content.Context
import android.util.AttributeSet
import app.map.BooleanValue
import app.maps.HuaweiMapView

class MapViewFactory : ViewCreator {

    override fun createView(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        options: BooleanValue?,
    ): HuaweiMapView {
        return when {
            options != null -> HuaweiMapView(context, options)

            attrs != null -> HuaweiMapView(context, attrs, defStyle)

            else -> HuaweiMapView(context)
        }
    }

}
