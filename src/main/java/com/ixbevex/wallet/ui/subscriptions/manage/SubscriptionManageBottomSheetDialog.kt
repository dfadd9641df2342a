/*
 * Shows a bottom sheet of actions for one subscription taken from the fragment arguments: complete
 * payment, unsubscribe and one row per upgrade plan. Each tap turns into a
 * SubscriptionManageDialogFeature.Action that goes to the injected coordinator. The unsubscribe
 * and upgrade taps also close the sheet. The Dagger component is built lazily and injected in
 * onCreate, so the injected fields are set before the view is bound.
 */
package com.ixbevex.wallet.ui.subscriptions.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackSubscriptionActionSheetShownEvent
import com.ixbevex.analytics.events.trackSubscriptionTappedUponCompletePaymentEvent
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreentity.entity.wallet.UpgradePlan
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.BottomSheetSubscriptionManageBinding
import com.ixbevex.wallet.ui.utils.wrapBackgroundWithSelectable
import com.ixbevex.wallet.ui.views.SubscriptionUpgradeOptionItemView
import com.ixbevex.wallet.utils.fragmentArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class SubscriptionManageBottomSheetDialog : BottomSheetDialogFragment() {
	
	// Dependencies come from the parent fragment's component first, then from the activity's.
	private val component: SubscriptionManageDialogFeature.Component by viewModels {
		// The component is kept in the fragment's ViewModel store, so it is built once and
		// survives configuration changes instead of being rebuilt on each onCreate.
		object : ViewModelProvider.Factory {
			override fun <T : ViewModel> create(modelClass: Class<T>): T {
				// The unchecked cast to T holds only because this factory is used solely for the
				// component type.
				return DaggerSubscriptionManageDialogFeature_Component.factory()
					.create((parentFragment as? ComponentOwner)?.component as? SubscriptionManageDialogFeature.Dependencies
						?: (activity as? ComponentOwner)?.component as? SubscriptionManageDialogFeature.Dependencies
						?: throw Exception("ParentComponent not provided for ${this@SubscriptionManageBottomSheetDialog::class.java.name}")) as T
			}
		}
	}
	
	@Inject
	lateinit var coordinator: FeatureCoordinator<SubscriptionManageDialogFeature.Action>
	
	@Inject
	lateinit var uiLocalizator: UiLocalizator
	
	/**
	 * The binding wraps requireView(), so it is usable only after onCreateView has returned the
	 * inflated layout.
	 */
	private val binding: BottomSheetSubscriptionManageBinding by viewBindings { BottomSheetSubscriptionManageBinding.bind(requireView()) }
	
	private val args by fragmentArgs<SubscriptionManageDialogFeature.Args>()
	
	override fun getTheme(): Int {
		return com.ixbevex.coreui.R.style.Theme_ToYou_Dialog_EditProductOptions
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so coordinator and uiLocalizator are ready for
		// every later callback, including onViewCreated.
		component.inject(this)
		super.onCreate(savedInstanceState)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.bottom_sheet_subscription_manage, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		Analytics.trackSubscriptionActionSheetShownEvent()
		binding.subscriptionManageTitleTextView.text = args.currentSubscription.name
		binding.subscriptionManageCompletePaymentTextView.apply {
			// The complete-payment row shows only when automatic prolongation failed; for any
			// other payment status it is hidden.
			isVisible = args.currentSubscription.paymentStatus == Subscription.PaymentStatus.AUTO_PROLONGATION_FAILED
			wrapBackgroundWithSelectable()
			setThrottledClickListener {
				Analytics.trackSubscriptionTappedUponCompletePaymentEvent()
				// Unlike the other actions, this one leaves the sheet open after executing.
				coordinator.execute(SubscriptionManageDialogFeature.Action.Prolongate(subscriptionId = args.currentSubscription.id))
			}
		}
		binding.subscriptionManageUnsubscribeTextView.apply {
			wrapBackgroundWithSelectable()
			setThrottledClickListener {
				coordinator.execute(SubscriptionManageDialogFeature.Action.Unsubscribe(subscription = args.currentSubscription))
				dismiss()
			}
		}
		// upgradePlans must be non-null here or the !! throws; an empty list simply adds no rows.
		bindUpgradePlans(
			viewGroup = binding.subscriptionManageUpgradeOptionsLayout,
			upgradeOptions = args.currentSubscription.upgradePlans!!
		)
	}
	
	private fun bindUpgradePlans(viewGroup: ViewGroup, upgradeOptions: List<UpgradePlan>) {
		// Rows are appended in list order to the container, so three plans yield three item views,
		// top to bottom.
		upgradeOptions.forEach { option ->
			viewGroup.addView(
				SubscriptionUpgradeOptionItemView(requireContext())
					.apply {
						bind(uiLocalizator, option)
						setThrottledClickListener {
							// The upgrade action carries the plan's id, not the subscription's id
							// used by Prolongate.
							coordinator.execute(SubscriptionManageDialogFeature.Action.Upgrade(subscriptionId = option.id))
							dismiss()
						}
					}
			)
		}
	}
	
	companion object {
		internal fun create(args: SubscriptionManageDialogFeature.Args): DialogFragment {
			return SubscriptionManageBottomSheetDialog().apply {
				arguments = Bundle(1).apply {
					// The bundle key is the Args class's qualified name, so any reader of these
					// arguments must use that same key.
					putParcelable(SubscriptionManageDialogFeature.Args::class.qualifiedName, args)
				}
			}
		}
		
	}
	
}
