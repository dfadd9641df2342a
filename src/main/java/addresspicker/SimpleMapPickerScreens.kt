/*
 * Holds the simple map picker's pieces: a fragment factory passing one flag to
 * ChangeLocationFragment, and a component that is a CheckoutModule with no members of its own. It
 * also holds an abstract activity that doubles as MapPickerDependencies and receives its fragment,
 * possibly null, through attachView. Two actions complete the set, one of them carrying a picked
 * location and zoom.
 */
package addresspicker

import addresspicker.changelocation.ChangeLocationFragment
import androidx.fragment.app.Fragment
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.coreentity.entity.geo.Location
import app.di4.CheckoutModule

internal object SimpleMapPickerScreens {
    fun createFragment(
        clearDropOffPinFlowImprovementEnabled: Boolean,
    ): Fragment {
        return ChangeLocationFragment.newInstance(clearDropOffPinFlowImprovementEnabled)
    }

    interface SimpleMapPickerComponent : CheckoutModule

    abstract class SimpleMapPickerBase : BaseComponentActivity(), MapPickerScreens.MapPickerDependencies {
        abstract fun attachView(locationPickerView: ChangeLocationFragment?)

        interface SimpleMapPickerBaseFactory {
            fun create(component: SimpleMapPickerComponent): SimpleMapPickerBase
        }
    }

    sealed class SimpleMapPickerAction : ProductListView {
        class SimpleDefaultAction : SimpleMapPickerAction()
        class SimpleLocationSelectedAction(val location: Location, val zoom: Float) :
            SimpleMapPickerAction()
    }
}
