/*
 * Fills eleven fields of a FeatureActivity with values taken from the providers it was built with.
 * A caller builds it through create or the constructor, passing one provider per field, and then
 * calls injectMembers on an activity. injectMembers asks each provider for a value and hands it to
 * the matching static inject method, which writes the field directly. The static inject methods
 * can also be called on their own to set a single field without any provider. The injector keeps
 * no per-activity state, so one instance can fill any number of activities, one call per activity.
 */
package com.ixbevex.toyou.android.ui.screens;

import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor;
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor;
import com.ixbevex.core.model.interactor.contact.ContactInteractor;
import com.ixbevex.core.model.interactor.notification.NotificationManager;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureActivity_MembersInjector implements MembersInjector<FeatureActivity> {
  /**
   * Each field holds a provider rather than a value, so every injectMembers call reads values at
   * that moment instead of fixing them when the injector is built.
   */
  private final Provider<ContactInteractor> contactInteractorProvider;

  private final Provider<AppSessionInteractor> appSessionInteractorProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ShoppingCartInteractor> shoppingCartInteractorProvider;

  private final Provider<AppUpdateInteractor> appUpdateInteractorProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  /**
   * Stores the providers without checking them; a null provider is only noticed later, as a
   * NullPointerException when injectMembers calls get on it.
   */
  public FeatureActivity_MembersInjector(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    this.contactInteractorProvider = contactInteractorProvider;
    this.appSessionInteractorProvider = appSessionInteractorProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.shoppingCartInteractorProvider = shoppingCartInteractorProvider;
    this.appUpdateInteractorProvider = appUpdateInteractorProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, so callers
   * only depend on injectMembers and not on this class.
   */
  public static MembersInjector<FeatureActivity> create(
      Provider<ContactInteractor> contactInteractorProvider,
      Provider<AppSessionInteractor> appSessionInteractorProvider,
      Provider<ChatInteractor> chatInteractorProvider,
      Provider<ShoppingCartInteractor> shoppingCartInteractorProvider,
      Provider<AppUpdateInteractor> appUpdateInteractorProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocaleManager> localeManagerProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    return new FeatureActivity_MembersInjector(contactInteractorProvider, appSessionInteractorProvider, chatInteractorProvider, shoppingCartInteractorProvider, appUpdateInteractorProvider, uiLocalizatorProvider, notificationManagerProvider, resourceManagerProvider, errorHandlerProvider, localeManagerProvider, keyboardStatusRelayProvider);
  }

  /**
   * Fields are written one after another in a fixed order, from contactInteractor to
   * keyboardStatusRelay. If a provider's get throws partway through, the earlier fields are
   * already set and the later ones keep their old values. If instance is null,
   * contactInteractorProvider.get() still runs first, and the first field write then throws
   * NullPointerException.
   */
  @Override
  public void injectMembers(FeatureActivity instance) {
    // Each provider is asked exactly once per injectMembers call. Whether repeated calls return
    // the same object or a new one is decided by the provider, not here.
    injectContactInteractor(instance, contactInteractorProvider.get());
    injectAppSessionInteractor(instance, appSessionInteractorProvider.get());
    injectChatInteractor(instance, chatInteractorProvider.get());
    injectShoppingCartInteractor(instance, shoppingCartInteractorProvider.get());
    injectAppUpdateInteractor(instance, appUpdateInteractorProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
  }

  /**
   * Writes the field directly, so the activity's field must be visible from this package and
   * cannot be private. A null value is stored as given, with no check.
   */
  public static void injectContactInteractor(FeatureActivity instance,
      ContactInteractor contactInteractor) {
    instance.contactInteractor = contactInteractor;
  }

  public static void injectAppSessionInteractor(FeatureActivity instance,
      AppSessionInteractor appSessionInteractor) {
    instance.appSessionInteractor = appSessionInteractor;
  }

  /**
   * Overwrites any value the field already held. Calling injectMembers twice on one activity
   * therefore replaces every field with the newer provider results.
   */
  public static void injectChatInteractor(FeatureActivity instance,
      ChatInteractor chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }

  public static void injectShoppingCartInteractor(FeatureActivity instance,
      ShoppingCartInteractor shoppingCartInteractor) {
    instance.shoppingCartInteractor = shoppingCartInteractor;
  }

  public static void injectAppUpdateInteractor(FeatureActivity instance,
      AppUpdateInteractor appUpdateInteractor) {
    instance.appUpdateInteractor = appUpdateInteractor;
  }

  /**
   * Sets only uiLocalizator and touches none of the other fields, so it can be used to swap this
   * one dependency after a full injection.
   */
  public static void injectUiLocalizator(FeatureActivity instance, UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectNotificationManager(FeatureActivity instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectResourceManager(FeatureActivity instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  /**
   * Like the other inject methods, this is public and static so the activity can be filled field
   * by field without building an injector.
   */
  public static void injectErrorHandler(FeatureActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectLocaleManager(FeatureActivity instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectKeyboardStatusRelay(FeatureActivity instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    // This is the last of the eleven writes made by injectMembers, so a failure in any earlier
    // provider leaves keyboardStatusRelay unset.
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }
}
