/*
 * A suspend predicate that returns true for every LocationSelection except SavedLocation.
 */
package merchantdetails

import app.availability.LocationSelection

private class NotErrorStateLambda :
    suspend (LocationSelection) -> Boolean {
    override suspend fun invoke(selection: LocationSelection): Boolean {
        return selection !is LocationSelection.SavedLocation
    }
}
