// Stand-in for Google Play services' location API on the host (Robolectric), which has no Play services: a
// Robolectric shadow of com.google.android.gms.location.LocationServices, registered for every run in
// src/test/resources/robolectric.properties. Its clients answer from the device's own LocationManager (which
// Robolectric keeps, and which a run or test sets): FusedLocationClient for the fused location provider,
// LocationSettingsClient for the location settings check.
package devicestub;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class PlayServicesLocation {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationClient(context.getApplicationContext());
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return new LocationSettingsClient(context.getApplicationContext());
    }
}
