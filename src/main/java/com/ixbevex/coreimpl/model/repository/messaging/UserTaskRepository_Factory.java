/*
 * Builds UserTaskRepository instances for Dagger from an IxbeVexApi provider and a
 * SchedulerProvider provider. get() resolves both, API first, and newInstance calls the repository
 * constructor.
 */
package com.ixbevex.coreimpl.model.repository.messaging;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTaskRepository_Factory implements Factory<UserTaskRepository> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  /**
   * Holds a Provider whose value is the SchedulerProvider object, even though the name has no
   * Provider suffix.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserTaskRepository_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserTaskRepository get() {
    return newInstance(ixbeVexApiProvider.get(), schedulerProvider.get());
  }

  public static UserTaskRepository_Factory create(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserTaskRepository_Factory(ixbeVexApiProvider, schedulerProvider);
  }

  /**
   * Direct construction path that skips provider lookup entirely.
   */
  public static UserTaskRepository newInstance(IxbeVexApi ixbeVexApi,
      SchedulerProvider schedulerProvider) {
    return new UserTaskRepository(ixbeVexApi, schedulerProvider);
  }
}
