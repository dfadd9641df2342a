/*
 * Groups the entry point, the dependency contract and the result actions of the drop-off selection
 * screen. The host supplies a SelectDropOffListener, a factory turns it into a
 * PrivoTraSubcomponent holding the presenter, and the fragment attaches itself to that
 * subcomponent.
 */
package app.privotra

import androidx.fragment.app.Fragment
import app.core.coordinator.CoordinatorRouter
import coordinator.ProductListView
import app.core.viewmodel.ComponentViewModel
import com.ixbevex.courier.presentation.privotra.PrivoTraPresenter
import courier.CourierKind
import com.ixbevex.core.model.interactor.session.SessionInteractor

object SelectDropOffFeature {

    fun newFragment(): Fragment = PrivoTraFragment.newInstance()

    interface SelectDropOffListener {
        val router: CoordinatorRouter
        val appDependencies: SessionInteractor
    }

    abstract class PrivoTraSubcomponent : ComponentViewModel() {

        abstract val presenter: PrivoTraPresenter

        interface Factory {

            fun create(listener: SelectDropOffListener): PrivoTraSubcomponent
        }

        abstract fun attachView(view: PrivoTraFragment)
    }

    sealed class Action : ProductListView {

        /**
         * Empty is a plain class rather than a data class, so two instances are never equal; test
         * it by type.
         */
        class Empty : Action()

        data class PrivoTra(val courierKind: CourierKind) : Action()

        data class OpenLoginAndPrivoTra(val courierKind: CourierKind) : Action()
    }
}
