/*
 * Bottom sheet that asks the user to confirm unsubscribing. Its Dagger component is built lazily
 * through a ViewModel factory, so the component lives in the fragment's ViewModelStore and
 * survives configuration changes. It is built from Dependencies taken from the parent fragment's
 * component, or else from the activity's component. The close icon only dismisses the sheet. The
 * confirm button sends ConfirmUnsubscribe to the injected coordinator and then dismisses.
 */
package com.ixbevex.wallet.ui.subscriptions.unsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.wallet.R
import com.ixbevex.wallet.databinding.BottomSheetSubscriptionUnsubscribeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

class SubscriptionUnsubscribeBottomSheetDialog : BottomSheetDialogFragment() {

	@Inject
	lateinit var coordinator: FeatureCoordinator<SubscriptionUnsubscribeDialogFeature.Action>

	/**
	 * viewModels requires a ViewModel type, so Component (through ScopedComponent) must be one.
	 * The factory runs only the first time for a given ViewModelStore.
	 */
	private val component: SubscriptionUnsubscribeDialogFeature.Component by viewModels(
		factoryProducer = {
			object : ViewModelProvider.Factory {
				@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
				override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
					// The cast holds because createComponent returns the Component that viewModels
					// asked for.
					return createComponent() as VM
				}
			}
		}
	)

	private val binding by viewBindings {
		// requireView means the binding can only be read after onCreateView has returned the
		// inflated view.
		BottomSheetSubscriptionUnsubscribeBinding.bind(requireView())
	}

	override fun getTheme() = com.ixbevex.coreui.R.style.Theme_ToYou_Dialog_EditProductOptions

	override fun onCreate(savedInstanceState: Bundle?) {
		// Reading component here creates or reuses it. Injecting before super.onCreate sets
		// coordinator before anything later in the lifecycle can touch it.
		component.inject(this)
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(
			R.layout.bottom_sheet_subscription_unsubscribe,
			container,
			false
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.run {
			unsubscribeCloseImageView.setThrottledClickListener {
				dismiss()
			}

			unsubscribeConfirmButton.setThrottledClickListener {
				// The action is sent before dismiss, so the coordinator gets it while this dialog
				// is still attached.
				coordinator.execute(
					SubscriptionUnsubscribeDialogFeature.Action.ConfirmUnsubscribe()
				)
				dismiss()
			}
		}
	}

	// Dependencies come from the parent fragment, falling back to the hosting activity.
	private fun createComponent(): SubscriptionUnsubscribeDialogFeature.Component {
		// The parent fragment is checked first. The activity is used only if the parent is
		// missing, is not a ComponentOwner, or its component does not implement Dependencies.
		val parentFragment = parentFragment as? ComponentOwner
		val parentComponent = parentFragment?.component as? SubscriptionUnsubscribeDialogFeature.Dependencies
			?: (activity as? ComponentOwner)?.component as? SubscriptionUnsubscribeDialogFeature.Dependencies
			?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
		// DaggerSubscriptionUnsubscribeDialogFeature_Component is the class Dagger generates for
		// the Component declared in SubscriptionUnsubscribeDialogFeature.
		return DaggerSubscriptionUnsubscribeDialogFeature_Component.factory().create(parentComponent)
	}

	companion object {

		/**
		 * The dialog takes no arguments, because everything it needs comes from the host's
		 * component.
		 */
		fun create(): DialogFragment {
			return SubscriptionUnsubscribeBottomSheetDialog()
		}
	}
}
