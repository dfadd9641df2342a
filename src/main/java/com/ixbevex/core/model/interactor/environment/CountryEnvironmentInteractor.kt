/*
 * Provides the current country code through a function and the full list of country codes through
 * a property, each as a Single.
 */
package com.ixbevex.core.model.interactor.environment

import com.ixbevex.coreentity.entity.country.CountryCode

import io.reactivex.Single

interface CountryEnvironmentInteractor {

    fun getCurrentCountryCode(): Single<CountryCode>

    val countryCodes: Single<List<CountryCode>>

}
