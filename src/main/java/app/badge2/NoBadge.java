package app.badge2;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Both calls only log a debug line, and getBadges always returns an empty list.
 */
public final class NoBadge implements Badge {

    @Override
    public void setCount(int count) {
        kE.Timber.Forest log = kE.Timber.Forest;
        log.tag("BadgeCounter");
        log.d("This code should not be invoked");
    }

    @Override
    public List  getBadges() {
        kE.Timber.Forest log = kE.Timber.Forest;
        log.tag("BadgeCounter");
        log.d("This code should not be invoked");
        return CollectionsKt.emptyList();
    }
}
