package app.singleton2

import java.time.Clock
import java.time.Instant
import app.order5.HighDemandTimeData

/**
 * Holds one high-demand window in memory; evaluateDelivery reports whether deliver now shows,
 * recordDelivery starts the window and clear drops it.
 */
class DeliveryThrottle : Router {
    private data class HighDemandData(
        // Epoch seconds after which deliver now is displayed again
        val deliverNowSinceSeconds: Long
    )

    private var cachedData: HighDemandData? = null
    private var clock: Clock = Clock.systemDefaultZone()

    override fun clear() { cachedData = null }

    override fun evaluateDelivery(seconds: Long): HighDemandTimeData {
        val currentTimeSeconds = Instant.now(clock).epochSecond
        // With nothing recorded, deliver now shows and no since or expiry time is reported.
        val data = cachedData
            ?: return HighDemandTimeData(
                shouldDisplayDeliverNowOption = true,
                deliverNowSinceTimestampSec = null,
                deliverNowExpires = null
            )

        val deliverNowSinceSeconds = data.deliverNowSinceSeconds

        // The window ends seconds after it starts, e.g. start 1000 with 600 gives 1600; the passed
        // seconds need not match those given to recordDelivery.
        val expiresAtSeconds = deliverNowSinceSeconds + seconds

        // Calculate when High Demand displays and when it disappears
        val (shouldDisplayDeliverNowOption, deliverNowSinceTimestampSec) =
            if(currentTimeSeconds < deliverNowSinceSeconds) {
                // (1):  DO NOT DISPLAY ASAP/DeliverNow - Still waiting for this period to start
                Pair(false, deliverNowSinceSeconds)

            } else if(currentTimeSeconds < expiresAtSeconds) {
                // (2): DISPLAY ASAP/DeliverNow - The period has started and not yet expired
                Pair(true, deliverNowSinceSeconds)
            } else {
                // (3): display ASAP/DeliverNow - Ignore the stored value
                Pair(true, null)
            }

        // Expiry is returned even in case (3), when the stored start is dropped.
        return HighDemandTimeData(
            shouldDisplayDeliverNowOption = shouldDisplayDeliverNowOption,
            deliverNowSinceTimestampSec =  deliverNowSinceTimestampSec,
            deliverNowExpires = expiresAtSeconds
        )
    }

    /**
     * Hides asap/deliver now for the given number of seconds from now. (High Demand hours)
     */
    override fun recordDelivery(seconds: Long) {
        val currentTimeSeconds = Instant.now(clock).epochSecond
        // Overwrites any earlier window; e.g. at 1000 with 300 deliver now stays hidden until
        // 1300.
        cachedData = HighDemandData(currentTimeSeconds + seconds)
    }


}
