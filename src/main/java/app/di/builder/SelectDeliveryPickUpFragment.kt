/*
 * Hosts a two-screen flow: a merchant list first, then an address confirmation screen, both
 * reached through the inherited router. Child screens report back through onCommand. Merchant-list
 * actions are forwarded to the coordinator, exit the screen, or open confirmation after storing
 * the query and merchant name. A confirmation then builds a PickUpPlace.PickUpMerchant from those
 * stored values. The SelectMerchantCoordinator is created as a ViewModel from the parent
 * component, attached in onCreate and exposed as the cicerone host.
 */
package app.di.builder

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ixbevex.courier.ui.confirmpickup.ConfirmPickUpFeature
import app.core.args.LazyValue
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.component4.ComponentHolder
import app.core.viewmodel.BaseComponentActivity
import androidx.lifecycle.ViewModel
import app.di.builder.PickUpFlow.SelectMerchantComponent
import app.di.builder.PickUpFlow.SelectMerchantCoordinator
import com.ixbevex.courier.ui.merchantlist.MerchantListFeature
import app.navigation8.toRoute
import app.route.AppScreen
import app.ui.NavContainerFragment
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace

class SelectDeliveryPickUpFragment : NavContainerFragment() {

    /**
     * As a lateinit, it throws UninitializedPropertyAccessException if it is read by
     * onRootScreenExit or a forwarded action before being assigned.
     */
    lateinit var coordinator: FeatureCoordinator<PickUpFlow.MerchantAction>

    /**
     * Both are read lazily from the fragment arguments and fall back to a null default; a stored
     * value of another type throws ClassCastException.
     */
    private val pickUpPlace by LazyValue(PickUpPlaceArgument(ARG_PICK_UP_PLACE, null))
    private val dropOffPlace by LazyValue(DropOffPlaceArgument(ARG_DROP_OFF_PLACE, null))

    /**
     * Both are set when a merchant is selected on the list and read with !! on confirmation; they
     * survive recreation through the saved-state bundle.
     */
    private var query: String? = null
    private var merchantName: String? = null

    /**
     * Navigation payload for the confirm screen; createFragment casts the data back to this type.
     */
    private data class MerchantData(val name: String, val addressPlace: AddressPlace)

    /**
     * Unknown keys yield null. The merchant list is seeded with the query of the incoming pick-up
     * place, so an earlier choice pre-fills the search.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SELECT_MERCHANT_SCREEN -> {
                MerchantListFeature.createFragment(pickUpPlace?.query)
            }
            EDIT_ADDRESS_SCREEN -> {
                // Throws ClassCastException if this key is navigated to without MerchantData.
                val merchantData = data as MerchantData
                ConfirmPickUpFeature.createFragment(
                    merchantName = merchantData.name,
                    addressPlace = merchantData.addressPlace,
                    dropOffPlace = dropOffPlace,
                )
            }
            else -> null
        }
    }

    /**
     * Actions of any other type are ignored.
     */
    override fun onCommand(action: ProductListView) {
        if (action is ConfirmPickUpFeature.Action) {
            handleSelectAction(action)
        } else if (action is MerchantListFeature.Action) {
            handleEditAction(action)
        }
    }

    /**
     * Back from the merchant list, the initial screen, leaves the whole flow through the
     * coordinator rather than the router.
     */
    override fun onRootScreenExit() {
        coordinator.execute(PickUpFlow.MerchantAction.BackAction())
    }

    override val initialScreen: String get() {
        return SELECT_MERCHANT_SCREEN
    }

    // The parent component comes from the parent fragment, or else from the activity.
    private fun resolveCoordinator(fragment: SelectDeliveryPickUpFragment): SelectMerchantCoordinator {
        val provide = ComponentFactory.builderFactory()
        // The parent fragment is checked before the activity; if neither yields a
        // SelectMerchantComponent, an Exception naming this fragment's class is thrown.
        val parentComponent =
            (fragment.parentFragment as? ComponentHolder)?.provide() as? SelectMerchantComponent
                ?: (fragment.activity as? ComponentHolder)?.provide() as? SelectMerchantComponent
                ?: throw Exception("ParentComponent not provided for " + fragment.javaClass.name)
        return provide.create(parentComponent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading viewModel here builds the coordinator on the first run, or reuses the one kept
        // in the ViewModelStore, and attaches this fragment before the base class's onCreate runs.
        viewModel.attach(this)
        super.onCreate(savedInstanceState)
        // Both are null on first creation; otherwise they take the values written in
        // onSaveInstanceState.
        query = savedInstanceState?.getString(QUERY_KEY)
        merchantName = savedInstanceState?.getString(MERCHANT_NAME_KEY)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(QUERY_KEY, query)
        outState.putString(MERCHANT_NAME_KEY, merchantName)
    }

    /**
     * The fragment itself acts as the store owner, so the coordinator is scoped to this fragment's
     * ViewModelStore.
     */
    private val owner by lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }
    /**
     * The factory ignores the requested class and returns whatever resolveCoordinator builds; the
     * default creation extras are used when the owner offers them, else Empty.
     */
    private val viewModel: SelectMerchantCoordinator by createViewModelLazy(
        SelectMerchantCoordinator::class,
        { owner.viewModelStore },
        {
            owner.let {
                if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty
            }
        },
        ViewModelFactoryProvider { this.resolveCoordinator(this) },
    )

    override val ciceroneHost: BaseComponentActivity get() {
        return viewModel
    }

    /**
     * Child fragments that look up a ComponentHolder parent receive the coordinator here, the same
     * way resolveCoordinator reads from this fragment's own parent.
     */
    override fun provide(): Any {
        return ciceroneHost
    }

    /**
     * Returns the route for the courier pick-up selection screen.
     */
    override suspend fun check(): Any {
        return AppScreen.COURIER_SELECT_PICK_UP.toRoute()
    }

    companion object {

        private const val SELECT_MERCHANT_SCREEN = "select_merchant_screen"
        private const val EDIT_ADDRESS_SCREEN = "edit_address_screen"

        private const val ARG_PICK_UP_PLACE = "arg_pick_up"
        private const val ARG_DROP_OFF_PLACE = "arg_drop_off"

        /**
         * Bundle keys for the stored query and merchant name.
         */
        private const val MERCHANT_NAME_KEY = "merchant_name_key"
        private const val QUERY_KEY = "query_key"

        /**
         * Either place may be null. bundleOf throws IllegalArgumentException if a non-null place
         * is of a type a Bundle cannot hold.
         */
        fun newInstance(pickUpPlace: PickUpPlace.PickUpMerchant?, dropOffPlace: DropOffPlace?) =
            SelectDeliveryPickUpFragment().apply {
                arguments = bundleOf(
                    ARG_PICK_UP_PLACE to pickUpPlace,
                    ARG_DROP_OFF_PLACE to dropOffPlace,
                )
            }
    }

    /**
     * Supplies createViewModelLazy with a factory. OwnerProvider wraps the coordinator builder,
     * and ViewModelFactory returns its result for any requested class.
     */
    class ViewModelFactoryProvider(
        private val function: () -> SelectMerchantCoordinator
    ) : () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            return ViewModelFactory(OwnerProvider(function))
        }

        private class ViewModelFactory(
            private val function: () -> ViewModel
        ) : ViewModelProvider.Factory {

            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                // Unchecked cast: modelClass is ignored, so a request for any other class still
                // gets the coordinator.
                return function.invoke() as T
            }
        }

        private class OwnerProvider(
            private val function: () -> SelectMerchantCoordinator,
        ) : () -> ViewModel {
            override fun invoke(): ViewModel {
                return function.invoke()
            }
        }
    }

    private class PickUpPlaceArgument(
        private val key: String,
        private val defaultValue: PickUpPlace.PickUpMerchant?
    ) : (Fragment) -> PickUpPlace.PickUpMerchant? {

        fun getValue(thisRef: Fragment): PickUpPlace.PickUpMerchant? {
            // A missing bundle, a missing key or a stored null all fall back to defaultValue; for
            // example, with no arguments at all this returns null.
            val value = thisRef.arguments?.get(key) ?: defaultValue

            if (value == null || value is PickUpPlace.PickUpMerchant) {
                return value as PickUpPlace.PickUpMerchant?
            }
            throw ClassCastException("Property $key has different class type")
        }

        override fun invoke(thisRef: Fragment): PickUpPlace.PickUpMerchant? {
            return getValue(thisRef)
        }
    }

    private class DropOffPlaceArgument(
        private val key: String,
        private val defaultValue: DropOffPlace?
    ) : (Fragment) -> DropOffPlace? {

        fun getValue(thisRef: Fragment): DropOffPlace? {
            // Same lookup as PickUpPlaceArgument, but for DropOffPlace.
            val value = thisRef.arguments?.get(key) ?: defaultValue

            if (value == null || value is DropOffPlace) {
                return value as DropOffPlace?
            }
            throw ClassCastException("Property $key has different class type")
        }

        override fun invoke(thisRef: Fragment): DropOffPlace? {
            return getValue(thisRef)
        }
    }

    private fun handleEditAction(action: MerchantListFeature.Action) {
        when (action) {
            is MerchantListFeature.Action.OpenMerchant -> {
                coordinator.execute(PickUpFlow.MerchantAction.OpenMerchant(action.merchant))
            }
            is MerchantListFeature.Action.SelectMerchant -> {
                // Stored before navigating so that handleSelectAction can build the place. The
                // merchant name is the merchant place's joined address parts, the same string
                // passed to the confirm screen.
                query = action.query
                merchantName = action.merchantPlace.joinAddressParts()
                router.navigateTo(
                    screenKey = EDIT_ADDRESS_SCREEN,
                    data = MerchantData(
                        action.merchantPlace.joinAddressParts(), action.addressPlace
                    ),
                )
            }
            is MerchantListFeature.Action.Idle -> {
                // Idle on the list leaves the current screen through the router.
                router.exit()
            }
        }
    }

    private fun handleSelectAction(action: ConfirmPickUpFeature.Action) {
        when (action) {
            is ConfirmPickUpFeature.Action.ConfirmAddress -> {
                // query!! and merchantName!! throw NullPointerException if ConfirmAddress arrives
                // before any SelectMerchant has been handled in this fragment or restored from its
                // saved state.
                val pickUpPlace = PickUpPlace.PickUpMerchant(
                    query = query!!,
                    merchantName = merchantName!!,
                    addressPlace = action.addressPlace
                )
                coordinator.execute(PickUpFlow.MerchantAction.SelectPlace(pickUpPlace))
            }
            is ConfirmPickUpFeature.Action.Back -> {
                // Back from confirmation returns through the router rather than the coordinator.
                router.exit()
            }
        }
    }
}
