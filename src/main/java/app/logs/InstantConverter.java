/*
 * Converts between Instant and epoch milliseconds in both directions, passing null through as
 * null.
 */
package app.logs;

import java.time.Instant;

public final class InstantConverter {
    public final Long toEpochMillis(Instant src) {
        return src == null ? null : Long.valueOf(src.toEpochMilli());
    }

    public final Instant fromEpochMillis(Long src) {
        return src == null ? null : Instant.ofEpochMilli(src.longValue());
    }
}
