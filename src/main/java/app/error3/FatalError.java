package app.error3;

/**
 * Error that does not provide ability to recover after it.
 */
public final class FatalError extends Error {

}
