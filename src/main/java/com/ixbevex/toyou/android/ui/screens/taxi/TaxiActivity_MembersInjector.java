/*
 * Sets TaxiActivity's session interactor, navigator holder and router fields. injectMembers pulls
 * one value from each stored Provider and passes it to the static setters. Those static setters
 * are also called directly, as DaggerTaxiFeatureComponent does with values taken from the
 * application component. The setters assign the fields directly, so those fields must be visible
 * within this package.
 */
package com.ixbevex.toyou.android.ui.screens.taxi;

import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class TaxiActivity_MembersInjector implements MembersInjector<TaxiActivity> {
  private final Provider<AppSessionInteractor> sessionInteractorProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<Router> routerProvider;

  public TaxiActivity_MembersInjector(Provider<AppSessionInteractor> sessionInteractorProvider,
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider) {
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TaxiActivity> create(
      Provider<AppSessionInteractor> sessionInteractorProvider,
      Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider) {
    return new TaxiActivity_MembersInjector(sessionInteractorProvider, navigatorHolderProvider, routerProvider);
  }

  @Override
  public void injectMembers(TaxiActivity instance) {
    // Order is session interactor, then navigator holder, then router; each Provider.get() runs
    // once per injectMembers call, so a provider that creates new objects gives the activity fresh
    // ones each time.
    injectSessionInteractor(instance, sessionInteractorProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectSessionInteractor(TaxiActivity instance,
      AppSessionInteractor sessionInteractor) {
    // Plain assignment with no null check: a null passed in is stored as is.
    instance.sessionInteractor = sessionInteractor;
  }

  public static void injectNavigatorHolder(TaxiActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectRouter(TaxiActivity instance, Router router) {
    instance.router = router;
  }
}
