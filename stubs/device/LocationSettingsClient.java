// Stand-in for Google Play services' location settings client (see PlayServicesLocation): reports the settings as
// the device's LocationManager has its providers (GPS, network) and the device its Bluetooth LE; a request that
// they do not meet fails as Play services fails it, resolvable through the system's location settings screen.
package devicestub;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

class LocationSettingsClient implements SettingsClient {
    private final Context context;

    LocationSettingsClient(Context context) {
        this.context = context;
    }

    @Override
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getAllProviders();
        boolean gpsPresent = providers.contains(LocationManager.GPS_PROVIDER);
        boolean networkPresent = providers.contains(LocationManager.NETWORK_PROVIDER);
        boolean gpsUsable = gpsPresent && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkUsable = networkPresent && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean blePresent = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        BluetoothManager bluetooth = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetooth != null ? bluetooth.getAdapter() : null;
        boolean bleUsable = blePresent && adapter != null && adapter.isEnabled();

        boolean met = !needsBle(request) || bleUsable;
        for (LocationRequest wanted : requests(request)) {
            if (wanted.getPriority() == Priority.PRIORITY_HIGH_ACCURACY) met &= gpsUsable;
            else if (wanted.getPriority() != Priority.PRIORITY_PASSIVE) met &= gpsUsable || networkUsable;
        }
        if (!met) {
            PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(
                new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied", settings)));
        }
        LocationSettingsStates states = new LocationSettingsStates(gpsUsable, networkUsable, bleUsable, gpsPresent, networkPresent, blePresent);
        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
    }

    // The request keeps what its builder was given in fields of its own (the requests' list, then alwaysShow and needBle)
    private static List<LocationRequest> requests(LocationSettingsRequest request) {
        for (Field field : fields(request).values()) {
            if (field.getType() == List.class) return read(field, request);
        }
        return Collections.emptyList();
    }

    private static boolean needsBle(LocationSettingsRequest request) {
        List<Field> flags = new ArrayList<>();
        for (Field field : fields(request).values()) if (field.getType() == boolean.class) flags.add(field);
        return flags.size() == 2 && (Boolean) read(flags.get(1), request);
    }

    private static TreeMap<String, Field> fields(LocationSettingsRequest request) {
        TreeMap<String, Field> byName = new TreeMap<>();
        for (Field field : LocationSettingsRequest.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) byName.put(field.getName(), field);
        }
        return byName;
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(Field field, Object of) {
        try {
            field.setAccessible(true);
            return (T) field.get(of);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public Task<Boolean> isGoogleLocationAccuracyEnabled() { throw new UnsupportedOperationException("not stood in for: the app does not call it"); }
    @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { throw new UnsupportedOperationException("not stood in for: the app does not call it"); }
}
