// Stand-in for the device's geocoder (android.location.Geocoder) on the host (Robolectric), whose own geocoder
// answers every point with no address: a Robolectric shadow of Geocoder, registered for every run in
// src/test/resources/robolectric.properties. It reads the places of the geo stand-in (catalog.json's "places" in
// stubs/backend, env BACKEND_STUB_CATALOG as the backend stand-in takes it: streets and districts of its cities) and
// answers getFromLocation as the Google geo stand-in's reverse geocoding does: the places within 3 km of the point,
// nearest first, each an Address with its full address as its line, its name, district, city and country.
package devicestub;

import android.location.Address;
import android.location.Geocoder;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class DeviceGeocoder {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        List<Map.Entry<Double, JSONObject>> near = new ArrayList<>();
        for (JSONObject p : places()) {
            double m = meters(p, latitude, longitude);
            if (m <= 3000) near.add(Map.entry(m, p));
        }
        near.sort(Map.Entry.comparingByKey());
        List<Address> found = new ArrayList<>();
        for (Map.Entry<Double, JSONObject> p : near.subList(0, Math.min(maxResults, near.size()))) found.add(address(p.getValue()));
        return found;
    }

    /** The places, read once. */
    private static List<JSONObject> places;

    private static synchronized List<JSONObject> places() throws IOException {
        if (places != null) return places;
        String env = System.getenv("BACKEND_STUB_CATALOG");
        try {
            JSONArray all = new JSONObject(Files.readString(Path.of(env != null ? env : "stubs/backend/catalog.json"))).getJSONArray("places");
            List<JSONObject> read = new ArrayList<>();
            for (int i = 0; i < all.length(); i++) read.add(all.getJSONObject(i));
            return places = read;
        } catch (JSONException e) {
            throw new IOException("the geo stand-in's places can't be read", e);
        }
    }

    private static Address address(JSONObject p) {
        Address a = new Address(Locale.ENGLISH);
        String district = p.isNull("district") ? null : p.optString("district");
        a.setFeatureName(p.optString("name"));
        a.setSubLocality(district);
        a.setLocality(p.optString("city"));
        a.setCountryName(p.optString("country"));
        a.setLatitude(p.optDouble("lat"));
        a.setLongitude(p.optDouble("lon"));
        a.setAddressLine(0, p.optString("name") + (district == null ? "" : ", " + district) + ", " + p.optString("city") + ", " + p.optString("country"));
        return a;
    }

    /** The distance in meters from a place to a point (haversine). */
    private static double meters(JSONObject p, double lat, double lon) {
        double dLat = Math.toRadians(p.optDouble("lat") - lat), dLon = Math.toRadians(p.optDouble("lon") - lon);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.optDouble("lat"))) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
