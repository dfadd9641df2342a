/*
 * Extends the Huawei MapView so callers receive the map through LifecycleDelegate and MapDelegate
 * rather than the Huawei type. addCallback requests the map asynchronously and, once it is ready,
 * hands the callback a HuaweiMapAdapter wrapping it.
 */
package app.maps

import android.content.Context
import android.util.AttributeSet
import app.map.BooleanValue
import app.map.HuaweiMapAdapter
import app.map.MapDelegate
import app.maps2.LifecycleDelegate
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import map.conversion.toHuaweiMapOptions

class HuaweiMapView : MapView, LifecycleDelegate {

	constructor(context: Context) : super(context)

	/**
	 * Converts the BooleanValue options into Huawei map options before the superclass is built.
	 */
	constructor(context: Context, mapOptions: BooleanValue) : super(context, mapOptions.toHuaweiMapOptions())

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	override fun addCallback(onMapReady: (MapDelegate) -> Unit) {
		super.getMapAsync { map: HuaweiMap ->
			notifyMapReady(onMapReady, map)
		}
	}

	private fun notifyMapReady(onMapReady: (MapDelegate) -> Unit, map: HuaweiMap) {
		onMapReady(HuaweiMapAdapter(map))
	}
}
