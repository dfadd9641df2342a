// Stand-in for Huawei HMS Location (com.huawei.hms.location), which the registry does not serve. Written from the
// app's callers; the service is reported unavailable (its tasks fail), so the code takes its Google path.
package com.huawei.hms.location;

/** Nothing is usable or present without HMS. */
public final class LocationSettingsStates {
    public boolean isGpsUsable() {
        return false;
    }

    public boolean isGpsPresent() {
        return false;
    }

    public boolean isNetworkLocationUsable() {
        return false;
    }

    public boolean isNetworkLocationPresent() {
        return false;
    }

    public boolean isLocationUsable() {
        return false;
    }

    public boolean isLocationPresent() {
        return false;
    }

    public boolean isBleUsable() {
        return false;
    }

    public boolean isBlePresent() {
        return false;
    }
}
