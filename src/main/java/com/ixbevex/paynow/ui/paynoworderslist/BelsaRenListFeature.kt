/*
 * Wires the pay-now orders list screen: a fragment factory, the actions the screen reports
 * outward, and a Dagger component. The component is built from Dependencies through its factory,
 * supplies the presenter and injects the fragment. It also implements the courier bottom sheet's
 * Dependencies, so that sheet can be built from the same graph.
 */
package com.ixbevex.paynow.ui.paynoworderslist

import androidx.fragment.app.Fragment

import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.paynow.entity.SelectedPayment
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import com.ixbevex.paynow.presentation.paynoworderslist.BelsaRenListPresenter
import com.ixbevex.paynow.ui.courierorderbottomsheet.PayNowCourierOrderBottomSheetDialogFeature
import com.ixbevex.paynow.utils.PayNowManager

import io.reactivex.Observable

object BelsaRenListFeature {

   fun createFragment(): Fragment = BelsaRenListFragment.create()

   sealed class Action : FeatureAction {
      // Carries the order whose payment method the user wants to change.
      class SelectPaymentMethod(val payNowOrderInfo: PayNowOrderInfo) : Action()
      class Exit : Action()
   }

   @FeatureRetainScope
   @dagger.Component(
      modules = [BelsaRenListFeatureCoordinatorModule::class],
      dependencies = [BelsaRenListFeature.Dependencies::class]
   )
   abstract class Component : HostComponent(), PayNowCourierOrderBottomSheetDialogFeature.Dependencies {
      abstract val presenter: BelsaRenListPresenter

      abstract fun inject(fragment: BelsaRenListFragment)

      @dagger.Component.Factory
      interface Factory {
         fun create(dependencies: Dependencies): Component
      }
   }

   /**
    * Adds these services to the coordinator, data store and localizer inherited from the shared
    * interface.
    */
   interface Dependencies : BelsaRenListFeatureDependencies {
      val selectedPaymentObservable: Observable<SelectedPayment>
      val notificationManager: NotificationManager
      val errorHandler: ErrorHandler
      val orderInteractor: OrderInteractor
      val payNowInteractor: PayNowInteractor
      val payNowManager: PayNowManager
   }
}
