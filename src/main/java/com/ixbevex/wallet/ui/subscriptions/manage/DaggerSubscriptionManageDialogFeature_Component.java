/*
 * Wires the subscription manage bottom-sheet dialog from a Dependencies source alone, with no Args
 * value and no presenter. The factory rejects a null source. inject reads the coordinator and then
 * the localizator from dependencies and writes them into the dialog. Both reads happen on each
 * inject call, and a getter that returns null throws NullPointerException.
 */
package com.ixbevex.wallet.ui.subscriptions.manage;

import dagger.internal.Preconditions;

public final class DaggerSubscriptionManageDialogFeature_Component extends SubscriptionManageDialogFeature.Component {
  private final SubscriptionManageDialogFeature.Dependencies dependencies;

  private final DaggerSubscriptionManageDialogFeature_Component component = this;

  private DaggerSubscriptionManageDialogFeature_Component(
      SubscriptionManageDialogFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;


  }

  public static SubscriptionManageDialogFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(SubscriptionManageBottomSheetDialog dialog) {
    injectSubscriptionManageBottomSheetDialog(dialog);
  }

  private SubscriptionManageBottomSheetDialog injectSubscriptionManageBottomSheetDialog(
      SubscriptionManageBottomSheetDialog instance) {
    // The coordinator is set before the localizator. Both values are fetched when this runs, not
    // when the component is built.
    SubscriptionManageBottomSheetDialog_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionManageCoordinator()));
    SubscriptionManageBottomSheetDialog_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements SubscriptionManageDialogFeature.Component.Factory {
    @Override
    public SubscriptionManageDialogFeature.Component create(
        SubscriptionManageDialogFeature.Dependencies dependencies) {
      // A null dependencies argument fails here, so inject can call its getters without checking.
      Preconditions.checkNotNull(dependencies);
      return new DaggerSubscriptionManageDialogFeature_Component(dependencies);
    }
  }
}
