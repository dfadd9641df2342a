/*
 * Immutable value pairing two boolean release flags, analytics logging and announcements.
 * Equality, hash code and text form are all derived from exactly these two fields.
 */
package app.config;

public final class ReleaseFeatureToggles {
    private final boolean isAnalyticsLoggingOn;
    private final boolean isAnnouncementsOn;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReleaseFeatureToggles)) {
            return false;
        }
        ReleaseFeatureToggles releaseFeatureToggles = (ReleaseFeatureToggles) other;
        // Both flags must match. An object of any other class, null included, fails the instanceof
        // check above and is unequal.
        return this.isAnalyticsLoggingOn == releaseFeatureToggles.isAnalyticsLoggingOn && this.isAnnouncementsOn == releaseFeatureToggles.isAnnouncementsOn;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, (true, false)
        // hashes to 1231*31 + 1237 = 39398, while (false, true) gives 1237*31 + 1231 = 39578.
        return (Boolean.hashCode(this.isAnalyticsLoggingOn) * 31) + Boolean.hashCode(this.isAnnouncementsOn);
    }

    @Override
    public String toString() {
        return "ReleaseFeatureToggles(isAnalyticsLoggingOn=" + this.isAnalyticsLoggingOn + ", isAnnouncementsOn=" + this.isAnnouncementsOn + ")";
    }

    public ReleaseFeatureToggles(boolean isAnalyticsLoggingOn, boolean isAnnouncementsOn) {
        this.isAnalyticsLoggingOn = isAnalyticsLoggingOn;
        this.isAnnouncementsOn = isAnnouncementsOn;
    }

    public final boolean isAnalyticsLoggingOn() {
        return this.isAnalyticsLoggingOn;
    }

    public final boolean isAnnouncementsOn() {
        return this.isAnnouncementsOn;
    }
}
