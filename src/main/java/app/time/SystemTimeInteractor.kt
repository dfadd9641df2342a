package app.time

/**
 * The device clock, injected so that callers can be given a fixed time. Every member reads the
 * current time as epoch milliseconds.
 */
interface SystemTimeInteractor {

    fun now(): Long = currentTimeMillis()

    fun currentTime(): Long = currentTimeMillis()

    fun currentTimestamp(): Long = currentTimeMillis()

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
