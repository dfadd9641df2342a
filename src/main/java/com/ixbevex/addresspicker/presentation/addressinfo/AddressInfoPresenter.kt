/*
 * Drives the address details screen. The mode it was created with decides how the view is filled:
 * a new favorite, a converted history entry, an edited favorite or a plain address. On save, a
 * plain address goes straight back, while the favorite modes write a favorite through the delivery
 * locations interactor. The current address lives in selectedAddress, which is set from the mode
 * on first attach, replaced by each emission of addressObservable and read by the click handlers.
 * Free favorite types come from the first user locations emission, flattened to favorites. Results
 * and exits leave through the coordinator as actions, and only the save request toggles the
 * loading indicator.
 */
package com.ixbevex.addresspicker.presentation.addressinfo

import com.ixbevex.addresspicker.AddressInfoFeature
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackAddressAddedToFavoritesEvent
import com.ixbevex.analytics.events.trackTappedUponSaveEvent
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import logging.Logger
import moxy.InjectViewState
import com.ixbevex.coreui.presentation.FeatureCoordinator
import io.reactivex.Observable
import io.reactivex.Single

/**
 * initMode fixes both how onFirstViewAttach fills the view and which save path onSaveClicked
 * takes; it is never reassigned.
 */
@InjectViewState
class AddressInfoPresenter(
    private val initMode: AddressInfoFeature.Mode,
    private val addressObservable: Observable<AddressPlace>,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<AddressInfoFeature.Action>,
) : RxMvpPresenter<AddressInfoView>(){

    /**
     * Null until a mode or addressObservable supplies an address, and while null the address and
     * save clicks return without doing anything; in EditFavoriteAddress mode it stays null until
     * the favorite has loaded.
     */
    private var selectedAddress: AddressPlace? = null

    /**
     * onErrorReturnItem turns any load error into a success carrying a default-constructed
     * AddressProperties, so subscribers get a value instead of an error.
     */
    private fun loadAvailableAddressTypes(): Single<AddressProperties> {
        return loadFavoriteAddresses()
            .map { favorites ->
                AddressProperties(
                    listOfAvailableTypes = computeAvailableTypes(favorites),
                )
            }
            .onErrorReturnItem(AddressProperties())
    }

    /**
     * Only the first emission of allUserLocations is read, so later changes are not seen; if the
     * stream ends without emitting, firstOrError signals a NoSuchElementException.
     */
    private fun loadFavoriteAddresses(): Single<List<DeliveryLocation.Defined.Favorite>> {
        return deliveryLocationsInteractor.allUserLocations
            .firstOrError()
            .map(FavoriteAddressExtractor)
    }

    // HOME and WORK are offered only while no favorite of that type exists; OTHER is always offered
    private fun computeAvailableTypes(
        favorites: List<DeliveryLocation.Defined.Favorite>
    ): List<DeliveryLocation.Defined.Type> {
        // Example: favorites holding one HOME and two OTHER entries give [WORK, OTHER], and no
        // favorites give [HOME, WORK, OTHER], kept in that order.
        val freeTypes = ArrayList<DeliveryLocation.Defined.Type>()
        if (favorites.none { it.type == DeliveryLocation.Defined.Type.HOME }) {
            freeTypes.add(DeliveryLocation.Defined.Type.HOME)
        }
        if (favorites.none { it.type == DeliveryLocation.Defined.Type.WORK }) {
            freeTypes.add(DeliveryLocation.Defined.Type.WORK)
        }
        freeTypes.add(DeliveryLocation.Defined.Type.OTHER)
        return freeTypes.toList()
    }

    private fun hideLoading(){
        viewState.showLoading(false)
    }

    /**
     * Hands the current address to the coordinator so another can be picked.
     */
    fun onAddressClicked(){
        selectedAddress?.let {
            coordinator.execute(AddressInfoFeature.Action.ChangeAddress(it))
        }
    }

    fun onBackClicked(){
        coordinator.execute(AddressInfoFeature.Action.Exit())
    }

    fun onSaveClicked(
        name: String,
        apartment: String,
        userNote: String,
        type: DeliveryLocation.Defined.Type
    ) {
        val note = userNote
        if (selectedAddress == null) return
        // Only an OTHER favorite needs a name, and EditAddress mode never asks for one; for
        // example a blank name with HOME passes, while a blank name with OTHER in
        // CreateFavoriteAddress shows the name error and saves nothing.
        if (name.isBlank() && type == DeliveryLocation.Defined.Type.OTHER && initMode !is AddressInfoFeature.Mode.EditAddress) {
            viewState.showNameError()
            return
        }

        // copy keeps every other field of the selected address and leaves selectedAddress itself
        // unchanged, so a failed save can be retried with new input.
        val addressPlaceWithData = selectedAddress!!.copy(
            apartment = apartment,
            userNote = note
        )

        // The when is exhaustive over the modes, so adding a mode makes the compiler require a
        // save path for it.
        // A plain address only takes the typed details; nothing is saved to the favourites.
        if (initMode is AddressInfoFeature.Mode.EditAddress) {
            // A plain address finishes at once, wrapped as Selected, with no loading indicator and
            // no interactor call.
            coordinator.execute(
                AddressInfoFeature.Action.Done(DeliveryLocation.Defined.Selected(addressPlaceWithData))
            )
            return
        }

        // Shown before the request is built; the doFinally below is what turns it off again.
        viewState.showLoading(true)

        // Each favorite mode maps to its own interactor call: convert passes the history entry id,
        // edit passes the favorite id, and create passes no id.
        val saveSingle: Single<DeliveryLocation.Defined.Favorite> = when (initMode) {
            is AddressInfoFeature.Mode.ConvertHistoryToFavoriteAddress ->
                deliveryLocationsInteractor.convertHistoryToFavoriteLocation(
                    initMode.historyLocation.id, addressPlaceWithData, name, type
                )
            is AddressInfoFeature.Mode.EditFavoriteAddress ->
                deliveryLocationsInteractor.editFavoriteLocation(
                    initMode.id, addressPlaceWithData, name, type
                )
            is AddressInfoFeature.Mode.EditAddress -> return
            is AddressInfoFeature.Mode.CreateFavoriteAddress -> {
                // The tap is tracked before the request runs, so it is counted even if the save
                // later fails.
                if (initMode.shouldTrackSave) {
                    Analytics.trackTappedUponSaveEvent()
                }
                deliveryLocationsInteractor.addFavoriteLocation(
                    addressPlaceWithData, name, type
                )
            }
        }

        // doFinally hides the loading indicator after success, error or disposal, so it is cleared
        // whichever way the request ends.
        val disposable = saveSingle
            .doFinally { hideLoading() }
            .subscribe(
                { result ->
                    when (initMode) {
                        is AddressInfoFeature.Mode.CreateFavoriteAddress,
                        is AddressInfoFeature.Mode.ConvertHistoryToFavoriteAddress ->
                            Analytics.trackAddressAddedToFavoritesEvent(result.type)
                        else -> Unit
                    }
                    // Before this, only create and convert report the added-to-favorites event,
                    // using the saved result's type; Done then carries the favorite returned by
                    // the interactor, not addressPlaceWithData.
                    coordinator.execute(AddressInfoFeature.Action.Done(result))
                },
                { error -> errorHandler.proceed(error) }
            )
        // Registers the subscription with the base presenter instead of keeping it in a field
        // here.
        addDisposable(disposable)
    }


    /**
     * Also called from the addressObservable subscription and after the edited favorite loads;
     * passing null disables the address and save clicks.
     */
    fun setSelectedAddress(addressPlace: AddressPlace?){
        this.selectedAddress = addressPlace
    }

    /**
     * Moxy calls this once, when the first view attaches, so each mode's initial load runs once
     * per presenter even when the view is recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        when (initMode) {
            is AddressInfoFeature.Mode.CreateFavoriteAddress -> {
                // Set before the types load, so save and address clicks already work while that
                // load runs.
                selectedAddress = initMode.addressPlace
                addDisposable(
                    loadAvailableAddressTypes()
                        .subscribe({ data ->
                            viewState.initView(
                                AddressInfoView.InitViewAddress.NewFavoriteAddress(
                                    addressPlace = initMode.addressPlace,
                                    freeAddressTypes = data.listOfAvailableTypes
                                )
                            )
                        }, FavoriteLoadErrorLogger)
                )
            }
            is AddressInfoFeature.Mode.EditFavoriteAddress -> {
                // Reads the first user locations emission and flattens the favorites of Authorized
                // entries, as FavoriteAddressExtractor does, then looks up the favorite by
                // initMode.id.
                addDisposable(
                    deliveryLocationsInteractor.allUserLocations
                        .firstOrError()
                        .subscribe({ deliveryLocationsList ->
                            val favoriteLocations = deliveryLocationsList
                                .flatMap { location ->
                                    when (location) {
                                        is DeliveryLocations.Authorized ->
                                            location.favoriteLocations
                                        else -> emptyList()
                                    }
                                }
                            // When no favorite matches favoriteId, a NoSuchElementException is
                            // passed to the error handler, so the view never gets an edit state.
                            val favorite = favoriteLocations.firstOrNull { it.id == initMode.id }
                            if (favorite == null) {
                                errorHandler.proceed(NoSuchElementException())
                                return@subscribe
                            }
                            // Replaces any address that addressObservable delivered before the
                            // lookup finished.
                            setSelectedAddress(favorite.addressPlace)
                            viewState.initView(AddressInfoView.InitViewAddress.EditFavoriteAddress(favorite))
                        }, { error -> errorHandler.proceed(error) })
                )
            }
            is AddressInfoFeature.Mode.ConvertHistoryToFavoriteAddress -> {
                // The history entry's own address becomes the starting selection; the types load
                // as in create mode.
                selectedAddress = initMode.historyLocation.addressPlace
                addDisposable(
                    loadAvailableAddressTypes()
                        .subscribe({ data ->
                            viewState.initView(
                                AddressInfoView.InitViewAddress.ConvertHistoryAddress(
                                    addressPlace = initMode.historyLocation.addressPlace,
                                    freeAddressTypes = data.listOfAvailableTypes
                                )
                            )
                        }, AddressLoadErrorLogger)
                )
            }
            is AddressInfoFeature.Mode.EditAddress -> {
                // No loading happens here: the view is initialized at once from the mode's
                // address.
                selectedAddress = initMode.addressPlace
                viewState.initView(AddressInfoView.InitViewAddress.EditAddress(initMode.addressPlace))
            }
        }

        // Subscribed after the mode setup, so each later address emission replaces the selection
        // and updates the shown place.
        addDisposable(
            addressObservable.subscribe { addressPlace ->
                setSelectedAddress(addressPlace)
                viewState.updateAddressPlace(addressPlace)
            }
        )
    }

    /**
     * Example: two Authorized entries with one and two favorites yield those three favorites in
     * order; any other kind of entry adds nothing, and an empty input gives an empty list.
     */
    private object FavoriteAddressExtractor : Function<
        List<DeliveryLocations>,
        List<DeliveryLocation.Defined.Favorite>
        > {
        override fun apply(
            deliveryLocationsList: List<DeliveryLocations>
        ): List<DeliveryLocation.Defined.Favorite> {
            return deliveryLocationsList
                .flatMap { location ->
                    when (location) {
                        is DeliveryLocations.Authorized ->
                            location.favoriteLocations
                        else -> emptyList()
                    }
                }
        }
    }

    /**
     * Logs through Logger.e without showing anything to the user; attached to the convert-history
     * types load.
     */
    private object AddressLoadErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.e(error)
        }
    }

    /**
     * Same logging as AddressLoadErrorLogger, attached to the create-favorite types load.
     */
    private object FavoriteLoadErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.e(error)
        }
    }
}
