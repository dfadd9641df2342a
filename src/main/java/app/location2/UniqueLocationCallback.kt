/*
 * Base for location callbacks whose equality rests on a random UUID generated per instance, so
 * separate instances compare unequal even when they behave alike.
 */
package app.location2

import android.location.Location
import java.util.UUID

abstract class UniqueLocationCallback {

    private val uuid = UUID.randomUUID().toString()

    abstract fun onLocationResult(location: Location)

    override fun equals(other: Any?): Boolean {
        return this === other || other is UniqueLocationCallback && uuid == other.uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

}
