/*
 * Groups the pieces of the subscription success screen: the state it shows, its parcelable
 * arguments, its single outgoing action, the dependencies a host must supply, and a Dagger
 * component that exposes the presenter and injects the fragment. Args are written to a Parcel as
 * the state's enum name followed by the subscription id, and they are read back in that same
 * order. The component factory binds the Args as an instance, so anything in the graph can receive
 * them. createFragment only hands the Args to SubscriptionSuccessFragment.create.
 */
package com.ixbevex.wallet.ui.subscriptions.success

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.presentation.subscriptions.success.SubscriptionPaymentSuccessPresenter
import com.ixbevex.wallet.utils.FragmentArgs

import dagger.BindsInstance

object SubscriptionSuccessFeature {

	enum class SuccessState {
		UNSUBSCRIBE,
		RENEW,
		SUBSCRIBE,
		UPGRADE
	}

	class Args(
		val state: SuccessState,
		val subscriptionId: String
	) : FragmentArgs {

		override fun describeContents(): Int = 0

		/**
		 * The write order (state name, then id) must match the read order in createFromParcel, or
		 * the fields are read into the wrong places.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
			writeString(state.name)
			writeString(subscriptionId)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
				override fun createFromParcel(parcel: Parcel): Args = with(parcel) {
					Args(
						state = SuccessState.valueOf(readString()!!),
						subscriptionId = readString()!!
					)
				}

				// The array slots start out null and are filled by the Parcel framework.
				override fun newArray(size: Int): Array<Args?> {
					return arrayOfNulls(size)
				}
			}
		}
	}

	sealed interface Action : FeatureAction {

		/**
		 * This is a class rather than an object, so every execute call gets a new instance.
		 */
		class OpenSubscriptions : Action
	}

	interface Dependencies {

		val uiLocalizator: UiLocalizator
		val subscriptionInteractor: WalletSubscriptionInteractor
		val subscriptionSuccessCoordinator: FeatureCoordinator<Action>
	}

	@FeatureRetainScope
	@dagger.Component(dependencies = [Dependencies::class])
	abstract class Component : ScopedComponent() {

		abstract val presenter: SubscriptionPaymentSuccessPresenter

		abstract fun inject(fragment: SubscriptionSuccessFragment)

		@dagger.Component.Factory
		interface Factory {
			// Because of @BindsInstance, Args can be injected into the presenter or anything else
			// in this graph without a module.
			fun create(
				@BindsInstance args: Args,
				dependencies: Dependencies
			): Component
		}
	}

	fun createFragment(args: Args): Fragment {
		return SubscriptionSuccessFragment.create(args)
	}
}
