package com.ixbevex.addresspicker.presentation.addressinfo

import addresspicker.AddressInfoScreens
import addresspicker.AddressInfoScreens.AddressInfoAction
import analytics5.AnalyticsManager
import app.availability.LocationSelection
import app.availability.WelleLorState
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import logging.Logger
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.Observable
import io.reactivex.Single
import app.analytics.events.AddressAnalytics

@InjectViewState
class AddressInfoPresenter(
    private val initMode: AddressInfoScreens.AddressInfoMode,
    private val addressObservable: Observable<AddressPlace>,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<AddressInfoView>(){

    private var selectedAddress: AddressPlace? = null

    private fun loadAvailableAddressTypes(): Single<AvailableAddressTypes> {
        // Any failure while loading favorites falls back to offering every type, so the form still
        // opens, just without filtering out taken types.
        return loadFavoriteAddresses()
            .map { favorites ->
                AvailableAddressTypes(
                    listOfAvailableTypes = computeAvailableTypes(favorites),
                )
            }
            .onErrorReturnItem(AvailableAddressTypes())
    }

    private fun loadFavoriteAddresses(): Single<List<LocationSelection.SavedLocation.Favorite>> {
        // Only the first emission is used; an empty stream ends in an error, which is then handled
        // as the fallback case.
        return deliveryLocationsInteractor.deliveryLocations()
            .firstOrError()
            .map(FavoriteAddressExtractor)
    }

    // HOME and WORK are offered only while no favorite of that type exists; OTHER is always offered
    private fun computeAvailableTypes(
        favorites: List<LocationSelection.SavedLocation.Favorite>
    ): List<LocationSelection.SavedLocation.FavoriteType> {
        // Order stays HOME, WORK, OTHER; for example, with a HOME favorite already saved the
        // result is [WORK, OTHER].
        val freeTypes = ArrayList<LocationSelection.SavedLocation.FavoriteType>()
        if (favorites.none { it.type == LocationSelection.SavedLocation.FavoriteType.HOME }) {
            freeTypes.add(LocationSelection.SavedLocation.FavoriteType.HOME)
        }
        if (favorites.none { it.type == LocationSelection.SavedLocation.FavoriteType.WORK }) {
            freeTypes.add(LocationSelection.SavedLocation.FavoriteType.WORK)
        }
        freeTypes.add(LocationSelection.SavedLocation.FavoriteType.OTHER)
        return freeTypes.toList()
    }

    private fun hideLoading(){
        viewState.setLoading(false)
    }

    fun confirmAddress(){
        // Does nothing while no address is selected.
        selectedAddress?.let {
            coordinator.execute(AddressInfoAction.SelectAddressPlaceAction(it))
        }
    }

    fun closeAddressInfo(){
        coordinator.execute(AddressInfoAction.ResetAction())
    }

    fun saveAddress(
        name: String,
        apartment: String,
        note: String,
        type: LocationSelection.SavedLocation.FavoriteType
    ) {
        if (selectedAddress == null) return
        // Only OTHER needs a typed name; HOME and WORK may be saved with a blank name.
        if (name.isBlank() && type == LocationSelection.SavedLocation.FavoriteType.OTHER) {
            viewState.showNameRequiredError()
            return
        }

        viewState.setLoading(true)

        // The force unwrap relies on the null check above; nothing between that check and here
        // changes selectedAddress.
        val addressPlaceWithData = selectedAddress!!.copy(
            apartment = apartment,
            userNote = note
        )

        // The when is exhaustive over the modes, so adding a mode makes the compiler require a
        // save path for it.
        val saveSingle: Single<LocationSelection.SavedLocation> = when (initMode) {
            is AddressInfoScreens.AddressInfoMode.ConvertHistoryMode ->
                deliveryLocationsInteractor.convertHistoryToFavorite(
                    initMode.historyLocation.id, addressPlaceWithData, name, type
                )
            is AddressInfoScreens.AddressInfoMode.EditFavoriteMode ->
                deliveryLocationsInteractor.updateFavorite(
                    initMode.favoriteId, addressPlaceWithData, name, type
                )
            is AddressInfoScreens.AddressInfoMode.CreateFavoriteMode -> {
                // The save tap is logged before the save request, so it counts attempts, including
                // ones that later fail.
                if (initMode.shouldTrackSave) {
                    AddressAnalytics.logAddressSaveTapped(AnalyticsManager)
                }
                deliveryLocationsInteractor.createFavorite(
                    addressPlaceWithData, name, type
                )
            }
        }

        // doFinally clears the loading flag on both success and error, after the callbacks run.
        val disposable = saveSingle
            .doFinally { hideLoading() }
            .subscribe(
                { result ->
                    if (result is LocationSelection.SavedLocation.Favorite) {
                        when (initMode) {
                            is AddressInfoScreens.AddressInfoMode.CreateFavoriteMode,
                            is AddressInfoScreens.AddressInfoMode.ConvertHistoryMode ->
                                AddressAnalytics.logFavoriteAdded(AnalyticsManager, result)
                            is AddressInfoScreens.AddressInfoMode.EditFavoriteMode ->
                                AddressAnalytics.logFavoriteUpdated(AnalyticsManager, result)
                        }
                    }
                    coordinator.execute(AddressInfoAction.SelectDeliveryLocationAction(result))
                },
                { error -> errorHandler.handle(error) }
            )
        // Registered with the presenter, so the save subscription lasts only as long as the
        // presenter does.
        addDisposable(disposable)
    }


    fun setSelectedAddress(addressPlace: AddressPlace?){
        this.selectedAddress = addressPlace
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        when (initMode) {
            is AddressInfoScreens.AddressInfoMode.CreateFavoriteMode -> {
                // Set right away so that confirm and save work before the available types finish
                // loading.
                selectedAddress = initMode.addressPlace
                addDisposable(
                    loadAvailableAddressTypes()
                        .subscribe({ data ->
                            viewState.showState(
                                AddressInfoView.InitViewData.NewFavoriteAddress(
                                    addressPlace = initMode.addressPlace,
                                    freeAddressTypes = data.listOfAvailableTypes,
                                    isDefaultChecked = false
                                )
                            )
                        }, FavoriteLoadErrorLogger)
                )
            }
            is AddressInfoScreens.AddressInfoMode.EditFavoriteMode -> {
                addDisposable(
                    deliveryLocationsInteractor.deliveryLocations()
                        .firstOrError()
                        .subscribe({ deliveryLocationsList ->
                            val favoriteLocations = deliveryLocationsList
                                .flatMap { location ->
                                    when (location) {
                                        is WelleLorState.Authorized ->
                                            location.favoriteLocations
                                        else -> emptyList()
                                    }
                                }
                            // Throws NoSuchElementException when no favorite matches favoriteId;
                            // the exception reaches the error callback, so the view never gets an
                            // edit state.
                            val favorite = favoriteLocations.first { it.id == initMode.favoriteId }
                            setSelectedAddress(favorite.addressPlace)
                            viewState.showState(AddressInfoView.InitViewData.EditFavoriteAddress(favorite))
                        }, { error -> errorHandler.handle(error) })
                )
            }
            is AddressInfoScreens.AddressInfoMode.ConvertHistoryMode -> {
                selectedAddress = initMode.historyLocation.addressPlace
                addDisposable(
                    loadAvailableAddressTypes()
                        .subscribe({ data ->
                            viewState.showState(
                                AddressInfoView.InitViewData.ConvertHistoryAddress(
                                    addressPlace = initMode.historyLocation.addressPlace,
                                    freeAddressTypes = data.listOfAvailableTypes,
                                    isDefaultChecked = false
                                )
                            )
                        }, AddressLoadErrorLogger)
                )
            }
        }

        // Subscribed after the mode-specific setup, so a later address from this stream replaces
        // the initial selectedAddress; in edit mode a late load result can still overwrite it.
        addDisposable(
            addressObservable.subscribe { addressPlace ->
                setSelectedAddress(addressPlace)
                viewState.showAddressPlace(addressPlace)
            }
        )
    }

    /**
     * Favorites come only from Authorized areas; other states add nothing, so favorites from all
     * authorized areas are merged into one list.
     */
    private object FavoriteAddressExtractor : Function<
        List<WelleLorState>,
        List<LocationSelection.SavedLocation.Favorite>
        > {
        override fun apply(
            deliveryLocationsList: List<WelleLorState>
        ): List<LocationSelection.SavedLocation.Favorite> {
            return deliveryLocationsList
                .flatMap { location ->
                    when (location) {
                        is WelleLorState.Authorized ->
                            location.favoriteLocations
                        else -> emptyList()
                    }
                }
        }
    }

    /**
     * Failures are only logged, so the view never gets a state in this case.
     */
    private object AddressLoadErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.e(error)
        }
    }

    private object FavoriteLoadErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.e(error)
        }
    }
}
