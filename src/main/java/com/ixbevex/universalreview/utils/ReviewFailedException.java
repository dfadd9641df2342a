package com.ixbevex.universalreview.utils;

/**
 * Unchecked failure type for a review flow; it carries the reason as its message, and no cause.
 */
public final class ReviewFailedException extends RuntimeException {
    public ReviewFailedException(String reason) {
        super(reason);
    }
}
