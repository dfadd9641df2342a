package app.di5;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import ru.terrakok.cicerone.Cicerone;
import app.screen.ScreenComponents;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.callbacks4.PhoneValidator;
import schedule.TimeSlotProvider;
import com.ixbevex.core.model.interactor.session.SessionInteractor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Builds the AppComponent implementation: builder() yields a factory whose create() checks the
 * dependencies object and pairs it with a fresh ComponentModule. Each implementation owns one
 * lazily created Cicerone, shared by its three FeatureCoordinator injectors and getConsumerHandle.
 * Every other getter forwards to the dependencies object and throws if that returns null.
 */
public abstract class DaggerComponents {
  public static AppComponent.ComponentBase.ComponentBuilder builder() {
    return new AppComponent.ComponentBase.ComponentBuilder() {
      @Override
      public AppComponent.ComponentBase create(AppComponent.ComponentDependencies deps) {
    // A null deps fails here with a NullPointerException instead of later inside a getter.
    Preconditions.checkNotNull(deps);
        return new ComponentImpl(new ComponentModule(), deps);
      }
    };
  }

  private static final class ComponentImpl extends AppComponent.ComponentBase {
    private final ComponentImpl self = this;

    private final ComponentModule module;

    private final AppComponent.ComponentDependencies dependencies;

    private dagger.internal.Provider<Cicerone> serviceProvider;

    private ComponentImpl(ComponentModule module, AppComponent.ComponentDependencies dependencies) {
    this.module = module;
    this.dependencies = dependencies;

      // initialize must run in the constructor so serviceProvider is set before any getter calls
      // get() on it.
      initialize(module,  dependencies);
    }

    private void initialize(final ComponentModule module, final AppComponent.ComponentDependencies dependencies) {
      // DoubleCheck makes the handle a lazily created singleton per component, so all injectors
      // share one Cicerone.
      this.serviceProvider = DoubleCheck.provider(ClientProvider.of(module));
    }

    private FeatureTarget injectFeatures(FeatureTarget instance) {
      // The target receives the FeatureCoordinator from the dependencies object, not one of the
      // Cicerone-based injectors below; a null from getFeatureRegistry throws.
      InjectionHelper.injectRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureRegistry()));
          return instance;
        }

    @Override
    public void attachFragment(FeatureTarget target) {
      injectFeatures(target);
    }

    @Override
    public FeatureCoordinator getViewModelInjector() {
      // Each call builds a new injector, but all of them use the same cached Cicerone.
      return ViewModelModule.provideViewModel(module, serviceProvider.get());
    }

    @Override
    public FeatureCoordinator getUseCaseInjector() {
      // Same shape as the view model injector: the module builds the coordinator from the shared
      // Cicerone, and a null result throws.
      return UseCaseModule.provideUseCase(module, serviceProvider.get());
    }

    @Override
    public FeatureCoordinator getRepositoryInjector() {
      return RepositoryModule.provideRepository(module, serviceProvider.get());
    }

    @Override
    public Cicerone getConsumerHandle() {
      // Returns the cached Cicerone; whichever of this or the injector getters runs first creates
      // it.
      return serviceProvider.get();
    }

    @Override
    public PhoneValidator getPhoneValidator() {
      // Each forwarding getter maps to a differently named dependency getter, here getDatabase; a
      // null result throws instead of being passed on.
      return Preconditions.checkNotNullFromComponent(this.dependencies.getDatabase());
    }

    @Override
    public TimeSlotProvider getTimeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(this.dependencies.getPreferences());
    }

    @Override
    public SessionInteractor getSessionInteractor() {
      return Preconditions.checkNotNullFromComponent(this.dependencies.getLocaleManager());
    }

    @Override
    public DateFormatter getDateFormatter() {
      return Preconditions.checkNotNullFromComponent(this.dependencies.getNetworkClient());
    }

    @Override
    public ErrorHandler getErrorHandler() {
      return Preconditions.checkNotNullFromComponent(this.dependencies.getSessionStore());
    }

    @Override
    public ScreenComponents getScreenComponents() {
      return Preconditions.checkNotNullFromComponent(this.dependencies.getAnalyticsTracker());
    }
  }
}
