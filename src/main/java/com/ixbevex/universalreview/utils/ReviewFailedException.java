package com.ixbevex.universalreview.utils;

/**
 * Unchecked failure type for a review flow; it carries no message or cause.
 */
public final class ReviewFailedException extends RuntimeException {
}
