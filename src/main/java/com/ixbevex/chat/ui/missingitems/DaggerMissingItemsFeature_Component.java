/*
 * Builds the missing-items presenter and fills a MissingItemsDialogFragment for one order. The
 * Factory checks that an order id and a Dependencies object are present, and the component keeps
 * both. Every later call reads from Dependencies at that moment instead of caching results.
 * getPresenter returns a new presenter on each call. inject sets the localizer and the keyboard
 * relay through the static setters of the fragment's members injector.
 */
package com.ixbevex.chat.ui.missingitems;

import com.ixbevex.chat.presentation.missingitems.MissingItemsPresenter;

import dagger.internal.Preconditions;

public final class DaggerMissingItemsFeature_Component extends MissingItemsFeature.Component {
  private final MissingItemsFeature.Dependencies dependencies;

  private final String orderId;

  private final DaggerMissingItemsFeature_Component component = this;

  private DaggerMissingItemsFeature_Component(MissingItemsFeature.Dependencies dependenciesParam,
      String orderIdParam) {
    this.dependencies = dependenciesParam;
    this.orderId = orderIdParam;

  }

  public static MissingItemsFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(MissingItemsDialogFragment fragment) {
    injectMissingItemsDialogFragment(fragment);
  }

  @Override
  public MissingItemsPresenter getPresenter() {
    // Builds a new presenter on each call. Each object taken from Dependencies passes through
    // checkNotNullFromComponent, so a null fails here with an exception. The support flag is a
    // primitive boolean and needs no check, and the Factory has already checked the order id.
    return new MissingItemsPresenter(Preconditions.checkNotNullFromComponent(dependencies.getOrderInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChatInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getConversationId()), dependencies.isSupportConversation(), orderId);
  }

  private MissingItemsDialogFragment injectMissingItemsDialogFragment(
      MissingItemsDialogFragment instance) {
    // Calls the injector's static setters with values taken straight from Dependencies, so no
    // injector instance or provider is created. A null from Dependencies throws before the field
    // is written.
    MissingItemsDialogFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    MissingItemsDialogFragment_MembersInjector.injectKeyboardStatusRelay(instance, Preconditions.checkNotNullFromComponent(dependencies.getKeyboardStatusRelay()));
    return instance;
  }

  private static final class Factory implements MissingItemsFeature.Component.Factory {
    @Override
    public MissingItemsFeature.Component create(String orderId,
        MissingItemsFeature.Dependencies dependencies) {
      // Both checks run before construction, so a component never holds a null order id or null
      // dependencies.
      Preconditions.checkNotNull(orderId);
      Preconditions.checkNotNull(dependencies);
      return new DaggerMissingItemsFeature_Component(dependencies, orderId);
    }
  }
}
