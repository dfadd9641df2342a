/*
 * Builds the select-delivery-friend screen component from a parent component. create rejects a
 * null parent. presenter() makes a new SelectDeliveryFriendPresenter from five parent dependencies
 * on each call. inject sets three parent dependencies on a SelectDeliveryFriendFragment. Nothing
 * is cached, so every call reads the parent again.
 */
package app.cart.component;

import app.di13.SelectDeliveryFriendFragment;
import app.di13.DetailInjector;
import com.ixbevex.delivery.presentation.delivertofriend.SelectDeliveryFriendPresenter;
import dagger.internal.Preconditions;

public abstract class FriendDeliveryComponentFactory {
  public static FriendDeliveryScreen.Component.Factory createFactory() {
      return new ComponentBuilder();
  }
  private static final class ComponentBuilder implements FriendDeliveryScreen.Component.Factory {
    @Override
    public FriendDeliveryScreen.Component create(final FriendDeliveryScreen.ParentComponent p1) {
      Preconditions.checkNotNull(p1);
      return new ComponentImpl(p1);
    }
  }
  public FriendDeliveryComponentFactory() {  }
  private static final class ComponentImpl extends FriendDeliveryScreen.Component {
    private final FriendDeliveryScreen.ParentComponent parent;
    private final ComponentImpl self = this;
    private ComponentImpl(final FriendDeliveryScreen.ParentComponent p1) {
      this.parent = p1;
    }
    private SelectDeliveryFriendFragment injectMembers(
        final SelectDeliveryFriendFragment p1) {
      // The fragment receives the parent's date formatter, error handler and phone validator, in
      // that order, through the three DetailInjector setters. A null from any of them throws and
      // leaves the later setters unrun.
      DetailInjector.setNavigator(p1, Preconditions.checkNotNullFromComponent(parent.dateFormatter()));
      DetailInjector.setStore(p1, Preconditions.checkNotNullFromComponent(parent.errorHandler()));
      DetailInjector.setPresenter(p1, Preconditions.checkNotNullFromComponent(parent.phoneValidator()));
      return p1;
    }
    @Override
    public SelectDeliveryFriendPresenter presenter() {
      // Arguments follow the presenter constructor's order: screen components, session interactor,
      // time slot provider, error handler, pickup cart store injector. Each is null-checked before
      // construction.
      return new SelectDeliveryFriendPresenter(Preconditions.checkNotNullFromComponent(parent.screenComponents()), Preconditions.checkNotNullFromComponent(parent.sessionInteractor()), Preconditions.checkNotNullFromComponent(parent.timeSlotProvider()), Preconditions.checkNotNullFromComponent(parent.errorHandler()), Preconditions.checkNotNullFromComponent(parent.pickupCartStoreInjector()));
    }
    @Override
    public void inject(final SelectDeliveryFriendFragment p1) {
      injectMembers(p1);
    }
  }
}
