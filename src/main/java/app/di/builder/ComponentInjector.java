package app.di.builder;

import app.core.coordinator.MembersInjector;

/**
 * Writes the fragment's coordinator field directly, so that field must stay visible to this
 * package.
 */
public abstract class ComponentInjector {
  public static void inject(SelectMerchantFragment instance, MembersInjector
      componentModule) {
    instance.coordinator = componentModule;
  }
}
