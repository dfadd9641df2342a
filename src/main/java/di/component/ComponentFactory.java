/*
 * Builds the object graph for a Web3DsFeature.Web3DsViewModel from a parent component supplied by
 * the caller. create returns a factory, and the factory checks the parent component and builds
 * ComponentImpl. ComponentImpl wraps one LoggingContext in a double-checked provider, so the
 * fragment and every view model it creates share the same instance. Other dependencies are read
 * from the parent component on each request, and a null value from it fails with a
 * NullPointerException.
 */
package di.component;

import androidx.annotation.NonNull;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import deeplink.viewmodel.DeeplinkViewModel;
import logging.LoggingContext;

public abstract class ComponentFactory {
  public static @NonNull Web3DsFeature.Web3DsViewModel.Web3DsViewModelFactory create() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements Web3DsFeature.Web3DsViewModel.Web3DsViewModelFactory {
    @Override
    public Web3DsFeature.Web3DsViewModel create(Web3DsFeature.ParentComponent module) {
      // Rejects a null parent component before any graph is built.
      Preconditions.checkNotNull(module);
      return new ComponentImpl(new Web3DsFeature.LoggingModule(), module);
    }
  }

  private static final class ComponentImpl extends Web3DsFeature.Web3DsViewModel {
    private Provider<LoggingContext> lazyStore;

    private final ComponentImpl self = this;

    private final Web3DsFeature.ParentComponent module;

    private ComponentImpl(Web3DsFeature.LoggingModule loggingModule,
        Web3DsFeature.ParentComponent module) {
      this.module = module;

      initialize(loggingModule, module);
    }

    private void initialize(final Web3DsFeature.LoggingModule loggingModule,
        final Web3DsFeature.ParentComponent module) {
      // DoubleCheck makes the first get call create the LoggingContext, and every later call
      // returns that same one.
      this.lazyStore = DoubleCheck.provider(SharedProvider.create(loggingModule));
    }

    private Web3DsFragment injectFields(Web3DsFragment fragment) {
      MemberInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(module.getAnalytics()));
      MemberInjector.injectConfig(fragment, Preconditions.checkNotNullFromComponent(module.getNavigationParams()));
      MemberInjector.injectStore(fragment, lazyStore.get());
      return fragment;
    }

    @Override
    public DeeplinkViewModel getViewModel() {
      // Builds a new view model on each call; only the LoggingContext is shared between calls.
      return new DeeplinkViewModel(Preconditions.checkNotNullFromComponent(module.getNavigationParams()), Preconditions.checkNotNullFromComponent(module.getAnalytics2()), Preconditions.checkNotNullFromComponent(module.getBrowserSettings()), lazyStore.get(), Preconditions.checkNotNullFromComponent(module.getAnalytics()));
    }

    @Override
    public void inject(Web3DsFragment fragment) {
      injectFields(fragment);
    }
  }
}
