/*
 * Country codes load once, on the first view attach, and stay in a local list; each search query
 * is rebuilt from that list by CountriesDataUtils and sent to the view. Back and country clicks
 * become coordinator actions. Load errors go to ErrorHandler. The subscription is registered
 * through addDisposable with the presenter.
 */
package com.ixbevex.phoneeditor.presentation.choosecountry

import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.phoneeditor.ChooseCountryFeature.Action as ChooseCountryAction
import com.ixbevex.phoneeditor.utils.CountriesDataUtils
import com.ixbevex.phoneeditor.presentation.choosecountry.ChooseCountryView
import moxy.InjectViewState
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor

@InjectViewState
class ChooseCountryPresenter(
    private val countryEnvironmentInteractor: CountryEnvironmentInteractor,
    private val countriesDataUtils: CountriesDataUtils,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<ChooseCountryAction>
) : RxMvpPresenter<ChooseCountryView>() {

    /**
     * Each countryCodes emission appends to this list, and it is read on every search.
     */
    private val countries = arrayListOf<CountryCode>()

    fun onBackClicked() {
        coordinator.execute(ChooseCountryAction.Exit())
    }

    fun onCountryClicked(countryCode: CountryCode) {
        coordinator.execute(ChooseCountryAction.SelectCountry(countryCode))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // On success the codes are stored and the list is shown through onCloseSearchClicked; on
        // failure the error goes to errorHandler.
        countryEnvironmentInteractor.countryCodes
            .subscribe(
                {
                    countries.addAll(it)
                    onCloseSearchClicked()
                },
                {
                    errorHandler.proceed(it)
                }
            )
            .run {
                addDisposable(this)
            }
    }

    /**
     * Calls createCountriesData without a query argument, so closing the search rebuilds the data
     * from the full stored list.
     */
    fun onCloseSearchClicked() {
        val filteredCountries = countriesDataUtils.createCountriesData(countries)
        viewState.showData(filteredCountries)
    }

    fun onSearchQueryChanged(s: String?) {
        // The query is trimmed before filtering, so "  fr " becomes "fr"; a null query stays null.
        val filteredCountries = countriesDataUtils.createCountriesData(countries, s?.trim())
        viewState.showData(filteredCountries)
    }
}
