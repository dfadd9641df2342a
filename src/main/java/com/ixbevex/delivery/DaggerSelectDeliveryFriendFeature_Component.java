/*
 * Supplies the friend-selection screen with a presenter and three injected fragment fields, all
 * drawn from a Dependencies object supplied by the caller. Nothing is memoized: getPresenter
 * builds a new presenter on every call, and each dependency is null-checked at the moment it is
 * read.
 */
package com.ixbevex.delivery;

import com.ixbevex.delivery.presentation.delivertofriend.SelectDeliveryFriendPresenter;
import com.ixbevex.delivery.ui.selectdeliveryfriend.SelectDeliveryFriendFragment;
import com.ixbevex.delivery.ui.selectdeliveryfriend.SelectDeliveryFriendFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSelectDeliveryFriendFeature_Component extends SelectDeliveryFriendFeature.Component {
  private final DaggerSelectDeliveryFriendFeature_Component component = this;

  private final SelectDeliveryFriendFeature.Dependencies dependencies;

  private DaggerSelectDeliveryFriendFeature_Component(
      SelectDeliveryFriendFeature.Dependencies dependenciesParam) {
    // There is no initialize step, so construction only stores the reference, and any null value
    // surfaces only when a getter or inject reads it.
    this.dependencies = dependenciesParam;
  }

  public static SelectDeliveryFriendFeature.Component.Factory factory() {
    return new Factory();
  }

  @Override
  public void inject(SelectDeliveryFriendFragment fragment) {
    injectSelectDeliveryFriendFragment(fragment);
  }

  @Override
  public SelectDeliveryFriendPresenter getPresenter() {
    // The arguments are evaluated left to right, so if several are null the first one reached, the
    // contact interactor, throws NullPointerException; each call returns a distinct presenter with
    // no caching.
    return new SelectDeliveryFriendPresenter(Preconditions.checkNotNullFromComponent(dependencies.getContactInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getSessionInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getMobileSettingsInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getSelectDeliveryFriendCoordinator()));
  }

  private SelectDeliveryFriendFragment injectSelectDeliveryFriendFragment(
      SelectDeliveryFriendFragment instance) {
    // The three fields are set in order, and a null at any step throws before the later fields are
    // set, leaving the fragment partly injected.
    SelectDeliveryFriendFragment_MembersInjector.injectUiLocalizator(instance, Preconditions.checkNotNullFromComponent(dependencies.getUiLocalizator()));
    SelectDeliveryFriendFragment_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
    SelectDeliveryFriendFragment_MembersInjector.injectPhoneFormatter(instance, Preconditions.checkNotNullFromComponent(dependencies.getPhoneFormatter()));
    return instance;
  }

  private static final class Factory implements SelectDeliveryFriendFeature.Component.Factory {
    @Override
    public SelectDeliveryFriendFeature.Component create(
        SelectDeliveryFriendFeature.Dependencies dependencies) {
      // Rejects a null Dependencies with NullPointerException before any component is built.
      Preconditions.checkNotNull(dependencies);
      return new DaggerSelectDeliveryFriendFeature_Component(dependencies);
    }
  }
}
