/*
 * Defines the address-info screen's contract: the dependencies it needs from its host, the actions
 * it can report, the modes it opens in, and the arguments used to create its fragment. create
 * hands the Args straight to AddressInfoFragment.create. The Dagger component is built through its
 * Factory from a Mode, which it binds as an instance, and a Dependencies implementation; it then
 * exposes the presenter and injects the fragment.
 */
package com.ixbevex.addresspicker

import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.presentation.addressinfo.AddressInfoPresenter
import com.ixbevex.addresspicker.ui.addressinfo.AddressInfoFragment
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import dagger.BindsInstance
import io.reactivex.Observable
import java.io.Serializable

object AddressInfoFeature {

    interface Dependencies {
        val addressObservable: Observable<AddressPlace>
        val notificationManager: NotificationManager
        val errorHandler: ErrorHandler
        val deliveryLocationsInteractor: DeliveryLocationsInteractor
        /**
         * Coordinator typed to this feature's Action, the channel through which its results are
         * reported.
         */
        val addressInfoCoordinator: FeatureCoordinator<Action>
    }

    sealed class Action : FeatureAction {
        class Done(val deliveryLocation: DeliveryLocation.Defined) : Action()
        class ChangeAddress(val addressPlace: AddressPlace) : Action()
        /**
         * Exit is a class rather than an object, so each instance is distinct and equality
         * compares identity.
         */
        class Exit : Action()
    }

    fun create(args: Args): Fragment {
        return AddressInfoFragment.create(args)
    }

    /**
     * Mode is Serializable so it can travel inside Args; Java serialization of a mode succeeds
     * only if its AddressPlace or History value is also serializable.
     */
    sealed class Mode : Serializable {
        data class CreateFavoriteAddress(
            val addressPlace: AddressPlace,
            val shouldTrackSave: Boolean
        ) : Mode()

        data class EditFavoriteAddress(val id: String) : Mode()
        data class EditAddress(val addressPlace: AddressPlace) : Mode()
        data class ConvertHistoryToFavoriteAddress(val historyLocation: DeliveryLocation.Defined.History) : Mode()
    }

    data class Args(
        val mode: Mode,
        val pinImgRes: Int
    ) : Serializable

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component : ScopedComponent() {
        abstract val presenter: AddressInfoPresenter
        abstract fun inject(fragment: AddressInfoFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(
                @BindsInstance mode: Mode,
                dependencies: Dependencies
            ): Component
        }
    }
}
