// Stand-in for Huawei HMS Location (com.huawei.hms.location), which the registry does not serve. Written from the
// app's callers; the service is reported unavailable (its tasks fail), so the code takes its Google path.
package com.huawei.hms.location;

public final class LocationAvailability {
    public boolean isLocationAvailable() {
        return false;
    }
}
