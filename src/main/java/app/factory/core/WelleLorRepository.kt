/*
 * Implements the area service over two sources: the order storage's flows supply the stored
 * selection, and the backend API answers lookups on the IO scheduler. Flows become RxJava
 * observables, and every Rx result is delivered on the UI scheduler. Writes fetch a fresh area
 * from the backend and then save it, with its Wi‑Fi flag, to storage.
 */
package app.factory.core

import app.api.BackendApi
import app.callbacks4.NullableWrapper
import com.ixbevex.core.model.utils.SchedulerProvider
import app.order.api.OrderApi
import area.service.AreaService
import com.ixbevex.coreentity.entity.locale.WelleLor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable

class WelleLorRepository(
    private val ixbevexApi: BackendApi,
    private val welleLorStorage: OrderApi,
    private val schedulerProvider: SchedulerProvider
): AreaService {
    private var welleLor: WelleLor? = null

    /**
     * Each value is wrapped because RxJava 2 forbids null items, so an absent area arrives as a
     * wrapper around null.
     */
    private val currentAreaObservable: Observable<NullableWrapper<WelleLor>> =
        welleLorStorage.statusFlow
            .map { v -> NullableWrapper(v) }
            .asObservable()
            .observeOn(schedulerProvider.ui())

    // Skips the current value and emits only later changes
    private val selectedAreaObservable: Observable<NullableWrapper<WelleLor>> =
        welleLorStorage.statusFlow
            .map { v -> NullableWrapper(v) }
            .drop(1)
            .asObservable()
            .observeOn(schedulerProvider.ui())

    /**
     * It relays the storage's boolean errorFlow, the same flow resetWelleLor reads as the Wi‑Fi
     * flag.
     */
    private val defaultAreaObservable: Observable<Boolean> =
        welleLorStorage.errorFlow
            .asObservable()
            .observeOn(schedulerProvider.ui())

    private val areasObservable =
        welleLorStorage.areaFlow
            .asObservable()
            .observeOn(schedulerProvider.ui())

    override fun getCurrent(): Observable<NullableWrapper<WelleLor>> {
        return currentAreaObservable
    }

    override fun getSelected(): Observable<NullableWrapper<WelleLor>> {
        return selectedAreaObservable
    }

    override fun getAll(): Single<List<WelleLor>> {
        return ixbevexApi.getOperationAreas()
            .map { authResponse -> authResponse.operationAreas }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    /**
     * When no area's id equals defaultArea, first throws NoSuchElementException and the Single
     * fails rather than emitting null.
     */
    override fun getDefault(): Single<WelleLor?> {
        return ixbevexApi.getOperationAreas()
            .map { v ->  v.operationAreas.first { it.id == v.defaultArea } }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    override fun getFavorites(): Observable<NullableWrapper<WelleLor>> {
        return areasObservable
    }

    override fun getWelleLor(): WelleLor? {
        return welleLor
    }

    override fun searchNearby(lat: Double, lng: Double, wifiConnected: Boolean): Single<WelleLor?> {
        return ixbevexApi.findWelleLor(lat, lng, wifiConnected)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    override fun findByCode(welleLorId: String): Single<WelleLor?> {
        return ixbevexApi.getWelleLor(welleLorId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    /**
     * Completes once the storage's suspend fetchOrder returns; unlike the API calls, it sets no
     * subscribe scheduler.
     */
    override fun selectByName(id: String): Completable {
        return rxCompletable { welleLorStorage.fetchOrder(id) }
            .observeOn(schedulerProvider.ui())
    }

    override suspend fun loadWelleLor(): WelleLor? {
        return welleLorStorage.statusFlow.firstOrNull()
    }

    /**
     * When the status flow's first value is null, the block does nothing and the Completable
     * simply completes.
     */
    override fun resetWelleLor(): Completable {
        return rxCompletable {
            welleLorStorage.statusFlow.first()?.also { t ->
                val isWifi = welleLorStorage.errorFlow.first()
                setUserWelleLor(t, isWifi).await()
            }
        }
        .observeOn(schedulerProvider.ui())
    }

    /**
     * Stores the backend's copy of the area, not the passed object; a failed fetch fails the
     * Completable before storage changes.
     */
    override fun setUserWelleLor(welleLor: WelleLor, wifiOnly: Boolean): Completable {
        return ixbevexApi.getWelleLor(welleLor.id)
            .flatMapCompletable { t ->  rxCompletable {
                welleLorStorage.updateWelleLor(t)
                welleLorStorage.setWifiOnly(wifiOnly)
            } }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    /**
     * The area is cleared only after refreshOrders returns; if refreshOrders throws, the
     * Completable errors.
     */
    override fun clear(): Completable {
        return rxCompletable {
            welleLorStorage.refreshOrders()
            welleLorStorage.updateWelleLor(null)
        }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }
}
