/*
 * Wires the MeltaDex screen. factory().create checks and stores the Args and Dependencies,
 * getPresenter builds a presenter from them, and inject sets the fragment's error handler and
 * location-allowed helper. Nothing is memoized, so every lookup reads Dependencies again and
 * throws NullPointerException if it gets null.
 */
package com.ixbevex.chat;

import com.ixbevex.chat.presentation.meltadex.MeltaDexPresenter;
import com.ixbevex.chat.ui.meltadex.MeltaDexFragment;
import com.ixbevex.chat.ui.meltadex.MeltaDexFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMeltaDexFeature_Component extends MeltaDexFeature.Component {

  private final DaggerMeltaDexFeature_Component component = this;

  private final MeltaDexFeature.Dependencies dependencies;

  private final MeltaDexFeature.Args args;

  private DaggerMeltaDexFeature_Component(MeltaDexFeature.Dependencies dependenciesParam,
      MeltaDexFeature.Args argsParam) {
    this.dependencies = dependenciesParam;
    this.args = argsParam;
  }

  public static MeltaDexFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(MeltaDexFragment fragment) {
    injectMeltaDexFragment(fragment);
  }

  @Override
  public MeltaDexPresenter getPresenter() {
    // Returns a new MeltaDexPresenter on every call. Two calls give two presenters that share the
    // same Args and whatever instances Dependencies returns. Any null dependency aborts
    // construction with NullPointerException.
    return new MeltaDexPresenter(args, Preconditions.checkNotNullFromComponent(dependencies.getLocationInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider()), Preconditions.checkNotNullFromComponent(dependencies.getMeltaDexCoordinator()));
  }

  private MeltaDexFragment injectMeltaDexFragment(MeltaDexFragment instance) {
    MeltaDexFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    MeltaDexFragment_MembersInjector.injectLocationAllowedHelper(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocationAllowedHelper()));
    return instance;
  }

  private static final class Factory implements MeltaDexFeature.Component.Factory {
    @Override
    public MeltaDexFeature.Component create(MeltaDexFeature.Args args,
        MeltaDexFeature.Dependencies dependencies) {
      // Args is checked here because getPresenter passes it on without a check.
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(dependencies);
      return new DaggerMeltaDexFeature_Component(dependencies, args);
    }
  }
}
