/*
 * Casts any object to Geocoder.GeocodeListener, throwing ClassCastException if it is another type;
 * null passes through as null.
 */
package app.device;

import android.location.Geocoder.GeocodeListener;

public abstract class GeocodeListenerHolder {
    public static GeocodeListener castToGeocodeListener(Object aGeocodeListener) {
        return (GeocodeListener) aGeocodeListener;
    }
}
