/*
 * Builds the Dagger-style component for the SellaLia picker from a parent component and Args.
 * createBuilder returns a factory whose create call null-checks both inputs and builds
 * ComponentImpl with fresh CoordinatorProvider and StateFactory modules. The component forwards
 * most getters to the parent, wrapping each result in checkNotNullFromComponent. It keeps memoized
 * providers for the ValueStream and the Cicerone, and uses the Cicerone to build coordinators.
 * attachFragment injects a coordinator and a user repository into the fragment, and
 * createViewModel builds a PickerViewModel from the stored Args and the same two parent values.
 */
package sellalia;

import sellalia.SellaLiaComponent.Args;
import sellalia.SellaLiaComponent.ParentComponent;
import sellalia.SellaLiaComponent.PickerHost;
import sellalia.SellaLiaComponent.PickerHost.PickerHostFactory;
import auth.state.StateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.callbacks4.AreaValidator;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.callbacks4.ResultListener;
import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import ru.terrakok.cicerone.Cicerone;
import app.offline.OfflineSyncSession;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import area.service.AreaService;
import autocomplete.DataSource;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import catalog.CatalogFiltersMemoryStore;
import schedule.TimeSlotProvider;
import app.provider2.PlacesRepository;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import subscriptions.flow.CoordinatorProvider;

public abstract class ComponentFactory {
   /**
    * Each call returns a new stateless factory, and every create on it builds an independent
    * component with its own memoized values.
    */
   public static PickerHostFactory createBuilder() {
      return new BuilderImpl();
   }

   private static final class BuilderImpl implements PickerHostFactory {
      @Override
      public PickerHost create(ParentComponent dependencies, Args args) {
         // Both checks throw NullPointerException on null, so the component never stores a null
         // parent or Args.
         Preconditions.checkNotNull(dependencies);
         Preconditions.checkNotNull(args);
         // Module instances are created here rather than passed in, so each component gets its own
         // CoordinatorProvider and StateFactory.
         return new ComponentImpl(new CoordinatorProvider(), new StateFactory(), dependencies, args);
      }
   }

   private static final class ComponentImpl extends PickerHost {
      private final ComponentFactory.ComponentImpl self;
      /**
       * Wrapped in DoubleCheck, so the first get creates the ValueStream and later gets return
       * that same instance for this component.
       */
      private dagger.internal.Provider valueStreamProvider;
      /**
       * Memoized supplier whose value is cast to Cicerone wherever it is read; both coordinator
       * getters and getSessionId share it.
       */
      private dagger.internal.Provider ssoProvider;
      private final ParentComponent dependencies;
      /**
       * Module used to build the local and remote coordinators from the shared Cicerone.
       */
      private final CoordinatorProvider sessionModule;
      private final Args settings;

      private ComponentImpl(CoordinatorProvider coordinatorProvider, StateFactory stateFactory, ParentComponent dependencies, Args settings) {
         this.self = this;
         this.dependencies = dependencies;
         this.sessionModule = coordinatorProvider;
         this.settings = settings;
         // Providers are created during construction, so every getter can rely on them being
         // non-null.
         this.initProviders(coordinatorProvider, stateFactory, dependencies, settings);
      }

      /**
       * Reads both values from the parent on every injection; a null from the parent throws
       * instead of being injected.
       */
      private SellaLiaFragment injectFields(SellaLiaFragment fragment) {
         FieldInjectors.injectCoordinator(fragment, (FeatureCoordinator)Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator()));
         FieldInjectors.injectUserRepo(fragment, (SessionRevampInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getUserRepo()));
         return fragment;
      }

      private void initProviders(CoordinatorProvider coordinatorProvider, StateFactory stateFactory, ParentComponent dependencies, Args settings) {
         // DoubleCheck makes each provider lazy: its value is created on the first get, with
         // synchronized initialization, and then reused.
         this.valueStreamProvider = DoubleCheck.provider(AuthProvider.create(stateFactory));
         this.ssoProvider = DoubleCheck.provider(ClientProvider.of(coordinatorProvider));
      }

      @Override
      public AreaService getSyncService() {
         // Pass-through getters like this call the parent on every request with no caching here,
         // and checkNotNullFromComponent throws NullPointerException if the parent returns null.
         return (AreaService)Preconditions.checkNotNullFromComponent(this.dependencies.getSyncService());
      }

      @Override
      public DeliveryLocationsInteractor getLocalStore() {
         return (DeliveryLocationsInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getLocalStore());
      }

      @Override
      public LocationInteractor getLocationInteractor() {
         return (LocationInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getLocationInteractor());
      }

      @Override
      public AreaValidator getSessionSource() {
         return (AreaValidator)Preconditions.checkNotNullFromComponent(this.dependencies.getSessionSource());
      }

      @Override
      public DataSource getTaskSource() {
         return (DataSource)Preconditions.checkNotNullFromComponent(this.dependencies.getTaskSource());
      }

      @Override
      public PlacesRepository getAnalytics() {
         return (PlacesRepository)Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics());
      }

      @Override
      public DateFormatter getSchedulers() {
         return (DateFormatter)Preconditions.checkNotNullFromComponent(this.dependencies.getSchedulers());
      }

      @Override
      public OfflineSyncSession getImageLoader() {
         return (OfflineSyncSession)Preconditions.checkNotNullFromComponent(this.dependencies.getImageLoader());
      }

      @Override
      public CatalogFiltersMemoryStore getTrackingService() {
         return (CatalogFiltersMemoryStore)Preconditions.checkNotNullFromComponent(this.dependencies.getTrackingService());
      }

      @Override
      public FeatureCoordinator getLocalCoordinator() {
         // Calls ReminderProvider on every request rather than caching; this and
         // getRemoteCoordinator pass the same memoized Cicerone.
         return ReminderProvider.provideReminder(this.sessionModule, (Cicerone)this.ssoProvider.get());
      }

      @Override
      public FeatureCoordinator getRemoteCoordinator() {
         // Same pattern through SessionProvider, which requests the change-location coordinator
         // for that Cicerone.
         return SessionProvider.provideSession(this.sessionModule, (Cicerone)this.ssoProvider.get());
      }

      @Override
      public ValueStream getPrimaryValueStream() {
         // Both value stream getters return the one memoized instance, so primary and secondary
         // are the same object.
         return (ValueStream)this.valueStreamProvider.get();
      }

      @Override
      public ValueStream getSecondaryValueStream() {
         return (ValueStream)this.valueStreamProvider.get();
      }

      @Override
      public FlagSource getNetworkSource() {
         return (FlagSource)Preconditions.checkNotNullFromComponent(this.dependencies.getNetworkSource());
      }

      @Override
      public ResultListener getAccountSource() {
         return (ResultListener)Preconditions.checkNotNullFromComponent(this.dependencies.getAccountSource());
      }

      @Override
      public ErrorHandler getPrefs() {
         return (ErrorHandler)Preconditions.checkNotNullFromComponent(this.dependencies.getPrefs());
      }

      @Override
      public StringResolver getRepository() {
         return (StringResolver)Preconditions.checkNotNullFromComponent(this.dependencies.getRepository());
      }

      @Override
      public SessionInteractor getCategoryRepo() {
         return (SessionInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getCategoryRepo());
      }

      @Override
      public TimeSlotProvider getCache() {
         return (TimeSlotProvider)Preconditions.checkNotNullFromComponent(this.dependencies.getCache());
      }

      @Override
      public ProviderSet getHttpClient() {
         return (ProviderSet)Preconditions.checkNotNullFromComponent(this.dependencies.getHttpClient());
      }

      @Override
      public SessionRevampInteractor getUserRepo() {
         return (SessionRevampInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getUserRepo());
      }

      @Override
      public Cicerone getSessionId() {
         // Returns the memoized Cicerone, the same one handed to both coordinator providers.
         return (Cicerone)this.ssoProvider.get();
      }

      @Override
      public PickerViewModel createViewModel() {
         // Builds a new view model on each call; Args come from construction, while the user
         // repository and coordinator are fetched from the parent and null-checked each time.
         return new PickerViewModel(this.settings, (SessionRevampInteractor)Preconditions.checkNotNullFromComponent(this.dependencies.getUserRepo()), (FeatureCoordinator)Preconditions.checkNotNullFromComponent(this.dependencies.getCoordinator()));
      }

      @Override
      public void attachFragment(SellaLiaFragment fragment) {
         // The fragment's fields are set in place, so injectFields' return value is not needed.
         this.injectFields(fragment);
      }
   }
}
