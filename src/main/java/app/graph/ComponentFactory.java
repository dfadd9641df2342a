/*
 * Builds the profile editor's Dagger component from a ParentComponent. create() returns a factory,
 * and each createComponent call checks the parent and builds a GraphComponent with a new
 * AvatarStateFactory and NavigationCoordinators. The component caches one ValueStream and one
 * Cicerone through DoubleCheck and forwards the parent's getters with null checks. It builds
 * coordinators on the cached Cicerone through TypeBinding and TypeBindingAlt, and writes two
 * fields into a ProfileEditorFragment when bindFragment is called.
 */
package app.graph;

import app.auth.AuthInteractor;
import app.callbacks4.FlagSource;
import app.chat.state.ValueStream;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.holder.EmailValidator;
import com.ixbevex.core.model.data.locale.LocaleManager;
import ru.terrakok.cicerone.Cicerone;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Static factory class that provides the factory for creating ProfileEditorComponent instances.
 */
public abstract class ComponentFactory {

  /**
   * Returns a new factory on each call. The factory keeps no state, so components built from
   * different factories are independent.
   */
  public static ProfileEditorFactory.ProfileEditorComponent.ComponentFactory create() {
    return new ComponentFactoryImpl();
  }

  /**
   * Implementation of the ComponentFactory pattern.
   */
  private static final class ComponentFactoryImpl
      implements ProfileEditorFactory.ProfileEditorComponent.ComponentFactory {

    @Override
    public ProfileEditorFactory.ProfileEditorComponent createComponent(
        final ProfileEditorFactory.ParentComponent parentComponent
    ) {
      // A null parent fails here with NullPointerException instead of later, at the first
      // forwarding getter or fragment injection.
      Preconditions.checkNotNull(parentComponent);
      return new GraphComponent(
          new ProfileEditorFactory.AvatarStateFactory(),
          new NavigationCoordinators(),
          parentComponent
      );
    }
  }

  /**
   * Implementation of ProfileEditorComponent.
   */
  private static final class GraphComponent
      extends ProfileEditorFactory.ProfileEditorComponent {

    private final GraphComponent self = this;

    // Dependencies
    private final ProfileEditorFactory.ParentComponent dependencies;
    /**
     * Kept after construction because both coordinator getters pass it to TypeBinding or
     * TypeBindingAlt on every call. initialize uses it only once, to build the Cicerone provider.
     */
    private final NavigationCoordinators sharedComponent;

    // Internal providers (DI provider fields)
    private Provider serviceProvider;
    /**
     * Wrapped in DoubleCheck, so every accessor that casts it to Cicerone sees one instance
     * for the life of this component.
     */
    private Provider settingsProvider;

    private GraphComponent(
        final ProfileEditorFactory.AvatarStateFactory avatarStateFactory,
        final NavigationCoordinators sharedComponent,
        final ProfileEditorFactory.ParentComponent dependencies) {
      this.dependencies = dependencies;
      this.sharedComponent = sharedComponent;
      // Both provider fields stay null until initialize returns. getValueStream,
      // getConsumerHandle, the two coordinator getters and bindFragment all read them.
      initialize(avatarStateFactory, sharedComponent, dependencies);
    }

    private void initialize(
        final ProfileEditorFactory.AvatarStateFactory avatarStateFactory,
        final NavigationCoordinators sharedComponent,
        final ProfileEditorFactory.ParentComponent dependencies) {

      // Initialize internal service provider
      this.serviceProvider = DoubleCheck
          .provider(AvatarStateProvider.of(avatarStateFactory));

      // Initialize ClientProvider
      this.settingsProvider = DoubleCheck
          .provider(ClientProvider.of(sharedComponent));
    }

    // -----------------------------------------------------------------------
    // Field injection for ProfileEditorFragment
    // -----------------------------------------------------------------------
    private ProfileEditorFragment injectMembers(
        ProfileEditorFragment fragment) {

      // The coordinator written into the fragment is the parent's getGraphCache value, re-read on
      // each injection, not one built by this component's coordinator getters.
      MemberInjector.setRegistryField(
          fragment, Preconditions.checkNotNullFromComponent(dependencies.getGraphCache()));

      // This reads the same DoubleCheck-cached ValueStream that getValueStream returns, so the
      // fragment and other callers of the component share one instance.
      MemberInjector.setServiceField(
          fragment, (ValueStream) serviceProvider.get());

      return fragment;
    }

    // -----------------------------------------------------------------------
    // Component interface implementations
    // -----------------------------------------------------------------------
    @Override
    public FlagSource getRouter() {
      // This and the other forwarding getters read the parent on every call and cache nothing
      // here. They throw NullPointerException if the parent returns null.
      return Preconditions.checkNotNullFromComponent(dependencies.getRouter());
    }

    @Override
    public ValueStream getValueStream() {
      return (ValueStream) serviceProvider.get();
    }

    @Override
    public AuthInteractor getLoader() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLoader());
    }

    @Override
    public ErrorHandler getFavouritesFlow() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow());
    }

    @Override
    public SessionInteractor getEventBus() {
      return Preconditions.checkNotNullFromComponent(dependencies.getEventBus());
    }

    @Override
    public app.callbacks4.MediaStorage getTracer() {
      return Preconditions.checkNotNullFromComponent(dependencies.getTracer());
    }

    @Override
    public LocaleManager getRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRepository());
    }

    /**
     * A new coordinator is built on each call from the shared, scoped Cicerone, so only the
     * handle is shared.
     */
    @Override
    public FeatureCoordinator getProfileEditorCoordinator() {
      return TypeBinding.resolveBinding(
          sharedComponent, (Cicerone) settingsProvider.get());
    }

    @Override
    public Cicerone getConsumerHandle() {
      return (Cicerone) settingsProvider.get();
    }

    @Override
    public void bindFragment(final ProfileEditorFragment fragment) {
      // The fragment is changed in place, so the value injectMembers returns is not needed.
      injectMembers(fragment);
    }

    @Override
    public EmailValidator getMetrics() {
      return Preconditions.checkNotNullFromComponent(dependencies.getMetrics());
    }

    @Override
    public FeatureCoordinator getMediaCaptureCoordinator() {
      // Follows the same route as getProfileEditorCoordinator, but through TypeBindingAlt and the
      // module's mediaCaptureCoordinator, and on the same cached Cicerone.
      return TypeBindingAlt.resolveScopedBinding(
          sharedComponent, (Cicerone) settingsProvider.get());
    }
  }
}
