/*
 * Immutable value holding eight flags: a usable flag and a present flag each for GPS, network
 * location, overall location and BLE. Equality, hashing and the text form all use every flag, so
 * two instances built from the same eight arguments are interchangeable as map keys or set
 * members.
 */
package app.location2;

public final class LocationSettingsStates2 {
    private final boolean gpsUsable;
    private final boolean gpsPresent;
    private final boolean networkLocationUsable;
    private final boolean networkLocationPresent;
    private final boolean locationUsable;
    private final boolean locationPresent;
    private final boolean bleUsable;
    private final boolean blePresent;

    public LocationSettingsStates2(boolean gpsUsable, boolean gpsPresent,
                                   boolean networkLocationUsable, boolean networkLocationPresent,
                                   boolean locationUsable, boolean locationPresent,
                                   boolean bleUsable, boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationUsable = networkLocationUsable;
        this.networkLocationPresent = networkLocationPresent;
        this.locationUsable = locationUsable;
        this.locationPresent = locationPresent;
        this.bleUsable = bleUsable;
        this.blePresent = blePresent;
    }

    /**
     * The identity short-cut comes first; instanceof then rejects null and any other type, and
     * because the class is final no subclass can break symmetry.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocationSettingsStates2)) {
            return false;
        } else {
            LocationSettingsStates2 that = (LocationSettingsStates2) other;
            // Flags are compared in declaration order and the first mismatch returns false; all
            // eight must match for the result to be true.
            if (this.gpsUsable != that.gpsUsable) {
                return false;
            }
            if (this.gpsPresent != that.gpsPresent) {
                return false;
            }
            if (this.networkLocationUsable != that.networkLocationUsable) {
                return false;
            }
            if (this.networkLocationPresent != that.networkLocationPresent) {
                return false;
            }
            if (this.locationUsable != that.locationUsable) {
                return false;
            }
            if (this.locationPresent != that.locationPresent) {
                return false;
            }
            if (this.bleUsable != that.bleUsable) {
                return false;
            }
            return this.blePresent == that.blePresent;
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. With all flags false, the first
        // two steps give 1237 and then 1237 * 31 + 1237 = 39584. Later steps overflow int and
        // wrap, which hashCode allows, and equal objects still get equal hashes.
        int result = Boolean.hashCode(this.gpsUsable);
        result = result * 31 + Boolean.hashCode(this.gpsPresent);
        result = result * 31 + Boolean.hashCode(this.networkLocationUsable);
        result = result * 31 + Boolean.hashCode(this.networkLocationPresent);
        result = result * 31 + Boolean.hashCode(this.locationUsable);
        result = result * 31 + Boolean.hashCode(this.locationPresent);
        result = result * 31 + Boolean.hashCode(this.bleUsable);
        result = result * 31 + Boolean.hashCode(this.blePresent);
        return result;
    }

    @Override
    public String toString() {
        // The label reads LocationSettingsStates without the 2, and each flag carries an is
        // prefix, for example LocationSettingsStates(isGpsUsable=true, ..., isBlePresent=false).
        return "LocationSettingsStates(" +
                "isGpsUsable=" + gpsUsable + ", " +
                "isGpsPresent=" + gpsPresent + ", " +
                "isNetworkLocationUsable=" + networkLocationUsable + ", " +
                "isNetworkLocationPresent=" + networkLocationPresent + ", " +
                "isLocationUsable=" + locationUsable + ", " +
                "isLocationPresent=" + locationPresent + ", " +
                "isBleUsable=" + bleUsable + ", " +
                "isBlePresent=" + blePresent + ")";
    }
}
