/*
 * Builds FeatureTogglesSerializer objects around a FeatureTogglesMapper drawn from a provider.
 * get() fetches the mapper and passes it to newInstance.
 */
package com.ixbevex.corestorageimpl.model.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureTogglesSerializer_Factory implements Factory<FeatureTogglesSerializer> {
  private final Provider<FeatureTogglesMapper> mapperProvider;

  public FeatureTogglesSerializer_Factory(Provider<FeatureTogglesMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * A new serializer is made per call. Whether it shares a mapper with earlier serializers depends
   * on the provider's scope.
   */
  @Override
  public FeatureTogglesSerializer get() {
    return newInstance(mapperProvider.get());
  }

  public static FeatureTogglesSerializer_Factory create(
      Provider<FeatureTogglesMapper> mapperProvider) {
    return new FeatureTogglesSerializer_Factory(mapperProvider);
  }

  public static FeatureTogglesSerializer newInstance(FeatureTogglesMapper mapper) {
    return new FeatureTogglesSerializer(mapper);
  }
}
