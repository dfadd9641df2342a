/*
 * Supplies ChatBotInteractorImpl objects from two Providers, one for the IxbeVexApi client and one
 * for the SchedulerProvider utility. get() pulls both values at call time and passes them to
 * newInstance, which calls the constructor, so each call creates a new interactor.
 */
package com.ixbevex.coreimpl.model.interactor.chatbot;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatBotInteractorImpl_Factory
    implements Factory<ChatBotInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  /**
   * Provider of the SchedulerProvider type; its get() returns that utility object, not an
   * io.reactivex Scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatBotInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatBotInteractorImpl get() {
    // The API client is fetched first, then the scheduler utility, in the constructor's parameter
    // order.
    return newInstance(ixbeVexApiProvider.get(), schedulerProvider.get());
  }

  public static ChatBotInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatBotInteractorImpl_Factory(ixbeVexApiProvider, schedulerProvider);
  }

  public static ChatBotInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      SchedulerProvider schedulerProvider) {
    return new ChatBotInteractorImpl(ixbeVexApi, schedulerProvider);
  }
}
