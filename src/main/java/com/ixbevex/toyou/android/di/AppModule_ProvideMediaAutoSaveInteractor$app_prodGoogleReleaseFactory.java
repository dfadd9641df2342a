/*
 * Provides MediaAutoSaveInteractor from four inputs: a Context, a ChatInteractor, a
 * ChatAutoSaveStorage and a Scheduler. Each is held as a Provider and resolved only inside get().
 * get() forwards them in that order to
 * AppModule.provideMediaAutoSaveInteractor$app_prodGoogleRelease through the static helper. The
 * factory keeps no state beyond the module and the four providers.
 */
package com.ixbevex.toyou.android.di;

import android.content.Context;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor;
import com.ixbevex.corestorage.model.chat.ChatAutoSaveStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AppModule_ProvideMediaAutoSaveInteractor$app_prodGoogleReleaseFactory implements Factory<MediaAutoSaveInteractor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ChatAutoSaveStorage> chatAutoSaveStorageProvider;

  /**
   * Passed through unchanged as the resultScheduler argument. The factory does not choose or alter
   * which Scheduler the module receives.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public AppModule_ProvideMediaAutoSaveInteractor$app_prodGoogleReleaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<ChatInteractor> chatInteractorProvider,
      Provider<ChatAutoSaveStorage> chatAutoSaveStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.chatAutoSaveStorageProvider = chatAutoSaveStorageProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public MediaAutoSaveInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: context,
    // chat interactor, auto-save storage, scheduler. If one throws, the later ones are never asked
    // and the module method is not called.
    return provideMediaAutoSaveInteractor$app_prodGoogleRelease(module, contextProvider.get(), chatInteractorProvider.get(), chatAutoSaveStorageProvider.get(), resultSchedulerProvider.get());
  }

  public static AppModule_ProvideMediaAutoSaveInteractor$app_prodGoogleReleaseFactory create(
      AppModule module, Provider<Context> contextProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ChatAutoSaveStorage> chatAutoSaveStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new AppModule_ProvideMediaAutoSaveInteractor$app_prodGoogleReleaseFactory(module, contextProvider, chatInteractorProvider, chatAutoSaveStorageProvider, resultSchedulerProvider);
  }

  public static MediaAutoSaveInteractor provideMediaAutoSaveInteractor$app_prodGoogleRelease(
      AppModule instance, Context context, ChatInteractor chatInteractor,
      ChatAutoSaveStorage chatAutoSaveStorage, Scheduler resultScheduler) {
    // A null interactor from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaAutoSaveInteractor$app_prodGoogleRelease(context, chatInteractor, chatAutoSaveStorage, resultScheduler));
  }
}
