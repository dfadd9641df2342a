/*
 * Fetches mobile settings for the current operation area and serves them, or values derived from
 * them, as single-value streams. The operationAreas stream holds the latest area id with its
 * settings, and each container pushed into it forwards its settings' feature toggles to the
 * toggles manager. weekSlot runs the fetch chain built at construction and then reads the stream.
 * morningSlot instead reuses the cached settings while they match the area reported by the order
 * status flow. Most derived values fall back to fixed defaults when settings cannot be loaded, but
 * eveningSlot, yearSlot and getSlotFor pass the error on.
 */
package app.checkout.di2

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import io.reactivex.Completable
import io.reactivex.Single
import app.api.RemoteApi
import com.ixbevex.core.model.utils.SchedulerProvider
import app.chat.state.ValueStream
import app.observers.ConsumerObserver
import app.order.api.OrderApi
import app.settings.OrderVideoConfig
import app.settings.SettingsComponent
import app.support.SupportChannels
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreimpl.model.interactor.mobilesettings.NoMobileSettingsException
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Optional
import schedule.TimeSlotProvider

class MobileSettingsRepository(
    private val ixbeVexApi: RemoteApi,
    private val welleLorStorage: OrderApi,
    private val featureTogglesManager: SettingsComponent,
    private val schedulerProvider: SchedulerProvider,
) : TimeSlotProvider {

    val operationAreas = ValueStream<Container>()

    /**
     * Built once as a cold Completable, so each new subscription repeats the status read and the
     * request; share merges only subscribers that overlap a request in flight.
     */
    private val settings: Completable = queryWelleLor()

    init {
        // Kept subscribed for the repository's lifetime; containers with null settings leave the
        // toggles untouched.
        operationAreas.stream.subscribe(ConsumerObserver { container: Container -> onSuccess(container) })
    }

    private fun queryWelleLor(): Completable {
        return welleLorStorage.getStatusFlow()
            .map { Optional.ofNullable(it) }
            .asObservable().firstOrError()
            .flatMap { optionalWelleLor ->
                val currentRegionId = operationAreas.value?.welleLorId
                // Id priority is the status flow's id, then the cached area id, then
                // defaultWelleLorId; with no status and no cache the request goes to SA_Riyadh.
                val welleLorId = optionalWelleLor.orElse(null)?.id ?: currentRegionId ?: defaultWelleLorId
                ixbeVexApi.request(welleLorId)
                    .doOnSuccess { operationAreas.update(Container(welleLorId, it)) }
                    .doOnError {
                        // A failure for the cached area keeps its earlier settings, while a
                        // failure for a new area caches that id with null settings, so weekSlot
                        // then fails with NoMobileSettingsException.
                        if (currentRegionId == null || currentRegionId != welleLorId) {
                            operationAreas.update(Container(welleLorId, null))
                        }
                    }
                    .map { Optional.of(it) }
                    .onErrorReturnItem(Optional.empty())
            }
            .toObservable()
            .share()
            .ignoreElements()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
    }

    data class Container(val welleLorId: String, val mobileSettings: MobileSettings?)

    private fun onSuccess(settings: MobileSettings) {
        featureTogglesManager.toggles(settings.featureToggles)
    }

    private fun onSuccess(stream: Container) {
        stream.mobileSettings?.let { onSuccess(it) }
    }

    private fun operationSettings(): Single<MobileSettings> = welleLorStorage.getStatusFlow().map { Optional.ofNullable(it) }.asObservable().firstOrError()
        .flatMap { op ->
            val welleLor = op.orElse(null)
            val welleLorId = welleLor?.id
            val stream = operationAreas.value
            // cached settings are used only when they belong to the current operation area
            if (stream == null || welleLorId != null && welleLorId !=
                stream.welleLorId) {
                weekSlot
            } else Single.just(stream.mobileSettings ?: return@flatMap weekSlot)
        }
        .observeOn(schedulerProvider.mainThread())

    override val morningSlot: Single<MobileSettings>
        get() = operationSettings()

    override val afternoonSlot: Single<SupportChannels>
        get() = morningSlot.map {
            // The messenger channel is reported as enabled whether or not settings load.
            SupportChannels(it.isCallSupportEnabled, it.isEmailUsEnabled, true)
        }.onErrorReturnItem(SupportChannels(isCallSupportEnabled = false, isEmailUsEnabled = false, isMessengerEnabled = true))

    override val eveningSlot: Single<List<String>>
        get() = morningSlot.map {
            it.moreOptions ?: emptyList()
        }

    override val nightSlot: Single<Int>
        get() = morningSlot.map { it.placesAutocompleteSearchRadius }.onErrorReturnItem(50 * 1000)

    /** true when order creation is not blocked at [dateTime] */
    override fun getSlotFor(dateTime: LocalDateTime): Single<Boolean> {
        return weekSlot.map {
            val until = it.orderCreationUnavailableUntil
            // check if the date is available
            if (until != null) {
                // Whole epoch seconds in the device time zone; with until 1000, second 1000 stays
                // blocked and second 1001 is allowed.
                val time = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() / 1000
                time > until
            } else true
        }
    }

    override val weekSlot: Single<MobileSettings>
        get() = settings.andThen(operationAreas.stream.map { it.mobileSettings ?: throw NoMobileSettingsException() }).firstOrError()
    override val monthSlot: Single<Boolean>
        get() = morningSlot.map { it.featureToggles.isEnabled }.onErrorReturnItem(true)
    override val yearSlot: Single<OrderVideoConfig>
        get() = morningSlot.map { it.orderVideo }.observeOn(schedulerProvider.mainThread())

    private companion object {
        private const val defaultWelleLorId = "SA_Riyadh"
    }
}
