/*
 * Builds a per-fragment component. BuilderImpl rejects a null parent and creates ComponentImpl
 * with fresh module instances. ComponentImpl memoizes three values: the a_2 value, the Observable
 * built from it, and the Cicerone. As a result, every getter and the injected fragment see the
 * same objects for the component's life. Most other getters forward to the parent and throw
 * NullPointerException if it returns null. The two coordinator getters call the module again on
 * every call, passing the shared Cicerone.
 */
package app.courier.ui;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import S8.a_2;

import io.reactivex.Observable;

import app.callbacks4.MediaStorage;
import app.callbacks4.ProviderSet;
import app.core.args.KeyboardStatusRelay;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.courier.ui.CourierFragmentFactory.SoldeToParentComponent;
import app.courier.ui.CourierFragmentFactory.SoldeToViewModel;
import app.courier.ui.CourierFragmentFactory.MediaItemsProvider;
import app.custom.CustomProductManager;
import app.renritor.MediaImageLoader;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;

import schedule.TimeSlotProvider;

public abstract class ComponentBuilders {
  public static SoldeToViewModel.SoldeToViewModelFactory builder() {
    return new BuilderImpl();
  }

  private static final class ComponentImpl extends SoldeToViewModel {
    private final ComponentImpl self = this;

    private final SoldeToParentComponent parent;

    private final CoordinatorProvider sourceFactory;

    /**
     * Memoized; getConsumerHandle, getFeatureRouter and getUserProfile all read it, so both
     * coordinators receive the same Cicerone instance.
     */
    private Provider routerProvider;

    private Provider settingsProvider;

    private Provider scopedProvider;

    private ComponentImpl(MediaItemsProvider componentParam, CoordinatorProvider sourceFactoryParam,
        SoldeToParentComponent parent) {
      this.parent = parent;
      this.sourceFactory = sourceFactoryParam;
      initialize(componentParam, sourceFactoryParam, parent);

    }

    private void initialize(final MediaItemsProvider componentParam,
        final CoordinatorProvider sourceFactoryParam,
        final SoldeToParentComponent parent) {
      // Wrapped by DoubleCheck.d, so all users of this component share one media items value.
      this.settingsProvider = DoubleCheck.provider(SettingsFactory.create(componentParam));
      // Must come after the settingsProvider assignment. The memoized provider is passed in, so
      // the Observable is built from the same a_2 value that the fragment gets. Swapping the two
      // lines would hand ScopedFactory a null provider.
      this.scopedProvider = DoubleCheck.provider(ScopedFactory.create(componentParam, settingsProvider));
      // Wrapped by DoubleCheck.d, so the consumer handle is created once per component.
      this.routerProvider = DoubleCheck.provider(ClientProvider.of(sourceFactoryParam));
    }

    @Override
    public void attach(SoldeToFragment router) {
      injectSoldeToFragment(router);
    }

    /**
     * Sets settings first, to the memoized a_2 value. It then sets router to the parent's
     * coordinator, not to one from this component's module. A null parent coordinator throws
     * NullPointerException after settings has already been written.
     */
    private SoldeToFragment injectSoldeToFragment(SoldeToFragment instance) {
      InjectionHelper.injectSettings(instance, (a_2) settingsProvider.get());
      InjectionHelper.injectRouter(instance, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(parent.getCoordinator()));
      return instance;
    }

    @Override
    public KeyboardStatusRelay getKeyboardStatusRelay() {
      // Parent getters are passed through Preconditions.d before the cast.
      return (KeyboardStatusRelay) Preconditions.checkNotNullFromComponent(parent.getKeyboardStatusRelay());
    }

    @Override
    public MediaImageLoader getMediaImageLoader() {
      return (MediaImageLoader) Preconditions.checkNotNullFromComponent(parent.getMediaImageLoader());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return (ErrorHandler) Preconditions.checkNotNullFromComponent(parent.getErrorHandler());
    }

    /**
     * Not memoized: each call invokes the module again with the shared Cicerone. Whether two calls
     * return the same coordinator therefore depends on the module.
     */
    @Override
    public FeatureCoordinator getFeatureRouter() {
      return CastingResolver.resolve(sourceFactory, (Cicerone) routerProvider.get());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return (DateFormatter) Preconditions.checkNotNullFromComponent(parent.getDateFormatter());
    }

    @Override
    public StringResolver getStringResolver() {
      return (StringResolver) Preconditions.checkNotNullFromComponent(parent.getStringResolver());
    }

    @Override
    public OfflineSyncSession getOfflineSyncSession() {
      return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(parent.getOfflineSyncSession());
    }

    @Override
    public MediaStorage getMediaStorage() {
      return (MediaStorage) Preconditions.checkNotNullFromComponent(parent.getMediaStorage());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return (TimeSlotProvider) Preconditions.checkNotNullFromComponent(parent.getTimeSlotProvider());
    }

    @Override
    public ProviderSet getProviderSet() {
      return (ProviderSet) Preconditions.checkNotNullFromComponent(parent.getProviderSet());
    }

    @Override
    public CustomProductManager getCustomProductManager() {
      return (CustomProductManager) Preconditions.checkNotNullFromComponent(parent.getCustomProductManager());
    }

    /**
     * Returns the same memoized instance that attach writes into the fragment's settings field.
     */
    @Override
    public a_2 getCacheStore() {
      return (a_2) settingsProvider.get();
    }

    @Override
    public Observable getScheduler() {
      // Built once from the memoized a_2 value, so this Observable and getCacheStore refer to the
      // same source.
      return (Observable) scopedProvider.get();
    }

    @Override
    public Cicerone getConsumerHandle() {
      return (Cicerone) routerProvider.get();
    }

    /**
     * Works like getFeatureRouter but asks the module for the media capture coordinator; it is
     * also not memoized.
     */
    @Override
    public FeatureCoordinator getUserProfile() {
      return SecondaryResolver.resolve(sourceFactory, (Cicerone) routerProvider.get());
    }
  }

  private static final class BuilderImpl implements SoldeToViewModel.SoldeToViewModelFactory {
    @Override
    public SoldeToViewModel create(SoldeToParentComponent parent) {
      Preconditions.checkNotNull(parent);
      return new ComponentImpl(new MediaItemsProvider(), new CoordinatorProvider(), parent);
    }
  }
}
