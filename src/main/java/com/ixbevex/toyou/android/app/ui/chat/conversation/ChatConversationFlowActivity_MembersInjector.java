/*
 * Fills the navigator holder, router and locale manager fields of a ChatConversationFlowActivity
 * through Dagger's MembersInjector contract. The three providers are stored when the injector is
 * built. Each injectMembers call takes one value from each provider, in the order navigator
 * holder, router, locale manager, and writes it straight into the activity through the static
 * inject methods. Those static methods can also be called on their own to set a single field
 * without going through the providers.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.core.model.data.locale.LocaleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class ChatConversationFlowActivity_MembersInjector implements MembersInjector<ChatConversationFlowActivity> {
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  public ChatConversationFlowActivity_MembersInjector(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  public static MembersInjector<ChatConversationFlowActivity> create(
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new ChatConversationFlowActivity_MembersInjector(navigatorHolderProvider, routerProvider, localeManagerProvider);
  }

  /**
   * Each value is requested at call time, so whether the activity gets a shared or a new instance
   * depends on how each provider is scoped. The activity must already exist, because its fields
   * are assigned directly.
   */
  @Override
  public void injectMembers(ChatConversationFlowActivity instance) {
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
  }

  /**
   * The assignment needs the activity's field to be non-private, since it is written from outside
   * the class.
   */
  public static void injectNavigatorHolder(ChatConversationFlowActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectRouter(ChatConversationFlowActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectLocaleManager(ChatConversationFlowActivity instance,
      LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }
}
