package app.profile;

import aB.b_2;

import com.ixbevex.coreentity.entity.user.UserProfile;

/**
 * Connects and disconnects a user profile.
 */
public interface ProfileConnector {
    /**
     * Each method returns a b_2 rather than acting at once on the profile.
     */
    b_2 connect();

    b_2 connectProfile(UserProfile info);

    b_2 disconnect();
}
