/*
 * Unchecked error signalling that a review operation failed; it carries no message or cause.
 */
package com.ixbevex.servicesreview.utils

class ReviewFailedException : RuntimeException()
