/*
 * Immutable map position, latitude and longitude plus a float zoom, with value-based equality,
 * hashing and a readable toString.
 */
package app.media.content;

public final class LocationContent {
    private final double latitude;
    private final double longitude;
    private final float zoom;

    public LocationContent(double latitude, double longitude, float zoom) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final float getZoom() {
        return this.zoom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationContent)) {
            return false;
        }
        LocationContent locationContent = (LocationContent) o;
        // Double.compare and Float.compare are used instead of ==, so NaN equals NaN and 0.0
        // differs from -0.0, which keeps equals consistent with hashCode.
        return Double.compare(this.latitude, locationContent.latitude) == 0 && Double.compare(this.longitude, locationContent.longitude) == 0 && Float.compare(this.zoom, locationContent.zoom) == 0;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold: with hashes a, b and c for latitude, longitude and zoom,
        // the result is (a*31 + b)*31 + c, and int overflow wraps silently.
        return (((Double.hashCode(this.latitude) * 31) + Double.hashCode(this.longitude)) * 31) + Float.hashCode(this.zoom);
    }

    @Override
    public String toString() {
        return "LocationContent(latitude=" + this.latitude + ", longitude=" + this.longitude + ", zoom=" + this.zoom + ")";
    }
}
