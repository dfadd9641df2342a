package com.ixbevex.coreui.widgets.ui.deliveryaddress

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import com.ixbevex.analytics.events.DeliveryAddressSource
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import logging.Logger
import moxy.MvpDelegate

/**
 * Toolbar of the catalog, cart and pay-now screens that shows the selected delivery address as
 * its subtitle. Tapping the toolbar while an address is shown asks the screen's [Coordinator] to
 * open the location selector for it. Screens set the title and menu themselves, as on any Toolbar.
 */
class DeliveryAddressToolbarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Implemented by the hosting screen, which routes the request to its feature coordinator.
     */
    interface Coordinator {
        fun openLocationSelector(deliveryLocation: DeliveryLocation.Defined)
    }

    private var locationSubscription: Disposable? = null

    /**
     * Null while no address is defined; taps are ignored then.
     */
    private var deliveryLocation: DeliveryLocation.Defined? = null

    /**
     * Binds the widget to the selected delivery location. Called from the screen's onViewCreated;
     * calling it again replaces the earlier subscription and coordinator. The analytics source and
     * the screen's MvpDelegate are taken for the screens' call form; the widget keeps no presenter
     * of its own.
     */
    fun init(
        deliveryLocationsInteractor: DeliveryLocationsInteractor,
        analyticsSource: DeliveryAddressSource,
        mvpDelegate: MvpDelegate<*>,
        coordinator: Coordinator,
    ) {
        locationSubscription?.dispose()
        locationSubscription = deliveryLocationsInteractor.selectedDeliveryLocationObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::showDeliveryLocation) { error -> Logger.e(error) }
        setThrottledClickListener {
            deliveryLocation?.let(coordinator::openLocationSelector)
        }
    }

    private fun showDeliveryLocation(location: DeliveryLocation) {
        val defined = location as? DeliveryLocation.Defined
        deliveryLocation = defined
        // The favourite's own name is shown when it has one, otherwise the street address.
        subtitle = defined?.let {
            (it as? DeliveryLocation.Defined.Favorite)?.name ?: it.addressPlace.address
        }
    }

    override fun onDetachedFromWindow() {
        locationSubscription?.dispose()
        locationSubscription = null
        super.onDetachedFromWindow()
    }
}
