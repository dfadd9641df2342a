/*
 * Builds the object graph for the custom product list screen from three runtime values and an
 * external Dependencies object. The runtime values are the courier type, the price-error flag and
 * the edit-mode flag. Most getters forward to Dependencies and throw NullPointerException when it
 * returns null. The only object the component keeps for itself is one memoized Cicerone, shared by
 * getCicerone and the widget coordinator getter. Instances come from factory().create(), which
 * supplies a new coordinator module. The constructor stores the values and then runs initialize.
 * getPresenter returns a new presenter on every call, and the fragment is filled through the
 * static injector methods.
 */
package com.ixbevex.courier.ui.productlist.customproductlist;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.courier.entity.product.SelectedProductMedia;
import com.ixbevex.courier.entity.service.CourierType;
import com.ixbevex.courier.model.data.CustomProductStorage;
import com.ixbevex.courier.model.manager.UploadMediaManager;
import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListPresenter;
import com.ixbevex.courier.presentation.productlist.customproductlist.CustomProductListReducer;
import com.ixbevex.courier.ui.widgets.CustomProductWidgetFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerCustomProductListFeature_Component extends CustomProductListFeature.Component {
  private final DaggerCustomProductListFeature_Component component = this;

  /**
   * Assigned in initialize rather than at its declaration. getCicerone and
   * getCustomProductCoordinator call get() on it, so it must be set before either is used.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  private final CustomProductListFeature.Dependencies dependencies;

  private final CustomProductListFeatureCoordinatorModule customProductListFeatureCoordinatorModule;

  /**
   * Boxed copies of the factory's boolean arguments. Every presenter this component builds
   * receives them unchanged, as does the edit-mode field below.
   */
  private final Boolean showCustomItemsPriceError;

  private final Boolean isEditMode;

  private final CourierType courierType;

  private DaggerCustomProductListFeature_Component(
      CustomProductListFeatureCoordinatorModule customProductListFeatureCoordinatorModuleParam,
      CustomProductListFeature.Dependencies dependenciesParam, CourierType courierType,
      Boolean showCustomItemsPriceError, Boolean isEditMode) {
    this.dependencies = dependenciesParam;
    this.customProductListFeatureCoordinatorModule = customProductListFeatureCoordinatorModuleParam;
    this.showCustomItemsPriceError = showCustomItemsPriceError;
    this.isEditMode = isEditMode;
    this.courierType = courierType;
    // initialize reads only its parameters, not these fields, so the assignments above could come
    // in any order. It must still run inside the constructor so the Cicerone provider exists
    // before any getter is called.
    initialize(customProductListFeatureCoordinatorModuleParam, dependenciesParam, courierType, showCustomItemsPriceError, isEditMode);
  }

  public static CustomProductListFeature.Component.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final CustomProductListFeatureCoordinatorModule customProductListFeatureCoordinatorModuleParam,
      final CustomProductListFeature.Dependencies dependenciesParam, final CourierType courierType,
      final Boolean showCustomItemsPriceError, final Boolean isEditMode) {
    // DoubleCheck creates the Cicerone on first use and returns that same instance afterwards.
    // Every coordinator built here and every getCicerone call on this component therefore share
    // one Cicerone. The coordinator module itself is given to the host Cicerone factory.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(customProductListFeatureCoordinatorModuleParam));
  }

  @Override
  public void inject(CustomProductListFragment customProductListFragment) {
    injectCustomProductListFragment(customProductListFragment);
  }

  @Override
  public CustomProductListPresenter getPresenter() {
    // Each call builds a new presenter with a new reducer. The arguments are evaluated left to
    // right, so a null from any Dependencies getter throws before the presenter is constructed.
    // The coordinator passed last comes from the same Dependencies getter that
    // injectCustomProductListFragment uses.
    return new CustomProductListPresenter(
        showCustomItemsPriceError, 
        isEditMode, 
        courierType, 
        Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), 
        Preconditions.checkNotNullFromComponent(dependencies.getCustomProductStorage()), 
        Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), 
        new CustomProductListReducer(), 
        Preconditions.checkNotNullFromComponent(dependencies.getResourceManager()), 
        Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager()), 
        Preconditions.checkNotNullFromComponent(dependencies.getCustomProductListFeatureCoordinator()));
  }

  @Override
  public Observable<SelectedProductMedia> getMediaItemsObservable() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMediaItemsObservable());
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public UploadMediaManager getUploadMediaManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUploadMediaManager());
  }

  @Override
  public CustomProductStorage getCustomProductStorage() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCustomProductStorage());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public FeatureCoordinator<CustomProductWidgetFeature.Action> getCustomProductCoordinator() {
    // Asks the module again on every call and passes the memoized Cicerone. This component keeps
    // no coordinator of its own.
    return CustomProductListFeatureCoordinatorModule_ProvideCustomProductWidgetFeatureCoordinatorFactory.provideCustomProductWidgetFeatureCoordinator(customProductListFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    return provideCiceroneProvider.get();
  }

  private CustomProductListFragment injectCustomProductListFragment(
      CustomProductListFragment instance) {
    // Sets the same fields, in the same order, as the fragment's injectMembers. The values come
    // straight from Dependencies rather than from providers, and a null from any getter throws
    // before that field is written.
    CustomProductListFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    CustomProductListFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getCustomProductListFeatureCoordinator()));
    CustomProductListFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    return instance;
  }

  private static final class Factory implements CustomProductListFeature.Component.Factory {
    @Override
    public CustomProductListFeature.Component create(CourierType courierType,
        boolean showCustomItemsPriceError, boolean isEditMode,
        CustomProductListFeature.Dependencies dependencies) {
      // A null courier type or Dependencies fails here, before any component exists.
      Preconditions.checkNotNull(courierType);
      Preconditions.checkNotNull(showCustomItemsPriceError);
      Preconditions.checkNotNull(isEditMode);
      Preconditions.checkNotNull(dependencies);
      // Each component gets its own coordinator module, and through initialize its own Cicerone,
      // so two components never share navigation state.
      return new DaggerCustomProductListFeature_Component(new CustomProductListFeatureCoordinatorModule(), dependencies, courierType, showCustomItemsPriceError, isEditMode);
    }
  }
}
