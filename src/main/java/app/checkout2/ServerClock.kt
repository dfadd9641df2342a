/*
 * Supplies the offset between the device and server clocks, in seconds. It fetches the server time
 * once and serves later requests from memory.
 */
package app.checkout2

import app.api.IxbevexApi
import app.callbacks4.ProviderSet
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerTimeResponse
import io.reactivex.Single
import io.reactivex.SingleSource

class ServerClock(
    private val ixbeVexApi: IxbevexApi,
    private val schedulerProvider: ProviderSet
) : TimeCorrectionInteractor {


    // Offset in seconds between the device clock and the server clock, kept after the first request
    private var cachedServerTime: Long? = null

    override fun observeOffset(): Single<Long> {
        // defer runs the cache check at subscription time, so a Single obtained before the first
        // fetch finishes still uses a cached offset stored later.
        return Single.defer { resolveServerOffset() }
    }

    private fun updateCachedServerTime(offset: Long?) {
        cachedServerTime = offset
    }

    private fun resolveServerOffset(): SingleSource<Long> {
        val offset = cachedServerTime

        return if (offset != null) {
            Single.just(offset)
        } else {
            // Only a successful fetch is cached. On error nothing is stored, and the next
            // subscription asks the server again.
            ixbeVexApi.getServerTime()
                .map(TimeOffsetMapper::toOffset)
                .subscribeOn(schedulerProvider.cacheStore)
                .observeOn(schedulerProvider.remoteStore)
                .doOnSuccess { newOffset ->
                    updateCachedServerTime(newOffset)
                }
        }
    }

    private object TimeOffsetMapper {
        /**
         * The result is positive when the device clock is ahead: device at 1000 s and serverTime
         * 990 gives 10. serverTime is subtracted from whole device seconds, so it must be in
         * seconds for the offset to hold.
         */
        fun toOffset(response: ServerTimeResponse): Long = System.currentTimeMillis() / 1000 - response.serverTime
    }
}
