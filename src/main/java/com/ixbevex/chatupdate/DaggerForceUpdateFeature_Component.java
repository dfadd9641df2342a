/*
 * Dagger component that injects the two force-update dialog fragments from a
 * ForceUpdateFeature.Dependencies object rather than from providers. Factory.create rejects a null
 * dependencies object and builds the component. Each inject call then asks the dependencies for
 * every value it needs at that moment, checks that the value is non-null, and hands it to the
 * fragment's static MembersInjector method. No values are cached, so a second inject call fetches
 * everything again from the getters.
 */
package com.ixbevex.chatupdate;

import dagger.internal.Preconditions;

public final class DaggerForceUpdateFeature_Component extends ForceUpdateFeature.Component {
  private final ForceUpdateFeature.Dependencies dependencies;

  private final DaggerForceUpdateFeature_Component component = this;

  private DaggerForceUpdateFeature_Component(ForceUpdateFeature.Dependencies dependenciesParam) {
    this.dependencies = dependenciesParam;
  }

  public static ForceUpdateFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(AppUpdateDialogFragment fragment) {
    injectAppUpdateDialogFragment(fragment);
  }

  @Override
  public void inject(ChatUpdateDialogFragment fragment) {
    injectChatUpdateDialogFragment(fragment);
  }

  private AppUpdateDialogFragment injectAppUpdateDialogFragment(
      AppUpdateDialogFragment instance) {
    // checkNotNullFromComponent throws if a getter returns null, so this path never assigns null
    // to the locale manager or the coordinator.
    AppUpdateDialogFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()));
    AppUpdateDialogFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getForceUpdateCoordinator()));
    return instance;
  }

  private ChatUpdateDialogFragment injectChatUpdateDialogFragment(
      ChatUpdateDialogFragment instance) {
    // getForceUpdateCoordinator serves both fragments. The chat fragment also needs the
    // localizator getter and the cart interactor getter.
    ChatUpdateDialogFragment_MembersInjector.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(dependencies.getForceUpdateCoordinator()));
    ChatUpdateDialogFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    ChatUpdateDialogFragment_MembersInjector.injectShoppingCartInteractor(instance, Preconditions.checkNotNullFromComponent(dependencies.getShoppingCartInteractor()));
    ChatUpdateDialogFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getLocaleManager()));
    return instance;
  }

  private static final class Factory implements ForceUpdateFeature.Component.Factory {
    @Override
    public ForceUpdateFeature.Component create(
        ForceUpdateFeature.Dependencies dependenciesParam) {
      // A null dependencies object fails here, at creation, instead of at the first inject call.
      Preconditions.checkNotNull(dependenciesParam);
      return new DaggerForceUpdateFeature_Component(dependenciesParam);
    }
  }
}
