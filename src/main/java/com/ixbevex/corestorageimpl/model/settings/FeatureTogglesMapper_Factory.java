/*
 * Supplies FeatureTogglesMapper objects with no dependencies. create returns the one factory
 * stored in the nested holder, and get() and newInstance construct a new mapper on every call.
 */
package com.ixbevex.corestorageimpl.model.settings;

import dagger.internal.Factory;

public final class FeatureTogglesMapper_Factory implements Factory<FeatureTogglesMapper> {
  @Override
  public FeatureTogglesMapper get() {
    return newInstance();
  }

  public static FeatureTogglesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureTogglesMapper newInstance() {
    return new FeatureTogglesMapper();
  }

  private static final class InstanceHolder {
    private static final FeatureTogglesMapper_Factory INSTANCE = new FeatureTogglesMapper_Factory();
  }
}
