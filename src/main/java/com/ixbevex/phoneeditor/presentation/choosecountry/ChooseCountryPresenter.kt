package com.ixbevex.phoneeditor.presentation.choosecountry

import coordinator.Coordinator
import errors.ErrorHandler
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreui.presentation.RxMvpPresenter
import countrynavigation.ChooseCountryFragments.ChooseCountryAction
import countryselect.CountryFilter
import com.ixbevex.phoneeditor.presentation.choosecountry.ChooseCountryView
import moxy.InjectViewState
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor

@InjectViewState
class ChooseCountryPresenter(
    private val countryEnvironmentInteractor: CountryEnvironmentInteractor,
    private val countriesDataUtils: CountryFilter,
    private val errorHandler: ErrorHandler,
    private val coordinator: Coordinator
) : RxMvpPresenter<ChooseCountryView>() {

    /**
     * Filled once from the interactor; both search and showAllCountries filter this list.
     */
    private val countries = arrayListOf<CountryCode>()

    fun onCloseClicked() {
        coordinator.inject(ChooseCountryAction.Dismiss())
    }

    fun onCountrySelected(countryCode: CountryCode) {
        coordinator.inject(ChooseCountryAction.CountryPicked(countryCode))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loaded only on the first attach; later attaches reuse the view state.
        countryEnvironmentInteractor.getCountryCodes()
            .subscribe(
                {
                    // Codes are appended, not replaced, so a second emission would duplicate
                    // entries.
                    countries.addAll(it)
                    showAllCountries()
                },
                {
                    // On failure the list stays empty and searches show no countries.
                    errorHandler.handle(it)
                }
            )
            .run {
                // Registered so the presenter's disposal can end the subscription.
                addDisposable(this)
            }
    }

    fun showAllCountries() {
        val filteredCountries = countriesDataUtils.filterCountries(countries)
        viewState.showCountries(filteredCountries)
    }

    fun onSearchQueryChanged(s: String?) {
        // A null query stays null; surrounding whitespace is trimmed, so "  us " searches as "us".
        val filteredCountries = countriesDataUtils.filterCountries(countries, s?.trim())
        viewState.showCountries(filteredCountries)
    }
}
