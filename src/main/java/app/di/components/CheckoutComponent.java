/*
 * Builds an FAQ topic component from FaqDependencies: factory().create checks the argument, pairs
 * it with a new FaqCoordinatorFactory and returns a ComponentImpl. Most getters forward to the
 * dependencies and throw if those return null. One Cicerone is memoized per component and shared
 * by getUserRepository2 and by every coordinator that getSupportNavigator builds. bindRouter fills
 * a FaqTopicFragment with the auth-store coordinator.
 */
package app.di.components;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import com.ixbevex.faq.ui.topic.FaqTopicFragment;
import app.faq.topic.FaqTopicInjector;
import images.ImageLoader;
import ru.terrakok.cicerone.Cicerone;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.ui.ErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class CheckoutComponent {

  private static final class ComponentFactory implements FaqNavigator.FaqTopicComponent.Factory {
    @Override
    public FaqNavigator.FaqTopicComponent create(FaqNavigator.FaqDependencies faqDependencies) {
      // Fails at creation with a NullPointerException instead of at the first forwarded getter.
      Preconditions.checkNotNull(faqDependencies);
      return new ComponentImpl(new FaqCoordinatorFactory(), faqDependencies);
    }
  }

  /**
   * Each call makes a new factory, and each create makes a separate component with its own
   * Cicerone.
   */
  public static FaqNavigator.FaqTopicComponent.Factory factory() {
    return new ComponentFactory();
  }

  private static final class ComponentImpl extends FaqNavigator.FaqTopicComponent {
    /**
     * Wrapped in DoubleCheck, so every call of get on this holder returns the same Cicerone
     * for this component.
     */
    private Provider presenterHolder;
    private final FaqNavigator.FaqDependencies parentComponent;
    private final FaqCoordinatorFactory moduleHolder;
    private final ComponentImpl self;

    private ComponentImpl(FaqCoordinatorFactory faqCoordinatorFactory, FaqNavigator.FaqDependencies faqDependencies) {
      this.self = this;
      this.parentComponent = faqDependencies;
      this.moduleHolder = faqCoordinatorFactory;
      // initialize runs last in the constructor, so presenterHolder is set before any getter can
      // read it.
      initialize(faqCoordinatorFactory, faqDependencies);
    }

    private void initialize(FaqCoordinatorFactory faqCoordinatorFactory, FaqNavigator.FaqDependencies faqDependencies) {
      // DoubleCheck calls the inner provider on the first get only and caches that result for
      // every later call.
      this.presenterHolder = DoubleCheck.provider(ClientProvider.of(faqCoordinatorFactory));
    }

    private FaqTopicFragment injectInto(FaqTopicFragment faqTopicFragment) {
      // The value from getAuthStore is cast to FeatureCoordinator; a null result throws instead of being
      // injected.
      FaqTopicInjector.inject(faqTopicFragment, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(this.parentComponent.getAuthStore()));
      return faqTopicFragment;
    }

    @Override
    public ErrorHandler getRouter() {
      // checkNotNullFromComponent throws if the dependencies return null, so callers never receive
      // null here; getAnalytics and getImageLoader follow the same rule.
      return (ErrorHandler) Preconditions.checkNotNullFromComponent(this.parentComponent.getRouter());
    }

    @Override
    public SessionInteractor getAnalytics() {
      return (SessionInteractor) Preconditions.checkNotNullFromComponent(this.parentComponent.getAnalytics());
    }

    @Override
    public FeatureCoordinator getSupportNavigator() {
      // A new FeatureCoordinator is produced on each call, but always built around the one shared
      // Cicerone.
      return RepositoryFactory.bindRepository(this.moduleHolder, (Cicerone) this.presenterHolder.get());
    }

    @Override
    public ImageLoader getImageLoader() {
      return (ImageLoader) Preconditions.checkNotNullFromComponent(this.parentComponent.getImageLoader());
    }

    @Override
    public Cicerone getUserRepository2() {
      // The same instance that getSupportNavigator passes to RepositoryFactory.
      return (Cicerone) this.presenterHolder.get();
    }

    @Override
    public void bindRouter(FaqTopicFragment faqTopicFragment) {
      // Mutates the given fragment in place; nothing is returned.
      injectInto(faqTopicFragment);
    }
  }
}
