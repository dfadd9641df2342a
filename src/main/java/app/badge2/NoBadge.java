/*
 * A Badge that does nothing: each method only writes a debug log under the BadgeCounter tag, and
 * getBadges returns an empty list.
 */
package app.badge2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NoBadge implements Badge {

    @Override
    public void setCount(int count) {
        timber.log.Timber.Forest log = timber.log.Timber.Forest;
        // Timber uses a tag for the next log call only, so the tag is set right before each d
        // call.
        log.tag("BadgeCounter");
        log.d("This code should not be invoked");
    }

    @Override
    public List  getBadges() {
        timber.log.Timber.Forest log = timber.log.Timber.Forest;
        log.tag("BadgeCounter");
        log.d("This code should not be invoked");
        return CollectionsKt.emptyList();
    }
}
