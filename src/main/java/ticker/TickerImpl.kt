package ticker

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import java.time.Instant

internal class TickerImpl: Ticker {
    private companion object {
        const val INTERVAL = 1000L
    }

    // Emits the current epoch second once per interval, capped at [seconds], until [seconds] is reached.
    override fun ticks(seconds: Long) = flow<Long> {
        var now = 0L
        while (now < seconds) {
            // Reading the clock here means the first emission happens immediately. The loop ends
            // once the clock reaches the target, so a target of zero or below emits nothing.
            now = Instant.now().epochSecond
            // Capping makes the final emitted value exactly equal to the target, even if the clock
            // has passed it.
            if (now > seconds) emit(seconds)
            else emit(now)
            delay(INTERVAL)
        }
    }
}
