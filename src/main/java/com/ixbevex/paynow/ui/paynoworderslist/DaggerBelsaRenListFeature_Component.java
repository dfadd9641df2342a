/*
 * Builds the injection graph for the orders list screen. Factory.create checks the Dependencies,
 * pairs them with a new coordinator module and constructs the component. The constructor runs
 * initialize, which sets up the one cached binding, the Cicerone. Everything else is read from
 * Dependencies on demand: the getters forward the localizator and the payment data store, inject
 * writes the localizator into the fragment, and getPresenter assembles a presenter from seven
 * dependency values.
 */
package com.ixbevex.paynow.ui.paynoworderslist;

import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.paynow.entity.CourierPaymentDataStore;
import com.ixbevex.paynow.presentation.paynoworderslist.BelsaRenListPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerBelsaRenListFeature_Component extends BelsaRenListFeature.Component {
  private final BelsaRenListFeature.Dependencies dependencies;

  private final DaggerBelsaRenListFeature_Component component = this;

  /**
   * Set only in initialize, which the constructor runs, so it is never null once the component
   * exists.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private DaggerBelsaRenListFeature_Component(
      BelsaRenListFeatureCoordinatorModule belsaRenListFeatureCoordinatorModuleParam,
      BelsaRenListFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
    initialize(belsaRenListFeatureCoordinatorModuleParam, dependenciesParam);
  }

  public static BelsaRenListFeature.Component.Factory factory() {
    return new Factory();
  }

  private void initialize(final BelsaRenListFeatureCoordinatorModule belsaRenListFeatureCoordinatorModuleParam,
      final BelsaRenListFeature.Dependencies dependenciesParam) {
    // DoubleCheck wraps the factory so that the first get() creates the Cicerone. Later calls,
    // from any thread, return that same instance for the life of this component.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(belsaRenListFeatureCoordinatorModuleParam));
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public CourierPaymentDataStore getCourierPaymentDataStore() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCourierPaymentDataStore());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  @Override
  public void inject(BelsaRenListFragment belsaRenListFragment) {
    injectBelsaRenListFragment(belsaRenListFragment);
  }

  @Override
  public BelsaRenListPresenter getPresenter() {
    // Builds a new presenter on every call, so a caller that needs a single instance must keep it.
    // Any null dependency throws a NullPointerException here rather than inside the presenter.
    return new BelsaRenListPresenter(Preconditions.checkNotNullFromComponent(dependencies.getPayNowInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), Preconditions.checkNotNullFromComponent(dependencies.getCourierPaymentDataStore()), Preconditions.checkNotNullFromComponent(dependencies.getSelectedPaymentObservable()), Preconditions.checkNotNullFromComponent(dependencies.getBelsaRenListFeatureCoordinator()));
  }

  private BelsaRenListFragment injectBelsaRenListFragment(
      BelsaRenListFragment instance) {
    BelsaRenListFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    return instance;
  }

  private static final class Factory implements BelsaRenListFeature.Component.Factory {
    @Override
    public BelsaRenListFeature.Component create(BelsaRenListFeature.Dependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      // Each component gets its own module instance and its own DoubleCheck, so components built
      // here do not share Cicerone objects.
      return new DaggerBelsaRenListFeature_Component(new BelsaRenListFeatureCoordinatorModule(), dependencies);
    }
  }
}
