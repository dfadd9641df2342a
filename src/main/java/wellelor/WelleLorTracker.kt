/*
 * Wraps WelleLorInteractor to report whether an area is held and whether the held area matches a
 * freshly loaded one. It also streams the area's center as an Android Location. The suspend
 * methods call loadWelleLor directly. observeLocation builds an Rx chain from the interactor's
 * current stream, turning each area into its center and then into android.location.Location,
 * subscribing on the io scheduler and delivering on ui.
 */
package wellelor

import io.reactivex.Observable
import android.location.Location
import androidx.annotation.Nullable
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.coreentity.entity.locale.WelleLor

class WelleLorTracker(
    private val welleLorInteractor: WelleLorInteractor,
    private val schedulerProvider: SchedulerProvider,
) {

    fun hasWelleLor(): Boolean {
        return welleLorInteractor.welleLor != null
    }

    /**
     * Compares the held area's id with a freshly loaded one. If both are null, the ids compare
     * equal and the result is true.
     */
    suspend fun isSelectedAreaCurrent(): Boolean {
        return welleLorInteractor.welleLor?.id ==
            welleLorInteractor.loadWelleLor()?.id
    }

    /**
     * Each value from current must hold a non-null value, or the !! inside the lambdas throws.
     */
    fun observeLocation(): Observable<Location> =
        welleLorInteractor.current
            .Y {
                welleLorInteractor.findByCode(it.value!!.id)
            }
            .w0(
                welleLorInteractor.current
                    .l0 { ResultToWelleLor.toWelleLor(it) }
            )
            .l0 { WelleLorToLocation.toLocation(it) }
            .l0 { LocationToAndroidLocation.toAndroidLocation(it) }
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())

    suspend fun fetchWelleLor(): WelleLor? {
        return welleLorInteractor.loadWelleLor()
    }

    object ResultToWelleLor {
        fun toWelleLor(area: Nullable<WelleLor>) = area.value!!
    }

    object WelleLorToLocation {
        fun toLocation(area: WelleLor): com.ixbevex.coreentity.entity.geo.Location = area.center
    }

    object LocationToAndroidLocation {
        /**
         * Only latitude and longitude are copied; every other field keeps the Android Location
         * default.
         */
        fun toAndroidLocation(currentPoint: com.ixbevex.coreentity.entity.geo.Location): android.location.Location {
            val location = android.location.Location("")
            location.latitude = currentPoint.lat
            location.longitude = currentPoint.lng
            return location
        }
    }
}
