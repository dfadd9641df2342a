/*
 * Unchecked error signalling an SMS receive timeout; it carries no message or cause.
 */
package com.ixbevex.servicessmsretriever.entity.exception

class SmsReceiveTimeoutException : RuntimeException()
