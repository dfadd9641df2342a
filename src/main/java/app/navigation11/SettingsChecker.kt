/*
 * Checks whether device location settings satisfy a set of location requests, using the Huawei
 * settings client. resolve converts the app's LocationSettingsRequest2 with buildSettingsRequest
 * and starts the check. It then maps the response's state flags into a LocationSettingsResult
 * through toSettingsState, so callers see only the app's own types.
 */
package app.navigation11

import android.content.Context
import app.weldarel.AppTask
import app.weldarel.WeldaRelAdapter
import app.location2.LocationRequest2
import app.location2.LocationSettingsRequest2
import app.location2.LocationSettingsResult
import app.location2.LocationSettingsStates2
import com.ixbevex.servicescore.entity.exception.ApiException
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import location.toLocationRequest

class SettingsChecker(context: Context) : ScreenResolver {
    private val settingsClient = LocationServices.getSettingsClient(context)

    /**
     * Copies alwaysShow and needBle and converts every contained request with toLocationRequest,
     * keeping their order.
     */
    private fun buildSettingsRequest(request: LocationSettingsRequest2): LocationSettingsRequest {
        return LocationSettingsRequest.Builder().run {
            setAlwaysShow(request.alwaysShow)
            setNeedBle(request.needBle)
            val locationRequests = request.locationRequests.map(LocationRequest2::toLocationRequest)
            addAllLocationRequests(locationRequests)
            build()
        }
    }

    /**
     * The response's network-location flags fill the isHmsLocation fields; the GPS, overall
     * location and BLE flags map one to one.
     */
    private fun LocationSettingsResponse.toSettingsState(): LocationSettingsResult {
        val stateResponse = locationSettingsStates
        val states = LocationSettingsStates2(
            isGpsUsable = stateResponse.isGpsUsable,
            isGpsPresent = stateResponse.isGpsPresent,
            isHmsLocationUsable = stateResponse.isNetworkLocationUsable,
            isHmsLocationPresent = stateResponse.isNetworkLocationPresent,
            isLocationUsable = stateResponse.isLocationUsable,
            isLocationPresent = stateResponse.isLocationPresent,
            isBleUsable = stateResponse.isBleUsable,
            isBlePresent = stateResponse.isBlePresent
        )
        return LocationSettingsResult(states)
    }

    override fun resolve(locationSettingsRequest: LocationSettingsRequest2): AppTask {
        val checkLocationSettings = settingsClient.checkLocationSettings(buildSettingsRequest(locationSettingsRequest))

        return WeldaRelAdapter(checkLocationSettings).continueWith {
            // The result is read as an ApiException-typed call; a null response is reported by
            // throwing IllegalStateException from the continuation instead of yielding an empty
            // result.
            val rp = (it.getResult(ApiException::class) as LocationSettingsResponse?)
                ?: throw IllegalStateException("Unexpectedly received null Result.")

            rp.toSettingsState()
        }
    }
}
