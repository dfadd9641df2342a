/*
 * Builds the shipping screen component from a ShippingScreen.Parent and a fresh
 * DeliveryAddressModule. The constructor stores both, then caches a Cicerone provider from the
 * module. The delivery address, pickup cart store and delivery cart store injectors each bind that
 * module to the cached Cicerone. The remaining methods return parent dependencies after a null
 * check, and inject fills a ContactSelectFragment with three parent dependencies.
 */
package app.cart.component;

import app.callbacks4.PhoneValidator;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.core.viewmodel.ClientProvider;
import app.di13.ContactSelectFragment;
import app.di13.ScreenInjector;
import ru.terrakok.cicerone.Cicerone;
import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import inject.CachingProviders;
import dagger.internal.Preconditions;
import inject.ValueProvider;
import schedule.TimeSlotProvider;

public abstract class ShippingComponentFactory {
  public static ShippingScreen.Component.Factory createFactory() {
      return new ComponentBuilder();
  }
  private static final class ComponentBuilder implements ShippingScreen.Component.Factory {
    @Override
    public ShippingScreen.Component create(final ShippingScreen.Parent p1) {
      // A null parent throws NullPointerException here, before the module is allocated.
      Preconditions.checkNotNull(p1);
      // A fresh DeliveryAddressModule per component keeps its cached Cicerone local to that
      // component.
      return new ComponentImpl(new DeliveryAddressModule(), p1);
    }
  }
  public ShippingComponentFactory() {  }
  private static final class ComponentImpl extends ShippingScreen.Component {
    private final ShippingScreen.Parent parent;
    /**
     * Kept so the three injectors bind against the same module that produced the cached Cicerone.
     */
    private final DeliveryAddressModule module;
    private final ComponentImpl self = this;
    /**
     * Null until initProviders runs at the end of the constructor; every injector and
     * consumerHandle() reads it.
     */
    private ValueProvider addressProvider;
    private ComponentImpl(final DeliveryAddressModule p1, final ShippingScreen.Parent p2) {
      this.parent = p2;
      this.module = p1;
      initProviders(p1, p2);
    }
    /**
     * Cached, so deliveryAddressInjector, pickupCartStoreInjector, deliveryCartStoreInjector and
     * consumerHandle() all see the same Cicerone.
     */
    private void initProviders(final DeliveryAddressModule p1, final ShippingScreen.Parent p2) {
      addressProvider = CachingProviders.cache(ClientProvider.of(p1));
    }
    /**
     * Sets the injector, date formatter and session interactor from the parent, each null-checked,
     * so a missing one throws before the later setters run.
     */
    private ContactSelectFragment injectMembers(final ContactSelectFragment p1) {
      ScreenInjector.setInjector(p1, Preconditions.checkNotNullFromComponent(parent.contactSelectInjector()));
      ScreenInjector.setDateFormatter(p1, Preconditions.checkNotNullFromComponent(parent.dateFormatter()));
      ScreenInjector.setSessionInteractor(p1, Preconditions.checkNotNullFromComponent(parent.sessionInteractor()));
      return p1;
    }
    @Override
    public ScreenComponents screenComponents() {
      return Preconditions.checkNotNullFromComponent(parent.screenComponents());
    }
    @Override
    public ErrorHandler errorHandler() {
      return Preconditions.checkNotNullFromComponent(parent.errorHandler());
    }
    @Override
    public DateFormatter dateFormatter() {
      return Preconditions.checkNotNullFromComponent(parent.dateFormatter());
    }
    @Override
    public SessionInteractor sessionInteractor() {
      return Preconditions.checkNotNullFromComponent(parent.sessionInteractor());
    }
    @Override
    public FeatureCoordinator deliveryAddressInjector() {
      // resolveAddress asks the module for its address resolver injector on each call and throws
      // NullPointerException if the module returns null.
      return DeliveryAddressProvider.resolveAddress(module, ((Cicerone) addressProvider.get()));
    }
    @Override
    public TimeSlotProvider timeSlotProvider() {
      return Preconditions.checkNotNullFromComponent(parent.timeSlotProvider());
    }
    @Override
    public FeatureCoordinator pickupCartStoreInjector() {
      // Same module and Cicerone as deliveryAddressInjector, but through the pickup cart store
      // factory.
      return PickupCartStoreFactory.resolvePickupCartStore(module, ((Cicerone) addressProvider.get()));
    }
    @Override
    public PhoneValidator phoneValidator() {
      return Preconditions.checkNotNullFromComponent(parent.phoneValidator());
    }
    @Override
    public Cicerone consumerHandle() {
      // The raw provider returns Object, so the cast assumes a Cicerone; another type throws
      // ClassCastException.
      return ((Cicerone) addressProvider.get());
    }
    @Override
    public void inject(final ContactSelectFragment p1) {
      injectMembers(p1);
    }
    @Override
    public FeatureCoordinator deliveryCartStoreInjector() {
      // The third injector on the shared Cicerone, built through the delivery cart store factory.
      return DeliveryCartStoreFactory.resolveDeliveryCartStore(module, ((Cicerone) addressProvider.get()));
    }
  }
}
