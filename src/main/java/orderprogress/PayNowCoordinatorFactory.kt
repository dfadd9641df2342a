/*
 * Supplies Dagger with one FeatureCoordinator per pay-now screen, each made by casting the
 * Cicerone router to a coordinator of that screen's Action type. Because of generic erasure each
 * cast checks only FeatureCoordinator, so a router that is one satisfies all four methods.
 */
package orderprogress

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.selectpaynowpayment.SelectPayNowPaymentFeature
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidgetFeature
import dagger.Provides

internal class PayNowCoordinatorFactory : BaseFeatureCoordinator() {

  /**
   * The distinct Action type arguments keep these four bindings from clashing, since Dagger keys
   * bindings by their full generic type.
   */
  @Provides
  internal fun providePayNowCoordinator(
      cicerone: Cicerone<*>
  ): FeatureCoordinator<PayNowFeature.Action> =
      cicerone.router() as FeatureCoordinator<PayNowFeature.Action>

  @Provides
  internal fun providePayNowSubscriptionCoordinator(
      cicerone: Cicerone<*>
  ): FeatureCoordinator<PayNowSubscriptionFeature.Action> =
      cicerone.router() as FeatureCoordinator<PayNowSubscriptionFeature.Action>

  @Provides
  internal fun provideSelectPaymentCoordinator(
      cicerone: Cicerone<*>
  ): FeatureCoordinator<SelectPayNowPaymentFeature.Action> =
      cicerone.router() as FeatureCoordinator<SelectPayNowPaymentFeature.Action>

  @Provides
  internal fun providePayNowWidgetCoordinator(
      cicerone: Cicerone<*>
  ): FeatureCoordinator<PayNowWidgetFeature.Action> =
      cicerone.router() as FeatureCoordinator<PayNowWidgetFeature.Action>

}
