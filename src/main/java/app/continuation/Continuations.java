/*
 * Helpers for ResultContinuation. One builds a JobContinuation around an optional Job marker; the
 * other routes a result value to resume or resumeWithException.
 */
package app.continuation;

import kotlin.Result;

public abstract class Continuations {
    public static final ResultContinuation createContinuation(Job marker) {
        return new JobContinuation(marker);
    }

    // Kotlin default-argument bridge: bit 0 of the mask means the marker was omitted.
    public static ResultContinuation createContinuation$default(Job marker, int mask, Object unused) {
        // For example, mask 1 or 3 passes null, while mask 0 or 2 passes the given marker.
        return createContinuation((mask & 1) != 0 ? null : marker);
    }

    /**
     * Returns the boolean from whichever callback ran. A non-null throwable from Result.e selects
     * the exception path; otherwise obj itself is resumed.
     */
    public static final boolean resumeWith(ResultContinuation resultContinuation, Object obj) {
        Throwable d = Result.e(obj);
        return d == null ? resultContinuation.resume(obj) : resultContinuation.resumeWithException(d);
    }
}
