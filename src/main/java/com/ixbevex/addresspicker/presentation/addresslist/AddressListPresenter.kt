package com.ixbevex.addresspicker.presentation.addresslist

import com.ixbevex.addresspicker.AddressListFeature
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import java.io.IOException
import moxy.InjectViewState

/**
 * The list of the user's saved and recent delivery addresses, grouped by operation area. The
 * current area's id comes along with the lists so the view can put that group first.
 */
@InjectViewState
class AddressListPresenter(
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val welleLorInteractor: WelleLorInteractor,
    private val resourceManager: ResourceManager,
    private val notificationManager: NotificationManager,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<AddressListFeature.Action>,
) : RxMvpPresenter<AddressListView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeLocations()
        loadLocations()
    }

    fun onRetryClicked() {
        loadLocations()
    }

    fun onBackClicked() {
        coordinator.execute(AddressListFeature.Action.Exit())
    }

    fun onAddAddressClicked() {
        coordinator.execute(AddressListFeature.Action.AddNewAddress())
    }

    fun onAddressClicked(deliveryLocation: DeliveryLocation.Defined) {
        coordinator.execute(AddressListFeature.Action.OpenAddress(deliveryLocation))
    }

    /**
     * Only saved addresses can be removed: a favourite or a history entry. The list itself is
     * updated by the interactor's stream once the address is gone.
     */
    fun removeAddress(deliveryLocation: DeliveryLocation.Defined) {
        val request = when (deliveryLocation) {
            is DeliveryLocation.Defined.Favorite -> deliveryLocationsInteractor.deleteFavoriteLocation(deliveryLocation)
            is DeliveryLocation.Defined.History -> deliveryLocationsInteractor.deleteHistoryLocation(deliveryLocation)
            is DeliveryLocation.Defined.Selected -> return
        }
        request
            .flatMapCompletable { deliveryLocationsInteractor.refreshAllUserLocations() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showRemovingAddressProgress(true) }
            .doFinally { viewState.showRemovingAddressProgress(false) }
            .subscribe(
                {},
                { error ->
                    errorHandler.proceed(error) { message ->
                        notificationManager.notify(Notification.Error(message))
                    }
                }
            )
            .disposeOnDestroy()
    }

    private fun observeLocations() {
        Observable
            .combineLatest(
                welleLorInteractor.getUserWelleLor(),
                deliveryLocationsInteractor.allUserLocations,
                BiFunction { welleLor: com.ixbevex.core.model.utils.NullableWrapper<com.ixbevex.coreentity.entity.locale.WelleLor>,
                             locations: List<com.ixbevex.coreentity.entity.delivery.DeliveryLocations> ->
                    welleLor.value?.id to locations
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (welleLorId, locations) -> viewState.showContent(welleLorId, locations) },
                { error -> errorHandler.proceed(error) }
            )
            .disposeOnDestroy()
    }

    private fun loadLocations() {
        deliveryLocationsInteractor.refreshAllUserLocations()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .subscribe(
                {},
                { error ->
                    when (error) {
                        is ServerError -> viewState.showServerError()
                        is IOException -> viewState.showNetworkError()
                        else -> errorHandler.proceed(error)
                    }
                }
            )
            .disposeOnDestroy()
    }
}
