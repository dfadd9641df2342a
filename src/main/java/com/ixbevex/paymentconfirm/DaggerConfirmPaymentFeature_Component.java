/*
 * Injects the confirm-payment fragment's coordinator and deeplink helper, both taken directly from
 * the Dependencies object handed to the Factory. inject must be called on a fragment before it
 * uses those fields. Each call re-reads the dependencies, so injecting twice assigns whatever the
 * getters return at that moment.
 */
package com.ixbevex.paymentconfirm;

import com.ixbevex.paymentconfirm.ui.ConfirmPaymentFragment;
import com.ixbevex.paymentconfirm.ui.ConfirmPaymentFragment_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerConfirmPaymentFeature_Component extends ConfirmPaymentFeature.Component {
  private final ConfirmPaymentFeature.Dependencies dependencies;

  private final DaggerConfirmPaymentFeature_Component component = this;

  private DaggerConfirmPaymentFeature_Component(
      ConfirmPaymentFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static ConfirmPaymentFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(ConfirmPaymentFragment confirmPaymentFragment) {
    injectConfirmPaymentFragment(confirmPaymentFragment);
  }

  private ConfirmPaymentFragment injectConfirmPaymentFragment(
      ConfirmPaymentFragment instance) {
    // The fields are set through the members injector's static setters. If the helper getter
    // returns null, the NullPointerException comes after the coordinator has already been
    // assigned, which leaves the fragment partly injected.
    ConfirmPaymentFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getVerifyPaymentCoordinator()));
    ConfirmPaymentFragment_MembersInjector.injectPaymentDeeplinkHelper(instance, Preconditions.checkNotNullFromComponent(dependencies.getPaymentDeeplinkHelper()));
    return instance;
  }

  private static final class Factory implements ConfirmPaymentFeature.Component.Factory {
    @Override
    public ConfirmPaymentFeature.Component create(ConfirmPaymentFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new DaggerConfirmPaymentFeature_Component(dependencies);
    }
  }
}
