/*
 * Holds a list of MerchantSubscriptionDetails and a Dependencies object for one merchant
 * subscriptions dialog. From them it builds the dialog's presenter and fills the dialog's
 * UiLocalizator field. Instances come from factory().create, which rejects null arguments. After
 * that, the subscription interactor, the dialog coordinator and the localizator are read from
 * Dependencies on each request, and a null from any of them fails at that moment. One list
 * instance feeds both the presenter and its items factory.
 */
package com.ixbevex.wallet;

import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails;
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsItemsFactoryImpl;
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsPresenter;
import com.ixbevex.wallet.ui.merchant.MerchantSubscriptionsBottomSheetDialog;
import com.ixbevex.wallet.ui.merchant.MerchantSubscriptionsBottomSheetDialog_MembersInjector;

import dagger.internal.Preconditions;

import java.util.List;

public final class DaggerMerchantSubscriptionsDialogFeature_Component extends MerchantSubscriptionsDialogFeature.Component {
  private final MerchantSubscriptionsDialogFeature.Dependencies dependencies;

  private final List<MerchantSubscriptionDetails> subscriptionDetails;

  private final DaggerMerchantSubscriptionsDialogFeature_Component component = this;

  private DaggerMerchantSubscriptionsDialogFeature_Component(
      MerchantSubscriptionsDialogFeature.Dependencies dependenciesParam,
      List<MerchantSubscriptionDetails> subscriptionDetailsParam) {
    this.dependencies = dependenciesParam;
    this.subscriptionDetails = subscriptionDetailsParam;
  }

  public static MerchantSubscriptionsDialogFeature.Component.Factory factory() {
    return new Factory();
  }

  /**
   * A new items factory is built on each call; nothing here caches it.
   */
  private MerchantSubscriptionsItemsFactoryImpl merchantSubscriptionsItemsFactoryImpl() {
    return new MerchantSubscriptionsItemsFactoryImpl(subscriptionDetails);
  }

  @Override
  public void inject(MerchantSubscriptionsBottomSheetDialog dialog) {
    injectMerchantSubscriptionsBottomSheetDialog(dialog);
  }

  @Override
  public MerchantSubscriptionsPresenter getPresenter() {
    // Dependencies are read when this runs, not when the component is created. A null from
    // getWalletSubscriptionInteractor or getMerchantSubscriptionsDialogCoordinator therefore
    // surfaces here as a NullPointerException.
    return new MerchantSubscriptionsPresenter(subscriptionDetails, merchantSubscriptionsItemsFactoryImpl(), Preconditions.checkNotNullFromComponent(dependencies.getWalletSubscriptionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMerchantSubscriptionsDialogCoordinator()));
  }

  private MerchantSubscriptionsBottomSheetDialog injectMerchantSubscriptionsBottomSheetDialog(
      MerchantSubscriptionsBottomSheetDialog instance) {
    // The localizator is fetched at injection time and checked for null before it is written into
    // the dialog.
    MerchantSubscriptionsBottomSheetDialog_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements MerchantSubscriptionsDialogFeature.Component.Factory {
    @Override
    public MerchantSubscriptionsDialogFeature.Component create(
        List<MerchantSubscriptionDetails> subscriptionDetails,
        MerchantSubscriptionsDialogFeature.Dependencies dependencies) {
      // Null checks run before construction, so a null list or null dependencies fails immediately
      // rather than during a later getPresenter or inject.
      Preconditions.checkNotNull(subscriptionDetails);
      Preconditions.checkNotNull(dependencies);
      // The arguments arrive as list then dependencies, but the constructor takes dependencies
      // first.
      return new DaggerMerchantSubscriptionsDialogFeature_Component(dependencies, subscriptionDetails);
    }
  }
}
