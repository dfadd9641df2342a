/*
 * Builds the object graph for ChangeProductListFeature from a Dependencies object plus two modules
 * it creates itself. Most getters forward to Dependencies and null-check the result. The
 * selected-media ObservableValue, the Observable derived from it, and the Cicerone are built
 * locally and cached once per component. Coordinator getters build a new coordinator on each call,
 * wrapping that single Cicerone. inject(fragment) gives the fragment the cached ObservableValue
 * and a coordinator taken from Dependencies.
 */
package com.ixbevex.courier.ui.productlist;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.core.model.interactor.courier.CourierInteractor;
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreui.di.HostModule_ProvideCiceroneFactory;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.presentation.HostRouter;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.courier.entity.product.SelectedProductMedia;
import com.ixbevex.courier.model.data.CustomProductStorage;
import com.ixbevex.courier.model.manager.UploadMediaManager;
import com.ixbevex.courier.ui.productlist.customproductlist.CustomProductListFeature;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;
import com.selneza.mediapicker.MediaPickerFeature;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import ru.terrakok.cicerone.Cicerone;

public final class DaggerChangeProductListFeature_Component extends ChangeProductListFeature.Component {
  private final DaggerChangeProductListFeature_Component component = this;

  /**
   * Cached by DoubleCheck, so the fragment and the Observable below see one ObservableValue for
   * the component's lifetime.
   */
  private Provider<ObservableValue<SelectedProductMedia>> provideMediaItemsObservableValueProvider;

  private Provider<Observable<SelectedProductMedia>> provideMediaItemsObservableProvider;

  /**
   * One Cicerone per component, shared by both coordinator getters and getCicerone, so their
   * navigation goes through the same HostRouter.
   */
  private Provider<Cicerone<HostRouter>> provideCiceroneProvider;

  /**
   * Every getter that forwards to this object fails with NullPointerException when the returned
   * value is null.
   */
  private final ChangeProductListFeature.Dependencies dependencies;

  private final ChangeProductListFeatureCoordinatorModule changeProductListFeatureCoordinatorModule;

  private DaggerChangeProductListFeature_Component(ChangeProductListFeature.Module module,
      ChangeProductListFeatureCoordinatorModule changeProductListFeatureCoordinatorModuleParam,
      ChangeProductListFeature.Dependencies dependenciesParam) {
    dependencies = dependenciesParam;
    changeProductListFeatureCoordinatorModule = changeProductListFeatureCoordinatorModuleParam;

    // Providers are assigned only here, so no getter may be called before construction finishes.
    initialize(module, changeProductListFeatureCoordinatorModuleParam, dependenciesParam);

  }

  public static ChangeProductListFeature.Component.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ChangeProductListFeature.Component.Factory {
    @Override
    public ChangeProductListFeature.Component create(ChangeProductListFeature.Dependencies dependencies) {
      // A null dependencies argument throws here, before any module or provider exists.
      Preconditions.checkNotNull(dependencies);
      // Fresh modules for every component, so nothing the modules build is shared across component
      // instances.
      return new DaggerChangeProductListFeature_Component(new ChangeProductListFeature.Module(), new ChangeProductListFeatureCoordinatorModule(), dependencies);
    }
  }

  private void initialize(final ChangeProductListFeature.Module module,
      final ChangeProductListFeatureCoordinatorModule changeProductListFeatureCoordinatorModuleParam,
      final ChangeProductListFeature.Dependencies dependencies) {
    // DoubleCheck.provider memoizes the first result with thread-safe locking, giving one instance
    // per component.
    this.provideMediaItemsObservableValueProvider = DoubleCheck.provider(ChangeProductListFeature_Module_ProvideMediaItemsObservableValueFactory.create(module));
    // Must come after the line above. Otherwise a null provider would be captured, and the
    // Observable would not share the cached ObservableValue.
    this.provideMediaItemsObservableProvider = DoubleCheck.provider(ChangeProductListFeature_Module_ProvideMediaItemsObservableFactory.create(module, provideMediaItemsObservableValueProvider));
    // The Cicerone is built from the coordinator module instance, the same one later passed to the
    // coordinator provide methods.
    this.provideCiceroneProvider = DoubleCheck.provider(HostModule_ProvideCiceroneFactory.create(changeProductListFeatureCoordinatorModuleParam));
  }

  @Override
  public CustomProductStorage getCustomProductStorage() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCustomProductStorage());
  }

  @Override
  public CourierInteractor getCourierInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getCourierInteractor());
  }

  @Override
  public MobileSettingsInteractor getMobileSettingsInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor());
  }

  @Override
  public GalleryInteractor getGalleryInteractor() {
    return Preconditions.checkNotNullFromComponent(dependencies.getGalleryInteractor());
  }

  @Override
  public UploadMediaManager getUploadMediaManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUploadMediaManager());
  }

  @Override
  public FileHelper getFileHelper() {
    return Preconditions.checkNotNullFromComponent(dependencies.getFileHelper());
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
  }

  @Override
  public UiLocalizator getUiLocalizator() {
    return Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator());
  }

  @Override
  public FeatureCoordinator<CustomProductListFeature.Action> getCustomProductListFeatureCoordinator() {
    // Returns a new coordinator per call over the shared Cicerone. A caller that needs one
    // instance must keep the result.
    return ChangeProductListFeatureCoordinatorModule_ProvideCustomProductListFeatureCoordinatorFactory.provideCustomProductListFeatureCoordinator(changeProductListFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public FeatureCoordinator<MediaPickerFeature.Action> getMediaPickerFeatureCoordinator(
      ) {
    // Same pattern as the custom product list getter: a new coordinator each call, the same cached
    // Cicerone.
    return ChangeProductListFeatureCoordinatorModule_ProvideMediaPickerFeatureCoordinatorFactory.provideMediaPickerFeatureCoordinator(changeProductListFeatureCoordinatorModule, provideCiceroneProvider.get());
  }

  @Override
  public KeyboardStatusRelay getKeyboardStatusRelay() {
    return Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay());
  }

  @Override
  public Cicerone<HostRouter> getCicerone() {
    // Returns the memoized Cicerone. Repeated calls yield the same object.
    return provideCiceroneProvider.get();
  }

  @Override
  public ErrorHandler getErrorHandler() {
    return Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler());
  }

  @Override
  public ResourceManager getResourceManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
  }

  @Override
  public NotificationManager getNotificationManager() {
    return Preconditions.checkNotNullFromComponent(dependencies.getNotificationManager());
  }

  @Override
  public Observable<SelectedProductMedia> getMediaItemsObservable() {
    // Also memoized, built once over the cached ObservableValue.
    return provideMediaItemsObservableProvider.get();
  }

  @Override
  public void inject(ChangeProductListFlowFragment fragment) {
    injectChangeProductListFlowFragment(fragment);
  }

  private ChangeProductListFlowFragment injectChangeProductListFlowFragment(
      ChangeProductListFlowFragment instance) {
    // Same cached instance that backs getMediaItemsObservable, so values set through the fragment
    // reach that Observable's subscribers.
    ChangeProductListFlowFragment_MembersInjector.injectSelectedMediaItemsObservableValue(instance, provideMediaItemsObservableValueProvider.get());
    // Unlike the two coordinator getters above, this coordinator comes from Dependencies rather
    // than the local module. A null result throws NullPointerException.
    ChangeProductListFlowFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getChangeProductListFeatureCoordinator()));
    // The returned fragment is the argument itself. inject ignores it.
    return instance;
  }
}
