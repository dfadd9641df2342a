/*
 * Calls BackendApi.unregisterTabby and reports only completion or failure, dropping any emitted
 * value.
 */
package app.repository2

import app.api.BackendApi
import app.callbacks4.ProviderSet
import app.datasource.ApiDataSource
import area.service.AreaService
import io.reactivex.rxjava3.core.Completable

class BackendRepositoryImpl(
    private val ixbeVexApi: BackendApi,
    private val schedulerProvider: ProviderSet,
    private val welleLorInteractor: AreaService,
) : ApiDataSource {

    /**
     * Work is subscribed on c() and delivered on b(); nothing runs until subscribed.
     */
    override fun observeResults(): Completable {
        return ixbeVexApi.unregisterTabby()
            .ignoreElement()
            .subscribeOn(schedulerProvider.c())
            .observeOn(schedulerProvider.b())
    }
}
