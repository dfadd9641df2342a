/*
 * Builds the object graph for the unsubscribe bottom sheet dialog from a single dependencies
 * object. Unlike the other feature components here, it offers no presenter. After create, its only
 * job is to inject the dialog's coordinator, which it takes from the dependencies on each inject
 * call.
 */
package com.ixbevex.wallet.ui.subscriptions.unsubscribe;

import dagger.internal.Preconditions;

public final class DaggerSubscriptionUnsubscribeDialogFeature_Component extends SubscriptionUnsubscribeDialogFeature.Component {
  private final DaggerSubscriptionUnsubscribeDialogFeature_Component component = this;

  /**
   * The only state the component holds. It is read again on every inject.
   */
  private final SubscriptionUnsubscribeDialogFeature.Dependencies dependencies;

  private DaggerSubscriptionUnsubscribeDialogFeature_Component(SubscriptionUnsubscribeDialogFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static SubscriptionUnsubscribeDialogFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(
      SubscriptionUnsubscribeBottomSheetDialog subscriptionUnsubscribeBottomSheetDialog) {
    injectSubscriptionUnsubscribeBottomSheetDialog(subscriptionUnsubscribeBottomSheetDialog);
  }

  private SubscriptionUnsubscribeBottomSheetDialog injectSubscriptionUnsubscribeBottomSheetDialog(
      SubscriptionUnsubscribeBottomSheetDialog instance) {
    // The coordinator is checked for null on each call. A dependencies object that returns null
    // makes injection throw NullPointerException, and the dialog is left untouched.
    SubscriptionUnsubscribeBottomSheetDialog_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionUnsubscribeCoordinator()));
    return instance;
  }

  private static final class Factory implements SubscriptionUnsubscribeDialogFeature.Component.Factory {
    @Override
    public SubscriptionUnsubscribeDialogFeature.Component create(SubscriptionUnsubscribeDialogFeature.Dependencies dependencies) {
      // A null dependencies object is rejected here with NullPointerException.
      Preconditions.checkNotNull(dependencies);
      return new DaggerSubscriptionUnsubscribeDialogFeature_Component(dependencies);
    }
  }
}
