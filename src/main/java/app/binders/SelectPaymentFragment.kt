/*
 * Hosts the payment-selection flow as a navigation container. It rebuilds its inputs from the
 * bundle written by newInstance, creates child screens by key, and handles the actions those
 * screens send back through onCommand. Added-card results go into a ValueStream and installment
 * choices go into a state holder, and both are handed to the injection component when the view
 * model is built. The flow ends by sending PayLaterScreens states to the coordinator, so
 * coordinator and errorHandler must be assigned before any action arrives.
 */
package app.binders

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixbevex.paymentmethods.ui.addcreditcard.AddCreditCardFeature
import analytics7.AppFlow
import app.core.args.LazyValue
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import card.openUrlInCustomTab
import app.checkout.model2.InstallmentProvider
import analytics2.ValueSource
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import app.injection5.InjectionComponent
import app.injection5.PayLaterScreens
import app.injection5.PresenterStateHolder
import app.injection5.StateRelayPayLaterStore
import app.paymentmethods.PaymentMethodsModule
import app.presenter2.PayLaterInfoBottomSheetFeature
import app.route.AppScreen
import app.chat.state.ValueStream
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.NavContainerFragment
import app.core.viewmodel.BaseComponentActivity
import di.component.Web3DsFeature
import java.io.Serializable

class SelectPaymentFragment : NavContainerFragment() {

	/**
	 * This argument is required: a missing value passes the type check but then fails the non-null
	 * cast, so the bundle must contain arg_params.
	 */
	private val params: SelectPaymentParams by LazyValue { thisRef: Fragment ->
		val arg = thisRef.arguments?.get("arg_params")
		if (arg != null && arg !is SelectPaymentParams) throw ClassCastException("Property arg_params has different class type")
		arg as SelectPaymentParams
	}

	/**
	 * Unlike params, this argument and the next two may be absent and then read as null, while a
	 * value of another type throws ClassCastException naming the key.
	 */
	private val payload: Serializable? by LazyValue { thisRef: Fragment ->
		val arg = thisRef.arguments?.get("arg_payload")
		if (arg != null && arg !is Serializable) throw ClassCastException("Property arg_payload has different class type")
		arg as Serializable?
	}

	private val parentScreen: AppScreen? by LazyValue { thisRef: Fragment ->
		val arg = thisRef.arguments?.get("arg_parent_screen")
		if (arg != null && arg !is AppScreen) throw ClassCastException("Property arg_parent_screen has different class type")
		arg as AppScreen?
	}

	private val parentFlow: AppFlow? by LazyValue { thisRef: Fragment ->
		val arg = thisRef.arguments?.get("arg_parent_flow")
		if (arg != null && arg !is AppFlow) throw ClassCastException("Property arg_parent_flow has different class type")
		arg as AppFlow?
	}

	lateinit var coordinator: FeatureCoordinator<FeatureAction>

	/**
	 * Added-card results are written here, and its stream is passed to the injection component so
	 * the view model receives them.
	 */
	private val observable = ValueStream()

	/**
	 * Receives the chosen installment provider; the same instance is given to the injection
	 * component.
	 */
	private val presenterStateHolder: PresenterStateHolder = StateRelayPayLaterStore()

	lateinit var errorHandler: ErrorHandler

	/**
	 * The factory runs on first access, which onCreate forces, so the parent fragment or activity
	 * must already supply PayLaterDependencies at that point.
	 */
	private val viewModel: PayLaterScreens.PayLaterSheet by viewModels {
		viewModelFactoryOf {
			val injectionComponent = InjectionComponent.create()
			val stream = observable.stream
			val store = presenterStateHolder

			// Dependencies come from the parent fragment, else from the activity
			val parentComponent =
				((parentFragment as? ValueSource)?.provide() as? PayLaterScreens.PayLaterDependencies)
					?: ((activity as? ValueSource)?.provide() as? PayLaterScreens.PayLaterDependencies)
					?: throw Exception("ParentComponent not provided for ${javaClass.name}")

			injectionComponent.create(stream, store, parentComponent)
		}
	}

	/**
	 * An unknown key gives null. The confirm screen casts data to Web3DsFeature.Args, which is
	 * exactly what handlePaymentAction passes with that key.
	 */
	override fun createFragment(screenKey: String?, data: Any?): Fragment? =
		when (screenKey) {
			"add_credit_card_screen" ->
				AddCreditCardFeature.Screens.createFragment()

			"select_payment_screen" ->
				PaymentMethodsModule.createPaymentMethods(params, parentScreen, parentFlow)

			"confirm_payment_screen" ->
				Web3DsFeature.createFragment(data as Web3DsFeature.Args)

			else -> null
		}

	/**
	 * An action of any other type falls through the when and is ignored.
	 */
	override fun onCommand(action: ProductListView) {
		when (action) {
			is PayLaterInfoBottomSheetFeature.Action -> handleInstallmentAction(action)

			is AddCreditCardFeature.Action -> handlePaymentAction(action)

			is PaymentMethodsModule.BannerState -> handleSelectPaymentAction(action)

			is Web3DsFeature.Action -> handleWeb3DsAction(action)
		}
	}

	private fun handleInstallmentAction(action: PayLaterInfoBottomSheetFeature.Action) {
		when (action) {
			is PayLaterInfoBottomSheetFeature.Action.SelectTamaraPaymentMethod ->
				presenterStateHolder.dispatch(InstallmentProvider.TAMARA)

			is PayLaterInfoBottomSheetFeature.Action.SelectTabbyPaymentMethod ->
				presenterStateHolder.dispatch(InstallmentProvider.TABBY)
		}
	}

	private fun handlePaymentAction(action: AddCreditCardFeature.Action) {
		when (action) {
			is AddCreditCardFeature.Action.Close -> {
				router.exit()
			}

			is AddCreditCardFeature.Action.OpenUrl -> {
				// A 3-D Secure URL stays inside the flow as the confirm screen, while any other
				// URL opens in an external browser with failures reported through errorHandler.
				if (action.isWeb3Ds) {
					router.navigateTo(
						"confirm_payment_screen",
						Web3DsFeature.Args(action.url)
					)
				} else {
					requireActivity().openUrlInCustomTab(action.url, errorHandler, useExternalBrowser = true)
				}
			}

			is AddCreditCardFeature.Action.Result -> {
				// Closes the add-card screen and hides the keyboard, then publishes the card
				// result to the stream the view model was built with.
				router.exit()
				view?.hideKeyboard()
				observable.value = action.result
			}
		}
	}

	private fun handleWeb3DsAction(action: Web3DsFeature.Action) {
		when (action) {
			is Web3DsFeature.Action.EmptyAction ->
				router.exit()
		}
	}

	private fun handleSelectPaymentAction(state: PaymentMethodsModule.BannerState) {
		when (state) {
			is PaymentMethodsModule.BannerState.Banners -> {
				// Buttons show for every parent except MORE_PAYMENTS, including a null parent. For
				// example, MORE_PAYMENTS gives false, which is passed to the sheet along with the
				// banner types.
				val isVisibleButtons = this.parentScreen != AppScreen.MORE_PAYMENTS
				PayLaterInfoBottomSheetFeature.createBottomSheet(
					PayLaterInfoBottomSheetFeature.Args(
						isVisibleButtons,
						state.types
					)
				)
					.show(childFragmentManager, null)
			}

			is PaymentMethodsModule.BannerState.Empty -> {
				// With no banners, the flow ends by returning the caller's payload unchanged, just
				// as onRootScreenExit does.
				coordinator.execute(PayLaterScreens.State.Payload(payload))
			}

			is PaymentMethodsModule.BannerState.Hidden -> {
				router.navigateTo("add_credit_card_screen")
			}

			is PaymentMethodsModule.BannerState.Result -> {
				coordinator.execute(
					PayLaterScreens.State.Submitted(
						state.result,
						state.isEnabled,
						payload
					)
				)
			}

			is PaymentMethodsModule.BannerState.Error -> {
				// An error ends the flow with an empty state, and the payload is not forwarded.
				coordinator.execute(PayLaterScreens.State.Empty())
			}
		}
	}

	/**
	 * The view model serves as the host, and provide returns this same object.
	 */
	override val ciceroneHost: BaseComponentActivity get() =
		viewModel

	override fun provide(): Any = ciceroneHost

	override val initialScreen: String get() =
		"select_payment_screen"

	/**
	 * viewModel is read before super.onCreate, so the view model exists and is bound to this
	 * fragment before the container's own creation runs.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		viewModel.bind(this)
		super.onCreate(savedInstanceState)
	}

	override fun onRootScreenExit() {
		coordinator.execute(PayLaterScreens.State.Payload(payload))
	}

	companion object {

		/**
		 * These keys must match the ones read by the argument delegates above, and null values are
		 * stored as well.
		 */
		fun newInstance(
			params: SelectPaymentParams,
			payload: Serializable?,
			parentScreen: AppScreen?,
			parentFlow: AppFlow?
		): SelectPaymentFragment {
			val fragment = SelectPaymentFragment()
			val bundle = Bundle()
			bundle.putSerializable("arg_params", params)
			bundle.putSerializable("arg_payload", payload)
			bundle.putSerializable("arg_parent_screen", parentScreen)
			bundle.putSerializable("arg_parent_flow", parentFlow)
			fragment.arguments = bundle
			return fragment
		}
	}
}
