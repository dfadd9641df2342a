/*
 * Resolves country codes from IxbeVexApi. One call returns the full list; the other picks a
 * default entry by matching it against the device's current country ISO from TelephonyDataSource.
 * Both request on the io scheduler and deliver on the injected result scheduler.
 */
package com.ixbevex.coreimpl.model.interactor.environment

import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.system.TelephonyDataSource

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Имплементация интерактора [CountryEnvironmentInteractor]
 */
@ApplicationScope
internal class CountryEnvironmentInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val telephonyDataSource:TelephonyDataSource,
    @ResultScheduler private val resultScheduler: Scheduler
) : CountryEnvironmentInteractor {

    override fun getCurrentCountryCode(): Single<CountryCode> =
        ixbeVexApi.getCountryCodes()
            .map { response ->
                val currentCountryISO = telephonyDataSource.getCurrentCountryIso()
                // With an empty codesList both lookups return null and codesList[0] throws, which
                // map turns into an onError of the Single.
                val codesList = response.codesList
                // Current country first, then Saudi Arabia, then the first code in the list
                codesList.firstOrNull {
                    // The comparison ignores case, so a device ISO of "gb" matches an iso2 of
                    // "GB".
                    it.iso2.equals(currentCountryISO, true)
                } ?: codesList.firstOrNull {
                    it.iso2.equals("SA", true)
                } ?: codesList[0]
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)

    /**
     * As a custom getter, every read builds a new Single and so issues a new request.
     */
    override val countryCodes: Single<List<CountryCode>> get() =
        ixbeVexApi.getCountryCodes()
            .map {
                it.codesList
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
}
