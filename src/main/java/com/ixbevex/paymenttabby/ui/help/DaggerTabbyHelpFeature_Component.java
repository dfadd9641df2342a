/*
 * Builds the help feature's object graph from a Dependencies instance passed to the factory and
 * uses it to fill a TabbyHelpFragment's coordinator. Callers get a Factory from factory(), call
 * create once, then inject each fragment.
 */
package com.ixbevex.paymenttabby.ui.help;

import dagger.internal.Preconditions;

public final class DaggerTabbyHelpFeature_Component extends TabbyHelpFeature.Component {
  private final DaggerTabbyHelpFeature_Component component = this;

  private final TabbyHelpFeature.Dependencies dependencies;

  private DaggerTabbyHelpFeature_Component(TabbyHelpFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static TabbyHelpFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(TabbyHelpFragment fragment) {
    injectTabbyHelpFragment(fragment);
  }

  private TabbyHelpFragment injectTabbyHelpFragment(TabbyHelpFragment instance) {
    // The coordinator is read from the dependencies on every injection, and a null return throws
    // NullPointerException rather than leaving the field empty.
    TabbyHelpFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getTabbyHelpCoordinator()));
    return instance;
  }

  private static final class Factory implements TabbyHelpFeature.Component.Factory {
    @Override
    public TabbyHelpFeature.Component create(TabbyHelpFeature.Dependencies dependencies) {
      // A null dependencies object is rejected here, so every later injection can rely on it being
      // present.
      Preconditions.checkNotNull(dependencies);
      return new DaggerTabbyHelpFeature_Component(dependencies);
    }
  }
}
