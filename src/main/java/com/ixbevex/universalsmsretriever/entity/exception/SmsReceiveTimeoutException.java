package com.ixbevex.universalsmsretriever.entity.exception;

/**
 * Occurs when no SMS message was received
 * before the retriever timed out.
 */
public final class SmsReceiveTimeoutException extends RuntimeException {
}
