/*
 * Builds the merchant-list feature from a single Dependencies object, and the component keeps only
 * that reference. The private Factory rejects a null Dependencies. inject assigns the fragment's
 * localizer and location helper. getPresenter assembles a presenter from thirteen collaborators
 * read through Dependencies plus a new MerchantListReducer.
 */
package com.ixbevex.courier.ui.merchantlist;

import com.ixbevex.courier.presentation.merchantlist.MerchantListPresenter;
import com.ixbevex.courier.presentation.merchantlist.MerchantListReducer;

import dagger.internal.Preconditions;

public final class DaggerMerchantListFeature_Component extends MerchantListFeature.Component {
  private final MerchantListFeature.Dependencies dependencies;

  private final DaggerMerchantListFeature_Component component = this;

  private DaggerMerchantListFeature_Component(MerchantListFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static MerchantListFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(MerchantListFragment fragment) {
    injectMerchantListFragment(fragment);
  }

  @Override
  public MerchantListPresenter getPresenter() {
    // Each call reads all thirteen getters again and builds a new presenter and reducer. A null
    // from any getter throws here instead of surfacing later inside the presenter.
    return new MerchantListPresenter(Preconditions.checkNotNullFromComponent(dependencies.getCatalogInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getGeoInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getWelleLorInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()), Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider()), new MerchantListReducer(), Preconditions.checkNotNullFromComponent(dependencies.getLocationHelper()), Preconditions.checkNotNullFromComponent(dependencies.getCourierMerchantListCoordinator()));
  }

  /**
   * The localizer is assigned before the location helper, the same order as injectMembers in
   * MerchantListFragment_MembersInjector. The getLocationAllowedHelper getter also feeds the
   * presenter.
   */
  private MerchantListFragment injectMerchantListFragment(MerchantListFragment instance) {
    MerchantListFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    MerchantListFragment_MembersInjector.injectLocationAllowedHelper(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()));
    return instance;
  }

  private static final class Factory implements MerchantListFeature.Component.Factory {
    @Override
    public MerchantListFeature.Component create(MerchantListFeature.Dependencies dependencies) {
      // A null dependencies fails here at creation rather than on the first inject or getPresenter
      // call.
      Preconditions.checkNotNull(dependencies);
      return new DaggerMerchantListFeature_Component(dependencies);
    }
  }
}
