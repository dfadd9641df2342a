// Stand-in for Huawei HMS Location (com.huawei.hms.location), which the registry does not serve. Written from the
// app's callers; the service is reported unavailable (its tasks fail), so the code takes its Google path.
package com.huawei.hms.location;

import android.location.Location;
import java.util.ArrayList;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations != null ? locations : new ArrayList<>();
    }

    public List<Location> getLocations() {
        return locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
