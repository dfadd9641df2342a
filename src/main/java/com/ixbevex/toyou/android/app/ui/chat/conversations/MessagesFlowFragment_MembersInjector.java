/*
 * Fills the injected fields of MessagesFlowFragment. It is constructed with eight providers, and
 * injectMembers resolves each one and passes the value to a matching static setter that assigns
 * the fragment's field directly. The static setters can also be called on their own, which is how
 * the component in this package fills the fragment from its dependencies without creating this
 * class. Because the setters write plain fields, those fragment fields must be visible within this
 * package, and renaming one in the fragment means renaming it in its setter too.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class MessagesFlowFragment_MembersInjector implements MembersInjector<MessagesFlowFragment> {
  // One provider per injected field, stored as given. Nothing is resolved until injectMembers
  // runs.
  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<AppUpdateInteractor> appUpdaterInteractorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<AppUpdateInfoWrapper> appUpdateInfoWrapperProvider;

  private final Provider<FeatureCoordinator<MessagesTabFeature.Action>> coordinatorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  // Only stores the providers and calls none of them, so creating an injector builds no
  // dependencies.
  public MessagesFlowFragment_MembersInjector(Provider<SessionInteractor> sessionInteractorProvider,
      Provider<AppUpdateInteractor> appUpdaterInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<AppUpdateInfoWrapper> appUpdateInfoWrapperProvider,
      Provider<FeatureCoordinator<MessagesTabFeature.Action>> coordinatorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.appUpdaterInteractorProvider = appUpdaterInteractorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.appUpdateInfoWrapperProvider = appUpdateInfoWrapperProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  // Takes the providers in the same order as the constructor. Each parameter has a distinct type,
  // so passing them in the wrong order fails to compile.
  public static MembersInjector<MessagesFlowFragment> create(
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<AppUpdateInteractor> appUpdaterInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<AppUpdateInfoWrapper> appUpdateInfoWrapperProvider,
      Provider<FeatureCoordinator<MessagesTabFeature.Action>> coordinatorProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new MessagesFlowFragment_MembersInjector(sessionInteractorProvider, appUpdaterInteractorProvider, shoppingCartInteractorProvider, localeManagerProvider, uiLocalizatorProvider, appUpdateInfoWrapperProvider, coordinatorProvider, errorHandlerProvider);
  }

  // Calls get() on each provider at every injection, so whether repeated injections receive the
  // same objects depends on how each provider is scoped. A provider that throws leaves the fields
  // injected before it already set.
  @Override
  public void injectMembers(MessagesFlowFragment instance) {
    injectSessionInteractor(instance, sessionInteractorProvider.get());
    injectAppUpdaterInteractor(instance, appUpdaterInteractorProvider.get());
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectAppUpdateInfoWrapper(instance, appUpdateInfoWrapperProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  // Each static setter overwrites its field without a null check, so passing null clears the
  // field. The component checks its values before calling these setters.
  public static void injectSessionInteractor(MessagesFlowFragment instance,
      SessionInteractor sessionInteractor) {
    instance.sessionInteractor = sessionInteractor;
  }

  public static void injectAppUpdaterInteractor(MessagesFlowFragment instance,
      AppUpdateInteractor appUpdaterInteractor) {
    instance.appUpdaterInteractor = appUpdaterInteractor;
  }

  public static void injectShoppingCartInteractor(MessagesFlowFragment instance,
      ShoppingCartInteractor shoppingCartInteractor) {
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }

  public static void injectLocaleManager(MessagesFlowFragment instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectUiLocalizator(MessagesFlowFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectAppUpdateInfoWrapper(MessagesFlowFragment instance,
      AppUpdateInfoWrapper appUpdateInfoWrapper) {
    instance.appUpdateInfoWrapper = appUpdateInfoWrapper;
  }

  // The coordinator here is typed for MessagesTabFeature actions. The chat, guest-mode and
  // force-update coordinators built by the component use other action types and cannot be passed
  // in.
  public static void injectCoordinator(MessagesFlowFragment instance,
      FeatureCoordinator<MessagesTabFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  // Last in the order that injectMembers and the component both follow. A new field needs a setter
  // here and a call added in both places.
  public static void injectErrorHandler(MessagesFlowFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
