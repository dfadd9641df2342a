/*
 * Builds AnalyticsParamsRepository objects for Dagger. get reads an AnalyticsStorage from the
 * stored provider and forwards it to newInstance, which calls the repository constructor. create
 * is the static way to wrap a provider in this factory.
 */
package com.ixbevex.analytics.model;

import com.ixbevex.corestorage.model.analytics.AnalyticsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsParamsRepository_Factory implements Factory<AnalyticsParamsRepository> {
  private final Provider<AnalyticsStorage> analyticsParamsStorageProvider;

  public AnalyticsParamsRepository_Factory(
      Provider<AnalyticsStorage> analyticsParamsStorageProvider) {
    this.analyticsParamsStorageProvider = analyticsParamsStorageProvider;
  }

  @Override
  public AnalyticsParamsRepository get() {
    // Nothing is cached here, so every get call constructs a new repository around whatever
    // storage the provider returns.
    return newInstance(analyticsParamsStorageProvider.get());
  }

  public static AnalyticsParamsRepository_Factory create(
      Provider<AnalyticsStorage> analyticsParamsStorageProvider) {
    return new AnalyticsParamsRepository_Factory(analyticsParamsStorageProvider);
  }

  public static AnalyticsParamsRepository newInstance(AnalyticsStorage analyticsParamsStorage) {
    return new AnalyticsParamsRepository(analyticsParamsStorage);
  }
}
