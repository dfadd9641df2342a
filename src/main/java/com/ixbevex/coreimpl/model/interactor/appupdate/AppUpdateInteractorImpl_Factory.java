/*
 * Supplies AppUpdateInteractorImpl objects through Dagger's Factory interface. get() asks the
 * stored Provider for an AppUpdateRepository and hands it to the static newInstance, which calls
 * the constructor, so each get() call returns a new interactor. The repository is looked up at
 * each get(), not when the factory is built.
 */
package com.ixbevex.coreimpl.model.interactor.appupdate;

import com.ixbevex.coreimpl.model.repository.appupdate.AppUpdateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateInteractorImpl_Factory
    implements Factory<AppUpdateInteractorImpl> {
  private final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  public AppUpdateInteractorImpl_Factory(
      Provider<AppUpdateRepository> appUpdateRepositoryProvider) {
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
  }

  @Override
  public AppUpdateInteractorImpl get() {
    return newInstance(appUpdateRepositoryProvider.get());
  }

  public static AppUpdateInteractorImpl_Factory create(
      Provider<AppUpdateRepository> appUpdateRepositoryProvider) {
    // Static entry point that wraps a repository Provider in a factory.
    return new AppUpdateInteractorImpl_Factory(appUpdateRepositoryProvider);
  }

  public static AppUpdateInteractorImpl newInstance(
      AppUpdateRepository appUpdateRepository) {
    return new AppUpdateInteractorImpl(appUpdateRepository);
  }
}
