package app.profile;

import io.reactivex.Completable;

import com.ixbevex.coreentity.entity.user.UserProfile;

/**
 * Connects and disconnects a user profile.
 */
public interface ProfileConnector {
    /**
     * Each method returns a Completable rather than acting at once on the profile.
     */
    Completable connect();

    Completable connectProfile(UserProfile info);

    Completable disconnect();
}
