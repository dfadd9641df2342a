/*
 * Supplies UserTaskInteractorImpl objects for dependency injection from one repository provider.
 * Each get() call fetches a repository from that provider and hands it to newInstance, which
 * builds a new interactor. Callers that already hold a repository can call newInstance directly
 * and skip the provider.
 */
package com.ixbevex.coreimpl.model.interactor.messaging;

import com.ixbevex.coreimpl.model.repository.messaging.UserTaskRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTaskInteractorImpl_Factory implements Factory<UserTaskInteractorImpl> {
  private final Provider<UserTaskRepository> repositoryProvider;

  public UserTaskInteractorImpl_Factory(Provider<UserTaskRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserTaskInteractorImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static UserTaskInteractorImpl_Factory create(
      Provider<UserTaskRepository> repositoryProvider) {
    return new UserTaskInteractorImpl_Factory(repositoryProvider);
  }

  public static UserTaskInteractorImpl newInstance(UserTaskRepository repository) {
    return new UserTaskInteractorImpl(repository);
  }
}
