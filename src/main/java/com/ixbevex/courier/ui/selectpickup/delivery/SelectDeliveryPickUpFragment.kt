/*
 * Hosts a two-step flow for picking a merchant pick-up place: it opens on the merchant list screen
 * and, once a merchant is chosen, moves to an address confirmation screen. Child screens report
 * back through executeFeatureAction, which navigates, exits or forwards the result to the injected
 * coordinator. The Dagger component lives in a ViewModel scoped to this fragment, and it injects
 * before super.onCreate. The query and merchant name saved in the list step are read when the
 * address is confirmed, so confirmation depends on that earlier selection in this instance.
 */
package com.ixbevex.courier.ui.selectpickup.delivery

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.ui.confirmpickup.ConfirmPickUpFeature
import com.ixbevex.courier.ui.merchantlist.MerchantListFeature
import com.ixbevex.courier.ui.selectpickup.delivery.SelectDeliveryPickUpFeature.Action
import javax.inject.Inject

class SelectDeliveryPickUpFragment : FlowFragment() {

    @Inject
    lateinit var coordinator: FeatureCoordinator<Action>

    private var merchantName: String? = null
    /**
     * Both stay null until a merchant is selected on the list screen; ConfirmAddress reads them
     * with non-null assertions.
     */
    private var query: String? = null

    private val pickUpPlace by argument<PickUpPlace.PickUpMerchant?>(ARG_PICK_UP)
    private val dropOffPlace by argument<DropOffPlace?>(ARG_DROP_OFF)

    /**
     * The factory builds the component only when the ViewModel store has none, so this fragment
     * gets back the same component instance while its ViewModel store lives, including across
     * configuration changes.
     */
    private val componentDelegate = viewModels<SelectDeliveryPickUpFeature.Component> (
        ownerProducer = { this },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return DaggerSelectDeliveryPickUpFeature_Component.factory().create(
                        getDependentComponent()
                    ) as T
                }
            }
        }
    )

    private val featureComponent: SelectDeliveryPickUpFeature.Component
        get() = componentDelegate.value

    /**
     * Delegates to getComponent, so both return the same featureComponent.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    // Dependencies come from the parent fragment first, then from the hosting activity.
    private fun getDependentComponent(): SelectDeliveryPickUpFeature.Dependencies =
        (parentFragment as? ComponentOwner)?.component as? SelectDeliveryPickUpFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? SelectDeliveryPickUpFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    /**
     * Unknown keys return null. EDIT_ADDRESS_SCREEN casts data to MerchantData, which
     * executeMerchantList supplies through router.navigateTo; any other data type throws
     * ClassCastException.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when(screenKey) {
            SELECT_MERCHANT_SCREEN -> {
                // The query from the incoming pick-up argument, if any, is handed to the merchant
                // list.
                MerchantListFeature.createFragment(pickUpPlace?.query)
            }
            EDIT_ADDRESS_SCREEN -> {
                data as MerchantData

                ConfirmPickUpFeature.createFragment(data.name, data.addressPlace, dropOffPlace)
            }
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting first means coordinator is already set when the base class setup runs.
        featureComponent.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun executeFeatureAction(action: FeatureAction) {
        when(action) {
            is MerchantListFeature.Action -> executeMerchantList(action)
            is ConfirmPickUpFeature.Action -> executeConfirmPickUp(action)
        }
    }

    private fun executeConfirmPickUp(action: ConfirmPickUpFeature.Action) {
        when(action) {
            is ConfirmPickUpFeature.Action.ConfirmAddress -> {
                // Joins the query and merchant name saved at selection with the confirmed address;
                // if no merchant was selected in this instance, the non-null assertion throws
                // NullPointerException.
                val place = PickUpPlace.PickUpMerchant(query!!, merchantName!!, action.addressPlace)

                coordinator.execute(Action.SelectPlace(place))
            }
            is ConfirmPickUpFeature.Action.Exit -> router.exit()
            is ConfirmPickUpFeature.Action.OpenSettings -> Unit
        }
    }

    private fun executeMerchantList(action: MerchantListFeature.Action) {
        when(action) {
            is MerchantListFeature.Action.Exit -> router.exit()
            is MerchantListFeature.Action.OpenMerchant -> coordinator.execute(Action.OpenMerchant(action.merchant))
            is MerchantListFeature.Action.SelectMerchant -> {
                // Saved here because the confirmation screen returns only the address, not the
                // query or merchant name.
                query = action.query
                merchantName = action.merchantPlace.name
                router.navigateTo(EDIT_ADDRESS_SCREEN, MerchantData(action.merchantPlace.name, action.addressPlace))
            }
        }
    }

    /**
     * Leaving the whole flow is reported to the coordinator, while Exit from a child screen only
     * goes back through the router.
     */
    override fun onExit() {
        coordinator.execute(Action.Exit())
    }

    override fun getStartScreen(): String = SELECT_MERCHANT_SCREEN

    private data class MerchantData(val name: String, val addressPlace: AddressPlace)

    companion object {
        private const val ARG_PICK_UP = "arg_pick_up"
        private const val ARG_DROP_OFF = "arg_drop_off"

        private const val SELECT_MERCHANT_SCREEN = "select_merchant_screen"
        private const val EDIT_ADDRESS_SCREEN = "edit_address_screen"

        /**
         * Both values go into the arguments bundle and are read back lazily by the argument
         * delegates, so either may be null.
         */
        fun create(pickUpPlace: PickUpPlace.PickUpMerchant?, dropOffPlace: DropOffPlace?): SelectDeliveryPickUpFragment {
            return SelectDeliveryPickUpFragment().apply {
                arguments = bundleOf(
                    ARG_PICK_UP to pickUpPlace,
                    ARG_DROP_OFF to dropOffPlace
                )
            }
        }
    }
}
